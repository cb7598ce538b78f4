/*
 * Restores an executable sub-plan from a chosen set of ports of an existing plan. execute records
 * the ports and the old plan, and on request first grows the port set to a fixed point by adding
 * the lowest and highest control ports and the tests that selected in-control ports are control
 * dependent on. It then groups the selected join in-ports, copies each owner of a selected port
 * into a new RestoredPlan, rebuilds control edges from shortest old-plan paths, and rebuilds data
 * edges between copied ports. The caller's starting set is grown in place, newPorts lists what was
 * added, and the old-to-new port map is kept for getOldToNewPorts. Control edges must be built
 * before data edges because they record the syntactic units that data connections may copy.
 */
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
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One instance keeps the working state of a single restoration in its fields, so each execute call
 * overwrites that state and getOldToNewPorts reflects only the latest run.
 */
@SuppressWarnings("all")
public class Restoration {

  private static final String copyright = "Examplesoft Confidential OCO Source Materials \u00a9 Copyright Examplesoft Corp.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

  /**
   * The caller's set of selected ports; completion adds ports to this set directly, so the caller
   * sees the grown set after execute.
   */
  protected Set<Port> startingPorts;

  /**
   * The plan built by creatNewPlan, returned as the first element of execute's pair.
   */
  protected RestoredPlan newPlan;

  /**
   * Current lowest in-control port chosen by HighestLowestPortGetter over the starting ports;
   * recomputed each completion round and may be null.
   */
  InControlPort lowestControlPort;

  /**
   * Current highest out-control port; the in-control ports of its owner are pulled into the
   * starting set by addHighestPort.
   */
  OutControlPort highestControlPort;

  /**
   * Source plan, read for its port control-dependence graph, its shortest control paths and its
   * language settings.
   */
  Plan oldPlan;

  /**
   * Ports added to the starting set during completion, in the order added; returned as the second
   * element of execute's pair.
   */
  LinkedList<Port> newPorts;

  /**
   * For each join that owns a selected in-control port, those selected in-control ports;
   * creatNewJoin uses them to fix the new join's control arity and facets.
   */
  Map<JoinSpecification, Set<InControlPort>> joinToControlStartingPortsOfJoin;

  /**
   * Same grouping for selected in-data ports; a join with none selected has no entry here.
   */
  Map<JoinSpecification, Set<InDataPort>> joinToDataStartingPortsOfJoin;

  /** the result of the operation from oldPorts to newPorts */
  private Map<Port, Port> oldToNewPorts;

  /**
   * Null until execute has run once.
   */
  public Map<Port, Port> getOldToNewPorts() {
    return this.oldToNewPorts;
  }

  /**
   * The flag chooses whether the starting set is completed before copying; the returned pair holds
   * the new plan and the list of ports that completion added.
   */
  public Pair<Plan, Collection<Port>> execute(final Set<Port> startingPorts, final Plan oldPlan,
      final boolean isCompleteToExecutableNeeded) {
    this.startingPorts = startingPorts;
    this.oldPlan = oldPlan;
    this.newPorts = new LinkedList<Port>();
    // newPorts must exist before this call because completion appends to it.
    this.oldToNewPorts = this.portsToOpenSubPlan(isCompleteToExecutableNeeded);
    final Pair<Plan, Collection<Port>> pair = new Pair<Plan, Collection<Port>>(this.newPlan, this.newPorts);
    return pair;
  }

  /**
   * Rebuilds both join maps from scratch, ignoring out ports and in ports whose owner is not a
   * join. Example: the in-control ports of facets 0 and 2 of a join J plus two of J's in-data
   * ports give J mapped to those two control ports in the first map and to those two data ports in
   * the second.
   */
  private void updateJoinToStartingPortsOfJoin(final Set<Port> startingPorts) {
    this.joinToControlStartingPortsOfJoin = new HashMap<JoinSpecification, Set<InControlPort>>();
    this.joinToDataStartingPortsOfJoin = new HashMap<JoinSpecification, Set<InDataPort>>();

    for (final Port port : startingPorts) {
      if (!(port instanceof InPort) || !(port.getOwner() instanceof JoinSpecification)) {
        continue;
      }
      final JoinSpecification join = (JoinSpecification) port.getOwner();
      if (port instanceof InControlPort) {
        final InControlPort inPort = (InControlPort) port;
        if (!this.joinToControlStartingPortsOfJoin.keySet().contains(join)) {
          this.joinToControlStartingPortsOfJoin.put(join, new HashSet<InControlPort>());
        }
        final Set<InControlPort> joinInPortsFromStartingPorts = this.joinToControlStartingPortsOfJoin.get(join);
        if (!joinInPortsFromStartingPorts.contains(inPort)) {
          joinInPortsFromStartingPorts.add(inPort);
        }
      }
      else {
        // Any join in port that is not an in-control port is treated as an in-data port.
        assert (port instanceof InDataPort);
        final InDataPort inPort = (InDataPort) port;
        if (!this.joinToDataStartingPortsOfJoin.keySet().contains(join)) {
          this.joinToDataStartingPortsOfJoin.put(join, new HashSet<InDataPort>());
        }
        final Set<InDataPort> joinInPortsFromStartingPorts = this.joinToDataStartingPortsOfJoin.get(join);
        if (!joinInPortsFromStartingPorts.contains(inPort)) {
          joinInPortsFromStartingPorts.add(inPort);
        }

      }
    }
  }

