package com.galvonor.digginxmas2.preferences;

import android.widget.SeekBar;

class SnowPercentListener implements SeekBar.OnSeekBarChangeListener {
    final SettingsFragment fragment;
	private final SeekBarPreference snowAmountPref2;

    SnowPercentListener (SettingsFragment settingsFragment, SeekBarPreference snowAmountPref3) {
        fragment = settingsFragment;
        snowAmountPref2 = snowAmountPref3;
    }

    @Override
    public void onProgressChanged (SeekBar seekBar, int progress, boolean fromUser) {
        // Example: progress 37 with max 50 gives 74%. A max of 0 would divide by zero.
        int percent = Math.round(((float) progress / seekBar.getMax()) * 100);
        snowAmountPref2.setValueText(String.valueOf(percent) + "%");

    }

    public void onStartTrackingTouch (SeekBar seekBar) {
    }

    public void onStopTrackingTouch (SeekBar seekBar) {
    }
}
