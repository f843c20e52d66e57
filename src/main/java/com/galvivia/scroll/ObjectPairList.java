/*
 * Keeps pairs in two parallel arrays that share one size, so index i of both arrays forms one
 * pair. Both arrays grow together through ensureCapacity and resize, which keep their lengths
 * equal. An array is built through Array.newInstance when its class field is set, and as a plain
 * Object array otherwise.
 */
package com.galvivia.scroll;

import java.lang.reflect.Array;

/**
 * A growable list of object pairs.
 */
public class ObjectPairList {
	protected Object firstElements[];
	protected Object secondElements[];
	protected int size;
	protected Class firstClass;
	protected Class secondClass;
	protected int initialCapacity;

	public ObjectPairList() {
		// Capacity 0 leaves both arrays null until the first add allocates them.
		this(0);
	}

	public ObjectPairList(int capacity) {
		resize(capacity, null, null);
	}

	public final int size() {
		return size;
	}

	public Object getFirst(int index) {
		return firstElements[index];
	}

	/**
	 * A capacity below size is raised to size, so stored pairs survive the copy.
	 */
	protected void resize(int capacity, Class firstElementClass, Class second) {
		// Zero or negative capacity drops both arrays and all pairs.
		if (capacity <= 0) {
			firstElements = null;
			secondElements = null;
			size = 0;
		} else {
			Object oldFirstElements[];
			oldFirstElements = firstElements;
			if (firstElementClass != null) {
				firstElements = (Object[]) Array.newInstance(firstElementClass, capacity < size ? size : capacity);
			} else {
				firstElements = new Object[capacity < size ? size : capacity];
			}
			if (oldFirstElements != null) {
				System.arraycopy(oldFirstElements, 0, firstElements, 0, size);
			}
			// The same local now holds the old second array.
			oldFirstElements = secondElements;
			if (second != null) {
				secondElements = (Object[]) Array.newInstance(second, capacity < size ? size : capacity);
			} else {
				secondElements = new Object[capacity < size ? size : capacity];
			}
			if (oldFirstElements != null) {
				System.arraycopy(oldFirstElements, 0, secondElements, 0, size);
			}
		}
	}

	public void add(Object x, Object y) {
		ensureCapacity(size + 1);
		firstElements[size] = x;
		secondElements[size] = y;
		// Size grows only after both slots are written, keeping the arrays in step.
		size++;
	}

	public Object getSecond(int index) {
		return secondElements[index];
	}

	protected void ensureCapacity(int capacity) {
		if (firstElements == null) {
			resize(Math.max(initialCapacity, capacity), firstClass, secondClass);
		} else {
			// Only the first array is measured, since resize gives both the same length.
			int oldCapacity = firstElements.length;
			if (capacity > oldCapacity) {
				// Growth is 1.5 times plus 3, so a length of 4 grows to 9.
				int newCapacity = (oldCapacity * 3 >> 1) + 3;
				resize(newCapacity >= capacity ? newCapacity : capacity, firstClass, secondClass);
			}
		}
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer(super.toString());
		sb.append(" {");
		for (int i = 0; i < size; i++) {
			if (i > 0) {
				sb.append(',');
			}
			sb.append("[").append(firstElements[i]).append(", ").append(secondElements[i]).append("]");
		}

		sb.append("}");
		return sb.toString();
	}
}
