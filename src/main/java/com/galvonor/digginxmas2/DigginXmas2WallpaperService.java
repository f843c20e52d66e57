/*
 * Hosts the libGDX live wallpaper. At application creation it builds a render configuration
 * without audio, accelerometer or compass, creates the renderer with a preference-name source and
 * hands both to initialize. Each engine the system asks for is a WallpaperEngine tied back to this
 * service. That engine reads the static settingsChanged flag and the game field.
 */
package com.galvonor.digginxmas2;

import android.service.wallpaper.WallpaperService;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

public class DigginXmas2WallpaperService extends AndroidLiveWallpaperService {
	protected static boolean settingsChanged = false;
	WallpaperRenderer game;
	
	
	public static void setSettingsChanged(boolean settingsChanged){
		DigginXmas2WallpaperService.settingsChanged = settingsChanged;
	}
	
	@Override
	public void onCreateApplication() {
		super.onCreateApplication();
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.disableAudio = true;
		config.useAccelerometer = false;
		config.useCompass = false;
		// RGBA with 8 bits per channel, a 16-bit depth buffer, no stencil and no multisampling.
		config.r = 8;
		config.g = 8;
		config.b = 8;
		config.a = 8;
		config.depth = 16;
		config.stencil = 0;
		config.numSamples = 0;
		config.getTouchEventsForLiveWallpaper = true;
		game = new WallpaperRenderer(this,new PreferenceNameProvider(this.getApplicationContext()));
		initialize(game, config);
	}

	@Override
	public WallpaperService.Engine onCreateEngine () {
	   return new WallpaperEngine(this, this);
	}
}
