/*
 * Runs a call-string interprocedural analysis over a Plan by wrapping an intraprocedural compiler.
 * `analyze` builds this compiler and a forward solver, then solves over every control port
 * starting at the plan's entry. `compile` always compiles the intraprocedural transformer for a
 * port first, then wraps it in a CallStringLattice transformer picked from the kind of
 * specification that owns the port. Calls push a resume port, returns pop one, the entry marks
 * states reachable, and every other port passes the call strings through unchanged. The lattice is
 * built once in the constructor, so all transformers and states share it and its stack capacity.
 */
package com.ibm.haifa.painless.solver.analyses.callstring;

import com.ibm.haifa.painless.solver.analyses.AINode;
import com.ibm.haifa.painless.solver.analyses.AnalysisProgressMonitor;
import com.ibm.haifa.painless.solver.analysisFramework.FnAbstractCompiler;
import com.ibm.haifa.painless.solver.analysisFramework.FnSolution;
import com.ibm.haifa.painless.solver.analysisFramework.FnSolver;
import com.ibm.haifa.painless.solver.analysisFramework.FnState;
import com.ibm.haifa.painless.solver.analysisFramework.FnStateSemiLattice;
import com.ibm.haifa.painless.solver.analysisFramework.FnStateTransformer;
import com.ibm.haifa.painless.solver.analysisFramework.util.PlanUtil;
import com.ibm.haifa.plan.calculus.CallConnection;
import com.ibm.haifa.plan.calculus.CallSpecification;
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
import com.ibm.haifa.plan.calculus.ReturnSpecification;
import com.ibm.haifa.plan.calculus.Specification;

import java.util.Collection;
import java.util.HashSet;

public class CallStringCompiler<E extends FnState>  extends FnAbstractCompiler{
	    
	    private static final String copyright = "Acme Confidential OCO Source Materials " +
	    "© Copyright Acme Corp.  2010.   All Rights Reserved." + 
	    " The source code for this program is not published or otherwise" +
	    " divested of its trade secrets, irrespective of what has been" +
	    " deposited with the U.S. Copyright Office.";

	    /**
	     * Returns the single lattice created in the constructor; each transformer built by
	     * `compile` is an inner instance of it.
	     */
	    protected CallStringLattice getLattice()
	    {
		return lattice_;
	    }
	    

	    /**
	     * `stackCapacity` bounds each call-string stack, so contexts that nest deeper than this
	     * keep only their most recent calls.
	     */
	    public static FnSolution analyze(Plan plan,
		    int stackCapacity,
		    AnalysisProgressMonitor monitor,
		    FnAbstractCompiler intraProceduralCompiler) {
		
		FnAbstractCompiler compiler = new CallStringCompiler(stackCapacity, intraProceduralCompiler);
		FnSolver solver = new IterativeCallStringForwardSolver(monitor);
		// The solver receives the port set built below as its node universe and the plan's entry
		// as its start node.
		FnSolution solve = solver.solve(getAllControlPorts(plan), PlanUtil.getEntry(plan), compiler);
		return solve;
	    }
	    
	    /**
	     * Gathers the nodes the solver visits: every in and out control port of each
	     * specification, plus resume, return and call ports for the specification kinds that carry
	     * them. Because the result is a HashSet, a port reachable through several of these routes
	     * appears once.
	     */
	    public static Collection<? extends AINode> getAllControlPorts(Plan plan)
	    {
		Collection<AINode> result = new HashSet<AINode>();
		
		Collection<Specification> specifications = plan.getAllSpecifications();
		
		for (Specification current_specification:specifications)
		{
		    for (AINode current:current_specification.getInControlPorts())
		    {
			result.add(current);
		    }
		    
		    for (AINode current:current_specification.getOutControlPorts())
		    {
			result.add(current);
		    }
		    
		    // These extra ports are not among the in/out control ports, yet returns and calls flow
		    // through them, so they are added explicitly.
		    if (current_specification instanceof ResumeSpecification)
		    {
			result.add(((ResumeSpecification)current_specification).getResumePort());
		    }
		    
		    if(current_specification instanceof EndParagraphSpecification)
		    {
			    result.add(((EndParagraphSpecification)current_specification).getReturnPort());
			
		    }
		    
		    if (current_specification instanceof PerformSpecification)
		    {
			
			result.add((((PerformSpecification)current_specification).getCallPort()));
		    }
		}
		
		return result;
	    }
	    
	    
	    /**
	     * Its bottom wraps the intraprocedural bottom, so it is created from the intraprocedural
	     * compiler's semilattice.
	     */
	    private CallStringLattice<E> lattice_;
	    private FnAbstractCompiler intraProceduralCompiler;

