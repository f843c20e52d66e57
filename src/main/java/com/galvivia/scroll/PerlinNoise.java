/*
 * Builds a shuffled permutation table and random gradient tables once, in a static initializer fed
 * by XorShiftRandom. One-dimensional noise blends the gradients of the two lattice points around
 * the position with a quintic fade. Two-dimensional noise hashes the corner coordinates through
 * the permutation twice, then blends along x and then along y. fractalNoise adds octaves of the
 * absolute one-dimensional noise. Every table has its first 256 entries copied into its upper
 * part, so sums of two indices of at most 255 stay inside the 514 slots.
 */
package com.galvivia.scroll;

/**
 * Perlin Noise generator.
 */
public class PerlinNoise {

	private static int permutation[] = new int[514];
	private static float gradient3[][] = new float[514][3];
	private static float gradient2[][] = new float[514][2];
	private static float gradient1[] = new float[514];

	static {
		for (int index = 0; index < 256; ++index) {
			permutation[index] = index;

			// nextInt(512) - 256 spans -256..255, giving gradients from -1 up to 255/256 in steps
			// of 1/256.
			gradient1[index] = ((float) (XorShiftRandom.nextInt(512) - 256)) / 256.0F;

			for (int i = 0; i < 2; ++i) {
				gradient2[index][i] = ((float) (XorShiftRandom.nextInt(512) - 256)) / 256.0F;
			}
			normalize2(gradient2[index]);

			for (int i = 0; i < 3; ++i) {
				gradient3[index][i] = ((float) (XorShiftRandom.nextInt(512) - 256)) / 256.0F;
			}
			normalize3(gradient3[index]);
		}

		// Swaps each entry with a randomly picked one, leaving a permutation of 0..255.
		for (int index = 255; index >= 0; --index) {
			int temp = permutation[index];
			int next = XorShiftRandom.nextInt(256);
			permutation[index] = permutation[next];
			permutation[next] = temp;
		}

		for (int index = 0; index < 258; ++index) {
			permutation[256 + index] = permutation[index];

			gradient1[256 + index] = gradient1[index];

			for (int i = 0; i < 2; ++i) {
				gradient2[256 + index][i] = gradient2[index][i];
			}
			for (int i = 0; i < 3; ++i) {
				gradient3[256 + index][i] = gradient3[index][i];
			}
		}
	}

	public static double noise(double position) {
		int index;
		double position1;

		// The offset keeps positions above -4096 positive, so the int cast floors instead of
		// truncating toward zero.
		position += 4096.0;

		index = ((int) position) & 0xFF;
		position1 = position - ((int) position);

		// Each gradient is multiplied by the distance from its lattice point: t for the left
		// point, t - 1 for the right.
		double sample = position1 * gradient1[permutation[index]];
		double next = gradient1[permutation[(index + 1) & 0xFF]] * (position1 - 1.0D);
		// Computes 6t^5 - 15t^4 + 10t^3; t = 0.5 gives 0.125 * 4 = 0.5, and the curve is flat at 0
		// and 1.
		double fade = position1 * position1 * position1 * ((6.0D * position1 - 15.0D) * position1 + 10.0D);

		return (sample + (next - sample) * fade) * 2.3D;
	}

	public static float noise(float position) {
		int index;
		float position1;

		position += 4096.0F;

		index = ((int) position) & 0xFF;
		position1 = position - ((int) position);

		float sample = position1 * gradient1[permutation[index]];
		float next = gradient1[permutation[(index + 1) & 0xFF]] * (position1 - 1.0F);
		float fade = position1 * position1 * position1 * ((6.0F * position1 - 15.0F) * position1 + 10.0F);

		return (sample + (next - sample) * fade) * 2.3F;
	}

	/**
	 * Octaves 1, 2, 4 and onward, up to distort, each add |noise| divided by the octave; distort 4
	 * sums three terms, and distort below 1 returns 0.
	 */
	public static float fractalNoise(float x, float distort) {
		float sum = 0.0F;
		float octave = 1.0F;
		while (octave <= distort) {
			sum += Math.abs(noise(octave * x)) / octave;
			octave *= 2.0F;
		}
		return sum;
	}

	/**
	 * Position 0 yields min and 1 yields max.
	 */
	public static float lerp(float position, float min, float max) {
		return min + position * (max - min);
	}

	static void normalize3(float v[]) {
		float s = 1.0F / (float) Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]);
		v[0] = v[0] * s;
		v[1] = v[1] * s;
		v[2] = v[2] * s;
	}

	private static float fade(float x) {
		return x * x * x * (x * (x * 6.0F - 15.0F) + 10.0F);
	}

	public static float noise2(float x, float y) {
		int ix0 = (int) (x + 4096.0F) & 0xFF;
		int iy0 = (int) (y + 4096.0F) & 0xFF;

		int ix1 = (ix0 + 1) & 0xFF;
		int iy1 = (iy0 + 1) & 0xFF;

		float tx0 = (float) ((x + 4096.0F) - (int) (x + 4096.0F));
		float ty0 = (float) ((y + 4096.0F) - (int) (y + 4096.0F));

		float tx1 = tx0 - 1;
		float ty1 = ty0 - 1;

		int A = permutation[ix0];
		int B = permutation[ix1];

		// A and B are at most 255, as are iy0 and iy1, so these indices stay below 511.
		int AA = permutation[A + iy0];
		int AB = permutation[A + iy1];
		int BA = permutation[B + iy0];
		int BB = permutation[B + iy1];

		float u = fade(tx0);
		float v = fade(ty0);

		float sample = lerp(u, (gradient2[AA][0] * tx0 + gradient2[AA][1] * ty0), (gradient2[BA][0] * tx1 + gradient2[BA][1] * ty0));
		float sample2 = lerp(u, (gradient2[AB][0] * tx0 + gradient2[AB][1] * ty1), (gradient2[BB][0] * tx1 + gradient2[BB][1] * ty1));

		return lerp(v, sample, sample2) * 1.5F;
	}

	private static void normalize2(float v[]) {
		float s = (float) Math.sqrt(v[0] * v[0] + v[1] * v[1]);
		v[0] = v[0] * s;
		v[1] = v[1] * s;
	}
}
