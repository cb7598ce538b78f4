package com.ibm.haifa.painless.solver.analyses.reachingDefinitions;

import com.ibm.haifa.painless.solver.analyses.AINode;
import com.ibm.haifa.painless.solver.analyses.domains.PowerSetLattice_generic;
import com.ibm.haifa.painless.solver.analyses.domains.PowerSetLattice_generic.StateSet;
import com.ibm.haifa.painless.solver.analyses.domains.TFUVectorLattice;
import com.ibm.haifa.painless.solver.analysisFramework.FnState;
import com.ibm.haifa.painless.solver.analysisFramework.FnStateSemiLattice;
import com.ibm.haifa.painless.solver.analysisFramework.FnStateTransformer;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;

/**
 * The Reaching Definitions lattice is a two-dimensional vector. <br>
 * The rows of the vector stand for the various data references, and the columns
 * stand for the various instructions that calculate the data references' values
 * during program execution.<br>
 * The method {@link #dataReferencesToPositionsMap()} contains the position of each data
 * reference in the entries of the rows of this class.
 * 
 *
 */
public class ReachingDefinitionsLattice implements FnStateSemiLattice {

	private static final String copyright = "Confidential Source Materials \u00a9 Copyright Example Corp. All Rights Reserved.";

	private int numberOfReferences_ = 0;

	private LinkedList<String> dataReferences_ = null;

	private HashMap<String, Integer> dataReferencesToPositionsMap_ = null;

	private PowerSetLattice_generic power_set_lattice_ = new PowerSetLattice_generic();

	private Bottom bottom = null;

	/**
	 * Parameter constructor. 
	 * 
	 * @param data_references
	 *            The set of data references whose values may change over time
	 *            during execution. These are the data references that will serve
	 *            as row headers in rows of the vector lattice.
	 */
	public ReachingDefinitionsLattice(Collection<String> data_references) {
		assert data_references != null;

		numberOfReferences_ = 0;
		dataReferences_ = new LinkedList<String>();
		dataReferencesToPositionsMap_ = new HashMap<String, Integer>();

		Iterator<String> current = data_references.iterator();
		while (current.hasNext()) {
			String item = current.next();
			// Positions follow the collection's iteration order, from 0 to n-1. For ["a","b"] the
			// map holds a→0 and b→1. A repeated reference keeps its later position in the map,
			// while the list and the count include every occurrence.
			dataReferencesToPositionsMap_.put(item, new Integer(
					numberOfReferences_));
			numberOfReferences_++;
			assert item != null;
			dataReferences_.addLast(item);
		}
		// Bottom must be built after the loop, because its rows are sized from
		// numberOfReferences_, which holds its final value only here.
		bottom = new Bottom();

	}

	/**
	 * Each entry in an instance of an Element of this lattice belongs to a data
	 * reference. This method returns the positions of the data references of an
	 * Element of this lattice.
	 * 
	 * @return {@link #dataReferencesToPositionsMap_}.
	 */
	public HashMap<String, Integer> dataReferencesToPositionsMap() {
		// The live map is returned, not a copy. Changing it changes the positions that every
		// Element of this lattice uses.
		return dataReferencesToPositionsMap_;
	}

	/**
	 * Element of the vector lattice.
	 * 
	 */
	public class Element implements FnState {

		/**
		 * The vector lattice in two dimensions is represented as a
		 * one-dimensional array of power set lattices. This structure represents
		 * the rows of the 2 dimensional vector lattice. <br>
		 * The number of columns in a row is equal to the number of instructions
		 * that might affect this data reference. The number of rows is equal to
		 * the number of data references that may change over time during program
		 * execution.<br>
		 */
		protected PowerSetLattice_generic.StateSet[] variables_to_location_vector_ = null;

		/*
		 * @return a reference to the current vector.
		 */
		protected PowerSetLattice_generic.StateSet[] getVector() {
			return variables_to_location_vector_;
		}
		
		/**
		 * Parameter constructor:
		 * 
		 * @param vector
		 *            The value to replace the current vector with.
		 * 
		 * <br>
		 * Note: the vector is not cloned.
		 */
		protected Element(StateSet[] vector) {
			// The array is shared with the caller, so later writes through either reference show
			// in this element.
			this.variables_to_location_vector_ = vector;
		}
		
