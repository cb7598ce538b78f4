/*
 * Tracks, for each point a path reaches, which resume ports are still waiting on each return port,
 * so that a path leaving a paragraph end goes back to the matching resume point or else falls
 * through. A state (Element) is a set of alternative maps from return port to a stack of resume
 * ports, plus a reachability flag; join unions the alternatives of both sides and ORs the flags.
 * Transformers never edit their input: StackPusher copies a reachable state and pushes a resume
 * port in every alternative, and StackPoper pops at a return port. StackPoper stores each
 * successor node with its state in getNextNodesAndStates and returns a fresh Bottom as its own
 * result. Id, ReachableTransformer and NotReachableTransformer copy the alternatives and keep, set
 * or clear the flag.
 */
package com.ibm.haifa.painless.cobol.analyses.domains;

import com.ibm.haifa.painless.solver.analyses.AINode;
import com.ibm.haifa.painless.solver.analysisFramework.FnState;
import com.ibm.haifa.painless.solver.analysisFramework.FnStateSemiLattice;
import com.ibm.haifa.painless.solver.analysisFramework.FnStateTransformer;
import com.ibm.haifa.painless.util.Pair;
import com.ibm.haifa.plan.calculus.EndParagraphSpecification;
import com.ibm.haifa.plan.calculus.ResumePort;
import com.ibm.haifa.plan.calculus.ReturnPort;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

/**
 * This class represents a lattice for "inter-procedural" path finding.<br>
 * The lattice's states contain a set of maps, each map holding a stack of
 * resume ports for each return port. The size of the stacks is bounded by the
 * capacity set upon creation.<br>
 * Resume ports are pushed on calls and popped on return ports; when no stack
 * is waiting on a return port, the path continues through its fall-through
 * port.
 */
public class InterProceduralPathFinderLattice implements FnStateSemiLattice {

	private static final String copyright =
		"Examplesoft Confidential OCO Source Materials "
			+ "\u00a9 Copyright Examplesoft Inc.  2010. " 
			+ "  All Rights Reserved. "
			+ "The source code for this program is not published or otherwise "
			+ "divested of its trade secrets, irrespective of what has been "
			+ "deposited with the U.S. Copyright Office.";

	/**
	 * An element inside the lattice. contains a set of maps, each map containing
	 * stacks for each return port
	 * 
	 */
	public class Element implements FnState {

		/**
		 * Each map is one alternative calling context; the top of each stack is the most recently
		 * pushed resume port for that return port. Maps in this set can be shared with other
		 * states through getCopy and join, so code that changes them builds new maps first.
		 */
		protected Set<Map<ReturnPort, Stack<ResumePort>>> elements = null;

		/**
		 * Whether some path reaches this point. StackPusher and StackPoper only push or pop when
		 * this is true.
		 */
		protected boolean isReachable = false;

		public void setElements(Set<Map<ReturnPort, Stack<ResumePort>>> elements) {
			this.elements = elements;
		}
		
		public boolean isReachable() {
			return isReachable;
		}

		/**
		 * Shallow copy: a new set, but the same map and stack objects. pushResumePort and
		 * popResumePort copy maps and stacks before changing them, so neither changes a state it
		 * was copied from.
		 */
		@SuppressWarnings("unchecked")
		@Override
		public Element getCopy() {
			Set<Map<ReturnPort, Stack<ResumePort>>> set =
				new HashSet(this.elements);
			return new Element(set, this.isReachable);
		}

		public void setReachable(boolean isReachable) {
			this.isReachable = isReachable;
		}

		/**
		 * Empty set of alternatives and not reachable.
		 */
		protected Element() {
			elements = new HashSet<Map<ReturnPort, Stack<ResumePort>>>();

		}

		public Set<Map<ReturnPort, Stack<ResumePort>>> getElements() {
			return elements;
		}

		/**
		 * The size check runs only when assertions are enabled.
		 */
		protected Element(Set<Map<ReturnPort, Stack<ResumePort>>> elements) {
			this.elements = elements;
			assert this.stackSlizeLessThenCapacity();
		}

		protected Element(Set<Map<ReturnPort, Stack<ResumePort>>> elements,
				boolean isReachable) {
			this.elements = elements;
			this.isReachable = isReachable;
			assert this.stackSlizeLessThenCapacity();

		}

