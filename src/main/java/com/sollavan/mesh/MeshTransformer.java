/*
 * Bakes transforms into a mesh's vertex data on the CPU: positions go through a matrix, normals go
 * through its normal matrix and are renormalized, and the result is written back to the mesh.
 * setData picks the mesh, and it must be set before fitToSize, scale or transform run. fitToSize
 * measures the current bounds with computeBounds and derives per-axis factors, scale builds a
 * scaling matrix in the shared worldTransform, and transform does the rewrite, reusing its vertex
 * array between calls.
 */
package com.sollavan.mesh;

import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.VertexAttributes.Usage;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.BoundingBox;

import java.nio.FloatBuffer;

public class MeshTransformer {
   private static final String TAG = null;
   /**
    * Scratch matrix reused by scale, so each scale call overwrites it before handing it to
    * transform.
    */
   protected final Matrix4 worldTransform = new Matrix4();
   protected Mesh meshData;
   /**
    * Reused vertex array, reallocated only when the mesh's float count changes.
    */
   protected float[] vertices;
   protected final Matrix4 normalTransform = new Matrix4();
   protected final BoundingBox tmpBounds = new BoundingBox();
   protected final Vector3 tmpPoint = new Vector3();

   public MeshTransformer() {
      this(null);
   }

   public MeshTransformer(Mesh mesh) {
      this.setData(mesh);
   }

   // a zero scale factor would collapse the mesh
   private float nonZero(float a) {
      return a == 0.0F ? 1.0E-6F : a;
   }

   /**
    * Scans each vertex's three position floats, tracking per-axis minimum and maximum, and resets
    * bounds to the box spanning them. Without a position attribute, bounds is returned unchanged;
    * with zero vertices, the untouched infinities are what get passed to ext.
    */
   public static BoundingBox computeBounds(Mesh meshData, BoundingBox bounds) {
      float minx = Float.POSITIVE_INFINITY;
      float miny = Float.POSITIVE_INFINITY;
      float minz = Float.POSITIVE_INFINITY;
      float maxx = Float.NEGATIVE_INFINITY;
      float maxy = Float.NEGATIVE_INFINITY;
      float maxz = Float.NEGATIVE_INFINITY;
      int numVertices = meshData.getNumVertices();
      int vertexFloats = meshData.getVertexAttributes().vertexSize * 8 / 32;
      VertexAttribute posAttr = meshData.getVertexAttribute(Usage.Position);
      if (posAttr == null) {
         return bounds;
      } else {
         FloatBuffer vertices = meshData.getVerticesBuffer();
         // Attribute offsets and vertex sizes are in bytes, so both are divided by four to index
         // floats; a position at byte 12 of a 32-byte vertex is read from floats 3, 11, 19 and so
         // on.
         int offset = posAttr.offset * 8 / 32;

         for(int i = 0; i < numVertices; ++i) {
            float x = vertices.get(offset + 0);
            float y = vertices.get(offset + 1);
            float z = vertices.get(offset + 2);
            if (x < minx) {
               minx = x;
            }

            if (x > maxx) {
               maxx = x;
            }

            if (y < miny) {
               miny = y;
            }

            if (y > maxy) {
               maxy = y;
            }

            if (z < minz) {
               minz = z;
            }

            if (z > maxz) {
               maxz = z;
            }

            offset += vertexFloats;
         }

         // inf clears the box first, so earlier contents of bounds don't leak into the result.
         bounds.inf().ext(minx, miny, minz).ext(maxx, maxy, maxz);
         return bounds;
      }
   }

   public static BoundingBox boundsOf(Mesh meshData) {
      return computeBounds(meshData, new BoundingBox());
   }

   public MeshTransformer setData(Mesh data) {
      this.meshData = data;
      return this;
   }

   /**
    * Scales the mesh so its bounding box has the given size: a mesh 4 units wide with width 2 gets
    * an x factor of 0.5. An axis with zero extent keeps factor 1, since there is nothing to
    * stretch.
    */
   public void fitToSize(float width, float height, float depth) {
      Vector3 size = new Vector3();
      BoundingBox boundingBox = boundsOf(this.meshData);
      boundingBox.getDimensions(size);
      width = size.x == 0.0F ? 1.0F : width / size.x;
      height = size.y == 0.0F ? 1.0F : height / size.y;
      depth = size.z == 0.0F ? 1.0F : depth / size.z;
      this.scale(width, height, depth);
   }

   public void transform(Matrix4 worldTransform) {
      // The normal matrix comes from the same world transform, so normals stay perpendicular to
      // surfaces under non-uniform scaling.
      this.normalTransform.set(worldTransform).toNormalMatrix();
      int numVertices = this.meshData.getNumVertices();
      int vertexFloats = this.meshData.getVertexSize() * 8 / 32;
      if (this.vertices == null || this.vertices.length != numVertices * vertexFloats) {
         this.vertices = new float[numVertices * vertexFloats];
      }

      this.meshData.getVertices(this.vertices);
      VertexAttribute posAttr = this.meshData.getVertexAttribute(Usage.Position);
      if (posAttr != null) {
         int offset = posAttr.offset * 8 / 32;
         // Transforms numVertices three-float vectors in place, starting at offset and stepping by
         // vertexFloats.
         Matrix4.mulVec(worldTransform.val, this.vertices, offset, numVertices, vertexFloats);
      }

      VertexAttribute normAttr = this.meshData.getVertexAttribute(Usage.Normal);
      if (normAttr != null) {
         int offset = normAttr.offset * 8 / 32;
         Matrix4.mulVec(this.normalTransform.val, this.vertices, offset, numVertices, vertexFloats);

         // normals are normalized again after the transform
         for(int i = 0; i < numVertices; ++i) {
            float x = this.vertices[offset + 0];
            float y = this.vertices[offset + 1];
            float z = this.vertices[offset + 2];
            this.tmpPoint.set(x, y, z);
            this.tmpPoint.nor();
            this.vertices[offset + 0] = this.tmpPoint.x;
            this.vertices[offset + 1] = this.tmpPoint.y;
            this.vertices[offset + 2] = this.tmpPoint.z;
            offset += vertexFloats;
         }
      }

      // Replaces the mesh's vertex data; repeated calls compound, because each call reads the
      // current vertices.
      this.meshData.setVertices(this.vertices);
   }

   /**
    * Zero factors are replaced with a tiny value by nonZero before the scaling matrix is built.
    */
   public void scale(float scaleX, float scaleY, float scaleZ) {
      scaleX = this.nonZero(scaleX);
      scaleY = this.nonZero(scaleY);
      scaleZ = this.nonZero(scaleZ);
      this.transform(this.worldTransform.setToScaling(scaleX, scaleY, scaleZ));
   }
}
