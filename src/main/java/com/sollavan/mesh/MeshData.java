/*
 * Copies a mesh's index and vertex buffers into plain arrays at construction, recording the vertex
 * count and marking itself ready; MeshPart holds one, and SkinnedMesh reads its arrays to pack
 * parts together.
 */
package com.sollavan.mesh;

import com.badlogic.gdx.graphics.Mesh;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class MeshData {
   public short[] indices;
   public float[] vertices;
   public int count;
   public boolean ready;

   public MeshData(Mesh mesh) {
      ShortBuffer index = mesh.getIndicesBuffer();
      this.indices = new short[index.limit()];
      ((Buffer)index).position(0);
      index.get(this.indices);
      FloatBuffer buffer = mesh.getVerticesBuffer();
      this.vertices = new float[buffer.limit()];
      ((Buffer)buffer).position(0);
      buffer.get(this.vertices);
      this.count = mesh.getNumVertices();
      this.ready = true;
   }

   /**
    * Writes value into the same float slot of the first four vertices; the stride is the mesh's
    * vertex size in bytes over four, so with 20-byte vertices and index 3 it sets slots 3, 8, 13
    * and 18.
    */
   public void fillComponent(Mesh mesh, int index, float value) {
      int len = mesh.getVertexSize() / 4;
      this.vertices[len * 0 + index] = value;
      this.vertices[len * 1 + index] = value;
      this.vertices[len * 2 + index] = value;
      this.vertices[len * 3 + index] = value;
   }
}