		/**
		 * Default constructor, Constructs an empty vector.
		 */
		protected Element() {
			// Every row starts as null, and all rows must be filled before the element is compared
			// or joined. Bottom fills them in its constructor.
			variables_to_location_vector_ = new PowerSetLattice_generic.StateSet[numberOfReferences_];
		}
		
		/*
		 * Get the reaching definitions for the given row.
		 * 
		 * @param data_item
		 *            The row whose entry we want to get.
		 * 
		 * @return the power set stored in the row given by data_item, or the
		 *         bottom power set if data_item is not a known row.
		 */
		public PowerSetLattice_generic.StateSet getAbstractDataItemEntry(
				String data_item) {
			assert !"".equals(data_item);

			// Unknown rows yield a fresh bottom power set, so changes to it never reach this
			// element.
			StateSet result = (StateSet) new PowerSetLattice_generic().bottom();
			if (dataReferencesToPositionsMap_.keySet().contains(data_item)) {
				Integer integer = dataReferencesToPositionsMap_
						.get(data_item);
				// Known rows return the stored set itself, so adding to it changes this element.
				result = variables_to_location_vector_[integer.intValue()];
			}
			assert result != null;
			assert dataReferencesToPositionsMap_.keySet().contains(data_item)
					|| result
							.equals(new PowerSetLattice_generic().bottom());
			return result;
		}

		
		/**
		 * Compares two Element objects and returns true if they represent the
		 * same place in the join semilattice.
		 * 
		 * @param elt1
		 *            The object to compare this element with.
		 * 
		 * @return True if elt1 equals this element.
		 */
		@Override
		public boolean equals(Object elt1) {
			if (elt1 == null) {
				return false;
			}

			if (!(elt1 instanceof Element)) {
				return false;
			}

			Element elt = (Element) elt1;

			// An element with no vector never equals anything, not even itself.
			if (this.variables_to_location_vector_ == null
					|| elt.variables_to_location_vector_ == null) {
				return false;
			}

			// Only the first numberOfReferences_ rows are compared.
			for (int i = 0; i < numberOfReferences_; ++i) {
				if (!variables_to_location_vector_[i]
						.equals(elt.variables_to_location_vector_[i])) {
					return false;
				}
			}
			return true;
		}

		/**
		 * Adds an instruction to the power set lattice of an entry in the
		 * vector.
		 * 
		 * @param reference
		 *            The reference of the entry, as is defined in
		 *            <code>dataReferences_</code>.<br>
		 * @param target
		 *            The instruction to be added to the entry.
		 */
		protected void addReferenceConnection(String reference, AINode target) {
			assert dataReferencesToPositionsMap_.containsKey(reference);

			Integer position = dataReferencesToPositionsMap_
					.get(reference);
			// The row is changed in place. Because getCopyOfVector shares rows, copies made
			// earlier see the addition too.
			variables_to_location_vector_[position.intValue()].add(target);

			assert variables_to_location_vector_[dataReferencesToPositionsMap_
					.get(reference).intValue()].contains(target);
		}

		/**
		 * Get a copy of the the reaching definitions.
		 * 
		 * @return a shallow copy of the matrix containing the reaching
		 *         definitions. that is, the entries of the matrix are not
		 *         cloned as well.
		 */
		public PowerSetLattice_generic.StateSet[] getCopyOfVector() {
			// Only the array is new. Each row is the same StateSet object as in this element.
			final PowerSetLattice_generic.StateSet[] copyVector = new PowerSetLattice_generic.StateSet[numberOfReferences_];
			for (int i = 0; i < numberOfReferences_; ++i) {
				copyVector[i] = variables_to_location_vector_[i];
			}
			return copyVector;
		}