	    /**
	     * The constructor.
	     * 
	     * @param capacity
	     *            The maximal size of a stack slice for a lattice element.
	     * @param intraProceduralCompiler
	     *            The compiler for the intraprocedural part of the analysis.
	     */
	    public CallStringCompiler(int capacity, FnAbstractCompiler intraProceduralCompiler) {
		// The intraprocedural compiler must already have its semilattice available here, because
		// its bottom becomes the wrapped bottom of every call-string state.
		lattice_ = new CallStringLattice<E>(capacity, (E) intraProceduralCompiler.getSemiLattice().bottom());
		this.intraProceduralCompiler = intraProceduralCompiler;
	    }

	    /*
	     * (non-Javadoc)
	     * 
	     * @see com.ibm.haifa.painless.solver.analysisFramework.FnAbstractCompiler#compile(com.ibm.haifa.painless.solver.analyses.AINode)
	     */
	    @Override
	    public FnStateTransformer compile(AINode node) {
		assert (node != null);
		
		assert (node instanceof ControlPort);
		
		FnStateTransformer result = null;
		// This is compiled for every port kind, so the intraprocedural effect of a node is applied
		// whichever call-string transformer wraps it.
		FnStateTransformer intraProceduralTransformer = intraProceduralCompiler.compile(node);
		
		ControlPort controlPort = (ControlPort) node;
		if (controlPort instanceof InControlPort) {
		    // For a call, the resume port where control continues after the callee is recorded
		    // under the return port that will later pop it; both come from the return connection
		    // paired with the call connection.
		    if (controlPort.getOwner() instanceof CallSpecification) {
			CallSpecification specification = (CallSpecification) controlPort.getOwner();
			CallConnection connection = (CallConnection) specification.getCallPort().getConnection();
			ReturnConnection correspondingReturn = connection.getCorrespondingReturn(); 
			ResumePort resumePort = correspondingReturn.destination();
			ReturnPort returnPort = correspondingReturn.source();
			
			result = getLattice().new StackPusher(resumePort, returnPort, intraProceduralTransformer);
			
		    } else if (controlPort.getOwner() instanceof ReturnSpecification) {
			ReturnSpecification specification = (ReturnSpecification) controlPort.getOwner();
			
			ReturnPort returnPort = specification.getReturnPort();
		

			// Popping yields the successor nodes itself: each resume port taken from a stack, or
			// the fall-through destination when no stack entry exists for this return port.
			result = getLattice().new StackPoper (returnPort, intraProceduralTransformer);
		    } else if (controlPort.getOwner() instanceof EntrySpecification) {
			// The initial state is the unreachable bottom, so the entry port is what first makes
			// states reachable and lets calls push.
			result = getLattice().new ReachableTransformer(intraProceduralTransformer);
		    } else {
			// In-ports of any other specification kind, and all out-ports, leave the call strings
			// untouched.
			result = compileRegularNode(node, intraProceduralTransformer);
		    }
		} else {
		    result = compileRegularNode(node, intraProceduralTransformer);
		}
		
		return result;
	    }
	    
	    protected FnStateTransformer compileRegularNode(AINode node, FnStateTransformer intraProceduralTransformer) {
		
		FnStateTransformer result = getLattice().getIdTransformer(intraProceduralTransformer);
		return result;
		
	}

	    @Override
	    public FnStateSemiLattice getSemiLattice() {
		return getLattice();
	    }

	    @Override
	    public FnStateTransformer identityFn() {
		// Combines the call-string identity with the intraprocedural identity, so the wrapped
		// state still passes through that compiler's identity function.
		return  getLattice().getIdTransformer(this.intraProceduralCompiler.identityFn());
	    }

	    @Override
	    public FnState initialState() {
		// The shared bottom is unreachable with no call strings, so nothing is pushed until an
		// entry port marks the state reachable.
		return getLattice().bottom();
	    }

}
