/*
 * Static helpers used across the app: timestamp formatting, sampled bitmap decoding, file and
 * directory copying, exporting note pages or whole notes into shared folders, setting up
 * handwriting-recognition data files, writing logs in the background, and two-finger touch
 * geometry. The export methods read the sequence counter from Global.wnSetting and build each
 * destination name from the note name, a zero-padded sequence number and today's date. They then
 * write the advanced counter back and start a copy or export task with execute. Because that
 * counter is shared, each export takes fresh numbers. The bitmap and copy helpers catch their
 * exceptions and report failure as null or false.
 */
package com.zenvetia.wnutility;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.FloatMath;
import android.util.TypedValue;
import android.view.MotionEvent;

import com.zenvetia.libharupdf.ExportPDFTask;
import com.zenvetia.wnbaseobject.WNNote;
import com.zenvetia.wnfilesystem.CopyFileTask;
import com.zenvetia.wnfilesystem.ExportWNXFTask;
import com.zenvetia.wnfilesystem.WNFileManager;
import com.zenvetia.wnrecognize.PPRecognition;
import com.zenvetia.wnview.ViewWeb;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

/**
 * Holds only static methods and no fields, so callers never need an instance.
 */
public class PPUtility {
	/**
	 * Treats dTimestamp as seconds since the epoch, possibly fractional: 1.5 becomes 1500 ms after
	 * the multiply, and the long cast drops anything below a millisecond. The result is formatted
	 * in the default time zone, parsed back into a Date, and reformatted as date only, in the
	 * pattern yyyy-MM-dd.
	 */
	public static String convertFromUnixTimestamp(double dTimestamp)
	{
		long adTimestamp = (long) ((double) dTimestamp * 1000.0);
		String sFormat = "yyyy/MM/dd HH:mm:ss"; 
		SimpleDateFormat sdf = new SimpleDateFormat(sFormat); 
		// SimpleDateFormat formats a Number as epoch milliseconds, so the long is accepted here.
		// The Date(String) constructor parses the text back in the same default zone, so the round
		// trip keeps local wall-clock time to the second.
		String s = sdf.format(adTimestamp); 
		Date localTime = new Date(s);
		Format fFormat = new SimpleDateFormat("yyyy-MM-dd");
		String TimeStr = fFormat.format(localTime);
		return TimeStr;
	}
	
	/**
	 * Same conversion as convertFromUnixTimestamp but keeps the time; the output pattern has two
	 * spaces between the date and the time.
	 */
	public static String convertFromUnixTimestampDetail(double dTimestamp)
	{
		long adTimestamp = (long) ((double) dTimestamp * 1000.0);
		String sFormat = "yyyy/MM/dd HH:mm:ss"; 
		SimpleDateFormat sdf = new SimpleDateFormat(sFormat); 
		String s = sdf.format(adTimestamp); 
		Date localTime = new Date(s);
		Format fFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
		String TimeStr = fFormat.format(localTime);
		return TimeStr;
	}
	
	/**
	 * Returns today's local date as yyyyMMdd. The export and log file names below embed it, so all
	 * files made on one day share this part.
	 */
	public static String getCurrentTimeString()
	{
		// currentTimeToUnixTimestamp gives whole seconds, so multiplying by 1000 yields
		// milliseconds with the sub-second part already zeroed.
		long adTimestamp = currentTimeToUnixTimestamp() * 1000;
		String sFormat = "yyyy/MM/dd HH:mm:ss"; 
		SimpleDateFormat sdf = new SimpleDateFormat(sFormat); 
		Date localTime = new Date(sdf.format(adTimestamp));
		Format fFormat = new SimpleDateFormat("yyyyMMdd");
		String TimeStr = fFormat.format(localTime);
		return TimeStr;
	}
	
	/**
	 * Like the no-argument form but formats with the caller's pattern. An invalid pattern makes
	 * the SimpleDateFormat constructor throw IllegalArgumentException, which is not caught here.
	 * Fields finer than a second, such as SSS, always come out as zero because of the seconds
	 * round trip.
	 */
	public static String getCurrentTimeString(String aFormat)
	{
		long adTimestamp = currentTimeToUnixTimestamp() * 1000;
		String sFormat = "yyyy/MM/dd HH:mm:ss"; 
		SimpleDateFormat sdf = new SimpleDateFormat(sFormat); 
		Date localTime = new Date(sdf.format(adTimestamp));
		Format fFormat = new SimpleDateFormat(aFormat);
		String TimeStr = fFormat.format(localTime);
		return TimeStr;
	}
	