  /**
   * Grows startingPorts to a fixed point. Each round, every selected in-control port gets old-plan
   * control paths to the out-control ports of all selected owners, and tests on those paths that
   * it is control dependent on are added; then the lowest and highest ports are recomputed. The
   * loop ends only when both ends are unchanged and the round added no test; a changed end forces
   * another round even without new tests.
   */
  protected void completeToExecutable() {// complete the graph
    this.lowestControlPort = null;
    this.highestControlPort = null;
    boolean finish = false;
    // add the lowest control port
    this.lowestControlPort = HighestLowestPortGetter.lowestControlPort(this.startingPorts, this.oldPlan);
    this.addLowestPort();
    this.highestControlPort = HighestLowestPortGetter.highestControlPort(this.startingPorts, this.oldPlan);
    this.addHighestPort(this.startingPorts, this.newPorts);
    while (!finish) {
      boolean getNewTestInThisIteration = false;
      // New tests are collected here and added after both loops, so startingPorts is not modified
      // while it is being iterated.
      final Collection<InControlPort> newTests = new LinkedList<InControlPort>();
      for (final Port first : this.startingPorts) {
        Map<OutControlPort, Collection<ControlFlowConnection>> pathsFromFirst = null;
        if (!(first instanceof InControlPort)) {// if
          // first
          // is a
          // data
          // port
          continue;
        }
        // The paths depend only on first and the current set, so they are computed once per first
        // and reused for every second.
        pathsFromFirst = this.getPathToPorts(this.startingPorts, first);
        for (final Port second : this.startingPorts) {// for every pair of ports (in the starting ports)
          // A pair is skipped when first belongs to an entry; when first belongs to the highest
          // port's owner, it is processed only if second has that same owner and first's owner
          // also owns the lowest port.
          if (!((first.getOwner() instanceof EntrySpecification) // not the entry
              || (this.highestControlPort != null && first.getOwner() == this.highestControlPort.getOwner() // first
                  // is the highest
                  && (second.getOwner() != this.highestControlPort.getOwner() || !(this.lowestControlPort != null && first
                      .getOwner() == this.lowestControlPort.getOwner()))))) {// second is lower
            final boolean getNewTest = this.addAllTestsNotInStartingPortsOnPathFromFirstToSecondThatFirstIsControlDependentOn(
                this.startingPorts, first, second, newTests, pathsFromFirst);
            if (getNewTest) {
              getNewTestInThisIteration = true;
            }
          }
        }
      }
      // New tests go both into the set searched next round and into the list returned to the
      // caller.
      this.startingPorts.addAll(newTests);
      this.newPorts.addAll(newTests);
      final InControlPort newLowestControlPort = HighestLowestPortGetter.lowestControlPort(this.startingPorts, this.oldPlan);
      final OutControlPort newHighestControlPort = HighestLowestPortGetter.highestControlPort(this.startingPorts, this.oldPlan);
      // Ports are compared by identity, so an end counts as unchanged only when the getter returns
      // the same port object.
      if (newLowestControlPort == this.lowestControlPort && newHighestControlPort == this.highestControlPort) {
        if (!getNewTestInThisIteration) {
          finish = true;
        }
      }
      else {// lowest or highest changed

        this.lowestControlPort = newLowestControlPort;
        this.addLowestPort();
        this.highestControlPort = newHighestControlPort;
        this.addHighestPort(this.startingPorts, this.newPorts);
      }
    }
  }

  /**
   * Adds the lowest port only when it is not yet selected; if its owner is a test, all of the
   * test's in-control and in-data ports are added with it so that the test keeps its inputs.
   */
  private void addLowestPort() {
    if (this.lowestControlPort != null && !this.startingPorts.contains(this.lowestControlPort)) {
      this.startingPorts.add(this.lowestControlPort);
      this.newPorts.add(this.lowestControlPort);
      if (this.lowestControlPort.getOwner() instanceof TestSpecification) {
        this.startingPorts.addAll(this.lowestControlPort.getOwner().getInControlPorts());
        this.newPorts.addAll(this.lowestControlPort.getOwner().getInControlPorts());
        this.startingPorts.addAll(this.lowestControlPort.getOwner().getInDataPorts());
        this.newPorts.addAll(this.lowestControlPort.getOwner().getInDataPorts());
      }
    }
  }

  /**
   * Adds each in-control port of the highest port's owner that is not yet selected and records it
   * in newPorts; does nothing when there is no highest port.
   */
  private void addHighestPort(final Collection<Port> startingPorts, final Collection<Port> newPorts) {
    if (this.highestControlPort == null) {
      return;
    }
    for (final Port port : this.highestControlPort.getOwner().getInControlPorts()) {
      if (startingPorts.contains(port)) {
        continue;
      }
      startingPorts.add(port);
      newPorts.add(port);
    }
  }

