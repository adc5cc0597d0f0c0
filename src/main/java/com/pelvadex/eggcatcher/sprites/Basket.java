/*
 * Sprite placed at a given x and a fixed y of 33 that keeps the scene it was built for. Egg treats
 * the activity's life icons as Basket objects and detaches them on misses.
 */
package com.pelvadex.eggcatcher.sprites;

import org.anddev.andengine.engine.handler.runnable.RunnableHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

import com.pelvadex.eggcatcher.sprites.detachable.DetachableSprite;

public final class Basket extends DetachableSprite {

	Scene scene;
	
	public Basket(float pX, TextureRegion textureRegion, Scene aScene, RunnableHandler runnableHandler) {
		super(pX, 33, textureRegion, aScene, runnableHandler);
		scene = aScene;
	}
	

}//end of Basket{...}
