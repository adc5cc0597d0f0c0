/*
 * Counterpart for DetachableSprite: when the handler runs it, the shape is detached from the
 * owner's scene field.
 */
package com.pelvadex.eggcatcher.sprites.detachable;

import org.anddev.andengine.entity.shape.Shape;

final class DetachSpriteRunnable implements Runnable {
	private final Shape shape;
	final DetachableSprite owner;

	DetachSpriteRunnable(final DetachableSprite owner, final Shape shape) {
		this.owner = owner;
		this.shape = shape;
	}

	@Override
	public final void run() {
		this.owner.scene.detachChild(this.shape);
	}
}
