package com.galvivia.scroll;

/**
 * Interface for listening to scroll events.
 */
public abstract interface ScrollListener {
	/**
	 * Run when a drag starts.
	 * @param position Current absolute scroll position.
	 */
	public abstract void onDragStart(float position);
	
	/**
	 * Run when a drag ends and around forced snaps.
	 * @param position Current absolute scroll position.
	 * @param velocity Current scrolling velocity.
	 */
	public abstract void onUpdate(float position, float velocity);
	
	/**
	 * Run when a snap-fling starts.
	 * @param position Current absolute scroll position.
	 * @param target Destination of scrolling.
	 * @param velocity Current scrolling velocity.
	 */
	public abstract void onSnapStart(float position, float target, float velocity);
	
	/**
	 * Run when bounds are set.
	 * @param snap Whether bounds are set.
	 * @param start Starting bound.
	 * @param stop Ending bound.
	 */
	public abstract void onBoundsSet(boolean snap, float start, float stop);
	
	/**
	 * Run when scrolling comes to a stop.
	 * @param position Current absolute scroll position.
	 */
	public abstract void onStop(float position);
	
	/**
	 * Run when an animation to a target position starts.
	 * @param start Starting position.
	 * @param stop Ending position.
	 */
	public abstract void onAnimate(float start, float stop);
	
	/**
	 * Run after the position has moved.
	 * @param position Current absolute scroll position.
	 * @param velocity Movement velocity.
	 */
	public abstract void onMove(float position, float velocity);
	
	/**
	 * Run when a normal fling starts.
	 * @param position Current absolute scroll position.
	 * @param velocity Fling velocity.
	 */
	public abstract void onFling(float position, float velocity);
}
