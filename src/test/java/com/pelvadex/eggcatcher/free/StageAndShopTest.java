/*
 * Checks the stage screen and the shop against the static GameParameters state. Each test sets the
 * stage or the coins first, launches the activity, taps at scene coordinates and waits before
 * asserting. The stage screen must start MainActivity between 2900 and 3000 ms, and never once it
 * has been left with back. In the shop, an item takes its price only once, its badge is attached
 * when it is bought, and nothing is bought when coins fall short.
 */
package com.pelvadex.eggcatcher.free;

import static org.junit.Assert.*;

import com.google.ads.AdView;
import com.pelvadex.eggcatcher.core.GameParameters;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.junit.Test;

public class StageAndShopTest extends GameTestBase {

	@Test
	public void stageScreenShowsStageAndTargetThenOpensTheGame() {
		// Moving on one stage makes the first Text read "2"; the test expects 30 as the target
		// shown for that stage.
		GameParameters.advanceStage();
		StageActivity2 stage = launch(StageActivity2.class);
		Scene scene = stage.getEngine().getScene();
		assertEquals("2", children(scene, Text.class).get(0).getText());
		assertEquals("30", children(scene, ChangeableText.class).get(0).getText());
		// The banner is expected at index 1, so the container holds another view ahead of it.
		assertTrue(stage.adContainer.getChildAt(1) instanceof AdView);
		// The two waits bracket the start: nothing has started at 2900 ms, and MainActivity has
		// started by 3000.
		idle(2900);
		assertNull(nextStarted());
		idle(100);
		assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(stage.isFinishing());
		// A second screen, left with back and destroyed, must not start anything even after a full
		// 3000 ms.
		StageActivity2 left = launch(StageActivity2.class);
		pressBack(left);
		controller(left).pause().stop().destroy();
		idle(3000);
		assertNull(nextStarted());
	}

	@Test
	public void shopShowsItsButtonsCoinsAndBanner() {
		GameParameters.setCoins(120);
		ShopActivity2 shop = launch(ShopActivity2.class);
		assertEquals(6, children(shop.scene, AnimatedSprite.class).size());
		// These tops pin the layout: the taps at 715 and 815 in the other tests fall 40 below
		// them.
		assertEquals(675, shop.buttonFive.getY(), 0);
		assertEquals(775, shop.okButton.getY(), 0);
		assertEquals("120", shop.coinsText.getText());
		assertTrue(shop.adContainer.getChildAt(1) instanceof AdView);
	}

	@Test
	public void buyingTakesCoinsOnceAndShowsTheBadge() {
		GameParameters.setCoins(250);
		ShopActivity2 shop = launch(ShopActivity2.class);
		// y 270 is the magnet: 250 coins drop to 200, so it costs 50.
		tap(shop, 455, 270);
		idle(300);
		assertTrue(GameParameters.isMagnetActive());
		assertEquals("200", shop.coinsText.getText());
		assertSame(shop.scene, shop.badge1.getParent());
		// A second tap leaves 200, so an item is paid for only once.
		tap(shop, 455, 270);
		idle(300);
		assertEquals(200, GameParameters.getCoins());
		// The second basket takes the remaining 200, leaving 0.
		tap(shop, 455, 500);
		idle(300);
		assertTrue(GameParameters.isSecondBasketActive());
		assertEquals("0", shop.coinsText.getText());
		// With 0 coins the shield is not bought, and badge4 stays off the scene.
		tap(shop, 455, 615);
		idle(300);
		assertFalse(GameParameters.isShieldActive());
		assertNull(shop.badge4.getParent());
	}

	@Test
	public void fastFallSetsBothStripsAndAnExactBalanceBuys() {
		GameParameters.setCoins(250);
		ShopActivity2 shop = launch(ShopActivity2.class);
		// Fast fall also turns the power-up flag on.
		tap(shop, 455, 390);
		idle(300);
		assertTrue(GameParameters.isFastFallActive() && GameParameters.isPowerUpActive());
		// The shield takes exactly what fast fall left, so a balance equal to the price is enough.
		tap(shop, 455, 615);
		idle(300);
		assertTrue(GameParameters.isShieldActive());
		assertEquals(0, GameParameters.getCoins());
		tap(shop, 455, 715);
		idle(300);
		assertFalse(GameParameters.isSlowActive());
		assertNull(shop.badge5.getParent());
	}

	@Test
	public void okOpensTheNextStage() {
		ShopActivity2 shop = launch(ShopActivity2.class);
		tap(shop, 455, 815);
		idle(300);
		assertEquals(StageActivity2.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(shop.isFinishing());
	}
}
