// Stand-in for the Guopan SDK (sign-in, billing and certification service), not the real SDK.
package com.flamingo.sdk.access;

import android.app.Activity;

public class GPApiFactory {
	public static void getGPApiForMarshmellow(Activity activity, Callback callback) {
		callback.onCallBack(new GPApiStandIn());
	}
}
