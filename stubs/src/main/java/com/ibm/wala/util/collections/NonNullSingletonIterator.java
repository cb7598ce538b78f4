// Stand-in for the graph library's NonNullSingletonIterator: an iterator over one non-null element.
package com.ibm.wala.util.collections;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class NonNullSingletonIterator<T> implements Iterator<T> {
  private T next;

  public NonNullSingletonIterator(T element) {
    if (element == null) throw new IllegalArgumentException("null element");
    this.next = element;
  }

  public boolean hasNext() {
    return next != null;
  }

  public T next() {
    if (next == null) throw new NoSuchElementException();
    T result = next;
    next = null;
    return result;
  }
}
