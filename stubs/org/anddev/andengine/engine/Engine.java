/* Stand-in for the 2D engine (org.anddev.andengine, GLES1 line), written from the game's calls: no GL, nothing drawn. See README. */
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

/**
 * While started, steps about 60 times a second on the main looper: its update handlers, then its
 * scene, with the seconds elapsed by SystemClock. Touches are scaled from the view to the camera.
 */
public class Engine {
	private static final long FRAME_MILLIS = 16;

	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final List<IUpdateHandler> mUpdateHandlers = new CopyOnWriteArrayList<IUpdateHandler>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			Engine.this.onUpdate((now - Engine.this.mLastTick) / 1000f);
			Engine.this.mLastTick = now;
			if (Engine.this.mRunning) {
				Engine.this.mHandler.postDelayed(this, FRAME_MILLIS);
			}
		}
	};
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
	}

	public Camera getCamera() {
		return this.mEngineOptions.getCamera();
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	/**
	 * This and the sound manager are handed out even when EngineOptions never asked for music or
	 * sound; AndEngine's Engine throws IllegalStateException then.
	 */
	public MusicManager getMusicManager() {
		return this.mMusicManager;
	}

	public SoundManager getSoundManager() {
		return this.mSoundManager;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public void start() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mLastTick = SystemClock.uptimeMillis();
			this.mHandler.postDelayed(this.mFrame, FRAME_MILLIS);
		}
	}

	public void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mFrame);
	}

	public void onUpdate(final float pSecondsElapsed) {
		for (final IUpdateHandler updateHandler : this.mUpdateHandlers) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		if (this.mScene != null) {
			this.mScene.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * The scene gets touches here even while the engine is stopped; AndEngine's Engine passes them
	 * on only while running and returns false otherwise.
	 */
	public boolean onTouch(final View pView, final MotionEvent pEvent) {
		if (this.mScene == null) {
			return false;
		}
		final Camera camera = this.getCamera();
		final float scaleX = pView.getWidth() > 0 ? camera.getWidth() / pView.getWidth() : 1;
		final float scaleY = pView.getHeight() > 0 ? camera.getHeight() / pView.getHeight() : 1;
		return this.mScene.onSceneTouchEvent(new TouchEvent(pEvent.getActionMasked(), pEvent.getX() * scaleX, pEvent.getY() * scaleY));
	}
}
