/*
 * Computes backward or forward slices of a program plan and reports them as source positions
 * collected into a SubProgramPlan. backwardSlice and forwardSlice call slice, which records the
 * criteria and direction in fields. It then builds a PlanSlicer seeded with the ports from
 * findInitialPorts and the plan's port CDG, and runs it through computeSlice. If requested, the
 * plan's LanguageSpecific removes redundant positions afterwards. computeSlice walks either the
 * PlanSlicer's restored plan or the owners of its slice ports, and every position must pass the
 * confine filter. Because criteria, direction and result live in fields, each call replaces the
 * state of the previous one. A second group of helpers compares source lines of control-flow
 * connections with the specifications around them.
 */
package com.ibm.haifa.painless.slicer.impl;

import com.ibm.haifa.painless.plan.SubProgram;
import com.ibm.haifa.painless.plan.analysis.slicing.PlanSlicer;
import com.ibm.haifa.painless.plan.analysis.slicing.SingleStepSlicer;
import com.ibm.haifa.painless.plan.impl.ProgramPlan;
import com.ibm.haifa.painless.plan.impl.SubProgramPlan;
import com.ibm.haifa.painless.slicer.Confine;
import com.ibm.haifa.painless.slicer.ReasonInSlice;
import com.ibm.haifa.painless.slicer.Slicer;
import com.ibm.haifa.painless.slicer.SlicingCriteria;
import com.ibm.haifa.painless.slicer.SlicingCriterion;
import com.ibm.haifa.plan.calculus.Connection;
import com.ibm.haifa.plan.calculus.ControlFlowConnection;
import com.ibm.haifa.plan.calculus.DataFlowConnection;
import com.ibm.haifa.plan.calculus.InControlPort;
import com.ibm.haifa.plan.calculus.InDataPort;
import com.ibm.haifa.plan.calculus.InPort;
import com.ibm.haifa.plan.calculus.JoinSpecification;
import com.ibm.haifa.plan.calculus.LanguageSpecific;
import com.ibm.haifa.plan.calculus.OutControlPort;
import com.ibm.haifa.plan.calculus.OutDataPort;
import com.ibm.haifa.plan.calculus.Plan;
import com.ibm.haifa.plan.calculus.PlanElement;
import com.ibm.haifa.plan.calculus.Port;
import com.ibm.haifa.plan.calculus.SourcePosition;
import com.ibm.haifa.plan.calculus.Specification;
import com.ibm.haifa.plan.calculus.SyntacticUnit;
import com.ibm.haifa.plan.calculus.building.BinaryRelation;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

public class ProgramSlicer implements Slicer {
    private static final String copyright =
            "Acme Confidential OCO Source Materials \u00a9 Copyright Acme Ltd.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";


    protected ProgramPlan programPlan;
    /**
     * Replaced by a fresh SubProgramPlan in every computeSlice, and returned to the caller as the
     * slice result.
     */
    protected SubProgramPlan sliceSubProgram;
    protected SlicingCriteria slicingCriteria;
    /**
     * Boxed so the public entry points can clear it. slice sets it before createSlicingManager
     * unboxes it; a null here at that point would throw NullPointerException.
     */
    protected Boolean isBackward;
    /**
     * Passed to addPositionsFromSyntacticUnit by addPosition to decide whether non-executable
     * positions of a unit are included.
     */
    protected boolean addNonexecutablePositions = true;


    /**
     * Candidate control-flow connections for addUnnecessaryConnectionThatSkipNecessaryConnection,
     * which removes each one it moves into the slice.
     */
    private Collection<ControlFlowConnection> unnecessaryConnections;

    public ProgramPlan getProgramPlan() {
        return programPlan;
    }

    public ProgramSlicer(ProgramPlan programPlan) {
        this.programPlan = programPlan;
    }

    public ProgramSlicer(ProgramPlan programPlan, boolean addNonexecutablePositions) {
        this(programPlan);
        this.addNonexecutablePositions = addNonexecutablePositions;
    }

