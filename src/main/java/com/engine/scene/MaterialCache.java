package com.engine.scene;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.utils.Disposable;
import com.engine.render.Material;
import com.sollavan.mesh.ShaderLoader;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Loads each texture and each shader variant once and builds materials from them.
 */
public class MaterialCache implements Disposable {
	/**
	 * Keyed by path, plus "#mip" when mipmapped; the values are Texture.
	 */
	protected HashMap textures = new HashMap();
	/**
	 * Keyed by ShaderVariant; each variant is compiled once.
	 */
	protected HashMap shaders = new HashMap();

	/**
	 * Cached by path and mipmapping, so one file may be loaded once with and once without.
	 */
	public Texture getTexture(FileHandle file, boolean mipMaps) {
		// For example, "a.png" without mipmaps and "a.png#mip" with them are separate entries and
		// separate textures.
		String key = file.path() + (mipMaps ? "#mip" : "");
		Texture texture = (Texture) textures.get(key);
		if (texture == null) {
			texture = new Texture(file, mipMaps);
			if (mipMaps) {
				// Minification blends across mip levels; magnification is Linear either way.
				texture.setFilter(Texture.TextureFilter.MipMapLinearLinear, Texture.TextureFilter.Linear);
			} else {
				texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			}
			textures.put(key, texture);
		}
		return texture;
	}

	public ShaderProgram getShader(ShaderVariant variant) {
		ShaderProgram shader = (ShaderProgram) shaders.get(variant);
		if (shader == null) {
			shader = ShaderLoader.compileFromFiles(variant.vertexFile, variant.fragmentFile, variant.defines);
			// The sampler units are set once, when the shader is compiled, and are not set again
			// on later binds.
			applyUniforms(shader);
			shaders.put(variant, shader);
		}
		return shader;
	}

	/**
	 * Points the shader's samplers at texture units: u_texture at 0, u_texture0 at 1.
	 */
	public void applyUniforms(ShaderProgram shader) {
		shader.bind();
		shader.setUniformi("u_texture", 0);
		shader.setUniformi("u_texture0", 1);
	}

	public Material newMaterial(Texture texture, ShaderProgram shader) {
		return new Material(texture, shader);
	}

	/**
	 * The texture belongs to the cache and is shared with every material built from the same file;
	 * dispose frees it.
	 */
	public Material newMaterial(FileHandle file, boolean mipMaps, ShaderProgram shader) {
		return newMaterial(getTexture(file, mipMaps), shader);
	}

	/**
	 * Frees every texture and shader that the cache loaded.
	 */
	public void dispose() {
		// Everything is disposed before the maps are cleared, so a later get loads a new object
		// instead of returning a disposed one.
		Iterator all = textures.values().iterator();
		while (all.hasNext()) ((Disposable) all.next()).dispose();
		all = shaders.values().iterator();
		while (all.hasNext()) ((Disposable) all.next()).dispose();
		textures.clear();
		shaders.clear();
	}

	/**
	 * A material with the plain textured shader.
	 */
	public Material loadTexture(FileHandle file, boolean mipMaps) {
		return newMaterial(file, mipMaps, getShader(ShaderVariant.Tex));
	}
}
