/*
 * Shared base for the Robolectric game tests. Before each test it resets the game's static state.
 * It launches activities through controllers it keeps, so they can be looked up and torn down
 * after the test. It also offers the player's actions: taps given in scene coordinates, the back
 * key, looper idling for the engine's clock, real sleeps for the Timer thread, a search of scene
 * children by type and the next started intent.
 */
package com.pelvadex.eggcatcher.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.pelvadex.eggcatcher.core.GameParameters;
import com.pelvadex.eggcatcher.sprites.Egg;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Launches the game's activities as Android would and plays them as a player does. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	/**
	 * Every activity launched in the current test, in launch order. closeActivities walks this
	 * list and controller searches it.
	 */
	private final List<ActivityController<?>> controllers = new ArrayList<>();

	@Before
	public void resetGame() {
		// The game keeps its state in static fields, which outlive one test.
		GameParameters.initializeParameters();
		// Empty base paths, so asset names are used exactly as given.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
		MusicFactory.setAssetBasePath("");
		// Egg's landed flag is static too. Setting it here keeps an egg still falling from one
		// test from holding back spawns in the next.
		Egg.markLanded();
	}

	@After
	public void closeActivities() {
		for (ActivityController<?> controller : controllers) {
			// Tests may destroy an activity themselves; those are skipped here rather than torn
			// down twice.
			if (!controller.get().isDestroyed()) {
				controller.pause().stop().destroy();
			}
		}
	}

	<T extends Activity> T launch(Class<T> activityClass) {
		// setup runs create, start, post-create, resume and visible, as a real launch would.
		ActivityController<T> controller = Robolectric.buildActivity(activityClass).setup();
		controllers.add(controller);
		// Runs whatever the launch posted to the main looper before the test inspects the
		// activity.
		idle(0);
		return controller.get();
	}

	ActivityController<?> controller(Activity activity) {
		for (ActivityController<?> controller : controllers) {
			if (controller.get() == activity) {
				return controller;
			}
		}
		// Only activities started by launch can be found.
		throw new IllegalArgumentException();
	}

	/**
	 * Moves the main looper's clock forward and runs the tasks that fall due; it does not wait in
	 * real time.
	 */
	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Real waiting, for work on other threads such as the egg Timer, which the looper clock does
	 * not drive.
	 */
	static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// An interrupt fails the test rather than silently cutting the wait short.
			throw new AssertionError(e);
		}
	}

	/** A finger down and up at a point of the 600x1000 scene, sent to the engine's view. */
	static void tap(Activity activity, float sceneX, float sceneY) {
		View view = findSurface(activity.getWindow().getDecorView());
		// Scales from the 600x1000 scene to the view's pixel size. On a 300x500 view, scene point
		// 300,520 becomes 150,260.
		float x = sceneX * view.getWidth() / 600f, y = sceneY * view.getHeight() / 1000f;
		long now = SystemClock.uptimeMillis();
		// Down and up share one timestamp, so the tap has no duration.
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
			view.dispatchTouchEvent(event);
			// Each obtained event is handed back to the pool after dispatch.
			event.recycle();
		}
	}

	static void pressBack(Activity activity) {
		// Back is sent as a down and up pair, the way a key press arrives from a device.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// Lets dialogs or scenes posted by the back handler appear before the test checks them.
		idle(0);
	}

	/**
	 * Depth-first search of the view tree for the engine's RenderSurfaceView; returns the first
	 * one found, or null.
	 */
	private static View findSurface(View view) {
		if (view instanceof RenderSurfaceView) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = findSurface(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	static <T> List<T> children(Entity entity, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (int i = 0; i < entity.getChildCount(); i++) {
			// Only direct children are checked; entities nested deeper are not returned.
			if (type.isInstance(entity.getChild(i))) {
				found.add(type.cast(entity.getChild(i)));
			}
		}
		return found;
	}

	static Intent nextStarted() {
		// Removes and returns the next intent started through the application, or null when none
		// is left, so each call sees a new one.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}
}
