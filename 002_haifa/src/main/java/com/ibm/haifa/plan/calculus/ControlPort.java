/*
 * Port on the control flow that also serves as a node in an abstract-interpretation analysis. It
 * holds a color plus the in and out FnState and a transformer. The getters assert that the
 * analysis has set these before reading, and clear resets all three but not the color. Unlike data
 * ports, removePortsFrom removes this port from the given relation.
 */
package com.ibm.haifa.plan.calculus;

import com.ibm.haifa.painless.solver.analyses.AINode;
import com.ibm.haifa.painless.solver.analysisFramework.FnState;
import com.ibm.haifa.painless.solver.analysisFramework.FnStateTransformer;
import com.ibm.haifa.plan.calculus.algorithms.PortVisitor;
import com.ibm.haifa.plan.calculus.building.BinaryRelation;

import java.util.Collection;

public abstract class ControlPort extends Port implements AINode {
	private static final String copyright = "Acme Confidential OCO Source Materials " +
	    	 "\u00a9 Copyright Acme Corp.  2010.   All Rights Reserved. " +
	    	 "The source code for this program is not published or otherwise " +
	    	 "divested of its trade secrets, " +
	    	 "irrespective of what has been deposited with the U.S. Copyright Office.";

	protected int color;
	protected FnState in, out;
	protected FnStateTransformer transformer;
	protected Collection<AINode> predecessors;
	protected Collection<AINode> successors;

	ControlPort(SyntacticUnit syntacticUnit, Specification owner, int id) {
		super(syntacticUnit, owner, id);
	}

	public abstract void accept(PortVisitor visitor);

	@Override
	public int getColor() {
		return color;
	}

	/**
	 * Drops the analysis state so the port can be reused for another run; the color is left
	 * unchanged.
	 */
	@Override
	public void clear() {
		in = null;
		out = null;
		transformer = null;
	}
	@Override
	public FnState getIn() {
		// The check only runs with assertions enabled; otherwise an unset state is returned as
		// null.
		assert in != null;
		return in;
	}

	@Override
	public FnState getOut() {
		assert out != null;
		return out;
	}

	@Override
	public FnStateTransformer getTransformer() {
		assert transformer != null;
		return transformer;
	}

	@Override
	public void setColor(int color) {
		this.color = color;
	}

	@Override
	public void setIn(FnState arg_in) {
		assert arg_in != null;
		in = arg_in;
	}

	@Override
	public void setOut(FnState arg_out) {
		assert arg_out != null;
		out = arg_out;
	}

	@Override
	public void setTransformer(FnStateTransformer arg_transformer) {
		assert arg_transformer != null;
		transformer = arg_transformer;
	}

	/**
	 * Control ports are the members of the relation, so this port is taken out of it.
	 */
	@Override
	public void removePortsFrom(BinaryRelation relation) {
		relation.remove(this);
	}

}
