package com.melnenix.chankayniti.activity;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.melnenix.chankayniti.R;
import com.melnenix.chankayniti.application.QuoteApplication;

/**
 * SettingsActivity: the app's settings, stored in the "preferences" file that HomeActivity reads.
 */
public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the resource is loaded, so every preference reads and writes the file
        // HomeActivity reads instead of the default file.
        getPreferenceManager().setSharedPreferencesName(QuoteApplication.PREFS_NAME);
        addPreferencesFromResource(R.xml.settings);
    }
}
