/*
 * Represents a set of alternative known values, held as an array that is sorted by the elements'
 * compareTo. joinKnownValues is the public way to build a set from two values. It dispatches on
 * whether each argument is already a set, and it uses covers to drop an entry when another entry
 * has the same value and a covering confidence. advanceBy and map work element by element, while
 * confidence and withConfidence treat the whole set as one value.
 */
package com.ibm.haifa.painless.values;

import com.ibm.haifa.plan.calculus.SyntacticUnit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MultipleKnownValues extends KnownValueImpl {
	private static final String copyright = "Acme Confidential OCO Source Materials " +
		 "\u00a9 Copyright Acme Corp.  2010.   All Rights Reserved. " +
		 "The source code for this program is not published or otherwise " +
		 "divested of its trade secrets, " +
		 "irrespective of what has been deposited with the U.S. Copyright Office.";

	private KnownValue values[];


	private MultipleKnownValues(KnownValue[] values) {
		super(null);
		this.values = values;
	}

	/**
	 * Zero-length array passed to List.toArray only to fix the element type; toArray allocates an
	 * array of the right size whenever the list is non-empty.
	 */
	private static final KnownValue[] empty_mv = new KnownValue[0];

	/**
	 * Example: for plain a and b with the same value, where a's confidence covers b's, the result
	 * is a itself. Two unrelated plain values give a two-element set ordered by compareTo, so
	 * compareTo is only reached here for values that are not sets.
	 */
	public static KnownValue joinKnownValues(KnownValue v1, KnownValue v2) {
		if (v1 instanceof MultipleKnownValues) {
			if (v2 instanceof MultipleKnownValues) {
				return mergeMultipleValues((MultipleKnownValues)v1, (MultipleKnownValues)v2);
			} else {
				return addOneValue((MultipleKnownValues)v1, v2);
			}
		} else {
			if (v2 instanceof MultipleKnownValues) {
				return addOneValue((MultipleKnownValues)v2, v1);
			} else {
				if (covers(v1, v2)) {
					return v1;
				} else if (covers(v2, v1)) {
					return v2;
				} else {
					KnownValue[] result = new KnownValue[2];
					if (v1.compareTo(v2) < 0) {
						result[0] = v1;
						result[1] = v2;
					} else {
						result[0] = v2;
						result[1] = v1;
					}
					return new MultipleKnownValues(result);
				}
			}
		}
	}


	/**
	 * Walks both sorted arrays as in a merge. When one head covers the other, the covered head is
	 * skipped and the covering head waits for the next comparison; otherwise the smaller head is
	 * copied, taking m1's on a tie. Example: [a] with [a'], where a covers a', skips a', and then
	 * the tail loop adds a.
	 */
	private static KnownValue mergeMultipleValues(MultipleKnownValues v1, MultipleKnownValues v2) {
		KnownValue m1[] = v1.values;
		KnownValue m2[] = v2.values;
		// We know neither m1 nor m2 are empty
		List<KnownValue> newValues = new ArrayList<KnownValue>();
		int i1 = 0, i2 = 0;
		while (i1 < m1.length && i2 < m2.length) {
			if (covers(m1[i1], m2[i2])) {
				i2++;
			} else if (covers(m2[i2], m1[i1])) {
				i1++;
			} else if (m1[i1].compareTo(m2[i2]) <= 0) {
				newValues.add(m1[i1]);
				i1++;
			} else {
				newValues.add(m2[i2]);
				i2++;
			}
		}
		for (; i1 < m1.length; i1++) {
			newValues.add(m1[i1]);
		}
		for (; i2 < m2.length; i2++) {
			newValues.add(m2[i2]);
		}
		return new MultipleKnownValues(newValues.toArray(empty_mv));
	}


	private static MultipleKnownValues addOneValue(MultipleKnownValues v1, KnownValue v2) {
		KnownValue values1[] = v1.values;
		// A null comparator makes binarySearch use natural ordering; a hit means an
		// equal-comparing value is already present, so v1 is returned unchanged.
		int index = Arrays.binarySearch(values1, v2, null);
		if (index >= 0) {
			return v1;
		} else {
			// Turns binarySearch's negative result into the insertion point, e.g. -3 becomes 2.
			index = (-index) - 1;
			// Scans the run of same-valued entries from the insertion point. An entry that covers
			// v2 makes v2 redundant, while v2 covering an entry replaces that entry in a copy of
			// the array.
			for (int i = index; i < values1.length; i++) {
				if (values1[i].sameValue(v2)) {
					if (covers(values1[i], v2)) {
						return v1;
					} else if (covers(v2, values1[i])) {
						KnownValue[] newValues = Arrays.copyOf(values1, values1.length);
						newValues[i] = v2;
						return new MultipleKnownValues(newValues);
					}
				} else {
					break;
				}
			}
			// Nothing in the run settled the case, so v2 is inserted by copying the prefix and
			// shifting the suffix right by one.
			KnownValue[] result = new KnownValue[values1.length+1];
			System.arraycopy(values1, 0, result, 0, index);
			result[index] = v2;
			System.arraycopy(values1, index, result, index+1, values1.length-index);
			return new MultipleKnownValues(result);
		}
	}


	private static boolean covers(KnownValue v1, KnownValue v2) {
		if (v1.sameValue(v2) && v1.confidence().covers(v2.confidence())) {
			return true;
		} else {
			return false;
		}
	}

	public int numberOfValues() {
		return values.length;
	}

	public KnownValue getValue(int i) {
		return values[i];
	}

	@Override
	public KnownValue advanceBy(int constant) {
		// Packs the non-null results to the front, with n counting them. Example: three elements
		// where one advances to null give n = 2 and a two-element set; zero survivors return null.
		KnownValue newValues[] = new KnownValue[values.length];
		int n = 0;
		for (int i = 0; i < values.length; i++) {
			newValues[n] = values[i].advanceBy(constant);
			if (newValues[n] != null) {
				n++;
			}
		}
		KnownValue[] reduced;
		if (n != values.length) {
			if (n == 0) {
				return null;
			} else {
				reduced = new KnownValue[n];
				System.arraycopy(newValues, 0, reduced, 0, n);
				newValues = reduced;
			}
		}
		return new MultipleKnownValues(newValues);
	}

	@Override
	public Constant constantValue() {
		return null;
	}

	@Override
	public SyntacticUnit getSyntacticUnit() {
		return null;
	}

	@Override
	public void map(KnownValueMapper mapper) {
		for (int i = 0; i < values.length; i++) {
			mapper.run(values[i]);
		}
	}

	@Override
	public boolean equals(Object other) {
		// Compares the sets as unordered collections: the sizes must match, and each element here
		// must equal some element of the other set.
		if (!(other instanceof MultipleKnownValues)) {
			return false;
		}
		MultipleKnownValues o = (MultipleKnownValues)other;
		if (o.numberOfValues() != values.length) {
			return false;
		}
		for (int i = 0; i < values.length; i++) {
			if (!o.contains(values[i])) {
				return false;
			}
		}
		return true;
	}

	public boolean contains(KnownValue value) {
		for (int i = 0; i < values.length; i++) {
			if (values[i].equals(value)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		// A sum of element hashes does not depend on order, matching equals.
		int result = 123456;
		for (int i = 0; i < values.length; i++) {
			result += values[i].hashCode();
		}
		return result;
	}

	@Override
	public String toString() {
		StringBuffer result = new StringBuffer("Multiple {");
		String sep = "";
		for (int i = 0; i < values.length; i++) {
			result.append(sep + values[i].toString());
			sep = ", ";
		}
		result.append("}");
		return result.toString();
	}

	@Override
	public ValueConfidence confidence() {
		return ConfidenceMultiple.INSTANCE;
	}

	@Override
	public KnownValue withConfidence(ValueConfidence confidence) {
		return this;
	}

	@Override
	public int compareTo(KnownValue o) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean sameValue(KnownValue other) {
		// Unlike equals, this compares position by position, so the same values in a different
		// order do not count as the same value.
		if (!(other instanceof MultipleKnownValues)) {
			return false;
		}
		MultipleKnownValues mkv = (MultipleKnownValues)other;
		if (values.length != mkv.numberOfValues()) {
			return false;
		}
		for (int i = 0; i < values.length; i++) {
			if (!values[i].sameValue(mkv.getValue(i))) {
				return false;
			}
		}
		return true;
	}

}
