package com.galvonor.digginxmas2;

import android.app.WallpaperManager;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.t;
import com.badlogic.gdx.backends.android.u;

class WallpaperEngine extends u {
	final DigginXmas2WallpaperService service;

	WallpaperEngine(DigginXmas2WallpaperService service, t wallpaper) {
		super(wallpaper);
		this.service = service;
	}

	@Override
	public void a() {
		super.a();
		if (DigginXmas2WallpaperService.settingsChanged) {
			DigginXmas2WallpaperService.setSettingsChanged(false);
			this.a(service.game);
		}
	}

	@Override
	public void b() {
		super.b();
	}

	@Override
	public Bundle onCommand(final String action, final int x, final int y,
			final int z, final Bundle extras, final boolean resultRequested) {
		// Each home screen tap advances the renderer through update().
		if (action.equals(WallpaperManager.COMMAND_TAP)) {
			service.game.update();
		}
		return super.onCommand(action, x, y, z, extras, resultRequested);
	}

	@Override
	public void onVisibilityChanged(final boolean visible) {
		super.onVisibilityChanged(visible);
		service.game.setPaused(visible);
	}
}
