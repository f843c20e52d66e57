/*
 * Float easing and linear interpolation helpers, including piecewise-linear sampling across the
 * rows of a 2D array.
 */
package com.sollavan.tables;

import java.util.Random;

public class Interpolations {
    private static final float[] weights = new float[]{
        0, 0, 0, 0,
        0, 0, 0, 0,
        0, 0, 0, 0,
        0, 0, 0, 1 / 3f,
        1 / 3f, 1 / 3f, 0, 0
    };

    private static final Random random = new Random();

    /**
     * Returns 1 - (1 - a)^(b + 1), using direct products for powers 2 and 3; easeOut(0.5, 1) is
     * 0.75.
     */
    public static float easeOut (final float a, final float b) {
        final float p = 1 - a;
        final float power = b + 1;

        if (power == 2) {
            return 1 - p * p;
        }

        if (power == 3) {
            return 1 - p * p * p;
        }

        return 1 - (float) Math.pow(p, power);
    }

    public static float lerp(float a, float b, float t) {
        return a + t * (b - a);
    }

    public static void interpolateArray (float[][] array, float p, float[] result) {
        // With three rows, p 0.75 gives 1.5, so rows 1 and 2 blend half and half; clamping the
        // index needs at least two rows, and p outside 0..1 extrapolates.
        int i = (int) ((array.length - 1) * p);

        if (i < 0) {
            i = 0;
        }

        else if (i > array.length - 2) {
            i = array.length - 2;
        }

        p = (array.length - 1) * p - i;

        for (int j = 0; j < array[0].length; j++) {
            result[j] = lerp(array[i][j], array[i + 1][j], p);
        }
    }
}
