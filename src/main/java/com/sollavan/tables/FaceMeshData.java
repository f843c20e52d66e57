package com.sollavan.tables;

/**
 * Placeholder art for the front of the candle holder: one plain quad, five floats per vertex (x, y, z, u, v).
 */
public class FaceMeshData {
	/**
	 * A 20 by 26 quad at z 29, one unit from HeadMeshData's, with the same x and y.
	 */
	public final static float[] vertices = {
		-40f, -16f, 29f, 0f, 1f,
		-20f, -16f, 29f, 1f, 1f,
		-20f, 10f, 29f, 1f, 0f,
		-40f, 10f, 29f, 0f, 0f
	};

	/**
	 * Wound like the scene's other tables, so the quad faces the camera.
	 */
	public final static short[] indices = {
		0, 2, 1,
		2, 0, 3
	};
}
