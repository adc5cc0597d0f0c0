/*
 * Tests the game's rules: the static state kept in GameParameters, SettingsHelper and
 * TextureRegions, and the timing, fall speed, egg odds and basket movement seen through a launched
 * MainActivity. GameParameters is static, so each test shapes it before launch and GameTestBase
 * resets it before the next test. Spawn timing is measured on the wall clock, because the egg
 * Timer runs on its own thread. Falls and taps are driven by idling the main looper, which moves
 * the engine's clock.
 */
package com.pelvadex.eggcatcher.free;

import static org.junit.Assert.*;

import android.content.Context;

import com.pelvadex.eggcatcher.core.GameParameters;
import com.pelvadex.eggcatcher.core.TextureRegions;
import com.pelvadex.eggcatcher.sprites.Basket;
import com.pelvadex.eggcatcher.sprites.BonusEgg;
import com.pelvadex.eggcatcher.sprites.Egg;

import java.util.List;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class GameRulesTest extends GameTestBase {

	@Test
	public void stagesGrowTheTargetAndKeepCoinsScoresAndMute() {
		GameParameters.setCoins(40);
		GameParameters.setBestScore(9);
		GameParameters.setSoundMuted(true);
		GameParameters.enableShield();
		GameParameters.setMaxMisses(1);
		GameParameters.setCounter(20);
		// Stage 1 has target 20 and each advance adds 10, so stage 2 has 30 and stage 3 has 40.
		GameParameters.advanceStage();
		assertEquals(30, GameParameters.getTargetScore());
		GameParameters.advanceStage();
		assertEquals(3, GameParameters.getStage());
		assertEquals(40, GameParameters.getTargetScore());
		// advanceStage puts misses back to 5, zeroes the counter and drops the shield. Coins, best
		// score and mute carry over.
		assertEquals(5, GameParameters.getMaxMisses());
		assertEquals(0, GameParameters.getCounter());
		assertFalse(GameParameters.isShieldActive());
		assertEquals(40, GameParameters.getCoins());
		assertEquals(9, GameParameters.getBestScore());
		assertTrue(GameParameters.isSoundMuted());
		// initializeParameters, unlike advanceStage, clears everything back to stage 1, coins and
		// mute included.
		GameParameters.initializeParameters();
		assertEquals(1, GameParameters.getStage());
		assertEquals(20, GameParameters.getTargetScore());
		assertEquals(0, GameParameters.getCoins());
		assertFalse(GameParameters.isSoundMuted());
	}

	@Test
	public void gameCountIsCappedAndTheMuteFlagInverted() {
		Context app = RuntimeEnvironment.getApplication();
		// 1500 is written directly, above the cap, to test how reads are capped.
		app.getSharedPreferences("game_sett_new", Context.MODE_PRIVATE).edit().putInt("game_count", 1500).commit();
		assertEquals(1000, SettingsHelper.getGameCount(app));
		// incrementGameCount works from the capped value: 1500 reads as 1000, so 1001 is written
		// back over the larger stored number.
		SettingsHelper.incrementGameCount(app);
		assertEquals(1001, app.getSharedPreferences("game_sett_new", Context.MODE_PRIVATE).getInt("game_count", 0));
		HomeActivity home = launch(HomeActivity.class);
		// SOUND_MUTE is a mute flag, so isSoundEnabled returns its inverse. With no key stored,
		// sound counts as on.
		assertTrue(SettingsHelper.isSoundEnabled(home));
		home.preferences.edit().putBoolean("SOUND_MUTE", true).commit();
		assertFalse(SettingsHelper.isSoundEnabled(home));
	}

	@Test
	public void textureRegionsAnswerNullForAMissingKeyAndReplaceByKey() {
		TextureRegion first = new TextureRegion(0, 0, 1, 1), second = new TextureRegion(0, 0, 2, 2);
		assertNull(TextureRegions.getTextureRegion(90));
		TextureRegions.addTextureRegion(90, first);
		// Keys are plain ints. A second add under key 90 replaces the first region, and an unknown
		// key gives null rather than an error.
		TextureRegions.addTextureRegion(90, second);
		assertSame(second, TextureRegions.getTextureRegion(90));
		assertNull(TextureRegions.getTextureRegion(91));
	}

	@Test
	public void lateStagesSpawnEvery300Milliseconds() {
		// Ten advances take the game from stage 1 to stage 11.
		for (int stage = 1; stage < 11; stage++) {
			GameParameters.advanceStage();
		}
		MainActivity game = launch(MainActivity.class);
		// 3.5 s of real time is enough for the Timer to lay the first egg and no more.
		sleep(3500);
		assertEquals(1, GameParameters.getCounter());
		// The egg is marked landed every 20 ms so that no spawn waits on a falling egg. At one egg
		// per 300 ms, 1.5 s brings at least three more, taking the count from 1 to 4 or more.
		long end = System.currentTimeMillis() + 1500;
		while (System.currentTimeMillis() < end) {
			Egg.markLanded();
			sleep(20);
		}
		assertTrue(GameParameters.getCounter() >= 4);
		idle(20);
		// idle(20) lets the engine run the attaches the Timer thread posted. After that, every
		// counted egg is an Egg child of the game scene.
		assertEquals(GameParameters.getCounter(), children(game.gameScene, Egg.class).size());
	}

	/** Pixels a second the newest egg falls, timed over 320 ms of the engine's clock. */
	private static float fallSpeed(MainActivity game) {
		// A short idle first, so the newly spawned egg is attached and moving before the timing
		// starts.
		idle(32);
		List<Egg> eggs = children(game.gameScene, Egg.class);
		// The last Egg child is the newest egg.
		Egg egg = eggs.get(eggs.size() - 1);
		float y = egg.getY();
		idle(320);
		// Distance over 0.32 s gives pixels per second; for example, a 96 px drop reads as 300.
		return (egg.getY() - y) / 0.32f;
	}

	/**
	 * Maps the region of the last egg spawned to its base speed in px/s: egg1 200, egg2 250, egg3
	 * 300, anything else 350. Dividing by 50 and subtracting 3 turns these into slots 1 to 4 for
	 * eggTypeCounts.
	 */
	private static int baseSpeed(MainActivity game) {
		return game.eggRegion == game.egg1Region ? 200 : game.eggRegion == game.egg2Region ? 250
				: game.eggRegion == game.egg3Region ? 300 : 350;
	}

	@Test
	public void eggsFallFasterByStageUpToEightAndSlowerWithSlow() {
		// Three advances reach stage 4, where the speed is base plus 4/8 of base. For egg1 that is
		// 200 + 4 * 200 / 8 = 300.
		for (int stage = 1; stage < 4; stage++) {
			GameParameters.advanceStage();
		}
		MainActivity game = launch(MainActivity.class);
		// Running the task by hand spawns one egg at once instead of waiting for the Timer.
		new EggSpawnTask(game).run();
		int base = baseSpeed(game);
		assertEquals(base + 4 * base / 8, fallSpeed(game), 0.5f);
		// Destroyed before the second launch; closeActivities skips it later because it is already
		// destroyed.
		controller(game).pause().stop().destroy();

		// Eight more advances reach stage 12, past the stage-8 limit, where the speed is twice the
		// base. enableSlow then takes off 20%: for egg2, 2 * 250 * 0.8 = 400.
		for (int stage = 4; stage < 12; stage++) {
			GameParameters.advanceStage();
		}
		GameParameters.enableSlow();
		game = launch(MainActivity.class);
		// The previous game may have left an egg falling, so the flag is set again before the
		// hand-run spawn.
		Egg.markLanded();
		new EggSpawnTask(game).run();
		assertEquals(2 * baseSpeed(game) * 0.8f, fallSpeed(game), 0.5f);
	}

	private static int[] eggTypeCounts(MainActivity game) {
		// Five slots, so the slot number from baseSpeed indexes directly; slot 0 stays 0.
		int[] counts = new int[5];
		EggSpawnTask task = new EggSpawnTask(game);
		for (int i = 0; i < 300; i++) {
			// Each round marks the last egg landed and zeroes the counter, so every run spawns and
			// 300 spawns never reach the stage target.
			Egg.markLanded();
			GameParameters.setCounter(0);
			task.run();
			counts[baseSpeed(game) / 50 - 3]++;
		}
		return counts;
	}

	@Test
	public void theShieldSwapsTheOddsOfBrownAndGoldenEggs() {
		GameParameters.advanceStage();
		int[] plain = eggTypeCounts(launch(MainActivity.class));
		// Without the shield, egg3 spawns (slot 3) outnumber the golden egg4 spawns (slot 4); with
		// the shield the order flips. 300 samples keep the comparison from resting on a few draws.
		assertTrue(plain[3] > plain[4]);
		GameParameters.enableShield();
		int[] shielded = eggTypeCounts(launch(MainActivity.class));
		assertTrue(shielded[4] > shielded[3]);
	}

	@Test
	public void basketsStopAtTheEdges() {
		GameParameters.advanceStage();
		MainActivity game = launch(MainActivity.class);
		// A tap left of the basket moves it one column left; in the first column, x 15, it stays.
		// Columns are 150 apart, so x runs 15, 165, 315, 465.
		tap(game, 5, 600);
		assertEquals(15, game.getBasketSprite().getX(), 0);
		// Three right taps reach 465; the fourth is refused at the last column.
		for (int i = 0; i < 4; i++) {
			tap(game, 595, 600);
		}
		assertEquals(465, game.getBasketSprite().getX(), 0);
		// A tap at 300 is left of the basket at 465, so the basket moves one column, to 315,
		// rather than jumping to the tap.
		tap(game, 300, 600);
		assertEquals(315, game.getBasketSprite().getX(), 0);
	}

	@Test
	public void twoBasketsMoveTogetherAndStopAtTheRightEdge() {
		GameParameters.advanceStage();
		GameParameters.enableSecondBasket();
		MainActivity game = launch(MainActivity.class);
		tap(game, 5, 600);
		assertEquals(15, game.getBasketSprite().getX(), 0);
		// The second basket sits one column to the right, so the pair stops when it reaches 465.
		// The first basket stops at 315 after two taps, and the third tap is refused.
		for (int i = 0; i < 3; i++) {
			tap(game, 595, 600);
		}
		assertEquals(315, game.getBasketSprite().getX(), 0);
		assertEquals(465, game.getSecondBasketSprite().getX(), 0);
		// A tap at 100 moves both baskets one column left, keeping them 150 apart.
		tap(game, 100, 600);
		assertEquals(165, game.getBasketSprite().getX(), 0);
		assertEquals(315, game.getSecondBasketSprite().getX(), 0);
	}

	private static void tapNewBonus(MainActivity game) {
		// A bonus egg built directly near the first column and tapped at once; isRemoved confirms
		// the tap was taken.
		BonusEgg bonus = new BonusEgg(45, 700, TextureRegions.getTextureRegion(10), game.gameScene, game.updateHandler);
		game.gameScene.attachChild(bonus);
		tap(game, 75, 730);
		assertTrue(bonus.isRemoved());
	}

	@Test
	public void aBonusHeartIsGainedOnlyBelowFive() {
		GameParameters.advanceStage();
		MainActivity game = launch(MainActivity.class);
		// With five hearts, forty bonuses in a row never add a sixth heart or raise max misses,
		// whatever each one pays.
		for (int i = 0; i < 40; i++) {
			tapNewBonus(game);
			assertEquals(5, game.lifeSprites.size());
			assertEquals(5, GameParameters.getMaxMisses());
		}
		// Removes one heart by hand and sets max misses to 4 to match.
		game.lifeSprites.remove(4);
		GameParameters.setMaxMisses(4);
		// Taps bonuses until a heart comes back. A bonus pays a heart only sometimes, so up to 80
		// tries are allowed.
		for (int i = 0; i < 80 && game.lifeSprites.size() < 5; i++) {
			tapNewBonus(game);
		}
		assertEquals(5, GameParameters.getMaxMisses());
		// Half the 82 px heart plus 7 left of the heart at 241.
		assertEquals(193, ((Basket) game.lifeSprites.get(4)).getX(), 0);
	}
}
