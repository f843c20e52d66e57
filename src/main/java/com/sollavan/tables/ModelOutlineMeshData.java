package com.sollavan.tables;

/**
 * Placeholder art for the first candle's flame: one plain quad, five floats per vertex (x, y, z, u, v).
 */
public class ModelOutlineMeshData {
	/**
	 * A 2 by 3 quad at z 9.5, on ModelMeshData's top edge (y 4), centred at x -7.
	 */
	public final static float[] vertices = {
		-8f, 4f, 9.5f, 0f, 1f,
		-6f, 4f, 9.5f, 1f, 1f,
		-6f, 7f, 9.5f, 1f, 0f,
		-8f, 7f, 9.5f, 0f, 0f
	};

	/**
	 * Wound like the scene's other tables, so the quad faces the camera.
	 */
	public final static short[] indices = {
		0, 2, 1,
		2, 0, 3
	};
}