    /**
     * Set only when a slice runs in make-executable mode; otherwise it keeps whatever an earlier
     * call left, or null.
     */
    private Plan  restoredPlan;

    public Plan getRestoredPlan() {
        return restoredPlan;
    }

    @Override
    public SubProgram backwardSlice(SlicingCriteria slicingCriteria) {
        isBackward = null;
        return slice(slicingCriteria, true);
    }

    @Override
    public SubProgram forwardSlice(SlicingCriteria slicingCriteria) {
        isBackward = null;
        return slice(slicingCriteria, false);
    }

    /**
     * One shared instance over an empty plan, returned for every request with no criteria.
     */
    private static final SubProgram empty_subprogram = new SubProgramPlan(new ProgramPlan(new Plan()));

    protected SubProgram slice(SlicingCriteria slicingCriteria, boolean isBackward) {
        // The check comes before the fields are assigned, so an empty request leaves
        // slicingCriteria and isBackward as the previous call set them.
        if ( !slicingCriteria.getCriterionIterator().hasNext() )
            return empty_subprogram;

        this.slicingCriteria = slicingCriteria;
        this.isBackward = isBackward;
        PlanSlicer planSlicer = createSlicingManager();

        computeSlice(planSlicer);


        Plan plan = programPlan.getPlan();
        LanguageSpecific ls = plan.getLanguageSpecific();
        // Redundancy removal needs both the make-executable option and a language-specific helper
        // on the plan; without either, the positions are returned as computed.
        if ( slicingCriteria.getSlicingOptions().makeExecutable() && ls != null )
            ls.removeRedundanciesFromSlice(sliceSubProgram.getPositions(), plan);
        return sliceSubProgram;
    }

    /*
     * This method computes the SubProgramPlan as a result of the slice
     */
    protected void computeSlice( PlanSlicer manager ) {
        // A new result per call, so positions from earlier slices never leak into this one.
        sliceSubProgram = new SubProgramPlan(programPlan);

        computeSlicePorts(manager);
        // Make-executable mode takes the whole restored plan. Control inputs of each specification
        // add their connection units as BRANCH, data inputs add theirs as COPY_PROPAGATION, and
        // the specification's own units use the reason the manager reports.
        if ( slicingCriteria.getSlicingOptions().makeExecutable() ) {
            Plan slice = manager.getRestoredPlan();
            restoredPlan = slice;
            for ( Specification current : slice.getAllSpecifications() ) {
                Collection<? extends InPort> connections = current.getInControlPorts();
                addConnectionsSyntacticUnit(connections, ReasonInSlice.BRANCH, current);
                connections = current.getInDataPorts();
                addConnectionsSyntacticUnit(connections, ReasonInSlice.COPY_PROPAGATION, current);
                addSyntacticUnitsToSlice(manager.getReason(current), current.getSyntacticUnits(), current);
            }
            return;
        }
        Set<Port> slicePorts = manager.getSlicePorts();
        Set<Specification> visited = new HashSet<Specification>();
        Set<Specification> sliceSpecification = new HashSet<Specification>();

        for ( Port port : slicePorts ) {
            sliceSpecification.add(port.getOwner());
        }

        // Port mode: each owning specification is handled once, guarded by visited, even when
        // several of its ports are in the slice.
        for ( Port port : slicePorts ) {
            Specification current = port.getOwner();
            if ( visited.contains(current) )
                continue;

            for ( InDataPort inPort : current.getInDataPorts() ) {
                DataFlowConnection connection = inPort.getConnection();
                if ( connection == null )
                    continue;
                OutDataPort source = connection.source();
                // A data connection's copy positions count only when its source side is in the
                // slice, so copies from specifications outside the slice are left out.
                if ( isSourceInSlice(source, slicePorts) ) {
                    addSyntacticUnitsToSlice(ReasonInSlice.COPY_PROPAGATION, connection.getSyntacticUnits(), connection);
                }
            }
            // The specification itself is always added, with reason CORE.
            addSyntacticUnitsToSlice(ReasonInSlice.CORE, current.getSyntacticUnits(), current);
            visited.add(current);
        }

    }

