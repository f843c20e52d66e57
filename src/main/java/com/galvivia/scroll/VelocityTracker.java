/*
 * Keeps the last ten per-event movement deltas and time gaps in wrap-around arrays, and divides
 * the average distance by the average gap in seconds. For example, 5 px moves every 16,000,000 ns
 * give 5 / 0.016 = 312.5 units per second.
 */
package com.galvivia.scroll;

/**
 * Averages recent pointer movements to estimate the pointer velocity.
 */
class VelocityTracker {
	
	float deltaX;
	float lastX;
	float deltaY;
	float lastY;
	long lastTime;
	
	int count;
	int capacity = 10;
	float[] xSamples = new float[capacity];
	float[] ySamples = new float[capacity];
	long[] timeSamples = new long[capacity];

	private float averageFloats(float[] floats, int length) {
		// Only filled slots are averaged until count passes the capacity of ten.
		int len = Math.min(capacity, length);
		float total = 0;
		for (int j = 0; j < len; j++) {
			total += floats[j];
		}
		return total / len;
	}

	private long averageLongs(long[] longs, int length) {
		int len = Math.min(capacity, length);
		long total = 0;
		for (int j = 0; j < len; j++) {
			total += longs[j];
		}
		return len != 0 ? total / len : 0;
	}

	public float getVelocityX() {
		float deltaX = averageFloats(xSamples, count);
		// Times are in nanoseconds, so dividing by 1e9 gives seconds; a zero average gap yields
		// velocity 0.
		float deltaTime = averageLongs(timeSamples, count) / 1000000000.0f;
		return deltaTime != 0 ? deltaX / deltaTime : 0;
	}

	public void start(float x, float y, long systemTime) {
		lastX = x;
		lastY = y;
		deltaX = 0;
		deltaY = 0;
		count = 0;

		for (int j = 0; j < capacity; j++) {
			xSamples[j] = 0;
			ySamples[j] = 0;
			timeSamples[j] = 0;
		}

		// The first sample measures from the touch-down point and time.
		lastTime = systemTime;
	}

	public float getVelocityY() {
		float deltaY = averageFloats(ySamples, count);
		float deltaTime = averageLongs(timeSamples, count) / 1000000000.0f;
		return deltaTime != 0f ? deltaY / deltaTime : 0f;
	}

	/** Adds a sample to average the velocity across. */
	public void addSample(float x, float y, long systemTime) {
		deltaX = x - lastX;
		deltaY = y - lastY;
		lastX = x;
		lastY = y;

		long deltaTime = systemTime - lastTime;
		lastTime = systemTime;

		// count keeps growing; the modulo overwrites the oldest slot after ten samples.
		int index = count % capacity;
		xSamples[index] = deltaX;
		ySamples[index] = deltaY;
		timeSamples[index] = deltaTime;
		count++;
	}
}
