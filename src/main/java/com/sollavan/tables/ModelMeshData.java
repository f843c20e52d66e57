package com.sollavan.tables;

/**
 * Placeholder art for the first candle: one plain quad, five floats per vertex (x, y, z, u, v).
 */
public class ModelMeshData {
	/**
	 * A 6 by 20 quad at z 10; its top edge at y 4 carries ModelOutlineMeshData.
	 */
	public final static float[] vertices = {
		-10f, -16f, 10f, 0f, 1f,
		-4f, -16f, 10f, 1f, 1f,
		-4f, 4f, 10f, 1f, 0f,
		-10f, 4f, 10f, 0f, 0f
	};

	/**
	 * Wound like the scene's other tables, so the quad faces the camera.
	 */
	public final static short[] indices = {
		0, 2, 1,
		2, 0, 3
	};
}
