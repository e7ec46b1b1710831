package com.cmcm.support.collect;

import java.lang.reflect.Array;

/**
 * A map kept as rows of two columns, key (column 0) and value (column 1), that the iterator and
 * collection views of this package work on.
 */
abstract class MapContainer {

	abstract int getSize();

	abstract Object getEntry(int index, int column);

	abstract int indexOfValue(Object value);

	abstract Object setValue(int index, Object value);

	abstract void removeAt(int index);

	abstract void clear();

	/**
	 * A new array of exactly getSize() entries from one column: 0 for keys, 1 for values.
	 */
	Object[] toArray(int column) {
		final int size = getSize();
		final Object[] result = new Object[size];
		for (int i = 0; i < size; i++) {
			result[i] = getEntry(i, column);
		}
		return result;
	}

	/**
	 * Fills the given array when it is long enough (a null follows the last row), otherwise a new
	 * one of its type.
	 */
	Object[] toArray(Object[] array, int column) {
		final int size = getSize();
		if (array.length < size) {
			// The same component type, so a String[] stays a String[].
			array = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
		}
		for (int i = 0; i < size; i++) {
			array[i] = getEntry(i, column);
		}
		if (array.length > size) {
			// Marks the end for a caller that passed a longer array, as Collection.toArray does.
			array[size] = null;
		}
		return array;
	}
}
