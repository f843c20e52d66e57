/*
 * Collects fluent flags choosing which optional vertex attributes QuadMeshes.buildMesh adds; all
 * start false.
 */
package com.galvivia.graphics.mesh;

public class MeshOptions {
	boolean hasTexCoords = false;
	boolean hasNormals = false;
	boolean hasColors = false;
	boolean hasAlpha = false;

	public MeshOptions enableTexCoords() {
		hasTexCoords = true;
		return this;
	}
	
	public MeshOptions enableAlpha() {
		hasAlpha = true;
		return this;
	}
}
