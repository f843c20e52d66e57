/*
 * Holds a fixed mesh as static arrays: vertices packs five floats per vertex for twelve vertices,
 * and indices lists thirty-six entries in groups of three, each from 0 to 11 and pointing into
 * those vertices.
 */
package com.sollavan.tables;

public class CubeMesh {
	public final static float[] vertices = {
		1f, 1f, 0f, 1f, 0f, 
		-1f, 1f, 0f, 0f, 0f, 
		-0f, 0.9494f, 0f, 0.5f, 0.0253f, 
		0.6713f, 0.6713f, 0f, 0.8357f, 0.1643f, 
		-0.6713f, 0.6713f, 0f, 0.1643f, 0.1643f, 
		0.9494f, 0f, 0f, 0.9747f, 0.5f, 
		-0.9494f, -0f, 0f, 0.0253f, 0.5f, 
		1f, -1f, 0f, 1f, 1f, 
		-1f, -1f, 0f, 0f, 1f, 
		0.6713f, -0.6713f, 0f, 0.8357f, 0.8357f, 
		-0.6713f, -0.6713f, 0f, 0.1643f, 0.8357f, 
		0f, -0.9494f, 0f, 0.5f, 0.9747f
	};

	public final static short[] indices = {
		0, 1, 2, 
		0, 2, 3, 
		2, 1, 4, 
		0, 3, 5, 
		4, 1, 6, 
		0, 5, 7, 
		1, 8, 6, 
		5, 9, 7, 
		10, 6, 8, 
		9, 11, 7, 
		11, 10, 8, 
		7, 11, 8
	};
}
