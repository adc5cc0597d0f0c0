/*
 * Finishes the item 3 purchase once ShopItem3Sprite's animation ends. It enables the second basket
 * through GameParameters, lowers the balance, refreshes ShopActivity2's coinsText and attaches
 * badge3.
 */
package com.pelvadex.eggcatcher.free;

import com.pelvadex.eggcatcher.core.GameParameters;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.AnimatedSprite.IAnimationListener;

final class ShopItem3Listener implements IAnimationListener {

	final ShopItem3Sprite sprite;

	ShopItem3Listener(final ShopItem3Sprite shopItem3Sprite) {
		this.sprite = shopItem3Sprite;
	}

	@Override
	public final void onAnimationEnd(final AnimatedSprite sprite) {
		// The tile goes back to 0 whether or not the purchase happens.
		this.sprite.setCurrentTileIndex(0);
		// Costs 200: 250 leaves 50 and attaches badge3. Skipped when the second basket is
		// already active or the balance is below 200.
		if (!GameParameters.isSecondBasketActive()
				&& 200 <= GameParameters
						.getCoins()) {
			GameParameters.enableSecondBasket();
			GameParameters.setCoins(GameParameters.getCoins()
					- 200);
			this.sprite.activity.coinsText.setText(GameParameters
					.getCoins() + "");
			this.sprite.activity.scene.attachChild(this.sprite.activity.badge3);
		}
	}
}
