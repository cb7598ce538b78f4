package com.ibm.haifa.painless;

/**
 * OperandType represents the type of a role (data port) which is one of the operands of an 
 * Operation.
 */
public enum OperandType {
	
	/**
	 * The short names appear in postcondition text, e.g. "in x = out y".
	 */
	INPUT("in"), OUTPUT("out"),  BRANCH("branch-target");
	
	private final String shortName;
	
	private OperandType(String shortName) {
		this.shortName = shortName;
	}
	
	public String getShortName() {
		return shortName;
	}
	
	

}
