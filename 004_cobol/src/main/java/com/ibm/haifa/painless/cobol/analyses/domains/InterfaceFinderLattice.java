/*
 * Extends the path-finding lattice so that each state also carries sets of input and output names
 * gathered along reachable paths. Element adds the two sets, copies them in getCopy and compares
 * them in equals. join leaves the alternatives and reachability to the parent's join and unions
 * the input and output sets of both sides. The nested transformers override createNewElement to
 * call getCopy, so the parent's push, pop and reachability logic yields states that keep their
 * sets. InputOutputNodeTransformer adds a statement's own inputs and outputs to each reachable
 * state that passes through it.
 */
package com.ibm.haifa.painless.cobol.analyses.domains;

import com.ibm.haifa.painless.solver.analysisFramework.FnState;
import com.ibm.haifa.plan.calculus.ResumePort;
import com.ibm.haifa.plan.calculus.ReturnPort;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

/**
 * The lattice which for each state on the CFG contain a set of 
 * maps between return ports and stacks containing resume ports,
 * together with the inputs and outputs collected so far.
 */
public class InterfaceFinderLattice extends InterProceduralPathFinderLattice {

	private static final String copyright =
		"Examplesoft Confidential OCO Source Materials "
			+ "© Copyright Examplesoft Inc.  2010. " 
			+ "  All Rights Reserved. "
			+ "The source code for this program is not published or otherwise "
			+ "divested of its trade secrets, irrespective of what has been "
			+ "deposited with the U.S. Copyright Office.";
	
	public class Element extends InterProceduralPathFinderLattice.Element {

		/**
		 * Names collected so far. getCopy copies these sets, so a copy can grow them without
		 * changing the original.
		 */
		private Set<String> inputs;
		private Set<String> outputs;
		
		public void setInputs(Set<String> inputs) {
			this.inputs = inputs;
		}

		public void setOutputs(Set<String> outputs) {
			this.outputs = outputs;
		}
		
		/**
		 * New sets for inputs, outputs and alternatives, with the same reachability. The maps and
		 * stacks inside are still shared.
		 */
		@Override
		public InterfaceFinderLattice.Element getCopy() {
			return new InterfaceFinderLattice.Element(new HashSet<String>(this.inputs), new HashSet<String>(this.outputs), new HashSet<Map<ReturnPort, Stack<ResumePort>>>(this.elements), isReachable);
		}

		public Set<String> getInputs() {
			return inputs;
		}

		public Set<String> getOutputs() {
			return outputs;
		}

		/**
		 * Empty inputs, outputs and alternatives, and not reachable.
		 */
		protected Element() {
			super();
			this.inputs =  new HashSet<String>();
			this.outputs = new HashSet<String>();
			 
		}

		protected Element(Set<String> inputs, Set<String> outputs, Set<Map<ReturnPort, Stack<ResumePort>>> elements) {
			super(elements);
			this.inputs = inputs;
			this.outputs = outputs;
		}
		
		protected Element(Set<String> inputs, Set<String> outputs, Set<Map<ReturnPort, Stack<ResumePort>>> elements, boolean isReachable) {
			super(elements, isReachable);
			this.inputs = inputs;
			this.outputs = outputs;
		}
		
		/**
		 * True only for another element of this subclass with equal parent state, equal inputs and
		 * equal outputs. A plain parent-class Element always compares false here.
		 */
		@SuppressWarnings("unchecked")
		@Override
		public boolean equals(Object elt1) {
			assert (elt1 instanceof InterProceduralPathFinderLattice.Element);
			
			boolean result = false;
			if (elt1 instanceof InterfaceFinderLattice.Element) {
				result = super.equals(elt1); 
				InterfaceFinderLattice.Element element = (InterfaceFinderLattice.Element)elt1;
				if (result) {
					if (!inputs.equals(element.getInputs())) {
						result = false;
					} else if (!outputs.equals(element.getOutputs())) {
						result =false;
					}
				}
			}
			return result; 
		}

	}

	public InterfaceFinderLattice(int capacity) {
		super(capacity);
	}

	/**
	 * This subclass Id is what getIdTransformer returns; the parent's id field still holds a
	 * parent Id.
	 */
	protected final Transformer interfaceFinderId =
		new Id();
	