		/**
		 * False if any stack in any alternative holds more entries than the enclosing lattice's
		 * capacity. For example, with capacity 2 a stack [a, b, c] gives false.
		 */
		private boolean stackSlizeLessThenCapacity() {
			boolean result = true;
			for (Map<ReturnPort, Stack<ResumePort>> map : this.elements) {
				for (ReturnPort key : map.keySet()) {
					if (map.get(key).size() > InterProceduralPathFinderLattice.this.capacity)
						result = false;
				}
			}
			return result;
		}
		
		/**
		 * Equal only when the reachability flags match and the sets of alternatives are equal,
		 * comparing maps and stacks by content.
		 */
		@Override
		public boolean equals(Object elt1) {
			if (elt1 == null) {
				return false;
			}
			if (!(elt1 instanceof Element)) {
				return false;
			}
			if (this.isReachable != ((Element)elt1).isReachable()) {
				return false;
			}
			Element elt = (Element) elt1;
			return this.elements.equals(elt.elements);
		}

		/**
		 * Builds a new set of alternatives in which every map and every changed stack is a copy,
		 * so states sharing the old maps are not affected. Alternatives that become equal after
		 * the push merge in the new HashSet.
		 */
		public void pushResumePort(ResumePort resumePort,
				ReturnPort returnPort) {
			if (this.elements.size() > 0) {
				Set<Map<ReturnPort, Stack<ResumePort>>> pushed =
					new HashSet<Map<ReturnPort, Stack<ResumePort>>>();
				for (Map<ReturnPort, Stack<ResumePort>> oldElement : this.elements) {
					Map<ReturnPort, Stack<ResumePort>> element =
						new HashMap<ReturnPort, Stack<ResumePort>>(oldElement);
					Stack<ResumePort> stack = element.get(returnPort);
					// no stack yet for this return port
					if (stack == null) {
						stack = new Stack<ResumePort>();
						element.put(returnPort, stack);
						stack.push(resumePort);
					} else {
						// replace the stack with a copy before changing it
						stack = (Stack<ResumePort>) stack.clone();
						element.remove(returnPort);
						element.put(returnPort, stack);
						// When shouldPush refuses, the alternative is kept with an unchanged
						// stack.
						if (this.shouldPush(resumePort, stack)) {
							stack.push(resumePort);
						}

					}
					pushed.add(element);
				}
				this.elements = pushed;

			} else {
				// With no alternatives, the state starts a single one, {returnPort: [resumePort]}.
				// The reachability flag is left as it is.
				Map<ReturnPort, Stack<ResumePort>> map = new HashMap<ReturnPort, Stack<ResumePort>>();
				Stack<ResumePort> stack = new Stack<ResumePort>();
				stack.push(resumePort);
				map.put(returnPort, stack);
				this.elements.add(map);

			}
		}

		/**
		 * Refuses when the stack already holds capacity entries, or when the same resume port
		 * object (compared with ==) is already anywhere in it. For example, with capacity 3:
		 * pushing c on [a, b] gives [a, b, c]; pushing a on [a, b] is refused; pushing d on [a, b,
		 * c] is refused.
		 */
		private boolean shouldPush(ResumePort resumePort,
				Stack<ResumePort> stack) {
			if (stack.size() >= capacity) {
				return false;
			}
			for (int i = 0; i < stack.size(); i++) {
				ResumePort stackedResumePort = stack.elementAt(i);
				if (stackedResumePort == resumePort) {
					return false;
				}
			}
			return true;
		}

