/*
 * Models an entry node of a plan: a name, one input data port per declared argument, the call
 * specifications linked to it, and its matching exit. The argument ports are created through the
 * plan during construction, in argument order. Call sites and callers are gathered into sets
 * afterwards. The exit must be set once before it is read.
 */
package com.ibm.haifa.plan.calculus;

import com.ibm.haifa.painless.Operation;
import com.ibm.haifa.painless.util.Pair;
import com.ibm.haifa.plan.calculus.algorithms.PlanVisitor;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class EntrySpecification extends IOSpecification {

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	protected EntrySpecification(SyntacticUnit syntacticUnit, Plan plan, Operation operation,
			String label, int id, String name) {
		// Delegates with an empty argument list, so no argument ports are created.
		this(syntacticUnit, plan, operation, label, id, name, new LinkedList<Pair<String,Boolean>>());
	}

	public EntrySpecification(SyntacticUnit syntacticUnit, Plan plan, Operation operation,
			String label, int id, String name, List<Pair<String, Boolean>> arguments) {
		super(syntacticUnit, plan, operation, label, id);
		this.name = name;
		this.argumentPorts = new LinkedList<InDataPort>();
		for (Pair<String, Boolean> argument : arguments) {
			// The port list must exist before this loop, since addArgumentPort appends to it; only
			// the first element of each pair reaches the plan, and the Boolean element is not used
			// here.
			addArgumentPort(plan.createInDataPort(null, this, null, argument.getFirst(), null));
		}
	}

	@Override
	public boolean isEntry() {
		return true;
	}

	@Override
	public void accept(PlanVisitor visitor) {
		visitor.visitEntrySpec(this);
	}

	/**
	 * Sets, so adding the same call specification twice keeps one entry; iteration order is not
	 * fixed.
	 */
	private Set<MethodCallSpecification> callSites = new HashSet<MethodCallSpecification>();
	private Set<MethodCallSpecification> callers = new HashSet<MethodCallSpecification>();

	public void addCallSite(MethodCallSpecification callSpecification) {
		this.callSites.add(callSpecification);
	}

	public void addCaller(MethodCallSpecification callSpecification) {
		this.callers.add(callSpecification);
	}

	public Set<MethodCallSpecification> getCallSites() {
		// With assertions enabled, reading call sites before any has been added fails.
		assert !this.callSites.isEmpty();
		return callSites;
	}

	public Set<MethodCallSpecification> getCallers() {
		return callers;
	}

	private ExitSpecification exitSpecification;

	public void setExitSpecification(ExitSpecification exitSpecification) {
		// The exit may be set only once; with assertions on, a second call fails.
		assert this.exitSpecification == null;
		this.exitSpecification = exitSpecification;
	}

	public ExitSpecification getCorrespondingExit() {
		assert exitSpecification != null;
		return exitSpecification;
	}

	private List<InDataPort> argumentPorts;

	public void addArgumentPort(InDataPort arg) {
		argumentPorts.add(arg);
	}

	public List<InDataPort> getArgumentPorts() {
		 // Callers get a read-only view, so new ports must be added through addArgumentPort.
		 return Collections.unmodifiableList(argumentPorts);
	}
}
