/*
 * Base for a channel's user calls. Only isSupportMethod must be written; the rest default to
 * no-ops.
 */
package com.selvabex.sdk;

/**
 * A channel's user plug-in. Each call does nothing until the channel overrides it.
 */
public abstract class U8UserAdapter {
	public void login() {
	}

	public void logout() {
	}

	public void switchLogin() {
	}

	public void exit() {
	}

	public void submitExtraData(UserExtraData extraData) {
	}

	public void realNameRegister() {
	}

	public void queryAntiAddiction() {
	}

	/**
	 * A channel reports its user method names here, e.g. "realNameRegister", so callers can check
	 * before calling.
	 */
	public abstract boolean isSupportMethod(String methodName);
}
