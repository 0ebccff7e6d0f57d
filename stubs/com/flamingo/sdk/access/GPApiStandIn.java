// Stand-in for the Guopan SDK (sign-in, billing and certification service), not the real SDK.
package com.flamingo.sdk.access;

import android.app.Activity;

import java.util.UUID;

/**
 * Answers each call at once: sign-in succeeds, an order stays unpaid, the player confirms exit and
 * certifies as an adult. Tests change the answers through the public fields.
 */
public class GPApiStandIn implements IGPApi {
	/** The stand-in that the factory handed out last. */
	public static GPApiStandIn last;
	public int loginFailures;
	public int queryFailures;
	public int payErrCode = 1;
	public int exitResultCode = 1;
	public int certAge = 20;
	public GPSDKGamePayment lastPayment;
	public GPSDKPlayerInfo lastPlayerInfo;
	private IGPSDKInnerEventObserver observer;
	private String uin;
	private String token;
	private boolean certified;

	public GPApiStandIn() {
		last = this;
	}

	/** What the SDK's own logout button does. */
	public void raiseLogout() {
		observer.onSdkLogout();
	}

	public void setLogOpen(boolean open) {
	}

	public void onCreate(Activity activity) {
	}

	public void setSDKInnerEventObserver(IGPSDKInnerEventObserver observer) {
		this.observer = observer;
	}

	public void initSdk(Activity activity, String appId, String appKey, IGPSDKInitObsv observer) {
		GPSDKInitResult result = new GPSDKInitResult();
		result.mInitErrCode = isEmpty(appId) || isEmpty(appKey) ? 1 : 0;
		observer.onInitFinish(result);
	}

	public void login(Activity activity, IGPUserObsv observer) {
		GPUserResult result = new GPUserResult();
		if (loginFailures > 0) {
			loginFailures--;
			result.mErrCode = 1;
		} else {
			uin = "10001";
			token = UUID.randomUUID().toString();
		}
		observer.onFinish(result);
	}

	public String getLoginUin() {
		return uin;
	}

	public String getLoginToken() {
		return token;
	}

	public void logout() {
		uin = null;
		token = null;
	}

	public void exit(IGPExitObsv observer) {
		GPExitResult result = new GPExitResult();
		result.mResultCode = exitResultCode;
		observer.onExitFinish(result);
	}

	public void buy(GPSDKGamePayment payment, IGPPayObsv observer) {
		lastPayment = payment;
		GPPayResult result = new GPPayResult();
		result.mErrCode = payErrCode;
		observer.onPayFinish(result);
	}

	public void uploadPlayerInfo(GPSDKPlayerInfo info, IGPUploadPlayerInfoObsv observer) {
		lastPlayerInfo = info;
		observer.onUploadFinish(new GPUploadPlayerInfoResult());
	}

	public void openCertWindow(IGPOpenCertWindowObsv observer) {
		certified = true;
		GPOpenCertWindowResult result = new GPOpenCertWindowResult();
		result.mErrCode = 2;
		observer.onOpenCertWindowFinish(result);
	}

	public void queryCertInfo(IGPQueryCertInfoObsv observer) {
		GPQueryCertResult result = new GPQueryCertResult();
		GPQueryCertInfo info = new GPQueryCertInfo();
		if (queryFailures > 0) {
			queryFailures--;
			result.mErrCode = 1;
		} else if (certified) {
			info.mHasCertified = true;
			info.mAge = certAge;
		}
		observer.onQueryCertInfoFinish(result, info);
	}

	private static boolean isEmpty(String value) {
		return value == null || value.isEmpty();
	}
}