		/**
		 * Returns one (next node, remaining map) pair per alternative and leaves this state
		 * unchanged, because each map is copied with new stacks first. With no pending resume port
		 * for the return port, the next node is the destination of the owning paragraph end's
		 * fall-through connection. Otherwise the popped resume port is the next node. For example,
		 * {r: [a, b]} gives (b, {r: [a]}), and {r: [a]} gives (a, null).
		 */
		@SuppressWarnings("unchecked")
		public Set<Pair<AINode, Map<ReturnPort, Stack<ResumePort>>>> popResumePort(
				ReturnPort returnPort) {
			Set<Pair<AINode, Map<ReturnPort, Stack<ResumePort>>>> result = new HashSet<Pair<AINode, Map<ReturnPort, Stack<ResumePort>>>>();
			// The return port's owner is cast to EndParagraphSpecification, so any other owner
			// type throws ClassCastException.
			EndParagraphSpecification owner =
				(EndParagraphSpecification) returnPort.getOwner();
			if (this.elements.size() > 0) {
				for (Map<ReturnPort, Stack<ResumePort>> oldElement : this.elements) {

					Map<ReturnPort, Stack<ResumePort>> copyOfElement =
						getCopyOfElement(oldElement);
					Stack<ResumePort> stack = copyOfElement.get(returnPort);
					// The copied map, which may still hold stacks for other return ports, passes
					// on unchanged with the fall-through destination.
					if (stack == null || stack.size() == 0) {
						Pair<AINode, Map<ReturnPort, Stack<ResumePort>>> pair = new Pair<AINode, Map<ReturnPort, Stack<ResumePort>>>();
						pair.setFirst(owner
								.getFallThroughPort().getConnection()
								.destination());
						pair.setSecond(copyOfElement);
						result.add(pair);
					} else {
						Pair<AINode, Map<ReturnPort, Stack<ResumePort>>> pair = new Pair<AINode, Map<ReturnPort, Stack<ResumePort>>>();
						// Resume ports are used directly as the successor nodes, so each must also
						// be an AINode for this cast to succeed.
						pair.setFirst((AINode) stack.pop());
						if (stack.isEmpty()) {
							// An emptied stack is removed rather than kept, so maps that differ
							// only by an empty stack do not stay distinct.
							copyOfElement.remove(returnPort);
						}
						// A null second element means no returns are pending in this alternative;
						// StackPoper turns it into a reachable state with no alternatives.
						if (!copyOfElement.isEmpty()) {
							pair.setSecond(copyOfElement);
						}
						result.add(pair);

					}
				}
			} else {
				// With no alternatives at all, there is one result: the fall-through destination,
				// with a null map.
				Pair<AINode, Map<ReturnPort, Stack<ResumePort>>> pair = new Pair<AINode, Map<ReturnPort, Stack<ResumePort>>>();
				pair.setFirst(owner
						.getFallThroughPort().getConnection().destination());
				result.add(pair);
			}
			return result;
		}

		/**
		 * Copies each stack into a new Stack with the same entries in the same order, so a pop on
		 * the copy cannot change the original.
		 */
		@SuppressWarnings("unchecked")
		private Map<ReturnPort, Stack<ResumePort>> getCopyOfElement(
				Map<ReturnPort, Stack<ResumePort>> oldMap) {
			Map<ReturnPort, Stack<ResumePort>> copyOfElement = new HashMap<ReturnPort, Stack<ResumePort>>();
			for (ReturnPort key : oldMap.keySet()) {
				Stack<ResumePort> copyStack = new Stack<ResumePort>();
				Stack<ResumePort> stack = oldMap.get(key);
				copyStack.addAll(stack);
				copyOfElement.put(key, copyStack);
				assert stack.equals(copyStack);
			}
			return copyOfElement;
		}

		/**
		 * States are joined through the lattice's join(FnState, FnState). This method fails when
		 * assertions are enabled and otherwise returns null.
		 */
		public FnState join(FnState that) {
			assert false;
			return null;
		}
	}

	/**
	 * The bottom element of the lattice
	 */
	private class Bottom
			extends InterProceduralPathFinderLattice.Element {

		public Bottom() {
			super();
			this.elements = new HashSet<Map<ReturnPort, Stack<ResumePort>>>();
		}

		/**
		 * Matches only other Bottom instances. Calls made with an Object-typed argument go to
		 * Element.equals instead.
		 */
		public boolean equals(
				InterProceduralPathFinderLattice.Element elt) {
			if (elt == null) {
				return false;
			}
			return elt instanceof Bottom;
		}

	}

	/**
	 * One shared instance, returned by bottom(): no alternatives and not reachable.
	 */
	Element bottom = new Bottom();
	/**
	 * Read by shouldPush and by the size assertion. It stays 0 when the no-argument constructor is
	 * used.
	 */
	int capacity;

	public int getCapacity() {
		return this.capacity;
	}

	public InterProceduralPathFinderLattice(int capacity) {
		super();
		this.capacity = capacity;
	}

	protected final Transformer id = new Id();

