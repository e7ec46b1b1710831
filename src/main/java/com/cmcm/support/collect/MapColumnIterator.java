/*
 * Walks row indexes 0 to size minus 1 of the container, reading one column at each step. Each
 * removal shifts the remaining rows, so the iterator moves its index and size back to match.
 */
package com.cmcm.support.collect;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over one column of the container; remove() drops the whole row.
 */
final class MapColumnIterator implements Iterator {
	final MapContainer container;
	final int column;
	int size;
	int index;
	boolean canRemove = false;

	MapColumnIterator(final MapContainer container, final int column) {
		this.container = container;
		this.column = column;
		// The size is taken once; rows removed other than through this iterator are not seen.
		size = container.getSize();
	}

	@Override
	public boolean hasNext() {
		return index < size;
	}

	@Override
	public Object next() {
		if (!hasNext()) {
			throw new NoSuchElementException();
		}
		final Object result = container.getEntry(index, column);
		index++;
		canRemove = true;
		return result;
	}

	@Override
	public void remove() {
		if (!canRemove) {
			throw new IllegalStateException();
		}
		// Stepping back makes the row that moves into the freed slot come out on the next call to
		// next.
		index--;
		size--;
		canRemove = false;
		// Only one remove is allowed after each next, because canRemove is cleared.
		container.removeAt(index);
	}
}
