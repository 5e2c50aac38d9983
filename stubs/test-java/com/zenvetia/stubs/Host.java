package com.zenvetia.stubs;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.ByteBuffer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;

import com.zenvetia.stubs.dropbox.DropboxServer;
import com.zenvetia.wnmyink.DownloadTraceService;
import com.zenvetia.wnmyink.MyInkService;

/**
 * The host's part under Robolectric, for the start and the tests: what Android gives an installed app
 * (a signing certificate, the binders of its own services) and the stand-ins for what lies outside it
 * (the local Dropbox server), and the device log that the logcat stand-in prints (target/logcat.txt).
 */
public class Host
{
	public static DropboxServer dropbox;

	public static void setUp(Application app) throws Exception
	{
		// Robolectric's native graphics look up their JNI classes on first use; a first use on an app
		// thread (the page loaders) can abort the JVM, so the host makes it on the main thread
		Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
		// every installed app has a signing certificate
		PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
		info.signatures = new Signature[] { new Signature("3082010a0282010100c0ffee") };
		if (ShadowLog.stream == null)
			ShadowLog.stream = new PrintStream(new FileOutputStream("target/logcat.txt"), true);
		bind(app, Robolectric.setupService(MyInkService.class));
		bind(app, Robolectric.setupService(DownloadTraceService.class));
		if (dropbox == null)
		{
			File dir = new File("target/dropbox");
			dir.mkdirs();
			dropbox = new DropboxServer(dir);
			System.setProperty("dropbox.server", "http://127.0.0.1:" + dropbox.start(0));
		}
	}

	private static void bind(Application app, Service service)
	{
		Intent intent = new Intent(app, service.getClass());
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
				new ComponentName(app, service.getClass()), service.onBind(intent));
	}
}