	public InterProceduralPathFinderLattice() {
		super();

	}

	public Transformer getIdTransformer() {
		return id;
	}

	public FnState bottom() {
		return bottom;
	}

	@Override
	public boolean equal(FnState s1, FnState s2) {
		return s1.equals(s2);
	}

	/**
	 * Equal inputs return s1 itself. When both sides have no alternatives, the result has none
	 * either. Otherwise the alternatives are unioned, and a reachable side with no alternatives
	 * adds one empty map, so that "no returns pending" survives next to the other side's contexts.
	 * For example, a reachable {} joined with {{r: [a]}} gives {{}, {r: [a]}}. The result is
	 * reachable if either side is.
	 */
	@Override
	public FnState join(FnState s1, FnState s2) {
		assert s1 != null;
		assert s2 != null;
		assert s1 instanceof Element;
		assert s2 instanceof Element;
		Element s1Element = (Element) s1;
		Element s2Element = (Element) s2;
		if (s1Element.equals(s2Element)) {
			return s1Element;
		}
		if (s1Element.getElements().isEmpty()
				&& s2Element.getElements().isEmpty()) {
			// only if both empty...
			Set<Map<ReturnPort, Stack<ResumePort>>> elements =
				new HashSet<Map<ReturnPort, Stack<ResumePort>>>();
			Element newElement = new Element(elements);
			if (s1Element.isReachable() || s2Element.isReachable()) {
				newElement.setReachable(true);
			}
			return newElement;
		}
		Set<Map<ReturnPort, Stack<ResumePort>>> elements =
			new HashSet<Map<ReturnPort, Stack<ResumePort>>>();
		this.copyElements(s1Element, elements);
		this.copyElements(s2Element, elements);
		Element newElement = new Element(elements);

		if (s1Element.isReachable() || s2Element.isReachable()) {
			newElement.setReachable(true);
		}

		return newElement;
	}

	/**
	 * Adds shallow copies of the alternatives of one side to the target set; the stacks stay
	 * shared with that side.
	 */
	private void copyElements(Element elementToCopy,
			Set<Map<ReturnPort, Stack<ResumePort>>> elements) {

		if (elementToCopy.getElements().isEmpty() && elementToCopy.isReachable()) {
			elements.add(new HashMap<ReturnPort, Stack<ResumePort>>());
		} else {
			for (Map<ReturnPort, Stack<ResumePort>> map : elementToCopy
					.getElements()) {
				Map<ReturnPort, Stack<ResumePort>> copyElement = 
					new HashMap<ReturnPort, Stack<ResumePort>>(map);
				elements.add(copyElement);
			}
		}
	}

	/**
	 * Common base for this lattice's transformers; it adds nothing to FnStateTransformer.
	 */
	abstract public class Transformer
			implements FnStateTransformer {

	}

	/**
	 * Copies the set of alternatives and keeps the input's reachability.
	 */
	public class Id
			extends Transformer {

		@Override
		public FnState applyTo(FnState inState) {
			Element newState = this.createNewElement(inState);
			newState.setReachable(((Element) inState).isReachable());
			return newState;
		}

		public boolean isIdentity() {
			return true;
		}

		protected Element createNewElement(FnState inState) {
			assert inState instanceof Element;
			return new Element(new HashSet<Map<ReturnPort, Stack<ResumePort>>>(
					((Element) inState).getElements()),
					((Element) inState).isReachable);
		}

	}

	/**
	 * Same alternatives as the input, marked not reachable.
	 */
	public class NotReachableTransformer
			extends Transformer {

		@Override
		public FnState applyTo(FnState inState) {
			Element newState = this.createNewElement(inState);
			newState.setReachable(false);
			return newState;
		}

		protected Element createNewElement(FnState inState) {
			assert inState instanceof Element;
			return new Element(new HashSet<Map<ReturnPort, Stack<ResumePort>>>(
					((Element) inState).getElements()),
					((Element) inState).isReachable);
		}

		public boolean isIdentity() {
			return false;
		}

	}