		/**
		 * Create the Union vector of two points in the lattice.
		 * 
		 * @param that
		 *            A vector of lattice point to be joined with this one.
		 * @return the Union vector of the two vectors
		 */
		@Override
		public FnState join(FnState that) {
			if (this == null || that == null) {
				return null;
			}
			Element elt1 = this;
			Element elt2 = (Element) that;
			
			PowerSetLattice_generic.StateSet[] vector1 = elt1.variables_to_location_vector_;
			PowerSetLattice_generic.StateSet[] vector2 = elt2.variables_to_location_vector_;
			PowerSetLattice_generic.StateSet[] vectorJoin = new PowerSetLattice_generic.StateSet[numberOfReferences_];
			assert (vector1.length == vector2.length);

			// Any element whose rows all equal the bottom power set counts as bottom here. In that
			// case the other operand is returned itself, not a copy.
			if (elt1.equals(bottom())) {
				return that;
			}

			if (elt2.equals(bottom())) {
				return this;
			}
			
			// Otherwise rows are joined pairwise by index into a new Element. For example,
			// [{a},{}] joined with [{b},{c}] gives [{a,b},{c}].
			for (int i = 0; i < numberOfReferences_; ++i) {
				PowerSetLattice_generic.StateSet elementJoin = (PowerSetLattice_generic.StateSet) power_set_lattice_
						.join(vector1[i], vector2[i]);
				vectorJoin[i] = elementJoin;
			}

			return new Element(vectorJoin);

		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * com.ibm.haifa.painless.solver.analysisFramework.FnState#getCopy()
		 */
		@Override
		public FnState getCopy() {
			// The new element has its own array but shares every row set with this one.
			return new Element(this.getCopyOfVector());
		}
	}

	/**
	 * The bottom element of the vector lattice in two dimensions.
	 * 
	 */
	private class Bottom extends Element {

		/**
		 * Intialize the bottom element in the two dimensional vector lattice.
		 * Each row entry in this element is the bottom element in the power set
		 * lattice.
		 */
		public Bottom() {
			super();
			// Every row is the power set bottom, so Element.equals treats any element whose rows
			// all equal these as bottom.
			for (int i = 0; i < numberOfReferences_; ++i) {
				variables_to_location_vector_[i] = (PowerSetLattice_generic.StateSet) power_set_lattice_
						.bottom();
			}

		}

		/**
		 * Compares this bottom element with another element and returns true
		 * if the other element is a Bottom as well.
		 * 
		 * @param elt
		 *            The element to compare this element with.
		 * 
		 * @return True if elt equals this element.
		 */
		public boolean equals(Element elt) {
			if (elt == null) {
				return false;
			}

			// Only a Bottom instance matches. This method overloads equals rather than overriding
			// it, so it is chosen only when the argument's static type is Element or a subclass.
			// Calls with an Object or FnState argument use Element.equals.
			return elt instanceof Bottom;
		}

	}

	/**
	 * @return the bottom element of the lattice.
	 */
	@Override
	public FnState bottom() {
		// The same instance is returned on every call. ArbitraryTransformer also returns it when
		// all rows come out empty.
		return bottom;
	}

	/**
	 * @return true if s1 represents the same element as s2 in the lattice.
	 * @param s1
	 *            instance of {@link ReachingDefinitionsLattice.Element}.
	 * @param s2
	 *            instance of {@link ReachingDefinitionsLattice.Element}.
	 */
	@Override
	public boolean equal(FnState s1, FnState s2) {
		// Null on either side gives false, even when both are null.
		if (s1 == null || s2 == null) {
			return false;
		}

		// Both arguments must be Elements of this lattice, since any other FnState fails the cast.
		return ((Element) s1).equals((Element) s2);
	}

	/**
	 * @return the join of 2 elements in the lattice.
	 * @param s1
	 *            instance of {@link ReachingDefinitionsLattice.Element}.
	 * @param s2
	 *            instance of {@link ReachingDefinitionsLattice.Element}.
	 */
	@Override
	public FnState join(FnState s1, FnState s2) {
		// Delegates to the element's own join, so s1 must not be null.
		return s1.join(s2);
	}

	/**
	 * All the transformers in the ReachingDefinitionsLattice are sub-classes of
	 * this class. Transformers are used to update the Element from the program
	 * point before an instruction to the next point after the instruction.
	 * 
	 */
	public abstract class Transformer implements FnStateTransformer {

	}

	/**
	 * Holds the identity transformer for this lattice
	 */
	protected final Transformer id = new Id();

	/**
	 * @return The identity transformer in a singleton pattern.
	 */
	public Transformer getIdTransformer() {
		// Always the same instance, created together with the lattice.
		return id;
	}

	/**
	 * Defines the identity transformer for this lattice
	 */
	public class Id extends Transformer {

		/**
		 * Constructs the use of the no-argument super-class constructor.
		 */
		public Id() {
			super();
		}

		/**
		 * @param inState
		 *            the state to apply the transformer to
		 * @return inState itself.
		 */
		@Override
		public FnState applyTo(FnState inState) {
			// Returns the argument itself, not a copy.
			return inState;
		}

		/**
		 * @return true indicating that the transformer is the identity
		 */
		@Override
		public boolean isIdentity() {
			return true;
		}
	}

