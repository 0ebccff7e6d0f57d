/*
 * Carries one order as a single JSON string, such as {"itemName":"60
 * gems","itemPrice":6,"itemCount":1,"serialNumber":"order-1"}.
 */
package com.selvabex.sdk;

/**
 * An order from the game: yfyResult holds it as JSON.
 */
public class PayParams {
	private String yfyResult;

	public String getYfyResult() {
		return yfyResult;
	}

	public void setYfyResult(String yfyResult) {
		this.yfyResult = yfyResult;
	}
}
