package com.ibm.haifa.plan.calculus.building;

import com.ibm.haifa.plan.calculus.ControlNode;
import com.ibm.haifa.plan.calculus.JoinSpecification;
import com.ibm.haifa.plan.calculus.OutControlPort;
import com.ibm.haifa.plan.calculus.OutDataPort;
import com.ibm.haifa.plan.calculus.Plan;
import com.ibm.haifa.plan.calculus.Specification;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class is resposable to associate a list of variables to each joins. 
 *
 */
public class PlanJoinExpansionCreation {
	private static final String copyright =
		"Acme Confidential OCO Source Materials" + ' ' + '\u00A9' + ' ' + "Copyright Acme Corp.  2010." 
		+ "   All Rights Reserved. The source code for this program is not published or otherwise divested " +
				"of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	

	/**
	 * Joins whose variable set grew and must pass it on to the joins in their own dominance
	 * frontier. Being a set, it holds a join at most once at a time.
	 */
	private Set<JoinSpecification> worklist = new HashSet<JoinSpecification>();
	/**
	 * For each join, the distinct variable names defined on some path that reaches it.
	 */
	Map< JoinSpecification , Collection<String> > joinToDefinedVariables = new HashMap<JoinSpecification , Collection<String>>();
	
	public void execute(Plan cfg){
		assert cfg != null;
		assert cfg.getAllSpecifications().size() > 0;
		// The dominance frontiers read below depend on these relations.
		cfg.ensureDominationRelations();
		splitJoin(cfg);
	}

	/**
	 * 1. For each out control port N and for each join J in the dominance frontier of N
	 * add the data items defined by the owner of N to J.  
	 * 2. For each JoinSpecification J that defined some variable. 
	 * For each join in the dominance frontier of J add the data items related to J.  
	 * 3. For each JoinSpecification J that has data item D that is not defined by an out data port of J add D. 
	 */
	private void splitJoin(Plan cfg) {
		// An instance supports a single execute call; a second call starts with a non-empty map
		// and fails here.
		assert joinToDefinedVariables.size() == 0;
		forEachNodeThatNotDominatesJoinButDominatesItsPredecessorAddTheDataItemDefinedByTheNodeToTheJoin( cfg);
		forEachJoinThatNotDominatesJoinButDominatesItsPredecessorAddTheDataItemDefinedByTheFirstJoinToTheSecondJoin( cfg);
		assert joinToDefinedVariables != null;
		spiltAllJoinsNodeFromJoinToDefinedVariablesAttribute(cfg);
	}

	/**
	 * For each out control port of each specification, add the data items defined by the specification
	 * to the joins in the dominance frontier of the port.
	 */
	private void forEachNodeThatNotDominatesJoinButDominatesItsPredecessorAddTheDataItemDefinedByTheNodeToTheJoin(Plan cfg) {
		for(Specification current : cfg.getAllSpecifications())						
		{
			for(OutControlPort currentOutPort : current.getOutControlPorts()){
				addTheDataItemDefinedByCurrentNodeToEachJoinNodeThatTheCurrentNodeNotDominatesButDominatesItsPredecessor(
						cfg, currentOutPort);
				}
			}
	}

	private void forEachJoinThatNotDominatesJoinButDominatesItsPredecessorAddTheDataItemDefinedByTheFirstJoinToTheSecondJoin(Plan cfg) {
		// Runs to a fixed point. A join is only re-queued when its set grows, and sets never
		// shrink, so the loop ends.
		while( worklist.isEmpty() == false ){
				JoinSpecification current = worklist.iterator().next();
				worklist.remove(current);
				if(this.currentJoinDefinedDataItem(current)){
					addTheDataItemDefinedByCurrentJoinToEachJoinNodeThatTheCurrentJoinNotDominatesButDominatesItsPredecessor(cfg, current);
				}
			}
	}


	private Collection<String> getSpecificationDefinedVariables(Specification currentNode) {
		Collection<String> result = new LinkedList<String>();
		Collection<OutDataPort> outDataPorts = currentNode.getOutDataPorts();
		for(OutDataPort currentOutDataPort : outDataPorts){
			String variableName = currentOutDataPort.getVariableName();
			// Empty variable names are not treated as definitions.
			if(variableName.length() >0 && (result.contains(variableName) == false)){
				addItem(result, variableName);
				}
			}
			
		return result;
	}
		
	private void addTheDataItemDefinedByCurrentNodeToEachJoinNodeThatTheCurrentNodeNotDominatesButDominatesItsPredecessor(
			Plan cfg, OutControlPort currentNode) {
		Collection<String> dataItems = getSpecificationDefinedVariables(currentNode.getOwner());
		if(dataItems.isEmpty() == false){
			//this node not dominate the join but it has dominance frontier
			Iterator<ControlNode> dominanceFrontier = getDominanceFrontier(cfg, currentNode);
			addDataItemsToJoins(dataItems, dominanceFrontier);
			
		}
		
	}

