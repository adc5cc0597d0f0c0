/* Stand-in for the 2D engine (org.anddev.andengine, GLES1 line), written from the game's calls: no GL, nothing drawn. See README. */
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene.ITouchArea;
import org.anddev.andengine.input.touch.TouchEvent;

/** An entity with a size; it collides with and is touched inside its bounding rectangle. */
public abstract class Shape extends Entity implements ITouchArea {
	private final float mWidth, mHeight;
	private int mSourceBlendFunction, mDestinationBlendFunction;

	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
		this.mSourceBlendFunction = pSourceBlendFunction;
		this.mDestinationBlendFunction = pDestinationBlendFunction;
	}

	/**
	 * Plain box test on position and size that ignores rotation and scale, unlike AndEngine, which
	 * tests the transformed corners; boxes that only share an edge do not collide here.
	 */
	public boolean collidesWith(final Shape pOther) {
		return pOther != null
				&& this.getX() < pOther.getX() + pOther.getWidth() && pOther.getX() < this.getX() + this.mWidth
				&& this.getY() < pOther.getY() + pOther.getHeight() && pOther.getY() < this.getY() + this.mHeight;
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		return pX >= this.getX() && pX <= this.getX() + this.mWidth && pY >= this.getY() && pY <= this.getY() + this.mHeight;
	}

	@Override
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		return new float[] { pX - this.getX(), pY - this.getY() };
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
