/*
 * Dialog preference that edits an integer with a slider, reading its message, text, default and
 * maximum from android: XML attributes. onCreateDialogView builds the layout and loads the saved
 * value. showDialog then routes the positive button to onClick, which saves the slider value,
 * reports it and dismisses. Slider callbacks are forwarded to an optional listener, which can
 * write to the value label through setValueText.
 */
package com.galvonor.digginxmas2.preferences;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class SeekBarPreference extends DialogPreference implements SeekBar.OnSeekBarChangeListener, View.OnClickListener{
	/**
	 * Current value. It is set on initial value, dialog creation and confirm, and pushed to the
	 * slider on each bind.
	 */
	private int progress = 0;
	private SeekBar seekBar;
	private TextView valueView;
	private Context context;

	private String dialogMessage, text;

	private int defaultValue;
	private int max;
	private TextView messageView;
	/**
	 * Null means slider events are not forwarded.
	 */
	private SeekBar.OnSeekBarChangeListener changeListener;

	public SeekBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;
		// A resource reference is resolved to its string. Otherwise the literal attribute is used,
		// which is null when absent.
		int dialogMessageResourceID = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "dialogMessage", 0);
		if (dialogMessageResourceID == 0) {
			dialogMessage = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "dialogMessage");
		}
		else {
			dialogMessage = this.context.getString(dialogMessageResourceID);
		}
		int textResourceID = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0);
		if (textResourceID == 0) {
			text = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text");
		}
		else {
			text = this.context.getString(textResourceID);
		}
		defaultValue = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "defaultValue", 0); 
		// Without these attributes the default is 0 and the maximum 100.
		max = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "max", 100); 
	}

	public void setChangeListener(SeekBar.OnSeekBarChangeListener changeListener){
		this.changeListener = changeListener;
	}
	
	@Override
	protected void onBindDialogView(View v) {
		super.onBindDialogView(v);
		this.seekBar.setMax(this.max);
		this.seekBar.setProgress(this.progress);
	}

	@Override
	public void onClick(View v) {
		// The button's own listener was replaced in showDialog, so the dialog no longer dismisses
		// itself and is closed below.
		if (shouldPersist()) {
			this.progress = seekBar.getProgress();
			persistInt(seekBar.getProgress());
			callChangeListener(seekBar.getProgress());
		}
		((AlertDialog)getDialog()).dismiss();
	}

	@Override
	protected View onCreateDialogView() {
		LinearLayout.LayoutParams params;
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(6,6,6,6);

		messageView = new TextView(context);
		messageView.setPadding(0,0,0,0);
		if (dialogMessage != null) {
			messageView.setText(dialogMessage);
		}
		layout.addView(messageView);

		valueView = new TextView(context);
		valueView.setGravity(Gravity.CENTER_HORIZONTAL);
		valueView.setTextSize(32);
		params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		layout.addView(valueView, params);


		seekBar = new SeekBar(context);
		seekBar.setOnSeekBarChangeListener(this);
		layout.addView(seekBar, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		// The stored value is read each time the dialog is built, with the XML default as the
		// fallback.
		if (this.shouldPersist()) {
			progress = getPersistedInt(defaultValue);
		}

		seekBar.setMax(this.max);
		seekBar.setProgress(progress);
		return layout;
	}

	@Override
	public void onProgressChanged(SeekBar seek, int newValue, boolean fromTouch) {
		if(changeListener!=null){
			changeListener.onProgressChanged(seek, newValue, fromTouch);
		}
	}

	@Override
	protected void onSetInitialValue(boolean restore, Object defaultValue) {
		super.onSetInitialValue(restore, defaultValue);
		if (restore) {
			// On restore the persisted value wins, with the XML default as fallback. Without
			// persistence it resets to 0.
			progress = shouldPersist() ? getPersistedInt(this.defaultValue) : 0;
		}
		else {
			progress = (Integer)defaultValue;
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seek) {
		if(changeListener!=null){
			changeListener.onStartTrackingTouch(seek);
		}
	}

	@Override
	public void onStopTrackingTouch(SeekBar seek) {
		if(changeListener!=null){
			changeListener.onStopTrackingTouch(seek);
		}

	}

	@Override
	public void showDialog(Bundle state) {
		super.showDialog(state);
		// The button exists only once super.showDialog has shown the dialog, so the listener is
		// attached after that.
		Button positiveButton = ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE);
		positiveButton.setOnClickListener(this);
	}

	/**
	 * valueView is assigned only in onCreateDialogView, so calls must come after the dialog view
	 * is built, as slider callbacks do.
	 */
	public void setValueText(CharSequence text) {
		valueView.setText(text);
	}
}
