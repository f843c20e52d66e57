package com.engine.scene;

/**
 * The shader files and #defines of each kind of material that MaterialCache builds.
 */
public enum ShaderVariant {
	Tex("default_v.glsl", "default_f.glsl", "S_TEXTURE", "U_COLOR"),
	/**
	 * Uses the same files as Tex and differs only by A_ALPHA, so it is compiled and cached
	 * separately.
	 */
	TexVertAlpha("default_v.glsl", "default_f.glsl", "S_TEXTURE", "U_COLOR", "A_ALPHA");

	final String vertexFile;
	final String fragmentFile;
	final String[] defines;

	ShaderVariant(String vertexFile, String fragmentFile, String... defines) {
		this.vertexFile = vertexFile;
		this.fragmentFile = fragmentFile;
		this.defines = defines;
	}
}
