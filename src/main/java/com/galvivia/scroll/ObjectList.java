package com.galvivia.scroll;

import java.lang.reflect.Array;

/**
 * Growable array of objects without bounds checking against its size.
 */
public class ObjectList {
	protected Object[] elements;
	protected int size;
	protected Class elementClass;
	protected int initialCapacity;

	public ObjectList() {
		// No storage is allocated until the first add.
		this(16, null);
	}

	public ObjectList(int initialCapacity, Class elementClass) {
		this.elementClass = elementClass;
		this.initialCapacity = initialCapacity;
	}

	public ObjectList(Class elementClass) {
		this(16, elementClass);
	}

	/**
	* Sequential search.
	* @param o Object to find.
	* @param startIndex Index to start at.
	* @return Index of the object, if found, -1 otherwise.
	*/
	public int indexOf(Object o, int startIndex) {
		for (int i = startIndex; i < size; i++) {
			// Calls equals on the argument, so a null argument throws when the list is non-empty.
			if (o.equals(elements[i])) {
				return i;
			}
		}
		return -1;
	}

	/**
	* No bounds check
	*/
	public Object get(int index) {
		return elements[index];
	}

	protected void resize(int size, Class elementClass) {
		if (size <= 0) {
			elements = null;
			this.size = 0;
		} else {
			Object[] oldElements = elements;
			if (elementClass != null) {
				// Never shrinks below the current size, so live elements are kept.
				elements = (Object[]) Array.newInstance(elementClass, size < this.size ? this.size : size);
			} else {
				elements = new Object[size < this.size ? this.size : size];
			}
			if (oldElements != null) {
				System.arraycopy(oldElements, 0, elements, 0, this.size);
			}
		}
	}

	public boolean add(Object o) {
		ensureCapacity(size + 1);
		elements[size++] = o;
		return true;
	}

	public Object[] toArray() {
		// Returns the backing array itself, which may be null or longer than size.
		return elements;
	}

	/**
	* Sequential search.
	* @param o Object to find.
	* @return Index of the object, if found, -1 otherwise.
	*/
	public int indexOf(Object o) {
		return indexOf(o, 0);
	}

	public void trimToSize() {
		// A list that was never added to, or was trimmed to empty, has no array to trim.
		if (elements != null && elements.length > size) {
			resize(size, elementClass);
		}
	}

	public void ensureCapacity(int capacity) {
		if (elements == null) {
			resize(Math.max(initialCapacity, capacity), elementClass);
		} else {
			int oldCapacity = elements.length;
			if (capacity > oldCapacity) {
				// Grows by half plus three; e.g. capacity 16 becomes 27.
				int newCapacity = (oldCapacity * 3 >> 1) + 3;
				resize(newCapacity >= capacity ? newCapacity : capacity, elementClass);
			}
		}
	}
	
	public void clear() {
		// Old references stay in the array until overwritten.
		size = 0;
	}

	public final int size() {
		return size;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer(super.toString());
		sb.append(" {");
		for (int i = 0; i < size; i++) {
			if (i > 0) {
				sb.append(',');
			}
			sb.append(elements[i]);
		}
		sb.append("}");
		return sb.toString();
	}
}
