/*
 * Lets a channel follow the game activity's create and destroy events.
 */
package com.selvabex.sdk;

/**
 * The game activity's life cycle, as YFYSDK hands it on to a channel.
 */
public interface ActivityCallback {
	void onCreate();

	void onDestroy();
}
