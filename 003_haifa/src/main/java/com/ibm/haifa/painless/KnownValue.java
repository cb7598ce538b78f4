package com.ibm.haifa.painless;

import com.ibm.haifa.painless.values.Constant;
import com.ibm.haifa.plan.calculus.SyntacticUnit;

public interface KnownValue {
	/**
	 * May return null; MultipleKnownValues drops members that advance to null.
	 */
	KnownValue advanceBy(int constant);
	
	/**
	 * Creates the union of the two KnownValue objects
	 */
	KnownValue and(KnownValue newValue);
	
	SyntacticUnit getSyntacticUnit();

	Constant constantValue();

	void map(KnownValueMapper mapper);
}
