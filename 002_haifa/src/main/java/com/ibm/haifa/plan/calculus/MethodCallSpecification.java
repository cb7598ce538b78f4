/*
 * Models a method call node whose data inputs are a fixed-size array of parameter ports, each
 * filled exactly once through addParameter. The generic addInData and addOutData only trip
 * assertions. The node also owns a separate callPort, created at construction. It keeps a set of
 * possible target entry specifications, linked in both directions by addTarget, and the entry of
 * the enclosing function. Facet queries split ports into an input side (inControlPort plus the
 * parameters) and an output side (outControlPort plus outDataPorts).
 */
package com.ibm.haifa.plan.calculus;

import com.ibm.haifa.painless.Operation;
import com.ibm.haifa.plan.calculus.algorithms.PlanVisitor;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class MethodCallSpecification extends IOSpecification implements CallSpecification {
	private static final String copyright = "Acme Confidential OCO Source Materials \u00A9 Copyright Acme Ltd.  2010." +
			"   All Rights Reserved. The source code for this program is not published " +
			"or otherwise divested of its trade secrets, irrespective of what has been " +
			"deposited with the U.S. Copyright Office.";

	// a link to all specification of possible target entry nodes
	private Set<EntrySpecification> targets = new HashSet<EntrySpecification>();
	/**
	 * Kept apart from outControlPort. getOutControlPorts returns only outControlPort, and callPort
	 * is reachable only through getCallPort.
	 */
	private OutControlPort callPort;
	private EntrySpecification entrySpecificationOfEnclosingfunction;
	
	/**
	 * The array length is fixed in the constructor. Each slot stays null until addParameter fills
	 * it.
	 */
	private InDataPort[] parameters;

	/**
	 * Collects the variable name of each added parameter. Names are only ever added.
	 */
	protected Set<String> parametersNames = new HashSet<String>();
	
	@Override
	public void addInData(InDataPort inPort) {
		assert(false);
	}

	@Override
	public boolean hasSideEffects() {
		return true;
	}

	@Override
	public void addOutData(OutDataPort outPort) {
		assert(false);
	}
	
	public int numberOfParameters() {
		return parameters.length;
	}
	
	/**
	 * Each slot can be written once, at a position within the array length.
	 */
	public void addParameter(InDataPort inPort, int parameterNumber) {
		assert(parameterNumber >= 0);
		assert(parameterNumber < numberOfParameters());
		assert(parameters[parameterNumber] == null);
		
		parameters[parameterNumber] = inPort;
		
		assert(!"".equals(inPort.getVariableName()));
		parametersNames.add(inPort.getVariableName());
	}
	
	public InDataPort getParameter(int parameterNumber) {
		assert(parameterNumber >= 0);
		assert(parameterNumber < numberOfParameters());
		
		return parameters[parameterNumber];		
	}
	
	public InDataPort[] getParameters() {
		return parameters;
	}
	
	@Override
	public boolean containsPort(Port port) {
		boolean result;
		result = super.containsPort(port);
		if (!result) {
			result = parametersContains(port);
		}
				
		return result;
	}

	/**
	 * Compares each slot with equals and stops at the first match. Every slot must be filled
	 * before this is called, because calling equals on a null slot throws NullPointerException.
	 */
	private boolean parametersContains(Port port) {
		boolean result;
		int currentIndex;
		result = false;
		
		for (currentIndex = 0; ! result &&  currentIndex < parameters.length; currentIndex++) {
			if (parameters[currentIndex].equals(port)) {
				result = true;
			}
		}
		return result;
	}
	
	@Override
	public Collection<? extends DataPort> getSameFacetDataPorts(Port port)
	{
		Collection<? extends DataPort> result = null;
	
		// The input side gets a fresh list copied from the parameters. The output side gets the
		// live outDataPorts. Any other port trips an assertion and yields null.
		if (inControlPort.equals(port) || parametersContains(port)) {
			
			LinkedList<DataPort> tempResult = new LinkedList<DataPort>();
			
			for(InDataPort inDataPort: parameters) {
				tempResult.add(inDataPort);
			}
			
			result = tempResult;
		}else if (outControlPort.equals(port) || outDataPorts.contains(port)) {
				result = outDataPorts;
		} else {
			assert (false);
		}
			
		return result;
	}
	
	@Override
	public ControlPort getSameFacetControlPort(Port port)
	{
		ControlPort result = null;
	
		if (inControlPort.equals(port) || parametersContains(port)) {
			result = inControlPort;
		} else if (outControlPort.equals(port) || outDataPorts.contains(port)) {
			result = outControlPort;
		} else {
			assert (false);
		}
			
		return result;
	}

	public EntrySpecification getEntrySpecificationOfEnclosingfunction() {
		assert(entrySpecificationOfEnclosingfunction != null);
		return entrySpecificationOfEnclosingfunction;
	}

	public void setEntrySpecificationOfEnclosingfunction(EntrySpecification entrySpecificationOfEnclosingfunction) {
		assert(entrySpecificationOfEnclosingfunction != null);
		this.entrySpecificationOfEnclosingfunction = entrySpecificationOfEnclosingfunction;
	}
	
	MethodCallSpecification(SyntacticUnit syntacticUnit, Plan plan, Operation operation, String label, int id, int numberOfParameters)
	{
		super(syntacticUnit, plan, operation, label, id);
		// callPort is created here, once per call node, alongside the control ports set up by the
		// superclass.
		callPort = plan.createOutControlPort(null, this);
		parameters = new InDataPort[numberOfParameters];
	}

	/**
	 * The link goes both ways. The set ignores a duplicate target, but addCaller is still called
	 * on it.
	 */
	public void addTarget(EntrySpecification entrySpecification) {
		targets.add(entrySpecification);
		entrySpecification.addCaller(this);
	}

	public Set<EntrySpecification> getPossibleTargets() {
		return targets;
	}

	@Override
	public OutControlPort getCallPort() {
		return callPort;
	}

	@Override
	public Collection<OutControlPort> getOutControlPorts()
	{
		Collection<OutControlPort> result = new LinkedList<OutControlPort>();
		result.add(getOutControlPort());

		return result;
	}

	@Override
	public void accept(PlanVisitor visitor) {
		visitor.visitCallSpec(this);		
	}

	/**
	 * Returns a fresh list of every parameter slot, in parameter order, including any slot still
	 * null.
	 */
	@Override
	public Collection<InDataPort> getInDataPorts() {
		LinkedList<InDataPort> ports = new LinkedList<InDataPort>();		
		for(InDataPort inDataPort: parameters) {
			ports.add(inDataPort);
		}
		return ports;
	}
}