    private boolean isSourceInSlice(OutDataPort source, Set<Port> slicePorts) {
        boolean result = false;
        // For a join, the in-port paired with this out-port decides. For any other owner only the
        // first in-data port in iteration order is checked, and an owner with no in-data ports
        // gives false.
        if ( source.getOwner() instanceof JoinSpecification ) {
            JoinSpecification join = (JoinSpecification) source.getOwner();
            result = slicePorts.contains(join.getFirstCorrespondingInDataPort(source));
        } else {
            Collection<InDataPort> inDataPorts = source.getOwner().getInDataPorts();
            if ( inDataPorts == null || inDataPorts.size() <= 0 )
                return result;
            InDataPort inPort = inDataPorts.iterator().next();
            result = slicePorts.contains(inPort);
        }
        return result;
    }


    private void addConnectionsSyntacticUnit(Collection<? extends InPort> connections,
            ReasonInSlice reasonInSlice, Specification current) {
        // Ports without a connection are entry points and contribute nothing.
        for ( InPort inPort : connections ) {
            Connection connection = inPort.getConnection();
            if ( connection == null )
                continue;
            Collection<SyntacticUnit> syntacticUnits = connection.getSyntacticUnits();
            addSyntacticUnitsToSlice(reasonInSlice, syntacticUnits, connection);
        }
    }

    private void addSyntacticUnitsToSlice(ReasonInSlice reasonInSlice,
            Collection<SyntacticUnit> syntacticUnits, PlanElement owner) {
        Confine confine = slicingCriteria.getConfine();

        for ( SyntacticUnit syntacticUnit : syntacticUnits ) {

            Iterator<SourcePosition> positions = syntacticUnit.positionIterator();
            while ( positions.hasNext() ) {
                SourcePosition position = positions.next();
                // Filtering is per position by its first line, so one unit can be partly inside
                // the confine; the false flag is passed unchanged to addPosition.
                if ( confine == null || confine.contains(position.getFirstLine()) ) {
                    sliceSubProgram.addPosition(position, reasonInSlice, false);
                }
            }
        }
    }

    protected void addDataConnectionPosition(
            Collection<? extends Connection> sliceConnections, SubProgramPlan subProgramPlan,
            ReasonInSlice reason) {

        // Only ControlFlowConnection entries contribute, through their copy-assignment units.
        // Going through addPosition lets a subclass override, such as a confine check, apply here.
        // Other connection kinds are skipped.
        for ( Connection connection : sliceConnections ) {
            if ( connection instanceof ControlFlowConnection ) {
                ControlFlowConnection controlFlowConnection = (ControlFlowConnection) connection;
                for ( SyntacticUnit sunit : controlFlowConnection.getCopyAssignmentsSyntacticUnits() ) {
                    addPosition(subProgramPlan, reason, sunit);
                }
            }

        }
    }

    /**
     * Hook for subclasses; the base version adds every position the unit yields, under the
     * non-executable setting chosen at construction.
     */
    protected void addPosition(SubProgramPlan subProgramPlan, ReasonInSlice reason,
            SyntacticUnit sunit) {

        subProgramPlan.addPositionsFromSyntacticUnit(sunit, reason, addNonexecutablePositions);
    }

    protected Collection<Connection> dataConnectionsInSlice(Collection<Port> slicePorts) {
        Collection<Connection> result = new LinkedList<Connection>();
        // With data dependences off the result is empty. Otherwise it holds the connection of each
        // in-data port in the slice, skipping unconnected ports.
        if ( dataSlice() ) {
            for ( Port slicePort : slicePorts ) {
                if ( slicePort instanceof InDataPort ) {
                    InDataPort dataPort = (InDataPort) slicePort;
                    Connection data_connection = dataPort.getConnection();
                    if ( data_connection != null )
                        result.add(data_connection);
                }
            }
        } else {
            return result;
        }
        return result;
    }

