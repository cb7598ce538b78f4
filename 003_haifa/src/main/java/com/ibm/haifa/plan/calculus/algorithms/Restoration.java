package com.ibm.haifa.plan.calculus.algorithms;

import com.ibm.haifa.painless.util.Pair;
import com.ibm.haifa.plan.calculus.ControlFlowConnection;
import com.ibm.haifa.plan.calculus.DataFlowConnection;
import com.ibm.haifa.plan.calculus.EntrySpecification;
import com.ibm.haifa.plan.calculus.ExitSpecification;
import com.ibm.haifa.plan.calculus.IOSpecification;
import com.ibm.haifa.plan.calculus.InControlPort;
import com.ibm.haifa.plan.calculus.InDataPort;
import com.ibm.haifa.plan.calculus.InPort;
import com.ibm.haifa.plan.calculus.JoinSpecification;
import com.ibm.haifa.plan.calculus.OutControlPort;
import com.ibm.haifa.plan.calculus.OutDataPort;
import com.ibm.haifa.plan.calculus.Plan;
import com.ibm.haifa.plan.calculus.Port;
import com.ibm.haifa.plan.calculus.RestoredPlan;
import com.ibm.haifa.plan.calculus.Specification;
import com.ibm.haifa.plan.calculus.SyntacticUnit;
import com.ibm.haifa.plan.calculus.TestSpecification;
import com.ibm.haifa.plan.calculus.path.finder.DijkstraShortestPathGotosWeight;
import com.ibm.haifa.plan.calculus.path.finder.PathFinder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class restores the control structure of a Plan Calculus plan after deletion. It starts from a set of ports whose
 * owners are kept in the resulting sub-plan.
 * <p>
 * The algorithm has two main parts:
 * <BR>
 * <BR>
 * (1) Optionally, the starting ports are completed to an executable sub-plan: the lowest and highest control ports
 * are added, together with every test on a control path between starting ports that a starting in control port is
 * control dependent on, until nothing more is added.
 * <BR>
 * <BR>
 * (2) A new plan is built with copies of the kept specifications, control flow connections between them along the
 * control paths of the old plan (adding joins where an in control port gets more than one incoming connection), and
 * data flow connections between the kept data ports.
 */
public class Restoration
{
	private static final String copyright = "Acme Confidential OCO Source Materials \u00a9 Copyright Acme Corp.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	protected Set<Port> startingPorts;

	/**
	 * newPlan represents the result of the restoration
	 */
	protected RestoredPlan newPlan;

	/**
	 * place for saving the lowest in control port on the temporary calculated output plan for the New Plan
	 */
	InControlPort lowestControlPort;

	/**
	 * place for saving the highest out control port on the temporary calculated output plan for the New Plan
	 */
	OutControlPort highestControlPort;

	/**
	 * the input plan
	 */
	Plan oldPlan;

	/**
	 * keeps the list of ports added to the starting ports during the restoration
	 */
	LinkedList<Port> newPorts;

	/**
	 * map from JoinSpecification to a list of the in control ports in starting ports which their owners are of the join
	 * specification in the key
	 */
	Map<JoinSpecification, Set<InControlPort>> joinToControlStartingPortsOfJoin;

	/**
	 * map from JoinSpecification to a list of the in data ports in starting ports which their owners are of the join
	 * specification in the key
	 */
	Map<JoinSpecification, Set<InDataPort>> joinToDataStartingPortsOfJoin;

	/**
	 * Returns a sub-plan generated from the input plan.
	 * 
	 * @param startingPorts
	 *            - the set of ports which their owners will not be deleted. the set will be used to develop new plan
	 *            creation.
	 * @param oldPlan
	 *            - plan before deletion
	 * @param isCompleteToExecutableNeded
	 *            - true means that we should complete the input subplan to executable subplan
	 * @return the resulting sub-plan in the pair.first and the ports that were added to the starting ports in the
	 *         pair.second.
	 */
	public Pair<Plan, Collection<Port>> execute(Set<Port> startingPorts, Plan oldPlan, boolean isCompleteToExecutableNeded)
	{
		// startingPorts is the caller's set and is changed in place: completion adds the lowest,
		// highest and test ports to it.
		this.startingPorts = startingPorts;
		this.oldPlan = oldPlan;
		// Reset on each call. It lists added ports in the order they were added and is returned as
		// the pair's second.
		newPorts = new LinkedList<Port>();
		portsToOpenSubPlan(isCompleteToExecutableNeded);
		return new Pair<Plan, Collection<Port>>(newPlan, newPorts);
	}

