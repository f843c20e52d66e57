package com.galvivia.scroll;

/**
 * Implementation of the Xorshift variant of the RNG from Marsaglia.
 */
public class XorShiftRandom {
	/**
	 * Seeded from the clock, so sequences differ between runs; a zero state would stay zero
	 * forever.
	 */
	private static long state = System.nanoTime();

	/**
	 * Return a random non-negative integer below the specified bound.
	 * @param bound The upper bound.
	 * @return The random int.
	 */
	public static int nextInt(int bound) {
		// The top 31 bits are non-negative, so the remainder lies in 0 to bound - 1; a bound of 0
		// throws.
		return (int) (nextLong() >>> 33) % bound;
	}

	/**
	 * Advance the generator and return its new state.
	 * @return The random long.
	 */
	public static long nextLong() {
		// The shifts 21, 35, 4 are applied in this order; each step must see the previous one's
		// result.
		state ^= (state << 21);
		state ^= (state >>> 35);
		state ^= (state << 4);
		return state;
	}
}
