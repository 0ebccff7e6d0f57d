/*
 * Gives each test a fresh example game, resumed before the test and destroyed after it. The YFYSDK
 * instance lives across tests, so each new game replaces its listener.
 */
package com.selvabex.sdk;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the example game for each test, and ends it after.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	protected ActivityController<ExampleGame.Game> controller;
	protected ExampleGame.Game game;

	@Before
	public void startGame() {
		controller = Robolectric.buildActivity(ExampleGame.Game.class).setup();
		game = controller.get();
	}

	@After
	public void stopGame() {
		// Skips a second destroy when a test has already ended the game.
		if (!game.isDestroyed()) {
			controller.destroy();
		}
	}

	/**
	 * Throws when nothing was heard, since the index would be -1.
	 */
	protected String lastResult() {
		return game.results.get(game.results.size() - 1);
	}
}
