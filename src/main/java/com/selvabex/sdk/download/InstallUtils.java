/*
 * Static helper for a confirmed exit. Order matters: killing the process first would leave finish
 * unreached.
 */
package com.selvabex.sdk.download;

import android.app.Activity;
import android.os.Process;

public class InstallUtils {
	/**
	 * Finishes the activity and ends the app's process.
	 */
	public static void appExit(Activity activity) {
		activity.finish();
		Process.killProcess(Process.myPid());
	}
}
