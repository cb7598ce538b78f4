// Stand-in for the graph library's Graph interface: only the members that 002_haifa implements
// and calls, with the signatures that 002 uses.
package com.ibm.wala.util.graph;

import java.util.Iterator;

public interface Graph<T> extends Iterable<T> {
  void addNode(T n);

  void addEdge(T src, T dst);

  boolean containsNode(T n);

  int getNumberOfNodes();

  int getPredNodeCount(T n);

  Iterator<? extends T> getPredNodes(T n);

  int getSuccNodeCount(T n);

  Iterator<? extends T> getSuccNodes(T n);

  boolean hasEdge(T src, T dst);

  void removeNode(T n);

  void removeNodeAndEdges(T n);

  void removeEdge(T src, T dst);

  void removeAllIncidentEdges(T node);

  void removeIncomingEdges(T node);

  void removeOutgoingEdges(T node);
}