	/**
	 * A constant transformer
	 */
	public class Constant extends Transformer {

		private FnState outputState = null;

		/**
		 * @param outputState
		 *            the set that this set gets mapped to.
		 */
		public Constant(FnState outputState) {
			this.outputState = outputState;
		}
		
		/**
		 * @param inState
		 *            the state to apply the transformer to
		 * @return A constant state that corresponds to the {@link #outputState}.
		 */
		@Override
		public FnState applyTo(FnState inState) {
			// Every call returns the same state object whatever the input, so all callers share
			// it.
			return outputState;
		}

		/**
		 * @return false indicating that the transformer is not the identity
		 */
		@Override
		public boolean isIdentity() {
			return false;
		}
	}

	
	/**
	 * ArbitraryTransformer - creates a transformer from an arbitrary bit
	 * vector.
	 *
	 */
	class ArbitraryTransformer extends Transformer {

		private TFUVectorLattice.Element defined; // the defined variables in this
										// instruction

		private boolean isIdentity = false;

		AINode current_cfg_node;

		/**
		 * Constructor
		 * 
		 * @param arg_defined
		 *            the defined variables in this instruction
		 */
		public ArbitraryTransformer(TFUVectorLattice.Element arg_defined, AINode current_cfg_node) {
			defined = arg_defined;
			this.current_cfg_node = current_cfg_node;
			// A null definition vector makes this transformer the identity.
			if (defined == null) {
				isIdentity = true;
			}
		}

		/**
		 * @return true iff the transformer is the identity transformer
		 */
		@Override
		public boolean isIdentity() {
			return isIdentity;
		}
		
		/**
		 * apply the transformation to inState The inState is a vector of
		 * reaching definitions for each variable.
		 * 
		 * @param inState
		 *            A vector specifying reaching definitions for each variable.
		 * @return the transformed vector of reaching definitions for each
		 *         variable.
		 */
		@Override
		public FnState applyTo(FnState inState) {
			if (inState == null) {
				return null;
			}

			// The identity case returns the input object itself.
			if (isIdentity) {
				return inState;
			}

			assert inState instanceof Element;
			Element inState_Elt = (Element) inState;

			StateSet[] vector = inState_Elt.getVector();
			if (vector == null) {
				return null;
			}

			// A vector with no rows, as in a lattice with no data references, also yields null
			// rather than a state.
			if (vector.length == 0) {
				return null;
			}

			StateSet[] in_vector = inState_Elt.getCopyOfVector();

			// Each row is a distinct new empty set, so adding the node to one row leaves the
			// others untouched.
			StateSet[] out_vector = createOutVector();

			// Update defined vector locations
			boolean allBottom = true;
			for (ListIterator<String> dataIter = dataReferences_.listIterator(); dataIter
					.hasNext();) {
				String dataItem = dataIter.next();
				assert dataReferencesToPositionsMap_.containsKey(dataItem);
				int data_item_position = dataReferencesToPositionsMap_
						.get(dataItem).intValue();

				// The definition vector uses the same positions as dataReferencesToPositionsMap_.
				// For example, the reference at position 1 is defined here exactly when
				// defined.isTrue(1) holds.
				boolean definedHere = defined.isTrue(data_item_position);

				// A definition here replaces all earlier definitions of the reference, and the row
				// becomes exactly {current_cfg_node}. With references x,y and node n defining x,
				// input [{a},{b}] yields [{n},{b}].
				if (definedHere) {
					// if variable was defined in this statement then
					// set the reaching definition to this statement
					out_vector[data_item_position].add(current_cfg_node);
				} else {
					// A row not defined here keeps the input's set object itself, shared with
					// inState.
					out_vector[data_item_position] = in_vector[data_item_position];
				}

				if (!out_vector[data_item_position].isEmpty()) {
					allBottom = false;
				}
			}

			// If every row is empty, the shared bottom instance is returned rather than a new
			// all-empty element.
			if (allBottom) {
				return bottom;
			} else {
				return new Element(out_vector);
			}
		}
	}

	/*
	 * @return a vector initialized with the empty state set.
	 */
	private StateSet[] createOutVector() {
		StateSet[] out_vector = new StateSet[numberOfReferences_];
		for (int j = 0; j < out_vector.length; ++j) {
			out_vector[j] = new StateSet();
		}
		return out_vector;
	}
}
