/*
 * Builds a static four-vertex unit quad centered on the origin and rewrites its vertex data in
 * place. buildMesh turns MeshOptions flags into vertex attributes and interleaves the static
 * tables per vertex in that same attribute order. setAlpha and setQuad then find an attribute by
 * its byte offset and write all four vertices straight into the mesh's float buffer. setBounds
 * feeds setQuad the UV corners of a TextureRegion.
 */
package com.galvivia.graphics.mesh;

import com.galvivia.scroll.ObjectList;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.VertexAttributes.Usage;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.nio.FloatBuffer;

public class QuadMeshes {

	/**
	 * Corner order is top-left, bottom-left, top-right, bottom-right; the other tables and setQuad
	 * use the same vertex order.
	 */
	public static final float[] positions = { 
		-0.5f, 0.5f, 0,
		-0.5f, -0.5f, 0, 
		0.5f, 0.5f, 0, 
		0.5f, -0.5f, 0 };
	
	public static final float[] normals = { 
		0, 0, 1, 
		0, 0, 1, 
		0, 0, 1, 
		0, 0, 1 };
	
	public static final float[] texCoords = { 
		0, 0, 
		0, 1, 
		1, 0, 
		1, 1 };

	public static final float[] colors = { 
		1.0f, 1.0f, 1.0f, 1, 
		1.0f, 1.0f, 1.0f, 1,
		1.0f, 1.0f, 1.0f, 1, 
		1.0f, 1.0f, 1.0f, 1};

	public static final short[] indices = { 
		0, 1, 2, 3 };
	
	public static float[] scratch = new float[3];
	public static float[] rectScratch = new float[4];
	
	public static Mesh buildMesh(MeshOptions options) {

		ObjectList attributes = new ObjectList(VertexAttribute.class);
		attributes.add(new VertexAttribute(Usage.Position, 3, "a_position"));
		if (options.hasTexCoords)
			attributes.add(new VertexAttribute(Usage.TextureCoordinates, 2, "a_texCoord"));
		if (options.hasNormals)
			attributes.add(new VertexAttribute(Usage.Normal, 3, "a_normal"));
		if (options.hasColors)
			attributes.add(new VertexAttribute(Usage.ColorUnpacked, 4, "a_color"));
		if (options.hasAlpha)
			attributes.add(new VertexAttribute(Usage.Generic, 1, "a_alpha"));
		attributes.trimToSize();

		Mesh mesh = new Mesh(true, 4, 4, (VertexAttribute[])attributes.toArray());

		// Vertex size is in bytes, so times 8 over 32 gives floats per vertex: position, texture
		// coordinates and alpha make 24 bytes, stride 6.
		int stride = mesh.getVertexSize() * 8 / 32;
		// positions.length / 3 is the vertex count, 4, so stride 6 gives 24 floats.
		float[] meshData = new float[stride * positions.length / 3];
		for (int j = 0; j < 4; j++) {
			int off = j * stride;
			int i = 0;

			// positions
			meshData[i++ + off] = positions[j * 3 + 0];
			meshData[i++ + off] = positions[j * 3 + 1];
			meshData[i++ + off] = positions[j * 3 + 2];
			// texture coordinates
			if (options.hasTexCoords) {
				meshData[i++ + off] = texCoords[j * 2 + 0];
				meshData[i++ + off] = texCoords[j * 2 + 1];
			}
			if (options.hasNormals) {
				meshData[i++ + off] = normals[j * 3 + 0];
				meshData[i++ + off] = normals[j * 3 + 1];
				meshData[i++ + off] = normals[j * 3 + 2];
			}
			// colors
			if (options.hasColors) {
				meshData[i++ + off] = colors[j * 4 + 0];
				meshData[i++ + off] = colors[j * 4 + 1];
				meshData[i++ + off] = colors[j * 4 + 2];
				meshData[i++ + off] = colors[j * 4 + 3];
			}
			// Alpha starts at 1; setAlpha overwrites it.
			if (options.hasAlpha) 
				meshData[i++ + off] = 1;
		}

		mesh.setVertices(meshData);
		mesh.setIndices(indices);
		

		return mesh;
	}
	
	public static void setAlpha (Mesh mesh, float alpha) {
		FloatBuffer vertex = mesh.getVerticesBuffer();
		int stride = mesh.getVertexSize()/4;
		// Stride and offset are in floats here; the mesh must have been built with alpha enabled
		// so that a Generic attribute exists.
		int alphaOffset = mesh.getVertexAttribute(Usage.Generic).offset / 4;
		vertex.put(stride * 0 + alphaOffset, alpha);
		vertex.put(stride * 1 + alphaOffset, alpha);
		vertex.put(stride * 2 + alphaOffset, alpha);
		vertex.put(stride * 3 + alphaOffset, alpha);
	}
	
	public static void setQuad (Mesh mesh, float x, float y, float width, float height) {
		FloatBuffer vertex = mesh.getVerticesBuffer();
		// Stride and offset stay in bytes here; each sum is divided by 4 to get the float index.
		int stride = mesh.getVertexSize();
		int texCoordOffset = mesh.getVertexAttribute(Usage.TextureCoordinates).offset;
		// Corners get (x,y), (x,y+h), (x+w,y), (x+w,y+h), matching texCoords; x=0.25, w=0.25,
		// y=0.5, h=0.5 gives the last vertex (0.5, 1.0).
		scratch[0] = x;
		scratch[1] = y;
		// Copies the two texture coordinates only.
		vertex.put((stride * 0 + texCoordOffset) / 4, scratch[0]).put((stride * 0 + texCoordOffset) / 4 + 1, scratch[1]);
		scratch[1] = y + height;
		vertex.put((stride * 1 + texCoordOffset) / 4, scratch[0]).put((stride * 1 + texCoordOffset) / 4 + 1, scratch[1]);
		scratch[0] = x + width;
		scratch[1] = y;
		vertex.put((stride * 2 + texCoordOffset) / 4, scratch[0]).put((stride * 2 + texCoordOffset) / 4 + 1, scratch[1]);
		scratch[1] = y + height;
		vertex.put((stride * 3 + texCoordOffset) / 4, scratch[0]).put((stride * 3 + texCoordOffset) / 4 + 1, scratch[1]);
	}
	
	public static void setBounds(Mesh mesh, TextureRegion bounds) {
		float x1 = bounds.getU();
		float y1 = bounds.getV();
		// Spans are UV differences, e.g. U 0.25 to U2 0.5 gives w 0.25.
		float w = (bounds.getU2() - x1);
		float h = (bounds.getV2() - y1);
		setQuad(mesh, x1, y1, w, h);
	}
}
