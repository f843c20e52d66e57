/*
 * When the day cycle choice changes, the lock list is disabled for any value but "0" and enabled
 * for "0". The change is always accepted.
 */
package com.galvonor.digginxmas2.preferences;

import android.preference.Preference;

class DayCycleListener implements Preference.OnPreferenceChangeListener {
    final SettingsFragment fragment;

    DayCycleListener (SettingsFragment settingsFragment) {
        fragment = settingsFragment;
    }

    public boolean onPreferenceChange (Preference preference, Object newValue) {
        boolean off = !"0".equals(newValue);
        fragment.updateDayCycleLock(off);
        return true;
    }
}
