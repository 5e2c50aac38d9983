/*
 * Pairs a page ID with its bitmap and a loading flag that starts true.
 */
package com.zenvetia.dragpage;

import android.graphics.Bitmap;

public class ImageInfo {
  /** 图片 */
  public Bitmap bitmap = null;
  /** 是否加载中 */
  public boolean isLoading = true;
  public String PageID;
  public ImageInfo(String PageID, Bitmap bitmap) {
	  this.bitmap = bitmap;
	  this.PageID = PageID;
  }
}
