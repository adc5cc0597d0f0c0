/*
 * When the sprite's press animation ends, resets it to its idle frame and sends the player to the
 * store search for the publisher's games, using the sprite's activity to start it.
 */
package com.pelvadex.eggcatcher.free;

import android.content.Intent;
import android.net.Uri;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

final class BottomButtonListener implements AnimatedSprite.IAnimationListener {
	/**
	 * The sprite this listener serves. Its activity field supplies the Context that starts the
	 * store intent.
	 */
	final BottomButtonSprite sprite;
	
	BottomButtonListener(BottomButtonSprite sprite) { this.sprite = sprite; }
	
	@Override
	public final void onAnimationEnd(AnimatedSprite animatedSprite) {
		// Restores the idle tile, then opens the store's list of the publisher's other games.
		sprite.setCurrentTileIndex(0);
		final Intent marketLink = new Intent(Intent.ACTION_VIEW);
		marketLink.setData(Uri.parse("market://search?q=pub:Pelvadex"));
		this.sprite.activity.startActivity(marketLink);
	}
}
