/*
 * Resolves the MAIN/LAUNCHER intent for the application's own package, builds that activity with
 * Robolectric and prints what it holds. It prints the engine scene's background state and the
 * activity's own fields that hold a Shape attached directly to the scene. It then prints,
 * recursively, the Android view tree under the content frame. It asserts nothing, so it passes
 * whenever startup does not throw.
 */
package com.pelvadex.eggcatcher.free;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: starts the game as Android would (the manifest's launcher activity in its
 * Application) and prints what its first screen holds. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		// resolveActivity gives null when the manifest declares no launcher activity for this
		// package, and the next line would then throw NullPointerException.
		ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
		Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		// setup() runs create, start, post-create, resume and visible, so the engine's scene and
		// the laid-out views exist for the lines below.
		Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
		System.out.println("Application: " + app.getClass().getName());
		System.out.println("Launcher activity: " + type.getName());
		// The cast assumes the launcher is a BaseGameActivity; any other activity ends the run
		// with ClassCastException.
		Scene scene = ((BaseGameActivity) activity).getEngine().getScene();
		// The 600x1000 in the label is fixed text, not read from the camera.
		System.out.println("Scene 600x1000, background: " + (scene.getBackground() != null ? "set" : "none"));
		// Only fields declared on the launcher class itself are walked, not inherited ones, and a
		// shape whose parent is another entity rather than the scene is not printed.
		for (Field field : type.getDeclaredFields()) {
			field.setAccessible(true);
			if (field.get(activity) instanceof Shape && ((Shape) field.get(activity)).getParent() == scene) {
				Shape shape = (Shape) field.get(activity);
				System.out.printf("  %-16s %-24s at (%.0f, %.0f), %.0fx%.0f%n", field.getName(), shape.getClass().getSimpleName(),
						shape.getX(), shape.getY(), shape.getWidth(), shape.getHeight());
			}
		}
		// android.R.id.content is the frame that holds the activity's own views, so the window
		// decor above it is left out.
		printViews(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
	}

	/**
	 * Walks depth-first, adding two spaces of indent per level; sizes and positions are the
	 * laid-out pixel values.
	 */
	private static void printViews(View view, String indent) {
		System.out.printf("%s%s %dx%d at (%d, %d)%n", indent, view.getClass().getSimpleName(), view.getWidth(), view.getHeight(),
				view.getLeft(), view.getTop());
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printViews(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