    /*
     * This method adds the all the connections between specifications C by a connection for any specification a in C if this connection isn't already in the slice
     */
    protected void addConnections(Collection<ControlFlowConnection> result,
            Collection<ControlFlowConnection> port_port_connection_set) {
        // contains on the target collection keeps duplicates out, at the cost of a linear scan per
        // connection when the target is a list.
        for ( ControlFlowConnection current_connection : port_port_connection_set ) {
            if ( !result.contains(current_connection) )
                result.add(current_connection);
        }
    }

    protected void addUnnecessaryConnectionThatSkipNecessaryConnection(
            Collection<ControlFlowConnection> slice_connections_result) {
        Iterator<ControlFlowConnection> unnecessary_connections = unnecessaryConnections.iterator();
        Iterator<ControlFlowConnection> slice_connections = slice_connections_result.iterator();
        while ( unnecessary_connections.hasNext() ) {
            boolean change = false;

            ControlFlowConnection current_unnecessary_connection = unnecessary_connections.next();

            slice_connections = slice_connections_result.iterator();
            while ( slice_connections.hasNext() && !change ) {
                ControlFlowConnection necessary_connection = slice_connections.next();
                Iterator<SourcePosition> unnecessary_connection_starts = current_unnecessary_connection
                        .executablePositions();
                Iterator<SourcePosition> necessary_connection_starts = necessary_connection
                        .executablePositions();
                Iterator<SourcePosition> unnecessary_connection_ends = getSpecificationPositions(current_unnecessary_connection
                        .destination().getOwner());
                assert unnecessary_connection_starts.hasNext();
                assert unnecessary_connection_ends.hasNext();
                // A necessary connection with no executable position cannot be compared and is
                // passed over; the asserts require single positions elsewhere.
                if ( necessary_connection_starts.hasNext() ) {
                    SourcePosition unNecessary_connection_start = unnecessary_connection_starts
                            .next();
                    SourcePosition necessary_connection_start = necessary_connection_starts.next();
                    SourcePosition unNecessary_connection_end = unnecessary_connection_ends.next();

                    assert !unnecessary_connection_starts.hasNext();
                    assert !necessary_connection_starts.hasNext();
                    assert !unnecessary_connection_ends.hasNext();

                    /*
                     * If this current_unnecessary_connection skip a necessary connection then add it to the slice_connections_result
                     */
                    if ( between(necessary_connection_start, unNecessary_connection_start,
                            unNecessary_connection_end) ) {
                        slice_connections_result.add(current_unnecessary_connection);
                        // Iterators are recreated because the collections were modified;
                        // continuing the old ones could throw ConcurrentModificationException.
                        slice_connections = slice_connections_result.iterator();
                        unnecessaryConnections.remove(current_unnecessary_connection);
                        unnecessary_connections = unnecessaryConnections.iterator();
                        change = true;
                    }
                }
            }
        }
    }

    /*
     * This method checks if we are in control slice
     */
    protected boolean controlSlice() {
        return slicingCriteria.getSlicingOptions().considerControlDependences();
    }

    /*
     * This method checks if we are in data slice
     */
    protected boolean dataSlice() {
        return slicingCriteria.getSlicingOptions().considerDataDependences();
    }

    /*
     * This method checks if the current specification has input connections
     */
    protected boolean notEntry(Specification specification) {
        // True as soon as any in-control port is connected; a specification with no in-control
        // ports, or only unconnected ones, counts as an entry.
        Collection<InControlPort> control_ports = specification.getInControlPorts();
        boolean result = false;
        for ( InControlPort current : control_ports ) {
            if ( current.getConnection() != null )
                result = true;
        }
        return result;
    }

