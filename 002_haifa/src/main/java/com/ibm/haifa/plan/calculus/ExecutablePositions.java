/*
 * Iterates over a list of source positions and yields only those whose type is executable. It
 * reads one step ahead: the next match is kept in a field, and null there means iteration is done.
 */
package com.ibm.haifa.plan.calculus;

import java.util.Iterator;
import java.util.List;

@SuppressWarnings("all")
class ExecutablePositions implements Iterator<SourcePosition> {
	private SourcePosition next;
	private final Iterator<SourcePosition> iter;

	public ExecutablePositions(List<SourcePosition> positions) {
		iter = positions.iterator();
		// Prefetching here makes hasNext correct before the first call to next.
		advance();
	}

	private void advance() {
		while (true) {
			if (!iter.hasNext()) {
				next = null;
				return;
			}
			SourcePosition pos = iter.next();
			if (pos.getType().isExecutable()) {
				next = pos;
				return;
			}
		}
	}

	@Override
	public boolean hasNext() {
		if (next != null)
			return true;
		return false;
	}

	@Override
	public SourcePosition next() {
		// Once the positions are exhausted this returns null rather than throwing.
		SourcePosition result = next;
		advance();
		return result;
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException(
				"ExecutablePositions doesn't support remove()");
	}
}
