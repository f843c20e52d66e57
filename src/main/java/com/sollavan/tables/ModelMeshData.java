package com.sollavan.tables;

/**
 * Placeholder art for the first candle: one plain quad, five floats per vertex (x, y, z, u, v).
 */
public class ModelMeshData {
	public final static float[] vertices = {
		-10f, -16f, 10f, 0f, 1f,
		-4f, -16f, 10f, 1f, 1f,
		-4f, 4f, 10f, 1f, 0f,
		-10f, 4f, 10f, 0f, 0f
	};

	public final static short[] indices = {
		0, 1, 2,
		2, 3, 0
	};
}
