package com.ibm.haifa.plan.calculus.building;

import com.ibm.haifa.painless.solver.analyses.AINode;
import com.ibm.haifa.painless.solver.analyses.reachingDefinitions.ReachingDefinitionsCompiler;
import com.ibm.haifa.painless.solver.analyses.reachingDefinitions.ReachingDefinitionsLattice;
import com.ibm.haifa.painless.solver.analysisFramework.FnSolution;
import com.ibm.haifa.plan.calculus.Connection;
import com.ibm.haifa.plan.calculus.ControlFlowConnection;
import com.ibm.haifa.plan.calculus.ControlNode;
import com.ibm.haifa.plan.calculus.ControlPort;
import com.ibm.haifa.plan.calculus.DataPort;
import com.ibm.haifa.plan.calculus.ExitSpecification;
import com.ibm.haifa.plan.calculus.IOSpecification;
import com.ibm.haifa.plan.calculus.InControlPort;
import com.ibm.haifa.plan.calculus.InDataPort;
import com.ibm.haifa.plan.calculus.JoinSpecification;
import com.ibm.haifa.plan.calculus.OutControlPort;
import com.ibm.haifa.plan.calculus.OutDataPort;
import com.ibm.haifa.plan.calculus.Plan;
import com.ibm.haifa.plan.calculus.Specification;
import com.ibm.haifa.plan.calculus.TestSpecification;
import com.ibm.haifa.plan.calculus.UnaryControlPort;
import com.ibm.haifa.plan.calculus.algorithms.PlanVisitor;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

/**
 * This class is responsible to add port CDG and data flow to a partial plan (a plan without both). 
 */
public class PartialPlanToPlan extends PlanVisitor {
	private static final String copyright =
			"Acme Confidential OCO Source Materials" + ' ' + '\u00A9' + ' ' + "Copyright Acme Corp.  2010." 
			+ "   All Rights Reserved. The source code for this program is not published or otherwise divested " +
					"of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
		

	protected PortCDG portCDG_ = null;
	Plan plan=null;
	FnSolution reachingDefinitionsSolution = null; 
	
	/**
	 * Drops the reaching-definitions result and the abstract-interpretation state kept on the
	 * plan, so a run never reads states left by an earlier run.
	 */
	private void clear()
	{
		reachingDefinitionsSolution = null;
		if(plan != null)
		{
			plan.cleanAbstractInterpretationStatesAndTransformers();
		}
	}
	
	public Plan plan(){
		assert plan != null;
		return plan;
	}
	
	/**
	 * Order matters here. The join data ports must exist before reaching definitions runs, and the
	 * analysis must finish before createEdges reads it.
	 */
	public Plan execute(Plan cfg) {
		/*
		 * 0. clear all the resources and approximations. 
		 */
		clear();
		/*
		 * 1. Make sure that cfg has entries and exits
		 * 2. create portCDG. 
		 */
		cfg.ensureEntriesAndExits();

		portCDG_ = new PortCDG();

		/*
		 *  3. Join organization and extracting the 	ports of each JoinSpecification (the data ports). 
		 *  For each joinSpecification this phase extract the list of variables which need to be shared by its 
		 *  sub tree. 
		 */
		PlanJoinExpansionCreation planJoinExpansionCreation;
		// This must run before createEdges. It adds the join out data ports that
		// createJoinDataPortOfJoin later looks up by name and asserts exist.
		planJoinExpansionCreation = new PlanJoinExpansionCreation();
		planJoinExpansionCreation.execute(cfg);
		
		// Set before buildCDG and createEdges, because both read the field plan rather than cfg.
		plan = cfg;
	
		/*
		 *  cfg must have dominance relations.
		 */
		buildCDG();
		/*
		 * 4. We perform a reaching definitions to learn about data dependencies between specifications.
		 */
		reachingDefinitionsSolution = ReachingDefinitionsCompiler.analyze(plan);
		
		/*
		 * 5.  
		 * Add a data flow between the inprt of the specification ans its input data port at 
		 * each specification of the plan. 
		 */
		createEdges();
		
		assert cfg != null;
		plan.setPortCDG(portCDG_);
		// The analysis result is only read by createEdges. Dropping it here keeps it from being
		// used after the connections are edited below.
		clear();

		/*
		 * 6. For each entry, cut the data flow edge of an out data port whose only connection
		 * leads to an exit specification.
		 */
		for(InControlPort inControlPort : plan.getEntries()){
			LinkedList<OutDataPort> ports = new LinkedList<OutDataPort>();
			for(OutDataPort outDataPort : inControlPort.getOwner().getOutDataPorts()){
				if(outDataPort.getConnections().size() == 0){
					ports.add(outDataPort);
				}
				else{
					// Only a port whose single connection ends at an ExitSpecification is cut; a
					// port with two or more connections keeps them all. Once cut, the port has no
					// connections and removeUnusedPorts deletes it.
					if(outDataPort.getConnections().size() == 1 && 
							outDataPort.getConnections().iterator().next().destination().getOwner() instanceof ExitSpecification){
				
						plan.disconnect((Connection)outDataPort.getConnections().iterator().next());
						ports.add(outDataPort);
					}
				}
			}
		}
		clear();
		// Removes every out data port with no connections, including those just cut.
		removeUnusedPorts();
		return plan;
	}
	
