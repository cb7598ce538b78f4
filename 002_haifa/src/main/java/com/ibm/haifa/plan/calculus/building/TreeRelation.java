/*
 * Stores a forest as a map from each node to its parent and answers whether one node is reached
 * from another by following parents; nodes without an entry act as roots.
 */
package com.ibm.haifa.plan.calculus.building;

import java.util.HashMap;
import java.util.Map;

public class TreeRelation<T> {

	private static final String copyright = "Acme Confidential OCO Source Materials \u00a9 Copyright Acme Corp.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	private Map<T, T> next;

	public TreeRelation() {
		next = new HashMap<T, T>();
	}

	public T parent(T node) {
		return next.get(node);
	}

	/**
	 * Walks parents from x, comparing by reference, and returns true when y is x or an ancestor;
	 * related(x, null) is always true. A cyclic chain never ends.
	 */
	public boolean related(final T x, final T y) {
		T current = x;
		while (true) {
			if ((current == null) || (current == y))
				break;
			else
				current = next.get(current);
		}
		if (current == y)
			return true;
		else
			return false;
	}

	public void setParent(T x, T y) {
		next.put(x, y);
	}

	public TreeRelation<T> copy(Map<? super T, ? super T> map) {
		TreeRelation<T> result = new TreeRelation<T>();
		for (T node : next.keySet()) {
			// Both the child and its parent are translated through map; a node missing from map
			// becomes null.
			result.setParent((T) map.get(node), (T) map.get(next.get(node)));
		}
		return result;
	}
}
