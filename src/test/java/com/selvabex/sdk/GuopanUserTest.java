/*
 * Checks the channel's user object against GPApiStandIn: init, login and its retry, logout from
 * either side, exit, role upload, real-name certification, and early returns after the game is
 * destroyed. Each test reads the results the game heard, where index 0 always holds the init
 * report from startup, or the fields GPApiStandIn.last recorded.
 */
package com.selvabex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Process;

import com.flamingo.sdk.access.GPApiStandIn;
import com.flamingo.sdk.access.GPSDKPlayerInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowProcess;

public class GuopanUserTest extends GameTestBase {
	@Test
	public void initReportsInitialized() {
		// Init runs while the activity is created, so its report is expected first.
		assertEquals("53 初始化成功", game.results.get(0));
	}

	@Test
	public void initWithEmptyAppKeyReportsNothing() {
		// The settings are shared through the YFYSDK instance. The key is therefore changed in
		// place and restored in finally; otherwise later games would start with an empty key.
		SDKParams params = YFYSDK.getInstance().getSDKParams();
		String appKey = params.getString("key_guopan_appkey_key");
		params.setProperty("key_guopan_appkey_key", "");
		try {
			// This second game gets init error code 1 because the app key is empty, and no success
			// report is expected.
			ExampleGame.Game other = Robolectric.buildActivity(ExampleGame.Game.class).setup().get();
			assertFalse(other.results.contains("53 初始化成功"));
		} finally {
			params.setProperty("key_guopan_appkey_key", appKey);
		}
	}

	@Test
	public void loginReportsUinAndToken() throws Exception {
		game.user.login();
		// Removes the "login " prefix the listener adds, which leaves the JSON the channel sent.
		JSONObject login = new JSONObject(lastResult().substring("login ".length()));
		assertEquals(GPApiStandIn.last.getLoginUin(), login.getString("game_uin"));
		assertEquals(GPApiStandIn.last.getLoginToken(), login.getString("token"));
	}

	@Test
	public void failedLoginReportsFiveAndLogsInAgain() {
		// One failure is set, so results are expected as init at 0, the code 5 failure at 1 and
		// the retried login at 2.
		GPApiStandIn.last.loginFailures = 1;
		game.user.login();
		assertTrue(game.results.get(1).startsWith("5 "));
		assertTrue(game.results.get(2).startsWith("login {\"game_uin\""));
	}

	@Test
	public void logoutLogsOutOfTheSdkAndReachesTheGame() {
		game.user.login();
		game.user.logout();
		// GPApiStandIn.logout clears the token, so a null token shows the channel called it.
		assertNull(GPApiStandIn.last.getLoginToken());
		assertEquals("logout", lastResult());
	}

	@Test
	public void logoutInsideTheSdkReachesTheGame() {
		// Acts as the SDK's own logout through the observer the channel registered at startup.
		GPApiStandIn.last.raiseLogout();
		assertEquals("logout", lastResult());
	}

	@Test
	public void switchLoginLogsOut() {
		game.user.switchLogin();
		assertEquals("logout", lastResult());
	}

	@Test
	public void confirmedExitReportsAndEndsTheApp() {
		game.user.exit();
		// Exit code 1 from GPApiStandIn counts as confirmed; the expected report is code 36 with
		// an empty message.
		assertEquals("36 ", lastResult());
		assertTrue(game.isFinishing());
		// Robolectric only records the kill, so the test keeps running.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void cancelledExitKeepsTheGameRunning() {
		// Code 0 is a cancelled exit: only the init report is heard and the activity keeps
		// running.
		GPApiStandIn.last.exitResultCode = 0;
		game.user.exit();
		assertEquals(1, game.results.size());
		assertFalse(game.isFinishing());
	}

	@Test
	public void afterDestroyCallsReturnEarlyUntilCreate() {
		// After destroy, every call is expected to return without a report, pay included, so only
		// the init result remains.
		controller.destroy();
		game.user.login();
		game.user.logout();
		game.user.exit();
		game.user.submitExtraData(new UserExtraData());
		game.user.realNameRegister();
		game.user.queryAntiAddiction();
		game.pay.pay(new PayParams());
		assertEquals(1, game.results.size());
		// Builds and resumes a new game, whose login is expected to work again.
		startGame();
		game.user.login();
		assertTrue(lastResult().startsWith("login "));
	}

	@Test
	public void submitExtraDataUploadsTheRole() {
		UserExtraData role = new UserExtraData();
		role.setRoleID("r1");
		role.setRoleName("Hero");
		role.setRoleLevel("12");
		role.setServerID(7);
		role.setServerName("S7");
		// Pairs each game data type with the player-info type the SDK should receive, e.g. 3
		// becomes 100 and 5 becomes 103.
		int[][] types = {{2, 102}, {3, 100}, {4, 101}, {5, 103}};
		for (int[] type : types) {
			role.setDataType(type[0]);
			game.user.submitExtraData(role);
			assertEquals(type[1], GPApiStandIn.last.lastPlayerInfo.mType);
		}
		GPSDKPlayerInfo info = GPApiStandIn.last.lastPlayerInfo;
		assertEquals("12", info.mGameLevel);
		assertEquals("r1", info.mPlayerId);
		assertEquals("Hero", info.mPlayerNickName);
		assertEquals("7", info.mServerId);
		assertEquals("S7", info.mServerName);
		// Uploads report nothing to the game, so only the init result remains.
		assertEquals(1, game.results.size());
	}

	@Test
	public void submitNullExtraDataUploadsNothing() {
		// A null role is expected to stop before uploadPlayerInfo.
		game.user.submitExtraData(null);
		assertNull(GPApiStandIn.last.lastPlayerInfo);
	}

	@Test
	public void realNameRegisterReportsTheCertifiedAge() {
		game.user.realNameRegister();
		// openCertWindow marks the player certified, and the query that follows returns certAge
		// 20, reported as adult 1. After certAge is set to 15, the same query is reported as adult
		// 0.
		assertEquals("39 {\"adult\":1,\"age\":20}", lastResult());
		GPApiStandIn.last.certAge = 15;
		game.user.queryAntiAddiction();
		assertEquals("39 {\"adult\":0,\"age\":15}", lastResult());
	}

	@Test
	public void queryBeforeCertificationReportsNothing() {
		// Before certification the query returns mHasCertified false, and nothing is expected to
		// be reported.
		game.user.queryAntiAddiction();
		assertEquals(1, game.results.size());
	}

	@Test
	public void failedQueryOpensTheCertWindowAgain() {
		GPApiStandIn.last.queryFailures = 1;
		// After one failed query the channel is expected to open the cert window, which certifies,
		// and then report age 20.
		game.user.queryAntiAddiction();
		assertEquals("39 {\"adult\":1,\"age\":20}", lastResult());
	}

	@Test
	public void supportsTheListedMethodsOnly() {
		assertTrue(game.user.isSupportMethod("realNameRegister"));
		assertFalse(game.user.isSupportMethod("pay"));
	}
}
