/*
 * Payment plugin that advertises only the "pay" method and hands each request to the shared SDK
 * singleton, which validates it and launches the purchase.
 */
package com.selvabex.sdk;

import android.app.Activity;

import com.utils.android.library.log.LOG;
import com.selvabex.sdk.utils.Arrays;

public class GuopanPay implements IPay {
	private String[] supportMethodName = {
			"pay"
	};
	
	public GuopanPay(Activity activity){
	}
	
	@Override
	public boolean isSupportMethod(String methodName) {
		return Arrays.contain(supportMethodName, methodName);
	}
	@Override
	public void pay(PayParams payParams) {
		LOG.i("GuopanPay","pay()");
		GuopanSdk.getInstance().pay(payParams);
	}

}
