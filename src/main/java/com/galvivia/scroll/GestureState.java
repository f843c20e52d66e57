package com.galvivia.scroll;

/**
 * Phases a TouchGestureDetector moves through between touch down and release.
 */
public enum GestureState {
	RESTING,
	PRESSED, 
	LONG_PRESSED,
	DRAGGING, 
	DISABLED_DRAG,
	DISABLED_DRAG_OUTSIDE_DRAG_SLOP,
}