	/**
	 * Updates the joinToControlStartingPortsOfJoin and joinToDataStartingPortsOfJoin maps.
	 * 
	 * @param startingPorts
	 *            - the set of remaining ports
	 */
	private void updateJoinToStartingPortsOfJoin(Set<Port> startingPorts)
	{
		joinToControlStartingPortsOfJoin = new HashMap<JoinSpecification, Set<InControlPort>>();
		joinToDataStartingPortsOfJoin = new HashMap<JoinSpecification, Set<InDataPort>>();
		for (Port port : startingPorts)
		{
			// Only in ports owned by joins are recorded. Out ports and other owners are ignored.
			if (port instanceof InPort && port.getOwner() instanceof JoinSpecification)
			{
				JoinSpecification join = (JoinSpecification) port.getOwner();
				if (port instanceof InControlPort)
				{
					InControlPort inPort = (InControlPort) port;
					if (!joinToControlStartingPortsOfJoin.keySet().contains(join))
					{
						joinToControlStartingPortsOfJoin.put(join, new HashSet<InControlPort>());
					}
					Set<InControlPort> joinInPortsFromStartingPorts =
							joinToControlStartingPortsOfJoin.get(join);
					if (!joinInPortsFromStartingPorts.contains(inPort))
					{
						joinInPortsFromStartingPorts.add(inPort);
					}
				}
				else
				{
					// Any in port that is not a control port is taken to be a data port.
					assert port instanceof InDataPort;
					InDataPort inPort = (InDataPort) port;
					if (!joinToDataStartingPortsOfJoin.keySet().contains(join))
					{
						joinToDataStartingPortsOfJoin.put(join, new HashSet<InDataPort>());
					}
					Set<InDataPort> joinInPortsFromStartingPorts =
							joinToDataStartingPortsOfJoin.get(join);
					if (!joinInPortsFromStartingPorts.contains(inPort))
					{
						joinInPortsFromStartingPorts.add(inPort);
					}
				}
			}
		}
	}

	/**
	 * Completes the starting ports to an executable sub-plan. The lowest and highest control ports are added, and then,
	 * for every in control port in the starting ports, the tests on the control paths to the other starting ports that
	 * the port is control dependent on are added. This is repeated until neither new tests nor a new lowest or highest
	 * control port are found.
	 */
	protected void completeToExecutable()
	{
		lowestControlPort = null;
		highestControlPort = null;
		boolean finish = false;
		// The lowest in control port and all in control ports of the highest out port's owner are
		// added before the search, so that the search starts from a closed range.
		lowestControlPort = HighestLowestPortGetter.lowestControlPort(startingPorts, oldPlan);
		addLowestPort();
		highestControlPort = HighestLowestPortGetter.highestControlPort(startingPorts, oldPlan);
		addHighestPort(startingPorts, newPorts);
		while (!finish)
		{
			boolean getNewTestInThisIteration = false;
			Collection<InControlPort> newTests = new LinkedList<InControlPort>();
			for (Port first : startingPorts)
			{
				// Computed once per in control port and reused for every second.
				Map<OutControlPort, Collection<ControlFlowConnection>> pathsFromFirst = null; // if
																								// first
																								// is
																								// In
				if (first instanceof InControlPort)
				{
					pathsFromFirst = getPathToPorts(startingPorts, first);
					for (Port second : startingPorts)
					{

						// The highest control port's owner is not used as a starting point,
						// because its in control ports were added only to close the sub-plan from
						// above. The one exception is when that owner is also the lowest control
						// port's owner and second belongs to it too. Entry in ports are never
						// starting points.
						if (!(first.getOwner() instanceof EntrySpecification)
								&& !(highestControlPort != null
										&& first.getOwner() == highestControlPort.getOwner() && !(second.getOwner() == highestControlPort.getOwner() && lowestControlPort != null && first.getOwner() == lowestControlPort.getOwner())))
						{
							boolean getNewTest =
									addAllTestsNotInStartingPortsOnPathFromFirstToSecondThatFirstIsControlDependentOn(startingPorts,
											first, second, newTests, pathsFromFirst);
							if (getNewTest)
								getNewTestInThisIteration = true;
						}
					}
				}
			}
			// New tests are added only after the scan, because adding them to startingPorts while
			// the loop iterates over it would break the iteration.
			startingPorts.addAll(newTests);
			newPorts.addAll(newTests);
			InControlPort newLowestControlPort =
					HighestLowestPortGetter.lowestControlPort(startingPorts, oldPlan);
			OutControlPort newHighestControlPort =
					HighestLowestPortGetter.highestControlPort(startingPorts, oldPlan);
			// Ports are compared by identity. A change in lowest or highest runs another round
			// even if no test was found. The loop stops only on a round with no change and no new
			// test.
			if ((newLowestControlPort == lowestControlPort) && (newHighestControlPort == highestControlPort))
			{
				if (!getNewTestInThisIteration)
				{
					finish = true;
				}
			}
			else
			{
				lowestControlPort = newLowestControlPort;
				addLowestPort();
				highestControlPort = newHighestControlPort;
				addHighestPort(startingPorts, newPorts);
			}
		}
	}

	/**
	 * add lowest to Ports
	 */
	private void addLowestPort()
	{

		if ((lowestControlPort != null) && (!startingPorts.contains(lowestControlPort)))
		{
			startingPorts.add(lowestControlPort);
			newPorts.add(lowestControlPort);
		}
	}

	/**
	 * add highest to Ports
	 */
	private void addHighestPort(Collection<Port> startingPorts, Collection<Port> newPorts)
	{

		if (highestControlPort != null)
		{
			// Adds every in control port of the highest port's owner, not just one. The lowest
			// side adds only the single port.
			for (Port port : highestControlPort.getOwner().getInControlPorts())
			{
				if (!startingPorts.contains(port))
				{
					startingPorts.add(port);
					newPorts.add(port);
				}
			}

		}
	}

