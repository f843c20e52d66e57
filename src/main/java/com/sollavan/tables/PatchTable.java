package com.sollavan.tables;

/**
 * Placeholder art for the second candle: one plain quad, five floats per vertex (x, y, z, u, v).
 */
public class PatchTable {
	public final static float[] values = {
		0f, -16f, 12f, 0f, 1f,
		6f, -16f, 12f, 1f, 1f,
		6f, 0f, 12f, 1f, 0f,
		0f, 0f, 12f, 0f, 0f
	};

	public final static short[] indices = {
		0, 1, 2,
		2, 3, 0
	};
}
