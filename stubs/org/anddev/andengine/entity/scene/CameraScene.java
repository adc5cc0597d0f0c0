/* Stand-in for the 2D engine (org.anddev.andengine, GLES1 line), written from the game's calls: no GL, nothing drawn. See README. */
package org.anddev.andengine.entity.scene;

import org.anddev.andengine.engine.camera.Camera;

/** A scene laid out in the camera's space; used here as a dialog over the game scene. */
public class CameraScene extends Scene {
	private final Camera mCamera;

	/**
	 * The camera is kept but never read, so touches reach this scene's areas in scene coordinates,
	 * unlike AndEngine, which converts them to camera coordinates first.
	 */
	public CameraScene(final Camera pCamera) {
		this.mCamera = pCamera;
	}
}