	public static long currentTimeToUnixTimestamp()
	{
		Calendar calendar = Calendar.getInstance();
        // Setting UTC does not change getTimeInMillis, which is the same epoch instant in any
        // zone. The integer division then drops the milliseconds, so 1234567 ms becomes 1234 s.
        calendar.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        long unixTime = calendar.getTimeInMillis() / 1000;
        
        return unixTime;
	}
	
	/**
	 * Decodes a resource with 2-byte RGB_565 pixels at the given sample size. A sample size of 4
	 * keeps one pixel in four along each axis, so a 1600×1200 image decodes at 400×300, a
	 * sixteenth of the pixels. Returns null when decoding fails or runs out of memory.
	 */
	public static Bitmap decodeResourceToBitmap(Context aContext, int aResource, int inSampleSize) {
    	Bitmap aBitmap = null;
		
		try {
			// Requests a collection first, so that unreferenced bitmaps can be reclaimed before
			// the new pixel buffer is allocated.
			System.gc();

			BitmapFactory.Options getOptions = new BitmapFactory.Options();
			getOptions.inJustDecodeBounds = false;
			getOptions.inPreferredConfig = Bitmap.Config.RGB_565;
			getOptions.inSampleSize = inSampleSize;

			aBitmap = BitmapFactory.decodeResource(aContext.getResources(), aResource, getOptions);
		} catch (java.lang.OutOfMemoryError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} 
		
		return aBitmap;
    }
	
    /**
     * Decodes a file at a fixed sample size of 4, a quarter of the width and height. Use the
     * two-argument form for other sizes. A missing or undecodable file gives null.
     */
    public static Bitmap loadBitmap(String aPath) {
    	Bitmap aBitmap = null;
		
		try {
			System.gc();

			BitmapFactory.Options getOptions = new BitmapFactory.Options();
			getOptions.inJustDecodeBounds = false;
			getOptions.inPreferredConfig = Bitmap.Config.RGB_565;
			getOptions.inSampleSize = 4;

			aBitmap = BitmapFactory.decodeFile(aPath, getOptions);
			
		} catch (java.lang.OutOfMemoryError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} 
		
		return aBitmap;
    }
	
	/**
	 * Same as loadBitmap(String) with a caller-chosen sample size; BitmapFactory treats any value
	 * of 1 or less as 1, which means a full-size decode.
	 */
	public static Bitmap loadBitmap(String aPath, int inSampleSize) {
    	Bitmap aBitmap = null;
		
		try {
			System.gc();

			BitmapFactory.Options getOptions = new BitmapFactory.Options();
			getOptions.inJustDecodeBounds = false;
			getOptions.inPreferredConfig = Bitmap.Config.RGB_565;
			getOptions.inSampleSize = inSampleSize;

			aBitmap = BitmapFactory.decodeFile(aPath, getOptions);
		} catch (java.lang.OutOfMemoryError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} 
		
		return aBitmap;
    }
    
    /**
     * Reads the asset into memory and decodes it from the byte array. IO and memory failures both
     * yield null, and the finally block closes the stream on every path.
     */
    public static Bitmap loadBitmapFromAsset(Context context, String aPath, int inSampleSize)
    {
    	Bitmap aBitmap = null;
    	
		InputStream istr = null;
		try {
			istr = context.getAssets().open(aPath);
			byte[] data = new byte[istr.available()];
			istr.read(data);
			
			BitmapFactory.Options getOptions = new BitmapFactory.Options();
			getOptions.inJustDecodeBounds = false;
			getOptions.inPreferredConfig = Bitmap.Config.RGB_565;
			getOptions.inSampleSize = inSampleSize;

			// the stream has already been read into data, so decode from the bytes
			aBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, getOptions);
			
			istr.close();
		} catch (java.lang.OutOfMemoryError e) {
			aBitmap = null;
		} catch (IOException e) {
			aBitmap = null;
		} finally {
			if (istr != null) {
				try { istr.close(); } catch (IOException e) {}
			}
		}
	  
