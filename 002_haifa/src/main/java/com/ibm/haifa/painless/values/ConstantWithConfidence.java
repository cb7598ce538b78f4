/*
 * Pairs a Constant with a confidence and forwards value queries to the wrapped constant. advanceBy
 * advances the bare constant and then reapplies this confidence through Constant.withConfidence. A
 * CERTAIN confidence passed to withConfidence yields the bare Constant rather than a wrapper.
 * isTrue and isFalse only answer yes at CERTAIN confidence.
 */
package com.ibm.haifa.painless.values;

import com.ibm.haifa.painless.DataType;
import com.ibm.haifa.plan.calculus.SyntacticUnit;

/**
 * This class represents a Value associated with some confidence.
 *
 */
public class ConstantWithConfidence implements KnownValue {

	private static final String copyright = "Acme Confidential " +
	"OCO Source Materials " +
	"\u00a9 Copyright Acme Labs.  2010.   All Rights Reserved. " +
	"The source code for this program is not published or otherwise " +
	"divested of its trade secrets, irrespective of what has " +
	"been deposited with the U.S. Copyright Office.";
	private Constant value;
	private ValueConfidence confidence;


	/**
	 * Protected; Constant.withConfidence builds one only for a non-CERTAIN confidence.
	 */
	protected ConstantWithConfidence(Constant value,
			ValueConfidence confidence) {
		this.value = value;
		this.confidence = confidence;
	}

	@Override
	public ValueConfidence confidence() {
		return this.confidence;
	}
	
	@Override
	public KnownValue advanceBy(int constant) {
		return value.advanceBy(constant).withConfidence(confidence);
	}

	@Override
	public KnownValue and(KnownValue newValue) {
		return MultipleKnownValues.joinKnownValues(
				this, newValue);
	}

	@Override
	public Constant constantValue() {
		return value.constantValue();
	}

	public long getLongValue() {
		return value.getLongValue();
	}

	@Override
	public SyntacticUnit getSyntacticUnit() {
		return value.getSyntacticUnit();
	}

	public DataType getType() {
		return value.getType();
	}

	public byte[] getValue() {
		return value.getValue();
	}

	@Override
	public void map(KnownValueMapper mapper) {
		value.map(mapper);
	}

	@Override
	public String toString() {
		return value.toString();
	}

	@Override
	public KnownValue withConfidence(ValueConfidence confidence) {
		switch (confidence.confidenceLevel()) {
		case CERTAIN:
			return value; 
		case POSSIBLE:
			// An already POSSIBLE wrapper is reused rather than copied, while MULTIPLE or any
			// other level always builds a new wrapper.
			if (this.confidence.confidenceLevel() == ConfidenceLevel.POSSIBLE) {
				return this;
			}
			else {
				return new ConstantWithConfidence(value, confidence);
			}
		case MULTIPLE: 
		default:
			return new ConstantWithConfidence(value, confidence);
		}
	}

	@Override
	public int compareTo(KnownValue o) {
		// Bare Constants sort first, then wrappers, then other KnownValue kinds. Among wrappers,
		// the constant's order decides first and the confidence breaks ties.
		if (o instanceof Constant) {
			return 1;
		}
		if (!(o instanceof ConstantWithConfidence)) {
			return -1;
		}
		ConstantWithConfidence other = (ConstantWithConfidence)o;
		int cv = this.value.compareTo(other.value);
		if (cv != 0) {
			return cv;
		}
		return this.confidence.compareTo(other.confidence());
	}

	/**
	 * Ignores both confidences and compares only the underlying constants.
	 */
	@Override
	public boolean sameValue(KnownValue other) {
		Constant oc = other.constantValue();
		if (oc == null) {
			return false;
		}
		return this.constantValue().equals(oc);
	}

	@Override
	public boolean isFalse() {
		// A POSSIBLE or MULTIPLE value is never reported as definitely false or true.
		if (confidence.confidenceLevel() == ConfidenceLevel.CERTAIN
				&& value.isFalse()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean isTrue() {
		if (confidence.confidenceLevel() == ConfidenceLevel.CERTAIN
				&& value.isTrue()) {
			return true;
		}
		return false;
	}	
	
}
