package com.galvivia.scroll;

import java.util.ArrayList;

/**
 * Turns libGDX touch down, drag and up events into callbacks for a list of TouchListeners and one
 * optional GestureListener. touchDown enters PRESSED. touchDragged passes PRESSED and
 * DISABLED_DRAG to checkDragStart until the pointer leaves the tap square, then streams pans while
 * DRAGGING. touchUp turns a drag into a fling using the VelocityTracker's velocity, or a press
 * into a tap, and reset then returns the detector to RESTING. The GestureListener is always told
 * before the touch listeners, and every handler returns false, so no event is marked as handled.
 */
public class TouchGestureDetector extends com.badlogic.gdx.InputAdapter {

	protected boolean pressed;
	protected boolean canDragX;
	protected boolean canDragY;
	protected boolean pendingLongPress;
	protected int pointer;
	protected ArrayList listeners;
	protected VelocityTracker velocityTracker;
	protected float lastX, lastY, downX, downY;
	protected GestureListener gestureListener;
	protected int tapSquareSize;
	protected int panSlop;
	protected GestureState state;
	protected long longPressDelay;
	protected LongPressTask longPressTask = new LongPressTask(this);
	private boolean disabledDragAllowed;
	private boolean slopCrossed;
	private float velocityX;
	private float velocityY;
	private float deltaX;
	private float deltaY;

	public TouchGestureDetector() {
		// Tap square 20 is stored as 400; pan slop is 8 × 20 = 160, unsquared; long-press delay is
		// -1.
		init(20, -1L);
	}

	private void init(int tapSquareSize, long longPressDelay) {
		this.velocityTracker = new VelocityTracker();
		this.listeners = new ArrayList();
		setTapSquareSize(tapSquareSize);
		setPanSlop(8 * tapSquareSize);
		this.longPressDelay = longPressDelay;
		pendingLongPress = false;
		canDragX = true;
		canDragY = true;
		disabledDragAllowed = true;
		state = GestureState.RESTING;
	}

	public void cancelPress() {
	}

	/**
	 * Checks whether to initiate a drag by looking at the current pointer
	 * position with respect to touch down.
	 */
	protected void checkDragStart(float x, float y) {
		// Offsets are truncated toward zero before squaring, so a move of (15.9, 14) counts as
		// (15, 14): 225 + 196 = 421, which exceeds 400.
		int xMoved = (int) (x - downX);
		int yMoved = (int) (y - downY);
		int totalMovedSquared = (xMoved * xMoved) + (yMoved * yMoved);
		
		// Only act once the pointer has left the tap square
		if (totalMovedSquared > tapSquareSize) {

			// Can scroll x and y.
			if (canDragX && canDragY) {
				state = GestureState.DRAGGING;
			}

			// Can scroll x and movement x > movement y; drag horizontally
			else if (canDragX && (xMoved * xMoved) > (yMoved * yMoved)) {
				state = GestureState.DRAGGING;
			}

			// Can scroll y and movement y > movement x; drag vertically
			else if (canDragY && (yMoved * yMoved) > (xMoved * xMoved)) {
				state = GestureState.DRAGGING;
			}
			
			// If decided to drag, notify listeners.
			if (state == GestureState.DRAGGING) {
				notifyGesture(GestureType.STARTED_DRAGGING);
				slopCrossed = false;
				int size = listeners.size();
				// Listeners get the offset from the down point, not the pointer position.
				for (int i = 0; i < size; i++) {
					((TouchListener) listeners.get(i)).onPanStart(xMoved, yMoved);
				}
			} else if (!canDragX && Math.abs(xMoved) > panSlop) {
				// Reached when the axis that moved more cannot be dragged, or both moved equally;
				// a move past panSlop on a blocked axis goes straight to the outside-slop state.
				state = GestureState.DISABLED_DRAG_OUTSIDE_DRAG_SLOP;
				notifyGesture(GestureType.STARTED_DISABLED_DRAG_OUTSIDE_DRAG_SLOP);
			} else if (!canDragY && Math.abs(yMoved) > panSlop) {
				state = GestureState.DISABLED_DRAG_OUTSIDE_DRAG_SLOP;
				notifyGesture(GestureType.STARTED_DISABLED_DRAG_OUTSIDE_DRAG_SLOP);
			} else {
				// Otherwise a plain press turns into a disabled drag.
				if (state == GestureState.PRESSED) {
					cancelPress();
					// Only a PRESSED touch becomes a disabled drag; one already in DISABLED_DRAG
					// stays there until it crosses panSlop.
					state = GestureState.DISABLED_DRAG;
					notifyGesture(GestureType.STARTED_DISABLED_DRAG);
				}
			}
		}
	}

	/**
	 * Notifies the gesture listener.
	 */
	protected void notifyGesture(GestureType action) {
		if (gestureListener != null) {
			gestureListener.onGesture(this, action);
		}
	}

	public void addListener(TouchListener touchListener) {
		listeners.add(touchListener);
	}

