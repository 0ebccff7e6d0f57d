package com.selvabex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GuopanUserTest {
	private ActivityController<ExampleGame.Game> controller;
	private ExampleGame.Game game;

	@Before
	public void startGame() {
		controller = Robolectric.buildActivity(ExampleGame.Game.class).setup();
		game = controller.get();
	}

	@After
	public void stopGame() {
		controller.destroy();
	}

	@Test
	public void initReportsInitialized() {
		assertEquals("53 初始化成功", game.results.get(0));
	}

	@Test
	public void initWithEmptyAppKeyReportsNothing() {
		SDKParams params = YFYSDK.getInstance().getSDKParams();
		String appKey = params.getString("key_guopan_appkey_key");
		params.setProperty("key_guopan_appkey_key", "");
		try {
			ExampleGame.Game other = Robolectric.buildActivity(ExampleGame.Game.class).setup().get();
			assertFalse(other.results.contains("53 初始化成功"));
		} finally {
			params.setProperty("key_guopan_appkey_key", appKey);
		}
	}
}
