/*
 * Holds app-wide static state (language code, layout size constants, device model, package info,
 * ad type, a permission flag) and small helpers: resource-id lookup by name, string lookup, a
 * batched runtime-permission request, and a delayed task on its own thread. The statics are shared
 * and mutable, so anything that assigns them, such as lang or appInfo, changes what every reader
 * sees. L reads lang to choose text and reads appInfo for the version name, so appInfo must be
 * assigned before L.getUpdateMsg runs.
 */
package com.valrotra.taskofme;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class G {
	/**
	 * L also reads 2 as Japanese and 3 and 4 as Chinese variants; any value it does not list, -1
	 * included, falls back to English text.
	 */
	public static int lang = -1;		// 0:영어, 1:한국어 -1: 설정전
	/**
	 * Request code passed to requestPermissions; the permission-result callback can match on it to
	 * recognise the reply to getPermissionCheck.
	 */
	public static final int MY_PERMISSIONS_REQUEST = 3000001; 
	public static int WRAP_CONTENT = LinearLayout.LayoutParams.WRAP_CONTENT;
	public static int MATCH_PARENT = LinearLayout.LayoutParams.MATCH_PARENT;
	public static String device = Build.MODEL;
	/**
	 * Stays null until assigned elsewhere; L.getUpdateMsg dereferences it for versionName.
	 */
	public static PackageInfo appInfo = null;
	public static int adtype = 1;
	
	public static boolean bPermission = true;
	
	//----- 리소스 아이디 관련 -------------------------------	
	public static int getRDrawable(Activity acti, String name) {
		// getIdentifier returns 0 when no drawable of that name exists in the app's package, so
		// callers should treat 0 as not found.
		return acti.getResources().getIdentifier(name, "drawable", acti.getPackageName());
	}
	public static int getRDrawable(Context con, String name) {
		return con.getResources().getIdentifier(name, "drawable", con.getPackageName());
	}
	/**
	 * Same lookup as getRDrawable but for view ids; also 0 when absent.
	 */
	public static int getRId(Activity acti, String name) {
		return acti.getResources().getIdentifier(name, "id", acti.getPackageName());
	}
	public static String str(Activity c, int id) {
		return c.getString(id);
	}
	
	/**
	 * Collects every one of the eight listed permissions not yet granted and asks for all of them
	 * in one request. It returns true only when none is missing. False means a request was
	 * started, not that it was denied: the answer arrives later through the permission callback
	 * with MY_PERMISSIONS_REQUEST.
	 */
	public static boolean getPermissionCheck(Activity acti) {
		ArrayList<String>	pers = new ArrayList<String>(); 
		if (ContextCompat.checkSelfPermission(acti, Manifest.permission.READ_CALENDAR) !=PackageManager.PERMISSION_GRANTED)
			pers.add(Manifest.permission.READ_CALENDAR);
		if (ContextCompat.checkSelfPermission(acti, Manifest.permission.WRITE_CALENDAR) !=PackageManager.PERMISSION_GRANTED)
			pers.add(Manifest.permission.WRITE_CALENDAR);
		if (ContextCompat.checkSelfPermission(acti, Manifest.permission.READ_EXTERNAL_STORAGE) !=PackageManager.PERMISSION_GRANTED)
			pers.add(Manifest.permission.READ_EXTERNAL_STORAGE);
		if (ContextCompat.checkSelfPermission(acti, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=PackageManager.PERMISSION_GRANTED)
			pers.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		if (ContextCompat.checkSelfPermission(acti, Manifest.permission.RECEIVE_BOOT_COMPLETED) !=PackageManager.PERMISSION_GRANTED)
			pers.add(Manifest.permission.RECEIVE_BOOT_COMPLETED);
		if (ContextCompat.checkSelfPermission(acti, Manifest.permission.VIBRATE) !=PackageManager.PERMISSION_GRANTED)
			pers.add(Manifest.permission.VIBRATE);
		if (ContextCompat.checkSelfPermission(acti, Manifest.permission.WAKE_LOCK) !=PackageManager.PERMISSION_GRANTED)
			pers.add(Manifest.permission.WAKE_LOCK);
		// SET_ALARM is checked by its raw string name rather than a Manifest constant.
		if (ContextCompat.checkSelfPermission(acti, "com.android.alarm.permission.SET_ALARM") !=PackageManager.PERMISSION_GRANTED)
			pers.add("com.android.alarm.permission.SET_ALARM");					
		if(pers.size() > 0) {
			// requestPermissions takes a String array, so the list is copied into one of matching
			// size.
			String[] perarr = new String[pers.size()];
			for(int i=0; i< pers.size(); i++) {
				perarr[i] = pers.get(i);	
			}
			ActivityCompat.requestPermissions(acti, 
					perarr, MY_PERMISSIONS_REQUEST);
			return false;
		}	
		return true;
	}
	
	/**
	 * Each call starts a new thread that sleeps delay milliseconds and then runs the task on that
	 * same background thread, not the UI thread, so a task that touches views has to post back
	 * itself. Any exception, whether an interrupt during the sleep or one thrown by the task, is
	 * printed to stderr and never reaches the caller.
	 */
	public static void setTimeout(final Runnable runnable, final int delay){
	    new Thread(new Runnable(){
	        public void run(){
	            try {
	                Thread.sleep(delay);
	                runnable.run();
	            }
	            catch (Exception e){
	                System.err.println(e);
	            }
	        }
	    }).start();
	}
}
