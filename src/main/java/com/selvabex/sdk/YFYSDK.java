/*
 * Keeps one process-wide instance with the game's listener, one channel's activity callback and
 * the lazily loaded settings. The game's activity calls onCreate and onDestroy, which go on to the
 * callback. A channel reports through onResult, onLoginResult and onLogout, which go on to the
 * listener. Each forward is silently dropped while its target is null, so anything sent before
 * registration is lost.
 */
package com.selvabex.sdk;

import java.io.InputStream;

/**
 * Joins the game and the channel: the game forwards its activity's life cycle and hears each
 * result through its listener.
 */
public class YFYSDK {
	private static YFYSDK instance;
	private ActivityCallback activityCallback;
	private IYFYSDKListener listener;
	private SDKParams sdkParams;

	public static YFYSDK getInstance() {
		if (instance == null) {
			instance = new YFYSDK();
		}
		return instance;
	}

	public void setSDKListener(IYFYSDKListener listener) {
		this.listener = listener;
	}

	/**
	 * Replaces any earlier callback, so only the last channel set gets the life cycle.
	 */
	public void setActivityCallback(ActivityCallback activityCallback) {
		this.activityCallback = activityCallback;
	}

	public SDKParams getSDKParams() {
		// Loads once from the classpath root. A missing file yields a null stream, so load throws;
		// the error is printed and the empty or half-read settings are kept and never reloaded.
		if (sdkParams == null) {
			sdkParams = new SDKParams();
			try (InputStream in = YFYSDK.class.getResourceAsStream("/yfy_sdk_params.properties")) {
				sdkParams.load(in);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return sdkParams;
	}

	public void onCreate() {
		if (activityCallback != null) {
			activityCallback.onCreate();
		}
	}

	public void onDestroy() {
		if (activityCallback != null) {
			activityCallback.onDestroy();
		}
	}

	public void onResult(int code, String msg) {
		if (listener != null) {
			listener.onResult(code, msg);
		}
	}

	public void onLoginResult(String result) {
		if (listener != null) {
			listener.onLoginResult(result);
		}
	}

	public void onLogout() {
		if (listener != null) {
			listener.onLogout();
		}
	}
}
