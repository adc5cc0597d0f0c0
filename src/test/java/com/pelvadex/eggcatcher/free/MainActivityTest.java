/*
 * Gameplay tests for MainActivity, played through taps, the back key, hand-laid eggs and idle
 * time. Eggs are built the way EggSpawnTask builds them and attached to the game scene, so a test
 * chooses their type and column. Idling the looper then lets them fall and be caught or break.
 * Scores and counters are read from the ChangeableText labels at fixed positions. Tests start at
 * stage 2, except the one that checks the first stage's tips.
 */
package com.pelvadex.eggcatcher.free;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.pelvadex.eggcatcher.core.GameParameters;
import com.pelvadex.eggcatcher.sprites.Basket;
import com.pelvadex.eggcatcher.sprites.BonusEgg;
import com.pelvadex.eggcatcher.sprites.BonusSplashSprite;
import com.pelvadex.eggcatcher.sprites.Egg;
import com.pelvadex.eggcatcher.sprites.EggSplashSprite;
import com.pelvadex.eggcatcher.sprites.FadingEggSprite;
import com.pelvadex.eggcatcher.sprites.SpinningEggSprite;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class MainActivityTest extends GameTestBase {

	/**
	 * Default preferences, where BEST_SCORE and SOUND_MUTE are kept.
	 */
	private static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	/** From stage 2 on, eggs spawn from the start, with no tips. */
	private MainActivity startStageTwo() {
		GameParameters.advanceStage();
		return launch(MainActivity.class);
	}

	/** An egg of a type laid over a column, built as EggSpawnTask builds it. */
	private static Egg layEgg(MainActivity game, int column, int type) {
		// Types 1 to 4 pick egg1Region to egg4Region. Any other type indexes outside the array and
		// throws ArrayIndexOutOfBoundsException.
		TextureRegion region = new TextureRegion[] {game.egg1Region, game.egg2Region, game.egg3Region, game.egg4Region}[type - 1];
		// Each x is the column minus half a width, which centres the egg, its break tiles and its
		// money sprite on the column.
		Egg egg = new Egg(game, column - game.egg1Region.getWidth() / 2, region, game.gameScene, game.updateHandler, type, 300,
				column - game.eggBreakTiles.getTileWidth() / 2, column - game.moneyRegion.getWidth() / 2);
		game.gameScene.attachChild(egg);
		return egg;
	}

	/**
	 * Finds the text whose top-left corner is exactly at x,y, or null if none matches. Positions
	 * are compared as exact floats.
	 */
	private static String text(MainActivity game, float x, float y) {
		for (ChangeableText text : children(game.gameScene, ChangeableText.class)) {
			if (text.getX() == x && text.getY() == y) {
				return text.getText();
			}
		}
		return null;
	}

	private static String score(MainActivity game) {
		// The score label is at 105,15. The best score is at 105,55, the coins at 500,55 and the
		// egg counter at 340,24.
		return text(game, 105, 15);
	}

	private static void tapCentre(MainActivity game, Sprite sprite) {
		// Taps the middle of the sprite's bounds, in scene coordinates.
		tap(game, sprite.getX() + sprite.getWidth() / 2, sprite.getY() + sprite.getHeight() / 2);
	}

	@Test
	public void gameScreenLoadsAfterTheMenu() {
		// A best score of 42 and mute are stored before launch, to check that the game reads both.
		prefs().edit().putInt("BEST_SCORE", 42).putBoolean("SOUND_MUTE", true).commit();
		launch(HomeActivity.class);
		MainActivity game = launch(MainActivity.class);
		// The first child is the 600-wide background, the full width of the scene.
		assertEquals(600, ((Sprite) game.gameScene.getChild(0)).getWidth(), 0);
		idle(100);
		AnimatedSprite[] hens = {game.henOne, game.henTwo, game.henThree, game.henFour};
		for (int i = 0; i < 4; i++) {
			assertTrue(hens[i].isAnimationRunning());
			// Hen i starts on tile 1 + 3i: tiles 1, 4, 7 and 10.
			assertEquals(1 + 3 * i, hens[i].getCurrentTileIndex());
		}
		// The basket starts in the first column, at 15,750.
		assertEquals(15, game.getBasketSprite().getX(), 0);
		assertEquals(750, game.getBasketSprite().getY(), 0);
		assertEquals("0", score(game));
		assertEquals("42", text(game, 105, 55));
		assertEquals("0", text(game, 500, 55));
		assertEquals("0", text(game, 340, 24));
		// Only the hearts are Basket children: five, one per allowed miss, with the fifth at x
		// 193.
		assertEquals(5, children(game.gameScene, Basket.class).size());
		assertEquals(193, ((Basket) game.lifeSprites.get(4)).getX(), 0);
		assertTrue(GameParameters.isSoundMuted());
	}

	@Test
	public void firstStageShowsTwoTipsThenPlays() {
		MainActivity game = launch(MainActivity.class);
		// At stage 1, spawning waits until the tips are dismissed.
		assertFalse(game.spawnEnabled);
		// The tips scene appears after a real-time delay, hence the sleep; idle then runs what was
		// posted.
		sleep(2500);
		idle(0);
		assertSame(game.tipsOneScene, game.gameScene.getChildScene());
		// Any tap advances the tips: from the first tip to the second, then from the second into
		// play.
		tap(game, 300, 500);
		assertSame(game.tipsTwoScene, game.gameScene.getChildScene());
		tap(game, 300, 500);
		assertFalse(game.gameScene.hasChildScene());
		assertTrue(game.spawnEnabled);
	}

	@Test
	public void aHenLaysAnEggAndTheCountShows() {
		MainActivity game = startStageTwo();
		// 3.4 s of real time covers the delay before the first spawn.
		sleep(3400);
		idle(20);
		Egg egg = children(game.gameScene, Egg.class).get(0);
		assertEquals(1, GameParameters.getCounter());
		assertEquals("1", text(game, 340, 24));
		assertEquals("0", score(game));
		// Works back from the egg's x to its hen. Egg x plus 30 is the column, so (x + 30 - 75) /
		// 150 is the hen index: an egg at 195 gives 1, the second hen.
		AnimatedSprite hen = new AnimatedSprite[] {game.henOne, game.henTwo, game.henThree, game.henFour}[(int) (egg.getX() + 30 - 75) / 150];
		// The hen over the egg's column shows tile 11 right after laying.
		assertEquals(11, hen.getCurrentTileIndex());
		idle(600);
		// After 600 ms the egg is below 270 and the hen is animating again.
		assertTrue(egg.getY() > 270);
		assertTrue(hen.isAnimationRunning());
	}

	@Test
	public void tapsMoveTheBasketOneColumn() {
		MainActivity game = startStageTwo();
		// A tap right of the basket moves it one column right, from 15 to 165.
		tap(game, 300, 600);
		assertEquals(165, game.getBasketSprite().getX(), 0);
		// A tap inside the basket's own column leaves the basket where it is.
		tap(game, 225, 780);
		assertEquals(165, game.getBasketSprite().getX(), 0);
		tap(game, 100, 600);
		assertEquals(15, game.getBasketSprite().getX(), 0);
	}

	@Test
	public void caughtEggsScoreByTypeAndAGoldenOneLeavesABonus() {
		MainActivity game = startStageTwo();
		// A golden type-4 egg over the basket in the first column.
		Egg golden = layEgg(game, 75, 4);
		idle(2000);
		assertNull(golden.getParent());
		assertTrue(Egg.isLanded());
		// The golden egg is worth 5, and the best score follows the score.
		assertEquals("5", score(game));
		assertEquals("5", text(game, 105, 55));
		assertEquals(1, children(game.gameScene, EggSplashSprite.class).size());
		// Catching the golden egg leaves one splash and one bonus egg.
		assertEquals(1, children(game.gameScene, BonusEgg.class).size());
		layEgg(game, 75, 3);
		idle(2000);
		// The type-3 egg adds 2: 5 + 2 = 7.
		assertEquals(7, GameParameters.getScore());
		assertEquals(7, GameParameters.getBestScore());
		idle(500);
		// Splashes do not build up: after both catches and another half second, only one remains.
		assertEquals(1, children(game.gameScene, EggSplashSprite.class).size());
	}

	@Test
	public void aTappedBonusPaysOnceAndAnUntappedOneLeaves() {
		MainActivity game = startStageTwo();
		// A type-2 egg in the last column misses the basket and costs a heart, 5 to 4. The golden
		// egg leaves the bonus.
		layEgg(game, 525, 2);
		layEgg(game, 75, 4);
		idle(2500);
		assertEquals(4, game.lifeSprites.size());
		BonusEgg bonus = children(game.gameScene, BonusEgg.class).get(0);
		tapCentre(game, bonus);
		assertTrue(bonus.isRemoved());
		int coins = GameParameters.getCoins();
		// A bonus pays a heart when it pays no coins; otherwise it pays 1, 5, 10 or 20 coins.
		assertTrue(coins == 0 ? game.lifeSprites.size() == 5 : java.util.Arrays.asList(1, 5, 10, 20).contains(coins));
		assertEquals(String.valueOf(coins), text(game, 500, 55));
		assertEquals(1, children(game.gameScene, BonusSplashSprite.class).size());
		int hearts = game.lifeSprites.size();
		// A second tap on the same spot pays nothing, because a removed bonus is ignored.
		tap(game, bonus.getX() + 30, bonus.getY() + 30);
		assertEquals(coins, GameParameters.getCoins());
		assertEquals(hearts, game.lifeSprites.size());
		idle(100);
		// The tapped bonus leaves the scene shortly after the tap.
		assertNull(bonus.getParent());

		layEgg(game, 75, 4);
		idle(2000);
		BonusEgg left = children(game.gameScene, BonusEgg.class).get(0);
		// Left alone for 12.6 s, the bonus removes itself, and no BonusSplashSprite is left
		// behind.
		idle(12600);
		assertNull(left.getParent());
		assertTrue(left.isRemoved());
		assertTrue(children(game.gameScene, BonusSplashSprite.class).isEmpty());
	}

	@Test
	public void missedEggsCostHeartsAndTheLastEndsTheGame() {
		MainActivity game = startStageTwo();
		layEgg(game, 525, 2);
		idle(2500);
		// Each miss takes one from max misses and one heart sprite.
		assertEquals(4, GameParameters.getMaxMisses());
		assertEquals(4, children(game.gameScene, Basket.class).size());
		FadingEggSprite broken = children(game.gameScene, FadingEggSprite.class).get(0);
		// The broken egg is a five-tile break animation, one break tile wide.
		assertEquals(5, broken.getTextureRegion().getTileCount());
		assertEquals(game.eggBreakTiles.getTileWidth(), broken.getWidth(), 0);
		layEgg(game, 525, 1);
		idle(2500);
		// A missed type-1 egg takes all the remaining hearts at once: 4 to 0.
		assertEquals(0, GameParameters.getMaxMisses());
		assertEquals(0, children(game.gameScene, Basket.class).size());
		assertEquals(1, children(game.gameScene, FadingEggSprite.class).size());
		// The game over scene follows the last heart after a short delay.
		idle(500);
		assertSame(game.gameOverScene, game.gameScene.getChildScene());
	}

	@Test
	public void aTypeOneEggOnEachGrassStripEndsTheGameOnce() {
		// Each pass starts from fresh static state with a different mix of power-ups. Whatever
		// grass a type-1 egg meets in the column, the game ends once.
		for (int strip = 0; strip < 3; strip++) {
			// Called by hand because @Before runs only once per test method.
			resetGame();
			GameParameters.setFastFallActive(strip < 2);
			GameParameters.setPowerUpActive(strip < 2);
			GameParameters.setMagnetActive(strip == 2);
			if (strip == 2) {
				GameParameters.enableSlow();
			}
			MainActivity game = startStageTwo();
			if (strip == 1) {
				// A type-2 egg goes first and uses up one grass strip, so the type-1 egg meets the
				// next one.
				layEgg(game, 375, 2);
				idle(3000);
			}
			layEgg(game, 375, 1);
			idle(3000);
			assertSame(game.gameOverScene, game.gameScene.getChildScene());
			// Log entries build up across passes within the test, so pass n expects n entries.
			assertEquals(strip + 1, ShadowLog.getLogsForTag("OpenFeint").size());
		}
	}

	@Test
	public void boughtPowerUpsShowAndGrassStopsOneEggEach() {
		GameParameters.advanceStage();
		GameParameters.setFastFallActive(true);
		GameParameters.setPowerUpActive(true);
		GameParameters.enableSlow();
		GameParameters.enableSecondBasket();
		MainActivity game = launch(MainActivity.class);
		// Each bought item puts its sprite in the scene at launch.
		assertSame(game.gameScene, game.getYellowGrassSprite().getParent());
		assertSame(game.gameScene, game.getGreenGrassSprite().getParent());
		assertSame(game.gameScene, game.getGreenGrassCopySprite().getParent());
		assertSame(game.gameScene, game.getSecondBasketSprite().getParent());
		layEgg(game, 375, 2);
		idle(3000);
		// The first egg into column 375 is stopped by the green grass, which leaves along with
		// fast fall.
		assertNull(game.getGreenGrassSprite().getParent());
		assertFalse(GameParameters.isFastFallActive());
		layEgg(game, 375, 2);
		idle(3000);
		// The second egg is stopped by the green copy, which ends the power-up.
		assertNull(game.getGreenGrassCopySprite().getParent());
		assertFalse(GameParameters.isPowerUpActive());
		// Neither stopped egg broke.
		assertTrue(children(game.gameScene, FadingEggSprite.class).isEmpty());
		layEgg(game, 375, 2);
		idle(3000);
		// With no green grass left, the third egg breaks.
		assertEquals(1, children(game.gameScene, FadingEggSprite.class).size());
	}

	@Test
	public void backPausesAndTheDialogResumesMutesAndRestarts() {
		MainActivity game = startStageTwo();
		pressBack(game);
		// Back shows the pause scene and halts spawning.
		assertSame(game.pauseScene, game.gameScene.getChildScene());
		assertFalse(game.spawnEnabled);
		// On the pause scene, 380,435 is resume, 150,435 is sound, 380,515 is restart and 380,595
		// is exit.
		tap(game, 380, 435);
		assertFalse(game.gameScene.hasChildScene());
		assertTrue(game.spawnEnabled);
		pressBack(game);
		tap(game, 150, 435);
		assertTrue(GameParameters.isSoundMuted());
		// Muting from the pause scene writes SOUND_MUTE right away.
		assertTrue(prefs().getBoolean("SOUND_MUTE", false));
		assertEquals(1, game.soundButton.getCurrentTileIndex());
		tap(game, 380, 515);
		// Restart finishes this activity and starts StageActivity2 at stage 1.
		assertTrue(game.isFinishing());
		assertEquals(StageActivity2.class.getName(), nextStarted().getComponent().getClassName());
		assertEquals(1, GameParameters.getStage());
	}

	@Test
	public void pauseExitLeavesTheGame() {
		MainActivity game = startStageTwo();
		pressBack(game);
		tap(game, 380, 595);
		assertTrue(game.isFinishing());
		// Exit starts no new screen.
		assertNull(nextStarted());
	}

	@Test
	public void gameOverSubmitsAnEqualBestScoreAndOffersRetry() {
		MainActivity game = startStageTwo();
		// Score 5 from a golden egg, then a missed type-1 egg ends the game.
		layEgg(game, 75, 4);
		idle(2000);
		layEgg(game, 525, 1);
		idle(3000);
		assertSame(game.gameOverScene, game.gameScene.getChildScene());
		// The best score rose to 5 during play, so at game over the score equals the best and is
		// submitted once.
		assertEquals("score 5 for leaderboard 1053597", ShadowLog.getLogsForTag("OpenFeint").get(0).msg);
		assertEquals(1, ShadowLog.getLogsForTag("OpenFeint").size());
		// The game over scene has its own sound button, at the same spot as the pause one.
		tap(game, 150, 435);
		assertEquals(1, game.gameOverSoundButton.getCurrentTileIndex());
		assertTrue(GameParameters.isSoundMuted());
		tap(game, 380, 435);
		assertTrue(game.isFinishing());
		assertEquals(StageActivity2.class.getName(), nextStarted().getComponent().getClassName());
		controller(game).pause().stop().destroy();
		// The stored best score is read after teardown.
		assertEquals(5, prefs().getInt("BEST_SCORE", 0));
	}

	@Test
	public void gameOverBelowTheBestScoreSubmitsNothingAndOffersRatingAndExit() {
		// With a best of 50, the final score of 0 is below it and nothing is submitted.
		prefs().edit().putInt("BEST_SCORE", 50).commit();
		MainActivity game = startStageTwo();
		layEgg(game, 525, 1);
		idle(3000);
		assertSame(game.gameOverScene, game.gameScene.getChildScene());
		assertTrue(ShadowLog.getLogsForTag("OpenFeint").isEmpty());
		// Here 380,515 is the rate button. It opens the store and closes the game over scene, so
		// play continues.
		tap(game, 380, 515);
		assertEquals("market://details?id=com.pelvadex.eggcatcher.free", nextStarted().getDataString());
		assertFalse(game.gameScene.hasChildScene());
		layEgg(game, 525, 2);
		idle(3000);
		assertSame(game.gameOverScene, game.gameScene.getChildScene());
		// 380,595 exits the game.
		tap(game, 380, 595);
		assertTrue(game.isFinishing());
		assertNull(nextStarted());
	}

	@Test
	public void reachingTheTargetEndsTheStageAndOpensTheShop() {
		MainActivity game = startStageTwo();
		// With the counter already at the target, the stage ends within 6.6 s. A spinning egg
		// appears, is gone about 1.6 s later, and then the shop opens.
		GameParameters.setCounter(GameParameters.getTargetScore());
		sleep(6600);
		idle(20);
		assertEquals(1, children(game.gameScene, SpinningEggSprite.class).size());
		idle(1600);
		assertTrue(children(game.gameScene, SpinningEggSprite.class).isEmpty());
		sleep(3300);
		assertTrue(game.isFinishing());
		// The stage advances before the shop opens: from 2 to 3.
		assertEquals(3, GameParameters.getStage());
		assertEquals(ShopActivity2.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void restartKeepsTheBestScoreForTheNextGame() {
		prefs().edit().putInt("BEST_SCORE", 4).commit();
		MainActivity game = startStageTwo();
		// A score of 5 beats the stored 4.
		layEgg(game, 75, 4);
		idle(2000);
		pressBack(game);
		tap(game, 380, 515);
		controller(game).pause().stop().destroy();
		assertEquals(5, prefs().getInt("BEST_SCORE", 0));
		// A fresh game shows the new best score of 5 at 105,55.
		assertEquals("5", text(launch(MainActivity.class), 105, 55));
	}

	@Test
	public void leavingSavesTheBestScoreAndMuteState() {
		MainActivity game = startStageTwo();
		layEgg(game, 75, 3);
		idle(2000);
		pressBack(game);
		tap(game, 150, 435);
		tap(game, 380, 595);
		controller(game).pause().stop().destroy();
		// The type-3 egg scored 2, above the unset best, so 2 is saved along with the mute flag
		// set from the pause scene.
		assertEquals(2, prefs().getInt("BEST_SCORE", 0));
		assertTrue(prefs().getBoolean("SOUND_MUTE", false));
	}
}
