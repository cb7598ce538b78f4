/*
 * Serves as the abstract base for plan nodes. It holds an operation, a label, optional semantics,
 * a basic block id and the owning plan. Postconditions come from the semantics, or an empty array
 * when none are set. Side effects are inferred from the semantics, the out data ports and the
 * operation. Subclasses supply the ports and the way out data ports are removed.
 */
package com.ibm.haifa.plan.calculus;

import com.ibm.haifa.painless.Operation;
import com.ibm.haifa.painless.Postcondition;
import com.ibm.haifa.painless.Semantics;
import com.ibm.haifa.painless.ValueDescriptor;

public abstract class Specification extends PlanElement implements
		ISpecification {
	private static final String copyright = "Example Corp Confidential "
			+ "OCO Source Materials "
			+ "© Copyright Example Corp.  2010.  "
			+ " All Rights Reserved. "
			+ "The source code for this program is not published or otherwise divested of its trade secrets,"
			+ " irrespective of what has been deposited with the U.S. Copyright Office.";

	protected String label;
	protected Operation operation;
	protected Semantics semantics = null;
	protected int basicBlockId = 0;
	protected Plan owner;

	/**
	 * Package protected access only.
	 */
	Specification(SyntacticUnit syntacticUnit, Operation operation,
			String label, int id, Plan owner) {
		super(syntacticUnit, id);
		this.operation = operation;
		this.label = label;
		this.owner = owner;
	}

	public Plan getPlan() {
		return owner;
	}

	public Operation getOperation() {
		return operation;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	/**
	 * A single shared zero-length array is returned to every specification without semantics.
	 */
	private static final Postcondition[] empty_postconditions = {};

	public Postcondition[] getPostconditions() {
		if (semantics == null)
			return empty_postconditions;
		return semantics.getPostconditions();
	}

	public Semantics getSemantics() {
		return semantics;
	}

	public void setSemantics(Semantics semantics) {
		this.semantics = semantics;
	}

	public int getBasicBlockId() {
		// The stored id is reported only while the owning plan still accepts it as valid;
		// otherwise 0 is returned, which is also the initial value.
		if (owner.validBasicBlock(basicBlockId))
			return basicBlockId;
		return 0;
	}

	protected void setBasicBlockId(int basicBlockId) {
		this.basicBlockId = basicBlockId;
	}

	public Plan getOwner() {
		return owner;
	}

	public boolean isEntry() {
		return false;
	}

	public boolean isExit() {
		return false;
	}

	/**
	 * Checked in order: other side effects named by the semantics, then any out data port whose
	 * value descriptor is global, then whether the operation is a call. A local-only assignment
	 * with no semantics yields false.
	 */
	public boolean hasSideEffects() {
		if (semantics != null && semantics.hasOtherSideEffects()) {
			return true;
		}

		for (OutDataPort out : getOutDataPorts()) {
			ValueDescriptor vd = out.getValueDescriptor();
			if (vd != null && vd.isGlobal()) {
				return true;
			}
		}

		if (operation != null && operation.isCall())
			return true;
		return false;

	}

	public abstract void removeOutDataPort(OutDataPort outDataPort);
	
	/**
	 * Here, being redundant just means being inactive; subclasses may add further conditions.
	 */
	public boolean isRedundant() {
		return !active;
	}
}
