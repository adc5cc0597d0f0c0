package com.pelvadex.eggcatcher.free;

import com.pelvadex.eggcatcher.core.GameParameters;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.AnimatedSprite.IAnimationListener;

final class ShopItem1Listener implements IAnimationListener {
	final ShopItem1Sprite sprite;

	ShopItem1Listener(final ShopItem1Sprite shopItem1Sprite) {
		this.sprite = shopItem1Sprite;
	}

	@Override
	public final void onAnimationEnd(final AnimatedSprite sprite) {
		this.sprite.setCurrentTileIndex(0);
		// Buys only if the magnet is not active and getCoins is at least 50; 70 leaves 20,
		// shown in coinsText, with badge1 attached.
		if (!GameParameters.isMagnetActive()
				&& 50 <= GameParameters.getCoins()) {
			GameParameters.setMagnetActive(true);
			GameParameters.setCoins(GameParameters.getCoins()
					- 50);
			this.sprite.activity.coinsText.setText(GameParameters
					.getCoins() + "");
			this.sprite.activity.scene.attachChild(this.sprite.activity.badge1);
		}
	}
}
