/*
 * AnimatedSprite that stores a scene and a RunnableHandler, so detachShape can queue a removal
 * from that scene instead of doing it immediately. DetachShapeRunnable performs the removal when
 * the handler runs.
 */
package com.pelvadex.eggcatcher.sprites.detachable;

import android.util.Log;

import org.anddev.andengine.engine.handler.runnable.RunnableHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class DetachableAnimatedSprite extends AnimatedSprite {
	private RunnableHandler handler;
	Scene scene;

	public DetachableAnimatedSprite(float pX, float pY, TiledTextureRegion pTextureRegion, Scene scene, RunnableHandler handler) {
		super(pX, pY, pTextureRegion);
		this.handler = handler;
		this.scene = scene;
	}
		
	/**
	 * Any shape can be passed, not only this sprite. Exceptions while posting, such as one from a
	 * null handler, are logged and dropped, and the shape then stays attached.
	 */
	public final void detachShape(final Shape pShape) {
		try {
			this.handler.postRunnable(new DetachShapeRunnable(this, pShape));
	    } catch (Exception ex) {
	        Log.e("[MySprite] : ", "Exception in detachShape(), ex : " + ex, ex);
	    }
	}
}
