/*
 * Produces 2D simplex noise from a per-instance permutation table. The constructor shuffles a copy
 * of the shared base table with a seeded Random and expands it into two 512-entry lookup tables.
 * noise then skews the input onto a triangular grid, hashes the three corners of the containing
 * triangle through those tables to pick gradients, and sums each corner's falloff-weighted
 * contribution. A seed other than autoSeed gives the same table, and so the same noise, each time.
 */
package com.sollavan.tables;

import java.util.Random;

/**
 * Simplex noise generator.
 */
public class NoiseGenerator {
    /**
     * A seed equal to this value is replaced by a fresh random seed, so output then differs
     * between instances.
     */
    public static int autoSeed = 0;

    private static int shuffleRounds = 400;

    /**
     * noise reads only the x and y of these gradients, so an entry such as (1, 0, 1) acts as (1,
     * 0).
     */
    private static Gradient[] gradients3D = new Gradient[]{
            new Gradient(1, 1, 0), new Gradient(-1, 1, 0),
            new Gradient(1, -1, 0), new Gradient(-1, -1, 0),
            new Gradient(1, 0, 1), new Gradient(-1, 0, 1),
            new Gradient(1, 0, -1), new Gradient(-1, 0, -1),
            new Gradient(0, 1, 1), new Gradient(0, -1, 1),
            new Gradient(0, 1, -1), new Gradient(0, -1, -1)
    };

    private static Gradient[] gradients4D = new Gradient[]{
            new Gradient(0, 1, 1, 1), new Gradient(0, 1, 1, -1),
            new Gradient(0, 1, -1, 1), new Gradient(0, 1, -1, -1),
            new Gradient(0, -1, 1, 1), new Gradient(0, -1, 1, -1),
            new Gradient(0, -1, -1, 1), new Gradient(0, -1, -1, -1),

            new Gradient(1, 0, 1, 1), new Gradient(1, 0, 1, -1),
            new Gradient(1, 0, -1, 1), new Gradient(1, 0, -1, -1),
            new Gradient(-1, 0, 1, 1), new Gradient(-1, 0, 1, -1),
            new Gradient(-1, 0, -1, 1), new Gradient(-1, 0, -1, -1),

            new Gradient(1, 1, 0, 1), new Gradient(1, 1, 0, -1),
            new Gradient(1, -1, 0, 1), new Gradient(1, -1, 0, -1),
            new Gradient(-1, 1, 0, 1), new Gradient(-1, 1, 0, -1),
            new Gradient(-1, -1, 0, 1), new Gradient(-1, -1, 0, -1),

            new Gradient(1, 1, 1, 0), new Gradient(1, 1, -1, 0),
            new Gradient(1, -1, 1, 0), new Gradient(1, -1, -1, 0),
            new Gradient(-1, 1, 1, 0), new Gradient(-1, 1, -1, 0),
            new Gradient(-1, -1, 1, 0), new Gradient(-1, -1, -1, 0)
    };

    /**
     * Base ordering that each instance clones before shuffling; the shuffle does not change it.
     */
    private static short[] permutation = new short[]{
            //@formatter:off
            151, 160, 137, 91, 90, 15,
            131, 13, 201, 95, 96, 53, 194, 233, 7, 225, 140, 36, 103, 30, 69, 142, 8, 99, 37, 240, 21, 10, 23,
            190, 6, 148, 247, 120, 234, 75, 0, 26, 197, 62, 94, 252, 219, 203, 117, 35, 11, 32, 57, 177, 33,
            88, 237, 149, 56, 87, 174, 20, 125, 136, 171, 168, 68, 175, 74, 165, 71, 134, 139, 48, 27, 166,
            77, 146, 158, 231, 83, 111, 229, 122, 60, 211, 133, 230, 220, 105, 92, 41, 55, 46, 245, 40, 244,
            102, 143, 54, 65, 25, 63, 161, 1, 216, 80, 73, 209, 76, 132, 187, 208, 89, 18, 169, 200, 196,
            135, 130, 116, 188, 159, 86, 164, 100, 109, 198, 173, 186, 3, 64, 52, 217, 226, 250, 124, 123,
            5, 202, 38, 147, 118, 126, 255, 82, 85, 212, 207, 206, 59, 227, 47, 16, 58, 17, 182, 189, 28, 42,
            223, 183, 170, 213, 119, 248, 152, 2, 44, 154, 163, 70, 221, 153, 101, 155, 167, 43, 172, 9,
            129, 22, 39, 253, 19, 98, 108, 110, 79, 113, 224, 232, 178, 185, 112, 104, 218, 246, 97, 228,
            251, 34, 242, 193, 238, 210, 144, 12, 191, 179, 162, 241, 81, 51, 145, 235, 249, 14, 239, 107,
            49, 192, 214, 31, 181, 199, 106, 157, 184, 84, 204, 176, 115, 121, 50, 45, 127, 4, 150, 254,
            138, 236, 205, 93, 222, 114, 67, 29, 24, 72, 243, 141, 128, 195, 78, 66, 215, 61, 156, 180
            //@formatter:on
    };

