/*
 * Splits the scroll range into equal cells and reports the cell's two edges as the snap positions;
 * every position is snappable.
 */
package com.galvivia.scroll;

/**
 * Snaps to positions at regular intervals.
 */
public class IntervalSnapStrategy implements SnappingStrategy {
	private float interval;
	
	public IntervalSnapStrategy(float interval) {
		this.interval = interval;
	}

	@Override
	public boolean snap(ScrollController controller, float position, SnapState snapState) {
		// With interval 1, 2.3 gives index 2 and bounds 2 and 3, and -0.5 floors to -1, giving -1
		// and 0.
		int index = (int) Math.floor(position / interval);
		float value = index * interval;
		snapState.setMin(index, value);
		snapState.setMax(index + 1, value + interval);
		return true;
	}
}
