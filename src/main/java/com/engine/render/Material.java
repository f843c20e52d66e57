package com.engine.render;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.galvivia.scroll.ObjectList;

/**
 * Textures, a shader, a colour with alpha and any further uniforms. The first texture is
 * sampled as u_texture, the next ones as u_texture0, u_texture1 and so on.
 */
public class Material extends UniformCache {
	protected ObjectList textures = new ObjectList(Texture.class);
	protected ShaderProgram shader;
	/**
	 * Opaque white until setColor or setAlpha is called; the three-value setColor keeps whatever
	 * alpha is current.
	 */
	protected final Uniform color = getUniform("u_color").setVec4(1, 1, 1, 1);

	public Material(Texture texture, ShaderProgram shader) {
		this.shader = shader;
		addTexture(texture);
	}

	public void addTexture(Texture texture) {
		textures.add(texture);
	}

	public void setColor(float red, float green, float blue) {
		color.setVec4(red, green, blue, color.fw);
	}

	public void setColor(float red, float green, float blue, float alpha) {
		setColor(red, green, blue);
		setAlpha(alpha);
	}

	/**
	 * With premultiplied blending an alpha of 0 adds the colour to what is behind.
	 */
	public void setAlpha(float alpha) {
		color.setVec4(color.fx, color.fy, color.fz, alpha);
	}

	/**
	 * Binds the shader, the camera's matrix, the textures and the uniforms, and returns the shader.
	 */
	public ShaderProgram bind(PerspectiveCamera camera) {
		// The shader is bound first because the setUniform calls below go to the bound program.
		shader.bind();
		shader.setUniformMatrix("u_projTrans", camera.combined);
		// Bound from the last unit down, so unit 0 stays active.
		for (int i = textures.size() - 1; i >= 0; i--) {
			((Texture) textures.get(i)).bind(i);
		}
		// Runs after the shader is bound and the textures are on their units, so this cache's
		// uniforms, u_color among them, reach the right program.
		apply(shader);
		return shader;
	}
}
