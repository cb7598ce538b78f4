/*
 * Semantics that carries only a name and a side-effect flag; it has no postconditions, is never
 * auxiliary and ignores new known values.
 */
package com.ibm.haifa.plan.calculus;

import com.ibm.haifa.painless.Postcondition;
import com.ibm.haifa.painless.Semantics;

public class GenericSemantics implements Semantics {

	private final String name;
	private final boolean hasOtherSideEffects;

	public GenericSemantics(String name, boolean hasOtherSideEffects) {
		this.name = name;
		this.hasOtherSideEffects = hasOtherSideEffects;
	}

	@Override
	public String getName() {
		return name;
	}

	/**
	 * A zero-length array cannot be changed, so every instance can return this one shared array.
	 */
	final private static Postcondition[] postcond = new Postcondition[0];

	@Override
	public Postcondition[] getPostconditions() {
		return postcond;
	}

	@Override
	public boolean hasOtherSideEffects() {
		return hasOtherSideEffects;
	}

	@Override
	public boolean isAuxiliary() {
		return false;
	}
	
	@Override
	public void noticeNewKnownValue(InDataPort port) {
		// ignore everything.
	}
}
