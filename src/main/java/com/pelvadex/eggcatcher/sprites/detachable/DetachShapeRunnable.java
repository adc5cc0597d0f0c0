/*
 * Posted by DetachableAnimatedSprite.detachShape; run removes the shape from the owner's stored
 * scene, not from the shape's own parent.
 */
package com.pelvadex.eggcatcher.sprites.detachable;

import org.anddev.andengine.entity.shape.Shape;

final class DetachShapeRunnable implements Runnable {
	private final Shape shape;
	final DetachableAnimatedSprite owner;

	DetachShapeRunnable(final DetachableAnimatedSprite owner, final Shape shape) {
		this.owner = owner;
		this.shape = shape;
	}

	@Override
	public final void run() {
		this.owner.scene.detachChild(this.shape);
	}
}
