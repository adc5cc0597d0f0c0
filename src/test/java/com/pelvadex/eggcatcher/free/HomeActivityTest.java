/*
 * Menu screen tests. Each launches HomeActivity and drives it with taps on its scene buttons, the
 * back key or alert dialog buttons. It then checks the intents started, the preferences written
 * and the music and tiles shown. A button acts only after its press animation, so tests idle 300
 * ms before checking the result. The rating prompt depends on the count in game_sett_new and
 * appears within a second of launch or resume.
 */
package com.pelvadex.eggcatcher.free;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.ads.AdView;
import com.pelvadex.eggcatcher.core.GameParameters;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

public class HomeActivityTest extends GameTestBase {

	/**
	 * The preference file for the game count and the rated flag.
	 */
	private static SharedPreferences gameSettings() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("game_sett_new", Context.MODE_PRIVATE);
	}

	private static AlertDialog clickDialog(int button) {
		// Takes the most recent dialog, presses one of its buttons and idles so the listener's
		// effects land.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		idle(0);
		return dialog;
	}

	@Test
	public void launchShowsMenuBannerAndPlaysMusic() {
		HomeActivity home = launch(HomeActivity.class);
		assertTrue(home.getApplication() instanceof EggCatcherApplication);
		assertNotNull(home.getEngine().getScene().getBackground());
		assertEquals(4, home.getEngine().getScene().getChildCount());
		// The tap coordinates below are aimed at these positions: play at 225,470 and sound at x
		// 495.
		assertEquals(225, home.playButton.getX(), 0);
		assertEquals(470, home.playButton.getY(), 0);
		assertEquals(495, home.soundButton.getX(), 0);
		// The ad view is the container's second child.
		assertTrue(home.adContainer.getChildAt(1) instanceof AdView);
		assertTrue(home.music.isPlaying());
	}

	@Test
	public void launchStaysSilentWhenMuted() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("SOUND_MUTE", true).commit();
		HomeActivity home = launch(HomeActivity.class);
		assertFalse(home.music.isPlaying());
	}

	@Test
	public void soundButtonMutesAndUnmutes() {
		HomeActivity home = launch(HomeActivity.class);
		// 545,40 falls on the sound button. Each tap flips the music, the tile (1 muted, 0
		// playing) and the stored SOUND_MUTE flag.
		tap(home, 545, 40);
		assertFalse(home.music.isPlaying());
		assertEquals(1, home.soundButton.getCurrentTileIndex());
		assertTrue(home.preferences.getBoolean("SOUND_MUTE", false));
		tap(home, 545, 40);
		assertTrue(home.music.isPlaying());
		assertEquals(0, home.soundButton.getCurrentTileIndex());
		assertFalse(home.preferences.getBoolean("SOUND_MUTE", true));
	}

	@Test
	public void playAnimatesThenStartsANewGame() {
		// The stage is moved to 2 first, to show that play starts the new game back at stage 1.
		GameParameters.advanceStage();
		HomeActivity home = launch(HomeActivity.class);
		tap(home, 300, 520);
		// Nothing starts until the button's animation has ended.
		assertNull(nextStarted());
		idle(300);
		// Started for a result, so HomeActivity learns when the game returns; the first screen is
		// StageActivity2.
		Intent started = shadowOf(home).getNextStartedActivityForResult().intent;
		assertEquals(StageActivity2.class.getName(), started.getComponent().getClassName());
		assertEquals(1, GameParameters.getStage());
		// Starting a game adds one to game_count.
		assertEquals(1, SettingsHelper.getGameCount(home));
		assertEquals(0, home.playButton.getCurrentTileIndex());
	}

	@Test
	public void openFeintButtonOpensTheDashboard() {
		HomeActivity home = launch(HomeActivity.class);
		tap(home, 300, 660);
		idle(300);
		// The dashboard request is checked through its entry under the OpenFeint log tag.
		assertEquals("dashboard asked for", ShadowLog.getLogsForTag("OpenFeint").get(0).msg);
		assertEquals(0, home.dashboardButton.getCurrentTileIndex());
	}

	@Test
	public void moreButtonOpensThePublishersGames() {
		HomeActivity home = launch(HomeActivity.class);
		tap(home, 300, 800);
		idle(300);
		Intent started = nextStarted();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("market://search?q=pub:Pelvadex", started.getDataString());
	}

	@Test
	public void backOffersTheProEditionOrExit() {
		HomeActivity home = launch(HomeActivity.class);
		pressBack(home);
		// Back opens a dialog. Its positive button opens the pro store page and leaves the menu
		// open.
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		assertEquals("market://details?id=com.pelvadex.eggcatcher.pro", nextStarted().getDataString());
		assertFalse(home.isFinishing());
		pressBack(home);
		// The negative button of the same "Remove ads" dialog finishes the activity.
		AlertDialog dialog = clickDialog(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("Remove ads", shadowOf(dialog).getTitle().toString());
		assertTrue(home.isFinishing());
	}

	@Test
	public void ratePromptOnEveryFifthGameUntilRated() {
		// A count of 5 is a multiple of five, so the prompt is due.
		gameSettings().edit().putInt("game_count", 5).commit();
		HomeActivity home = launch(HomeActivity.class);
		// The prompt is not shown at once; it appears within a second of launch.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		idle(1000);
		AlertDialog dialog = clickDialog(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Rate us", shadowOf(dialog).getTitle().toString());
		// The link uses the free package's name.
		assertEquals("market://details?id=com.pelvadex.eggcatcher.free", nextStarted().getDataString());
		assertTrue(gameSettings().getBoolean("app_rated", false));
		// Forgets the dialogs shown so far, so any new one would be noticed.
		ShadowAlertDialog.reset();
		// After rating, a pause and resume would otherwise bring the prompt back; app_rated keeps
		// it away.
		controller(home).pause().resume();
		idle(1000);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void ratePromptCancelCountsAGame() {
		// 10 is also a multiple of five, so the prompt is due.
		gameSettings().edit().putInt("game_count", 10).commit();
		HomeActivity home = launch(HomeActivity.class);
		idle(1000);
		clickDialog(AlertDialog.BUTTON_NEGATIVE);
		// Declining adds one game, 10 to 11, and leaves the rated flag unset.
		assertEquals(11, SettingsHelper.getGameCount(home));
		assertFalse(gameSettings().getBoolean("app_rated", false));
	}

	@Test
	public void backFromAGameShowsNoInterstitialWhenNoneIsReady() {
		HomeActivity home = launch(HomeActivity.class);
		tap(home, 300, 520);
		idle(300);
		// Returns result code 0 from the game, as Android would. With no interstitial ready,
		// nothing is logged under the Greystripe tag and the menu stays open.
		shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, 0, null);
		assertTrue(ShadowLog.getLogsForTag("Greystripe").isEmpty());
		assertFalse(home.isFinishing());
	}
}
