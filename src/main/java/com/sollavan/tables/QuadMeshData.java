package com.sollavan.tables;

/**
 * Placeholder art for the third candle's flame: one plain quad, five floats per vertex (x, y, z, u, v).
 */
public class QuadMeshData {
	/**
	 * A 2 by 3 quad at z 13.5, on BodyMeshData's top edge (y -4), centred at x 13.
	 */
	public final static float[] vertices = {
		12f, -4f, 13.5f, 0f, 1f,
		14f, -4f, 13.5f, 1f, 1f,
		14f, -1f, 13.5f, 1f, 0f,
		12f, -1f, 13.5f, 0f, 0f
	};

	/**
	 * Wound like the scene's other tables, so the quad faces the camera.
	 */
	public final static short[] indices = {
		0, 2, 1,
		2, 0, 3
	};
}
