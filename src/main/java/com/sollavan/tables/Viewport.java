/*
 * Stores a resolution scale, the square root of the pixel count over 1920 by 1080, so 3840 by 2160
 * gives 2.
 */
package com.sollavan.tables;

public class Viewport {
    private static float scale;

    public static void updateScale(int width, int height) {
        final float baseWidth = 1920;
        final float baseHeight = 1080;
        final float basePixels = baseWidth * baseHeight;

        scale = (float) Math.sqrt(width * height / basePixels);
    }
}
