/*
 * Loads the preference screen from the wallpaper_settings XML resource and stores its values in
 * the file named by MainActivity.SHARED_PREFS_NAME.
 */
package com.qk.circuitboardlwp;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The wallpaper's settings screen. It writes into the file that MainActivity reads and listens to.
 */
public class WallpaperSettings extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Naming the file must come before addPreferencesFromResource, because the preferences
        // read and persist through the manager's file as they are added; otherwise they would use
        // the default file.
        getPreferenceManager().setSharedPreferencesName(MainActivity.SHARED_PREFS_NAME);
        addPreferencesFromResource(R.xml.wallpaper_settings);
    }
}
