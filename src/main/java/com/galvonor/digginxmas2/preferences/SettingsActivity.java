/*
 * Shows the settings screen and, from creation to destruction, listens to the default shared
 * preferences so that a change to any key raises the wallpaper service's static settings-changed
 * flag. The flag is only raised here; the service reads and clears it.
 */
package com.galvonor.digginxmas2.preferences;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.galvonor.digginxmas2.DigginXmas2WallpaperService;

/**
 * Shows SettingsFragment; every saved change tells the wallpaper to rebuild its scene on resume.
 */
public class SettingsActivity extends Activity implements SharedPreferences.OnSharedPreferenceChangeListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Replacing into android.R.id.content puts the fragment straight in the root content view;
		// SettingsScreenTest finds the fragment again by that same id.
		getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
		// Registered here and removed in onDestroy; keep the pair, or the preferences would go on
		// calling a destroyed activity.
		PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	protected void onDestroy() {
		PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
		// The key and preferences are not checked, so every write raises the flag, including list
		// defaults stored when the screen opens.
		DigginXmas2WallpaperService.setSettingsChanged(true);
	}
}
