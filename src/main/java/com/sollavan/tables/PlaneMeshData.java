package com.sollavan.tables;

/**
 * Placeholder art for the candle holder's glow: one plain quad, five floats per vertex (x, y, z, u, v).
 */
public class PlaneMeshData {
	/**
	 * An 8 by 8 quad at z 28.5, centred at x -30 like the holder, running from y 8 to 16 across
	 * its top edge at y 10.
	 */
	public final static float[] vertices = {
		-34f, 8f, 28.5f, 0f, 1f,
		-26f, 8f, 28.5f, 1f, 1f,
		-26f, 16f, 28.5f, 1f, 0f,
		-34f, 16f, 28.5f, 0f, 0f
	};

	/**
	 * Wound like the scene's other tables, so the quad faces the camera.
	 */
	public final static short[] indices = {
		0, 2, 1,
		2, 0, 3
	};
}
