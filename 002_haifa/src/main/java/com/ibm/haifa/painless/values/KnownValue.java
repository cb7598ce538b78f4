package com.ibm.haifa.painless.values;

import com.ibm.haifa.plan.calculus.SyntacticUnit;

/**
 * This interface is used to represent a known value, such as a constant
 * or a value derived by advancing a constant.
 *
 */
public interface KnownValue extends Comparable<KnownValue> {
	
	/**
	 * Null when the value is not a single constant, which is the KnownValueImpl default.
	 */
	public Constant constantValue();
	
	public boolean sameValue(KnownValue other);
	
	public SyntacticUnit getSyntacticUnit();
	
	public KnownValue advanceBy(int constant);

	/**
	 * The shown implementations delegate to MultipleKnownValues.joinKnownValues.
	 */
	public KnownValue and(KnownValue newValue);

	public void map(KnownValueMapper mapper);
	
	public ValueConfidence confidence();

	public KnownValue withConfidence(ValueConfidence confidence);

	/**
	 * isTrue and isFalse may both be false when the truth value is not known.
	 */
	public boolean isTrue();
	
	public boolean isFalse();
	
	
}
