/*
 * Plain Sprite version of DetachableAnimatedSprite with the same stored scene and handler. Its
 * detachShape posts a DetachSpriteRunnable, which later removes the shape from that scene.
 */
package com.pelvadex.eggcatcher.sprites.detachable;

import android.util.Log;

import org.anddev.andengine.engine.handler.runnable.RunnableHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class DetachableSprite extends Sprite {
	private RunnableHandler handler;
	Scene scene;

	public DetachableSprite(float pX, float pY, TextureRegion pTextureRegion, Scene scene, RunnableHandler handler) {
		super(pX, pY, pTextureRegion);
		this.handler = handler;
		this.scene = scene;
	}
		
	/**
	 * A failure while posting, such as from a null handler, is only logged, and the shape stays
	 * attached.
	 */
	public final void detachShape(final Shape pShape) {
		try {
			this.handler.postRunnable(new DetachSpriteRunnable(this, pShape));
	    } catch (Exception ex) {
	        Log.e("[MySprite] : ", "Exception in detachShape(), ex : " + ex, ex);
	    }
	}
}
