package com.badlogic.gdx.math.a;

import com.badlogic.gdx.math.Vector3;

import java.io.Serializable;

public class b implements Serializable {
   
   static Vector3 c = new Vector3();

   public final Vector3 a = new Vector3();
   public final Vector3 b = new Vector3();

   public b () {
   }

   /**
    * The direction is normalised on construction, so two rays built from parallel directions of
    * different length compare equal.
    */
   public b (Vector3 origin, Vector3 direction) {
      this.a.set(origin);
      this.b.set(direction).nor();
   }
   @Override
   public boolean equals (Object obj) {
      if (obj == this) return true;
      if (obj == null || obj.getClass() != this.getClass()) return false;
      b r = (b)obj;
      // Equality and the hash both use only origin and direction, which keeps them consistent.
      return b.equals(r.b) && a.equals(r.a);
   }
   @Override
   public int hashCode() {
      final int prime = 73;
      return ((prime + b.hashCode()) * prime) + a.hashCode();
   }

   @Override
   public String toString () {
      return "ray [" + a + ":" + b + "]";
   }
}
