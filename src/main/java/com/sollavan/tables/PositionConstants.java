package com.sollavan.tables;

/**
 * The point that glitter distances are measured from: the first camera keyframe's position.
 */
public class PositionConstants {
	/**
	 * Three floats, x, y, z, in the units the mesh tables use.
	 */
	public final static float[] offset = {55.2f, 36.22f, -225.82f};
}