	/**
	 * Same alternatives as the input, marked reachable.
	 */
	public class ReachableTransformer
			extends Transformer {

		@Override
		public FnState applyTo(FnState inState) {
			Element newState = this.createNewElement(inState);
			newState.setReachable(true);
			return newState;

		}

		public boolean isIdentity() {
			return false;
		}

		protected Element createNewElement(FnState inState) {
			assert inState instanceof Element;
			return new Element(new HashSet<Map<ReturnPort, Stack<ResumePort>>>(
					((Element) inState).getElements()),
					((Element) inState).isReachable);
		}

	}

	/**
	 * Applied at a call: it records that the path must come back to resumePort when it reaches
	 * returnPort.
	 */
	public class StackPusher
			extends Transformer {

		private ResumePort resumePort;
		private ReturnPort returnPort;

		public StackPusher(ResumePort resumePort, ReturnPort returnPort) {
			super();
			this.resumePort = resumePort;
			this.returnPort = returnPort;
		}

		public boolean isIdentity() {
			return false;
		}

		@Override
		public FnState applyTo(FnState inState) {
			assert inState instanceof Element;
			// A copy is made up front, so an unreachable input also yields a new object, with the
			// same alternatives and no push.
			Element newState = ((Element) inState).getCopy();
			if (((Element) inState).isReachable()) {
				Element state = (Element) inState;
				newState = this.createNewElement(state);
				newState.pushResumePort(this.resumePort, returnPort);
				newState.setReachable(true);
			}

			return newState;

		}

		protected Element createNewElement(FnState inState) {
			assert inState instanceof Element;
			return new Element(new HashSet<Map<ReturnPort, Stack<ResumePort>>>(
					((Element) inState).getElements()),
					((Element) inState).isReachable);
		}
	}

	/**
	 * Applied at a return port. Its real results go to nextNodesAndStates rather than into the
	 * returned state.
	 */
	public class StackPoper
			extends Transformer {

		private ReturnPort returnPort;

		/**
		 * Filled by the most recent applyTo call and replaced on the next one.
		 */
		public Set<Pair<AINode, Element>> getNextNodesAndStates() {
			return nextNodesAndStates;
		}

		private Set<Pair<AINode, Element>> nextNodesAndStates;

		public StackPoper(ReturnPort returnPort) {
			super();
			this.returnPort = returnPort;
		}

		/**
		 * This function iterates over all the stacks, and pops those that wait
		 * on the given return port, recording the next node and state of each
		 * result. It always returns a new bottom element.
		 */
		@Override
		public FnState applyTo(FnState inState) {

			// Reset on every call. An unreachable input leaves it empty.
			this.nextNodesAndStates = new HashSet<Pair<AINode, Element>>();

			if (((Element) inState).isReachable()) {

				assert inState instanceof Element;

				Element newState = this.createNewElement(inState);
				Set<Pair<AINode, Map<ReturnPort, Stack<ResumePort>>>> popResult =
					newState.popResumePort(this.returnPort);
				for (Pair<AINode, Map<ReturnPort, Stack<ResumePort>>> pair : popResult) {
					HashSet<Map<ReturnPort, Stack<ResumePort>>> set =
						new HashSet<Map<ReturnPort, Stack<ResumePort>>>();

					// A remaining map becomes a state with that single alternative. A null map
					// gives a reachable state with no alternatives, which join later treats as one
					// empty map. For example, {{r: [a, b]}, {}} popped at r gives (b, {{r: [a]}})
					// and (fall-through, {{}}).
					if (pair.getSecond() != null) {
						set.add(pair.getSecond());
						newState = this.createNewElement(inState);
						newState.setElements(set);

					} else {
						newState = this.createNewElement(inState);
						newState.setElements(new Bottom().getElements());
						newState.setReachable(true);
					}
					newState.setReachable(true);
					this.nextNodesAndStates.add(new Pair<AINode, Element>(
							pair.getFirst(), newState));
				}
			}

			return new Bottom();
		}

		public boolean isIdentity() {
			return false;
		}

		protected Element createNewElement(FnState inState) {
			assert inState instanceof Element;
			return new Element(new HashSet<Map<ReturnPort, Stack<ResumePort>>>(
					((Element) inState).getElements()),
					((Element) inState).isReachable);
		}

		/**
		 * Wraps the given set in a new, unreachable Element.
		 */
		protected Element createNewElementWithNewSet(
				HashSet<Map<ReturnPort, Stack<ResumePort>>> set) {
			return new Element(set);
		}
	}

}
