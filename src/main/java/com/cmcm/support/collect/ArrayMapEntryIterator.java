package com.cmcm.support.collect;

import java.util.Iterator;
import java.util.Map;

/**
 * Column 0 of the container holds keys, column 1 holds values.
 */
final class ArrayMapEntryIterator implements Iterator<Map.Entry<Object, Object>>, Map.Entry<Object, Object> {
	final MapContainer container;
	/**
	 * The last position in the container; {@link #hasNext()} stops here.
	 */
	int lastIndex;

	/**
	 * The current index in the array corresponding to the position pointed to by this.
	 */
	int index;

	/**
	 * Indicates whether this points to a valid position in the array.
	 */
	boolean hasEntry;

	/**
	 * Constructs a new iterator over {@code container}.
	 */
	ArrayMapEntryIterator(final MapContainer container) {
		this.container = container;
		hasEntry = false;
		lastIndex = container.getSize() - 1;
		index = -1;
	}

	/**
	 * Moves to the next row and marks this object as the current entry; it does not check bounds,
	 * so callers rely on hasNext() first. The iterator itself is the returned entry, so it
	 * reflects whichever row is current.
	 */
	public Map.Entry<Object, Object> advance() {
		index++;
		hasEntry = true;
		return this;
	}

	@Override
	public final boolean equals(Object obj) {
		if (!hasEntry) {
			throw new IllegalStateException("This container does not support retaining Map.Entry objects");
		}
		if (!(obj instanceof Map.Entry<?, ?>)) {
			return false;
		}
		final Map.Entry<?, ?> other = (Map.Entry<?, ?>) obj;

		// Argument order matters: the other entry's key and value are the receivers, so a null on
		// that side is handled by the identity check.
		return ObjectUtils.equalsNullSafe(other.getKey(), container.getEntry(index, 0)) &&
				ObjectUtils.equalsNullSafe(other.getValue(), container.getEntry(index, 1));
	}

	@Override
	public Object getKey() {
		if (!hasEntry) {
			throw new IllegalStateException("This container does not support retaining " +
					"Map.Entry objects");
		}
		return container.getEntry(index, 0);
	}

	@Override
	public Object getValue() {
		if (!hasEntry) {
			throw new IllegalStateException("This container does not support retaining " +
					"Map.Entry objects");
		}
		return container.getEntry(index, 1);
	}

	@Override
	public boolean hasNext() {
		// lastIndex is captured at construction as size minus one, so an empty container gives -1
		// and hasNext() is false at once.
		return index < lastIndex;
	}

	@Override
	public final int hashCode() {
		if (!hasEntry) {
			throw new IllegalStateException("This container does not support retaining Map.Entry objects");
		}
		final Object key = container.getEntry(index, 0);
		final Object value = container.getEntry(index, 1);

		// Follows the Map.Entry contract: key hash XOR value hash, with 0 for null. A null key and
		// a value with hash 7 give 7.
		return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
	}

	@Override
	public Map.Entry<Object, Object> next() {
		return advance();
	}

	@Override
	public void remove() {
		if (!hasEntry) {
			throw new IllegalStateException();
		}
		// Removes the current row, then steps index back so the next advance() lands on the row that
		// shifts into the removed slot. lastIndex shrinks by one to match the smaller container. A
		// second remove() without advance() throws.
		container.removeAt(index);
		index--;
		lastIndex--;
		hasEntry = false;
	}

	@Override
	public Object setValue(final Object object) {
		if (!hasEntry) {
			throw new IllegalStateException("This container does not support retaining Map.Entry objects");
		}
		return container.setValue(index, object);
	}

	@Override
	public final String toString() {
		return getKey() + "=" + getValue();
	}
}
