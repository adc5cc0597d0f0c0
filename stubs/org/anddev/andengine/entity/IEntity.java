/* Stand-in for the 2D engine (org.anddev.andengine, GLES1 line), written from the game's calls: no GL, nothing drawn. See README. */
package org.anddev.andengine.entity;

public interface IEntity {
	float getX();

	float getY();

	void setPosition(float pX, float pY);

	void setScale(float pScale);

	void setRotation(float pRotation);

	void setAlpha(float pAlpha);

	IEntity getParent();

	void setParent(IEntity pParent);

	void attachChild(IEntity pEntity);

	boolean detachChild(IEntity pEntity);

	void onUpdate(float pSecondsElapsed);
}
