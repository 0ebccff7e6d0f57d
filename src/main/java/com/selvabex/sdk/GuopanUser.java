/*
 * User plugin that forwards login, logout, account switch, exit, role data, real-name and age
 * queries to the shared SDK singleton. Its constructor calls init, so the activity callbacks are
 * registered before any forwarded call. login, switchLogin and submitExtraData run the base
 * adapter's version first.
 */
package com.selvabex.sdk;

import android.app.Activity;

import com.utils.android.library.log.LOG;
import com.selvabex.sdk.utils.Arrays;

public class GuopanUser extends U8UserAdapter {
	private final String TAG = "YFY_GuopanUser";

	/**
	 * isSupportMethod answers by checking membership in this list, so a method counts as supported
	 * only if it is named here.
	 */
	private String[] supportMethodName = {
			"logout",
			"login",
			"submitExtraData",
			"exit",
			"queryAddiction",
			"switchLogin",
			"realNameRegister"
	};
	
	public GuopanUser(Activity activity){
		GuopanSdk.getInstance().init(activity);
	}
	
	@Override
	public void login() {
		super.login();
		LOG.i(TAG, "login");
		GuopanSdk.getInstance().login();
	}
	@Override
	public void logout() {
		LOG.i(TAG, "logout");
		GuopanSdk.getInstance().logout();
	}
	@Override
	public void switchLogin() {
		LOG.i(TAG, "switchLogin");
		super.switchLogin();
		GuopanSdk.getInstance().switchLogin();
	}
	@Override
	public void exit() {
		LOG.i(TAG, "exit");
		GuopanSdk.getInstance().exit();
	}
	
	
	@Override
	public void submitExtraData(UserExtraData extraData) {
		LOG.i(TAG, "submitExtraData");
		super.submitExtraData(extraData);
		GuopanSdk.getInstance().submitExtraData(extraData);
	}
	@Override
	public void realNameRegister() {
		LOG.i(TAG, "realNameRegister");
		GuopanSdk.getInstance().realNameRegister();
	}
	@Override
	public void queryAntiAddiction() {
		LOG.i(TAG, "queryAntiAddiction");
		GuopanSdk.getInstance().queryAntiAddiction();
	}
	@Override
	public boolean isSupportMethod(String methodName) {
		LOG.i(TAG, "isSupportMethod:"+methodName);
		return Arrays.contain(supportMethodName, methodName);
	}
	

}
