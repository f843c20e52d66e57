package com.sollavan.tables;

/**
 * Placeholder art for the background: one plain quad, five floats per vertex (x, y, z, u, v).
 */
public class SmallMeshData {
	/**
	 * A 450 by 210 quad at z 160, the largest quad and the farthest out in z of all the tables.
	 */
	public final static float[] vertices = {
		-200f, -60f, 160f, 0f, 1f,
		250f, -60f, 160f, 1f, 1f,
		250f, 150f, 160f, 1f, 0f,
		-200f, 150f, 160f, 0f, 0f
	};

	/**
	 * Wound like the scene's other tables, so the quad faces the camera.
	 */
	public final static short[] indices = {
		0, 2, 1,
		2, 0, 3
	};
}
