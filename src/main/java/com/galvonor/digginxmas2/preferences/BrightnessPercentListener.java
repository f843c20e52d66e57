/*
 * Shows the brightness slider's position as a whole percentage in the preference dialog while it
 * moves. Touch start and stop need no action.
 */
package com.galvonor.digginxmas2.preferences;

import android.widget.SeekBar;

class BrightnessPercentListener implements SeekBar.OnSeekBarChangeListener {
    final SettingsFragment fragment;
	private final SeekBarPreference brightnessPref;

    BrightnessPercentListener (SettingsFragment settingsFragment, SeekBarPreference brightnessPref) {
        fragment = settingsFragment;
        this.brightnessPref = brightnessPref;
    }

    @Override
    public void onProgressChanged (SeekBar seekBar, int progress, boolean fromUser) {
        // Float division keeps the fraction: progress 37 of max 200 gives 18.5, rounded to 19.
        int percent = Math.round(((float) progress / seekBar.getMax()) * 100);
        brightnessPref.setValueText(String.valueOf(percent) + "%");

    }

    public void onStartTrackingTouch (SeekBar seekBar) {
    }

    public void onStopTrackingTouch (SeekBar seekBar) {
    }
}
