/*
 * Implements both events as no-ops, so a channel overrides only what it uses.
 */
package com.selvabex.sdk;

public class ActivityCallbackAdapter implements ActivityCallback {
	@Override
	public void onCreate() {
	}

	@Override
	public void onDestroy() {
	}
}