	/**
	 * Always builds a new subclass element, even when the parent join returns s1 itself. A side
	 * that is not this subclass, such as the parent Bottom that StackPoper returns, adds no names.
	 * For example, inputs {A} joined with inputs {B} give {A, B}.
	 */
	@Override
	public FnState join(FnState s1, FnState s2) {
		InterfaceFinderLattice.Element result =
			new InterfaceFinderLattice.Element(); 
		InterProceduralPathFinderLattice.Element superResult =
			(InterProceduralPathFinderLattice.Element) super.join(s1, s2);
		result.setElements(superResult.getElements());
		result.setReachable(superResult.isReachable);
		Set<String> inputs = new HashSet<String>(); 
		Set<String> outputs = new HashSet<String>(); 
		addInputOutputs(s1, inputs, outputs);
		addInputOutputs(s2, inputs, outputs);
		result.setInputs(inputs);
		result.setOutputs(outputs);
		return result;
	}
	
	private void addInputOutputs(FnState s, Set<String> inputs, Set<String> outputs) {
		if (s instanceof InterfaceFinderLattice.Element) {
			InterfaceFinderLattice.Element element = (InterfaceFinderLattice.Element) s;
			inputs.addAll(element.getInputs());
			outputs.addAll(element.getOutputs());
		}
	}

	/**
	 * A new instance on each call, unlike the parent's single shared bottom: empty sets, no
	 * alternatives, not reachable.
	 */
	@Override
	public FnState bottom() {
		return new InterfaceFinderBottom();
	}
	
	private class InterfaceFinderBottom extends InterfaceFinderLattice.Element {
		
		public InterfaceFinderBottom() {
			super();
			this.elements = new HashSet<Map<ReturnPort, Stack<ResumePort>>>();
		}
		
		public boolean equals(
				InterfaceFinderLattice.Element elt) {
			if (elt == null) {
				return false;
			}
			return elt instanceof InterfaceFinderBottom;
		}

	}
	
	/**
	 * getCopy keeps the incoming inputs, outputs and reachability; the parent's applyTo then sets
	 * the same reachability again.
	 */
	public class Id extends InterProceduralPathFinderLattice.Id {

		@Override
		protected InterProceduralPathFinderLattice.Element createNewElement(
				FnState inState) {
			assert inState instanceof InterProceduralPathFinderLattice.Element;
			return ((InterProceduralPathFinderLattice.Element) inState).getCopy();
		} 
		
	}

	@Override
	public InterProceduralPathFinderLattice.Transformer getIdTransformer() {
		return interfaceFinderId;
	}
	
	
	
	/**
	 * Marks the copy reachable; because getCopy is used, the inputs and outputs survive.
	 */
	public class ReachableTransformer extends InterProceduralPathFinderLattice.ReachableTransformer {

		@Override
		protected InterProceduralPathFinderLattice.Element createNewElement(
				FnState inState) {
			assert inState instanceof InterProceduralPathFinderLattice.Element;
			InterProceduralPathFinderLattice.Element element = (InterProceduralPathFinderLattice.Element) inState;
			return element.getCopy();
		}
		
	}

	/**
	 * Because getCopy is used, the pushed state keeps the incoming inputs and outputs.
	 */
	public class StackPusher extends InterProceduralPathFinderLattice.StackPusher {

		public StackPusher(ResumePort resumePort, ReturnPort returnPort) {
			super(resumePort, returnPort);
		}

		@Override
		protected InterProceduralPathFinderLattice.Element createNewElement(FnState inState) {
			assert inState instanceof InterProceduralPathFinderLattice.Element;
			return ((InterProceduralPathFinderLattice.Element) inState).getCopy();
		}

		
		
	}
	
	/**
	 * Marks a copy of the input reachable before the parent logic runs, so the push happens even
	 * when the incoming state is unreachable. The caller's state is not changed.
	 */
	public class ReachableStackPusher extends InterfaceFinderLattice.StackPusher {

		public ReachableStackPusher(ResumePort resumePort,
				ReturnPort returnPort) {
			super(resumePort, returnPort);
			
		}

		@Override
		public FnState applyTo(FnState inState) {
			assert inState instanceof InterProceduralPathFinderLattice.Element;
			inState = ((InterProceduralPathFinderLattice.Element)inState).getCopy();
			((InterProceduralPathFinderLattice.Element) inState).setReachable(true);
			FnState result = super.applyTo(inState);
			return result;
		}
		
	}
	
	/**
	 * Pushes only when the input is reachable, as the parent logic does, then marks the result
	 * unreachable. The result is always a copy, so the input's flag is untouched.
	 */
	public class NotReachableStackPusher extends InterfaceFinderLattice.StackPusher {

		public NotReachableStackPusher(ResumePort resumePort,
				ReturnPort returnPort) {
			super(resumePort, returnPort);
			
		}

		@Override
		public FnState applyTo(FnState inState) {
			FnState result = super.applyTo(inState);
			assert inState instanceof InterProceduralPathFinderLattice.Element;
			((InterProceduralPathFinderLattice.Element) result).setReachable(false);
			return result;
		}
		
	}
	
