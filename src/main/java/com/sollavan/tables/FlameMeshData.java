package com.sollavan.tables;

/**
 * Placeholder art for the second candle's flame: one plain quad, five floats per vertex (x, y, z, u, v).
 */
public class FlameMeshData {
	/**
	 * A 2 by 3 quad at z 11.5, on PatchTable's top edge (y 0), from x 2 to 4 of its 0 to 6.
	 */
	public final static float[] vertices = {
		2f, 0f, 11.5f, 0f, 1f,
		4f, 0f, 11.5f, 1f, 1f,
		4f, 3f, 11.5f, 1f, 0f,
		2f, 3f, 11.5f, 0f, 0f
	};

	/**
	 * Wound like the scene's other tables, so the quad faces the camera.
	 */
	public final static short[] indices = {
		0, 2, 1,
		2, 0, 3
	};
}
