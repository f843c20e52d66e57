package com.engine.render;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

/**
 * A mesh drawn with its material through a camera.
 */
public class Renderable {
	protected Mesh mesh;
	protected Material material;
	protected int primitiveType = GL20.GL_TRIANGLES;
	protected Matrix4 transform;
	/**
	 * Final and handed out by getPosition, so callers change it in place.
	 */
	protected final Vector3 position = new Vector3();

	public Renderable(Mesh mesh, Material material) {
		this.mesh = mesh;
		this.material = material;
	}

	public Mesh getMesh() {
		return mesh;
	}

	public Material getMaterial() {
		return material;
	}

	public void setMaterial(Material material) {
		this.material = material;
	}

	/**
	 * Created on first use; until then hasTransform is false.
	 */
	public Matrix4 getTransform() {
		if (transform == null) {
			transform = new Matrix4();
		}
		return transform;
	}

	public boolean hasTransform() {
		return transform != null;
	}

	public void setTransform(Matrix4 transform) {
		// Copies the values into the owned matrix, so later changes to the argument do not reach
		// this renderable; hasTransform is true from then on.
		getTransform().set(transform);
	}

	public Vector3 getPosition() {
		return position;
	}

	public void render(PerspectiveCamera camera) {
		// Indexed meshes draw all indices, others all vertices; for example, a quad from the
		// tables gives 6 indices.
		int count = mesh.getNumIndices() > 0 ? mesh.getNumIndices() : mesh.getNumVertices();
		render(camera, 0, count);
	}

	/**
	 * Draws count indices (or vertices, for a mesh without indices) from offset on.
	 */
	public void render(PerspectiveCamera camera, int offset, int count) {
		// The material binds first; its shader is the one the mesh draws with.
		mesh.render(material.bind(camera), primitiveType, offset, count);
	}
}