    /*
     * This method compute if the connection from connected specifications is necessary for the connected specifications
     */
    protected boolean connectionNecessary(ControlFlowConnection connection,
            Iterator<Specification> specifications) {
        // True at the first specification position lying strictly between any executable position
        // of the connection and any end position from getToPosition. The given iterator is
        // consumed up to that point.
        boolean ended = false;
        while ( specifications.hasNext() && !ended ) {
            Specification currentSpecification = specifications.next();
            Iterator<SourcePosition> specification_positions = getSpecificationPositions(currentSpecification);
            while ( specification_positions.hasNext() && !ended ) {
                SourcePosition current_specification_position = specification_positions.next();
                Iterator<SourcePosition> connection_positions = connection.executablePositions();
                while ( connection_positions.hasNext() && !ended ) {
                    SourcePosition current_connection_position = connection_positions.next();
                    Specification to = connection.destination().getOwner();
                    Iterator<SourcePosition> connection_end_positions = getToPosition(to);
                    while ( connection_end_positions.hasNext() && !ended ) {
                        SourcePosition current_end_position = connection_end_positions.next();
                        if ( between(current_specification_position,
                                current_connection_position, current_end_position) )
                            ended = true;
                    }
                }
            }
        }
        return ended;
    }

    /*
     * This method is used to pull the positions of an Specification out of JoinSpecification
     */
    protected Iterator<SourcePosition> getSpecificationPositions(Specification currentSpecification) {
        Iterator<SourcePosition> result = null;
        Specification current = currentSpecification;
        boolean ended = false;
        // Follows the out-control connection of each join until a non-join owner is reached, and
        // returns that owner's executable positions; a join with no outgoing connection yields an
        // empty iterator.
        while ( (current instanceof JoinSpecification) && !ended ) {
            ControlFlowConnection connection = ((JoinSpecification) current).getOutControlPort()
                    .getConnection();
            if ( connection != null ) {
                current = connection.destination().getOwner();
            } else {
                ended = true;
            }
        }
        if ( !ended )
            result = current.executablePositions();
        else {
            Set<SourcePosition> emptySet = Collections.emptySet();
            result = emptySet.iterator();
        }
        return result;
    }

    /*
     * This method compute the position of the current destination of one connection
     */
    protected Iterator<SourcePosition> getToPosition(Specification to) {
        Iterator<SourcePosition> connection_end_positions = to.executablePositions();
        Collection<Specification> visited = new LinkedList<Specification>();
        boolean dont_have_target = false;
        // While the current target has no executable positions, the walk follows its single
        // out-control connection, as the asserts check, and must not revisit a specification. It
        // stops when no port or connection remains.
        while ( !connection_end_positions.hasNext() && !dont_have_target ) {
            Iterator<OutControlPort> outControlPorts = to.getOutControlPorts().iterator();
            if ( outControlPorts.hasNext() ) {
                ControlFlowConnection connection = outControlPorts.next().getConnection();
                assert !outControlPorts.hasNext();
                if ( connection != null ) {
                    to = connection.destination().getOwner();
                    assert !visited.contains(to);
                    visited.add(to);
                } else {
                    dont_have_target = true;
                }
            } else {
                dont_have_target = true;
            }
            connection_end_positions = to.executablePositions();
        }
        // If the walk ends at a join with no target and still no positions, one synthetic position
        // built from Integer.MAX_VALUE values is returned so callers get a non-empty iterator. A
        // non-join target with no positions yields an empty iterator.
        if ( reachExitWithoutGetAnyPosition(to, connection_end_positions, dont_have_target) ) {
            LinkedList<SourcePosition> set_result = new LinkedList<SourcePosition>();
            set_result.add(new SourcePosition(0x7FFFFFFF, 1, 0x7FFFFFFF, 2, null));
            connection_end_positions = set_result.iterator();
        }
        return connection_end_positions;
    }

    private boolean reachExitWithoutGetAnyPosition(Specification to,
            Iterator<SourcePosition> connection_end_positions, boolean dont_have_target) {
        if ( (to instanceof JoinSpecification) && dont_have_target
                && !connection_end_positions.hasNext() )
            return true;
        return false;
    }

    /*
     * This method compute if the position spec is between connection and end
     */
    protected boolean between(SourcePosition spec, SourcePosition connection, SourcePosition end) {
        boolean result = false;
        result = connection.getFirstLine() < spec.getFirstLine()
                && end.getFirstLine() > spec.getFirstLine();

        if ( !result ) {
            result = connection.getFirstLine() > spec.getFirstLine()
                    && end.getFirstLine() < spec.getFirstLine();
        }
        return result;
    }

