/*
 * Completes the shield purchase when ShopItem4Sprite's animation ends. It resets the tile and, if
 * the shield is off and the balance reaches 150, enables it, deducts 150, shows the new balance
 * and attaches badge4.
 */
package com.pelvadex.eggcatcher.free;

import com.pelvadex.eggcatcher.core.GameParameters;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.AnimatedSprite.IAnimationListener;

final class ShopItem4Listener implements IAnimationListener {

	final ShopItem4Sprite sprite;

	ShopItem4Listener(final ShopItem4Sprite shopItem4Sprite) {
		this.sprite = shopItem4Sprite;
	}

	@Override
	public final void onAnimationEnd(final AnimatedSprite sprite) {
		this.sprite.setCurrentTileIndex(0);
		// For example, 200 coins leaves 50. 149 coins or an active shield skips the purchase.
		if (!GameParameters.isShieldActive()
				&& 150 <= GameParameters
						.getCoins()) {
			GameParameters.enableShield();
			GameParameters.setCoins(GameParameters.getCoins()
					- 150);
			this.sprite.activity.coinsText.setText(GameParameters
					.getCoins() + "");
			this.sprite.activity.scene.attachChild(this.sprite.activity.badge4);
		}
	}
}
