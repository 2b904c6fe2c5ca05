/*
 * Static helpers the game calls for platform work: opening a URL, reading screen density, making
 * random ids, copying an image into the public pictures folder and announcing it to the media
 * scanner, and showing a share chooser. Every helper except uuid and copy uses the static context,
 * so init must run first; AppActivity does this in onCreate.
 */
package com.vellevel.support;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.UUID;

public class PlatformUtils {
	private static final String logTag = "platformutils";
	
	/**
	 * Activity used to start intents, read display metrics and send broadcasts; it is null until
	 * init is called.
	 */
	public static Activity context=null;
	
	public static void init(Activity ctx){
		context = ctx;
	}
	
	public static void openURL(String url){
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		context.startActivity(browserIntent);		
	}
	
	// pixels per centimetre, averaged over both axes
	public static int devicePPCM(){
		DisplayMetrics dm = context.getResources().getDisplayMetrics();		
		// Averages horizontal and vertical dpi, then divides by 2.54 cm per inch. For example,
		// xdpi 320 and ydpi 326 give 323 dpi, and 323 / 2.54 ≈ 127.2, which rounds to 127.
		return (int)Math.round((dm.xdpi + dm.ydpi) * 0.5 / 2.54);
	}
	
	public static String uuid(){
		// Each call returns a fresh random version-4 UUID in its 36-character text form.
		return UUID.randomUUID().toString();
	}
	
	public static void addImageToGallery(final String fullPath) {
		// The copy and the broadcast run off the UI thread in an AsyncTask, so the method returns
		// at once and gives the caller no result.
		AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>
		(){
			@Override
			protected Void doInBackground(Void... arg0) {
				File oimg = new File(fullPath);
				
				File gallery = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
				// The copy keeps the source file name, so a picture with that name already in the
				// public pictures folder is overwritten.
				File eimg = new File(gallery, oimg.getName());
				
				Log.i(logTag, "Try to copy image to external: " + eimg.getAbsolutePath());
				
				try {
					// A failed copy is only logged; the scan broadcast below is still sent for the
					// target path.
					copy(oimg,eimg);
				} catch (IOException e) {
					e.printStackTrace();
					Log.e(logTag, "copy image to external dir failed",e);				
				}
				
			    //add the image to the system gallery

			    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			    Uri contentUri = Uri.fromFile(eimg);
			    mediaScanIntent.setData(contentUri);
			    // The media scanner broadcast makes the copied file appear in the system gallery.
			    context.sendBroadcast(mediaScanIntent);
			    
				return null;
			}
			
		};
		task.execute();		
		
	}

	/**
	 * Copies the whole of src to dst with one channel transfer from offset 0, creating or
	 * truncating dst. Both streams are closed in finally even when the transfer throws, and a
	 * missing src throws before dst is opened.
	 */
	public static void copy(File src, File dst) throws IOException {
	    FileInputStream inStream = new FileInputStream(src);
	    FileOutputStream outStream = null;
	    try {
	        outStream = new FileOutputStream(dst);
	        FileChannel inChannel = inStream.getChannel();
	        FileChannel outChannel = outStream.getChannel();
	        inChannel.transferTo(0, inChannel.size(), outChannel);
	    } finally {
	        inStream.close();
	        if (outStream != null) outStream.close();
	    }
	}
	
	/**
	 * subject is sent as both subject and title; an image path, if given, is attached. Failures,
	 * such as no app being able to receive the intent, are logged and not rethrown.
	 */
	public static void share(String subject, String text, String image) {
		   try {
		      Intent share = new Intent(Intent.ACTION_SEND);
		      share.setType("text/plain");
		      share.putExtra(Intent.EXTRA_SUBJECT, subject);
		      share.putExtra(Intent.EXTRA_TITLE, subject);
		      share.putExtra(Intent.EXTRA_TEXT, text);		      
		      if (image != null && image.length() > 0) {
		         share.setType("image/*");
		         share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(image)));
		      }
		      Log.d(logTag,"share subject/title :" + subject);
		      Log.d(logTag,"share text: " + text);
		      context.startActivity(Intent.createChooser(share, "Share"));
		   } catch (Exception e) {
			   Log.e(logTag,"Error while sharing",e);
		   }
		}

}
