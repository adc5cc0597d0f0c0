/*
 * Runs when ShopItem6Sprite's press animation ends. It resets that sprite to tile 0, starts
 * StageActivity2 and finishes the ShopActivity2 that owns the sprite, leaving the shop.
 */
package com.pelvadex.eggcatcher.free;

import android.content.Intent;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.AnimatedSprite.IAnimationListener;

final class ShopExitListener implements IAnimationListener {
	final ShopItem6Sprite sprite;

	ShopExitListener(final ShopItem6Sprite shopItem6Sprite) {
		this.sprite = shopItem6Sprite;
	}

	@Override
	public final void onAnimationEnd(final AnimatedSprite sprite) {
		this.sprite.setCurrentTileIndex(0);
		this.sprite.activity.startActivity(new Intent(
				this.sprite.activity, StageActivity2.class));
		this.sprite.activity.finish();
	}
}
