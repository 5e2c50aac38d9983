/*
 * Loads the ppharupdf native library once, when the class is first used, and wraps its createPDF
 * call so that a failed load reports failure instead of throwing.
 */
package com.zenvetia.libharupdf;

public class ppPDF 
{
    private static boolean m_libLoadSucesss = false;
    
  	static 
  	{
  		try
  		{
  			System.loadLibrary("ppharupdf");
  			m_libLoadSucesss = true;
  		}
  		catch(UnsatisfiedLinkError | Exception e)
  		{
  			m_libLoadSucesss = false;
  		}
  	}

  	public boolean createPDFFile(String aStorePath, String[] aImagePath) 
  	{
  		// Short-circuit: createPDF is never called if loading failed. A native return of 0 counts
  		// as success.
  		return m_libLoadSucesss && (createPDF(aStorePath, aImagePath) == 0);
  	}

  	private native int createPDF(String aStorePath, String[] aImagePath);
  	private native int TestcreatePDF(String aStorePath, String aImagePath);
}
