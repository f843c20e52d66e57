/*
 * Keeps two float copies of a mesh's vertex data: a snapshot read once at construction and a
 * working copy. Callers edit the working copy through getCopy, then push it to the mesh with
 * applyCopy. resetCopy restores the working copy from the snapshot, so edits can be discarded.
 */
package com.sollavan.mesh;

import com.engine.render.Material;
import com.engine.render.Renderable;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.math.Vector3;

public class FloatMesh extends Renderable {
   private float[] source;
   private float[] copy;
   private final Vector3 tmpVec = new Vector3();

   public FloatMesh(Mesh mesh, Material material) {
      super(mesh, material);
      int vc = mesh.getNumVertices();
      int vsize = this.getVertexSize();
      this.source = new float[vc * vsize];
      this.copy = new float[vc * vsize];
      mesh.getVertices(this.source);
      this.resetCopy();
   }

   public int getVertexSize() {
      // Mesh.getVertexSize is in bytes, and times 8 over 32 divides by four to give floats per
      // vertex, so 20 bytes gives 5.
      return this.mesh.getVertexSize() * 8 / 32;
   }

   public void resetCopy() {
      System.arraycopy(this.source, 0, this.copy, 0, this.source.length);
   }

   /**
    * Returns the live array rather than a copy, so edits made through it are exactly what
    * applyCopy uploads.
    */
   public float[] getCopy() {
      return this.copy;
   }

   public float[] getSource() {
      return this.source;
   }

   public void applyCopy() {
      this.mesh.setVertices(this.copy);
   }
}
