/*
 * Describes a straight-line run of specifications by an id and its first specification. Iteration
 * starts at firstSpec and follows each out control port's connection. It stops after a
 * TestSpecification, at an unconnected port, or when the next specification carries a different
 * basic-block id. remove only changes anything when the removed specification is the head.
 */
package com.ibm.haifa.plan.calculus;

import java.util.Iterator;

public class BasicBlock implements Iterable<Specification> {
	private static final String copyright = "Acme Confidential OCO Source Materials " +
		 "\u00a9 Copyright Acme Corp.  2010.   All Rights Reserved. " +
		 "The source code for this program is not published or otherwise " +
		 "divested of its trade secrets, " +
		 "irrespective of what has been deposited with the U.S. Copyright Office.";

	private Specification firstSpec;
	private int id;

	private class BBIterator implements Iterator<Specification> {
		private Specification current;

		private BBIterator() {
			this.current = firstSpec;
		}

		@Override
		public boolean hasNext() {
			if (current != null) {
				return true;
			} else {
				return false;
			}
		}

		@Override
		public Specification next() {
			Specification prev = current;
			if (prev instanceof TestSpecification) {
				// Test spec is the final spec in a bb
				current = null;
			} else {
				// Specifications other than tests are cast to SingleExitSpecification, so any
				// other kind of specification placed in a block makes next throw
				// ClassCastException.
				ControlFlowConnection next = ((SingleExitSpecification)prev).getOutControlPort().getConnection();
				if (next == null) {
					current = null;
				} else {
					current = next.destination().getOwner();
					// A successor with another id belongs to a different block, so the walk ends
					// there.
					if (current.getBasicBlockId() != id) current = null;
				}
			}
			return prev;
		}

		@Override
		public void remove() {
			throw new UnsupportedOperationException("Cannot remove elements from basic block");
		}
	}


	public BasicBlock(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	@Override
	public Iterator<Specification> iterator() {
		return new BBIterator();
	}

	public Specification getFirstSpec() {
		return firstSpec;
	}

	public void setFirstSpec(Specification firstSpec) {
		this.firstSpec = firstSpec;
	}

	/**
	 * Moves the head to the removed specification's successor; the head becomes null when there is
	 * no successor, or when the successor is a join.
	 */
	public void remove(IOSpecification spec) {
		if (spec == firstSpec) {
			ControlFlowConnection next = spec.getOutControlPort().getConnection();
			if (next == null) {
				firstSpec = null;
			} else {
				firstSpec = next.destination().getOwner();
				if (firstSpec instanceof JoinSpecification) {
					firstSpec = null;
				}
			}
		}
	}
}