		return aBitmap;
    }
	
	/**
	 * Removes a tree depth first, because File.delete cannot remove a directory until its children
	 * are gone. Only the result of deleting path itself is returned. A child that could not be
	 * removed shows up as that final delete returning false, since a non-empty directory is not
	 * deleted.
	 */
	public static boolean deleteDirectory(File path) {
        // A path that does not exist skips the walk and falls through to delete, which then
        // returns false.
        if( path.exists() ) {
            File[] files = path.listFiles();
            int iCount = files.length;
            for(int i=0; i<iCount; i++) {
                   if(files[i].isDirectory()) {
                         deleteDirectory(files[i]);
                   }
                   else {
                         files[i].delete();
                   }
            }
        }
        return( path.delete() );
	}
    
	/**
	 * Copies a single file, or a whole tree by recursing once per child name. Only an exception
	 * thrown at this level sets the result to false; the return values of the recursive calls are
	 * not checked.
	 */
	public static boolean copyDirectory(File sourceLocation, File targetLocation)
	{
	    boolean bResult = true;
	    
	    try
		{
			if (sourceLocation.isDirectory()) 
			{
				// A failed mkdirs is not acted on here. It surfaces later, when opening a child's
				// output stream throws and that child's call returns false.
				if (!targetLocation.exists() && !targetLocation.mkdirs()) {}

				String[] children = sourceLocation.list();
				for (int i=0; i<children.length; i++) 
				{
					copyDirectory(new File(sourceLocation, children[i]), new File(targetLocation, children[i]));
				}
			} 
			else 
			{
				// make sure the target's parent directory exists
				File directory = targetLocation.getParentFile();
				if (directory != null && !directory.exists() && !directory.mkdirs()) {}
				
				InputStream in = new FileInputStream(sourceLocation);
				OutputStream out = null;
				try
				{
					out = new FileOutputStream(targetLocation);
	
					// Copy the bits from input stream to output stream
					byte[] buf = new byte[1024];
					int len;
					// read returns -1 at end of stream, which also ends this > 0 loop; data moves
					// in 1 KB chunks.
					while ((len = in.read(buf)) > 0) 
					{
						out.write(buf, 0, len);
					}
				}
				finally
				{
					// Closing in finally releases the streams even when a read or write throws;
					// out is still null if opening the target failed.
					in.close();
					if (out != null) out.close();
				}
			}
		}  
	    catch (IOException e){
	      	bResult = false;
	    }
		catch (Exception e)
		{
			bResult = false;
		}
		
	    return(bResult);
	}
	
	/**
	 * Uses a single File.renameTo rather than a copy, so it can fail when source and target are on
	 * different file systems. The result is just that rename's outcome.
	 */
	public static boolean moveDirectory(File fileFrom, File fileTo) 
	{
	    boolean bSuccess = true;
	    
	    if (!fileFrom.renameTo(fileTo))
	    {
	    	bSuccess = false;
	    }
	    
	    return(bSuccess);
	}
	
	/**
	 * Short-circuits: a null argument or a missing file returns false without attempting a delete.
	 */
	public static boolean deleteIfExists(File file) {
	    return file != null && file.exists() && file.delete();
	}
	
	/**
	 * Strips the hyphens from a random UUID. The 36-character form splits into 5 groups of 8, 4,
	 * 4, 4 and 12 hex digits, which join into a 32-character string.
	 */
	public static String getUUID()
    {
    	String aUUID  = "";
    	String[] aBuffer  = UUID.randomUUID().toString().split("-");
    	int iCount = aBuffer.length;
    	for(int i=0; i<iCount; i++)
    	{
    		aUUID = aUUID + aBuffer[i];
    	}
    	
    	return(aUUID);
    }
	
	/**
	 * Converts density-independent pixels using the display metrics; 10 dp on a screen of density
	 * 2.0 gives 20.0. The result is a float and is not rounded.
	 */
	public static float coverDPtoPixel(Context context, int iDP)
    {
    	float fPixel = TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP,
				iDP, 
				context.getResources().getDisplayMetrics());
    	
    	return(fPixel);
    }
	
	/**
	 * Copies one file in 1 KB chunks and returns false if either argument is null or any step
	 * throws, including running out of memory. The target is created or overwritten, and its
	 * parent directory must already exist.
	 */
	public static boolean copyFile(File fSrc, File fDest)
    {  
		boolean bSucess = false;
		
		if(fSrc != null && fDest != null)
		{
			bSucess = true;
			InputStream in = null;
			OutputStream out = null;
			try
	        {
				in = new FileInputStream(fSrc);
		    	out = new FileOutputStream(fDest);
		
		    	// Copy the bits from input stream to output stream
		    	byte[] buf = new byte[1024];
		    	int len;
		    	while ((len = in.read(buf)) > 0) 
		    	{
		    		out.write(buf, 0, len);
		        }
		        
		        // The streams are closed here and again in finally; the second close matters only
		        // when an exception skipped these lines.
		        in.close();
		        out.close();
	
	        } 
	        catch (IOException e) 
	        {
	        	bSucess = false;
	        }
	        catch (OutOfMemoryError e)
	        {     	
	        	bSucess = false;
	        }
	        catch (Exception e)
	        {
	        	bSucess = false;
	        }
	        finally
	        {
	        	try { if (in != null) in.close(); } catch (IOException e) {}
	        	try { if (out != null) out.close(); } catch (IOException e) {}
	        }
		}
        
    	return(bSucess);
    }
	
	/**
	 * Copies until read returns -1. Unlike the File overload it neither opens nor closes the
	 * streams, so the caller owns both and must close them.
	 */
	public static boolean copyFile(InputStream in, OutputStream out)
    { 
		boolean bSucess = true;
		
		try
        {
			byte[] buffer = new byte[1024];
			int read;
	    	
			while ((read = in.read(buffer)) != -1) 
			{
				out.write(buffer, 0, read);
			}
        } 
        catch (OutOfMemoryError e)
        {     	
        	bSucess = false;
        }
        catch (Exception e)
        {
        	bSucess = false;
        }
		
    	return(bSucess);
    }
	
	/**
	 * Copies one page image, or every page of the note, into the public Pictures folder under
	 * names of the form name_000042_yyyyMMdd.jpg. With isSingleFile the counter is advanced before
	 * the source check, so a missing source still uses up one number. In the multi-page case the
	 * counter is written back only when every page exists. The returned flag covers only these
	 * checks, not the outcome of the task that was started.
	 */
	public static boolean exportImageToPhoto(Context context, WNNote aNote, String aPageID, Handler CopyFinishHandler, boolean isSingleFile)
    {
		boolean bSuccess = true;
		if(isSingleFile)
    	{
			String aSrcImagePath = WNFileManager.getPageImagePath(aNote.identifier, aPageID);
			int iSeq = Global.wnSetting.getSeqIndex();
			Global.wnSetting.setSeqIndex(iSeq + 1);
		    // Zero-pads to six digits: %6d right-aligns 42 as four spaces followed by 42, and the
		    // replace turns that into 000042.
		    String sSeqStr = String.format("%6d", iSeq).replace(' ', '0');
		    String aDestImagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) +
    				File.separator + aNote.name + "_" + sSeqStr + "_" + PPUtility.getCurrentTimeString() + ".jpg";
		    
		    File fSrc = new File(aSrcImagePath);
			File fDest = new File(aDestImagePath);
			if(fSrc.exists() && fDest != null)
			{
				CopyFileTask aCopyFileTask = new CopyFileTask(context, fSrc, fDest, CopyFinishHandler);
		        aCopyFileTask.execute(new Long[]{null, null, null});
			}
			else
			{
				bSuccess = false;
			}
    	}
    	else
    	{
    		// A note with no pages starts no task and still returns true.
    		int iPageCount = aNote.getPageCount();
    		if(iPageCount > 0)
    		{
	    		String aNoteID = aNote.identifier;
	    		int iSeq = Global.wnSetting.getSeqIndex();
	    		ArrayList<File> aSrcFiles = new ArrayList<File>();
	    		ArrayList<File> aDestFiles = new ArrayList<File>();
	    		String aPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + aNote.name + "_";
	    		// Each page takes the next number, so starting at 7 with three pages gives 000007,
	    		// 000008 and 000009, and 10 is stored. The first missing source ends the loop, and
	    		// no page is copied.
	    		for(int i=0; i<iPageCount; i++)
	    		{
	    			String aSrcImagePath = WNFileManager.getPageImagePath(aNoteID, aNote.pageIdentifiers.get(i));
	    			
	    			String sSeqStr = String.format("%6d", iSeq).replace(' ', '0');
	    			String aDestImagePath = aPath + sSeqStr + "_" + PPUtility.getCurrentTimeString() + ".jpg";
	    			
	    			File fSrc = new File(aSrcImagePath);
	    			File fDest = new File(aDestImagePath);
	    			if(fSrc.exists() && fDest != null)
	    			{
	    				aSrcFiles.add(fSrc);
	    				aDestFiles.add(fDest);
	    			}
	    			else
	    			{
	    				bSuccess = false;
	    				break;
	    			}
	    			
	    			iSeq++;
	    		}
	    		
	    		if(bSuccess)
	    		{
					Global.wnSetting.setSeqIndex(iSeq);
	    			CopyFileTask aCopyFileTask = new CopyFileTask(context, aSrcFiles, aDestFiles, CopyFinishHandler);
			        aCopyFileTask.execute(new Long[]{null, null, null});
	    		}
	    		else
	    		{
	    			bSuccess = false;
	    		}
    		}
    	}
    	
    	return(bSuccess);
    }
	
	/**
	 * Same multi-page copy as exportImageToPhoto, but for an explicit page list given by note name
	 * and id. An empty list still starts a task with empty file lists, because only the existence
	 * check can stop it.
	 */
	public static boolean exportImagesToPhoto(Context context, String aNoteName, String aNoteID, ArrayList<String> aPageID, Handler CopyFinishHandler)
    {
		boolean bSuccess = true;
		
		int iPageCount = aPageID.size();
		int iSeq = Global.wnSetting.getSeqIndex();
		ArrayList<File> aSrcFiles = new ArrayList<File>();
		ArrayList<File> aDestFiles = new ArrayList<File>();
		String aPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + aNoteName + "_";
		for(int i=0; i<iPageCount; i++)
		{
			String aSrcImagePath = WNFileManager.getPageImagePath(aNoteID, aPageID.get(i));
			
			String sSeqStr = String.format("%6d", iSeq).replace(' ', '0');
			String aDestImagePath = aPath + sSeqStr + "_" + PPUtility.getCurrentTimeString() + ".jpg";
			
			File fSrc = new File(aSrcImagePath);
			File fDest = new File(aDestImagePath);
			if(fSrc.exists() && fDest != null)
			{
				aSrcFiles.add(fSrc);
				aDestFiles.add(fDest);
			}
			else
			{
				bSuccess = false;
				break;
			}
			
			iSeq++;
		}
		
		if(bSuccess)
		{
			Global.wnSetting.setSeqIndex(iSeq);
			CopyFileTask aCopyFileTask = new CopyFileTask(context, aSrcFiles, aDestFiles, CopyFinishHandler);
	        aCopyFileTask.execute(new Long[]{null, null, null});
		}
		else
		{
			bSuccess = false;
		}
    	return(bSuccess);
    }
	
	/**
	 * Prepares files in the app's own folders. IMAGE copies the chosen pages to
	 * Global.WNSDDirImagePath, and WNXF starts an export of those pages to one .wnxf file. Each
	 * destination is appended to the caller's aTempFiles list.
	 */
	public static boolean sendMail(Context context, Global.ExportFileType aExportFileType, WNNote aNote, ArrayList<String> aPageIDs, Handler MessageHandler, ArrayList<File> aTempFiles)
	{
		boolean bSuccess = true;
		switch(aExportFileType)
		{
			case IMAGE:
				{
					int iPageCount = aPageIDs.size();
		    		if(iPageCount > 0)
		    		{
			    		String aNoteID = aNote.identifier;
			    		int iSeq = Global.wnSetting.getSeqIndex();
			    		ArrayList<File> aSrcFiles = new ArrayList<File>();
			    		ArrayList<File> aDestFiles = new ArrayList<File>();
			    		
			    		for(int i=0; i<iPageCount; i++)
			    		{
			    			String aSrcImagePath = WNFileManager.getPageImagePath(aNoteID, aPageIDs.get(i));
			    			
			    			String sSeqStr = String.format("%6d", iSeq).replace(' ', '0');
			    			String aDestImagePath = Global.WNSDDirImagePath + File.separator + aNote.name + "_" + sSeqStr + "_" + PPUtility.getCurrentTimeString() + ".jpg";
			    			
			    			File fSrc = new File(aSrcImagePath);
			    			File fDest = new File(aDestImagePath);
			    			if(fSrc.exists() && fDest != null)
			    			{
			    				// The destination is recorded before later pages are checked. If a
			    				// page is missing, aTempFiles still holds the names gathered so
			    				// far, although no copy was started.
			    				aTempFiles.add(fDest);
			    				aSrcFiles.add(fSrc);
			    				aDestFiles.add(fDest);
			    			}
			    			else
			    			{
			    				bSuccess = false;
			    				break;
			    			}
			    			
			    			iSeq++;
			    		}
			    		
			    		if(bSuccess)
			    		{
							Global.wnSetting.setSeqIndex(iSeq);
			    			CopyFileTask aCopyFileTask = new CopyFileTask(context, aSrcFiles, aDestFiles, MessageHandler);
					        aCopyFileTask.execute(new Long[]{null, null, null});
			    		}
			    		else
			    		{
			    			bSuccess = false;
			    		}
		    		}
				}
				break;
			case WNXF:
				{
					// The WNXF sequence number is used up front, one per export, whatever later
					// happens to the task.
					int iSeq = Global.wnSetting.getSeqIndex();
					String sSeqStr = String.format("%6d", iSeq).replace(' ', '0');
					Global.wnSetting.setSeqIndex(iSeq + 1);
					
					String aFilePath = Global.WNSDDirWnxfPath + File.separator + aNote.name + "_" + sSeqStr + "_" + PPUtility.getCurrentTimeString() + ".wnxf";
					File aWNXFFile = new File(aFilePath);

					aTempFiles.add(aWNXFFile);
					
					// The task receives the list's first entry, which is the file just added only
					// when aTempFiles was empty on entry.
					ExportWNXFTask aExportWNXFTask = new ExportWNXFTask(context, aNote.identifier, aPageIDs, aTempFiles.get(0), MessageHandler);
			        aExportWNXFTask.execute(new Long[]{null, null, null});
				}
				break;
		}
		
		return(bSuccess);
	}

	/**
	 * Same as sendMail but addressed by note id and name, with an added PDF case that exports the
	 * pages to one .pdf in Global.WNSDDirPDFPath. A type with no case here does nothing and
	 * returns true.
	 */
	public static boolean copyExportFiles(Context context, Global.ExportFileType aExportFileType, String aNoteID, String aNoteName, 
    		ArrayList<String> aPageIDs, Handler MessageHandler, ArrayList<File> aTempFiles)
    {
		boolean bSuccess = true;
		switch(aExportFileType)
		{
			case IMAGE:
				{
					int iPageCount = aPageIDs.size();
		    		if(iPageCount > 0)
		    		{
			    		int iSeq = Global.wnSetting.getSeqIndex();
			    		ArrayList<File> aSrcFiles = new ArrayList<File>();
			    		ArrayList<File> aDestFiles = new ArrayList<File>();
			    		
			    		for(int i=0; i<iPageCount; i++)
			    		{
			    			String aSrcImagePath = WNFileManager.getPageImagePath(aNoteID, aPageIDs.get(i));
			    			
			    			String sSeqStr = String.format("%6d", iSeq).replace(' ', '0');
			    			String aDestImagePath = Global.WNSDDirImagePath + File.separator + aNoteName + "_" + sSeqStr + "_" + PPUtility.getCurrentTimeString() + ".jpg";
			    			
			    			File fSrc = new File(aSrcImagePath);
			    			File fDest = new File(aDestImagePath);
			    			if(fSrc.exists() && fDest != null)
			    			{
			    				aTempFiles.add(fDest);
			    				aSrcFiles.add(fSrc);
			    				aDestFiles.add(fDest);
			    			}
			    			else
			    			{
			    				bSuccess = false;
			    				break;
			    			}
			    			
			    			iSeq++;
			    		}
			    		
			    		if(bSuccess)
			    		{
							Global.wnSetting.setSeqIndex(iSeq);
			    			CopyFileTask aCopyFileTask = new CopyFileTask(context, aSrcFiles, aDestFiles, MessageHandler);
					        aCopyFileTask.execute(new Long[]{null, null, null});
			    		}
			    		else
			    		{
			    			bSuccess = false;
			    		}
		    		}
				}
				break;
			case WNXF:
				{
					int iSeq = Global.wnSetting.getSeqIndex();
					String sSeqStr = String.format("%6d", iSeq).replace(' ', '0');
					Global.wnSetting.setSeqIndex(iSeq + 1);
					
					String aFilePath = Global.WNSDDirWnxfPath + File.separator + aNoteName + "_" + sSeqStr + "_" + PPUtility.getCurrentTimeString() + ".wnxf";
					File aWNXFFile = new File(aFilePath);

					aTempFiles.add(aWNXFFile);
					
					ExportWNXFTask aExportWNXFTask = new ExportWNXFTask(context, aNoteID, aPageIDs, aTempFiles.get(0), MessageHandler);
			        aExportWNXFTask.execute(new Long[]{null, null, null});
				}
				break;
			case PDF:
				{
					int iSeq = Global.wnSetting.getSeqIndex();
					String sSeqStr = String.format("%6d", iSeq).replace(' ', '0');
					Global.wnSetting.setSeqIndex(iSeq + 1);
					
					String aFilePath = Global.WNSDDirPDFPath + File.separator + aNoteName + "_" + sSeqStr + "_" + PPUtility.getCurrentTimeString() + ".pdf";
					File aPDFFile = new File(aFilePath);

					aTempFiles.add(aPDFFile);
					
					// As in the WNXF case, the target is aTempFiles.get(0), so the list needs to
					// be empty before the call for the new PDF name to be used.
					ExportPDFTask aExportPDFTask = new ExportPDFTask(context, aNoteID, aPageIDs, aTempFiles.get(0), MessageHandler);
			        aExportPDFTask.execute(new Long[]{null, null, null});
				}
				break;
		}
		
    	return(bSuccess);
    }
	
	/**
	 * Only empties the list; the files it names stay on disk. A null or empty list is left
	 * unchanged.
	 */
	public static void delTempFile(ArrayList<File> aTempFiles)
	{
		if(aTempFiles != null)
		{
			int iCount = aTempFiles.size();
			if(iCount > 0)
			{
				aTempFiles.clear();
			}
		}
	}
	
	/**
	 * Opens the ViewWeb activity with aURL in the extras under the key "url", which the activity
	 * must read using the same key.
	 */
	public static void goWebView(Context context, boolean isUseAssFile, String aURL)
	{
		Intent intent = new Intent();
		intent.setClass(context, ViewWeb.class);
		
		Bundle bundle = new Bundle();
		bundle.putString("url", aURL);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}
	
	/**
	 * Makes sure the two recognition data files at PPRecognition.ppenbigStr and ppenjisStr exist,
	 * building each from numbered raw resources when it is missing. Returns false if any resource
	 * is not found, or if a file still does not exist after copying. A file that is already
	 * present is neither rebuilt nor checked.
	 */
	public static boolean copyCoreFileForHWR(Context context)
	{
		// Copy the ppenbig and ppenjis recognition files
		File appenbigFileDir = new File(PPRecognition.ppenbigStr);
		if(!appenbigFileDir.exists()) 
		{
			// getIdentifier returns 0 when no resource has that name, and the check below turns
			// that into an early false before anything is written.
			int ppenbig0_id = context.getResources().getIdentifier("ppenbig_0", "raw", context.getPackageName());
			int ppenbig1_id = context.getResources().getIdentifier("ppenbig_1", "raw", context.getPackageName());
			int ppenbig2_id = context.getResources().getIdentifier("ppenbig_2", "raw", context.getPackageName());
			int ppenbig3_id = context.getResources().getIdentifier("ppenbig_3", "raw", context.getPackageName());
			int ppenbig4_id = context.getResources().getIdentifier("ppenbig_4", "raw", context.getPackageName());
			int ppenbig5_id = context.getResources().getIdentifier("ppenbig_5", "raw", context.getPackageName());
			
			if(ppenbig0_id == 0 || ppenbig1_id == 0 || ppenbig2_id == 0 ||
					ppenbig3_id == 0 || ppenbig4_id == 0 || ppenbig5_id == 0)
				return false;

			// Order matters: copyTo concatenates the parts in array order, starting with
			// ppenbig_0, into one file.
			int[] ppenbigResArray = new int[]{ppenbig0_id, ppenbig1_id, ppenbig2_id,
					ppenbig3_id, ppenbig4_id, ppenbig5_id};

			copyTo(context, PPRecognition.ppenbigStr, ppenbigResArray);
			// copyTo handles its own errors and deletes a partial file, so existence here is the
			// only sign that the copy worked.
			if(!appenbigFileDir.exists())
				return false;
		}
		
		File appenjisFile = new File(PPRecognition.ppenjisStr);
		if(!appenjisFile.exists()) 
		{
			int ppenjis0_id = context.getResources().getIdentifier("ppenjis_0", "raw", context.getPackageName());
			int ppenjis1_id = context.getResources().getIdentifier("ppenjis_1", "raw", context.getPackageName());
			int ppenjis2_id = context.getResources().getIdentifier("ppenjis_2", "raw", context.getPackageName());

			if(ppenjis0_id == 0 || ppenjis1_id == 0 || ppenjis2_id == 0)
				return false;

			int[] ppenjisResArray = new int[]{ppenjis0_id, ppenjis1_id, ppenjis2_id};

			copyTo(context, PPRecognition.ppenjisStr, ppenjisResArray);
			if(!appenjisFile.exists())
				return false;
		}
		
		return true;
	}
	
	//通過流,直接copy整個檔案
	private static void copyTo(Context context, String filename, int[] rawResIdArray) {
		// Appends each raw resource in turn to one output file through a 64 KB buffer. On any
		// exception it closes the output and deletes the file, so a half-written result cannot
		// pass the caller's exists check.
		File file_in_device = new File(filename);
		BufferedOutputStream out = null;
		try {
			out = new BufferedOutputStream(new FileOutputStream(file_in_device));
			byte[] buf = new byte[65536];
			for (int rawResId : rawResIdArray) {
				InputStream in = context.getResources().openRawResource(rawResId);
				int len;
				while ((len = in.read(buf)) != -1) {
					out.write(buf, 0, len);
				}
				in.close();
			}
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
			if (out != null) {
				try { out.close(); } catch (IOException ex) {}
			}
			file_in_device.delete();
		}
	}
	
	/**
	 * Local date and time to the second, used as the prefix of each log line.
	 */
	private static String getDateTime() { 
        SimpleDateFormat sdFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss"); 
        Date date = new Date(); 
        String strDate = sdFormat.format(date); 
        return strDate; 
  }
	
	/**
	 * Hands the write to a background task, so the caller does not wait on file I/O.
	 */
	public static void writeLog(String className, String errMessage)
  {
		WriteLogTask aWriteLogTask = new WriteLogTask(className, errMessage);
		aWriteLogTask.execute(new Long[]{});
  }
	
	/**
	 * Wraps runWriteLog for AsyncTask; it publishes no progress, and its Long result is not used.
	 */
	private static class WriteLogTask extends AsyncTask<Long, Integer, Long>{
		
		private String mclassName = "";
		private String merrMessage = "";
		
		public WriteLogTask(String className,String errMessage)
		{
			this.mclassName = className;
			this.merrMessage = errMessage;
		}
		
		@Override
	  protected Long doInBackground(Long... urls) {
			PPUtility.runWriteLog(mclassName, merrMessage);
    	return 0L;
			
	  }
	}
	
	/**
	 * Appends one line of the form "date time className:message" to a daily file in
	 * Global.WNSDDirLogPath. The file is named by the yyyyMMdd date followed by log.txt. Opening
	 * with append set to true keeps earlier lines from the same day. If the folder cannot be
	 * created, the message is dropped without error.
	 */
	private static void runWriteLog(String className, String errMessage)
  {
		try {
	        File aLogDir = new File(Global.WNSDDirLogPath);
	        if(!aLogDir.exists())
	        {
	            aLogDir.mkdirs();
	            // mkdirs can fail, so the folder's existence is checked again rather than relying
	            // on its return value.
	            if(!aLogDir.exists())
	            {
	            	return;
	            }
	        }
	        
	        String aLogFileName = Global.WNSDDirLogPath + File.separator + PPUtility.getCurrentTimeString() + "log.txt";
	        
	        FileWriter fw = new FileWriter(aLogFileName, true);
	        BufferedWriter bw = new BufferedWriter(fw);
	
	        String aText = getDateTime() + " " + className + ":" + errMessage + "\n"; 
	        bw.write(aText);
	        bw.close();
		} catch (IOException e) {
	      e.printStackTrace();
	    }
  }
	
	/**
	 * With two or more pointers, returns the distance between the first two; (0,0) and (3,4) give
	 * 5. With one pointer, x and y keep that pointer's own coordinates, so the result is its
	 * distance from the view's origin.
	 */
	public static float getSpacing(MotionEvent aEvent)
	{
		float x = aEvent.getX();
		float y = aEvent.getY();
		
    	if(aEvent.getPointerCount() > 1)
		{
    		x = aEvent.getX(0) - aEvent.getX(1);
	        y = aEvent.getY(0) - aEvent.getY(1);
		}
    	
 		return FloatMath.sqrt(x * x + y * y);
	}
	
	/**
	 * Writes the midpoint of the first two pointers into aPoint; (0,0) and (4,2) give (2,1). The
	 * event must hold at least two pointers.
	 */
	public static void getMidPoint(PointF aPoint, MotionEvent aEvent)
	{
	    float x = aEvent.getX(0) + aEvent.getX(1);
	    float y = aEvent.getY(0) + aEvent.getY(1);
	    aPoint.set(x / 2, y / 2);
	}
}
