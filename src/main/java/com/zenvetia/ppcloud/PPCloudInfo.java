/*
 * Mutable holder of a category, a display name, and total and used space counts.
 */
package com.zenvetia.ppcloud;

public class PPCloudInfo {
	public String mCategory = null;
	public String mDisplayName = null;
	public long mTotalSpace = 0;
	public long mUsedSpace = 0;
}