    /**
     * Skewing by this factor maps the input onto a grid whose unit squares split into two
     * triangles; the unskew factor maps grid points back.
     */
    private static final double skewFactor2D = 0.5 * (Math.sqrt(3.0) - 1.0);
    private static final double unskewFactor2D = (3.0 - Math.sqrt(3.0)) / 6.0;
    private static final double skewFactor4D = (Math.sqrt(5.0) - 1.0) / 4.0;
    private static final double unskewFactor4D = (5.0 - Math.sqrt(5.0)) / 20.0;
    private short[] perm = new short[permutation.length];
    private short[] permDoubled = new short[512];
    private short[] permMod12 = new short[512];

    public NoiseGenerator(int seed) {
        perm = permutation.clone();
        seed = seed == autoSeed ? (new Random()).nextInt() : seed;

        Random random = new Random(seed);

        // Each of the 400 rounds swaps two randomly chosen entries; a round that picks the same
        // index twice changes nothing.
        for (int i = 0; i < shuffleRounds; i++) {
            int index1 = random.nextInt(perm.length);
            int index2 = random.nextInt(perm.length);

            short tmp = perm[index1];
            perm[index1] = perm[index2];
            perm[index2] = tmp;
        }

        // Doubling lets sums such as hash1 + xMod + permDoubled[...] reach 255 + 1 + 255 = 511
        // without wrapping, and permMod12 maps each entry to one of the 12 gradients.
        for (int i = 0; i < 512; i++) {
            permDoubled[i] = perm[i & 255];
            permMod12[i] = (short) (permDoubled[i] % 12);
        }
    }

    private static double dot(Gradient gradient, double x, double y) {
        return gradient.x * x + gradient.y * y;
    }

    private static int fastFloor(double d) {
        // The cast truncates toward zero, so negative non-integers step down one: -1.5 casts to -1
        // and returns -2, while -2.0 stays -2.
        int i = (int) d;

        return d < i ? i - 1 : i;
    }

    public double noise(double x, double y) {
        double skewValue = (x + y) * skewFactor2D;
        int gridX = fastFloor(x + skewValue);
        int gridY = fastFloor(y + skewValue);
        double unskewValue = (gridX + gridY) * unskewFactor2D;
        double x0 = x - (gridX - unskewValue);
        double y0 = y - (gridY - unskewValue);
        int xMod, yMod;

        // The larger of x0 and y0 picks which triangle of the cell holds the point, and so whether
        // the middle corner is one step in x or in y; ties go to y.
        if (x0 > y0) {
            xMod = 1;
            yMod = 0;
        } else {
            xMod = 0;
            yMod = 1;
        }

        double x1 = x0 - xMod + unskewFactor2D;
        double y1 = y0 - yMod + unskewFactor2D;
        double x2 = x0 - 1 + 2 * unskewFactor2D;
        double y2 = y0 - 1 + 2 * unskewFactor2D;
        int hash1 = gridX & 255;
        int hash2 = gridY & 255;
        // Masking with 255 makes coordinates beyond the table wrap before they are hashed through
        // the doubled tables.
        int gradientIndex0 = permMod12[hash1 + permDoubled[hash2]];
        int gradientIndex1 = permMod12[hash1 + xMod + permDoubled[hash2 + yMod]];
        int gradientIndex2 = permMod12[hash1 + 1 + permDoubled[hash2 + 1]];
        double n0, n1, n2;
        // A corner contributes only when its squared distance is below 0.5, weighted by (0.5 -
        // r^2)^4, which comes from squaring s twice.
        double s = 0.5 - x0 * x0 - y0 * y0;

        if (s < 0) {
            n0 = 0;
        } else {
            s *= s;
            n0 = s * s * dot(gradients3D[gradientIndex0], x0, y0);
        }

        s = 0.5 - x1 * x1 - y1 * y1;

        if (s < 0) {
            n1 = 0;
        } else {
            s *= s;
            n1 = s * s * dot(gradients3D[gradientIndex1], x1, y1);
        }

        s = 0.5 - x2 * x2 - y2 * y2;

        if (s < 0) {
            n2 = 0;
        } else {
            s *= s;
            n2 = s * s * dot(gradients3D[gradientIndex2], x2, y2);
        }

        // The factor 70 scales the summed contributions toward the range -1 to 1.
        return 70 * (n0 + n1 + n2);
    }
}
