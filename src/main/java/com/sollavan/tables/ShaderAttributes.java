package com.sollavan.tables;

import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.VertexAttributes;

/**
 * The vertex layout of the scene's static meshes: a position and texture coordinates.
 */
public class ShaderAttributes {
	/**
	 * Three position floats, then two texture floats, match the tables' five per vertex; the names
	 * must match the shader's attributes.
	 */
	public final static VertexAttributes attributeSet = new VertexAttributes(
		new VertexAttribute(VertexAttributes.Usage.Position, 3, "a_position"),
		new VertexAttribute(VertexAttributes.Usage.TextureCoordinates, 2, "a_texCoord"));
}
