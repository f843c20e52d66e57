package com.sollavan.tables;

/**
 * A gradient direction of the simplex noise, in three or four dimensions.
 */
class Gradient {
    /**
     * w is 0 for a three-dimensional gradient.
     */
    final double x, y, z, w;

    Gradient (double x, double y, double z) {
        this(x, y, z, 0);
    }

    Gradient (double x, double y, double z, double w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }
}
