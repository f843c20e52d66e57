/*
 * Holds a fixed mesh as two static arrays, vertex floats and short indices into them: the same
 * shapes MeshData keeps for a part.
 */
package com.sollavan.tables;

public class SkinTableA {
   /**
    * final fixes only the array reference; the elements stay writable, so any code that alters
    * them changes the data for every user.
    */
   public static final float[] vertices = new float[]{87.2704F, -27.1917F, 88.7307F, 0.1657F, 0.6348F, 72.1282F, -27.1917F, 87.7701F, 0.2229F, 0.6466F, 72.0922F, -0.5239F, 93.5942F, 0.2254F, 0.0021F, 133.6157F, -0.5239F, 95.6908F, -0.0058F, -0.041F, 133.6259F, -27.1917F, 89.8891F, -0.01F, 0.5992F, 42.5439F, -27.1917F, 84.5313F, 0.335F, 0.6607F, 42.487F, -0.524F, 90.3732F, 0.3366F, 0.0098F, 14.16F, -27.1917F, 79.0252F, 0.4441F, 0.6855F, 14.0765F, -0.5239F, 84.8895F, 0.4449F, 0.0233F, -12.6907F, -27.1917F, 70.6298F, 0.5514F, 0.7248F, -12.8058F, -0.524F, 76.5203F, 0.5514F, 0.0447F, -37.6523F, -27.1917F, 58.7057F, 0.6586F, 0.7845F, -37.8003F, -0.524F, 64.6217F, 0.6577F, 0.0771F, -60.3379F, -27.1918F, 42.5916F, 0.7684F, 0.8731F, -60.5038F, -0.524F, 48.5169F, 0.7665F, 0.1253F, -80.3744F, -27.1918F, 21.6497F, 0.8858F, 1.0043F, -80.4434F, -0.524F, 27.4779F, 0.8822F, 0.1969F, -97.0334F, -27.1918F, -5.0923F, 1.0181F, 1.2055F, -97.0334F, -0.524F, 0.7004F, 1.0123F, 0.3063F};
   /**
    * Each index selects a vertex in the array above, so the highest index, 18, requires at least
    * 19 vertices' worth of floats there.
    */
   public static final short[] indices = new short[]{0, 1, 2, 0, 2, 3, 4, 0, 3, 5, 6, 2, 2, 1, 5, 7, 8, 6, 6, 5, 7, 9, 10, 8, 8, 7, 9, 11, 12, 10, 10, 9, 11, 13, 14, 12, 12, 11, 13, 15, 16, 14, 14, 13, 15, 17, 18, 16, 16, 15, 17};
}
