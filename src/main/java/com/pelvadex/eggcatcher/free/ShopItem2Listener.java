/*
 * Completes item 2 after its press animation ends. If fast fall is off and at least 100 coins are
 * held, it turns on fast fall and the power-up flag, deducts 100, attaches badge2 and updates
 * coinsText.
 */
package com.pelvadex.eggcatcher.free;

import com.pelvadex.eggcatcher.core.GameParameters;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.AnimatedSprite.IAnimationListener;

final class ShopItem2Listener implements IAnimationListener {
	final ShopItem2Sprite sprite;

	ShopItem2Listener(final ShopItem2Sprite shopItem2Sprite) {
		this.sprite = shopItem2Sprite;
	}

	@Override
	public final void onAnimationEnd(final AnimatedSprite sprite) {
		this.sprite.setCurrentTileIndex(0);
		// For example, 130 coins leaves 30 on display. With 99 coins or fast fall already active,
		// nothing changes except the reset tile.
		if (!GameParameters.isFastFallActive()
				&& 100 <= GameParameters
						.getCoins()) {
			GameParameters.setFastFallActive(true);
			GameParameters.setPowerUpActive(true);
			GameParameters.setCoins(GameParameters.getCoins()
					- 100);
			this.sprite.activity.scene.attachChild(this.sprite.activity.badge2);
			this.sprite.activity.coinsText.setText(GameParameters
					.getCoins() + "");
		}
	}
}
