/*
 * Base for single known values: it keeps the syntactic unit given at construction, reports no
 * constant, hands union to MultipleKnownValues.joinKnownValues and maps by running the mapper once
 * on itself.
 */
package com.ibm.haifa.painless;

import com.ibm.haifa.painless.values.Constant;
import com.ibm.haifa.plan.calculus.SyntacticUnit;

public abstract class KnownValueImpl implements KnownValue {
	protected SyntacticUnit su;

	public KnownValueImpl(SyntacticUnit su) {
		this.su = su;
	}

	public KnownValue and(KnownValue newValue) {
		return MultipleKnownValues.joinKnownValues(this, newValue);
	}

	public SyntacticUnit getSyntacticUnit() {
		return this.su;
	}

	public Constant constantValue() {
		return null;
	}

	public void map(KnownValueMapper mapper) {
		mapper.run(this);
	}
}
