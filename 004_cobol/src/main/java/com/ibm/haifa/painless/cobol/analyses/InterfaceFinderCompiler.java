/*
 * Builds, for each control port of a plan, the state transformer used by a call-string forward
 * analysis that tracks whether control lies between a start port and a stop port, together with
 * the global variables read and written. analyze hands this compiler to an
 * IterativeCallStringForwardSolver, which calls compile on every node and seeds entry nodes with
 * initialState, the lattice bottom. In-ports of perform statements push the matching resume and
 * return ports onto the lattice's stack, and end-paragraph in-ports pop it. The start and stop
 * ports switch reachability on or off. Every other port records the names of global variables
 * flowing in and out, or gets the identity transformer.
 */
package com.ibm.haifa.painless.cobol.analyses;

import com.ibm.haifa.painless.ValueDescriptor;
import com.ibm.haifa.painless.cobol.analyses.domains.InterfaceFinderLattice;
import com.ibm.haifa.painless.solver.analyses.AINode;
import com.ibm.haifa.painless.solver.analysisFramework.FnAbstractCompiler;
import com.ibm.haifa.painless.solver.analysisFramework.FnSolution;
import com.ibm.haifa.painless.solver.analysisFramework.FnState;
import com.ibm.haifa.painless.solver.analysisFramework.FnStateTransformer;
import com.ibm.haifa.painless.solver.analysisFramework.util.PlanUtil;
import com.ibm.haifa.plan.calculus.CallConnection;
import com.ibm.haifa.plan.calculus.ControlPort;
import com.ibm.haifa.plan.calculus.DataPort;
import com.ibm.haifa.plan.calculus.EndParagraphSpecification;
import com.ibm.haifa.plan.calculus.InControlPort;
import com.ibm.haifa.plan.calculus.InDataPort;
import com.ibm.haifa.plan.calculus.OutControlPort;
import com.ibm.haifa.plan.calculus.OutDataPort;
import com.ibm.haifa.plan.calculus.PerformSpecification;
import com.ibm.haifa.plan.calculus.Plan;
import com.ibm.haifa.plan.calculus.ResumePort;
import com.ibm.haifa.plan.calculus.ReturnConnection;
import com.ibm.haifa.plan.calculus.ReturnPort;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class InterfaceFinderCompiler extends ReachabilityCompiler {
	private final static String copyright = "Examplesoft Confidential OCO Source Materials "
			+ "\u00A9 Copyright Examplesoft Corp.  2010.   "
			+ "All Rights Reserved. The source code for this program is not "
			+ "published or otherwise divested of its trade secrets, "
			+ "irrespective of what has been deposited with the U.S. Copyright "
			+ "Office.";

	/**
	 * Created once in the constructor with the same capacity passed to the superclass; every
	 * transformer compile returns is an inner object of this instance.
	 */
	private InterfaceFinderLattice currentLattice_;

	/**
	 * Matched by reference in compile; the transformer built for this port marks the state
	 * reachable.
	 */
	private ControlPort startPosition;

	/**
	 * Matched by reference in compile; the transformer built for this port marks the state not
	 * reachable.
	 */
	private ControlPort stopPosition;

	/**
	 * Runs the interface-finder analysis over all control ports of the plan,
	 * starting from the plan's entry.
	 * 
	 * @return the solution computed by the call-string solver
	 */
	public static FnSolution analyze(Plan plan, ControlPort start, ControlPort stop, int stackCapacity) {
		FnAbstractCompiler compiler = new InterfaceFinderCompiler(stackCapacity, start, stop);

		IterativeCallStringForwardSolver solver = new IterativeCallStringForwardSolver();
		// Every control port of the plan is a node and the plan's entry is the entry set; the
		// solver calls compile on each node while building its DFS order, before the fixed-point
		// loop.
		FnSolution solve = solver.solve(getAllControlPorts(plan), PlanUtil
				.getEntry(plan), compiler);

		return solve;
	}

	@Override
	protected InterfaceFinderLattice getLattice() {
		return currentLattice_;
	}

	public InterfaceFinderCompiler(int capacity, ControlPort start, ControlPort stop) {
		super(capacity);
		startPosition = start;
		stopPosition = stop;
		currentLattice_ = new InterfaceFinderLattice(capacity);
	}

	@Override
	public FnStateTransformer compile(AINode node) {
		assert node != null;
		assert node instanceof ControlPort;
		FnStateTransformer result = null;

		ControlPort controlPort = (ControlPort) node;
		InterfaceFinderLattice lattice = getLattice();
		// Owner type is tested before the start/stop check, so a perform in-port that is the start
		// or stop port gets a pusher variant, and an end-paragraph in-port always gets a
		// StackPoper.
		if (controlPort instanceof InControlPort) {
			if (controlPort.getOwner() instanceof PerformSpecification) {
				// Perform found
				PerformSpecification specification = (PerformSpecification) controlPort
						.getOwner();
				// The corresponding return connection runs from the callee's ReturnPort (source)
				// to the ResumePort (destination) where control continues after the perform.
				CallConnection connection = (CallConnection) specification.getCallPort()
						.getConnection();
				ReturnConnection correspondingReturn = connection
						.getCorrespondingReturn();

				// Register both the Resume and the Return ports
				ResumePort resumePort = correspondingReturn.destination();
				ReturnPort returnPort = correspondingReturn.source();
				if (controlPort==startPosition) {
					result = lattice
						.new ReachableStackPusher(resumePort, returnPort);
				} else if (controlPort==stopPosition) {
					result = lattice
					.new NotReachableStackPusher(resumePort, returnPort);
				} else {
					result = lattice
						.new StackPusher(resumePort, returnPort);
				}
			} else if (controlPort.getOwner() instanceof EndParagraphSpecification) {
				EndParagraphSpecification specification = (EndParagraphSpecification) controlPort
						.getOwner();
				ReturnPort returnPort = specification.getReturnPort();
				// The call-string solver handles end-paragraph in-ports specially, asking this
				// popper for the follow-on nodes and their states instead of using its output
				// directly.
				result = lattice.new StackPoper(returnPort);
			} else if (controlPort==startPosition) {
				result = lattice.new ReachableTransformer();
			} else if (controlPort==stopPosition) {
				result = lattice.new NotReachableTransformer();
			} else {
				// Not a perform: handle as a regular node
				result = compileRegularNode(node);
			}
		} else {
			// Out-ports never receive the start or stop transformers, even when one of them is the
			// start or stop port.
			result = compileRegularNode(node);
		}

		return result;
	}

	@Override
	protected FnStateTransformer compileRegularNode(AINode node) {
		FnStateTransformer result;
		if (node instanceof InControlPort || node instanceof OutControlPort) {
			ControlPort controlPort = (ControlPort) node;

			Set<String> inputs = getInputs(controlPort);
			Set<String> outputs = getOutputs(controlPort);

			// For example, a port whose owner writes only the global variable X gets outputs {X},
			// empty inputs and an InputOutputNodeTransformer; a port with no global data ports
			// gets the identity.
			if (inputs.size() > 0 || outputs.size() > 0) {
				result = getLattice().new InputOutputNodeTransformer(inputs,
						outputs);
			} else {
				result = getLattice().getIdTransformer();
			}
		} else {
			result = getLattice().getIdTransformer();
		}
		return result;
	}

	/**
	 * Collects the names of the owner's out data ports whose value descriptor is global; a null
	 * collection or a null descriptor contributes nothing, and the set drops duplicate names.
	 */
	private Set<String> getOutputs(ControlPort controlPort) {
		Set<String> outputs = new HashSet<String>();
		Collection<OutDataPort> outDataPorts = controlPort.getOwner()
				.getOutDataPorts();

		if (outDataPorts != null) {
			for (DataPort dataPort : outDataPorts) {
				assert dataPort instanceof OutDataPort;
				ValueDescriptor valueDescriptor = dataPort.getValueDescriptor();
				if (valueDescriptor != null && valueDescriptor.isGlobal()) {
					outputs.add(dataPort.getVariableName());
				}
			}
		} else {
			return outputs;
		}
		return outputs;
	}

	private Set<String> getInputs(ControlPort controlPort) {
		Set<String> inputs = new HashSet<String>();
		Collection<? extends DataPort> inDataPorts = null;
		// An in-port reads only the owner's data ports on its own facet, while an out-port reads
		// all of the owner's in data ports.
		if (controlPort instanceof InControlPort) {
			inDataPorts = controlPort.getOwner().getSameFacetDataPorts(
					controlPort);
		} else {
			inDataPorts = controlPort.getOwner().getInDataPorts();
		}
		if (inDataPorts != null) {
			for (DataPort dataPort : inDataPorts) {
				assert dataPort instanceof InDataPort;
				ValueDescriptor valueDescriptor = dataPort.getValueDescriptor();
				if (valueDescriptor != null && valueDescriptor.isGlobal()) {
					inputs.add(dataPort.getVariableName());
				}
			}
		} else {
			return inputs;
		}
		return inputs;
	}

	@Override
	public FnState initialState() {
		// The solver uses this bottom value as the starting in-state of every node and of the
		// entry nodes.
		return getLattice().bottom();
	}
}