	public void setCanDragY(boolean canDragY) {
		this.canDragY = canDragY;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		if (state == GestureState.RESTING) {
			return false;
		}

		velocityTracker.addSample(x, y, com.badlogic.gdx.Gdx.input.getCurrentEventTime());
		// The previous point is kept before lastX and lastY move, so pan deltas are per event, not
		// from touch down.
		float startX = lastX;
		float startY = lastY;
		lastX = x;
		lastY = y;

		// Check if switched states
		if (state == GestureState.PRESSED)
			checkDragStart(x, y);
		else if (state == GestureState.DISABLED_DRAG)
			checkDragStart(x, y);

		if (state == GestureState.DRAGGING) {
			
			// Detect once when the slop is crossed.
			if (!slopCrossed) {
				// Horizontal slop is tested first; when it fires, the vertical test is skipped for
				// this event.
				if (Math.abs((int)(x - downX)) > panSlop) {
					if (canDragX) {
						notifyGesture(GestureType.STARTED_DRAGGING_OUTSIDE_DRAG_SLOP);
						slopCrossed = true;
					} else if (disabledDragAllowed) {
						// Only reached when the drag began vertically; this event still pans
						// below, but later events in the new state produce no pans.
						state = GestureState.DISABLED_DRAG_OUTSIDE_DRAG_SLOP;
						notifyGesture(GestureType.STARTED_DISABLED_DRAG_OUTSIDE_DRAG_SLOP);
						slopCrossed = true;
					}
				}
				else if (Math.abs((int)(y - downY)) > panSlop) {
					if (canDragY) {
						notifyGesture(GestureType.STARTED_DRAGGING_OUTSIDE_DRAG_SLOP);
						slopCrossed = true;
					} else if (disabledDragAllowed) {
						state = GestureState.DISABLED_DRAG_OUTSIDE_DRAG_SLOP;
						notifyGesture(GestureType.STARTED_DISABLED_DRAG_OUTSIDE_DRAG_SLOP);
						slopCrossed = true;
					}
				}
			}

			deltaX = x - startX;
			deltaY = y - startY;
			notifyGesture(GestureType.DRAGGED);

			int size = listeners.size();
			for (int i = 0; i < size; i++) {
				((TouchListener) listeners.get(i)).onPan(x, y, deltaX, deltaY);
			}
		} else if (state == GestureState.PRESSED) {
			// The state is still PRESSED only while the pointer stays inside the tap square.
			notifyGesture(GestureType.DRAGGED_INSIDE_TOUCH_SLOP);
		}

		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		long now = com.badlogic.gdx.Gdx.input.getCurrentEventTime();
		velocityTracker.start(x, y, now);
		this.pointer = pointer;
		this.pressed = true;
		downX = x;
		downY = y;
		lastX = x;
		lastY = y;
		// Every touch down restarts from PRESSED, whatever the previous state.
		state = GestureState.PRESSED;
		notifyGesture(GestureType.PRESSED);

		int size = listeners.size();
		for (int i = 0; i < size; i++) {
			((TouchListener) listeners.get(i)).onDown(x, y);
		}
		return false;
	}

	/**
	 * Returns the detector to its resting state.
	 */
	protected void reset() {
		if (state != GestureState.RESTING) {
			cancelPress();
			state = GestureState.RESTING;
			pressed = false;
		}
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		if (state != GestureState.RESTING) {
			lastX = x;
			lastY = y;

			// if released from a dragged, initiate a swipe
			if (state == GestureState.DRAGGING) {
				// The release point is sampled so the fling velocity includes the final movement.
				velocityTracker.addSample(x, y, com.badlogic.gdx.Gdx.input.getCurrentEventTime());
				velocityX = velocityTracker.getVelocityX();
				velocityY = velocityTracker.getVelocityY();
				notifyGesture(GestureType.SWIPED);
				int size = listeners.size();
				for (int i = 0; i < size; i++) {
					((TouchListener) listeners.get(i))
							.onFling(x, y, velocityX, velocityY);
				}
			} else if (state == GestureState.PRESSED) {
				// A release that never left the tap square is a tap, reported as PRESSED again and
				// to listeners at the down point.
				notifyGesture(GestureType.PRESSED);
				int size = listeners.size();
				for (int i = 0; i < size; i++) {
					((TouchListener) listeners.get(i)).onTap(downX, downY);
				}
			}
			// Reset runs before RELEASED, so onRelease sees RESTING; long-pressed and disabled
			// drags end here with no tap or fling.
			reset();
			notifyGesture(GestureType.RELEASED);
			int size = listeners.size();
			for (int i = 0; i < size; i++) {
				((TouchListener) listeners.get(i)).onRelease();
			}
		}
		return false;
	}

	public void setTapSquareSize(int tapSquareSize) {
		this.tapSquareSize = tapSquareSize * tapSquareSize;
	}

	public void setPanSlop(int panSlop) {
		this.panSlop = panSlop;
	}
}
