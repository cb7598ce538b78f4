package com.ibm.haifa.painless.values;

public class ValuePossible implements ValueConfidence {
	private static final String copyright = "Acme Confidential OCO Source Materials " +
		 "\u00a9 Copyright Acme Corp.  2010.   All Rights Reserved. " +
		 "The source code for this program is not published or otherwise " +
		 "divested of its trade secrets, " +
		 "irrespective of what has been deposited with the U.S. Copyright Office.";

    /* A possible value may come from the path condition, from memory, or from both.
     */
	private final boolean path;  // true if it means possible value from the path condition.
	private final boolean memory; // true if it is a possible memory value (not including path)


	/**
	 * Only the three shared instances below exist, so instances may be compared by identity.
	 */
	private ValuePossible(boolean path, boolean memory) {
		this.path = path;
		this.memory = memory;
	}

	private static final ValuePossible BOTH = new ValuePossible(true, true);
	private static final ValuePossible PATH = new ValuePossible(true, false);
	private static final ValuePossible MEMORY = new ValuePossible(false, true);

	/**
	 * At least one flag must be true. With assertions disabled, passing both as false returns
	 * null.
	 */
	public static ValuePossible getValuePossible(boolean path, boolean memory) {
		if (path) {
			if (memory) {
				return BOTH;
			} else {
				return PATH;
			}
		} else if (memory) {
			return MEMORY;
		} else {
			assert false : "Precondition violation: path || memory";
			return null;
		}
	}

	public boolean isPath() {
		return path;
	}

	public boolean isMemory() {
		return memory;
	}

	public ConfidenceLevel confidenceLevel() {
		return ConfidenceLevel.POSSIBLE;
	}

	/**
	 * At equal level, o is cast to ValuePossible. Order values are BOTH -3, PATH -2, MEMORY -1, so
	 * BOTH sorts first and MEMORY last.
	 */
	public int compareTo(ValueConfidence o) {
		int ccl = confidenceLevel().compareTo(o.confidenceLevel());
		if (ccl != 0) {
			return ccl;
		} else {
			return order() - ((ValuePossible)o).order();
		}
	}

	// negated bit set: path contributes 2, memory contributes 1
	private int order() {
		int result = 0;
		if (path) result -= 2;
		if (memory) result -= 1;
		return result;
	}

	public boolean covers(ValueConfidence other) {
		if (other instanceof ValuePossible) {
			// The bits are BOTH 3, PATH 2, MEMORY 1. BOTH covers PATH because ~3 & 2 is 0. PATH
			// does not cover MEMORY because ~2 & 1 is 1.
			int myBits = -order();
			int hisBits = -((ValuePossible)other).order();
			// covers when every kind of the other is also one of ours
			if ((~myBits & hisBits) == 0) {
				return true;
			} else {
				return false;
			}
		} else {
			// A confidence of another kind is covered only when POSSIBLE comes strictly before its
			// level.
			if (confidenceLevel().compareTo(other.confidenceLevel()) < 0) {
				return true;
			} else {
				return false;
			}
		}
	}
}
