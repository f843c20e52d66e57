package com.badlogic.gdx.math.a;

import com.badlogic.gdx.math.g;

import java.io.Serializable;

public class a implements Serializable {
   
   private static final g c = new g();
   
   public final g a = new g();
   
   public final g b = new g();
   
   private final g d = new g();
   
   private final g e = new g();
   
   public a() {
      b();
   }

   static final float a(float a, float b) {
      return a > b ? b : a;
   }
   
   static final float b(float A, float B) {
      return A > B ? A : B;
   }
   
   // Resets to an inverted (empty) box so that any extension replaces the bounds
   public a a() {
      a.a(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
      b.a(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
      d.a(0, 0, 0);
      e.a(0, 0, 0);
      return this;
   }
   
   /**
    * Each coordinate widens the stored bounds, so after a() the first point becomes both corners
    * because infinity loses every min and max.
    */
   public a a(float x, float y, float z) {
      return a(a.a(a(a.a, x), a(a.b, y), a(a.c, z)),
            b.a(b(b.a, x), b(b.b, y), b(b.c, z)));
   }
   /**
    * Corners are sorted per axis, so the arguments may come in any order; the centre and size are
    * then recomputed from them.
    */
   public a a(g v1, g v2) {
      a.a(v1.a < v2.a ? v1.a : v2.a, v1.b < v2.b ? v1.b : v2.b, v1.c < v2.c ? v1.c : v2.c);
      b.a(v1.a > v2.a ? v1.a : v2.a, v1.b > v2.b ? v1.b : v2.b, v1.c > v2.c ? v1.c : v2.c);
      // Centre is the midpoint, e.g. corners (0,0,0) and (2,4,6) give (1,2,3).
      d.a(a).b(b).a(0.5f);
      // Size is max minus min; for the same corners that is (2,4,6).
      e.a(b).c(a);
      return this;
   }
   
   // Copies the box's dimensions into the given vector
   public g a(g result) {
	   return result.a(e);
   }
   
   // Collapses the box to the origin
   public a b() {
      // The shared scratch vector is reused for both corners, which works only because a(g, g)
      // reads all values before it writes.
      return a(a.a(0, 0, 0), b.a(0, 0, 0));
   }
   
   @Override
   public String toString() {
      return "["+a+"|"+b+"]";
   }

}
