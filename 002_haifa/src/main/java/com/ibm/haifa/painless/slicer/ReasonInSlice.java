/*
 * Ranks why a source position belongs to a slice, each reason carrying a priority and a
 * two-character code. join keeps the higher-priority reason, and ties keep the receiver. Only
 * reasons ranked above LABEL's priority count as executable, so LABEL, NON_EXECUTABLE and COMMENT
 * do not.
 */
package com.ibm.haifa.painless.slicer;

import com.ibm.haifa.plan.calculus.PositionType;

public enum ReasonInSlice {
	CORE (10, "DC"),
	CORE_FROM_BRANCH (5, "B2"),
	COPY_PROPAGATION (4, "CP"),
	RESTORATION (3, "RE"),
	BRANCH (2, "BR"),
	LABEL(1, "LB"),
	NON_EXECUTABLE(1, "NE"),
	COMMENT (0, "/*");
	
	private final int priority;
	private final String code;
	
	private ReasonInSlice(int priority, String code){
		this.priority = priority;
		this.code = code;
	}
	
	public ReasonInSlice join (ReasonInSlice other) {
		if (other != null && priority < other.priority)
			return other;
		return this;
	}
	
	public boolean isExecutable() {
		if (priority > LABEL.priority) return true;
		return false;
	}
	
	public ReasonInSlice reasonForType (PositionType type) {
		if (type == PositionType.LABEL) return LABEL;
		if (!type.isExecutable()) return NON_EXECUTABLE;

		return this;		
	}
	
	public String getCode() {
		return code;
	}
}
