/*
 * Holds the target scene and the entity, both fixed at construction. When run, it does nothing but
 * the attach.
 */
package com.pelvadex.eggcatcher.sprites;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;

/**
 * Deferred attach of an entity to a scene. Posted to the scene's RunnableHandler, it runs during a
 * scene update, so code on the egg Timer's thread never changes the children the engine walks.
 */
public final class AttachChildRunnable implements Runnable {
	private final Scene scene;
	private final IEntity entity;

	public AttachChildRunnable(final Scene scene, final IEntity entity) {
		this.scene = scene;
		this.entity = entity;
	}

	@Override
	public final void run() {
		// Runs on the engine's update pass, where changing the scene's child list is allowed.
		this.scene.attachChild(this.entity);
	}
}
