/*
 * Base for KnownValue types that holds the syntactic unit and supplies defaults. By default there
 * is no constant and the value is neither true nor false. and joins values through
 * MultipleKnownValues, and map applies the mapper to this single value.
 */
package com.ibm.haifa.painless.values;

import com.ibm.haifa.plan.calculus.SyntacticUnit;

public abstract class KnownValueImpl implements KnownValue {

	private static final String copyright = "Acme Confidential " +
	"OCO Source Materials " +
	"\u00a9 Copyright Acme Labs.  2010.   All Rights Reserved. " +
	"The source code for this program is not published or otherwise " +
	"divested of its trade secrets, irrespective of what has " +
	"been deposited with the U.S. Copyright Office.";
	/**
	 * Protected so a subclass can set it after calling super, as the byte-form Constant
	 * constructor does.
	 */
	protected SyntacticUnit su = null;

	public KnownValueImpl(SyntacticUnit su) {
		this.su = su;
	}

	@Override
	public KnownValue and(KnownValue newValue) {
		return MultipleKnownValues.joinKnownValues(
				this, newValue);
	}


	@Override
	public SyntacticUnit getSyntacticUnit() {
		return this.su;
	}


	@Override
	public Constant constantValue() {
		return null;
	}

	/**
	 * A lone value is its own only element, so the mapper runs exactly once.
	 */
	@Override
	public void map(KnownValueMapper mapper) {
		mapper.run(this);
		
	}
	
	@Override
	public boolean isFalse() {
		return false;
	}
	
	@Override
	public boolean isTrue() {
		return false;
	}

}
