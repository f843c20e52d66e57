package com.galvivia.scroll;

/**
 * API for implementing snapping points.
 */
public abstract interface SnappingStrategy {
	/**
	 * Return whether a position should be snapped by mutating snapState to reflect the target and min and max positions.
	 * snapState is an out-parameter and thus this method is not thread-safe.
	 * @param controller Controller invoking the method.
	 * @param position Position to check for snappability.
	 * @param snapState Out-parameter containing target and min and max positions.
	 * @return True if the position is snappable, false if not.
	 */
	public abstract boolean snap(ScrollController controller, float position, SnapState snapState);
}
