// Stand-in for the Guopan SDK (sign-in, billing and certification service), not the real SDK.
package com.flamingo.sdk.access;

public class GPOpenCertWindowResult {
	public int mErrCode;
}