	/**
	 * Adds to newTests the in control ports of the tests on the paths from first to the out control ports of second
	 * which first is control dependent on and which are not in the starting ports.
	 * 
	 * @return true if a new test was added
	 */
	private boolean addAllTestsNotInStartingPortsOnPathFromFirstToSecondThatFirstIsControlDependentOn(Collection<Port> startingPorts,
			Port first, Port second, Collection<InControlPort> newTests, Map<OutControlPort, Collection<ControlFlowConnection>> pathsFromFirst)
	{
		boolean result = false;
		if (first instanceof InControlPort)
		{
			// If every in control port of the direct predecessor's owner is already kept, nothing
			// on the path needs adding for first.
			boolean predecessorInStrtingPorts =
					startingPorts.containsAll(((ControlFlowConnection) ((InControlPort) first).getConnection()).source().getOwner().getInControlPorts());
			if (!predecessorInStrtingPorts)
			{
				assert pathsFromFirst != null;
				for (OutControlPort outPort : second.getOwner().getOutControlPorts())
				{
					Collection<ControlFlowConnection> path = pathsFromFirst.get(outPort);
					// An empty path means no route was found. When the direct predecessor belongs
					// to this out port's owner, the connection into first is added so that a test
					// just before first is still examined.
					if (path == null || path.isEmpty())
					{
						if (((ControlFlowConnection) ((InControlPort) first).getConnection()).source().getOwner() == outPort.getOwner())
						{
							if (path == null)
								path = new LinkedList<ControlFlowConnection>();
							path.add((ControlFlowConnection) ((InControlPort) first).getConnection()); // for not losing it

						}
					}
					else
					{
						// Appends to the list stored in pathsFromFirst itself, which later seconds
						// read again.
						path.add((ControlFlowConnection) ((InControlPort) first).getConnection());
					}
					if (path != null)
					{
						for (ControlFlowConnection controlFlowConnection : path)
						{
							Specification owner = controlFlowConnection.source().getOwner();
							if (owner instanceof TestSpecification)
							{
								TestSpecification test = (TestSpecification) owner;
								if (testNotInStrtingPortsAndFirstIsControlDependentOnTets(startingPorts, first,
										test) && !newTests.contains(test.getInControlPort()))
								{
									newTests.add(test.getInControlPort());
									result = true;
								}
							}
						}
					}
				}
			}

		}
		return result;

	}

	/**
	 * Builds the new plan from the starting ports, first completing them to an executable sub-plan if needed.
	 * 
	 * @param isCompleteToExecutableNededd
	 *            - true means that the starting ports should be completed to an executable sub-plan
	 */
	protected void portsToOpenSubPlan(boolean isCompleteToExecutableNededd)
	{
		if (isCompleteToExecutableNededd)
			completeToExecutable();
		// update all the starting Ports of joins in the set
		Set<Port> ports = new HashSet<Port>();
		ports.addAll(startingPorts);
		ports.addAll(newPorts);
		// The join maps are built after completion so that ports added by completeToExecutable are
		// counted when the joins are copied.
		updateJoinToStartingPortsOfJoin(ports);
		// creating the new plan according to the set of starting ports
		creatNewPlan();
	}

	/**
	 * Creates the new plan with the specifications owning the starting ports and the control and data connections
	 * between them.
	 */
	private void creatNewPlan()
	{
		Set<Specification> startingPortSpecification = new HashSet<Specification>();
		for (Port port : startingPorts)
		{
			startingPortSpecification.add(port.getOwner());
		}
		// save the correspondence between the old and new ports
		Map<Port, Port> oldToNewPortPortMap = new HashMap<Port, Port>();
		Collection<SyntacticUnit> copySyntacticUnitOnAllPaths = new LinkedList<SyntacticUnit>();
		newPlan = new RestoredPlan(oldPlan.getLanguageSpecific());
		creatNewSpecifications(startingPortSpecification, oldToNewPortPortMap);
		// create control edged according to the plan ports
		for (Port port : startingPorts)
		{
			if (port instanceof InControlPort)
			{
				createControlEdgesForInPort(startingPorts, newPlan, oldToNewPortPortMap, port,
						copySyntacticUnitOnAllPaths);
			}
		}
		for (Port currentPort : startingPorts)
		{
			if (currentPort instanceof InDataPort)
			{
				InDataPort oldInDataPort = (InDataPort) currentPort;
				DataFlowConnection oldDFlowConnection = oldInDataPort.getConnection();
				// not creating data flow there is no data connection in the input port
				if (oldDFlowConnection != null)
				{
					OutDataPort oldOutDataPort = oldDFlowConnection.source();
					Specification sourceOwner = oldOutDataPort.getOwner();
					if (sourceOwner instanceof JoinSpecification)
					{
						JoinSpecification join = (JoinSpecification) sourceOwner;
						// We only connect the two joins if the source join of the data port should
						// be in the new plan
						if (startingPortSpecification.contains(join))
						{
							connectDataPort(oldToNewPortPortMap,
									copySyntacticUnitOnAllPaths, oldInDataPort, oldDFlowConnection,
									oldOutDataPort);
						}
					}
					else
					{
						// Only create the data port if the owner is in the new plan
						if (startingPortSpecification.contains(sourceOwner))
						{
							// skip Entry -> Exit edges
							if (!((sourceOwner instanceof EntrySpecification)
									&& (oldInDataPort.getOwner() instanceof ExitSpecification)))
								connectDataPort(oldToNewPortPortMap,
										copySyntacticUnitOnAllPaths, oldInDataPort,
										oldDFlowConnection, oldOutDataPort);
						}
					}
				}
			}
		}
		// Runs last, after every specification and connection of the new plan exists.
		newPlan.ensureEntriesAndExits();
	}

