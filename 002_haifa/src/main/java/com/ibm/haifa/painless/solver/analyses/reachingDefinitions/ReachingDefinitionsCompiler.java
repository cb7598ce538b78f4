/*
 * Runs a forward reaching-definitions pass over all control ports of a plan, starting from its
 * entry. getDefAnalysis first collects the name of every variable written through an output data
 * port. Those names fix the positions of a ReachingDefinitionsLattice. If none are found, analyze
 * returns an FnSolution built straight from the compiler and never runs the solver. Otherwise
 * compile turns each output control port into a True/False vector that marks the variables its
 * owning specification writes. A vector with at least one True becomes an ArbitraryTransformer on
 * that port; any other port gets the identity. All output control ports of one specification
 * therefore get the same vector.
 */
package com.ibm.haifa.painless.solver.analyses.reachingDefinitions;

import com.ibm.haifa.painless.solver.analyses.AINode;
import com.ibm.haifa.painless.solver.analyses.domains.TFUVectorLattice;
import com.ibm.haifa.painless.solver.analyses.domains.TrueFalseUnknownLattice;
import com.ibm.haifa.painless.solver.analysisFramework.FnAbstractCompiler;
import com.ibm.haifa.painless.solver.analysisFramework.FnSolution;
import com.ibm.haifa.painless.solver.analysisFramework.FnSolver;
import com.ibm.haifa.painless.solver.analysisFramework.FnState;
import com.ibm.haifa.painless.solver.analysisFramework.FnStateSemiLattice;
import com.ibm.haifa.painless.solver.analysisFramework.FnStateTransformer;
import com.ibm.haifa.painless.solver.analysisFramework.solver.IterativeForwardSolver;
import com.ibm.haifa.painless.solver.analysisFramework.util.PlanUtil;
import com.ibm.haifa.plan.calculus.ControlPort;
import com.ibm.haifa.plan.calculus.OutControlPort;
import com.ibm.haifa.plan.calculus.OutDataPort;
import com.ibm.haifa.plan.calculus.Plan;
import com.ibm.haifa.plan.calculus.Specification;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public class ReachingDefinitionsCompiler extends FnAbstractCompiler {

	private static final String copyright =
		"IBM Confidential OCO Source Materials \u00A9 Copyright IBM Corp.  2010. " +
		"  All Rights Reserved. The source code for this program is not published " +
		"or otherwise divested of its trade secrets, irrespective of what has " +
		"been deposited with the U.S. Copyright Office.";
	
	private ReachingDefinitionsLattice lattice_;
	/**
	 * Fixed at construction as the count of collected names; it is the length of every vector that
	 * createArgVector builds.
	 */
	private int numberOfReferences;
	
	/**
	 * Maps each variable name to its index in the definition vectors; the same map sets the
	 * positions that createArgVector marks.
	 */
	public HashMap<String, Integer> dataReferencesToPositionsMap() {
		return this.lattice_.dataReferencesToPositionsMap();
	}
	
	public static FnSolution analyze(Plan plan) {
		
		Collection<String> arg_defined = getDefAnalysis(plan);
		
		FnAbstractCompiler compiler = new ReachingDefinitionsCompiler(arg_defined);
		if (arg_defined.size() == 0) {
			return new FnSolution(compiler);
		}
		FnSolver solver = new IterativeForwardSolver();
		
		FnSolution result = solver.solve(PlanUtil.getAllControlPorts(plan), PlanUtil.getEntry(plan), compiler);

		return result;

	}

	/**
	 * A HashSet collapses duplicates, so two specifications that both define "x" add one entry.
	 * Output data ports whose variableNameDefined is false are skipped.
	 */
	static Collection<String> getDefAnalysis(Plan plan) {
		Collection<String> result = new HashSet<String>();
		Collection<Specification> specifications = plan.getAllSpecifications();
		for(Specification current_specification : specifications) {
			for(OutControlPort out_port : current_specification.getOutControlPorts()) {
				addDefinedVariables(out_port, result);
			}
		}
		return result;
	}
	
	/**
	 * Private, so only analyze builds instances. The assertion rejects null or empty names before
	 * the lattice assigns them positions.
	 */
	private ReachingDefinitionsCompiler(Collection<String> data_references) {
		assert notContainsNullAndNotContainsEmptyString(data_references);
		this.numberOfReferences = data_references.size();
		this.lattice_ = new ReachingDefinitionsLattice(data_references);
	}

	/**
	 * Stops at the first null or empty name; an empty collection gives true.
	 */
	private boolean notContainsNullAndNotContainsEmptyString(Collection<String> data_references) {
		boolean result = true;
		Iterator<String> dataReferencesIterator = data_references.iterator();
		while(dataReferencesIterator.hasNext() && result) {
			String current = dataReferencesIterator.next();
			if(current == null || current.equals(""))
				result = false;
		}
		return result;
	}

	/**
	 * Input control ports get a null vector from createArgVector, so havedefinedvariable is false
	 * and they keep the identity. Each call with a defining port builds a new TFUVectorLattice
	 * over the map's key set to wrap the vector.
	 */
	@Override
	public FnStateTransformer compile(AINode node) {
		assert(node != null);
		assert(node instanceof ControlPort);
		//create arbitrary transformer or id transformer depending on the node
		FnStateTransformer result = lattice_.getIdTransformer();

		ControlPort port = (ControlPort)node;
		TrueFalseUnknownLattice.Element[] defined_vector = createArgVector(port);
		
		if(havedefinedvariable(defined_vector))
		{
			TFUVectorLattice TFU_vector_lattice = new TFUVectorLattice(this.lattice_.dataReferencesToPositionsMap().keySet());
			TFUVectorLattice.Element element = TFU_vector_lattice.createElement(defined_vector);
			
			result = lattice_.new ArbitraryTransformer(element, node);
		}

		return result;
	}
	
	/**
	 * Returns false for null or all-False vectors and stops scanning at the first True.
	 */
	private boolean havedefinedvariable(TrueFalseUnknownLattice.Element[] defined_vector) {
		boolean result=false;
		
		if(defined_vector != null)
		{
			for(int i=0; i< defined_vector.length && result==false; i++)
			{
				if(defined_vector[i] instanceof TrueFalseUnknownLattice.True)
					result=true;
			}
		}
		return result;

	}

	/**
	 * With positions x to 0 and y to 1, an output port whose owner writes only y gives [False,
	 * True]. Empty names are skipped, and every other name must already be in the map, or get
	 * would return null and unboxing would throw.
	 */
	private TrueFalseUnknownLattice.Element[] createArgVector(ControlPort port) {
		TrueFalseUnknownLattice.Element[] arg_vector = null;
		if(port instanceof OutControlPort) {
			HashSet<String> arg_variables = new HashSet<String>(); 
			addDefinedVariables((OutControlPort)port, arg_variables);
			arg_vector = new TrueFalseUnknownLattice.Element[this.numberOfReferences];
			TrueFalseUnknownLattice trueFalseUnknownLattice = new TrueFalseUnknownLattice();
			//initialize arg_vector to be a zero vector (meaning all parameters are false)
			for(int i=0;i<arg_vector.length;i++){
				arg_vector[i] = trueFalseUnknownLattice.getFalseValue();
			}
			HashMap<String,Integer> data_references_to_positions_map = lattice_.dataReferencesToPositionsMap();
			for(String current_variable : arg_variables) {
				assert current_variable != null;
				if (!"".equals(current_variable)) {
					assert data_references_to_positions_map.keySet().contains(current_variable);
					int current_variable_index = data_references_to_positions_map.get(current_variable).intValue();
					arg_vector[current_variable_index] = trueFalseUnknownLattice.getTrueValue();
				}
			}
			
		} 
		return arg_vector;
	}
	
	/**
	 * Reads only the owning specification's output data ports, so the specific output control port
	 * passed in does not affect the names. The contains check keeps a name from being added twice
	 * when the collection is not a set.
	 */
	private static void addDefinedVariables(OutControlPort port, Collection<String> result) {
		Collection<OutDataPort> out_data_ports = port.getOwner().getOutDataPorts();
		for(OutDataPort current_out_data_port : out_data_ports) {
			if(current_out_data_port.variableNameDefined()) {
				String variableName = current_out_data_port.getVariableName();
				assert variableName != null;
				if(!result.contains(variableName))
					result.add(variableName);
			}
		}
	}
	
	@Override
	public FnStateTransformer identityFn() {
		return lattice_.id;
	}

	@Override
	public FnStateSemiLattice getSemiLattice() {
		return lattice_;
	}

	/**
	 * The forward pass starts every port at the lattice's bottom, as built from the collected
	 * names.
	 */
	@Override
	public FnState initialState() {
		return lattice_.bottom();
	}

}
