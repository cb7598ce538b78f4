/*
 * Runs a forward call-string reachability analysis over a plan's control ports and supplies the
 * transfer function for each port. analyze gathers every control port with getAllControlPorts,
 * builds a compiler around one InterProceduralPathFinderLattice of the given stack capacity, and
 * hands both to an IterativeCallStringForwardSolver that starts at the plan's entry. compile maps
 * each port to a transformer from that shared lattice. In-ports of perform specifications push a
 * resume/return pair, in-ports of end-paragraph specifications pop by return port, and the entry's
 * in-port marks the state reachable. Every other port keeps the state unchanged, and the solver's
 * initial state is the lattice's bottom.
 */
package com.ibm.haifa.painless.cobol.analyses;

import com.ibm.haifa.painless.cobol.analyses.domains.InterProceduralPathFinderLattice;
import com.ibm.haifa.painless.solver.analyses.AINode;
import com.ibm.haifa.painless.solver.analysisFramework.FnAbstractCompiler;
import com.ibm.haifa.painless.solver.analysisFramework.FnSolution;
import com.ibm.haifa.painless.solver.analysisFramework.FnSolver;
import com.ibm.haifa.painless.solver.analysisFramework.FnState;
import com.ibm.haifa.painless.solver.analysisFramework.FnStateSemiLattice;
import com.ibm.haifa.painless.solver.analysisFramework.FnStateTransformer;
import com.ibm.haifa.painless.solver.analysisFramework.util.PlanUtil;
import com.ibm.haifa.plan.calculus.CallConnection;
import com.ibm.haifa.plan.calculus.ControlPort;
import com.ibm.haifa.plan.calculus.EndParagraphSpecification;
import com.ibm.haifa.plan.calculus.EntrySpecification;
import com.ibm.haifa.plan.calculus.InControlPort;
import com.ibm.haifa.plan.calculus.PerformSpecification;
import com.ibm.haifa.plan.calculus.Plan;
import com.ibm.haifa.plan.calculus.ResumePort;
import com.ibm.haifa.plan.calculus.ResumeSpecification;
import com.ibm.haifa.plan.calculus.ReturnConnection;
import com.ibm.haifa.plan.calculus.ReturnPort;
import com.ibm.haifa.plan.calculus.Specification;

import java.util.Collection;
import java.util.HashSet;

public class ReachabilityCompiler extends FnAbstractCompiler {

	private static final String copyright = "Example Vendor Confidential OCO Source Materials © Copyright Example Vendor Inc.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	/**
	 * Created once in the constructor; the semilattice, identity and initial state all come from
	 * this one instance, and the push, pop and reachable transformers are inner-class objects
	 * bound to it.
	 */
	private InterProceduralPathFinderLattice lattice_;

	protected InterProceduralPathFinderLattice getLattice() {
		return lattice_;
	}

	public static FnSolution analyze(Plan plan, int stackCapacity, AnalysisProgressMonitor monitor) {

		FnAbstractCompiler compiler = new ReachabilityCompiler(stackCapacity);
		FnSolver solver = new IterativeCallStringForwardSolver(monitor);
		// The solver is given the full node set, the plan entry as the starting node, and this
		// compiler, which it consults for transformers, the semilattice and the initial state.
		FnSolution solve = solver.solve(getAllControlPorts(plan), PlanUtil.getEntry(plan), compiler);
		return solve;

	}

	/**
	 * A HashSet counts a port reached through several accessors only once. Beyond the ordinary in
	 * and out control ports, this adds the resume port of resume specifications, the return port
	 * of end-paragraph specifications and the call port of perform specifications, so the solver
	 * also treats those as nodes.
	 */
	public static Collection<? extends AINode> getAllControlPorts(Plan plan) {

		Collection<AINode> result = new HashSet<>();
		Collection<Specification> specifications = plan.getAllSpecifications();
		for (Specification current_specification : specifications) {
			for (AINode current : current_specification.getInControlPorts()) {
				result.add(current);
			}
			for (AINode current : current_specification.getOutControlPorts()) {
				result.add(current);
			}
			if (current_specification instanceof ResumeSpecification){
				result.add(((ResumeSpecification)current_specification).getResumePort());
			}
			if (current_specification instanceof EndParagraphSpecification){
				result.add(((EndParagraphSpecification)current_specification).getReturnPort());
			}
			if (current_specification instanceof PerformSpecification){
				result.add(((PerformSpecification)current_specification).getCallPort());
			}
		}
		return result;
	}

	/**
	 * The capacity is the stack capacity passed to analyze, handed straight to the lattice.
	 */
	public ReachabilityCompiler(int capacity) {
		this.lattice_ = new InterProceduralPathFinderLattice(capacity);
	}

	@Override
	public FnStateTransformer compile(AINode node) {
		assert node != null;
		// These checks run only with assertions enabled; otherwise a node that is not a
		// ControlPort fails at the cast below with a ClassCastException.
		assert node instanceof ControlPort;
		FnStateTransformer result = null;
		ControlPort controlPort = (ControlPort) node;
		if (controlPort instanceof InControlPort) {
			if (controlPort.getOwner() instanceof PerformSpecification) {
				PerformSpecification specification = (PerformSpecification) controlPort.getOwner();
				// The perform's call connection leads to its matching return connection, whose two
				// ends give the resume port where control continues and the return port that ends
				// the performed range; the pushed entry records that pair.
				CallConnection connection = (CallConnection) specification.getCallPort().getConnection();
				ReturnConnection correspondingReturn = connection.getCorrespondingReturn();
				ResumePort resumePort = correspondingReturn.destination();
				ReturnPort returnPort = correspondingReturn.source();
				result = getLattice().new StackPusher(resumePort, returnPort);
			} else if (controlPort.getOwner() instanceof EndParagraphSpecification) {
				EndParagraphSpecification specification = (EndParagraphSpecification) controlPort.getOwner();
				ReturnPort returnPort = specification.getReturnPort();
				// An end-paragraph in-port pops with its own return port, so it matches the entry
				// pushed by a perform whose corresponding return starts at that port.
				result = getLattice().new StackPoper(returnPort);
			}

			else if (controlPort.getOwner() instanceof EntrySpecification) {
				result = getLattice().new ReachableTransformer();
			} else {
				// In-ports of any other specification kind, like all out-ports below, pass the
				// state through unchanged.
				result = compileRegularNode(node);
			}
		} else {
			result = compileRegularNode(node);
		}
		return result;
	}

	/**
	 * Protected so a subclass can give ordinary ports a transformer other than the lattice
	 * identity.
	 */
	protected FnStateTransformer compileRegularNode(AINode node) {
		FnStateTransformer result = getLattice().getIdTransformer();
		return result;
	}

	@Override
	public FnStateSemiLattice getSemiLattice() {
		return getLattice();

	}

	public FnStateTransformer identityFn() {
		return getLattice().getIdTransformer();
	}

	@Override
	public FnState initialState() {
		return getLattice().bottom();
	}

}
