/*
 * YFYSDK passes each channel result to one of these methods.
 */
package com.selvabex.sdk;

/**
 * What the game hears from the channel.
 */
public interface IYFYSDKListener {
	void onResult(int code, String msg);

	void onLoginResult(String result);

	void onLogout();
}
