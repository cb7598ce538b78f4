package com.ibm.haifa.plan.calculus;

/**
 * The two-character codes appear in serialized syntax output; the code "C " keeps that width with
 * a trailing space.
 */
public enum PositionType {
	/** position that can bring to execution **/
	PROGRAM(10, "EX"),
	/** location in using{} parameters block **/
	USING(1, "US"),
	/** position of label statement **/
	LABEL(1, "LB"),
	/** position that contains constant**/
	CONSTANT(1, "C ");
	
	private final int priority;
	private final String code;
	
	private PositionType(int priority, String code) {
		this.priority = priority;
		this.code = code;
	}
	public String getCode() {
		return code;
	}
	/** Returns true if location can be executable */
	public boolean isExecutable() {
		if (priority >= PROGRAM.priority) { return true; }
		return false;
	}
}
