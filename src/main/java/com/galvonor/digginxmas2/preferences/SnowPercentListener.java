/*
 * Shows the snow amount slider's position as a whole percentage in its dialog label while it
 * moves. Touch start and stop are ignored.
 */
package com.galvonor.digginxmas2.preferences;

import android.widget.SeekBar;

class SnowPercentListener implements SeekBar.OnSeekBarChangeListener {
    final SettingsFragment fragment;
	private final SeekBarPreference snowAmountPref;

    SnowPercentListener (SettingsFragment settingsFragment, SeekBarPreference snowAmountPref) {
        fragment = settingsFragment;
        this.snowAmountPref = snowAmountPref;
    }

    @Override
    public void onProgressChanged (SeekBar seekBar, int progress, boolean fromUser) {
        // Example: progress 50 of max 100 gives exactly 50%, and progress 1 of max 300 gives 0.33,
        // rounded to 0.
        int percent = Math.round(((float) progress / seekBar.getMax()) * 100);
        snowAmountPref.setValueText(String.valueOf(percent) + "%");

    }

    public void onStartTrackingTouch (SeekBar seekBar) {
    }

    public void onStopTrackingTouch (SeekBar seekBar) {
    }
}
