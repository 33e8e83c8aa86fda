// Stand-in for the game engine (com.rabbit.gbd): a growable array with a public size.
package com.rabbit.gbd.utils;

import java.util.ArrayList;
import java.util.Objects;

public class Array<T> {
	public int size;
	private final ArrayList<T> items;

	public Array() {
		items = new ArrayList<T>();
	}

	public Array(int capacity) {
		items = new ArrayList<T>(capacity);
	}

	public void add(T value) {
		items.add(value);
		size++;
	}

	public T get(int index) {
		return items.get(index);
	}

	public void clear() {
		items.clear();
		size = 0;
	}

	public void removeIndex(int index) {
		items.remove(index);
		size--;
	}

	public boolean removeValue(T value, boolean identity) {
		for (int i = 0; i < size; i++) {
			T item = items.get(i);
			if (identity ? item == value : Objects.equals(item, value)) {
				removeIndex(i);
				return true;
			}
		}
		return false;
	}
}
