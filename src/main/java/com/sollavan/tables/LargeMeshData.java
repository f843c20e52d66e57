package com.sollavan.tables;

/**
 * Placeholder art for the big candle: one plain quad, five floats per vertex (x, y, z, u, v).
 */
public class LargeMeshData {
	public final static float[] vertices = {
		20f, -16f, 20f, 0f, 1f,
		40f, -16f, 20f, 1f, 1f,
		40f, 20f, 20f, 1f, 0f,
		20f, 20f, 20f, 0f, 0f
	};

	public final static short[] indices = {
		0, 1, 2,
		2, 3, 0
	};
}
