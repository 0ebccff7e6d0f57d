// Stand-in for the Guopan SDK (sign-in, billing and certification service), not the real SDK.
package com.flamingo.sdk.access;

import android.app.Activity;

public interface IGPApi {
	void setLogOpen(boolean open);

	void onCreate(Activity activity);

	void setSDKInnerEventObserver(IGPSDKInnerEventObserver observer);

	void initSdk(Activity activity, String appId, String appKey, IGPSDKInitObsv observer);

	void login(Activity activity, IGPUserObsv observer);

	String getLoginUin();

	String getLoginToken();

	void logout();

	void exit(IGPExitObsv observer);

	void buy(GPSDKGamePayment payment, IGPPayObsv observer);

	void uploadPlayerInfo(GPSDKPlayerInfo info, IGPUploadPlayerInfoObsv observer);

	void openCertWindow(IGPOpenCertWindowObsv observer);

	void queryCertInfo(IGPQueryCertInfoObsv observer);
}
