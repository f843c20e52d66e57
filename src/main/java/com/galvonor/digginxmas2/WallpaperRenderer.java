/*
 * Adapts the scene drawn by MainScreen to the libGDX wallpaper listener. Preview, scroll offset
 * and icon-drop events are received and ignored, so the scene does not follow home-screen
 * scrolling.
 */
package com.galvonor.digginxmas2;

import com.sollavan.tables.Game;
import com.sollavan.tables.MainScreen;
import com.badlogic.gdx.backends.android.AndroidWallpaperListener;

public class WallpaperRenderer extends MainScreen implements AndroidWallpaperListener {

	final DigginXmas2WallpaperService service;

	public WallpaperRenderer(final DigginXmas2WallpaperService service,Game game) {
		super(game);
		this.service = service;
	}

	@Override
	public void previewStateChange(boolean isPaused) {
	}

	@Override
	public void offsetChange(float xOffset, float yOffset, float xOffsetStep,
			float yOffsetStep, int xPixelOffset, int yPixelOffset) {
	}

	@Override
	public void iconDropped(int x, int y) {
	}
	


}
