/*
 * Value descriptor that records only whether a Cobol value is global. It reports its value as
 * neither constant nor temporary, and returns null for both the data type and the known value.
 */
package com.ibm.haifa.painless.cobol.builder;

import com.ibm.haifa.painless.DataType;
import com.ibm.haifa.painless.ValueDescriptor;
import com.ibm.haifa.painless.values.KnownValue;

public class CobolValueDescriptor implements ValueDescriptor 
{
	private static final String copyright = "IBM Confidential OCO Source Materials \u00A9 Copyright IBM Corp.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	private final boolean isGlobal;
	
	/**
	 * The global flag is fixed at construction and returned unchanged by isGlobal().
	 */
	public CobolValueDescriptor(boolean isGlobal){
		this.isGlobal = isGlobal;
	}
	
	public boolean isConstant() {
		return false;
	}


	@Override
	public boolean isGlobal() {
		return isGlobal;
	}

	
	
	public DataType type() {
		return null;
	}


	public KnownValue getKnownValue() {
		return null;
	}


	public boolean isTemporary() {
		return false;
	}
}
