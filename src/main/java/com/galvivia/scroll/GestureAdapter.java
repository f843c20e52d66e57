package com.galvivia.scroll;

/**
 * No-op TouchListener callbacks, so subclasses override only the gestures they handle.
 */
public abstract class GestureAdapter implements TouchListener {

	@Override
	public void onRelease() {
	}

	@Override
	public void onTap(float x, float y) {
	}

	@Override
	public void onPan(float x, float y, float deltaX, float deltaY) {
	}

	@Override
	public void onDown(float x, float y) {
	}

	@Override
	public void onFling(float x, float y, float velocityX, float velocityY) {
	}

	@Override
	public boolean onLongPress(float x, float y) {
		// Not claiming the long press leaves the detector in its PRESSED state.
		return false;
	}
	
	@Override
	public void onPanStart (float x, float y) {
		
	}
}
