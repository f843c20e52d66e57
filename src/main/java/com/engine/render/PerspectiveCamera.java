package com.engine.render;

/**
 * libGDX's perspective camera with the viewport and the projection set separately.
 */
public class PerspectiveCamera extends com.badlogic.gdx.graphics.PerspectiveCamera {

	/**
	 * Viewport and projection keep libGDX's defaults until set.
	 */
	public PerspectiveCamera() {
	}

	public PerspectiveCamera(float width, float height, float fieldOfView, float near, float far) {
		setViewport(width, height);
		setPerspective(fieldOfView, near, far);
	}

	/**
	 * Only stores the size; the matrices change on the next refresh.
	 */
	public void setViewport(float width, float height) {
		this.viewportWidth = width;
		this.viewportHeight = height;
	}

	/**
	 * @param fieldOfView the vertical field of view in degrees
	 */
	public void setPerspective(float fieldOfView, float near, float far) {
		this.fieldOfView = fieldOfView;
		this.near = near;
		this.far = far;
	}

	public void refresh() {
		update();
	}
}
