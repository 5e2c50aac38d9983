package com.zenvetia.wnview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.zenvetia.wnutility.Global;
import com.zenvetia.worldnote.R;
import com.zenvetia.worldnote.main;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

/**
 * <pre>
 * To check the Eula for user.
 * 
 * 1. Check if user check the EULA permit.
 *        No !: finish
 *        Yes !: Go to main page
 * 
 * 2. Handle the LifeCycle(onCreate/onResume/onDestroy)
 * onCreate -> onResume -> onDestroy
 * </pre>
 */

public class Eula extends Activity
{
	/**
	 * <pre>
	 * show
	 * 1. Show the Eula dialog in the display language.
	 * </pre>
	 * @see MemberFunction Guide
	 */
    static boolean show(final Activity aActivity) 
    // ---------------------------------------------------------------------------------------------------- //
    {
        // Builds and shows the EULA dialog. The return value is always false.
        AlertDialog.Builder builder = new AlertDialog.Builder(aActivity);
        builder.setTitle(R.string.app_name);
        builder.setMessage(readEula(aActivity));
        builder.setPositiveButton(R.string.general_ok, new DialogInterface.OnClickListener() 
        {
            public void onClick(DialogInterface aDialog, int aWhich) 
            {
                aDialog.dismiss();
                // Acceptance is stored before moving to main, so it is recorded even though this
                // activity finishes right after.
                Global.wnSetting.setEulaOK(true);
                goMain(aActivity);
            }
        });
        builder.setNegativeButton(R.string.general_cancel, new DialogInterface.OnClickListener() 
        {
            public void onClick(DialogInterface aDialog, int aWhich) 
            {
                aDialog.dismiss();
                refuse(aActivity);               
            }
        });
        // Back closes the dialog and the activity without recording acceptance. Returning true
        // consumes only the back key; other keys pass through.
        builder.setOnKeyListener(new DialogInterface.OnKeyListener()
        {			
			@Override
			public boolean onKey(DialogInterface aDialog, int aKeyCode, KeyEvent aEvent) 
			{
				boolean aIsBreak = false;
				
				if (aKeyCode == KeyEvent.KEYCODE_BACK)
				{
					aDialog.dismiss();
					aActivity.finish();
	                aIsBreak = true;
				}
				
	            return aIsBreak;				
			}
		});        
        builder.create().show();
        
        return false;
    }

	/**
	 * <pre>
	 * refuse
	 * 1. Refuse the permit.
	 *    Finish the activity.
	 * </pre>
	 * @see MemberFunction Guide
	 */
    private static void refuse(final Activity aActivity)
    // ---------------------------------------------------------------------------------------------------- //
    {
    	aActivity.finish();
    }

    /**
     * <pre>
     * goMain
     * 1. Go to main page.
     * </pre>
     * @see MemberFunction Guide
     */
    private static void goMain(final Activity aActivity)
    // ---------------------------------------------------------------------------------------------------- //
    {
    	Intent i=new Intent();
    	i.setClass(aActivity, main.class);
    	aActivity.startActivity(i);
    	aActivity.finish();
    }
    
	/**
	 * <pre>
	 * readEula
	 * 1. Read the EULA text in the display language of the user.
	 * </pre>
	 * @see MemberFunction Guide
	 */
    private static CharSequence readEula(Activity activity) 
    // ---------------------------------------------------------------------------------------------------- //
    {
    	BufferedReader aInputReader = null;
    	StringBuilder aBuilder = null;
    	   
    	try 
    	{
    		// We need to check the language of phone!
    		String aLanguage = "";
    		String aEulaFileName = "eula" + File.separator;
    		
    		// Builds language_country, for example "zh_TW".
    		aLanguage = Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry();
    		
    		// Only zh_TW and zh_CN get Chinese texts. Every other locale, including zh_HK, gets
    		// the English file.
    		if (aLanguage.equals("zh_TW"))
    		{
    			aEulaFileName += "EULA_CHT";
    		}
    		else if (aLanguage.equals("zh_CN"))
    		{
    			aEulaFileName += "EULA_CHS";
    		}
    		else
    		{
    			aEulaFileName += "EULA_ENG";
    		}
    		
    		// Opens an asset such as "eula/EULA_ENG".
    		aInputReader = new BufferedReader(new InputStreamReader(activity.getAssets().open(aEulaFileName)));    		
    		
	        aBuilder = new StringBuilder();
	        String line = aInputReader.readLine();
	        
	        while (line != null) 
	        {
	            // Every line, including the last, ends with a newline.
	            aBuilder.append(line).append('\n');
	            line = aInputReader.readLine();
	        }
	        
	        return aBuilder;
	    } 
    	catch (IOException e) 
	    {
	    	// If reading fails, the dialog still appears with an empty message.
	    	return "";
	    }
    	finally 
    	{
	        // Runs on the success path too. closeStream accepts null for the case where opening
	        // the asset failed.
	        closeStream(aInputReader);
	    }
    }

	/**
	 * <pre>
	 * closeStream
	 * 1. Close the stream.
	 * </pre>
	 * @see MemberFunction Guide
	 */
    private static void closeStream(Closeable aCloseable) 
    // ---------------------------------------------------------------------------------------------------- //
    {
        if (aCloseable != null) 
        {
            try 
            {
                aCloseable.close();
            } 
            catch (IOException e) 
            {
            	e.printStackTrace();
            }
        }
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    public void onCreate(Bundle aIcicle) 
    // ---------------------------------------------------------------------------------------------------- //
    {
        super.onCreate(aIcicle);
        // This activity sets no layout of its own; all its content is the dialog.
        Eula.show(this);
    }

    protected void onDestroy() 
    // ---------------------------------------------------------------------------------------------------- //
	{
        super.onDestroy();
	}

}
