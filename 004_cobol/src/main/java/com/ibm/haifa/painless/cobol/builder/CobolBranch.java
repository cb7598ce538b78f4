package com.ibm.haifa.painless.cobol.builder;

import com.ibm.haifa.painless.cobol.CobolOperation;

/**
 * Operation of a branch statement (GO TO, NEXT SENTENCE, ...): a COBOL operation that also keeps
 * the name of the paragraph it goes to.
 */
public class CobolBranch extends CobolOperation {

	private final String target;

	public CobolBranch(String type, int firstLine, String target) {
		super(type, firstLine);
		this.target = target;
	}

	public String getTarget() {
		return target;
	}
}
