package com.engine.render;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.galvivia.scroll.ObjectList;

/**
 * Caches a set of uniform variables to be applied to a shader program.
 */
public class UniformCache {
	protected ObjectList uniforms = new ObjectList(Uniform.class);
	/**
	 * Reused across lookups to avoid allocating a Uniform per search; this makes getUniform unsafe
	 * to call from several threads at once.
	 */
	protected Uniform probe = new Uniform(); // temporary instance used for searching.

	/**
	 * Searches the cache for a specific uniform key and returns it if it exists or creates one if it doesn't.
	 */
	public Uniform getUniform(final String key) {
		probe.name = key;
		// Linear search by name through Uniform.equals, so each lookup costs time proportional to
		// the number of cached uniforms.
		final int index = uniforms.indexOf(probe);
		Uniform u;
		if (index != -1) {
			u = (Uniform)uniforms.get(index);
		} else {
			u = new Uniform();
			u.name = key;
			uniforms.add(u);
		}
		return u;
	}

	/**
	 * Sets all uniforms for rendering.
	 */
	public void apply(final ShaderProgram program) {
		Uniform.applyAll(uniforms, program);
	}

	/**
	 * Sets only the copied uniforms for rendering.
	 */
	public void applyCopies(final ShaderProgram program) {
		Uniform.applyCopies(uniforms, program);
	}
}
