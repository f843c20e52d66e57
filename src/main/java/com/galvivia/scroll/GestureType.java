package com.galvivia.scroll;

/**
 * Events a TouchGestureDetector passes to its GestureListener as a touch progresses.
 */
public enum GestureType {
	PRESSED, 
	LONG_PRESSED, 
	DRAGGED_INSIDE_TOUCH_SLOP, 
	STARTED_DRAGGING, 
	STARTED_DRAGGING_OUTSIDE_DRAG_SLOP, 
	DRAGGED, 
	STARTED_DISABLED_DRAG, 
	STARTED_DISABLED_DRAG_OUTSIDE_DRAG_SLOP,
	SWIPED, 
	RELEASED,
	CANCELED
}
