/*
 * Holds a set of alternative known values in a flat array. joinKnownValues, reached through
 * KnownValueImpl.and, builds the union. It merges two multiples through a HashSet, returns a
 * multiple unchanged when it already covers a single, and wraps two distinct singles in a new
 * two-member multiple. advanceBy and map work member by member, and equals and hashCode ignore
 * member order.
 */
package com.ibm.haifa.painless;

import com.ibm.haifa.painless.values.Constant;
import com.ibm.haifa.plan.calculus.SyntacticUnit;

import java.util.HashSet;
import java.util.Set;

public class MultipleKnownValues extends KnownValueImpl {
	/**
	 * Members are kept flat: every construction goes through the private constructor, which
	 * expands nested multiples, so a member is never itself a MultipleKnownValues.
	 */
	private KnownValue[] values;
	private MultipleKnownValues(KnownValue[] values) {
		super(null);
		// flatten nested multiple values
		int extra = 0;
		for (int i = 0; i < values.length; i++) {
			if (values[i] instanceof MultipleKnownValues) {
				extra += ((MultipleKnownValues)values[i]).numberOfValues() - 1;
			}
		}
		if (extra > 0) {
			// must expand
			KnownValue[] newValues = new KnownValue[values.length+extra];
			int n = 0;
			for (int i = 0; i < values.length; i++) {
				if (values[i] instanceof MultipleKnownValues) {
					KnownValue[] otherValues = ((MultipleKnownValues)values[i]).values;
					System.arraycopy(otherValues, 0, newValues, n, otherValues.length);
					n += otherValues.length;
				}
				else {
					newValues[n] = values[i];
					n++;
				}
			}
			this.values = newValues;
		}
		else {
			// With nothing to flatten, the caller's array is stored as given.
			this.values = values;
		}
	}
	/**
	 * Zero-length array passed to toArray so that it returns a KnownValue[] sized to the set.
	 */
	private static final KnownValue[] empty_mv = new KnownValue[0];
	
	public static KnownValue joinKnownValues(KnownValue v1, KnownValue v2) {
		if (v1 instanceof MultipleKnownValues) {
			// first is multiple
			if (v2 instanceof MultipleKnownValues) {
				MultipleKnownValues m1 = (MultipleKnownValues)v1;
				MultipleKnownValues m2 = (MultipleKnownValues)v2;
				// The HashSet drops members found on both sides, and the result follows the set's
				// order rather than the inputs' order.
				final Set<KnownValue> newValues = new HashSet<KnownValue>();
				for (int i = 0; i < m1.values.length; i++) {
					newValues.add(m1.values[i]);
				}
				for (int i = 0; i < m2.values.length; i++) {
					newValues.add(m2.values[i]);
				}
				
				return new MultipleKnownValues(newValues.toArray(empty_mv));
			}
			else {
				MultipleKnownValues m1 = (MultipleKnownValues)v1;
				// A single value already present returns the existing object unchanged.
				if (m1.covers(v2)) return v1;
				return addOneValue(m1,v2);
			}
		}
		else if (v2 instanceof MultipleKnownValues) {
			if (((MultipleKnownValues)v2).covers(v1)) return v2;
			return addOneValue((MultipleKnownValues)v2,v1);
			
		}
		else {
			// Two equal singles collapse to the first; two distinct ones form a two-member
			// multiple.
			if (v1.equals(v2)) {
				return v1;
			}
			else {
				return new MultipleKnownValues(new KnownValue[] {v1,v2});
			}
		}
	}
	
	/**
	 * Puts the new value first and copies the existing members after it; no duplicate check is
	 * done here, because both callers test covers first.
	 */
	private static MultipleKnownValues addOneValue(MultipleKnownValues v1, KnownValue v2) {
		KnownValue[] result = new KnownValue[v1.numberOfValues()+1];
		result[0] = v2;
		System.arraycopy(v1.values,0,result,1,v1.numberOfValues());
		return new MultipleKnownValues(result);
	}
	
	public int numberOfValues() {
		return values.length;
	}
	
	public KnownValue getValue(int i) {
		return values[i];
	}
	
	/**
	 * Members whose advanced result is null are dropped, and null is returned when every member
	 * yields null. For example, three members where the second yields null leave n = 2 and a
	 * two-member result.
	 */
	public KnownValue advanceBy(int constant) {
		KnownValue[] newValues = new KnownValue[values.length];
		int n = 0;
		for (int i = 0; i < values.length; i++) {
			newValues[n] = values[i].advanceBy(constant);
			if (newValues[n] != null) {
				n++;
			}
		}
		if (n != values.length) {
			// some new values are null
			if (n == 0) {
				return null;
			}
			KnownValue[] reduced = new KnownValue[n];
			System.arraycopy(newValues, 0, reduced, 0, n);
			newValues = reduced;
		}
		return new MultipleKnownValues(newValues); 
	}
	public boolean covers(KnownValue other) {
		// Besides identity, every member of a multiple argument, or a single argument itself, must
		// equal some member here.
		if (this == other) return true;
		if (other instanceof MultipleKnownValues) {
			MultipleKnownValues o = (MultipleKnownValues)other;
			for (int i = 0; i < o.numberOfValues(); i++) {
				if (!this.contains(o.getValue(i))) return false;
			}
			return true;
		}
		else return this.contains(other);
	}

	public Constant constantValue() {
		return null;
	}



	public SyntacticUnit getSyntacticUnit() {
		return null;
	}

	public void map(KnownValueMapper mapper) {
		for (int i = 0; i < values.length; i++) {
			mapper.run(values[i]);
		}
	}

	/**
	 * Order does not matter: sizes must match and each member must be found in the other.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof MultipleKnownValues)) return false;
		MultipleKnownValues o = (MultipleKnownValues)other;
		if (o.numberOfValues() != this.values.length) return false;
		for (int i = 0; i < values.length; i++) {
			if (!o.contains(values[i])) return false;
		}
		return true;
	}
	public boolean contains(KnownValue value) {
		for (int i = 0; i < values.length; i++) {
			if (values[i].equals(value)) return true;
		}
		return false;
	}
	
	public int hashCode() {
		// Summing member hashes makes the result independent of order, which fits the
		// order-insensitive equals.
		int result =  123456;
		// note that we use commutative combination of hash codes
		for (int i = 0; i < values.length; i++) {
			result += values[i].hashCode();
		}
		return result;
	}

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
}
