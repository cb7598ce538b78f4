/*
 * A settable two-part value that is compared and hashed by its parts, with null parts allowed;
 * because the hash follows the parts, a pair must not be changed while it sits in a hash set or
 * map.
 */
package com.ibm.haifa.painless.util;

/**
 * A mutable pair of values. Two pairs are equal when both their parts are equal.
 */
public class Pair<A, B> {

	private A first;
	private B second;

	public Pair() {
	}

	public Pair(A first, B second) {
		this.first = first;
		this.second = second;
	}

	public A getFirst() {
		return first;
	}

	public void setFirst(A first) {
		this.first = first;
	}

	public B getSecond() {
		return second;
	}

	public void setSecond(B second) {
		this.second = second;
	}

	@Override
	public boolean equals(Object obj) {
		// Type arguments are not compared, so pairs with equal parts are equal whatever their
		// declared types.
		if (!(obj instanceof Pair))
			return false;
		Pair<?, ?> other = (Pair<?, ?>) obj;
		return java.util.Objects.equals(first, other.first)
				&& java.util.Objects.equals(second, other.second);
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hash(first, second);
	}

	@Override
	public String toString() {
		return "<" + first + ", " + second + ">";
	}
}
