/*
 * Sums octaves of noise: octave i samples at coordinates scaled by 1 / 2^(smallFreqExponent + i),
 * weighted by persistence^(count - i). Exponents 3 and 6 with persistence 0.5 give frequencies
 * 1/8, 1/16, 1/32 and weights 0.125, 0.25, 0.5.
 */
package com.sollavan.tables;

import java.util.Random;

public class NoiseField {
	private NoiseGenerator[] generators;
	private double[] frequencies;
	private double[] amplitudes;

	public NoiseField(int smallFreqExponent, int largeFreqExponent, double persistence, long seed) {
		// Equal exponents give no octaves, so sample returns 0.
		generators = new NoiseGenerator[largeFreqExponent - smallFreqExponent];
		frequencies = new double[generators.length];
		amplitudes = new double[generators.length];
		// Long.MIN_VALUE requests an unseeded generator.
		Random rand = seed != Long.MIN_VALUE ? new Random(seed) : new Random();
		for (int i = 0; i < generators.length; i++) {
			generators[i] = new NoiseGenerator(rand.nextInt());
			frequencies[i] = 1f / Math.pow(2.0, smallFreqExponent + i);
			amplitudes[i] = Math.pow(persistence, generators.length - i);
		}
	}

	public double sample(double x, double y) {
		double s = 0.0;
		for (int i = 0; i < generators.length; i++) {
			s += generators[i].noise(x * frequencies[i], y * frequencies[i]) * amplitudes[i];
		}
		return s;
	}
}