    /*
     * This method invokes the limited or unlimited depth slice port computation of the PlanSlicer
     */
    protected void computeSlicePorts(PlanSlicer manager) {
        boolean isLimitedDepth = slicingCriteria.getSlicingOptions().isLimitedDepth();
        // Limited-depth slicing also passes the depth from the options; both variants receive the
        // make-executable flag so the manager can build a restored plan.
        if ( isLimitedDepth )
            manager.computeLimitedDepthSlicePorts(slicingCriteria.getSlicingOptions().depth(),
                    slicingCriteria.getSlicingOptions().makeExecutable());
        else
            manager.computeUnlimitedDepthSlicePorts(slicingCriteria.getSlicingOptions().makeExecutable());
    }

    /*
     * This method create a PlanSlicer
     */
    protected PlanSlicer createSlicingManager() {
        SingleStepSlicer algorithm = SingleStepSlicer.instance(slicingCriteria, isBackward);
        PlanSlicer manager = new PlanSlicer();
        Collection<Port> ports = findInitialPorts(isBackward);
        BinaryRelation portCDG = null;
        // Backward slices follow the port CDG as is, and forward slices use its inverse.
        if ( isBackward ) {
            portCDG = programPlan.getPlan().getPortCDG();
        } else
            portCDG = programPlan.getPlan().getPortCDG().inverseRelation();
        manager.initialize(ports, programPlan.getPlan(), algorithm, portCDG);
        return manager;
    }

    protected Collection<Port> findInitialPorts(boolean isBackward) {
        Iterator<SlicingCriterion> criterionIterator = slicingCriteria.getCriterionIterator();
        // A HashSet, so a port reached through several criteria or elements is seeded only once.
        Collection<Port> result = new HashSet<Port>();

        while ( criterionIterator.hasNext() ) {
            SlicingCriterion criterion = criterionIterator.next();
            // Elements are looked up only by the criterion's first line, and each one must also
            // pass the criterion's matches filter.
            int line = criterion.getPosition().getFirstLine();
            Collection<PlanElement> elements = programPlan.getPlan().elementsByPosition(line);
            for ( PlanElement element : elements ) {

                if ( !criterion.matches(element) )
                    continue;
                if ( element instanceof Specification ) {

                    Specification specification = (Specification) element;
                    Collection<InControlPort> newPorts = specification.getInControlPorts();
                    // In-control ports of a matching specification are seeded in both directions;
                    // its in-data ports are added for backward slices, its out-data ports for
                    // forward slices.
                    result.addAll(newPorts);
                    if ( isBackward ) {
                        result.addAll(specification.getInDataPorts());
                    } else {
                        result.addAll(specification.getOutDataPorts());
                    }
                } else if ( element instanceof Connection ) {

                    Connection connection = (Connection) element;
                    if ( connection instanceof DataFlowConnection ) {
                        result.add(isBackward ? connection.source() : connection.destination());
                    } else {

                        assert connection instanceof ControlFlowConnection;


                        // A control-flow connection seeds ports only when it covers the criterion
                        // line. Backward seeds the in-control ports of the source's owner, and
                        // forward seeds the destination port.
                        if ( ((ControlFlowConnection) connection).containsLine(line) ) {
                            if ( isBackward ) {
                                result.addAll(
                                        connection.source().getOwner().getInControlPorts());
                            } else {
                                result.add(connection.destination());
                            }
                        }
                    }
                } else {
                    if ( element instanceof InDataPort ) {
                        // A data port seeds itself in its natural direction. Otherwise it seeds
                        // all sibling ports on the same side of its owner: all in-data ports for
                        // forward, all out-data ports for backward.
                        if ( isBackward )
                            result.add((InDataPort) element);
                        else {
                            result.addAll(((InDataPort) element).getOwner().getInDataPorts());
                        }
                    } else if ( element instanceof OutDataPort ) {
                        if ( isBackward )
                            result.addAll(((OutDataPort) element).getOwner().getOutDataPorts());
                        else {
                            result.add((OutDataPort) element);
                        }
                    }
                }
            }
        }
        return result;
    }


}
