package com.engine.scene;

import com.engine.render.PerspectiveCamera;

/**
 * The camera and the material cache that a scene draws with.
 */
public class SceneRoot {
	protected MaterialCache cache;
	protected PerspectiveCamera camera;

	public SceneRoot(MaterialCache cache, PerspectiveCamera camera) {
		this.cache = cache;
		this.camera = camera;
	}

	public void setViewportSize(float width, float height) {
		camera.setViewport(width, height);
		// Recomputes the camera's matrices; without this the new viewport is not used until some
		// other update.
		camera.refresh();
	}

	/**
	 * Puts the camera back at (0, 0, 1), looking at the origin with +Y up.
	 */
	public void resetView() {
		camera.position.set(0f, 0f, 1f);
		camera.direction.set(0f, 0f, -1f);
		camera.up.set(0f, 1f, 0f);
		camera.refresh();
	}
}
