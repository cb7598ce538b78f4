/*
 * A CobolOperation that also keeps the name of the variable a queue or fine-slice-call operation
 * works on.
 */
package com.ibm.haifa.painless.cobol;

public class ExtractComputationContainerOperation extends CobolOperation {
	private String variableName;

	public String getVariableName() {
		return variableName;
	}

	public ExtractComputationContainerOperation(String type, int firstLine,
			String variableName) {
		super(type, firstLine);
		this.variableName = variableName;
	}
}