	private void connectDataPort(Map<Port, Port> oldToNewSpecification,
			Collection<SyntacticUnit> copySyntacticUnitOnAllPaths, InDataPort oldInDataPort,
			DataFlowConnection oldDFlowConnection, OutDataPort oldOutDataPort)
	{
		InDataPort newInDataPort = (InDataPort) oldToNewSpecification.get(oldInDataPort);
		assert newInDataPort != null;
		OutDataPort newOutDataPort = (OutDataPort) oldToNewSpecification.get(oldOutDataPort);
		assert newOutDataPort != null;
		DataFlowConnection newDFlowConnection =
				newPlan.createDFlowConnection(newOutDataPort, newInDataPort);
		Collection<SyntacticUnit> copySyntacticUntis = oldDFlowConnection.getSyntacticUnits();
		// we tell which syntactic units to choose by checking if they appear in one of the paths
		// from one of the remaining test/join nodes which has appears in copySyntacticUnitOnAllPaths
		for (SyntacticUnit syntacticUnit : copySyntacticUntis)
		{
			// A data connection keeps only the syntactic units that lie on the kept control paths.
			if (copySyntacticUnitOnAllPaths.contains(syntacticUnit))
			{
				newDFlowConnection.addSyntacticUnit(syntacticUnit);
			}
		}
	}

