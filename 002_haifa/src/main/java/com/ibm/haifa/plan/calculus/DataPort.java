package com.ibm.haifa.plan.calculus;

import com.ibm.haifa.painless.ValueDescriptor;
import com.ibm.haifa.painless.values.Constant;
import com.ibm.haifa.painless.values.KnownValue;
import com.ibm.haifa.plan.calculus.algorithms.PortVisitor;
import com.ibm.haifa.plan.calculus.building.BinaryRelation;

public abstract class DataPort extends Port {
	private static final String copyright = "Acme Confidential OCO Source Materials " +
		 "\u00a9 Copyright Acme Corp.  2010.   All Rights Reserved. " +
		 "The source code for this program is not published or otherwise " +
		 "divested of its trade secrets, " +
		 "irrespective of what has been deposited with the U.S. Copyright Office.";

	/**
	 * Never null. EMPTY_NAME stands for no name.
	 */
	private String variableName;
	private final String role;

	protected final ValueDescriptor valueDescriptor;
	protected KnownValue knownValue;

	public static final String EMPTY_NAME = "";

	/* add a DataPort to a specification. A null variable name is stored as EMPTY_NAME.
	 */
	protected DataPort(SyntacticUnit syntacticUnit, Specification owner, String role, String variableName,
			ValueDescriptor valueDescriptor, int id) {
		super(syntacticUnit, owner, id);
		if (variableName == null) variableName = EMPTY_NAME;
		this.role = role;
		this.variableName = variableName;
		this.valueDescriptor = valueDescriptor;
	}

	/**
	 * A port with no value descriptor counts as not temporary.
	 */
	public boolean isTemporary() {
		boolean result = false;
		if (valueDescriptor != null) {
			result = valueDescriptor.isTemporary();
		}
		return result;
	}


	// true if the variable name was defined
	public boolean variableNameDefined() {
		assert variableName != null;
		return !EMPTY_NAME.equals(variableName);
	}


	/* accept the visitor on this port without casting its static type.
	 * The visitor can then check whether it can visit the port by checking
	 * an instanceof condition.
	 * This method allows to have different ports around, while still allowing
	 * easy visitor checking.
	 */
	public abstract void accept(PortVisitor visitor);


	public String getRole() {
		return role;
	}

	/**
	 * Null is stored as EMPTY_NAME, keeping variableNameDefined and getVariableName
	 * assertion-safe.
	 */
	public void setVariableName(String variableName) {
		if (variableName == null) variableName = EMPTY_NAME;
		this.variableName = variableName;
	}

	public String getVariableName() {
		assert variableName != null;
		return variableName;
	}

	public ValueDescriptor getValueDescriptor() {
		return valueDescriptor;
	}

	/**
	 * Data ports stay in the relation, unlike control ports.
	 */
	@Override
	public void removePortsFrom(BinaryRelation relation) {
	}

	/**
	 * The first value is stored as is. Later values are combined with the current one through and.
	 */
	public void addKnownValue(KnownValue newValue) {
		if (knownValue == null) {
			knownValue = newValue;
		} else {
			knownValue = knownValue.and(newValue);
		}
	}

	public KnownValue getKnownValue() {
		return knownValue;
	}

	/**
	 * Constant only when the known value reports a constant. A MultipleKnownValues always reports
	 * null, so it is never constant.
	 */
	public boolean isConstant() {
		if (knownValue != null && knownValue.constantValue() != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns null both when no value is known and when the value is not constant.
	 */
	public Constant getConstant() {
		if (knownValue == null) {
			return null;
		} else {
			return knownValue.constantValue();
		}
	}
}
