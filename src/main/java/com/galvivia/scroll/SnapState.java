/*
 * Filled in by a SnappingStrategy with the two snap positions around a target and their indices.
 * The controller's snap choices then read it.
 */
package com.galvivia.scroll;

/**
 * Used to make properties of a snap accessible without needing to return the object that defines them.
 */
public class SnapState {
	protected float velocityAccumulator;
	protected int minIndex;
	protected float minPosition;
	protected int maxIndex;
	protected float maxPosition;
	protected float targetPosition;

	/**
	 * Integer.MIN_VALUE and negative infinity mark fields no strategy has set yet.
	 */
	public SnapState() {
		minIndex = Integer.MIN_VALUE;
		minPosition = Float.NEGATIVE_INFINITY;
		maxIndex = Integer.MIN_VALUE;
		maxPosition = Float.NEGATIVE_INFINITY;
		targetPosition = Float.NEGATIVE_INFINITY;
	}

	/**
	 * Keeps targetPosition, which shouldSnap writes right after resetting; a zero accumulator
	 * makes findSnapTarget's comparison false, so it returns the second side.
	 */
	public void reset() {
		minIndex = Integer.MIN_VALUE;
		minPosition = Float.NEGATIVE_INFINITY;
		maxIndex = Integer.MIN_VALUE;
		maxPosition = Float.NEGATIVE_INFINITY;
		velocityAccumulator = 0.0F;
	}

	public void setMin(int index, float position) {
		minIndex = index;
		minPosition = position;
	}

	public void setMax(int index, float position) {
		maxIndex = index;
		maxPosition = position;
	}
}
