/*
 * A channel says which method names it handles and receives each order.
 */
package com.selvabex.sdk;

/**
 * A channel's payment plug-in.
 */
public interface IPay {
	boolean isSupportMethod(String methodName);

	void pay(PayParams payParams);
}
