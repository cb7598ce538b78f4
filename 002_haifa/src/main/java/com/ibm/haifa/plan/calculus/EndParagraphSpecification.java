/*
 * Models an I/O specification that ends a named paragraph and acts as a return point; visitors are
 * sent to their end-paragraph handler.
 */
package com.ibm.haifa.plan.calculus;

import com.ibm.haifa.painless.Operation;
import com.ibm.haifa.plan.calculus.algorithms.PlanVisitor;

public class EndParagraphSpecification extends IOSpecification
		implements
			ReturnSpecification {

	private final ReturnPort returnPort;
	private final String paragraph;

	protected EndParagraphSpecification(SyntacticUnit syntacticUnit, Plan plan, Operation operation,
			String label, String paragraph, int id) {
		super(syntacticUnit, plan, operation, label, id);
		this.paragraph = paragraph;
		// The plan makes the return port with this node as owner and a null first argument; the
		// field is final, so every call to getReturnPort yields the same port.
		this.returnPort = plan.createReturnPort(null, this);
	}

	public ReturnPort getReturnPort() {
		return returnPort;
	}

	public String getParagraph() {
		return paragraph;
	}

	public void accept(PlanVisitor visitor) {
		visitor.visitEndParagraphSpec(this);
	}
}
