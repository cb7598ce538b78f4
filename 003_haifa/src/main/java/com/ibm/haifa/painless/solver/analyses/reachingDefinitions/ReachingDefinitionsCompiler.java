/*
 * Runs a reaching-definitions analysis over the control ports of a plan. analyze first collects
 * the names of variables written by the out data ports of specifications, reached through their
 * out control ports. It builds the compiler and its lattice from that set of names, then runs a
 * forward iterative solver from the plan entry. The solver calls compile for each node: an out
 * control port whose owner defines variables gets a transformer built from a true/false vector,
 * and every other port gets the identity. numberOfReferences and lattice_ are set once in the
 * constructor and shared by every compile call.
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

/**
 * Compiler for very naive Reaching Definitions analysis.
 */
public class ReachingDefinitionsCompiler extends FnAbstractCompiler {

  private static final String copyright = "Contoso Confidential OCO Source Materials \u00a9 Copyright Contoso Ltd.  2010."
          + "   All Rights Reserved. The source code for this program is not published "
          + "or otherwise divested of its trade secrets, irrespective of what has been "
          + "deposited with the U.S. Copyright Office.";

  private ReachingDefinitionsLattice lattice_;
  private int numberOfReferences;

  public HashMap<String, Integer> dataReferencesToPositionsMap() {
    return lattice_.dataReferencesToPositionsMap();
  }

  public static FnSolution analyze(Plan plan) {
    Collection<String> arg_defined = getDefAnalysis(plan);
    ReachingDefinitionsCompiler compiler = new ReachingDefinitionsCompiler(arg_defined);
    FnSolution result;
    // With no defined variables, the solver is skipped and an empty solution bound to this
    // compiler is returned, because every transformer would be the identity.
    if (arg_defined.size() == 0) // no assignment in the plan 
    {
      result = new FnSolution(compiler);
    } else {

      FnSolver solver = new IterativeForwardSolver();
      result = solver.solve(PlanUtil.getAllControlPorts(plan), PlanUtil.getEntry(plan), compiler);
    }
    return result;
  }

  /**
   * Collects names from each out control port of each specification; the HashSet keeps each name
   * once, so its size is the vector length that compile uses.
   */
  static Collection<String> getDefAnalysis(Plan plan) {
    Collection<String> result = new HashSet<String>();
    Collection<Specification> specifications = plan.getAllSpecifications();

    for (Specification current_specification : specifications) {
      Collection<OutControlPort> out_ports = current_specification.getOutControlPorts();
      for (OutControlPort out_port : out_ports) {
        ReachingDefinitionsCompiler.addDefinedVariables(out_port, result);
      }
    }
    return result;
  }

  private ReachingDefinitionsCompiler(Collection<String> data_references) {
    // Names must be non-null and non-empty, which matches the check createArgVector makes before
    // looking up a position.
    assert notContainsNullAndNotContainsEmptyString(data_references);
    // Every vector built in createArgVector has this length, so every position in the lattice's
    // map must be below it.
    numberOfReferences = data_references.size();
    lattice_ = new ReachingDefinitionsLattice(data_references);
  }

  private boolean notContainsNullAndNotContainsEmptyString(
          Collection<String> data_references) {
    boolean result = true;
    Iterator<String> dataReferencesIterator = data_references.iterator();
    while (dataReferencesIterator.hasNext() && result) {
      String current = dataReferencesIterator.next();
      if (current == null || current.equals("")) {
        result = false;
      }

    }
    return result;
  }

  @Override
  public FnStateTransformer compile(AINode node) {
    assert node != null;
    assert (node instanceof ControlPort);

    // the default is identity
    FnStateTransformer result = lattice_.getIdTransformer();

    ControlPort port = (ControlPort) node;
    // The vector is null for ports that are not out control ports, so those ports keep the
    // identity transformer.
    TrueFalseUnknownLattice.Element[] defined_vector = createArgVector(port);
    if (havedefinedvariable(defined_vector)) {
      // if the statement doesn't define a variable - the transformer would have false in all positions. 
      // therefore, not adding it. 
      TFUVectorLattice TFU_vector_lattice = new TFUVectorLattice(lattice_.dataReferencesToPositionsMap().keySet());
      // create the values
      TFUVectorLattice.Element element = TFU_vector_lattice.createElement(defined_vector);
      result = lattice_.new ArbitraryTransformer(element, node);
    }
    return result;
  }

  /**
   * Returns true as soon as any position holds True; a null vector counts as defining nothing.
   */
  private boolean havedefinedvariable(TrueFalseUnknownLattice.Element[] defined_vector) {
    boolean result = false;
    if (defined_vector != null) {
      for (int i = 0; i < defined_vector.length && !result; i++) {
        if (defined_vector[i] instanceof TrueFalseUnknownLattice.True) {
          result = true;
        }
      }
    }
    return result;
  }

  /**
   * Builds one entry per reference, set to false by default and to true at the map position of
   * each name the port's owner writes. For example, references {a, b, c} with b at position 1 and
   * an owner writing b give [false, true, false].
   */
  private TrueFalseUnknownLattice.Element[] createArgVector(ControlPort port) {
    TrueFalseUnknownLattice.Element[] arg_vector = (TrueFalseUnknownLattice.Element[]) null;

    if (port instanceof OutControlPort) {
      HashSet<String> arg_variables = new HashSet<String>();

      OutControlPort out_port = (OutControlPort) port;
      ReachingDefinitionsCompiler.addDefinedVariables(out_port, arg_variables);

      // create the vector
      arg_vector = new TrueFalseUnknownLattice.Element[numberOfReferences];
      TrueFalseUnknownLattice trueFalseUnknownLattice = new TrueFalseUnknownLattice();
      // false,false,...false
      for (int i = 0; i < arg_vector.length; i++) {
        arg_vector[i] = trueFalseUnknownLattice.getFalseValue();
      }

      // every defined variable is set to true. 
      HashMap<String, Integer> data_references_to_positions_map = lattice_.dataReferencesToPositionsMap();
      for (String current_variable : arg_variables) {
        assert current_variable != null;
        // Empty names are skipped instead of looked up, so they never mark a position.
        if (!"".equals(current_variable)) {
          assert data_references_to_positions_map.keySet().contains(current_variable);
          int current_variable_index = data_references_to_positions_map.get(current_variable);
          arg_vector[current_variable_index] = trueFalseUnknownLattice.getTrueValue();
        }
      }
    }
    return arg_vector;
  }

  /**
   * Reads names from the out data ports of the port's owner, not from the port itself, so every
   * out control port of one owner contributes the same names.
   */
  private static void addDefinedVariables(OutControlPort port, Collection<String> result) {
    Collection<OutDataPort> out_data_ports = port.getOwner().getOutDataPorts();
    for (OutDataPort current_out_data_port : out_data_ports) {
      if (current_out_data_port.variableNameDefined()) {
        String variableName = current_out_data_port.getVariableName();
        assert variableName != null;
        // The contains check keeps each name once even when the collection is not a set.
        if (!result.contains(variableName)) {
          result.add(variableName);
        }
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

  @Override
  public FnState initialState() {
    // The solver starts from the lattice's bottom element.
    return lattice_.bottom();
  }
}
