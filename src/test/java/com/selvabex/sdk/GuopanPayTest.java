/*
 * Checks how the channel's pay object turns a JSON order into an SDK payment and reports the
 * result to the game. Each test sends an order through pay, then reads the last heard result or
 * the payment that GPApiStandIn.last kept.
 */
package com.selvabex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.flamingo.sdk.access.GPApiStandIn;
import com.flamingo.sdk.access.GPSDKGamePayment;

import org.junit.Test;

public class GuopanPayTest extends GameTestBase {
	private void pay(String yfyResult) {
		PayParams order = new PayParams();
		order.setYfyResult(yfyResult);
		game.pay.pay(order);
	}

	@Test
	public void unpaidOrderReachesTheSdkAndReportsEleven() {
		// Every order field is set so that each can be matched to its payment field. Numbers
		// change type on the way, e.g. itemPrice 6 becomes 6f and itemCount 2 stays an int.
		pay("{\"itemName\":\"gems\",\"paymentDes\":\"60 gems\",\"itemPrice\":6,\"itemOrigPrice\":8,"
				+ "\"itemId\":\"g60\",\"itemCount\":2,\"serialNumber\":\"o1\",\"playerId\":\"p1\","
				+ "\"playerNickName\":\"Hero\",\"serverId\":\"s7\",\"serverName\":\"S7\",\"rate\":10}");
		// GPApiStandIn keeps payErrCode at 1 by default, so the order counts as unpaid and code 11
		// is expected.
		assertEquals("11 支付失败", lastResult());
		GPSDKGamePayment payment = GPApiStandIn.last.lastPayment;
		assertEquals("gems", payment.mItemName);
		assertEquals("60 gems", payment.mPaymentDes);
		assertEquals(6f, payment.mItemPrice, 0);
		assertEquals(8f, payment.mItemOrigPrice, 0);
		assertEquals("g60", payment.mItemId);
		assertEquals(2, payment.mItemCount);
		assertEquals("o1", payment.mSerialNumber);
		assertEquals("p1", payment.mPlayerId);
		assertEquals("Hero", payment.mPlayerNickName);
		assertEquals("s7", payment.mServerId);
		assertEquals("S7", payment.mServerName);
		assertEquals(10f, payment.mRate, 0);
		// The payment must carry the game activity itself, not a copy.
		assertSame(game, payment.mCurrentActivity);
	}

	@Test
	public void paidOrderReportsTen() {
		// Error code 0 makes the buy count as paid, so code 10 is expected.
		GPApiStandIn.last.payErrCode = 0;
		pay("{\"itemId\":\"g60\"}");
		assertEquals("10 支付成功", lastResult());
	}

	@Test
	public void nullOrderReportsElevenAtOnce() {
		// A null order is expected to fail before buy, so no payment is kept.
		game.pay.pay(null);
		assertEquals("11 支付失败", lastResult());
		assertNull(GPApiStandIn.last.lastPayment);
	}

	@Test
	public void orderThatIsNotJsonIsSentEmpty() {
		// Text that is not JSON still reaches buy; its string fields come out empty and its
		// numbers zero.
		pay("not json");
		assertEquals("", GPApiStandIn.last.lastPayment.mItemName);
		assertEquals(0, GPApiStandIn.last.lastPayment.mItemCount);
	}

	@Test
	public void supportsPayOnly() {
		assertTrue(game.pay.isSupportMethod("pay"));
		assertFalse(game.pay.isSupportMethod("login"));
	}
}
