package com.galvonor.digginxmas2;

import com.sollavan.tables.Game;
import com.sollavan.tables.MainScreen;
import com.badlogic.gdx.backends.android.ag;

public class WallpaperRenderer extends MainScreen implements ag {

	final DigginXmas2WallpaperService service;

	public WallpaperRenderer(final DigginXmas2WallpaperService service,Game game) {
		super(game);
		this.service = service;
	}

	/**
	 * Empty on purpose: pause and offset callbacks from the backend do nothing in this renderer.
	 */
	@Override
	public void a(boolean isPaused) {
	}

	@Override
	public void a(float xOffset, float yOffset, float xOffsetStep,
			float yOffsetStep, int xPixelOffset, int yPixelOffset) {
	}
	


}