	/**
	 * Deletes every out data port of the plan that has no connections. 
	 */
		private void removeUnusedPorts(){
		// Ports are gathered first and deleted afterwards, so the port collections being looped
		// over are not changed mid-iteration.
		Set<OutDataPort> portsToRemoved = new HashSet<OutDataPort>();
		for(Specification specification : plan.getAllSpecifications()){
			for(OutDataPort port : specification.getOutDataPorts()){
				if(port.getConnections().size() == 0 ){
					portsToRemoved.add(port);
				}
			}
		}
		for(OutDataPort outDataPort : portsToRemoved){
			plan.deletePort(outDataPort);
		}
	}

	/**
	 * This method add a CDG edge between nodes in a plan cfg. 
	 * i.e. x CDG y iff y is control dependence on x.  
	 *
	 */
	private void buildCDG() {
		// For each in control port p, every in control port in p's post-dominance frontier is
		// recorded as the pair (p, next). Other control nodes in the frontier are skipped.
		for (Specification spec : plan.getAllSpecifications()){
			for(InControlPort port : spec.getInControlPorts()){
				Iterator<ControlNode> dominanceFrontier = 
					plan.getPostDominanceFrontiers().getDominanceFrontier(port); 
				while(dominanceFrontier.hasNext()){
					ControlNode next = dominanceFrontier.next();
					if(next instanceof InControlPort){
						portCDG_.add(port, (InControlPort)next);
					}
				}
			}
		}
	}

	/**
	 * This is the main of the data-flow analysis construction of the plan. 
	 */
	private void createEdges() {
		assert plan != null;
		/*
		 *  apply visitIOSpec() to nodes of type IOSpecification.
		 *  apply visitJoin() to nodes of type JoinSpecification.
		 *  apply visitTest() to nodes of type TestSpecification.
		 */
		for (Specification current : this.plan.getAllSpecifications()) {
			current.accept(this);
		}
	}

