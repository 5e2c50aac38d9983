/*
 * Mutable record of one cloud file's path, name, description, size, hash, times, download URL and
 * type. Its export file type defaults to NONE.
 */
package com.zenvetia.ppcloud;

import com.zenvetia.wnutility.Global;

import java.util.Date;

public class PPCloudFile {
	public Global.ExportFileType exportFileType = Global.ExportFileType.NONE;
	public String mPath = null;
	public String mName = null;
	public String mDescription = null;
	public Long mFileSize = 0L;
	public String mHashCode = null;
	public Date mCreateTime = null;
	public Date mLastModifiedTime = null;
	public String mDownloadUrl = null;
	public String mType = null;
}
