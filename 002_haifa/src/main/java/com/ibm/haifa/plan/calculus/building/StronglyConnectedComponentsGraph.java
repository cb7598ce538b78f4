/*
 * Wraps a graph and a partition of its nodes into strongly connected components as a read-only
 * Graph whose nodes are the integers 1..n, one per component, numbered in the iteration order of
 * the given component set. An edge i→j exists when some member of component i has an edge in the
 * wrapped graph to some member of a different component j. Edges inside a component are dropped,
 * so no node has a self-loop. Predecessor and successor sets are computed lazily on the first
 * request for each node and then cached, as is the component of each original node. Every mutating
 * Graph method throws UnsupportedOperationException.
 */
package com.ibm.haifa.plan.calculus.building;

import com.ibm.wala.util.graph.Graph;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class StronglyConnectedComponentsGraph<T> implements Graph<Integer> {
	private static final String copyright = "Acme Confidential OCO Source Materials \u00a9 Copyright Acme Corp.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	/**
	 * Components supplied by the caller; they also serve as hash map keys below, so they must not
	 * be changed after construction or lookups by component fail.
	 */
	Set<Set<T>> stronglyConnectedComponents;
	Integer maxNode;
	/**
	 * Component number to component; the next map is its inverse, keyed by the component set
	 * itself.
	 */
	Map<Integer , Set<T> > nodeToStronglyConnectedComponent;
	Map<Set<T> , Integer> stronglyConnectedComponentTonode;
	/**
	 * Cache from a node of the wrapped graph to the component containing it, filled by
	 * getStronglyConnectedComponentOfGraphNode.
	 */
	Map<T , Set<T>> componentToStronglyConnectedComponent;
	Graph<T> graph;
	/**
	 * Caches of the component numbers adjacent to each component; an entry appears the first time
	 * that node's neighbours are asked for.
	 */
	Map<Integer , Set<Integer>> nodeToPredecessors;
	Map<Integer , Set<Integer>> nodeToSuccessors;
	

	/**
	 * Yields the node numbers 1 through maxNumber in ascending order; remove is not supported.
	 */
	static class IntegerIterator implements Iterator<Integer> {

		int current;
		int maxNumber;

		public IntegerIterator(int maximalNumber) {
			// nodes are numbered from 1 to maxNumber
			current = 1;
			assert maximalNumber > 0;
			maxNumber = maximalNumber;
		}

		@Override
		public boolean hasNext() {
			if (current <= maxNumber) {
				return true;
			} else {
				return false;
			}
		}

		@Override
		public Integer next() {
			assert current <= maxNumber;
			assert current >= 1;
			int result = current;
			current++;
			return (Integer)result;
		}

		@Override
		public void remove() {
			throw new UnsupportedOperationException();
		}
	}

	public StronglyConnectedComponentsGraph(Set<Set<T>> stronglyConnectedComponents, Graph<T> graph) {
		super();
		assert graph!=null;
		this.graph=graph;
		
		stronglyConnectedComponentTonode = new HashMap<Set<T>, Integer>();
		nodeToPredecessors = new HashMap<Integer, Set<Integer>>();
		nodeToSuccessors = new HashMap<Integer, Set<Integer>>();
		componentToStronglyConnectedComponent = new HashMap<T, Set<T>>();
		
		this.stronglyConnectedComponents = stronglyConnectedComponents;
		this.nodeToStronglyConnectedComponent = new HashMap<Integer , Set<T> >();
		stronglyConnectedComponentTonode = new HashMap<Set<T>, Integer>();
		// Numbering starts at 1 to match IntegerIterator and containsNode; e.g. three components
		// get 1, 2 and 3, and maxNode becomes 3.
		int currentnode = 1;
		for (Set<T> stronglyConnectedComponent : stronglyConnectedComponents) {
			nodeToStronglyConnectedComponent.put(currentnode,
					stronglyConnectedComponent);
			stronglyConnectedComponentTonode.put(stronglyConnectedComponent,
					currentnode);
			currentnode++;
		}
		maxNode = currentnode - 1;
		// An empty component set would leave maxNode at 0, which this assertion rejects.
		assert maxNode >= 1;
	}

	@Override
	public void removeNodeAndEdges(Integer N)
			throws UnsupportedOperationException {
		// The graph is derived from its inputs, so every mutator throws instead of changing it.
		throw new UnsupportedOperationException(
				"StronglyConnectedComponentsGraph is read-only");
	}

	@Override
	public void addNode(Integer n) {
		throw new UnsupportedOperationException(
				"StronglyConnectedComponentsGraph is read-only");
	}

	@Override
	public boolean containsNode(Integer n) {
		// Valid node numbers are exactly 1..maxNode; zero and negative numbers are rejected.
		if ((n.intValue() > 0) && (n.intValue() <= maxNode)) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public int getNumberOfNodes() {
		return maxNode;
	}

	@Override
	public Iterator<Integer> iterator() {
		return new IntegerIterator(maxNode);
	}

	@Override
	public void removeNode(Integer n) {
		throw new UnsupportedOperationException(
				"StronglyConnectedComponentsGraph is read-only");
	}

	@Override
	public void addEdge(Integer src, Integer dst) {
		throw new UnsupportedOperationException(
				"StronglyConnectedComponentsGraph is read-only");
	}

	@Override
	public int getPredNodeCount(Integer node) {
		// Fills the cache as a side effect of getPredNodes, so the count and the iterator are
		// always taken from the same set.
		if (!nodeToPredecessors.containsKey(node))
			getPredNodes(node);
		return nodeToPredecessors.get(node).size();
	}

	@Override
	public Iterator<Integer> getPredNodes(Integer node) {
		// Example: components {a,b} numbered 1 and {c} numbered 2, with edges a→b, b→a and b→c:
		// node 2's predecessors are {1}, while a→b and b→a add nothing because both ends lie in
		// component 1.
		if (!nodeToPredecessors.containsKey(node)) {
			Set<Integer> predecessors = new HashSet<Integer>();
			Set<T> stronglyConnectedComponent = nodeToStronglyConnectedComponent.get(node);
			for (T graphNode : stronglyConnectedComponent) {//for each node in the strongly connected component
				assert graph.containsNode(graphNode);
				Iterator<? extends T> graphPredNodes = graph.getPredNodes(graphNode);
				while (graphPredNodes.hasNext()) {//for each predecessor in the original graph
					T graphPredNode = graphPredNodes.next();
					// Skipping neighbours inside the same component is what keeps self-loops out
					// of the result.
					if (!stronglyConnectedComponent.contains(graphPredNode)){
						// Every neighbour of a member must belong to some supplied component;
						// otherwise no component is found for it.
						Set<T> stronglyConnectedComponentOfGraphNode = getStronglyConnectedComponentOfGraphNode(graphPredNode);
						Integer predNode = stronglyConnectedComponentTonode.get(stronglyConnectedComponentOfGraphNode);
						predecessors.add(predNode);
					}
				}
			}
			nodeToPredecessors.put(node, predecessors);
			}
		assert nodeToPredecessors.containsKey(node);
		// The iterator runs over the cached set itself, so calling its remove would change the
		// cached predecessors.
		return nodeToPredecessors.get(node).iterator();
	}

	/**
	 * Finds the component containing graphNode by scanning all components the first time, then
	 * answers from the cache; the scan stops at the first match, so a node listed in two
	 * components goes to whichever the iteration meets first.
	 */
	private Set<T> getStronglyConnectedComponentOfGraphNode(T graphNode) {
		if (!componentToStronglyConnectedComponent.containsKey(graphNode)) {
			for (Set<T> stronglyConnectedComponent : stronglyConnectedComponents) {
				if (stronglyConnectedComponent.contains(graphNode)){
					componentToStronglyConnectedComponent.put(graphNode, stronglyConnectedComponent);
					break;
				}
			}
		}
		assert componentToStronglyConnectedComponent.containsKey(graphNode);
		return componentToStronglyConnectedComponent.get(graphNode);
	}

	@Override
	public int getSuccNodeCount(Integer node) {
		// As with predecessors, the successor cache is filled first so the count matches
		// getSuccNodes.
		if (!nodeToSuccessors.containsKey(node))
			getSuccNodes(node);
		return nodeToSuccessors.get(node).size();
	}

	@Override
	public Iterator<Integer> getSuccNodes(Integer node) {
		return getSuccessors(node).iterator();
	}

	/**
	 * Mirrors getPredNodes but follows outgoing edges of the wrapped graph, mapping each target
	 * outside the component to its component number and caching the set per node.
	 */
	private Set<Integer> getSuccessors(Integer node) {
		if (!nodeToSuccessors.containsKey(node)) {
			Set<Integer> successors = new HashSet<Integer>();
			Set<T> stronglyConnectedComponent = nodeToStronglyConnectedComponent.get(node);
			for (T graphNode : stronglyConnectedComponent) {//for each node in the strongly connected component
				assert graph.containsNode(graphNode);
				Iterator<? extends T> graphPredNodes = graph.getSuccNodes(graphNode);
				while (graphPredNodes.hasNext()) {//for each successor in the original graph
					T graphSuccessorNode = graphPredNodes.next();
					if (!stronglyConnectedComponent.contains(graphSuccessorNode)){
						Set<T> stronglyConnectedComponentOfGraphNode = getStronglyConnectedComponentOfGraphNode(graphSuccessorNode);
						Integer successorNode = stronglyConnectedComponentTonode.get(stronglyConnectedComponentOfGraphNode);
						successors.add(successorNode);
					}
				}
			}
			nodeToSuccessors.put(node, successors);
			}
		assert nodeToSuccessors.containsKey(node);
		return nodeToSuccessors.get(node);
	}

	@Override
	public boolean hasEdge(Integer src, Integer dst) {
		// Decided from the cached successor set of src, computing it first if needed.
		return getSuccessors(src).contains(dst);
	}

	@Override
	public void removeAllIncidentEdges(Integer node)
			throws UnsupportedOperationException {
		throw new UnsupportedOperationException(
				"StronglyConnectedComponentsGraph is read-only");
	}

	@Override
	public void removeEdge(Integer src, Integer dst)
			throws UnsupportedOperationException {
		throw new UnsupportedOperationException(
				"StronglyConnectedComponentsGraph is read-only");
	}

	@Override
	public void removeIncomingEdges(Integer node)
			throws UnsupportedOperationException {
		throw new UnsupportedOperationException(
				"StronglyConnectedComponentsGraph is read-only");
	}

	@Override
	public void removeOutgoingEdges(Integer node)
			throws UnsupportedOperationException {
		throw new UnsupportedOperationException(
				"StronglyConnectedComponentsGraph is read-only");
	}

}