	private boolean testNotInStrtingPortsAndFirstIsControlDependentOnTets(Collection<Port> result, Port first,
			TestSpecification test)
	{
		// True only for a test whose in control port is not kept and that first is control
		// dependent on, according to the old plan's port CDG.
		if ((!result.contains(test.getInControlPort())) && (oldPlan.getPortCDG().referTo(first).contains(test.getInControlPort())))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	private void createControlEdgesForInPort(Set<Port> startingPortsResult, Plan newPlan,
			Map<Port, Port> oldToNewSpecification, Port currentPort,
			Collection<SyntacticUnit> copySyntacticUnitOnAllPaths)
	{
		InControlPort inControlPort = (InControlPort) currentPort;
		Map<OutControlPort, Collection<ControlFlowConnection>> pathsFromFirst =
				getPathToPorts(startingPortsResult, inControlPort);
		// A pair is linked only when no other kept in control port lies on the path between them.
		// This way each kept port is connected just to its nearest kept neighbours.
		for (OutControlPort second : pathsFromFirst.keySet())
		{
			if (!isContainsPortThatPassThroughElementFromStrtingPorts(startingPortsResult,
					pathsFromFirst.get(second), inControlPort))
			{
				Collection<ControlFlowConnection> path = pathsFromFirst.get(second);
				// An empty path means the out port cannot reach this in port, so no edge is
				// created.
				if (path.size() > 0)
				{
					completeEdgesInOutPorts(startingPortsResult, path, inControlPort, second,
							newPlan, oldToNewSpecification, copySyntacticUnitOnAllPaths);
				}
			}
		}
	}

	/**
	 * find collection of the out control ports of the owners of the given ports
	 * 
	 * @param startingPortsPorts
	 *            the ports whose owners are taken
	 * @return the out control ports of the owners
	 */
	protected Collection<OutControlPort> findStrtingPortsOutControlPort(
			Collection<Port> startingPortsPorts)
	{
		// A set, so an owner with several kept ports contributes its out ports only once.
		Set<OutControlPort> result = new HashSet<OutControlPort>();
		for (Port current : startingPortsPorts)
		{
			result.addAll(current.getOwner().getOutControlPorts());
		}
		return result;
	}

	/**
	 * 
	 * @param startingPortsPorts
	 *            the ports whose owners' out control ports are the path targets
	 * @param source
	 *            the in control port the paths lead to
	 * @return map from the out control ports of the starting ports' owners to the control connections on the path
	 *         between them and source
	 */
	private Map<OutControlPort, Collection<ControlFlowConnection>> getPathToPorts(Collection<Port> startingPortsPorts,
			Port source)
	{
		Map<OutControlPort, Collection<ControlFlowConnection>> result = new HashMap<OutControlPort, Collection<ControlFlowConnection>>();
		Collection<OutControlPort> startingPortsOutControlPorts =
				findStrtingPortsOutControlPort(startingPortsPorts);
		assert source instanceof InControlPort;
		updateStrtingPortsControlConnectionsOfPort(startingPortsOutControlPorts, source, result);
		return result;
	}

	/**
	 * according collections of OutPorts when OutPorts includes in start port initialize shortest paths algorithm object
	 * 
	 * @param startingPorts_outControlPorts
	 *            when OutPorts includes in start port initialize shortest paths algorithm object
	 * @param out_port
	 *            the out control port the paths are calculated from
	 * @return the path finder holding the calculated paths
	 */
	protected PathFinder updatedShortestPaths(Collection<OutControlPort> startingPorts_outControlPorts,
			OutControlPort out_port)
	{
		PathFinder find_connections = null;
		find_connections = new DijkstraShortestPathGotosWeight();
		find_connections.calculateAllPathsFromOutControlPortToOutControlPorts(startingPorts_outControlPorts,
				oldPlan, out_port);
		return find_connections;
	}

	/* put in result map control connection Mapped according to destination PlanPort */
	protected void updateStrtingPortsControlConnectionsOfPort(Collection<OutControlPort> startingPorts_outControlPorts,
			Port first, Map<OutControlPort, Collection<ControlFlowConnection>> result)
	{
		assert (first instanceof InControlPort);
		InControlPort inControlPort = (InControlPort) first;
		ControlFlowConnection connection = (ControlFlowConnection) inControlPort.getConnection();
		// With no incoming connection, the map stays empty. If the direct predecessor is already a
		// kept out port, the path is that single connection, keyed by that port. Otherwise
		// shortest paths are computed from the predecessor to every kept out control port.
		if (connection != null)
		{
			OutControlPort source = (OutControlPort) connection.source();
			if (!startingPorts_outControlPorts.contains(source))
			{
				// find the shortest path - connection edges between first in PlanPort , and basic set
				// PlanPorts of the Plan
				PathFinder find_connections =
						updatedShortestPaths(startingPorts_outControlPorts, source);
				for (OutControlPort destination : startingPorts_outControlPorts)
				{
					// getPath returns the path chosen by the last updatePath call, so the two
					// calls must stay paired in this order.
					find_connections.updatePath(source, destination);
					Collection<ControlFlowConnection> path = find_connections.getPath();
					if (path == null)
					{
						path = new LinkedList<ControlFlowConnection>();
					}
					else
					{
						// A non-empty path gets the connection into first appended, so it reaches
						// first itself. A missing path becomes an empty list, and callers read an
						// empty list as "no route".
						if (path.size() > 0)
						{
							path.add(connection);
						}
					}
					// Every kept out control port gets an entry, so map lookups return an empty
					// list rather than null for unreachable ports.
					result.put(destination, path);
				}
			}
			else
			{
				Collection<ControlFlowConnection> path =
						new LinkedList<ControlFlowConnection>();
				path.add(connection);
				result.put(source, path);
			}
		}
	}

	/**
	 * Creates new plan specifications for the given specifications.
	 * 
	 * @param startingPortsSpecification
	 *            - the specifications owning the starting ports
	 * @param oldToNewports
	 *            - filled with the correspondence between an old port and the new port
	 */
	private void creatNewSpecifications(Set<Specification> startingPortsSpecification, Map<Port, Port> oldToNewports)
	{
		for (Specification specification : startingPortsSpecification)
		{
			Specification newSpecification = null;
			if (specification instanceof JoinSpecification)
			{
				JoinSpecification join = (JoinSpecification) specification;
				newSpecification = creatNewJoin(oldToNewports, join);
			}
			if (specification instanceof TestSpecification)
			{
				TestSpecification test = (TestSpecification) specification;
				newSpecification = createTest(oldToNewports, test);
			}
			if (specification instanceof IOSpecification)
			{
				IOSpecification ioSpecification = (IOSpecification) specification;
				newSpecification = createIoSpecification(oldToNewports, ioSpecification);
			}
			// Each kept owner must be a join, test or IO specification. Any other kind trips this
			// assert.
			assert newSpecification != null;
		}
	}

	private Specification createIoSpecification(Map<Port, Port> oldToNewSpecification, IOSpecification ioSpecification)
	{
		IOSpecification newIoSpecification = null;
		if (ioSpecification instanceof EntrySpecification)
		{
			newIoSpecification =
					newPlan.createEntry(null, ioSpecification.getOperation(), ioSpecification.getLabel(), ((EntrySpecification) ioSpecification).getName());
		}
		else if (ioSpecification instanceof ExitSpecification)
		{
			newIoSpecification =
					newPlan.createExit(null, ioSpecification.getOperation(), ioSpecification.getLabel(), ((ExitSpecification) ioSpecification).getExitType());
		}
		else
			newIoSpecification =
					newPlan.createIOSpec(null, ioSpecification.getOperation(), ioSpecification.getLabel());
		newIoSpecification.setSemantics(ioSpecification.getSemantics());
		for (SyntacticUnit syntacticUnit : ioSpecification.getSyntacticUnits())
		{
			newIoSpecification.addSyntacticUnit(syntacticUnit);
		}
		for (InDataPort oldInDataPort : ioSpecification.getInDataPorts())
		{
			InDataPort newInDataPort =
					newPlan.createInDataPort(null, newIoSpecification, oldInDataPort.getRole(),
							oldInDataPort.getVariableName(), oldInDataPort.getValueDescriptor());
			// Data ports have their own syntacticunits
			newInDataPort.addKnownValue(oldInDataPort.getKnownValue());
			newInDataPort.addSyntacticUnits(oldInDataPort.getSyntacticUnits());
			newIoSpecification.addInData(newInDataPort);
			oldToNewSpecification.put(oldInDataPort, (Port) newInDataPort);
		}
		for (OutDataPort oldOutDataPort : ioSpecification.getOutDataPorts())
		{
			OutDataPort newOutDataPort =
					newPlan.createOutDataPort(null, newIoSpecification, oldOutDataPort.getRole(),
							oldOutDataPort.getVariableName(), oldOutDataPort.getValueDescriptor());
			newOutDataPort.addKnownValue(oldOutDataPort.getKnownValue());
			newOutDataPort.addSyntacticUnits(oldOutDataPort.getSyntacticUnits());
			newIoSpecification.addOutData(newOutDataPort);
			oldToNewSpecification.put(oldOutDataPort, (Port) newOutDataPort);
		}
		// The mapping covers every port of a copied specification, kept or not, so later lookups
		// through the map find a copy for each of them.
		oldToNewSpecification.put(ioSpecification.getInControlPort(),
				(Port) newIoSpecification.getInControlPort());
		oldToNewSpecification.put(ioSpecification.getOutControlPort(),
				(Port) newIoSpecification.getOutControlPort());
		return newIoSpecification;
	}

	private Specification createTest(Map<Port, Port> oldToNewSpecification, TestSpecification test)
	{
		TestSpecification newTest =
				newPlan.createTest(null, test.getOperation(), test.getLabel());
		for (SyntacticUnit syntacticUnit : test.getSyntacticUnits())
		{
			newTest.addSyntacticUnit(syntacticUnit);
		}
		// operations also passed in the createTest method as parameter
		newTest.setSemantics(test.getSemantics());
		// The test's data in port is created with the test itself, so only its known value and
		// units are copied here.
		InDataPort newInDataPort = newTest.getInDataPort();
		InDataPort oldInDataPort = test.getInDataPort();
		newInDataPort.addKnownValue(oldInDataPort.getKnownValue());
		newInDataPort.addSyntacticUnits(oldInDataPort.getSyntacticUnits());
		oldToNewSpecification.put(oldInDataPort, (Port) newInDataPort);
		oldToNewSpecification.put(test.getInControlPort(), (Port) newTest.getInControlPort());
		oldToNewSpecification.put(test.getTrueOutControlPort(),
				(Port) newTest.getTrueOutControlPort());
		oldToNewSpecification.put(test.getFalseOutControlPort(),
				(Port) newTest.getFalseOutControlPort());
		return newTest;
	}

	private Specification creatNewJoin(Map<Port, Port> oldToNewPorts, JoinSpecification join)
	{
		// Every kept join must have at least one kept in control port. Otherwise the map has no
		// entry and the assert below fails.
		Collection<InControlPort> inStartingInPorts =
				joinToControlStartingPortsOfJoin.get(join);
		Collection<InDataPort> inStartingDataInPorts =
				joinToDataStartingPortsOfJoin.get(join);
		if (inStartingDataInPorts == null)
			inStartingDataInPorts = new HashSet<InDataPort>();
		assert inStartingInPorts != null;
		assert inStartingInPorts.size() > 0;
		LinkedList<Integer> oldDataIndexs = new LinkedList<Integer>();
		// Every facet of a join has the same data ports, so the kept data in ports must be a whole
		// multiple of the number of kept facets. For example, 3 kept facets with 6 kept data in
		// ports gives 2 data ports per facet.
		assert (inStartingDataInPorts.size() % inStartingInPorts.size() == 0);
		int numberOfDataPorts = inStartingDataInPorts.size() / inStartingInPorts.size();
		JoinSpecification newJoin =
				newPlan.createJoin(join.getLabel(), inStartingInPorts.size(), numberOfDataPorts);
		newJoin.addSyntacticUnits(join.getSyntacticUnits());
		int newFacetIndex = 0;
		int newDataIndex = 0;
		for (InControlPort oldInControlPort : inStartingInPorts)
		{
			// Old facet indices can have gaps. New facets are numbered 0, 1, 2… in the iteration
			// order of the kept ports.
			int facetIndex = join.getInputFacetIndex(oldInControlPort);
			int currentDataIndex = 0;
			newDataIndex = 0;
			InDataPort oldInDataPort;
			assert newFacetIndex < newJoin.getControlArity();
			// There is one out data port per data index, so the out data port count bounds the
			// data indices of each facet.
			for (; currentDataIndex < join.getOutDataPorts().size(); currentDataIndex++)
			{
				oldInDataPort = join.getInDataPort(facetIndex, currentDataIndex);
				if (inStartingDataInPorts.contains(oldInDataPort))
				{
					if (!oldDataIndexs.contains(currentDataIndex))
					{
						// Records old data indices in the order they are first seen, so that new
						// out data port i copies old out data port oldDataIndexs[i].
						oldDataIndexs.addLast(currentDataIndex);
					}
					InDataPort newInDataPort =
							newPlan.createInDataPort(null, newJoin, oldInDataPort.getRole(),
									oldInDataPort.getVariableName(), oldInDataPort.getValueDescriptor());
					newInDataPort.addKnownValue(oldInDataPort.getKnownValue());
					newInDataPort.addSyntacticUnits(oldInDataPort.getSyntacticUnits());
					newJoin.addInDataPort(newFacetIndex, newDataIndex, newInDataPort);
					oldToNewPorts.put(oldInDataPort, (Port) newInDataPort);
					newDataIndex++;
				}
			}
			oldToNewPorts.put(oldInControlPort, (Port) newJoin.getInControlPort(newFacetIndex));
			newFacetIndex++;
		}
		Iterator<Integer> indexs = oldDataIndexs.iterator();
		// newDataIndex holds the count from the last facet only. This relies on every facet
		// keeping the same data indices.
		for (int newOutDataIndex = 0; newOutDataIndex < newDataIndex; newOutDataIndex++)
		{
			assert indexs.hasNext();
			OutDataPort oldOutDataPort = join.getOutDataPort(indexs.next());
			OutDataPort newOutDataPort =
					newPlan.createOutDataPort(null, newJoin, oldOutDataPort.getRole(),
							oldOutDataPort.getVariableName(), oldOutDataPort.getValueDescriptor());
			newOutDataPort.addKnownValue(oldOutDataPort.getKnownValue());
			newOutDataPort.addSyntacticUnits(oldOutDataPort.getSyntacticUnits());
			newJoin.addOutDataPort(newOutDataIndex, newOutDataPort);
			oldToNewPorts.put(oldOutDataPort, (Port) newOutDataPort);
		}
		oldToNewPorts.put(join.getOutControlPort(), newJoin.getOutControlPort());
		return newJoin;
	}

	/**
	 * Decides whether the path passes through an in control port of the starting ports other than first.
	 * 
	 * @param startingPortsResult
	 *            the starting ports
	 * @param path
	 *            the control connections of the path
	 * @param first
	 *            the in control port the path leads to
	 * @return true if some connection on the path ends in a starting port other than first
	 */
	protected boolean isContainsPortThatPassThroughElementFromStrtingPorts(Set<Port> startingPortsResult,
			Collection<ControlFlowConnection> path, InControlPort first)
	{
		boolean isUnNecessaryPair = false;
		Iterator<ControlFlowConnection> connectionIterator = path.iterator();
		while (connectionIterator.hasNext() && !isUnNecessaryPair)
		{
			ControlFlowConnection connection = connectionIterator.next();
			// Tests each connection's destination. A path whose only kept in port is first itself
			// does not count.
			InControlPort source = (InControlPort) connection.destination();
			boolean contains = startingPortsResult.contains(source);
			if (contains)
			{
				if (source != first)
					isUnNecessaryPair = true;
			}
		}
		return isUnNecessaryPair;
	}

	/**
	 * Adds a control connection in the new plan between the copies of oldOutPort and oldInPort, carrying the
	 * syntactic units of the path. If the copied in port already has another incoming connection, a new join is
	 * inserted.
	 * 
	 * @param startingPortsResult
	 *            the starting ports
	 * @param path
	 *            the control connections between oldOutPort and oldInPort in the old plan
	 */
	protected void completeEdgesInOutPorts(Set<Port> startingPortsResult, Collection<ControlFlowConnection> path,
			InControlPort oldInPort, OutControlPort oldOutPort, Plan newPlan, Map<Port, Port> oldToNewSpecification,
			Collection<SyntacticUnit> copySyntacticUnitOnAllPaths)
	{
		// Entry-to-exit control edges are skipped, like the entry-to-exit data edges.
		if ((oldOutPort.getOwner() instanceof EntrySpecification)
				&& (oldInPort.getOwner() instanceof ExitSpecification))
			return;
		List<SyntacticUnit> copyAssignmentsSyntacticUnits = new LinkedList<SyntacticUnit>();
		LinkedList<SyntacticUnit> connectionSyntacticUnits = new LinkedList<SyntacticUnit>();

		fillSyntacticUnits(startingPortsResult, path, copyAssignmentsSyntacticUnits,
				connectionSyntacticUnits, copySyntacticUnitOnAllPaths);

		OutControlPort outPort = (OutControlPort) oldToNewSpecification.get(oldOutPort);
		assert outPort != null;
		InControlPort inPort = (InControlPort) oldToNewSpecification.get(oldInPort);
		assert inPort != null;
		// Check whether the two ports are connected through some joins.
		// In that case don't do anything.
		if (connectedThroughJoins(outPort, inPort))
			return;
		if (outPort.getConnection() != null)
			return;
		ControlFlowConnection inConnection = inPort.getConnection();
		// An in port has one incoming connection. If it is already fed from another source, a
		// two-facet join takes its place and the new edge goes to the join's free facet. An out
		// port has one connection, so an out port that is already connected gets no second one.
		if (inConnection == null || inConnection.source() != outPort)
		{
			if (inConnection != null)
			{
				inPort = addNewJoin(inPort, outPort, inConnection, newPlan);
			}

			if (outPort.getConnection() == null)
			{
				ControlFlowConnection newConnection = newPlan.createCFlowConnection(outPort, inPort);
				newConnection.addSyntacticUnits(connectionSyntacticUnits);
				newConnection.addCopyAssignmentsSyntacticUnits(copyAssignmentsSyntacticUnits);
			}
		}
		// Afterwards the out port must lead to the in port, or to the join put in front of it.
		assert outPort.getConnection().destination() == inPort;
	}

	/**
	 * True when the incoming data connection of any kept in data port carries unit.
	 */
	private boolean isSyntacticUnitInStrtingPorts(Iterator<Port> ports, SyntacticUnit unit)
	{
		while (ports.hasNext())
		{
			Port port = ports.next();
			if (port instanceof InDataPort)
			{
				InDataPort dataPort = (InDataPort) port;
				DataFlowConnection conn = dataPort.getConnection();
				if (conn != null && conn.getSyntacticUnits().contains(unit))
					return true;
			}
		}
		return false;
	}

	private void fillSyntacticUnits(Collection<Port> startingPortsResult, Collection<ControlFlowConnection> path,
			List<SyntacticUnit> copyAssignmentsSyntacticUnits, LinkedList<SyntacticUnit> connectionSyntacticUnits,
			Collection<SyntacticUnit> copySyntacticUnitOnAllPaths)
	{
		for (ControlFlowConnection connection : path)
		{

			if (connection.getSyntacticUnits().size() > 0)
			{
				connectionSyntacticUnits.addAll(connection.getSyntacticUnits());
			}

			InControlPort destination = connection.destination();

			// Connections carrying copy assignments, or leading into an owner with postconditions,
			// add that owner's other syntactic units and the copy assignments to
			// copySyntacticUnitOnAllPaths. This collection later filters data syntactic units.
			if (connection.getCopyAssignmentsSyntacticUnits().size() > 0 || destination.getOwner().getPostconditions() != null)
			{
				Collection<SyntacticUnit> connectioncopyAssignmentsSyntacticUnits =
						connection.getCopyAssignmentsSyntacticUnits();
				if (destination.getOwner().getPostconditions() != null)
				{
					for (SyntacticUnit syntacticUnit : destination.getOwner().getSyntacticUnits())
					{
						if (!connectioncopyAssignmentsSyntacticUnits.contains(syntacticUnit))
							copySyntacticUnitOnAllPaths.add(syntacticUnit);
					}
				}

				// need to pick all postconditions and the copy assignments of the control flows that
				// begin and end on nodes in the starting ports
				copySyntacticUnitOnAllPaths.addAll(connectioncopyAssignmentsSyntacticUnits);
				Collection<SyntacticUnit> connectionCopyAssignmentsSyntacticUnits =
						connection.getCopyAssignmentsSyntacticUnits();
				// Only copy assignments that also appear on a kept in data port's incoming data
				// connection are attached to the new control connection.
				for (SyntacticUnit unit : connectionCopyAssignmentsSyntacticUnits)
				{
					Iterator<Port> ports = startingPortsResult.iterator();
					if (isSyntacticUnitInStrtingPorts(ports, unit))
						copyAssignmentsSyntacticUnits.add(unit);

				}
			}

		}
	}

	private InControlPort addNewJoin(InControlPort inPort, OutControlPort outPort,
			ControlFlowConnection inConnection, Plan newPlan)
	{
		OutControlPort connectionOutPort = inConnection.source();
		newPlan.disconnect(inConnection);
		// Two control facets and no data ports. Facet 0 takes the connection that was displaced
		// and facet 1 is returned for the new edge.
		JoinSpecification newJoin = newPlan.createJoin(null, 2, 0);
		ControlFlowConnection newConnection =
				newPlan.createCFlowConnection((OutControlPort) connectionOutPort,
						newJoin.getInControlPort(0));
		// The moved connection keeps the syntactic units of the connection it replaces.
		newConnection.addSyntacticUnits(inConnection.getSyntacticUnits());
		newPlan.createCFlowConnection(newJoin.getOutControlPort(), inPort);
		inPort = (InControlPort) (newJoin.getInControlPort(1));
		return inPort;
	}

	/**
	 * Checks whether these two ports are connected via some joins. Returns a boolean value, true if they are connected.
	 */
	private boolean connectedThroughJoins(OutControlPort outPort, InControlPort inPort)
	{
		OutControlPort current = outPort;
		// Follows only chains of joins. The first non-join destination, or a missing connection,
		// ends the walk with false.
		while (true)
		{
			ControlFlowConnection conn = current.getConnection();
			if (conn == null)
				return false;
			InControlPort dest = conn.destination();
			if (dest == inPort)
				return true;
			Specification spec = dest.getOwner();
			if (!(spec instanceof JoinSpecification))
				return false;
			current = ((JoinSpecification) spec).getOutControlPort();
		}
	}

	/**
	 * Calculate and return Plan Units sequence from out port to in port
	 */
	Collection<Specification> getAllSpecificationsBetweenOutInPorts(OutControlPort out, InControlPort in)
	{
		Collection<Specification> result = new ArrayList<Specification>();
		ArrayList<Specification> workingSet = new ArrayList<Specification>();
		ControlFlowConnection connection = out.getConnection();
		// Walks depth first from out's successor and stops at in's owner. Every out control port
		// reached must be connected. There is no visited set, so a specification reached by two
		// routes is listed once for each route.
		Specification nextSpecification = connection.destination().getOwner();
		if (nextSpecification != in.getOwner())
		{
			assert !startingPorts.contains(nextSpecification);
			workingSet.add(0, nextSpecification);
			result.add(nextSpecification);
		}
		while (!workingSet.isEmpty())
		{
			Specification current = workingSet.remove(0);
			for (OutControlPort outPort : current.getOutControlPorts())
			{
				nextSpecification = outPort.getConnection().destination().getOwner();
				if (nextSpecification != in.getOwner())
				{
					assert !startingPorts.contains(nextSpecification);
					workingSet.add(0, nextSpecification);
					result.add(nextSpecification);
				}
			}
		}
		return result;
	}
}