	private void addDataItemsToJoins(Collection<String> dataItemsThatCurrentNodeDefined, Iterator<ControlNode> dominanceFrontier) {
		assert dataItemsThatCurrentNodeDefined.size() > 0;
		while(dominanceFrontier.hasNext()){
			//the specification is join
			JoinSpecification currentJoin = (JoinSpecification)((OutControlPort)dominanceFrontier.next()).getOwner();
			Collection<String> definedVariables = joinToDefinedVariables.get(currentJoin);
			if(definedVariables == null){
				worklist.add(currentJoin);
				addDataItemsThatCurrentNodeDefined(dataItemsThatCurrentNodeDefined, currentJoin);
			}
			else{
				// Only names not already present are added, and the join is re-queued only then.
				// This is what lets the worklist drain.
				Collection<String> newDataItems = new LinkedList<String>();
				for(String dataItem : dataItemsThatCurrentNodeDefined){
					if(definedVariables.contains(dataItem) ==  false){
						worklist.add(currentJoin);
						newDataItems.add(dataItem);
					}
				}
				definedVariables.addAll(newDataItems);
			}
		}
	}

	private void addTheDataItemDefinedByCurrentJoinToEachJoinNodeThatTheCurrentJoinNotDominatesButDominatesItsPredecessor(
			Plan cfg,JoinSpecification currentNode) {
		Collection<String> dataItemsThatCurrentNodeDefined = calculateDataItemsThatCurrentJoinDefined( currentNode);
		Iterator<ControlNode> joinNodes = getDominanceFrontier(cfg, currentNode.getOutControlPort());
		addDataItemsToJoins(dataItemsThatCurrentNodeDefined, joinNodes);
	}
	
	/**
	 * Returns the dominance frontier of currentNode without the nodes of type DummyControlNode. 
	 */
	private Iterator<ControlNode> getDominanceFrontier(Plan cfg, OutControlPort currentNode){
		Iterator<ControlNode> joinNodes = cfg.getDominanceFrontiers().getDominanceFrontier(currentNode);
		List<ControlNode> result = new LinkedList<ControlNode>(); 
		while(joinNodes.hasNext()){
			ControlNode controlNode = joinNodes.next();
			if((controlNode instanceof DummyControlNode) == false){
				result.add(controlNode);
			}
		}
		return result.iterator();
		
	}

	private Collection<String> calculateDataItemsThatCurrentJoinDefined(JoinSpecification currentJoin) {
		return joinToDefinedVariables.get(currentJoin);
	}

	/**
	 * Example: join J has the set {x, y} and already an out data port for x, so only y is added
	 * through addDataPorts.
	 */
	private void spiltAllJoinsNodeFromJoinToDefinedVariablesAttribute( Plan cfg) {
		Collection<JoinSpecification> joinNodes = joinToDefinedVariables.keySet();
		for(JoinSpecification currentJoin : joinNodes){
			Collection<String> dataItems = joinToDefinedVariables.get(currentJoin);
			if(dataItems.size() > 0){
				// Spiltting the current join
				Collection<String> joinDataItems = getAllDefinedVariables(currentJoin);
				for (String item : dataItems) {
					if(joinDataItems.contains(item) == false){
						LinkedList<String> linkedList = new LinkedList<String>();
						// One addDataPorts call per missing variable, each with a single-item
						// list.
						linkedList.add(item);

						currentJoin.addDataPorts(linkedList, cfg);
					}
				}
			}
		}
	}

	Collection<String> getAllDefinedVariables(JoinSpecification join) {
		LinkedList<String> result = new LinkedList<String>();
		for (OutDataPort outPort : join.getOutDataPorts()) {
			result.add(outPort.getVariableName());
		}
		return result;
	}

	@SuppressWarnings("unchecked")
	private void addDataItemsThatCurrentNodeDefined( Collection<String> dataItemsThatCurrentNodeDefined, JoinSpecification currentJoin ){
		Collection<String> dataItems = getDataItems(dataItemsThatCurrentNodeDefined);
		Collection<String> currentJoinDefinedVariables = 
			joinToDefinedVariables.get(currentJoin); 
		if( currentJoinDefinedVariables==null )
		{
			currentJoinDefinedVariables = new LinkedList<String>();
			joinToDefinedVariables.put(currentJoin, currentJoinDefinedVariables);
		}
		assert currentJoinDefinedVariables != null;
		for( String currentDataItem : dataItems ){
			if( currentJoinDefinedVariables.contains(currentDataItem) ==false ){
				worklist.add(currentJoin);
				addItem( currentJoinDefinedVariables, currentDataItem );
			}
		}
	}

	/**
	 * Removes duplicates while keeping the first-seen order.
	 */
	private Collection<String> getDataItems( Collection<String> dataItemsThatCurrentNodeDefined ){
		Collection<String> dataItems = new LinkedList<String>();
		for( String current : dataItemsThatCurrentNodeDefined )
		{
			if(dataItems.contains(current) ==false)
			{
				dataItems.add(current);
			}
		}
		return dataItems;
	}

	/**
	 * Adds item to collection unless it is already there.
	 */
	private void addItem( Collection<String> collection, String item )
	{
		if( collection.contains( item )==false )
		{
			collection.add( item );
		}
	}

	/**
	 * Check if the current Join has more than zero data items that defined by its predecessors paths.   
	 */
	private boolean currentJoinDefinedDataItem(JoinSpecification current) {
		Collection<String> dataItemsThatCurrentNodeDefined = calculateDataItemsThatCurrentJoinDefined( current);
		boolean result =  false;
		if(dataItemsThatCurrentNodeDefined!=null && dataItemsThatCurrentNodeDefined.isEmpty() == false){
			result = true;
		}
		return result;
}

}
