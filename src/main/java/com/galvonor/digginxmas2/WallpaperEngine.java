/*
 * Passes system wallpaper events to the renderer held by the service. A resume after settings
 * changed rebuilds the scene, a tap calls update, and visibility pauses or resumes it. The flag is
 * cleared before the rebuild is posted, so one change causes one rebuild.
 */
package com.galvonor.digginxmas2;

import android.app.WallpaperManager;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

class WallpaperEngine extends AndroidLiveWallpaperService.AndroidWallpaperEngine {
	final DigginXmas2WallpaperService service;

	WallpaperEngine(DigginXmas2WallpaperService service, AndroidLiveWallpaperService wallpaper) {
		// The qualified super call is required because AndroidWallpaperEngine is an inner class of
		// the service.
		wallpaper.super();
		this.service = service;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (DigginXmas2WallpaperService.settingsChanged) {
			DigginXmas2WallpaperService.setSettingsChanged(false);
			// The renderer is rebuilt on the render thread, so the new scene reads the saved settings.
			final WallpaperRenderer game = service.game;
			service.getLiveWallpaper().postRunnable(new Runnable() {
				public void run() {
					game.dispose();
					game.create();
				}
			});
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public Bundle onCommand(final String action, final int x, final int y,
			final int z, final Bundle extras, final boolean resultRequested) {
		if (action.equals(WallpaperManager.COMMAND_TAP)) {
			service.game.update();
		}
		return super.onCommand(action, x, y, z, extras, resultRequested);
	}

	@Override
	public void onVisibilityChanged(final boolean visible) {
		super.onVisibilityChanged(visible);
		service.game.setPaused(!visible);
	}
}
