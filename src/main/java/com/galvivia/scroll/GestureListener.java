package com.galvivia.scroll;

/**
 * A single listener that receives every state change.
 */
public interface GestureListener {
	/**
	 * Called each time a gesture occurs, gets called just before
	 * the different touch listeners have been called.
	 * @param gd The touch gesture detector that fired the gesture.
	 * @param action The action that occurred.
	 */
	void onGesture(TouchGestureDetector gd, GestureType action);
}
