/*
 * Runs a bare game activity under Robolectric that attaches itself to YFYSDK and to the channel's
 * user and pay objects, then plays one login, one payment and one exit. Every result the listener
 * hears is logged and appended to results, which the other tests read. The listener is set before
 * the channel objects are built, so the init result they report while being built is heard.
 */
package com.selvabex.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: an example game activity under Robolectric. `mvn -B test -Dtest=ExampleGame` logs in,
 * pays one order and exits, with the log on the console.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {
	public static class Game extends Activity {
		public final List<String> results = new ArrayList<>();
		public GuopanUser user;
		public GuopanPay pay;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			YFYSDK.getInstance().setSDKListener(new IYFYSDKListener() {
				public void onResult(int code, String msg) {
					heard(code + " " + msg);
				}

				public void onLoginResult(String result) {
					heard("login " + result);
				}

				public void onLogout() {
					heard("logout");
				}
			});
			user = new GuopanUser(this);
			pay = new GuopanPay(this);
			// Comes after the channel objects exist, so any callback they set on YFYSDK gets this
			// call.
			YFYSDK.getInstance().onCreate();
		}

		@Override
		protected void onDestroy() {
			YFYSDK.getInstance().onDestroy();
			super.onDestroy();
		}

		private void heard(String result) {
			Log.i("ExampleGame", result);
			results.add(result);
		}
	}

	@Test
	public void play() {
		// Sends Robolectric's log, including every heard line, to the console.
		ShadowLog.stream = System.out;
		// setup runs create, start and resume, so the init result has already been heard when get
		// returns.
		Game game = Robolectric.buildActivity(Game.class).setup().get();
		game.user.login();
		PayParams order = new PayParams();
		order.setYfyResult("{\"itemName\":\"60 gems\",\"itemPrice\":6,\"itemCount\":1,\"serialNumber\":\"order-1\"}");
		game.pay.pay(order);
		// GPApiStandIn confirms exit by default, so this finishes the activity; Robolectric
		// records the process kill instead of ending the run.
		game.user.exit();
	}
}