	/**
	 * Successor states recorded in nextNodesAndStates keep the incoming inputs and outputs.
	 */
	public class StackPoper extends InterProceduralPathFinderLattice.StackPoper {

		public StackPoper(ReturnPort returnPort) {
			super(returnPort);
		}

		@Override
		protected InterProceduralPathFinderLattice.Element createNewElement(FnState inState) {
			assert inState instanceof InterProceduralPathFinderLattice.Element;
			return ((InterProceduralPathFinderLattice.Element) inState).getCopy();
		}
		
	}

	/**
	 * Applied at a statement with known input and output names; myId passes unreachable states
	 * through.
	 */
	public class InputOutputNodeTransformer extends Transformer
	{
		Set<String> inputs;
		Set<String> outputs;
		Id myId;
		
		public Set<String> getInputs() {
			return inputs;
		}

		public Set<String> getOutputs() {
			return outputs;
		}

		public InputOutputNodeTransformer(Set<String> inputs, Set<String> outputs) {
			super();
			this.myId = new Id();
			this.inputs = inputs;
			this.outputs = outputs;
		}

		// The inputs and outputs may be set only if some connection
		// reaches this statement on some path.
		// in other words, the incoming state's isReachable() should evaluate to true!
		@Override
		public FnState applyTo(FnState inState)
		{
			assert inState instanceof InterProceduralPathFinderLattice.Element;
			FnState result = null;
			// A reachable state gets a shallow copy of its alternatives, plus the union of this
			// statement's names and the incoming names. For example, statement inputs {X} with
			// incoming inputs {Y} give {X, Y}. A null statement set counts as empty.
			if (((InterProceduralPathFinderLattice.Element)inState).isReachable()) {
				InterfaceFinderLattice.Element newState = new InterfaceFinderLattice.Element();
				Set<Map<ReturnPort, Stack<ResumePort>>> elements = 
					new HashSet<Map<ReturnPort, Stack<ResumePort>>>(((InterProceduralPathFinderLattice.Element)inState).elements);
				newState.setElements(elements);
				newState.setReachable(((InterProceduralPathFinderLattice.Element)inState).isReachable());
				if (newState.isReachable()) {
					// copies, so the transformer's own sets are not changed below
					newState.setInputs(inputs == null ? new HashSet<String>() : new HashSet<String>(inputs));
					newState.setOutputs(outputs == null ? new HashSet<String>() : new HashSet<String>(outputs));
				}
				if(inState instanceof InterfaceFinderLattice.Element) {
					InterfaceFinderLattice.Element elementState = (InterfaceFinderLattice.Element)inState;
					newState.getInputs().addAll(elementState.getInputs());
					newState.getOutputs().addAll(elementState.getOutputs());
				}
				result = newState;
			} else {
				// An unreachable state passes through as a copy, and this statement's names are
				// not added.
				result = myId.applyTo(inState);
			}
			
			return result;
			
		}

		public boolean isIdentity()
		{
			return false;
		}

		protected InterProceduralPathFinderLattice.Element createNewElement(FnState inState) {
			assert inState instanceof InterProceduralPathFinderLattice.Element;
			return ((InterProceduralPathFinderLattice.Element)inState).getCopy();
		}
	}
	
	
	
	
	/**
	 * Returns a new set holding the state's alternatives for elements of this subclass, and an
	 * empty set for any other state.
	 */
	private Set<Map<ReturnPort, Stack<ResumePort>>> getElements(FnState inState) {
		Set<Map<ReturnPort, Stack<ResumePort>>> elements = null;
		if(inState instanceof InterfaceFinderLattice.Element) {
			InterfaceFinderLattice.Element elem = (InterfaceFinderLattice.Element)inState;
			elements = new HashSet<Map<ReturnPort, Stack<ResumePort>>>();
			elements.addAll(elem.getElements());
		}
		else {
			elements = new HashSet<Map<ReturnPort, Stack<ResumePort>>>();
		}
		
		return elements;
	}
	
	/**
	 * Adds the state's outputs and inputs to the given sets; the outputs set comes first in the
	 * parameter list. Other state types add nothing.
	 */
	private void getInputOutputs(FnState inState, Set<String> outputs, Set<String> inputs){
		if (inState instanceof InterfaceFinderLattice.Element) {
			InterfaceFinderLattice.Element elem = (InterfaceFinderLattice.Element) inState;
			outputs.addAll(elem.getOutputs());
			inputs.addAll(elem.getInputs());
		}
	}
}
