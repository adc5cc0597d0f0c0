/*
 * Completes the slow purchase after ShopItem5Sprite's animation. It resets the tile and, when slow
 * is inactive and at least 100 coins remain, enables slow, deducts 100, updates coinsText and
 * attaches badge5.
 */
package com.pelvadex.eggcatcher.free;

import com.pelvadex.eggcatcher.core.GameParameters;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.AnimatedSprite.IAnimationListener;

final class ShopItem5Listener implements IAnimationListener {
	final ShopItem5Sprite sprite;

	ShopItem5Listener(final ShopItem5Sprite shopItem5Sprite) {
		this.sprite = shopItem5Sprite;
	}

	@Override
	public final void onAnimationEnd(final AnimatedSprite sprite) {
		this.sprite.setCurrentTileIndex(0);
		// An exact balance is enough: 100 coins buys and leaves 0.
		if (!GameParameters.isSlowActive()
				&& 100 <= GameParameters.getCoins()) {
			GameParameters.enableSlow();
			GameParameters.setCoins(GameParameters.getCoins()
					- 100);
			this.sprite.activity.coinsText.setText(GameParameters
					.getCoins() + "");
			this.sprite.activity.scene.attachChild(this.sprite.activity.badge5);
		}
	}
}
