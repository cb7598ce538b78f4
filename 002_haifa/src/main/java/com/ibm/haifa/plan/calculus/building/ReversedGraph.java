/*
 * Presents any Graph with every edge direction flipped, without copying it. Each call is passed to
 * a wrapped graph, with source and destination, or predecessor and successor, swapped. Node calls
 * pass through unchanged. Changes made through this view land in the wrapped graph, so adding A ->
 * B here stores B -> A there.
 */
package com.ibm.haifa.plan.calculus.building;

import com.ibm.wala.util.graph.Graph;

import java.util.Iterator;

/**
 * Reverse a graph by reversed the edges. 
 * 
 * Original: A -> B
 * Reverse: B -> A
 *  
 */
public class ReversedGraph<T> implements Graph<T>
{
	private static final String copyright =
			"Acme Confidential OCO Source Materials" + ' ' + '\u00A9' + ' ' + "Copyright Acme Corp.  2010." 
			+ "   All Rights Reserved. The source code for this program is not published or otherwise divested " +
					"of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	

	/**
	 * The wrapped graph that holds every node and edge this view reports or changes.
	 */
	private Graph<T> graph;
	public ReversedGraph( Graph<T> graph )
	{
		this.graph = graph;
	}


	@Override
	public void addEdge(T src, T dst) {
		graph.addEdge(dst, src);
	}


	@Override
	public void addNode(T n) {
		graph.addNode(n);
	}


	@Override
	public boolean containsNode(T N) {
		return graph.containsNode(N);
	}

	@Override
	public int getNumberOfNodes() {
		return graph.getNumberOfNodes();
	}

	@Override
	public int getPredNodeCount(T N) {
		// For a wrapped edge A -> B, this view gives A one predecessor, B, because it counts A's
		// successors in the wrapped graph.
		return graph.getSuccNodeCount(N);
	}


	@Override
	public Iterator<? extends T> getPredNodes(T N) {
		return graph.getSuccNodes(N);
	}


	@Override
	public int getSuccNodeCount(T N) {
		return graph.getPredNodeCount(N);
	}


	@Override
	public Iterator<? extends T> getSuccNodes(T N) {
		return graph.getPredNodes(N);
	}


	@Override
	public boolean hasEdge(T src, T dst) {
		return graph.hasEdge(dst, src);
	}


	@Override
	public Iterator<T> iterator() {
		return graph.iterator();
	}


	@Override
	public void removeAllIncidentEdges(T node) {
		// Incident edges cover both directions, so no swap is needed here.
		graph.removeAllIncidentEdges(node);
	}


	@Override
	public void removeEdge(T src, T dst) {
		graph.removeEdge(dst, src);
	}


	@Override
	public void removeIncomingEdges(T node) {
		// A node's incoming edges in this view are its outgoing edges in the wrapped graph;
		// removeOutgoingEdges below mirrors this.
		graph.removeOutgoingEdges(node);
	}


	@Override
	public void removeNode(T n) {
		graph.removeNode(n);
	}


	@Override
	public void removeNodeAndEdges(T N) {
		graph.removeNodeAndEdges(N);
	}


	@Override
	public void removeOutgoingEdges(T node) {
		graph.removeIncomingEdges(node);
	}
}
