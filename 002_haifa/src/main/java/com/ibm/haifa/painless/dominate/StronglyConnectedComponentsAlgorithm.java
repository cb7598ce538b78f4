/*
 * Finds the strongly connected components of a WALA graph with Tarjan's depth-first algorithm.
 * execute resets every field and then starts tarjan from each node not yet numbered. tarjan
 * numbers nodes in visit order, pushes them on a shared stack, and tracks the lowest number each
 * can reach. When a node's number equals that low value, the stack is popped down to it as one
 * component. Results are read with getStronglyConnectedComponents after execute, which returns
 * null before the first run.
 */
package com.ibm.haifa.painless.dominate;

import com.ibm.wala.util.graph.Graph;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Implementation of the strongly-connected components using Tarjan's algorithm
 */
public class StronglyConnectedComponentsAlgorithm<T>
{

	private static final String copyright = "IBM Confidential OCO Source Materials \u00a9 Copyright IBM Corp.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	Map<T,Integer> nodeToIndex;
	
	Map<T,Integer> nodeToLowlink;
	
	/**
	 * Stack of nodes whose component is still open; its top is element 0, because pushes and pops
	 * both use the front.
	 */
	ArrayList<T> s;
	
	int index;
	
	
	Set<Set<T>> stronglyConnectedComponents;
	
	public Set<Set<T>> getStronglyConnectedComponents() {
		return stronglyConnectedComponents;
	}



	public void execute(Graph<T> graph) {

		index = 0;
		s = new ArrayList<T>();
		nodeToLowlink = new HashMap<T,Integer>();
		nodeToIndex = new HashMap<T,Integer>();
		stronglyConnectedComponents = new HashSet<Set<T>>();
		
		for(T v:graph) {
			if(!nodeToIndex.containsKey(v)) {
				tarjan(v,graph);
			}
		}
		
		
	}
	
	private void tarjan(T v, Graph<T> graph)
	{
		nodeToIndex.put(v, index);
		nodeToLowlink.put(v, index);
		
		index = index + 1;
		
		s.add(0, v);
		
		Iterator<? extends T> succNodes = graph.getSuccNodes(v);		
		
		while(succNodes.hasNext())
		{
			T vPrime = succNodes.next();
		 	
			if (!nodeToIndex.containsKey(vPrime)) {
				 tarjan(vPrime, graph);
				 // Only nodes still on the stack lower the lowlink; nodes already in a finished
				 // component are ignored.
				 nodeToLowlink.put(v, Math.min(nodeToLowlink.get(v), nodeToLowlink.get(vPrime)));
			} else if (s.contains(vPrime)) {
				 nodeToLowlink.put(v, Math.min(nodeToLowlink.get(v),nodeToIndex.get(vPrime)));
			}
			
		}
		
		// Example for a→b, b→a, b→c: c gets 2 and closes alone as {c}, b gets lowlink 0 through a,
		// and a (index 0 = lowlink 0) pops b and a as {a,b}.
		if(nodeToIndex.get(v).intValue() == nodeToLowlink.get(v).intValue()) {
			Set<T> stronglyConnectedComponent = new HashSet<T>();
			T vPrime = null;
			do {
				vPrime = s.remove(0);
				stronglyConnectedComponent.add(vPrime);    
			} while(vPrime!= v);
			
			stronglyConnectedComponents.add(stronglyConnectedComponent);
			
		}
		
		
		
	}
	
	
}
