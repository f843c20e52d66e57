package com.galvonor.digginxmas2;

import android.service.wallpaper.WallpaperService;

import com.badlogic.gdx.backends.android.t;

public class DigginXmas2WallpaperService extends t {
	protected static boolean settingsChanged = false;
	WallpaperRenderer game;
	
	
	public static void setSettingsChanged(boolean settingsChanged){
		DigginXmas2WallpaperService.settingsChanged = settingsChanged;
	}
	
	@Override
	public void a() {
		super.a();
		com.badlogic.gdx.backends.android.b config = new com.badlogic.gdx.backends.android.b();
		config.m = true;
		config.h = false;
		config.i = false;
		config.a = 8;
		config.b = 8;
		config.c = 8;
		config.d = 8;
		config.e = 16;
		config.f = 0;
		config.g = 0;
		config.p = true;
		// The renderer is kept in a field because the engines reach it through service.game.
		game = new WallpaperRenderer(this,new PreferenceNameProvider(this.getApplicationContext()));
		a(game, config);
	}

	@Override
	public WallpaperService.Engine onCreateEngine () {
	   return new WallpaperEngine(this, this);
	}
}
