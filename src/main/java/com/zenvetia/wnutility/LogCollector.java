/*
 * Reads the device log by running logcat, spots crash stack lines from this package and sends
 * collected logs by email. collect fills mLastLogs, which sendLog and sendLogFile read, so collect
 * must run before either of them or nothing is sent. hasForceCloseHappened keeps seen crash
 * timestamps in private shared preferences so each is reported once. sendLogFile also writes the
 * log to a file and attaches it through Gmail when that app is installed.
 */
package com.zenvetia.wnutility;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LogCollector
{
    /**
     * Platform line separator, used between every block of the mail body and log file.
     */
    public final static String LINE_SEPARATOR = System.getProperty("line.separator");
    private final static String LOG_TAG = LogCollector.class.getSimpleName();

    private Context mContext;
    private String mPackageName;
    private Pattern mPattern;
    private SharedPreferences mPrefs;
    private ArrayList<String> mLastLogs;

    public LogCollector (Context aContext)
    {
        mContext = aContext;
        mPackageName = aContext.getPackageName ();

        // Matches error lines like '<time> E/AndroidRuntime( 123): at <package>...', group 1 being
        // everything before the tag; the package dots are escaped, so 'a.b' becomes 'a\.b' and
        // matches only a literal dot.
        String pattern = String.format ("(.*)E\\/AndroidRuntime\\(\\s*\\d+\\)\\:\\s*at\\s%s.*",
                mPackageName.replace (".", "\\."));
        mPattern = Pattern.compile (pattern);

        // Preference keys are crash timestamps, each mapped to true once reported.
        mPrefs = mContext.getSharedPreferences (LOG_TAG, Context.MODE_PRIVATE);

        // Holds the result of the last collect; empty until then.
        mLastLogs = new ArrayList<String> ();
    }

    /**
     * Runs 'logcat -d -v <format> [-b <buffer>] [filters]' and copies each output line into
     * aOutLines; -d makes logcat dump and exit, which lets the read loop end.
     */
    private void collectLog (List<String> aOutLines, String aFormat, String aBuffer,
            String[] aFilterSpecs)
    {
        // The caller's list is cleared first, so it holds only this run's lines; on an IOException
        // it stays empty or partial.
        aOutLines.clear ();

        ArrayList<String> params = new ArrayList<String> ();

        if (aFormat == null)
        {
            // A null format falls back to 'time', which puts a timestamp before each line.
            aFormat = "time";
        }
        params.add ("-v");
        params.add (aFormat);

        if (aBuffer != null)
        {
            params.add ("-b");
            params.add (aBuffer);
        }

        if (aFilterSpecs != null)
        {
            for (String filterSpec : aFilterSpecs)
            {
                params.add (filterSpec);
            }
        }

        try
        {
            ArrayList<String> commandLine = new ArrayList<String> ();
            commandLine.add ("logcat");
            commandLine.add ("-d");
            commandLine.addAll (params);

            Process process = Runtime.getRuntime ().exec (
                    commandLine.toArray (new String[0]));
            BufferedReader bufferedReader = new BufferedReader (
                    new InputStreamReader (process.getInputStream ()));

            try
            {
                String line;
                while ((line = bufferedReader.readLine ()) != null)
                {
                    aOutLines.add (line);
                }
            }
            finally
            {
                process.destroy ();
                bufferedReader.close ();
            }
        }
        catch (IOException e)
        {
            // Failures are only logged; callers learn of them only through an empty list.
            Log.e (LOG_TAG,
                    String.format (
                            "collectAndSendLog failed - format:%s, buffer:%s, filterSpecs:%s",
                            aFormat, aBuffer, aFilterSpecs), e);
        }
    }

    /**
     * Returns true when at least one matching crash line has a timestamp not stored before, and
     * stores it. Lines sharing a timestamp count once: the first stores it and sets the result,
     * the rest find it stored, and a later call returns false for that crash.
     */
    public boolean hasForceCloseHappened ()
    {
        boolean result = false;

        String[] filterSpecs = new String[] {"*:E"};

        ArrayList<String> lines = new ArrayList<String> ();
        collectLog (lines, "time", null, filterSpecs);

        if (lines.size () > 0)
        {
            for (String line : lines)
            {
                Matcher matcher = mPattern.matcher (line);

                if (matcher.matches ())
                {
                    String timestamp = matcher.group (1);

                    if (mPrefs.getBoolean (timestamp, false) == false)
                    {
                        result = true;

                        // commit writes synchronously, so the key is stored before the next line
                        // is checked.
                        mPrefs.edit ().putBoolean (timestamp, true).commit ();
                    }
                }
            }
        }

        return result;
    }

    private String collectPhoneInfo ()
    {
        return String.format ("Carrier:%s\nModel:%s\nFirmware:%s\n", Build.BRAND, Build.MODEL,
                Build.VERSION.RELEASE);
    }

    /**
     * Fills mLastLogs with the full default log in time format and returns whether any line came
     * back.
     */
    public boolean collect ()
    {
        boolean result = false;

        ArrayList<String> lines = mLastLogs;
        collectLog (lines, null, null, null);

        result = lines.size () > 0;

        return result;
    }

    /**
     * Does nothing if mLastLogs is empty. The body is the preface, a blank line, phone info and
     * each log line, and goes to the mail address through ACTION_SENDTO.
     */
    public void sendLog (String aEmail, String aSubject, String aPreface)
    {
        ArrayList<String> lines = mLastLogs;

        if (lines.size () > 0)
        {
            Uri emailUri = Uri.parse ("mailto:" + aEmail);

            StringBuilder sb = new StringBuilder (aPreface).append (LINE_SEPARATOR);
            String phoneInfo = collectPhoneInfo ();
            sb.append (LINE_SEPARATOR).append (phoneInfo);

            for (String line : lines)
            {
                sb.append (LINE_SEPARATOR).append (line);
            }
            String content = sb.toString ();

            Intent intent = new Intent (Intent.ACTION_SENDTO, emailUri);
            intent.putExtra (Intent.EXTRA_SUBJECT, aSubject);
            intent.putExtra (Intent.EXTRA_TEXT, content);
            mContext.startActivity (intent);
        }
    }

    public boolean sendLogFile (String aEmail, String aSubject, String aText,
            String aPreface, String aFileName, String aQRCodeFileName)
    {
        // True only when Gmail is installed, logs exist and the intent was started; a failed file
        // write is only printed and still returns true.
        boolean result = false;

        // 判斷有無安裝 Gmail , 有Gmail才有ATTACHMENT
        if (isPackageExists ("com.google.android.gm"))
        {
            ArrayList<String> lines = mLastLogs;

            if (lines.size () > 0)
            {
                StringBuilder sb = new StringBuilder (aPreface).append (LINE_SEPARATOR);
                String phoneInfo = collectPhoneInfo ();
                sb.append (LINE_SEPARATOR).append (phoneInfo);

                for (String line : lines)
                {
                    sb.append (LINE_SEPARATOR).append (line);
                }
                String content = sb.toString ();

                // write buffer to log file
                try
                {
                    // FileWriter overwrites any existing file at aFileName.
                    FileWriter fileStream = new FileWriter (aFileName);
                    BufferedWriter out = new BufferedWriter (fileStream);
                    out.write (content);
                    out.close ();
                }
                catch (IOException e)
                {
                    e.printStackTrace ();
                }

                String[] tos = {aEmail};
                Intent intent = new Intent (Intent.ACTION_SEND_MULTIPLE);
                intent.putExtra (android.content.Intent.EXTRA_EMAIL, tos);
                intent.putExtra (Intent.EXTRA_SUBJECT, aSubject);
                // The mail body is aText, not the log, which travels as the attached file.
                intent.putExtra (Intent.EXTRA_TEXT, aText);

                // Attachments
                ArrayList<Uri> uris = new ArrayList<Uri>();
                if (aFileName != null && aFileName.length() > 0)
                {
                    File logFile = new File(aFileName);
                    if (logFile != null && logFile.exists())
                    {
                        // Each attachment is added only when its file exists, so a failed write
                        // leaves the log unattached.
                        uris.add(Uri.parse("file://" + aFileName));
                    }
                }
                if (aQRCodeFileName != null && aQRCodeFileName.length() > 0)
                {
                    File qrCodeFile = new File(aQRCodeFileName);
                    if (qrCodeFile != null && qrCodeFile.exists())
                    {
                        uris.add(Uri.parse("file://" + aQRCodeFileName));
                    }
                }
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);

                // Targets Gmail directly with a wildcard type so it accepts the attachments.
                intent.setPackage ("com.google.android.gm");
                intent.setType ("*/*");
                mContext.startActivity (intent);

                result = true;
            }
        }

        return result;
    }

    /**
     * Scans all installed applications for an exact package name match and stops at the first hit.
     */
    public Boolean isPackageExists (String aTargetPackage)
    {
        Boolean result = false;

        PackageManager pm = mContext.getPackageManager ();
        List<ApplicationInfo> packages = pm.getInstalledApplications (0);
        for (ApplicationInfo packageInfo : packages)
        {
            if (packageInfo.packageName.equals (aTargetPackage))
            {
                result = true;
                break;
            }
        }

        return result;
    }
}
