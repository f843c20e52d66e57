/*
 * Another fixed mesh in the same two-array form as SkinTableA, with float vertex data and short
 * indices; its largest index is 5.
 */
package com.sollavan.tables;

public class SkinTableB {
   public static final float[] vertices = new float[]{38.7683F, 17.8032F, 70.4407F, -0.0461F, 0.3722F, 33.032F, -23.9167F, 59.3664F, 0.0539F, 0.9869F, -13.1621F, -25.027F, 59.9928F, 0.9066F, 0.9979F, -21.7275F, 16.3491F, 71.261F, 1.0471F, 0.3913F, 15.625F, 43.5481F, 56.7808F, 0.3693F, -0.0132F, -1.0136F, 43.1662F, 57.0088F, 0.6874F, -0.0069F};
   public static final short[] indices = new short[]{2, 3, 0, 0, 1, 2, 4, 0, 3, 3, 5, 4};
}
