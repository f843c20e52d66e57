/*
 * Handles a new lock choice by storing it on the list directly, then refreshes the list's enabled
 * state and summary.
 */
package com.galvonor.digginxmas2.preferences;

import android.preference.ListPreference;
import android.preference.Preference;

class DayCycleLockListener implements Preference.OnPreferenceChangeListener {
    final SettingsFragment fragment;
	private final ListPreference lockPreference;

    DayCycleLockListener (SettingsFragment settingsFragment, ListPreference lockPreference) {
        fragment = settingsFragment;
        this.lockPreference = lockPreference;
    }

    public boolean onPreferenceChange (Preference preference, Object newValue) {
        /* The value is set manually and the change itself is always rejected. */
        lockPreference.setValue(newValue.toString());
        // With false the list stays enabled and its summary becomes the entry just set.
        fragment.updateDayCycleLock(false);
        return false;
    }
}
