/*
 * Builds the settings screen from the preferences XML and wires its controls. Both slider
 * preferences get percentage-label listeners. The day cycle and lock lists get change listeners
 * that call updateDayCycleLock. At creation the stored day cycle value, defaulting to "1", sets
 * the lock list's starting state.
 */
package com.galvonor.digginxmas2.preferences;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;

import com.galvonor.digginxmas2.R;

public class SettingsFragment extends PreferenceFragment {
    /**
     * Updates the disabled property of the day cycle lock control.
     *
     * @param value Disables (value = true) or enables (value = false) the list.
     */
    final void updateDayCycleLock(boolean value) {
        // The list is looked up by key on every call, so this works from any listener once
        // onCreate has loaded the XML.
        ListPreference lockPreference = (ListPreference) findPreference("day_cycle_lock");
        lockPreference.setEnabled(!value);

        if (value) {
            lockPreference.setSummary("Used when day cycle is disabled");
        } else {
            // getEntry returns the label of the current value, so the summary shows the chosen
            // lock.
            lockPreference.setSummary(lockPreference.getEntry());
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);

        SeekBarPreference snowAmountPref = (SeekBarPreference) findPreference("snow_amount");
        snowAmountPref.setChangeListener(new SnowPercentListener(this,snowAmountPref));

        SeekBarPreference brightnessPref = (SeekBarPreference) findPreference("brightness");
        brightnessPref.setChangeListener(new BrightnessPercentListener(this,brightnessPref));

        ListPreference dayCyclePref = (ListPreference) findPreference("day_cycle");
        dayCyclePref.setOnPreferenceChangeListener(new DayCycleListener(this));

        ListPreference dayCycleLockPref = (ListPreference) findPreference("day_cycle_lock");
        dayCycleLockPref.setOnPreferenceChangeListener(new DayCycleLockListener(this,dayCycleLockPref));

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // The list stores strings, so the value is parsed. Any value other than 0 disables the
        // lock list.
        int dayCycle = Integer.parseInt(sharedPref.getString("day_cycle", "1"));
        updateDayCycleLock(dayCycle != 0);
    }
}
