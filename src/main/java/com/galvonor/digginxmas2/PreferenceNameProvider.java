/*
 * Tells the Game interface the preference file name, which is the package name plus
 * "_preferences", the name Android's default shared preferences use.
 */
package com.galvonor.digginxmas2;

import android.content.Context;
import android.graphics.Paint;

import com.sollavan.tables.Game;

public class PreferenceNameProvider implements Game {

	private Paint paint;
	private Context context;

	public PreferenceNameProvider(Context context) {
		this.context = context; 
		paint = new Paint();
	    paint.setAntiAlias(true);
	}

	@Override
	public String getPreferencesName() {
		return this.context.getPackageName()+"_preferences";
	}

}
