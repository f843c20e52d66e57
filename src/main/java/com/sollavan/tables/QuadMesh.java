/*
 * Holds a fixed mesh: six vertices of five floats each, and twelve indices in groups of three that
 * refer to vertices 0 to 5.
 */
package com.sollavan.tables;

public class QuadMesh {

	public final static float[] vertices = {
		32.3053f, -19.8545f, 23.191f, 0.0244f, 1.0179f, 
		-13.8887f, -20.9648f, 23.8174f, 0.941f, 1.0302f, 
		-22.6801f, 21.8804f, 23.9135f, 1.1236f, 0.3241f, 
		37.8156f, 23.3345f, 23.0931f, -0.099f, 0.3008f, 
		-1.2731f, 44.1927f, 43.9213f, 0.6735f, -0.0308f, 
		15.3655f, 44.5745f, 43.6933f, 0.3588f, -0.0374f
	};

	public final static short[] indices = {
		4, 5, 3, 
		3, 2, 4, 
		0, 1, 2, 
		2, 3, 0
	};

}
