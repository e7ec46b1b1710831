/*
 * A live view over the value column (column 1) of a MapContainer. Reads and removals go straight
 * to the container, so they change the map itself, while both add methods always throw.
 */
package com.cmcm.support.collect;

import java.util.Collection;
import java.util.Iterator;

/**
 * View over the value column (column 1) of the container.
 */
final class ValuesCollection implements Collection {

	final MapContainer map;

	ValuesCollection(final MapContainer map) {
		this.map = map;
	}

	@Override
	public boolean add(final Object object) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean addAll(final Collection collection) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void clear() {
		map.clear();
	}

	@Override
	public boolean contains(final Object object) {
		return map.indexOfValue(object) >= 0;
	}

	@Override
	public boolean containsAll(final Collection collection) {
		for (final Object object : collection) {
			if (!contains(object)) {
				return false;
			}
		}

		return true;
	}

	@Override
	public boolean isEmpty() {
		return map.getSize() == 0;
	}

	@Override
	public Iterator iterator() {
		// The iterator walks column 1 of the same container, so it reflects the container's
		// current contents.
		return new MapColumnIterator(map, 1);
	}

	@Override
	public boolean remove(final Object object) {
		// Removes only the single row whose index indexOfValue returns, even if other rows hold an
		// equal value.
		final int index = map.indexOfValue(object);
		if (index >= 0) {
			map.removeAt(index);
			return true;
		}

		return false;
	}

	@Override
	public boolean removeAll(final Collection collection) {
		boolean changed = false;

		int i = 0; int size = map.getSize();
		while (i < size) {
			if (collection.contains(map.getEntry(i, 1))) {
				map.removeAt(i);
				// Stepping i back cancels the i++ below, so the row that shifts into slot i is
				// checked next; for example, removing row 2 of 5 leaves i at 2 and size at 4.
				i--;
				size--;
				changed = true;
			}
			i++;
		}

		return changed;
	}

	@Override
	public boolean retainAll(final Collection collection) {
		boolean changed = false;

		int i = 0; int size = map.getSize();
		while (i < size) {
			if (!collection.contains(map.getEntry(i, 1))) {
				map.removeAt(i);
				i--;
				size--;
				changed = true;
			}
			i++;
		}

		return changed;
	}

	@Override
	public int size() {
		return map.getSize();
	}

	@Override
	public Object[] toArray() {
		return map.toArray(1);
	}

	@Override
	public Object[] toArray(final Object[] array) {
		return map.toArray(array, 1);
	}
}
