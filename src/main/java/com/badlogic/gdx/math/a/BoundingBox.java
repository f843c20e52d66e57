package com.badlogic.gdx.math.a;

import com.badlogic.gdx.math.Vector3;

import java.io.Serializable;

public class BoundingBox implements Serializable {
   
   private static final Vector3 c = new Vector3();
   
   public final Vector3 a = new Vector3();
   
   public final Vector3 b = new Vector3();
   
   private final Vector3 d = new Vector3();
   
   private final Vector3 e = new Vector3();
   
   public BoundingBox() {
      b();
   }

   static final float a(float a, float b) {
      return a > b ? b : a;
   }
   
   static final float b(float A, float B) {
      return A > B ? A : B;
   }
   
   // Resets to an inverted (empty) box so that any extension replaces the bounds
   public BoundingBox a() {
      a.set(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
      b.set(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
      d.set(0, 0, 0);
      e.set(0, 0, 0);
      return this;
   }
   
   /**
    * Each coordinate widens the stored bounds, so after a() the first point becomes both corners
    * because infinity loses every min and max.
    */
   public BoundingBox a(float x, float y, float z) {
      return a(a.set(a(a.x, x), a(a.y, y), a(a.z, z)),
            b.set(b(b.x, x), b(b.y, y), b(b.z, z)));
   }
   /**
    * Corners are sorted per axis, so the arguments may come in any order; the centre and size are
    * then recomputed from them.
    */
   public BoundingBox a(Vector3 v1, Vector3 v2) {
      a.set(v1.x < v2.x ? v1.x : v2.x, v1.y < v2.y ? v1.y : v2.y, v1.z < v2.z ? v1.z : v2.z);
      b.set(v1.x > v2.x ? v1.x : v2.x, v1.y > v2.y ? v1.y : v2.y, v1.z > v2.z ? v1.z : v2.z);
      // Centre is the midpoint, e.g. corners (0,0,0) and (2,4,6) give (1,2,3).
      d.set(a).add(b).scl(0.5f);
      // Size is max minus min; for the same corners that is (2,4,6).
      e.set(b).sub(a);
      return this;
   }
   
   // Copies the box's dimensions into the given vector
   public Vector3 a(Vector3 result) {
	   return result.set(e);
   }
   
   // Collapses the box to the origin
   public BoundingBox b() {
      // The shared scratch vector is reused for both corners, which works only because a(g, g)
      // reads all values before it writes.
      return a(a.set(0, 0, 0), b.set(0, 0, 0));
   }
   
   @Override
   public String toString() {
      return "["+a+"|"+b+"]";
   }

}
