package com.sollavan.tables;

/**
 * Placeholder art for the third candle: one plain quad, five floats per vertex (x, y, z, u, v).
 */
public class BodyMeshData {
	/**
	 * A 6 by 12 quad at z 14: x 10 to 16, y -16 to -4.
	 */
	public final static float[] vertices = {
		10f, -16f, 14f, 0f, 1f,
		16f, -16f, 14f, 1f, 1f,
		16f, -4f, 14f, 1f, 0f,
		10f, -4f, 14f, 0f, 0f
	};

	/**
	 * Wound like the scene's other tables, so the quad faces the camera.
	 */
	public final static short[] indices = {
		0, 2, 1,
		2, 0, 3
	};
}
