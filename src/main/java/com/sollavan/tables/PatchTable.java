package com.sollavan.tables;

/**
 * Placeholder art for the second candle: one plain quad, five floats per vertex (x, y, z, u, v).
 */
public class PatchTable {
	/**
	 * Named values, not vertices, but in the same five-float layout: a 6 by 16 quad at z 12.
	 */
	public final static float[] values = {
		0f, -16f, 12f, 0f, 1f,
		6f, -16f, 12f, 1f, 1f,
		6f, 0f, 12f, 1f, 0f,
		0f, 0f, 12f, 0f, 0f
	};

	/**
	 * Wound like the scene's other tables, so the quad faces the camera.
	 */
	public final static short[] indices = {
		0, 2, 1,
		2, 0, 3
	};
}
