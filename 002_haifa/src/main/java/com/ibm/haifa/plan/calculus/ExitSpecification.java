/*
 * Models an exit node of a plan, tagged with how control leaves: return, exception, exit or
 * unknown exit. It reports itself as an exit and sends visitors to their exit handler.
 */
package com.ibm.haifa.plan.calculus;

import com.ibm.haifa.painless.Operation;
import com.ibm.haifa.plan.calculus.algorithms.PlanVisitor;

public class ExitSpecification extends IOSpecification {

	public static enum ExitType {
		RETURN(1), EXCEPTION(2), EXIT(3), UNKNOWN_EXIT(4);

		/**
		 * Numeric code per kind, 1 to 4 in declaration order.
		 */
		int code;
		ExitType(int code) {
			this.code = code;
		}
	}

	private final ExitType exitType;

	public ExitType getExitType() {
		// A null exit type given to the constructor is caught only here, and only with assertions
		// on.
		assert exitType != null;
		return exitType;
	}

	protected ExitSpecification(SyntacticUnit syntacticUnit, Plan plan, Operation operation,
			String label, int id, ExitType exitType) {
		super(syntacticUnit, plan, operation, label, id);
		this.exitType = exitType;
	}

	@Override
	public boolean isExit() {
		return true;
	}

	@Override
	public void accept(PlanVisitor visitor) {
		visitor.visitExitSpec(this);
	}
}
