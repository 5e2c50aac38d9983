/*
 * Single-method callback that hands an implementer one main.Action value.
 */
package com.zenvetia.wnmenu;

import com.zenvetia.worldnote.main;

public interface ItemClickCallBack {
	public void run(main.Action aAction);
}
