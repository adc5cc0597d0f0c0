/*
 * Reads the sound setting from the default shared preferences and keeps a play counter in the
 * private "game_sett_new" preferences file. The counter never reads above 1000.
 */
package com.pelvadex.eggcatcher.free;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class SettingsHelper {

    /**
     * Gets the sound mute/unmute setting.
     *
     * @return true if sound is enabled, false if it's muted.
     */
    public static boolean isSoundEnabled(final HomeActivity activity) {
        final SharedPreferences prefs =
        	PreferenceManager.getDefaultSharedPreferences(activity);

        // The stored flag means muted, so it is negated. With nothing stored, the default false
        // gives sound enabled.
        return !prefs.getBoolean("SOUND_MUTE", false);
    }
    
    public static void incrementGameCount(final Context context) {
    	final SharedPreferences prefs =
        	context.getSharedPreferences("game_sett_new",Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = prefs.edit();
    	// Builds on the capped read. A stored 1000 becomes 1001, and after that each call writes
    	// 1001 again because the read stays at 1000.
    	editor.putInt("game_count", getGameCount(context)+1);
    	editor.commit();
    }
    
    public static int getGameCount(final Context context) {
    	final SharedPreferences prefs =
        	context.getSharedPreferences("game_sett_new",Context.MODE_PRIVATE);
    	final int count = prefs.getInt("game_count", 0);
    	// Caps the read value, so a stored 1001 returns 1000. An absent key returns 0.
    	return count > 1000 ? 1000 : count;
    }
}
