package com.galvivia.scroll;

/**
 * Receives the gestures that TouchGestureDetector recognises.
 */
public interface TouchListener {
	void onDown(float x, float y);

	void onTap(float x, float y);

	void onPanStart(float x, float y);

	void onPan(float x, float y, float deltaX, float deltaY);

	void onFling(float x, float y, float velocityX, float velocityY);

	/**
	 * @return true to move the detector to the long-pressed state
	 */
	boolean onLongPress(float x, float y);

	void onRelease();
}
