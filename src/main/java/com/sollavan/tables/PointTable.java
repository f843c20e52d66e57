package com.sollavan.tables;

/**
 * Placeholder sparkle points: where the glitter sprites sit in the snow, as {x, y, z}.
 */
public class PointTable {
	/**
	 * Six points, each with y between -15 and -13, just above the quads' lower edge at y -16.
	 */
	public final static float[][] coordinates = {
		{-30f, -15f, 40f},
		{-12f, -14.5f, 30f},
		{8f, -15f, 45f},
		{30f, -14f, 60f},
		{55f, -13f, 80f},
		{-55f, -14f, 70f}
	};
}
