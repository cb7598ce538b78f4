/*
 * Runs Dijkstra's algorithm backward through control flow from a start out control port: a port's
 * neighbours are the sources of the connections into its owner's in control ports. Each out
 * control port of every specification in the plan gets an index into the dist, pred and visited
 * arrays. The search stops once every slice port has been settled or no reachable unsettled port
 * remains. updatePath and getListPath then follow pred from a source port back to the start,
 * emitting the connection crossed at each step; the calculation must run before them, and getPath
 * needs updatePath first.
 */
package com.ibm.haifa.plan.calculus.path.finder;

import com.ibm.haifa.plan.calculus.ControlFlowConnection;
import com.ibm.haifa.plan.calculus.InControlPort;
import com.ibm.haifa.plan.calculus.OutControlPort;
import com.ibm.haifa.plan.calculus.Plan;
import com.ibm.haifa.plan.calculus.Port;
import com.ibm.haifa.plan.calculus.SourcePosition;
import com.ibm.haifa.plan.calculus.Specification;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DijkstraShortestPathGotosWeight implements PathFinder {

	private static final String copyright = "Acme Confidential OCO Source Materials © Copyright Acme Corp.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	/*
	 * Dijkstra's algorithm over the out control ports of the plan, where a
	 * control-flow connection mapped to executable ('goto') positions weighs 1
	 * and every other connection weighs 0. The shortest path is therefore the
	 * one passing through the fewest such connections.
	 */

	Collection<Specification> specifications;
	Plan plan;
	/**
	 * dist[i] is the least weight found so far from the start to port i, with Integer.MAX_VALUE
	 * meaning unreached.
	 */
	int[] dist;
	/**
	 * pred[i] is the index of the port from which port i's distance was last improved.
	 */
	int[] pred;
	OutControlPort start_port;
	Set<ControlFlowConnection> path;

	/**
	 * Two-way numbering built in initialize; indices run 0..n-1 in the iteration order of the
	 * specifications and their out ports.
	 */
	Map<OutControlPort, Integer> outControlPort_to_integer;
	Map<Integer, OutControlPort> integer_to_outControlPort;

	/**
	 * Marks ports already settled, i.e. extracted as the current minimum.
	 */
	boolean[] visited;

	/**
	 * Assigns indices and sets every distance to Integer.MAX_VALUE before giving the start
	 * distance 0; if the start is not among the indexed ports, no distance is set to 0.
	 */
	private void initialize(Plan plan, OutControlPort start_node) {
		this.specifications = plan.getAllSpecifications();
		int number_of_out_ports = getNumberOfOutPorts();
		this.dist = new int[number_of_out_ports];
		this.pred = new int[number_of_out_ports]; // the predecessor on the
													// shortest path
		this.outControlPort_to_integer = new HashMap<OutControlPort, Integer>();
		this.integer_to_outControlPort = new HashMap<Integer, OutControlPort>();
		this.visited = new boolean[number_of_out_ports];
		assert number_of_out_ports == dist.length;
		int i = 0;
		for (Specification current : specifications) {
			for (OutControlPort current_port : current.getOutControlPorts()) {
				outControlPort_to_integer.put(current_port, i);
				integer_to_outControlPort.put(i, current_port);
				dist[i] = Integer.MAX_VALUE;
				i++;
			}
		}
		assert i == dist.length;
		OutControlPort start_out_port = start_node;
		Integer start_out_port_integer = outControlPort_to_integer
				.get(start_out_port);
		if (start_out_port_integer != null)
			this.dist[start_out_port_integer] = 0;
	}

	private int getNumberOfOutPorts() {
		int number_of_out_ports = 0;
		for (Specification current : specifications) {
			number_of_out_ports += current.getOutControlPorts().size();
		}
		return number_of_out_ports;
	}

	public int getLength(Port port) {
		// Indexes by the owner of port, so that owner must itself be one of the indexed out
		// control ports.
		return dist[outControlPort_to_integer.get(port.getOwner())];
	}

	@Override
	public Set<ControlFlowConnection> getPath() {
		assert path != null;
		return path;
	}

	@Override
	public void calculateAllPathsFromOutControlPortToOutControlPorts(Collection<OutControlPort> slice_ports,
			Plan plan, OutControlPort start_node) {
		// Works on a copy, so removing settled slice ports leaves the caller's collection
		// unchanged.
		Collection<OutControlPort> copy_slice_ports = getCopySlicePorts(slice_ports);
		start_port = start_node;
		initialize(plan, start_node);
		this.plan = plan;
		int i = 0;
		// The start must be an out control port of one of the plan's specifications; a missing
		// index fails when it is unboxed.
		int next = this.outControlPort_to_integer.get(start_node);
		OutControlPort next_OutControlPort = null;
		// i caps the iterations at the number of ports, since each iteration settles one port.
		while ((i < dist.length)
				&& (next < Integer.MAX_VALUE)
				&& (notVisitedAllSlicePorts(copy_slice_ports))) {//while not all slice ports visited
			// Settling the current port removes it from the pending slice ports; the start itself
			// counts if it is a slice port.
			copy_slice_ports.remove(integer_to_outControlPort.get(next));// a
																			// slice
																			// port
																			// is
																			// already
																			// visited
			visited[next] = true;
			Set<ControlFlowConnection> neighbors = neighbors(next);
			for (ControlFlowConnection neighbor_connection : neighbors) {// visit
																			// the
																			// neighbors
																			// to
																			// find
																			// the
																			// new
																			// shortest
																			// path
																			// from
																			// start_node
																			// to
																			// this
																			// vertex
				OutControlPort neighbor = neighbor_connection.source();
				int neighbor_index = this.outControlPort_to_integer
						.get(neighbor);
				// Example: if the current port has distance 2, a connection with executable
				// positions gives d = 3 and one without gives d = 2; the neighbour changes only
				// when d is strictly smaller, so on a tie the first predecessor found is kept.
				int d = dist[next] + weight(neighbor_connection);
				int neighbor_dist = dist[neighbor_index];

				if (neighbor_dist > d) {
					dist[neighbor_index] = d;
					pred[neighbor_index] = next;
				}
			}
			i++;
			// The minimum is taken over all unsettled ports, not only the neighbours just relaxed;
			// Integer.MAX_VALUE comes back when every remaining port is unreached, which ends the
			// loop.
			next = minVertex(neighbors);// find the vertex with the minimal
										// distance from start_node
			if (next < Integer.MAX_VALUE) {
				next_OutControlPort = integer_to_outControlPort.get(next);
				assert next_OutControlPort != null;
				next_OutControlPort = null;
			}
		}
	}

	private boolean notVisitedAllSlicePorts(
			Collection<OutControlPort> copy_slice_ports) {
		if (copy_slice_ports.size() > 0)
			return true;
		else
			return false;
	}

	private Collection<OutControlPort> getCopySlicePorts(
			Collection<OutControlPort> slice_ports) {
		Collection<OutControlPort> copy_slice_ports = new HashSet<OutControlPort>();
		for (OutControlPort current_port : slice_ports) {
			copy_slice_ports.add(current_port);
		}
		return copy_slice_ports;
	}

	/**
	 * A connection weighs 1 when it has at least one executable position and 0 otherwise; a null
	 * iterator counts as having none.
	 */
	private int weight(ControlFlowConnection neighbor) {
		int result = 0;
		if (connectionIsMappedToGoto(neighbor)) {
			result = 1;
		}
		return result;
	}

	private boolean connectionIsMappedToGoto(ControlFlowConnection neighbor) {
		Iterator<SourcePosition> connectionPositions = neighbor
				.executablePositions();
		if (connectionPositions!=null && connectionPositions
				.hasNext())
			return true;
		else
			return false;
	}

	/**
	 * Collects the connections entering the in control ports of the port's owner; their source
	 * ports are the ones relaxed from this port.
	 */
	private Set<ControlFlowConnection> neighbors(int next) {
		Set<ControlFlowConnection> result = new HashSet<ControlFlowConnection>();
		OutControlPort next_outControlPort = integer_to_outControlPort
				.get(next);
		Collection<InControlPort> ports = next_outControlPort.getOwner()
				.getInControlPorts();
		for (InControlPort current_port : ports) {
			ControlFlowConnection connection = current_port.getConnection();
			if (connection != null) {
				result.add(connection);
			}
		}
		return result;
	}

	/**
	 * Scans every index for the unsettled port with the smallest finite distance; on equal
	 * distances the lowest index wins.
	 */
	private int minVertex(Set<ControlFlowConnection> minimum_neighbors) {
		int x = Integer.MAX_VALUE;
		int y = Integer.MAX_VALUE;
		for (int i = 0; i < dist.length; i++) {
			if (!visited[i] && dist[i] < x) {
				y = i;
				x = dist[i];
			}
		}
		return y;
	}

	private Integer getNewMinimumViaZeroEdge(
			ControlFlowConnection minimum_connection) {
		// Index of the connection's source port.
		return outControlPort_to_integer.get(minimum_connection.source());
	}

	private boolean minimumHaveOneSuccessor(
			Set<ControlFlowConnection> neighbors) {
		if (neighbors.size() == 1)
			return true;
		else
			return false;
	}

	private boolean minimumIsConnectedViaZeroEdge(
			Set<ControlFlowConnection> minimum_neighbors) {
		boolean result = false;
		if (minimum_neighbors.size() > 0) {
			assert minimum_neighbors.size() == 1;
			ControlFlowConnection connection = minimum_neighbors.iterator()
					.next();
			result = (weight(connection) == 1);
		}
		return result;
	}
	
	@Override	
	public  void updatePath(OutControlPort destination,
			OutControlPort source) {
		// Replaces any previous path; the result is an empty set when source equals destination or
		// source is unreachable.
		path = new HashSet<ControlFlowConnection>();

			
			if ((!destination.equals(source))
					&& (isReachable(source))) {
				int current = outControlPort_to_integer.get(source);					
				int s = outControlPort_to_integer.get(destination);
				// Each step moves from current to pred[current], finds among the in ports of that
				// predecessor's owner the connection whose source is current, and adds it; the
				// loop ends on reaching the start index s.
				do{
				int previous=pred[current];
				OutControlPort out_port=integer_to_outControlPort.get(previous);
				Iterator<InControlPort> in_ports = out_port.getOwner().getInControlPorts().iterator();
				ControlFlowConnection  current_connection= getCurrentConnection(current,
						in_ports);
				if (correctConnection(current, current_connection))
					path.add(current_connection);
				current=previous;
				} while(current!=s);
			}		
	}
	
	/**
	 * Same walk as updatePath, but returns the connections of the
	 * shortest path as a list instead of storing them.
	 * @param destination
	 * @param source
	 * @return the connections from source back to destination
	 */
	public  List<ControlFlowConnection> getListPath(OutControlPort destination,
			OutControlPort source) {
		// The list is ordered from the source end toward the start.
		LinkedList<ControlFlowConnection> result = new LinkedList<ControlFlowConnection>();

			
			if ((!destination.equals(source))
					&& (isReachable(source))) {
				int current = outControlPort_to_integer.get(source);					
				int s = outControlPort_to_integer.get(destination);
				do{
				int previous=pred[current];
				OutControlPort out_port=integer_to_outControlPort.get(previous);
				Iterator<InControlPort> in_ports = out_port.getOwner().getInControlPorts().iterator();
				ControlFlowConnection  current_connection= getCurrentConnection(current,
						in_ports);
				if (correctConnection(current, current_connection))
					result.add(current_connection);
				current=previous;
				} while(current!=s);
			}			
			return result ;
	}

	/**
	 * Scans the in ports until it finds a connection whose source has index current; every
	 * connection source met must be an indexed port, since its index is unboxed.
	 */
	private ControlFlowConnection getCurrentConnection(int current,
			Iterator<InControlPort> in_ports) {
		boolean founded = false;
		ControlFlowConnection current_connection = null;
		while (in_ports.hasNext() && !founded) {
			InControlPort current_in_port = in_ports.next();
			current_connection = current_in_port.getConnection();
			if (current_connection != null)
				if (outControlPort_to_integer.get(
						current_connection.source()).intValue() == current)
					founded = true;
		}
		assert founded;
		assert current_connection != null;
		return current_connection;
	}
	
	public boolean isReachable(OutControlPort source){
		// True when the port got a finite distance; because the search can stop early, this
		// includes ports reached but not yet settled.
		assert outControlPort_to_integer.containsKey(source);
		if (dist[outControlPort_to_integer.get(source).intValue()]<Integer.MAX_VALUE)
			return true;
		else
			return false;
	}

	/**
	 * Keeps the connection only when its source is the port at index current, the same test
	 * getCurrentConnection applies.
	 */
	private boolean correctConnection(int current,
			ControlFlowConnection current_connection) {
		if (getNewMinimumViaZeroEdge(current_connection).intValue() == current)
			return true;
		else
			return false;
	}
}
