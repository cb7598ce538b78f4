// Stand-in for the graph library's EmptyIterator: an iterator over nothing.
package com.ibm.wala.util.collections;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class EmptyIterator<T> implements Iterator<T> {
  private static final EmptyIterator<Object> INSTANCE = new EmptyIterator<Object>();

  @SuppressWarnings("unchecked")
  public static <T> EmptyIterator<T> instance() {
    return (EmptyIterator<T>) INSTANCE;
  }

  private EmptyIterator() {}

  public boolean hasNext() {
    return false;
  }

  public T next() {
    throw new NoSuchElementException();
  }
}
