// Stand-in for the graph library's DominanceFrontiers: immediate dominators of the nodes reachable
// from the root (iterative algorithm over reverse post-order), the dominator tree, and dominance
// frontiers, as 002_haifa calls them.
package com.ibm.wala.util.graph.dominators;

import com.ibm.wala.util.graph.Graph;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DominanceFrontiers<T> {
  private final Map<T, Integer> order = new HashMap<T, Integer>();
  private final List<T> rpo = new ArrayList<T>();
  private final Map<T, T> idom = new HashMap<T, T>();
  private final Map<T, Set<T>> frontiers = new HashMap<T, Set<T>>();
  private final Map<T, List<T>> children = new HashMap<T, List<T>>();

  public DominanceFrontiers(Graph<T> graph, T root) {
    computeReversePostOrder(graph, root);
    idom.put(root, root);
    boolean changed = true;
    while (changed) {
      changed = false;
      for (int i = 1; i < rpo.size(); i++) {
        T b = rpo.get(i);
        T newIdom = null;
        for (Iterator<? extends T> it = graph.getPredNodes(b); it.hasNext(); ) {
          T p = it.next();
          if (!idom.containsKey(p)) continue;
          newIdom = newIdom == null ? p : intersect(p, newIdom);
        }
        if (newIdom != null && newIdom != idom.get(b)) {
          idom.put(b, newIdom);
          changed = true;
        }
      }
    }
    for (T b : rpo) {
      frontiers.put(b, new LinkedHashSet<T>());
      children.put(b, new ArrayList<T>());
    }
    for (T b : rpo) {
      if (b != root) children.get(idom.get(b)).add(b);
      List<T> preds = new ArrayList<T>();
      for (Iterator<? extends T> it = graph.getPredNodes(b); it.hasNext(); ) {
        T p = it.next();
        if (idom.containsKey(p)) preds.add(p);
      }
      if (preds.size() < 2) continue;
      for (T p : preds) {
        T runner = p;
        while (runner != idom.get(b)) {
          frontiers.get(runner).add(b);
          if (runner == root) break;
          runner = idom.get(runner);
        }
      }
    }
  }

  private void computeReversePostOrder(Graph<T> graph, T root) {
    Set<T> visited = new HashSet<T>();
    Deque<Object[]> stack = new ArrayDeque<Object[]>();
    List<T> post = new ArrayList<T>();
    visited.add(root);
    stack.push(new Object[] {root, graph.getSuccNodes(root)});
    while (!stack.isEmpty()) {
      Object[] top = stack.peek();
      @SuppressWarnings("unchecked")
      Iterator<? extends T> succ = (Iterator<? extends T>) top[1];
      if (succ.hasNext()) {
        T s = succ.next();
        if (visited.add(s)) stack.push(new Object[] {s, graph.getSuccNodes(s)});
      } else {
        stack.pop();
        @SuppressWarnings("unchecked")
        T node = (T) top[0];
        post.add(node);
      }
    }
    Collections.reverse(post);
    for (T node : post) {
      order.put(node, rpo.size());
      rpo.add(node);
    }
  }

  private T intersect(T a, T b) {
    while (a != b) {
      while (order.get(a) > order.get(b)) a = idom.get(a);
      while (order.get(b) > order.get(a)) b = idom.get(b);
    }
    return a;
  }

  /** The nodes in the dominance frontier of n; empty for a node not reached from the root. */
  public Iterator<T> getDominanceFrontier(T n) {
    Set<T> df = frontiers.get(n);
    return df == null ? Collections.<T>emptyIterator() : df.iterator();
  }

  /** The dominator tree: an edge from each immediate dominator to the nodes it dominates. */
  public Graph<T> dominatorTree() {
    return new Graph<T>() {
      public Iterator<T> iterator() {
        return rpo.iterator();
      }

      public boolean containsNode(T n) {
        return order.containsKey(n);
      }

      public int getNumberOfNodes() {
        return rpo.size();
      }

      public int getPredNodeCount(T n) {
        return parent(n) == null ? 0 : 1;
      }

      public Iterator<? extends T> getPredNodes(T n) {
        T p = parent(n);
        return p == null ? Collections.<T>emptyIterator() : Collections.singleton(p).iterator();
      }

      public int getSuccNodeCount(T n) {
        List<T> c = children.get(n);
        return c == null ? 0 : c.size();
      }

      public Iterator<? extends T> getSuccNodes(T n) {
        List<T> c = children.get(n);
        return c == null ? Collections.<T>emptyIterator() : c.iterator();
      }

      public boolean hasEdge(T src, T dst) {
        return src != null && src == parent(dst);
      }

      private T parent(T n) {
        T p = idom.get(n);
        return p == n ? null : p;
      }

      public void addNode(T n) {
        throw new UnsupportedOperationException();
      }

      public void addEdge(T src, T dst) {
        throw new UnsupportedOperationException();
      }

      public void removeNode(T n) {
        throw new UnsupportedOperationException();
      }

      public void removeNodeAndEdges(T n) {
        throw new UnsupportedOperationException();
      }

      public void removeEdge(T src, T dst) {
        throw new UnsupportedOperationException();
      }

      public void removeAllIncidentEdges(T node) {
        throw new UnsupportedOperationException();
      }

      public void removeIncomingEdges(T node) {
        throw new UnsupportedOperationException();
      }

      public void removeOutgoingEdges(T node) {
        throw new UnsupportedOperationException();
      }
    };
  }
}
