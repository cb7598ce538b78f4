// Stand-in for the load-test kernel's statistics tree: structure nodes, counters and data-point
// collectors, printable as an indented tree (each name as it is, or through a translation of
// counter names as the results view shows them).
package com.ibm.rational.test.lt.kernel.statistics.impl;

import com.ibm.rational.test.lt.kernel.statistics.IScalar;
import com.ibm.rational.test.lt.kernel.statistics.IStat;
import com.ibm.rational.test.lt.kernel.statistics.IStatTree;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.UnaryOperator;

public class StatTree implements IStatTree, IScalar, IStat {
	private final String name;
	private final StatType type;
	private final Map<String, StatTree> children = new LinkedHashMap<String, StatTree>();
	private long value;
	private long count;
	private long min = Long.MAX_VALUE;
	private long max = Long.MIN_VALUE;

	public StatTree(String name, StatType type) {
		this.name = name;
		this.type = type;
	}

	public synchronized IStatTree getStat(String childName, StatType childType) {
		StatTree child = children.get(childName);
		if (child == null) {
			child = new StatTree(childName, childType);
			children.put(childName, child);
		}
		return child;
	}

	/** Finds a node by its path of names below this one, or null. */
	public synchronized StatTree find(String... path) {
		StatTree node = this;
		for (String p : path) {
			synchronized (node) {
				node = node.children.get(p);
			}
			if (node == null)
				return null;
		}
		return node;
	}

	public synchronized void increment() {
		value++;
	}

	public synchronized long getValue() {
		return value;
	}

	public synchronized void submitDataPoint(long point) {
		count++;
		value += point;
		min = Math.min(min, point);
		max = Math.max(max, point);
	}

	public synchronized void clear() {
		children.clear();
	}

	public String toString() {
		return toString(UnaryOperator.identity());
	}

	/** The tree with each node's name given by names. */
	public String toString(UnaryOperator<String> names) {
		StringBuilder sb = new StringBuilder();
		print(sb, "", names);
		return sb.toString();
	}

	private synchronized void print(StringBuilder sb, String indent, UnaryOperator<String> names) {
		sb.append(indent).append(names.apply(name));
		if (type == StatType.SCALAR)
			sb.append(" = ").append(value);
		else if (type == StatType.RANGE || type == StatType.DISTRIBUTION)
			sb.append(": count ").append(count).append(count > 0 ? ", min " + min + ", max " + max : "");
		sb.append('\n');
		for (StatTree child : children.values())
			child.print(sb, indent + "  ", names);
	}
}