	public PortCDG getPortCDG(){
		return portCDG_;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public void visitIOSpec(IOSpecification specification) {
		assert specification != null;
		connectDataPortOfIOSpecification(specification);
	}

	@Override
	public void visitJoin(JoinSpecification specification) {
		assert specification != null;
		/*
		 * If the join specification has OutDataPort - that means
		 * its usage by the tree of the join. 
		 * we need to assign OutDataPort to each path of
		 * the join. 
		 * Note that, PlanJoinExpansionCreation must be called before
		 */
		createJoinDataPortOfJoin(specification);
	}

	/**
	 * Each variable named on the out control port's facet is connected separately on every entry
	 * facet. For example, a join with two entries and variables x and y gets up to four data-flow
	 * edges.
	 */
	private void createJoinDataPortOfJoin(JoinSpecification specification) {
		/*
		 * This method will search definitions to the JoinSpec. 
		 * We do not wnat to search definition like connectDataPortOfIOSpecification, this new inport is virtual port. 
		 */

		Collection<String> used_variables = getDataItems(specification.getOutControlPort());
		for(String currentVariable : used_variables){
			for(InControlPort entry : specification.getInControlPorts()){
				//for each in control port, find the in data port of the variable on its facet and connect it to the reaching definition.
				Collection<? extends DataPort> currentDataFacet = specification.getSameFacetDataPorts(entry);
				DataPort portByName = getPortByName(currentDataFacet, currentVariable);
				assert portByName instanceof InDataPort;
				
				updatePredecessorsDataPorts(entry, currentVariable, (InDataPort)portByName);
			}
		}
		
	}

	/**
	 * @param node_specification the test specification
	 * add a data flow connection between the data port of a TestSpecification and the calculation portSpecification before it.
	 */
	@Override
	public void visitTest(TestSpecification node_specification) {
		ControlFlowConnection connection = node_specification.getInControlPort().getConnection();
		// A test with no incoming control connection gets no data-flow edges.
		if(connection != null){
			Specification predecessor = connection.source().getOwner();
			assert predecessor != null;
			assert node_specification != null;
			if(predecessor instanceof IOSpecification){
				IOSpecification condition_calculation_specification = (IOSpecification)predecessor;
				//We perform here the same thing as for a predecessor which is IOSpec
				connectDataPortOfIOSpecification(condition_calculation_specification);
			}
			InDataPort in_port = node_specification.getInDataPort();
			if(in_port.getConnection() == null){
				// An empty variable name means there is nothing to connect.
				if("".equals(in_port.getVariableName()) == false){
				updatePredecessorsDataPorts(node_specification.getInControlPort(), in_port.getVariableName(), in_port);
				}
			}
		}
	}

	
	/**
	 * @param nodeSpecification for each named data port on the facet of its in control port,
	 * create a data-flow-edge from the definition that reaches it.  
	 */
	private void connectDataPortOfIOSpecification(IOSpecification nodeSpecification) {
		Collection<String> used_variables = getDataItems(nodeSpecification.getInControlPort());
		createDataInPortsForIOSpecification(nodeSpecification.getInControlPort(), used_variables);
	}
	
	/**
	 * Returns the distinct non-empty variable names on the same facet as the given control port,
	 * in port order. Null ports are skipped.
	 */
	private Collection<String> getDataItems(ControlPort predecessor_node){
		Collection<String> result = new LinkedList<String>();
		for (DataPort currentInPort: predecessor_node.getOwner().getSameFacetDataPorts(predecessor_node)){
			if(currentInPort != null){
				String variableName = currentInPort.getVariableName();
				if ("".equals(variableName) == false && ! result.contains(variableName)){
					result.add(currentInPort.getVariableName());
				}
			}
		}
		return result;
	}


	@SuppressWarnings("unchecked")
	private void createDataInPortsForIOSpecification(InControlPort node_specification, Collection<String> used_variables){
		for(String current_used_variable : used_variables){
			DataPort in_port = getPortByName(node_specification.getOwner().getSameFacetDataPorts(node_specification), 
					                               current_used_variable);
			assert in_port != null;
			assert in_port instanceof InDataPort;
			assert in_port.getVariableName().equals(current_used_variable);
			updatePredecessorsDataPorts(node_specification, current_used_variable, (InDataPort)in_port);
		}
	}
	
	/**
	 * A port that is already connected is left as is, which makes repeated visits harmless. If no
	 * definition reaches the entry, the port stays unconnected. More than one reaching definition
	 * violates the assertion.
	 */
	private void updatePredecessorsDataPorts(InControlPort entry, String variableName, InDataPort in_port) {
		if(in_port.getConnection() != null){
			return;
		}
		Collection<AINode> current_used_variable_definitions = getAllDefinitionOfDataItemCorrespondingToNodeAndDataItem(entry, variableName);
			
			assert current_used_variable_definitions.size() <= 1;
			connectPredecessorsDataPorts(variableName, current_used_variable_definitions,
					in_port);
		
	}
	
	private void connectPredecessorsDataPorts(String variableName,
			Collection<AINode> current_used_variable_definitions, InDataPort in_port) {
		assert current_used_variable_definitions.size() <= 1;
		assert in_port != null;
		AINode current_used_variable_definition;
		for(Iterator iterator = current_used_variable_definitions.iterator(); iterator.hasNext();) {
			current_used_variable_definition = (AINode)iterator.next();
			
			assert current_used_variable_definition instanceof OutControlPort;
			assert getDataItems((OutControlPort)current_used_variable_definition).contains(variableName);
			Specification current_used_variable_definition_specification = ((OutControlPort)current_used_variable_definition).getOwner();
			/**
			 * Start from in-control port and search for variable definitions.
			 * Each definitions must be connect to the input-data-port. 
			 */
			DataPort out_port = getPortByName(current_used_variable_definition_specification.getOutDataPorts(), variableName);
			assert out_port != null;
			assert out_port instanceof OutDataPort;
			
			// Only the first definition is ever connected, since an in data port takes a single
			// connection.
			if(in_port.getConnection() == null){
				plan.createDFlowConnection((OutDataPort)out_port, in_port);
				assert in_port.getConnection().source().equals(out_port);
			}
			
			assert in_port.getConnection() != null;
		}
	}
	
	/**
	 * Returns the first port whose variable name matches. The name must be present; with
	 * assertions disabled, a missing name yields null.
	 */
	private DataPort getPortByName(Collection<? extends DataPort> dataPorts,  String current_used_variable){
		DataPort result = null;
		boolean end = false;
		for(Iterator<? extends DataPort> outPortsIterator = dataPorts.iterator(); 
				outPortsIterator.hasNext() && ! end;){
			DataPort current = outPortsIterator.next();
			if(current.getVariableName().equals(current_used_variable)){
				end = true;
				result = current;
			}
		}
		assert result != null;
		return result;
	}

	
	/**
	 * The definition of the variable "data_item" must be the last definition before the node "node".
	 * @param node the control port at whose entry the definitions are looked up
	 * @param data_item the variable name
	 * @return the definitions of data_item that reach node
	 */
	private Collection<AINode> getAllDefinitionOfDataItemCorrespondingToNodeAndDataItem(UnaryControlPort<? extends ControlFlowConnection> node,String data_item) {
		// Valid only between the analysis and the next clear() in execute; outside that window the
		// solution is null.
		assert reachingDefinitionsSolution != null;
		ReachingDefinitionsLattice.Element solution = 
			(ReachingDefinitionsLattice.Element)reachingDefinitionsSolution.getStateAtEntry(node);
		
		return solution.getAbstractDataItemEntry(data_item);
	}

}