  /**
   * Returns true when it adds at least one test in-port to newTests. For each out-control port of
   * second's owner it takes the path from pathsFromFirst, and for every connection on it whose
   * source is a test not yet selected and on which first is control dependent in the old plan, it
   * adds that test's in-control port.
   */
  private boolean addAllTestsNotInStartingPortsOnPathFromFirstToSecondThatFirstIsControlDependentOn(
      final Collection<Port> startingPorts, final Port first, final Port second, final Collection<InControlPort> newTests,
      final Map<OutControlPort, Collection<ControlFlowConnection>> pathsFromFirst) {
    boolean result = false;
    if (!(first instanceof InControlPort)) {
      return result;
    }
    // The search runs only when some in-control port of the owner that feeds first's incoming
    // connection is still unselected; first must have an incoming connection here.
    final boolean predecessorInStrtingPorts = startingPorts.containsAll(((InControlPort) first).getConnection().source().getOwner()
        .getInControlPorts());
    if (predecessorInStrtingPorts == false) {
      assert pathsFromFirst != null;
      for (final OutControlPort outPort : second.getOwner().getOutControlPorts()) {
        Collection<ControlFlowConnection> path = pathsFromFirst.get(outPort);
        // With no path found, first's single incoming connection serves as the path when its
        // source owner is second's owner.
        if (path == null || path.isEmpty()) {
          if (((InControlPort) first).getConnection().source().getOwner() == outPort.getOwner()) {
            if (path == null) {
              path = new LinkedList<ControlFlowConnection>();
            }
            assert path != null;
            path.add(((InControlPort) first).getConnection());
          }
        }
        else {
          // This list is the one held in pathsFromFirst, so the appended connection stays in the
          // map for later pairs with the same first.
          path.add(((InControlPort) first).getConnection());// add the edge in to the array in case of not
          // connected port
        }
        if (path != null) {
          for (final ControlFlowConnection controlFlowConnection : path) {
            final Specification owner = controlFlowConnection.source().getOwner();
            if (owner instanceof TestSpecification) {
              final TestSpecification test = (TestSpecification) owner;
              // Tests already selected, or ones first does not depend on, are ignored; the
              // contains check keeps each test once per round.
              if (this.testNotInStrtingPortsAndFirstIsControlDependentOnTets(startingPorts, first, test)) {
                if (!newTests.contains(test.getInControlPort())) {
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
   * Completion, when requested, runs before the join maps are built, so joins reached only through
   * added ports are grouped too.
   */
  protected Map<Port, Port> portsToOpenSubPlan(final boolean isCompleteToExecutableNeeded) {
    if (isCompleteToExecutableNeeded) {
      this.completeToExecutable();
    }
    final Set<Port> ports = new HashSet<Port>();
    ports.addAll(this.startingPorts);
    ports.addAll(this.newPorts);
    this.updateJoinToStartingPortsOfJoin(ports);
    return this.creatNewPlan();
  }

  /**
   * Builds the new plan in three passes: copy each owner of a selected port, then control edges
   * from each selected in-control port, then data edges into each selected in-data port. The
   * control pass fills copySyntacticUnitOnAllPaths, which filters the units the data pass copies,
   * so the passes cannot be reordered.
   */
  private Map<Port, Port> creatNewPlan() {
    // get the Specification of all the ports
    final Set<Specification> startingPortSpecification = new HashSet<Specification>();
    // Several selected ports of one owner collapse to a single specification here, so each owner
    // is copied once.
    for (final Port port : this.startingPorts) {
      startingPortSpecification.add(port.getOwner());
    }

    final Map<Port, Port> oldToNewPortPortMap = new HashMap<Port, Port>();
    final Collection<SyntacticUnit> copySyntacticUnitOnAllPaths = new LinkedList<SyntacticUnit>();
    this.newPlan = new RestoredPlan(this.oldPlan.getLanguageSpecific());
    this.creatNewSpecifications(startingPortSpecification, oldToNewPortPortMap);

    for (final Port port : this.startingPorts) {
      if (!(port instanceof InControlPort)) {
        continue;
      }
      this.createControlEdgesForInPort(this.startingPorts, this.newPlan, oldToNewPortPortMap, port, copySyntacticUnitOnAllPaths);
    }

    // An in-data port without an incoming connection, or whose source owner was not copied, gets
    // no data edge.
    for (final Port currentPort : this.startingPorts) {
      if (!(currentPort instanceof InDataPort)) {
        continue;
      }
      final InDataPort oldInDataPort = (InDataPort) currentPort;
      final DataFlowConnection oldDFlowConnection = oldInDataPort.getConnection();
      if (oldDFlowConnection == null) {
        continue;
      }
      final OutDataPort oldOutDataPort = oldDFlowConnection.source();
      final Specification sourceOwner = oldOutDataPort.getOwner();
      // A join source is connected whenever the join was copied; other sources must also have been
      // copied, and a data connection from an entry straight into an exit is never recreated.
      if (sourceOwner instanceof JoinSpecification) {
        final JoinSpecification join = (JoinSpecification) sourceOwner;
        if (startingPortSpecification.contains(join)) {
          this.connectDataPort(oldToNewPortPortMap, copySyntacticUnitOnAllPaths, oldInDataPort, oldDFlowConnection,
              oldOutDataPort);
        }
      }
      else // The source owner is not the join
      if (startingPortSpecification.contains(sourceOwner)// contains
          // the owner
          // of
          // the
          // port
          && (!(sourceOwner instanceof EntrySpecification) || !(oldInDataPort.getOwner() instanceof ExitSpecification))) {
        this.connectDataPort(oldToNewPortPortMap, copySyntacticUnitOnAllPaths, oldInDataPort, oldDFlowConnection, oldOutDataPort);
      }
    }
    this.newPlan.ensureEntriesAndExits();
    return oldToNewPortPortMap;
  }

  /**
   * Recreates one old data connection between the copies of its ends. If either copy is missing,
   * for example an exit out-data port that isNeeded dropped, no edge is made and nothing is
   * reported.
   */
  private void connectDataPort(final Map<Port, Port> oldToNewPortPortMap, final Collection<SyntacticUnit> copySyntacticUnitOnAllPaths,
      final InDataPort oldInDataPort, final DataFlowConnection oldDFlowConnection, final OutDataPort oldOutDataPort) {
    InDataPort newInDataPort;
    OutDataPort newOutDataPort;

    newInDataPort = (InDataPort) oldToNewPortPortMap.get(oldInDataPort);
    newOutDataPort = (OutDataPort) oldToNewPortPortMap.get(oldOutDataPort);
    if (newOutDataPort == null || newInDataPort == null) {
      return;
    }
    final DataFlowConnection newDFlowConnection = this.newPlan.createDFlowConnection(newOutDataPort, newInDataPort);
    // Only units already recorded by the control pass are carried over, so a unit not recorded
    // from any rebuilt control path is left off the new connection.
    for (final SyntacticUnit syntacticUnit : oldDFlowConnection.getSyntacticUnits()) {
      if (copySyntacticUnitOnAllPaths.contains(syntacticUnit)) {
        newDFlowConnection.addSyntacticUnit(syntacticUnit);
      }
    }
  }

  /**
   * The first parameter is the current selected set. Returns true only when the test's in-control
   * port is not selected and the old plan's port control-dependence graph lists it among the ports
   * that first refers to.
   */
  private boolean testNotInStrtingPortsAndFirstIsControlDependentOnTets(final Collection<Port> result, final Port first,
      final TestSpecification test) {
    if (result.contains(test.getInControlPort())) {
      return false;
    }
    if (this.oldPlan.getPortCDG().referTo(first).contains(test.getInControlPort())) {
      return true;
    }
    return false;
  }

  /**
   * Rebuilds control edges into one selected in-control port: for each destination out port with a
   * non-empty path, an edge is made unless the path enters another selected port on the way.
   * Example: if the path from an out port passes into a different selected port before reaching
   * this one, that nearer port is left to make the link and this pair is skipped.
   */
  private void createControlEdgesForInPort(final Set<Port> startingPortsResult, final Plan newPlan,
      final Map<Port, Port> oldToNewSpecification, final Port currentPort, final Collection<SyntacticUnit> copySyntacticUnitOnAllPaths) {
    final InControlPort inControlPort = (InControlPort) currentPort;
    final Map<OutControlPort, Collection<ControlFlowConnection>> pathsFromFirst = this.getPathToPorts(startingPortsResult, inControlPort);
    // for every port except of current, if the current is not in
    // all path then make a connection to this particular
    // port.
    for (final OutControlPort second : pathsFromFirst.keySet()) {
      if (!this.isContainsPortThatPassThroughElementFromStrtingPorts(startingPortsResult, pathsFromFirst.get(second), inControlPort)) {
        final Collection<ControlFlowConnection> path = pathsFromFirst.get(second);

        if (path.size() > 0) {
          this.completeEdgesInOutPorts(startingPortsResult, path, inControlPort, second, newPlan, oldToNewSpecification,
              copySyntacticUnitOnAllPaths);
        }
      }
    }
  }

  /**
   * Collects the out-control ports of every owner of the given ports; the result set keeps each
   * port once even when several ports share an owner.
   */
  protected Collection<OutControlPort> findStrtingPortsOutControlPort(final Collection<Port> startingPortsPorts) {
    final Set<OutControlPort> result = new HashSet<OutControlPort>();
    for (final Port current : startingPortsPorts) {
      result.addAll(current.getOwner().getOutControlPorts());
    }
    return result;
  }

  /**
   * Maps out-control ports of the selected owners to old control paths that end with source's
   * incoming connection; the empty and direct-predecessor cases are set by
   * updateStrtingPortsControlConnectionsOfPort.
   */
  private Map<OutControlPort, Collection<ControlFlowConnection>> getPathToPorts(final Collection<Port> startingPortsPorts, final Port source) {
    final Map<OutControlPort, Collection<ControlFlowConnection>> result = new HashMap<OutControlPort, Collection<ControlFlowConnection>>();
    final Collection<OutControlPort> startingPortsOutControlPorts = this.findStrtingPortsOutControlPort(startingPortsPorts);
    assert source instanceof InControlPort;
    this.updateStrtingPortsControlConnectionsOfPort(startingPortsOutControlPorts, source, result);
    return result;
  }

  /**
   * Builds a fresh DijkstraShortestPathGotosWeight on each call and has it compute all paths from
   * out_port to the given out ports over the old plan; callers then query it per destination with
   * updatePath and getPath.
   */
  protected PathFinder updatedShortestPaths(final Collection<OutControlPort> startingPorts_outControlPorts, final OutControlPort out_port) {
    PathFinder find_connections = null;
    find_connections = new DijkstraShortestPathGotosWeight(); // Set default
    // PathFinder

    find_connections.calculateAllPathsFromOutControlPortToOutControlPorts(startingPorts_outControlPorts, this.oldPlan, out_port);
    return find_connections;
  }

  /*****************************************************************************************************
   * Adding one connection. Put all possible route (according to the starting ports) from the connection to all the
   * starting ports in to result. [OutControlPort(from the starting ports), list of controlFlowConnection if exist (will
   * be empty if no edge found)]
   * @param startingPorts_outControlPorts
   * @param first
   * @param result
   ****************************************************************************************************/

  protected void updateStrtingPortsControlConnectionsOfPort(final Collection<OutControlPort> startingPorts_outControlPorts, final Port first,
      final Map<OutControlPort, Collection<ControlFlowConnection>> result) {
    assert first instanceof InControlPort;
    // InControlPort for which we look for the
    // connection
    final InControlPort inControlPort = (InControlPort) first;
    final ControlFlowConnection connection = inControlPort.getConnection();
    // An in-control port with no incoming connection leaves result empty.
    if (connection != null) {
      final OutControlPort source = connection.source();

      // When the direct predecessor is itself a selected out port, only that one entry is stored,
      // so no other out port will be linked to first.
      if (startingPorts_outControlPorts.contains(source)) // in case the
      // source is
      // in the
      // starting
      // ports we
      // add to the
      // result only
      // it.
      {
        final Collection<ControlFlowConnection> path = new LinkedList<ControlFlowConnection>();
        path.add(connection);
        result.put(source, path);
      }
      else {
        PathFinder find_connections = null;
        find_connections = this.updatedShortestPaths(startingPorts_outControlPorts, source);
        // Every destination gets an entry: an empty list when the finder returns null or an empty
        // path, otherwise the finder's path with first's incoming connection appended.
        for (final OutControlPort destination : startingPorts_outControlPorts) {
          find_connections.updatePath(source, destination);// get all paths between source of the connection
          // to all the OutControlPort in the strating ports
          Collection<ControlFlowConnection> path = find_connections.getPath();
          if (path == null) {
            path = new LinkedList<ControlFlowConnection>();
          }
          else // In case the path is not empty we need to close it cycle by
          // add the current
          // connection
          if (path.size() > 0) {
            path.add(connection);
          }
          result.put(destination, path);
        }
      }
    }
  }

  // creating the new Specifications and updating the oldToNewports to contain new mapping
  private void creatNewSpecifications(final Set<Specification> startingPortsSpecification, final Map<Port, Port> oldToNewports) {
    // Each selected owner is copied according to its kind, and the copy registers its port
    // mappings; the assertion fails for an owner that is not a join, a test or an IO
    // specification.
    for (final Specification specification : startingPortsSpecification) {
      Specification newSpecification = null;
      if (specification instanceof JoinSpecification) {
        final JoinSpecification join = (JoinSpecification) specification;
        newSpecification = this.creatNewJoin(oldToNewports, join);
      }

      if (specification instanceof TestSpecification) {
        final TestSpecification test = (TestSpecification) specification;
        newSpecification = this.createTest(oldToNewports, test);
      }

      if (specification instanceof IOSpecification) {
        final IOSpecification ioSpecification = (IOSpecification) specification;
        newSpecification = this.createIoSpecification(oldToNewports, ioSpecification);
      }
      assert newSpecification != null;
    }
  }

  /**
   * Creates an entry, exit or plain IO specification with the same operation and label, copies
   * semantics and syntactic units, copies only the selected in-data ports, then the out-data ports
   * that isNeeded accepts, and maps both control ports. In-data ports are copied first because
   * isNeeded inspects the new specification's in-data ports.
   */
  private Specification createIoSpecification(final Map<Port, Port> oldToNewSpecification, final IOSpecification ioSpecification) {
    IOSpecification newIoSpecification = null;
    if (ioSpecification instanceof EntrySpecification) {
      newIoSpecification = this.newPlan.createEntry(null, ioSpecification.getOperation(), ioSpecification.getLabel(),
          ((EntrySpecification) ioSpecification).getName());
    }
    else if (ioSpecification instanceof ExitSpecification) {
      newIoSpecification = this.newPlan.createExit(null, ioSpecification.getOperation(), ioSpecification.getLabel(),
          ((ExitSpecification) ioSpecification).getExitType());
    }
    else {
      newIoSpecification = this.newPlan.createIOSpec(null, ioSpecification.getOperation(), ioSpecification.getLabel());
    }
    newIoSpecification.setSemantics(ioSpecification.getSemantics());
    for (final SyntacticUnit syntacticUnit : ioSpecification.getSyntacticUnits()) {
      newIoSpecification.addSyntacticUnit(syntacticUnit);
    }

    for (final InDataPort oldInDataPort : ioSpecification.getInDataPorts()) {
      if (!this.startingPorts.contains(oldInDataPort)) {
        continue;
      }
      final InDataPort newInDataPort = this.newPlan.createInDataPort(null, newIoSpecification, oldInDataPort.getRole(),
          oldInDataPort.getVariableName(), oldInDataPort.getValueDescriptor());
      newInDataPort.addKnownValue(oldInDataPort.getKnownValue());
      newInDataPort.addSyntacticUnits(oldInDataPort.getSyntacticUnits());
      newIoSpecification.addInData(newInDataPort);
      oldToNewSpecification.put(oldInDataPort, newInDataPort);
    }
    for (final OutDataPort oldOutDataPort : ioSpecification.getOutDataPorts()) {
      if (!this.isNeeded(oldOutDataPort, newIoSpecification)) {
        continue;
      }
      final OutDataPort newOutDataPort = this.newPlan.createOutDataPort(null, newIoSpecification, oldOutDataPort.getRole(),
          oldOutDataPort.getVariableName(), oldOutDataPort.getValueDescriptor());
      newOutDataPort.addKnownValue(oldOutDataPort.getKnownValue());
      newOutDataPort.addSyntacticUnits(oldOutDataPort.getSyntacticUnits());
      newIoSpecification.addOutData(newOutDataPort);
      oldToNewSpecification.put(oldOutDataPort, newOutDataPort);
    }
    oldToNewSpecification.put(ioSpecification.getInControlPort(), newIoSpecification.getInControlPort());
    oldToNewSpecification.put(ioSpecification.getOutControlPort(), newIoSpecification.getOutControlPort());
    return newIoSpecification;
  }

  /**
   * Out-data ports of non-exit owners are always kept; an exit's out-data port is kept only when
   * the new exit has an in-data port with the same variable name. Example: an exit with in-data x
   * and y where only x was selected keeps out-data x and drops y.
   */
  private boolean isNeeded(final OutDataPort oldOutDataPort, final IOSpecification newIoSpecification) {
    boolean result = true;
    if (!(oldOutDataPort.getOwner() instanceof ExitSpecification)) {
      return true;
    }
    result = false;// In case the old owner is the exit
    for (final InDataPort inPort : newIoSpecification.getInDataPorts()) {
      if (inPort.getVariableName().equals(oldOutDataPort.getVariableName())) {
        result = true;
      }
    }
    return result;
  }

  /**
   * Copies a test's operation, label, syntactic units and semantics; the ports of the new test
   * come with it, receive the old in-data port's known value and units, and are mapped to the old
   * ports, including both the true and the false outputs.
   */
  private Specification createTest(final Map<Port, Port> oldToNewSpecification, final TestSpecification test) {
    final TestSpecification newTest = this.newPlan.createTest(null, test.getOperation(), test.getLabel());
    for (final SyntacticUnit syntacticUnit : test.getSyntacticUnits()) {
      newTest.addSyntacticUnit(syntacticUnit);
    }
    newTest.setSemantics(test.getSemantics());
    final InDataPort newInDataPort = newTest.getInDataPort();
    final InDataPort oldInDataPort = test.getInDataPort();
    newInDataPort.addKnownValue(oldInDataPort.getKnownValue());
    newInDataPort.addSyntacticUnits(oldInDataPort.getSyntacticUnits());
    oldToNewSpecification.put(oldInDataPort, newInDataPort);
    oldToNewSpecification.put(test.getInControlPort(), newTest.getInControlPort());
    oldToNewSpecification.put(test.getTrueOutControlPort(), newTest.getTrueOutControlPort());
    oldToNewSpecification.put(test.getFalseOutControlPort(), newTest.getFalseOutControlPort());
    return newTest;
  }

  /**
   * Builds a smaller join with one facet per selected in-control port of the old join, only the
   * selected in-data ports within each facet, and out-data ports for the data positions used. It
   * requires at least one selected in-control port for this join and an equal share of selected
   * data ports per facet.
   */
  private Specification creatNewJoin(final Map<Port, Port> oldToNewPorts, final JoinSpecification join) {

    // initialize join info
    final Collection<InControlPort> inStartingInPorts = this.joinToControlStartingPortsOfJoin.get(join);
    // A join with no selected data ports gets an empty set, so it is built with zero data ports.
    Collection<InDataPort> inStartingDataInPorts = this.joinToDataStartingPortsOfJoin.get(join);
    if (inStartingDataInPorts == null) {
      inStartingDataInPorts = new HashSet<InDataPort>();
    }
    assert inStartingInPorts != null;
    assert inStartingInPorts.size() > 0;
    int newFacetIndex = 0;

    // Old data positions in the order they are first met; they decide which old out-data ports are
    // copied and in what order.
    final LinkedList<Integer> oldDataIndexs = new LinkedList<Integer>();
    // create the join
    assert inStartingDataInPorts.size() % inStartingInPorts.size() == 0;
    // Every selected facet of the old join is assumed to contribute the same number of data ports.
    // For example, 2 selected control in-ports with 4 selected data in-ports gives 2 data ports per facet.
    final int numberOfDataPorts = inStartingDataInPorts.size() / inStartingInPorts.size();
    final JoinSpecification newJoin = this.newPlan.createJoin(join.getLabel(), inStartingInPorts.size(), numberOfDataPorts);
    newJoin.addSyntacticUnits(join.getSyntacticUnits());

    int newDataIndex = 0;
    // Go over the ports and step on facets
    for (final InControlPort oldInControlPort : inStartingInPorts) {
      // The facet that this control port feeds in the old join, used to find its data ports.
      final int facetIndex = join.getInputFacetIndex(oldInControlPort);
      newDataIndex = 0;
      assert newFacetIndex < newJoin.getControlArity();
      // Go over data port only in the facet
      for (int currentDataIndex = 0; currentDataIndex < join.getOutDataPorts().size(); currentDataIndex++) {
        // The old join's out-data port count serves as the number of data positions in each facet.
        final InDataPort oldInDataPort = join.getInDataPort(facetIndex, currentDataIndex);
        if (!inStartingDataInPorts.contains(oldInDataPort)) {
          continue;
        }
        if (!oldDataIndexs.contains(currentDataIndex)) {
          oldDataIndexs.addLast(currentDataIndex);
        }
        final InDataPort newInDataPort = this.newPlan.createInDataPort(null, newJoin, oldInDataPort.getRole(),
            oldInDataPort.getVariableName(), oldInDataPort.getValueDescriptor());
        newInDataPort.addKnownValue(oldInDataPort.getKnownValue());
        newInDataPort.addSyntacticUnits(oldInDataPort.getSyntacticUnits());
        // newDataIndex counts only kept ports, so gaps in the old positions close up. Example:
        // selected facets 0 and 2 with data positions 1 and 2 selected in each give 4 / 2 = 2
        // ports per facet; each old facet becomes new facet 0 or 1 in visiting order, positions 1
        // and 2 become 0 and 1, and oldDataIndexs ends as [1, 2].
        newJoin.addInDataPort(newFacetIndex, newDataIndex, newInDataPort);
        oldToNewPorts.put(oldInDataPort, newInDataPort);
        newDataIndex++;
      }
      // The old control in-port maps to the facet just filled, so control edges built later reach
      // the matching new facet.
      oldToNewPorts.put(oldInControlPort, newJoin.getInControlPort(newFacetIndex));
      newFacetIndex++;
    }
    // creating the out ports
    int newOutDataIndex = 0;
    // Continuing the example, old out-data ports 1 and 2 become new out-data ports 0 and 1.
    final Iterator<Integer> indexs = oldDataIndexs.iterator();
    // newDataIndex still holds the number of data ports kept in the last facet, and that count
    // becomes the number of out ports. Each out port is kept only if one of its corresponding
    // in-ports was selected.
    while (newOutDataIndex < newDataIndex) {
      assert indexs.hasNext();
      final OutDataPort oldOutDataPort = join.getOutDataPort(indexs.next());
      final Collection<?> inPorts = join.getCorrespondingInDataPorts(oldOutDataPort);
      // A skipped position does not advance newOutDataIndex, so the next kept position takes its
      // slot.
      if (Collections.disjoint(inStartingDataInPorts, inPorts)) { // Correspond inports not in starting ports
        continue;
      }
      final OutDataPort newOutDataPort = this.newPlan.createOutDataPort(null, newJoin, oldOutDataPort.getRole(),
          oldOutDataPort.getVariableName(), oldOutDataPort.getValueDescriptor());
      newOutDataPort.addKnownValue(oldOutDataPort.getKnownValue());
      newOutDataPort.addSyntacticUnits(oldOutDataPort.getSyntacticUnits());

      newJoin.addOutDataPort(newOutDataIndex, newOutDataPort);
      oldToNewPorts.put(oldOutDataPort, newOutDataPort);
      newOutDataIndex++;

    }
    oldToNewPorts.put(join.getOutControlPort(), newJoin.getOutControlPort());
    return newJoin;
  }

  /****************************************************************************************************
   * Return true if the path contains a port that pass through element from strtingPoint that is different from first.
   * @param startingPortsResult
   * @param path
   * @param first
   * @return true if such a port is found on the path
   ****************************************************************************************************/
  protected boolean isContainsPortThatPassThroughElementFromStrtingPorts(final Set<Port> startingPortsResult,
      final Collection<ControlFlowConnection> path, final InControlPort first) {
    // Scans until a connection enters a selected port other than first; connections entering first
    // itself, such as the appended incoming connection, do not count.
    boolean isUnNecessaryPair = false;
    final Iterator<ControlFlowConnection> connectionIterator = path.iterator();
    while (connectionIterator.hasNext() && isUnNecessaryPair == false) {
      final ControlFlowConnection connection = connectionIterator.next();
      final InControlPort source = connection.destination();
      final boolean contains = startingPortsResult.contains(source);
      if (contains && source != first) {
        isUnNecessaryPair = true;
      }
    }
    return isUnNecessaryPair;
  }

  /***********************************************************************************************
   * Set the edge between oldInPort and oldOutPort according to path.
   * @param startingPortsResult
   * @param path
   * @param oldInPort
   * @param oldOutPort
   * @param newPlan
   * @param oldToNewSpecification
   ***********************************************************************************************/
  protected void completeEdgesInOutPorts(final Set<Port> startingPortsResult, final Collection<ControlFlowConnection> path,
      final InControlPort oldInPort, final OutControlPort oldOutPort, final Plan newPlan,
      final Map<Port, Port> oldToNewSpecification, final Collection<SyntacticUnit> copySyntacticUnitOnAllPaths) {
    // A control link from an entry straight into an exit is never created.
    if ((oldOutPort.getOwner() instanceof EntrySpecification) && (oldInPort.getOwner() instanceof ExitSpecification)) {
      return;
    }
    // The units are gathered before the checks below, so copySyntacticUnitOnAllPaths grows even
    // when no new edge is made.
    final List<SyntacticUnit> copyAssignmentsSyntacticUnits = new LinkedList<SyntacticUnit>();
    final LinkedList<SyntacticUnit> connectionSyntacticUnits = new LinkedList<SyntacticUnit>();
    this.fillSyntacticUnits(startingPortsResult, path, copyAssignmentsSyntacticUnits, connectionSyntacticUnits,
        copySyntacticUnitOnAllPaths);
    OutControlPort outPort = (OutControlPort) oldToNewSpecification.get(oldOutPort);
    assert outPort != null;
    InControlPort inPort = (InControlPort) oldToNewSpecification.get(oldInPort);
    assert inPort != null;

    // An existing chain through joins already links the pair, so nothing is added.
    if (this.connectedThroughJoins(outPort, inPort)) {
      return;
    }
    // getConnection holds a single connection, so an out port that is already wired keeps its
    // existing link.
    if (outPort.getConnection() != null) {
      return;
    }
    final ControlFlowConnection inConnection = inPort.getConnection();
    // If inPort is already fed from another source, a two-facet join is put in front of it and the
    // new edge goes into the join's second facet.
    if (inConnection == null || inConnection.source() != outPort) {
      if (inConnection != null) {
        inPort = this.addNewJoin(inPort, outPort, inConnection, newPlan);

      }
      // the port should be already of join , and it's connected only if
      // the explored path was longer in the iteration which created
      // this port and now the path is shorter in the current iteration
      // In this case we prefer the other connection we'll go to the
      // next iteration again with the original connection
      if (outPort.getConnection() == null) {
        final ControlFlowConnection newConnection = newPlan.createCFlowConnection(outPort, inPort);
        // The new edge carries the syntactic units of every old connection on the path, plus the
        // copy assignments whose units also appear on a selected data connection.
        newConnection.addSyntacticUnits(connectionSyntacticUnits);
        newConnection.addCopyAssignmentsSyntacticUnits(copyAssignmentsSyntacticUnits);
      }
    }
    assert outPort.getConnection().destination() == inPort;
  }

  /**
   * Returns true when some in-data port left in the iterator has an incoming data connection
   * carrying the unit; the iterator is used up, so callers need a fresh one per unit.
   */
  private boolean isSyntacticUnitInStrtingPorts(final Iterator<Port> ports, final SyntacticUnit unit) {
    DataFlowConnection conn;
    while (ports.hasNext()) {
      final Port port = ports.next();
      if (port instanceof InDataPort) {
        final InDataPort dataPort = (InDataPort) port;
        conn = dataPort.getConnection();

        if (conn != null && conn.getSyntacticUnits().contains(unit)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Walks the old path and fills three collections: every connection's syntactic units for the new
   * edge; copy-assignment units, plus the units of destination owners with postconditions that are
   * not among those copy assignments, into copySyntacticUnitOnAllPaths; and the copy-assignment
   * units also used by a selected data connection into copyAssignmentsSyntacticUnits.
   */
  private void fillSyntacticUnits(final Collection<Port> startingPortsResult, final Collection<ControlFlowConnection> path,
      final List<SyntacticUnit> copyAssignmentsSyntacticUnits, final LinkedList<SyntacticUnit> connectionSyntacticUnits,
      final Collection<SyntacticUnit> copySyntacticUnitOnAllPaths) {
    for (final ControlFlowConnection connection : path) {

      if (connection.getSyntacticUnits().size() > 0) {
        connectionSyntacticUnits.addAll(connection.getSyntacticUnits());

      }

      final InControlPort destination = connection.destination();
      // A connection with no copy assignments whose destination has no postconditions contributes
      // only its ordinary units.
      if (connection.getCopyAssignmentsSyntacticUnits().size() <= 0 && destination.getOwner().getPostconditions() == null) { // connection without where
        continue;
      }
      final Collection<SyntacticUnit> connectioncopyAssignmentsSyntacticUnits = connection.getCopyAssignmentsSyntacticUnits();
      if (destination.getOwner().getPostconditions() != null) {
        for (final SyntacticUnit syntacticUnit : destination.getOwner().getSyntacticUnits()) {
          if (!connectioncopyAssignmentsSyntacticUnits.contains(syntacticUnit)) {
            copySyntacticUnitOnAllPaths.add(syntacticUnit);
          }
        }
      }
      copySyntacticUnitOnAllPaths.addAll(connectioncopyAssignmentsSyntacticUnits);
      // For where copy only sub paths
      final Collection<SyntacticUnit> connectionCopyAssignmentsSyntacticUnits = connection.getCopyAssignmentsSyntacticUnits();
      for (final SyntacticUnit unit : connectionCopyAssignmentsSyntacticUnits) {
        // A fresh iterator per unit is needed because isSyntacticUnitInStrtingPorts consumes it.
        final Iterator<Port> ports = startingPortsResult.iterator();
        if (this.isSyntacticUnitInStrtingPorts(ports, unit)) {
          copyAssignmentsSyntacticUnits.add(unit);
        }
      }
    }
  }

  /****************************************************************************************************
   * Add a join in the path to inPort.
   * @param inPort
   * @param outPort
   * @param inConnection
   * @param newPlan
   * @return new InPort (in join created)
   ****************************************************************************************************/
  private InControlPort addNewJoin(final InControlPort inPort, final OutControlPort outPort, final ControlFlowConnection inConnection,
      final Plan newPlan) {
    // Removes inConnection, creates an unlabeled join with two control facets and no data, routes
    // the old source into facet 0 with only the removed connection's ordinary syntactic units,
    // wires the join's output to inPort, and returns facet 1 for the caller's new edge.
    final OutControlPort connectionOutPort = inConnection.source();
    newPlan.disconnect(inConnection);
    final JoinSpecification newJoin = newPlan.createJoin(null, 2, 0);
    final ControlFlowConnection newConnection = newPlan.createCFlowConnection(connectionOutPort, newJoin.getInControlPort(0));
    newConnection.addSyntacticUnits(inConnection.getSyntacticUnits());
    newPlan.createCFlowConnection(newJoin.getOutControlPort(), inPort);
    return newJoin.getInControlPort(1);
  }

  /****************************************************************************************************
   * Return true if outPort and inPort connected only through joins.
   * @param outPort
   * @param inPort
   * @return true if inPort is reached from outPort passing only through joins
   ****************************************************************************************************/
  // TODO add assertion that there is only one edge if they are connected through joins
  private boolean connectedThroughJoins(final OutControlPort outPort, final InControlPort inPort) {
    // Follows single connections from outPort, passing on through each join's out-control port,
    // and returns false at the first missing connection or non-join destination.
    OutControlPort current = outPort;
    Specification spec;
    InControlPort dest;
    while (true) {
      final ControlFlowConnection conn = current.getConnection();
      if (conn == null) {
        return false;
      }
      else {
        dest = conn.destination();
        if (dest == inPort) {
          return true;
        }
        else {
          spec = dest.getOwner();
          if (!(spec instanceof JoinSpecification)) {
            return false;
          }
          else {
            current = ((JoinSpecification) spec).getOutControlPort();
          }
        }
      }
    }
  }

  /****************************************************************************************************
   * Return all the specifications between out port and in port.
   * @param out
   * @param in
   * @return the specifications found between the two ports
   ****************************************************************************************************/
  Collection<Specification> getAllSpecificationsBetweenOutInPorts(final OutControlPort out, final InControlPort in) {
    // Collects the owners reached from out's destination by following out-control connections,
    // stopping at in's owner. Inserting and removing at index 0 makes the worklist a stack, so the
    // walk is depth first; with no visited set, a specification reached along several routes is
    // added once per route.
    Collection<Specification> result = new ArrayList<Specification>();
    final ArrayList<Specification> workingSet = new ArrayList<Specification>();
    Specification nextSpecification = out.getConnection().destination().getOwner();
    if (nextSpecification != in.getOwner()) {
      assert !this.startingPorts.contains(nextSpecification);
      workingSet.add(0, nextSpecification);
      result.add(nextSpecification);
    }
    while (!workingSet.isEmpty()) {
      final Specification current = workingSet.remove(0);
      for (final OutControlPort outPort : current.getOutControlPorts()) {
        nextSpecification = outPort.getConnection().destination().getOwner();
        if (nextSpecification != in.getOwner()) {
          assert !this.startingPorts.contains(nextSpecification);
          workingSet.add(0, nextSpecification);
          result.add(nextSpecification);
        }
      }
    }
    return result;
  }
}
