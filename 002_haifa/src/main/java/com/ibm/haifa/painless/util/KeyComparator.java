package com.ibm.haifa.painless.util;

/**
 * Orders list elements against a search key that may be of a different type than the elements.
 */
public interface KeyComparator<T, K> {
	
	/**
	 * Compare node attribute and target key. 
	 * @param t An element
	 * @param k A key
	 * @return a negative integer if element is less than k, a positive integer if the element is greater, or zero if equivalent.
	 */
	public int compare(T t, K k); 

}
