package com.sollavan.tables;

/**
 * Placeholder art for the big candle: one plain quad, five floats per vertex (x, y, z, u, v).
 */
public class LargeMeshData {
	/**
	 * A 20 by 36 quad at z 20: x 20 to 40, y -16 to 20.
	 */
	public final static float[] vertices = {
		20f, -16f, 20f, 0f, 1f,
		40f, -16f, 20f, 1f, 1f,
		40f, 20f, 20f, 1f, 0f,
		20f, 20f, 20f, 0f, 0f
	};

	/**
	 * Wound like the scene's other tables, so the quad faces the camera.
	 */
	public final static short[] indices = {
		0, 2, 1,
		2, 0, 3
	};
}
