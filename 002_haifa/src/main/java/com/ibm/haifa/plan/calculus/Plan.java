package com.ibm.haifa.plan.calculus;

import com.ibm.haifa.painless.CopyPostcondition;
import com.ibm.haifa.painless.Operation;
import com.ibm.haifa.painless.Postcondition;
import com.ibm.haifa.painless.ReturnOperation;
import com.ibm.haifa.painless.Semantics;
import com.ibm.haifa.painless.ValueDescriptor;
import com.ibm.haifa.painless.noticers.Agenda;
import com.ibm.haifa.painless.values.KnownValue;
import com.ibm.haifa.plan.calculus.algorithms.PlanVisitor;
import com.ibm.haifa.plan.calculus.building.ControlPortGraph;
import com.ibm.haifa.plan.calculus.building.PortCDG;
import com.ibm.haifa.plan.calculus.building.ReversedGraph;
import com.ibm.haifa.plan.calculus.building.TreeRelation;
import com.ibm.wala.util.graph.Graph;
import com.ibm.wala.util.graph.dominators.DominanceFrontiers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A <tt>Plan</tt> is a directed graph. Each of its nodes is a
 * {@link Specification specification} and each edge is an {@link
 * Connection (abstract) data or control connection} (shortly, flow edge).
 */
public class Plan {
  
    /** The copyright message. */
    private static final String copyright = "Example Confidential OCO Source Materials " +
    "© Copyright Example Corp.  2010.   All Rights Reserved. " +
    "The source code for this program is not published or otherwise " +
    "divested of its trade secrets, irrespective of what has " +
    "been deposited with the U.S. Copyright Office.";

    /** The name of the plan. */
    private String name;
    
    /** The Port Control Dependence Graph (shortly PortCDG). */
    private PortCDG portCDG;

    /** The plan entry. */
    private PlanEntry planEntry;

    /** The plan exits. */
    private PlanExit planExit;

    /** Maps source lines to matching plan elements. */
    private Map<Integer, Collection<PlanElement>> sourceToPlan = new HashMap<Integer, Collection<PlanElement>>();   

    /** Next identifier to be assigned to a plan element. */
    private int next_id = 0;

    /** The collection of all specifications in the plan. */
    private Collection<Specification> allSpecs_ = new LinkedList<Specification>();
    
    /** The set of basic blocks of the plan. */  
    private List<BasicBlock> basicBlocks;
    /**
     * Blocks with ids up to this value are stale.
     */
    private int obsoleteBB = 0; //Last compute for which basic blocks are relevant
    /**
     * Highest block id issued so far; each new block takes the next one.
     */
    private int current_bb = 0; //Unique next id for basic blocks
    
    /**
     * Work list of specs waiting for removal. It is cleared at the start of each removal run and
     * drained by processRemovals.
     */
    private LinkedList<IOSpecification> removeQueue = new LinkedList<IOSpecification>();    
    
    /** The element id up to which the domination relations are valid (or zero if invalid). */
    private int dominatorsValid = 0;

    /** The domination relation. */
    private TreeRelation<ControlPort> dominatedBy;

    /** The post-domination relationship. */
    private TreeRelation<ControlPort> postDominatedBy;

    /** The dominance frontiers. */
    private DominanceFrontiers<ControlNode> dominanceFrontiers;

    /** The post-dominance frontiers. */
    private DominanceFrontiers<ControlNode> postDominanceFrontiers;

    /** The values of all language specific utilities. */
    private final LanguageSpecific languageSpecific;

    private final Agenda agenda = new Agenda();

    public static final String DATA_FLOW_QUEUE_NAME = "data-flow";
    public static final String SUBROLE_SEPARATOR = "/";

    /**
     * Shared by every entry and exit the plan synthesises.
     */
    private final static Semantics entrySemantics = 
        new GenericSemantics("Entry", false);
    private final static Semantics exitSemantics = 
        new GenericSemantics("Exit", false);

    /** Creates a new empty plan with no language-specific utilities. */
    public Plan() {
        this(null);
    }

    private Map<Specification, Integer> specificationToComponent = null;
    private Map<Integer, Set<EntrySpecification>> componentToEntry = null;
    private int nComps;
    
    /** 
     * Creates a new empty plan with the respective language-specific utilities.
     *
     * @param languageUtils
     *        Utilities that depend on the specific source language.
     */
    public Plan(LanguageSpecific languageUtils) {
        this.languageSpecific = languageUtils;
        // The data-flow queue must exist before any runNoticers call names it.
        agenda.addQueue(DATA_FLOW_QUEUE_NAME);
    }

    /**
     * Sets the name of the plan.
     *
     * @param name
     *        The name to be set.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the name of the plan.
     *
     * @return The name of the plan.
     */
    public String getName() {
        return name;
    }

    public Collection<Specification> getAllSpecifications() {
      return allSpecs_;
    }

    public Agenda getAgenda() {
      return agenda;
    }
    
    /**
     * Registers a specification to the mappings from the syntactic units. 
     *
     * @param element
     *        The specification that was created.
     */
    private void addSourceMapping(PlanElement element) {
      for (SyntacticUnit sunit : element.getSyntacticUnits())
        addSyntacticUnitMapping(element, sunit);
    }
    
    /** Computes the collection of basic blocks if requested. 
     *
     * @param recompute true to recompute already existing basic blocks 
     */
    public void computeBasicBlocks(boolean recompute) {
      // A null list means the blocks were never built or were dropped by planChanged. An existing
      // list is rebuilt only on request and is otherwise kept as is.
      if (basicBlocks == null) {
        basicBlocks = new ArrayList<BasicBlock>();
      } else if (recompute) {
        basicBlocks.clear();
        // Every block id up to current_bb becomes stale, and new blocks are numbered from
        // current_bb + 1. Example: with current_bb 7, ids 1 to 7 are stale and the next block is
        // 8.
        obsoleteBB = current_bb;
      } else {
        return;
      }
      // A block starts at a join, entry or exit, at a spec with no incoming control, at a spec
      // entered through a CallConnection, or right after a test. Join, exit and entry are tested
      // first, so the SingleEntrySpecification casts are never applied to them.
      for (Specification spec : allSpecs_) {
        //Only specifications whose basic block is obsolete have to be recomputed
        if (!(spec.getBasicBlockId() <= obsoleteBB)) {
          continue;
        }

        //New basic block is computed only starting from specifications arising ONLY from control flow
        if( 
          spec instanceof JoinSpecification || 
          spec instanceof ExitSpecification ||
          spec instanceof EntrySpecification ||
          ((SingleEntrySpecification)spec).getInControlPort().getConnection() == null ||
          ((SingleEntrySpecification)spec).getInControlPort().getConnection() instanceof CallConnection ||
          ((SingleEntrySpecification)spec).getInControlPort().getConnection().source().getOwner()
            instanceof TestSpecification
        ) {
          BasicBlock bb = new BasicBlock(++current_bb);
          basicBlocks.add(bb);
          bb.setFirstSpec(spec);
          //Assigns the following specifications to the new basic block
          Specification prev;
          // The walk stops after a test, which ends its block, and at a dangling out port. It also
          // stops before a join or exit, which start blocks of their own. Directly after an entry
          // it goes on, even into a join.
          do {
            spec.setBasicBlockId(current_bb);
            if (spec instanceof TestSpecification) break;
            ControlFlowConnection next = ((SingleExitSpecification)spec).getOutControlPort().getConnection();
            if (next == null) break;
            prev = spec;
            // This reassigns only the local variable; the outer for-each still iterates allSpecs_.
            spec = next.destination().getOwner();
          } while (
            prev.isEntry() || 
            !(spec instanceof JoinSpecification) && !(spec instanceof ExitSpecification)
          );
        }
      }
    }
    
    /**
     * Registers a specification to the mappings from the syntactic units. 
     *
     * @param element
     *        The specification that was created.
     * @param sunit
     *        component of the specification that maps to some syntactic unit.
     */
    protected void addSyntacticUnitMapping(PlanElement element, 
        SyntacticUnit sunit)
    {
        if (sunit == null) return;
        // Only executable positions are indexed. Each line of a position range, both ends
        // included, maps to the element. Example: lines 10 to 12 add the element under 10, 11 and
        // 12.
        Iterator<SourcePosition> iter = sunit.executablePositions();
        while (iter.hasNext()) {
            SourcePosition pos = iter.next();
            for (int i = pos.getFirstLine(); i <= pos.getLastLine(); i++) {
                addSyntacticUnitForPosition(i, element);
            }
        }
    }

    private void  addSyntacticUnitForPosition (
            int position, PlanElement element) 
    {
        Collection<PlanElement> current = sourceToPlan.get(position);
        // A set per line keeps an element from being listed twice for that line.
        if (current == null) {
            current = new HashSet<PlanElement>();
            sourceToPlan.put(position, current);
        }
        current.add(element);
    }

    private void removePositionsForElement(PlanElement element) {
        // Uses the element's own position iterator; a line with no set is skipped.
        Iterator<SourcePosition> iter = element.positionIterator();
        while (iter.hasNext()) {
            SourcePosition pos = iter.next();
            for (int i = pos.getFirstLine(); i <= pos.getLastLine(); i++) {
                Collection<PlanElement> line_elements = sourceToPlan.get(i);
                if (line_elements != null) {
                    line_elements.remove(element);
                }
            }
        }
    }

    /**
     * Returns the collection of plan elements that are related to a given 
     * source position.
     *
     * @param line
     *        The position of interest.
     *
     * @return A non-<code>null</code> set of plan elements.
     */
    public Collection<PlanElement> elementsByPosition(final int line) {
        Collection<PlanElement> result = sourceToPlan.get(line);
        if (result == null) {
            // The shared empty set is immutable, and a non-empty result is the live set from the
            // map, so callers must modify neither.
            result = Collections.emptySet();
        }
        return result;
    }

    /**
     * Removes a specification and all syntactic units that were associated to
     * it. All endpoints of the data and control connections associated to the
     * given specification are also removed.
     *
     * @param spec
     *        The specification to be removed.
     */
    public void remove(Specification spec) {
        // deleteSpec asserts that all ports are already disconnected; this method does not
        // disconnect them.
        deleteSpec(spec);
        planChanged();
    }

    /**
     * If possible, removes a specification and all syntactic units that were 
     * associated to it. All endpoints of the data and control connections 
     * associated to the removed specification are also removed. If these 
     * obsolete endpoints disconnect some specifications, these specifications 
     * may also be removed if they have no side effect. In their turn, 
     * edges connected to them and obsolete endpoints may be also removed,
     * if their elimination is safe.
     *
     * @param spec
     *        The specification to be removed.
     */
    public void removeIfPossible(IOSpecification spec) {
        // Does nothing unless spec has no side effects and no outgoing data. The queue is cleared
        // first, so leftovers from an earlier run are not removed here.
        if (canBeRemoved(spec)) {
          removeQueue.clear();
          removeInternal(spec, true);
          processRemovals(true);
          // Removal changes the control graph, so basic blocks and dominators are invalidated.
          planChanged();
        }
    }

    private boolean canBeRemoved(IOSpecification spec) {
        if (spec.hasSideEffects() || !spec.isOutDataDisconnected())
          return false;
        return true;
    }

    /**
     * Drops the basic blocks, marks every block id issued so far as stale, and forces dominators
     * to be recomputed. The component map, entries and exits are left as they are.
     */
    private void planChanged() {
      basicBlocks = null;
      obsoleteBB = current_bb;
      dominatorsValid = 0;
    }

    /**
     * Returns the connected component to which the given plan element belongs.
     * The algorithm ensures that connected component identifiers are 
     * numbered sequentially starting from zero.
     *
     * @param specification
     *        The specification of interest.
     *
     * @return The component identifier of the given plan element.
     */
    public int getComponent(Specification specification) {
        assert specification != null;
        // Components are computed on demand. For a spec with no recorded component, the map
        // returns null and unboxing it throws NullPointerException.
        ensureEntriesAndExits();
        return specificationToComponent.get(specification);
    }

    /**
     * Returns all specifications of the given connected component.
     *
     * @param componentId
     *        The component of interest.
     *
     * @return All specifications of the given component.
     */
    public Set<Specification> getAllSpecificationOfComponent(int componentId) {
        Set<Specification> result = new HashSet<Specification>();
        ensureEntriesAndExits();
        for (Specification spec : allSpecs_) {
            if (specificationToComponent.get(spec) == componentId) {
                result.add(spec);
            }
        }
        return result;
    }

    /** Recomputes the plan entries and exits if they are missing.
     * 
     */
    public void ensureEntriesAndExits() {
        agenda.runNoticers(DATA_FLOW_QUEUE_NAME);
        // Entries and exits are rebuilt only when one of them is missing, for example after
        // deleteSpec removed the last one. componentToEntry is refilled by createPlanEntry and
        // read by createPlanExit, so the entries must be built first. An existing component map is
        // reused.
        if(planEntry == null || planExit == null) {
            componentToEntry = new HashMap<Integer, Set<EntrySpecification>>();
            collectConnectedComponents();
            createPlanEntry();
            createPlanExit();
        }
        agenda.runNoticers(DATA_FLOW_QUEUE_NAME);
    }



    /** Scans the plan to create the plan exits. 
     */
    private void createPlanExit() {
        // A control exit is any out control port without a connection. A data exit is an out data
        // port without consumers whose descriptor is missing or global; local values are not
        // exported.
        Set<OutControlPort> controlExits = new HashSet<OutControlPort>();
        Set<OutDataPort> dataExits = new HashSet<OutDataPort>();
        Map<Integer, Set<OutControlPort>> componentToExits =
            new HashMap<Integer, Set<OutControlPort>>();
        for (Specification current : getAllSpecifications()) {
            updateOutControlExit(controlExits, current);
            updateOutDataExit(dataExits, current);
        }
        // At least one dangling control port is required.
        assert controlExits.size() > 0;
        for (OutControlPort exit : controlExits) {
            assert specificationToComponent.containsKey(exit.getOwner());
            int currentComponent = 
                specificationToComponent.get(exit.getOwner());
            if(!componentToExits.containsKey(currentComponent)) {
                componentToExits.put(currentComponent,
                    new HashSet<OutControlPort>());
            }
            componentToExits.get(currentComponent).add(exit);
        }
        // Data exits are shared by all components, so every new exit gets a port for each distinct
        // variable among them.
        for(Integer currentComponent: componentToExits.keySet()) {
            createMultipleComponentExits(
                componentToExits.get(currentComponent),
                dataExits, componentToEntry.get(currentComponent));
        }
    }

    private void createMultipleComponentExits(
        Collection<OutControlPort> controlExits,
        Collection<OutDataPort> dataExits,
        Set<EntrySpecification> componentEntries)
    {
        Set<OutControlPort> returnExits = new HashSet<OutControlPort>();
        List<ExitSpecification> nonReturnExits =
            new LinkedList<ExitSpecification>();
        for (OutControlPort exit : controlExits) {
            ExitSpecification exitSpec;
            // A dangling port whose owner is not an exit gets a new UNKNOWN_EXIT exit. That exit
            // receives one in-data port per distinct variable name; unnamed data exits add none.
            if (! (exit.getOwner() instanceof ExitSpecification)) {
                exitSpec = createExitInComponent(
                    null, null, null, ExitSpecification.ExitType.UNKNOWN_EXIT,
                    specificationToComponent.get(exit.getOwner()));
                exitSpec.setSemantics(exitSemantics);
                Collection<String> portNames = new LinkedList<String>();
                createCFlowConnection(exit, exitSpec.getInControlPort());
                for (OutDataPort dataExit: dataExits) {
                    String variableName = dataExit.getVariableName();
                    // portNames stops a variable from getting two ports when several producers
                    // export it.
                    if (variableName != null && !portNames.contains(
                        variableName))
                    {
                        InDataPort port = createInDataPort(null, exitSpec, null,
                            variableName, dataExit.getValueDescriptor());
                        exitSpec.addInData(port);
                        portNames.add(variableName);
                    }
                }
            } else {
                exitSpec = (ExitSpecification) exit.getOwner();
                if (exitSpec.getExitType().equals(
                    ExitSpecification.ExitType.RETURN)) 
                {
                    returnExits.add(exitSpec.getOutControlPort());
                }
            }
            // Every exit that is not RETURN, whether new or existing, is listed as a separate plan
            // exit.
            if (!exitSpec.getExitType().equals(
                ExitSpecification.ExitType.RETURN))
            {
                nonReturnExits.add(exitSpec);
            }
        }
        ExitSpecification returnSpecification =
            createReturnExit(componentEntries, returnExits);
        // With no RETURN exit, the entries keep their current exit and no exits are pruned.
        if (returnSpecification != null) {
            removeUnnecessaryExits(returnSpecification, nonReturnExits);
            for (EntrySpecification entrySpecification : componentEntries) {
                entrySpecification.setExitSpecification(returnSpecification);
            }
        }
        updatePlanExit(nonReturnExits, returnSpecification);
    }

    /**
     * Zero return exits give null, and one is reused as is. Several are merged into a new exit
     * behind a join.
     */
    private ExitSpecification createReturnExit(
        Set<EntrySpecification> componentEntries,
        Set<OutControlPort> returnExits)
    {
        ExitSpecification exitSpecification = null;
        if (returnExits.size() > 1) {
            exitSpecification = createSingleReturnExitSpecificationFromAllReturnExits(
                returnExits, componentEntries);
        } else if (returnExits.size() == 1) {
            exitSpecification = (ExitSpecification) 
            returnExits.iterator().next().getOwner();
        } else {
            assert returnExits.size() == 0;
        return null;
        } 
        return exitSpecification;
    }

    /**
     * Adds the return exit to the list if it is absent, then drops every exit whose out control
     * port is already connected.
     */
    private void removeUnnecessaryExits(ExitSpecification exitSpecification,
        List<ExitSpecification> exits)
    {
        List<ExitSpecification> exitsToRemove = new LinkedList<ExitSpecification>();
        if (!exits.contains(exitSpecification)) {
            exits.add(exitSpecification);
        }
        for (ExitSpecification currentExit : exits) {
            if(currentExit.getOutControlPort().getConnection() != null) {
                exitsToRemove.add(currentExit);
            }
        }
        // Removal happens in a second loop, because removing from a LinkedList while iterating it
        // throws ConcurrentModificationException.
        for (ExitSpecification currentExit : exitsToRemove) {
            exits.remove(currentExit);
        }
    }

    private void updatePlanExit(List<ExitSpecification> nonReturnExits,
        ExitSpecification returnExit)
    {
        if(planExit == null) {
            planExit = new PlanExit();
        }
        if (returnExit != null) {
            planExit.addExit(returnExit);
        }
        for (ExitSpecification currentExit: nonReturnExits) {
            planExit.addExit(currentExit);
        }
    }

    /**
     * Merges the return exits into one RETURN exit. A join gets one control facet per exit and no
     * data items, and its output feeds the new exit. Facets are filled in the set's iteration
     * order; for example, three returns feed facets 0, 1 and 2.
     */
    private ExitSpecification createSingleReturnExitSpecificationFromAllReturnExits(
        Collection<OutControlPort> exits, 
        Set<EntrySpecification> componentEntries)
    {
        assert exits.size() > 0;
        int numberOfExits = exits.size();
        JoinSpecification join = null;
        if (numberOfExits > 1) {
            join = createJoin(null, numberOfExits, 0);
            int i = 0, component = -1;
            for (OutControlPort exit : exits) {
                component = specificationToComponent.get(exit.getOwner());
                createCFlowConnection(exit, join.getInControlPort(i));
                i++;
            }
            // All exits passed here belong to one component, so the last owner's component is also
            // the join's.
            specificationToComponent.put(join, component); 
        }
        ExitSpecification newExitSpecification = createExitInComponent(
            null, null, null, ExitSpecification.ExitType.RETURN,
            specificationToComponent.get(exits.iterator().next().getOwner()));
        if (join != null) {
            createCFlowConnection(join.getOutControlPort(),
                newExitSpecification.getInControlPort());
        } else {
            assert numberOfExits == 1;
            createCFlowConnection(exits.iterator().next(),
                newExitSpecification.getInControlPort());
        }
        return newExitSpecification;
    }


    private void updateOutControlExit(Set<OutControlPort> controlExits,
        Specification current)
    {
        Collection<OutControlPort> outControlPorts = current.getOutControlPorts();
        for (OutControlPort port : outControlPorts) {
            if (port.getConnection() == null) {
                controlExits.add(port);
            }
        }
    }

    private void updateOutDataExit(Set<OutDataPort> dataExits, Specification current) {
        Collection<OutDataPort> outDataPorts = current.getOutDataPorts();
        for (OutDataPort port : outDataPorts) {
            if (port.getConnections().isEmpty()) {
                ValueDescriptor valueDescriptor = port.getValueDescriptor();
                if (valueDescriptor == null || valueDescriptor.isGlobal()) {
                    dataExits.add(port);
                }
            }
        }
    }

    /**
     * Scans the plan to create the plan entries.
     */
    private void createPlanEntry() {
        // A control entry is any in control port without a connection. A data entry is an
        // unconnected in-data port that names a variable; constants are not imported.
        Set<InControlPort> controlEntries = new HashSet<InControlPort>();
        Set<InDataPort> dataEntries = new HashSet<InDataPort>();
        for (Specification current : getAllSpecifications()) {
            updateControlEntries(controlEntries, current);
            updateDataEntries(dataEntries, current);
        }
        if (planEntry == null) {
            planEntry = new PlanEntry();
        }
        Collection<String> portNames = new LinkedList<String>();
        // Each control entry gets an entry spec. An existing EntrySpecification is reused;
        // otherwise a new one is wired to the port and placed in the port owner's component.
        for (InControlPort entry : controlEntries) {
            portNames.clear();
            EntrySpecification newEntry;
            if (entry.getOwner() instanceof EntrySpecification) {
                newEntry = (EntrySpecification) entry.getOwner();
                // The existing out-data names are seeded, so the loop below adds only the
                // variables that are missing.
                for(OutDataPort out: newEntry.getOutDataPorts()) {
                    portNames.add(out.getVariableName());
                }
                assert specificationToComponent.containsKey(newEntry);
                if (! componentToEntry.containsKey(
                    specificationToComponent.get(newEntry)))
                {
                    componentToEntry.put(
                        specificationToComponent.get(newEntry),
                        new HashSet<EntrySpecification>());
                }
                componentToEntry.get(specificationToComponent.get(newEntry))
                    .add(newEntry);
            } else {
                newEntry = createEntry(null, null, null, null);
                newEntry.setSemantics(entrySemantics);
                Collection<OutControlPort> outControlPorts =
                    newEntry.getOutControlPorts();
                assert outControlPorts.size() == 1;
                assert entry.getConnection() == null;
                createCFlowConnection(outControlPorts.iterator().next(), entry);
                assert specificationToComponent.containsKey(entry.getOwner());
                Integer component = specificationToComponent.get(entry.getOwner()); 
                specificationToComponent.put(newEntry, component);
                if (!componentToEntry.containsKey(component)) {
                    componentToEntry.put(component, new HashSet<EntrySpecification>());
                }
                componentToEntry.get(component).add(newEntry);
            }
            // Every entry gets an out port for each distinct dangling variable of the whole plan,
            // not only of its own component.
            for (InDataPort dataIn: dataEntries) {
                String variableName = dataIn.getVariableName();
                // dataEntries holds only named ports, so isVariable is always true here.
                boolean isVariable = variableName != null && ! "".equals(variableName);
                boolean isConstant = dataIn.getConstant() != null;
                assert (isVariable || isConstant) :
                    "Plan: Port " + dataIn.getRole() + " has no name and no constant";
                if (isVariable && !portNames.contains(variableName)) {
                    OutDataPort port = createOutDataPort(null, newEntry, 
                            null, variableName, dataIn.getValueDescriptor());
                    newEntry.addOutData(port);
                    portNames.add(variableName);
                }
            }
            planEntry.addControlEntry(newEntry);
        }
    }
    
    /** Returns the set of control entry ports for the plan. */
    public Set<InControlPort> getEntries() {
        ensureEntriesAndExits();
        return planEntry.getControlEntries();
    }

    public List<IOSpecification> getExitSpecifications() {
        ensureEntriesAndExits();
        return planExit.getExitSpecifications();
    }

    /** Returns the set of control exit ports for the plan. */
    public Set<OutControlPort> getExits() {
        ensureEntriesAndExits();
        return planExit.getControlEntries();
    }

    /** Calculates non-connected data ports transfering to the plan entry.
     * 
     */
    private void updateDataEntries(Set<InDataPort> dataEntries, Specification current) {
        for (InDataPort dataPort : current.getInDataPorts()) {
            boolean isVariable = dataPort.getVariableName() != null &&
                !"".equals(dataPort.getVariableName());
            if(dataPort.getConnection() == null && isVariable) {
                dataEntries.add(dataPort);
            }
        }
    }

    private void updateControlEntries(Set<InControlPort> controlEntries,
        Specification current)
    {
        for (InControlPort inControlPort : current.getInControlPorts()) {
            if(inControlPort.getConnection() == null) {
                controlEntries.add(inControlPort);
            }
        }
    }
    
    /** Returns the collection of entry specifications for the plan. */
    public Collection<EntrySpecification> getEntrySpecifications() {
        ensureEntriesAndExits();
        return planEntry.getEntrySpecifications();
    }

    /** Completely disconnects and removes the specification from the plan. 
     *  Its input data connections are disconnected; predecessors that are
     *  IO specifications without side effects, whose output data ports are
     *  then disconnected and which are not entries, are queued for removal.
     *  The control connections around the specification are compressed,
     *  taking into account the relevant syntactic units.
     */
    private void removeInternal(IOSpecification spec, boolean saveSyntacticUnit) {
        // A spec whose owner is null was already deleted, for example when it was queued twice in
        // removeQueue. The second visit is a no-op.
        if (spec.getOwner() == null) return;
        // Callers pass only specs that canBeRemoved accepts.
        assert !spec.hasSideEffects();
        assert spec.isOutDataDisconnected();
        
        for (InDataPort in : spec.getInDataPorts()) {
            DataFlowConnection conn = in.getConnection();
            if (conn != null) {
              Specification prev = conn.source().getOwner();
              conn.disconnect();
              // A predecessor becomes removable once this disconnect leaves it with no outgoing
              // data. Entries are kept.
              if ((prev instanceof IOSpecification) && !prev.hasSideEffects() &&
                  ((IOSpecification)prev).isOutDataDisconnected() &&
                  !(prev instanceof EntrySpecification)) {
                //Removed later by processRemovals instead of recursively
                removeQueue.add((IOSpecification) prev);
              }
            }
        }
        
        int id = spec.getBasicBlockId();
        // The block is updated only while its id is still valid; stale blocks are left alone.
        if (validBasicBlock(id))
          getBasicBlock(id).remove(spec);

        ControlFlowConnection predConn = spec.getInControlPort().getConnection();
        ControlFlowConnection succConn = spec.getOutControlPort().getConnection();
        // With both neighbours present, the predecessor is wired straight to the successor. With
        // only one, that connection is simply dropped and the neighbour's port is left dangling.
        if (predConn != null && succConn != null) {
            compressConnection(spec, predConn, succConn, saveSyntacticUnit);
        } else if (predConn != null) {
            disconnect(predConn);            
        } else if (succConn != null) {
            disconnect(succConn);
        }
        
        // deleteSpec asserts that every port is disconnected, so all connections must be gone by
        // now.
        deleteSpec(spec);
    }

    /**
     * Replaces pred -> spec -> succ by a single pred -> succ connection. It keeps the syntactic
     * units of both removed connections, plus those of spec when saveSyntacticUnit is set. The
     * copy-assignment units of both sides move to the new connection.
     */
    private void compressConnection(
        IOSpecification spec,
        ControlFlowConnection predConn, ControlFlowConnection succConn,
        boolean saveSyntacticUnit)
    {
        OutControlPort pred = predConn.source();
        Collection<SyntacticUnit> predSU = predConn.getSyntacticUnits();
        Collection<SyntacticUnit> predCopySU = predConn.getCopyAssignmentsSyntacticUnits();
        disconnect(predConn);
        Collection<SyntacticUnit> succCopySU = succConn.getCopyAssignmentsSyntacticUnits();
        ControlFlowConnection newConnection =
            (ControlFlowConnection) compressOutConnection(spec, succConn,
                pred, predSU, saveSyntacticUnit);
        newConnection.addCopyAssignmentsSyntacticUnits(succCopySU);
        newConnection.addCopyAssignmentsSyntacticUnits(predCopySU);
    }
        
    private final static DataFlowConnection[] 
        emptyDataFlowConnection = new DataFlowConnection[0];
    
    /**
     * Connects the source of the data connection entering the given input
     * port of an IO specification directly to the destinations of the given
     * output port.
     * 
     * @param spec The specification that is bypassed.
     */
    private void compressConnections(IOSpecification spec, InDataPort in, OutDataPort out) {
      // The known value seen at the input is added to the output first, so it survives after spec
      // is bypassed.
      KnownValue knownValue = in.getKnownValue();
      if (knownValue != null) {
        out.addKnownValue(knownValue);        
      }
      DataFlowConnection incoming = in.getConnection();
      Set<DataFlowConnection> outgoing = out.getConnections();
      // Without a producer or a consumer there is nothing to bypass; the known value has still
      // been propagated.
      if (incoming == null || outgoing.isEmpty()) {
        return;
      }
      Port pred = incoming.source();
      Collection<SyntacticUnit> predSU = incoming.getSyntacticUnits();
      // Iterates over an array copy, because each compressOutConnection disconnects a member of
      // outgoing.
      for (DataFlowConnection conn : outgoing.toArray(emptyDataFlowConnection)) {
        compressOutConnection(spec, conn, pred, predSU, true);
      }
    }

    /**
     * Bypasses data item index of the join. Every facet's input connection for that item is
     * disconnected and its units are gathered, then each consumer of the join output is wired to
     * source instead. Every facet must have a connection for that item; compressDataPaths checks
     * this before calling.
     */
    private void compressJoinConnections(
        JoinSpecification join, int index, OutDataPort source) 
    {
      Collection<SyntacticUnit> predSU = new LinkedList<SyntacticUnit>();
      for (InControlPort inPort : join.getInControlPorts()) {
        DataFlowConnection conn = 
          join.getInFacetDataPort(inPort, index).getConnection();
        predSU.addAll(conn.getSyntacticUnits());
        conn.disconnect();
      }
      OutDataPort outPort = join.getOutDataPort(index);
      Set<DataFlowConnection> outgoing = outPort.getConnections();
      for (DataFlowConnection conn : outgoing.toArray(emptyDataFlowConnection)) {
        compressOutConnection(join, conn, source, predSU, true);      
      }
    }
    
    /**
     * Moves the consumer end of outgoing onto pred. The new connection carries spec's units (only
     * when saveSyntacticUnit is set), then pred's, then those of outgoing. It serves both data and
     * control connections.
     */
    private Connection compressOutConnection(Specification spec, 
        Connection outgoing, Port pred, 
        Collection<SyntacticUnit> predSU, boolean saveSyntacticUnit)
    {
      Port succ = outgoing.destination();
      Collection<SyntacticUnit> succSU = outgoing.getSyntacticUnits();
      disconnect(outgoing);
      Connection newConn = createConnection(pred, succ);
      if (saveSyntacticUnit) {
        // Copy the syntactic unit of the removed part
        newConn.addSyntacticUnits(spec.getSyntacticUnits());
      }
      newConn.addSyntacticUnits(predSU);
      newConn.addSyntacticUnits(succSU);
      return newConn;
    }
    
    /**
     * The ports must be exactly OutControlPort to InControlPort, or OutDataPort to InDataPort.
     * This is checked by class equality, not instanceof.
     */
    private Connection createConnection(Port source, Port target) {
      assert
        (source instanceof DataPort && target instanceof DataPort) ||
        (source instanceof ControlPort && target instanceof ControlPort);
        if (source instanceof ControlPort) {
          assert source.getClass() == OutControlPort.class;
          assert target.getClass() == InControlPort.class;
          return createCFlowConnection((OutControlPort)source, (InControlPort)target);        
        }
        assert source.getClass() == OutDataPort.class;
        assert target.getClass() == InDataPort.class;
        return createDFlowConnection((OutDataPort)source, (InDataPort)target);
    }

    /** Disconnects a connection from the plan.
     *
     * @param connection The connection to disconnect.
     */
    public void disconnect(Connection connection) {
        if (connection == null) {
            return;
        }

        Port source = connection.source();
        assert source != null;
        Specification srcSpec = source.getOwner();
        assert srcSpec != null;
        Specification destSpec = connection.destination().getOwner();
        assert destSpec != null;

        connection.disconnect();

        // Also removes the connection from the line index.
        removePositionsForElement(connection);
    }

    /** Removes a specification from the plan. */
    private void deleteSpec(Specification spec) {        
        // Precondition: every port of spec is disconnected.
        assert !isConnected(spec.getOutControlPorts());        
        assert !isConnected(spec.getInControlPorts());
        assert !isInDataPortsConnected(spec.getInDataPorts());
        assert !isOutDataPortsConnected(spec.getOutDataPorts());
        
        allSpecs_.remove(spec);
        // A null owner marks the spec as removed; removeInternal checks for it.
        spec.owner = null;
        if (spec instanceof EntrySpecification && planEntry != null) {
            EntrySpecification entry = (EntrySpecification) spec;
            planEntry.remove(entry);
            // When the last entry or exit goes, the holder is set to null, so
            // ensureEntriesAndExits rebuilds it on next use.
            if(planEntry.getEntrySpecifications().size() == 0) {
                planEntry = null;
            }
        }
        if (spec instanceof ExitSpecification && planExit != null) {
            ExitSpecification exit = (ExitSpecification) spec;
            planExit.remove(exit);
            if(planExit.getExitSpecifications().size() == 0) {
                planExit = null;
            }
        }
        // This also drops the ports' line mappings and their PortCDG entries.
        removeFromMappings(spec);
    }
        
    private boolean isConnected(Collection<? extends UnaryControlPort<?>> ports) {
      for (UnaryControlPort<?> port : ports) {
        if (port.getConnection() != null) {
          return true;
        }
      }
      return false;
    }

    private boolean isInDataPortsConnected(Collection<InDataPort> ports) {
      for (InDataPort port : ports) {
        if (port.getConnection() != null) {
          return true;
        }
      }
      return false;
    }
    
    private boolean isOutDataPortsConnected(Collection<OutDataPort> ports) {
      for (OutDataPort port : ports) {
        if (!port.getConnections().isEmpty()) {
          return true;
        }
      }
      return false;
    }

    /**
     * Associates a syntactic unit with an existing plan element.
     *
     * @param syntacticUnit
     *        The new syntactic unit.
     * @param element
     *        The plan element to which the new syntactic unit is added.
     */
    public void addSyntacticUnit(SyntacticUnit syntacticUnit, PlanElement element) {
        element.addSyntacticUnit(syntacticUnit);
    }

    /**
     * Retrieves all the syntactic units in the plan.
     *
     * @return All the syntactic units in the plan.
     */
    public Set<SyntacticUnit> getAllSyntacticUnits () {
        Set<SyntacticUnit> result = new HashSet<SyntacticUnit>();
        for (Specification specification : getAllSpecifications()) {
            result.addAll(specification.getSyntacticUnits());
            for (OutControlPort outControlPort : specification.getOutControlPorts()) {
                ControlFlowConnection connection = outControlPort.getConnection();
                if (connection != null) {
                    result.addAll(connection.getSyntacticUnits());
                    result.addAll(connection.getCopyAssignmentsSyntacticUnits());
                }
            }
        }
        return result;
    }
    /**
     * Post-increment: ids start at 0 and are shared by specs, ports and connections, so each
     * element created by this plan gets a distinct id.
     */
    private int next_id() {
        return next_id ++;
    }

    /**
     * Creates a new input/output specification in this plan. This specification
     * has a single control input, and a single control output, and can contain
     * an arbitrary number of data entries and data exits.
     *
     * @param syntacticUnit
     *        The syntactic unit associated with this specification.
     *
     * @param operation
     *        The native operation to be performed by this specification.
     *
     * @param label
     *        The label of this specification.
     * @return The new specification.
     */
    public IOSpecification createIOSpec(SyntacticUnit syntacticUnit, 
        Operation operation, String label) 
    {
        IOSpecification spec = new IOSpecification(
            syntacticUnit, this, operation, label, next_id());
        addSourceMapping(spec);
        allSpecs_.add(spec);
        return spec;
    }


    public IOSpecification createIOSpecInComponent(SyntacticUnit syntacticUnit,
        Operation operation, String label, int component)
    {
        // Valid only after collectConnectedComponents has created the component map.
        IOSpecification result = createIOSpec(syntacticUnit, operation, label);
        specificationToComponent.put(result, component);
        return result;
    }

    /**
     * Creates a new perform specification in this plan.
     *
     * @param syntacticUnit
     *        The syntactic unit associated with this specification.
     *
     * @param operation
     *        The native operation to be performed by this specification.
     *
     * @param label
     *        The label of this specification.
     * @return The new specification.
     */
    public PerformSpecification createPerformSpec(
        SyntacticUnit syntacticUnit, Operation operation, String label) 
    {
        PerformSpecification spec = new PerformSpecification(syntacticUnit, this, operation, label, next_id());
        addSourceMapping(spec);
        allSpecs_.add(spec);
        return spec;
    }

    /**
     * Creates a new call specification in this plan.
     *
     * @param syntacticUnit
     *        The syntactic unit associated with this specification.
     *
     * @param operation
     *        The native operation to be performed by this specification.
     *
     * @param label
     *        The label of this specification.
     * @param numberOfParameters
     *         number of parameters  
     *            
     * @return The new specification.
     */
    public MethodCallSpecification createCallSpecification(SyntacticUnit syntacticUnit,
        Operation operation, String label, int numberOfParameters) 
    {
        MethodCallSpecification spec = new MethodCallSpecification(syntacticUnit, this, operation, label, next_id(),numberOfParameters);
        addSourceMapping(spec);
        allSpecs_.add(spec);
        return spec;
    }
    
    public EndParagraphSpecification createEndParagraphSpec(SyntacticUnit syntacticUnit, Operation operation, String label, String paragraph) {
        EndParagraphSpecification spec = new EndParagraphSpecification(syntacticUnit, this, operation, label, paragraph, next_id());
        addSourceMapping(spec);
        allSpecs_.add(spec);
        return spec;
    }

    /**
     * Creates a new return specification in this plan.
     *
     * @param syntacticUnit
     *        The syntactic unit associated with this specification.
     *
     * @param operation
     *        The native operation to be performed by this specification.
     *
     * @param label
     *        The label of this specification.
     * @return The new specification.
     */
    public MethodReturnSpecification createReturnSpecification(
        SyntacticUnit syntacticUnit, Operation operation, String label) 
    {
        MethodReturnSpecification spec = new MethodReturnSpecification(syntacticUnit, this, operation, label, next_id());
        addSourceMapping(spec);
        allSpecs_.add(spec);
        return spec;
    }

    /**
     * Creates a new resume specification in this plan.
     *
     * @param syntacticUnit
     *        The syntactic unit associated with this specification.
     *
     * @param operation
     *        The native operation to be performed by this specification.
     *
     * @param label
     *        The label of this specification.
     * @return The new specification.
     */
    public ResumeSpecification createResumeSpec(SyntacticUnit syntacticUnit,
        Operation operation, String label) 
    {
        ResumeSpecification spec = new ResumeSpecification(syntacticUnit, this, 
            operation, label, next_id());
        addSourceMapping(spec);
        allSpecs_.add(spec);
        return spec;
    }


    /**
     * Creates a new entry specification in this plan. This specification has no
     * control entries, and may have an arbitrary number of data entries and
     * data exits.
     *
     * @param syntacticUnit
     *        The syntactic unit associated with this entry specification.
     *
     * @param operation
     *        The native operation associated with this entry specification.
     *
     * @param label
     *        The label of this entry specification.
     *
     * @param entryName
     *        The name of this entry in textual form.
     * @return The new specification.
     */
    public EntrySpecification createEntry(SyntacticUnit syntacticUnit,
        Operation operation, String label, String entryName)
    {
        EntrySpecification spec = new EntrySpecification(
            syntacticUnit, this, operation, label, next_id(), entryName);
        addSourceMapping(spec);
        allSpecs_.add(spec);
        if (planEntry != null) {
            planEntry.addControlEntry(spec);
        }
        return spec;
    }

    public EntrySpecification createEntryInComponent(SyntacticUnit syntacticUnit,
        Operation operation, String label, String entryName, int component)
    {
        EntrySpecification result =
            createEntry(syntacticUnit, operation, label, entryName);
        specificationToComponent.put(result, component);
        return result;
    }
    
    /**
     * Creates a new exit specification in this plan. This specification has no
     * control exits, and may have an arbitrary number of data entries and
     * data exits.
     *
     * @param syntacticUnit
     *        The syntactic unit associated with this exit specification.
     *
     * @param operation
     *        The native operation associated with this exit specification.
     *
     * @param label
     *        The label of this exit specification.
     *
     * @param exitType
     *        The type of this exit point.
     * @return The new exit specification.
     */
    public ExitSpecification createExit(SyntacticUnit syntacticUnit,
        Operation operation, String label, ExitSpecification.ExitType exitType)
    {
        assert exitType != null;
        ExitSpecification spec = new ExitSpecification(
            syntacticUnit, this, operation, label, next_id(), exitType);
        addSourceMapping(spec);
        allSpecs_.add(spec);
        return spec;
    }

    public ExitSpecification createExitInComponent(
        SyntacticUnit syntacticUnit, 
        Operation operation, String label, ExitSpecification.ExitType exitType, int component)
    {
        ExitSpecification result = createExit(syntacticUnit, operation, label, exitType);
        specificationToComponent.put(result, component);
        return result;
    }

    /**
     * Creates a new test specification in this plan. A test specification has 3
     * control ports: a single in-port, a single out-port, and a fall-through
     * out-port.
     *
     * @param syntacticUnit
     *        The syntactic unit associated with this test specification.
     *
     * @param operation
     *        The native operation associated with this test specification.
     *
     * @param label
     *        The label of this test specification.
     * @return The new specification.
     */
    public TestSpecification createTest(
        SyntacticUnit syntacticUnit, Operation operation, String label)
    {
        TestSpecification test =
            new TestSpecification(syntacticUnit, this, operation, label,
                                  next_id(), this);
        addSourceMapping(test);
        allSpecs_.add(test);
        return test;
    }

    /**
     * Creates a new join specification in this plan.
     * @param label
     *        The label of this join specification.
     * @param inControls
     *        Number of control input facets.
     * @param dataItems
     *        Number of data items transmitted over the join.
     * @return The new join specification.
     */
    public JoinSpecification createJoin(String label, int inControls, 
        int dataItems)
    {
        // Joins get no source mapping because they have no syntactic unit.
        JoinSpecification joinSpecification =
            new JoinSpecification(label, inControls, dataItems, this, 
                next_id(), this);
        allSpecs_.add(joinSpecification);
        return joinSpecification;
    }

    public JoinSpecification createJoinInComponent(String label, 
        int inControls, int dataItems, int component)
    {
        JoinSpecification joinSpecification = 
            createJoin(label, inControls, dataItems);
        specificationToComponent.put(joinSpecification, component);
        return joinSpecification;
    }

    /**
     * Creates a new join specification in this plan.
     * @param label
     *        The label of this join specification.
     * @param inControls
     *        Number of control input facets.
     * @param dataItems
     *        The collection of data items transmitted over the join.
     * @return The new join specification.
     */
    public JoinSpecification createJoinFromDataCollection(String label,
        int inControls, Collection<String> dataItems)
    {
        JoinSpecification joinSpecification = new JoinSpecification(
            label, inControls, dataItems, this, next_id(), this);
        allSpecs_.add(joinSpecification);
        return joinSpecification;
    }

    /** Creates a new control connection between control ports.
     */
    public ControlFlowConnection createCFlowConnection(OutControlPort source, InControlPort target) {
        return new ControlFlowConnection(source, target, next_id());
    }
    
    public DataFlowConnection createDFlowConnection(OutDataPort source, InDataPort target) {
        return new DataFlowConnection(source, target, next_id());        
    }

    /**
     * Creates two connections representing a calling procedure returning
     * the control.
     *
     * @param caller
     *        The source of the control flow into the procedure.
     *
     * @param procEntry
     *        The target of the control flow into the procedure.
     *
     * @param procExit
     *        The source of of the control flow out of the procedure.
     *
     * @param resume
     *        The target of the control flow out of the procedure.
     */
    public CallConnection createCallReturnConnections(OutControlPort caller,
        InControlPort procEntry, ReturnPort procExit, ResumePort resume)
    {
        // Consumes two ids, and each connection is linked to its partner.
        CallConnection call = new CallConnection(caller, procEntry, next_id());
        ReturnConnection ret = new ReturnConnection(procExit, resume, next_id());
        call.setCorrespondingReturn(ret);
        ret.setCorrespondingCall(call);
        return call;
    }

    /**
     * Creates a data input port for the given specification. 
     *
     * @param syntacticUnit
     *        The syntactic unit corresponding to the port.
     *
     * @param owner
     *        The specification to which the data port is added.
     *
     * @param role
     *        The role played by the port for owning specification.
     *
     * @param variableName
     *        The variable name or <code>null</code> when it is unknown.
     *
     * @param valueDescriptor
     *        The value descriptor copied from the owning specification,
     *        if exists there.
     * @return The new input port.
     */
    public InDataPort createInDataPort(SyntacticUnit syntacticUnit,
    		Specification owner,
                                       String role,
                                       String variableName,
                                       ValueDescriptor valueDescriptor)
    {
        InDataPort port =
            new InDataPort(syntacticUnit, owner, role, variableName,
                           valueDescriptor, next_id());
        // A constant descriptor seeds the port's known value.
        if (valueDescriptor != null && valueDescriptor.isConstant()) {
            port.addKnownValue(valueDescriptor.getKnownValue());
        }
        addSourceMapping(port);
        return port;
    }

    /**
     * Creates a data output port for the given specification.
     *
     * @param syntacticUnit
     *        The syntactic unit corresponding to the port.
     *
     * @param owner
     *        The specification to which the data port is added.
     *
     * @param role
     *        The role of the port in the specification.
     *
     * @param variableName
     *        The variable name or <code>null</code> when it is unknown.
     *
     * @param valueDescriptor
     *        The value descriptor copied from the owning specification,
     *        if exists there.
     * @return The new output port.
     */
    public OutDataPort createOutDataPort(SyntacticUnit syntacticUnit, 
        Specification owner, String role, String variableName, 
        ValueDescriptor valueDescriptor)
    {
        OutDataPort port = 
            new OutDataPort(syntacticUnit, owner, role, variableName, 
                            valueDescriptor, next_id());
        if (valueDescriptor != null && valueDescriptor.isConstant()) {
            port.addKnownValue(valueDescriptor.getKnownValue());
        }
        addSourceMapping(port);
        return port;
    }

  /**
   * Removes everything computed by abstract interpretation.
   * (If something becomes<br>invalid after transformation, it must be
   * removed).
   */
    public void cleanAbstractInterpretationStatesAndTransformers () {
        for (Specification specification : getAllSpecifications()) {
            cleanPorts(specification.getInControlPorts());
            cleanPorts(specification.getOutControlPorts());
        }
    }

    /**
     * Clears state on control ports only; data ports keep their known values.
     */
    private void cleanPorts(Collection<? extends ControlPort> ports) {
        for (ControlPort port : ports) {
            port.clear();
        }
    }

    /**
     * Creates a control input port for the given specification.
     */
    protected InControlPort createInControlPort(SyntacticUnit syntacticUnit,
                                                Specification owner)
    {
        InControlPort port = new InControlPort(syntacticUnit, owner, next_id());
        addSourceMapping(port);
        return port;
    }

    /**
     * Creates a control output port for the given specification.
     */
    protected OutControlPort createOutControlPort(SyntacticUnit syntacticUnit,
                                                  Specification owner)
    {
        OutControlPort port = new OutControlPort(syntacticUnit, owner, next_id());
        addSourceMapping(port);
        return port;
    }

    /**
     * Creates a return port for the given specification.
     */
    protected ReturnPort createReturnPort(SyntacticUnit syntacticUnit,
                                          Specification owner)
    {
        ReturnPort port = new ReturnPort(syntacticUnit, owner, next_id());
        addSourceMapping(port);
        return port;
    }

    /**
     * Creates a resume port for the given specification.
     */
    protected ResumePort createResumePort(SyntacticUnit syntacticUnit,
                                          Specification owner)
    {
        ResumePort port = new ResumePort(syntacticUnit, owner, next_id());
        addSourceMapping(port);
        return port;
    }    
    /**
     * Visits all specifications using the given plan visitor.
     *
     * @param visitor
     *        The plan visitor to be used.
     */
    public void visitAllSpecifications(PlanVisitor visitor) {
        for (Specification spec : getAllSpecifications()) {
            spec.accept(visitor);
        }
    }

    /**
     * Creates a forest of plans out of the current plan. Each tree in the
     * result is a connected component of the current plan.   
     */
    public PlanForest separateConnectedComponents() {
        List<Plan> result = new LinkedList<Plan>();
        int i;
        int comps = collectConnectedComponents(); 
        // A single component returns this plan itself, not a copy.
        if (comps == 1) {
          result.add(this);
          return new PlanForest(result);
        }
        Collection<Specification>[] specsByComponent
            = new Collection[comps];
        for (i = 0; i < comps; i++) {
            specsByComponent[i] = new ArrayList<Specification>();
        }
        for (Specification spec : allSpecs_) {
            specsByComponent[specificationToComponent.get(spec)].add(spec);
        }
        // Orders components smallest first. The subtraction cannot overflow because sizes are
        // never negative.
        Arrays.sort(specsByComponent, new Comparator<Collection<Specification>>() {

            public int compare(Collection<Specification> o1, Collection<Specification> o2) {
                return o1.size() - o2.size();
            }
        });
        for (i = 0; i < comps; i++) {
            result.add(copySubPlan(specsByComponent[i]));
        }
        // The map is emptied but left non-null, so collectConnectedComponents keeps returning the
        // cached count.
        specificationToComponent.clear();
        return new PlanForest(result);
    }

    /**
     * Assigns a unique component identifier to each connected component
     * in the plan. (The method is idempotent).
     * @return The number of connected components computed.
     */
    public int collectConnectedComponents() {
        // A non-null map means components were already computed. The cached count is returned even
        // if the plan has changed since.
        if (specificationToComponent != null) {
            return nComps;
        }
        specificationToComponent = new HashMap<Specification, Integer>();
        agenda.runNoticers(DATA_FLOW_QUEUE_NAME);

        int component = 0;
        List<Specification> removal = new LinkedList<Specification>();
        for (Specification spec : allSpecs_) {
            if (specificationToComponent.get(spec) == null) {
                // A component of size 1 has no control connections to other specs. It is scheduled
                // for deletion and its number is reused by the next component. Example: a lone A
                // followed by a chain B-C gives A, B and C all marked 0; A is deleted and the
                // result is 1.
                int compSize = markComponent(spec, component);
                if (compSize == 1) {
                    removal.add(spec);
                } else {
                    component ++;
                }
            }
        }
        // Deletion is deferred until after the loop, because deleteSpec removes from allSpecs_,
        // which the loop above iterates.
        for (Specification rem : removal) {
            deleteSpec(rem);
        }
        // Component numbers run from 0 to nComps-1 with no gaps.
        nComps = component;                     
        return nComps;
    }

    /**
     * Depth-first marking over control connections; it returns how many specs were newly marked.
     * Incoming CallConnections are not followed backward, so a callee does not pull in its
     * callers. Outgoing connections of every kind are followed.
     */
    private int markComponent(Specification spec, int component) {
        Integer prev = specificationToComponent.get(spec);
        // An already marked spec adds nothing; the assertion requires it to be in the same
        // component.
        if (prev != null) {
            assert prev == component : "Spec must belong to same component";
            return 0;
        }
        if (specificationToComponent.get(spec) != null) {
            System.err.println("Control loop: " + spec);
        }
        specificationToComponent.put(spec, component);
        int added = 1;
        for (InControlPort port : spec.getInControlPorts()) {
            // Normal flow connections
            ControlFlowConnection conn = port.getConnection();
            if (conn != null && !(conn instanceof CallConnection)) {
                added += markComponent(conn.source().getOwner(), component);
            }
        }
        for (OutControlPort port : spec.getOutControlPorts()) {
          ControlFlowConnection conn = port.getConnection();
          if (conn != null) {
            added += markComponent(conn.destination().getOwner(), component);
          }
        }
        // Data connections are not followed.
        return added;
    }

    /**
     * Returns the collection of basic blocks. The collection can be empty
     * or incomplete due to removal or addition of specifications after the 
     * analyzer.
     */
    public Collection<BasicBlock> getBasicBlocks() {
      // Null before the first computeBasicBlocks and after any planChanged.
      return basicBlocks;
    }
    
    /**
     * The block ids in the list are taken to be consecutive from the first one, so the index is
     * the offset from that id. Example: first id 8 and id 10 give index 2. Returns null when no
     * blocks exist or the id was never issued.
     */
    private BasicBlock getBasicBlock(int id) {
      if (basicBlocks == null || 
          basicBlocks.size() == 0 || 
          id > current_bb) return null;
      int first_id = basicBlocks.get(0).getId();      
      BasicBlock result = basicBlocks.get(id - first_id);
      assert (result.getId() == id);
      return result;
    }

    
    /**
     * Returns a plan with a subset of specifications in this plan, 
     * and promissing that no control connection from this plan is directed 
     * from a specification in the subset to one outisde the subset. The new 
     * plan semantically represents the ports of the subset and the data 
     * transport between them. The following data are copied: 
     * <ul>
     * <li> Specifications of the subset (including syntactic units and
     * semantics). Ports of the specifications are copied as well (but, 
     * abstract interpretation values of control ports <b>are not copied</b>.
     * This is the responsibility of the caller method!).
     * <li> Control connections having as source and target specifications of
     * the subset (including synactic units and copy assignments 
     * syntactic units). 
     * <li> Data connectionshaving as source and target specifications of
     * the subset (including their syntactic units).  
     * </ul> 
     */
    public Plan copySubPlan(Collection<Specification> specs) {
      return copyHelper(specs, false);
    }
    
    /**
     * Makes a copy of the plan. The 
     * new plan has copies of specifications based on copies of all 
     * synactic units. Ports of the specifications are copied as well 
     * (but, notice that abstract interpretation values of control ports <b>
     * are not copied - or cloned</b>. Control flow connections are restored
     * by wiring the corresponding ports of the new plan, including 
     * synactic units of the connections. 
     * Data flowconnections are restored similarly. The correspondence between 
     * the ports of new plan connections to respective old ones is restored 
     * using hash table. 
     */
    @Deprecated
    public Plan copy() {
      return copyHelper(allSpecs_, true);
    }
    
    /**
     * The first pass creates each spec in result and maps every old port to its new counterpart.
     * The second pass recreates a connection only when its source port was mapped, so connections
     * entering the subset from outside are dropped. Abstract interpretation state of control ports
     * is not copied.
     */
    private Plan copyHelper(Collection<Specification> specs, boolean copyRelations) {
        Plan result = new Plan(languageSpecific);
        HashMap<Port, Port> portMap = new HashMap<Port, Port>();
        for (Specification spec : specs) {
            Specification newSpec = null;
            // The order of these tests decides which factory is used for a spec that matches
            // several of them.
            if (spec instanceof EntrySpecification) {
                newSpec = result.createEntry(
                    null, spec.getOperation(), spec.getLabel(), 
                    ((EntrySpecification)spec).getName());
            }
            else if (spec instanceof ExitSpecification) {
                newSpec = result.createExit(
                    null, spec.getOperation(), spec.getLabel(), 
                    ((ExitSpecification)spec).getExitType());
            }
            else if (spec instanceof IOSpecification) {
                newSpec = result.createIOSpec(null, spec.getOperation(), spec.getLabel()); 
            }
            else if (spec instanceof TestSpecification) {
                newSpec = result.createTest(null, spec.getOperation(), spec.getLabel());
            }
            else if (spec instanceof JoinSpecification) {
                JoinSpecification join = (JoinSpecification) spec;
                newSpec = result.createJoin(spec.getLabel(), join.getControlArity(), join.getDataArity());
            }
            newSpec.addSyntacticUnits(spec.getSyntacticUnits());
            newSpec.setSemantics(spec.getSemantics());
            if (!(spec instanceof JoinSpecification)) {
                if (!(spec instanceof TestSpecification)) {
                    for (InDataPort port : spec.getInDataPorts()) {
                      InDataPort newPort = copyInDataPort(result, newSpec, port);
                        ((IOSpecification)newSpec).addInData(newPort);
                        portMap.put(port, newPort);
                    }
                }
                else {
                    // A test's in-data port is created by the test itself, so it is only mapped
                    // here, not copied.
                    portMap.put(((TestSpecification)spec).getInDataPort(), ((TestSpecification)newSpec).getInDataPort());
                }
                for (OutDataPort port : spec.getOutDataPorts()) {
                    OutDataPort newPort = copyOutDataPort(result, newSpec, port);
                    ((IOSpecification)newSpec).addOutData(newPort);
                    portMap.put(port, newPort);
                }
            }
            else {
                JoinSpecification join = (JoinSpecification) spec;
                JoinSpecification newJoin = (JoinSpecification) newSpec;
                for (int data = 0; data < join.getDataArity(); data++) {
                    for (int facet = 0; facet < join.getControlArity(); facet++) {
                        InDataPort dataIn = join.getInDataPort(facet, 
                        data);
                        if (dataIn != null) {
                            InDataPort newIn = copyInDataPort(result, newJoin, dataIn);
                            newJoin.addInDataPort(facet, data, newIn);
                            portMap.put(dataIn, newIn);
                        }
                    }
                    OutDataPort dataOut = join.getOutDataPort(data);
                    if (dataOut != null) {
                        OutDataPort newOut = copyOutDataPort(result, newJoin, dataOut);
                        newJoin.addOutDataPort(data, newOut);
                        portMap.put(dataOut, newOut);
                    }
                }
            }
            // Only joins have several in control ports, one per facet.
            if (!(spec instanceof SingleEntrySpecification)) {
                JoinSpecification join = (JoinSpecification) spec;
                JoinSpecification newJoin = (JoinSpecification) newSpec;
                for (int facet = 0; facet < join.getControlArity(); facet++) {
                    portMap.put(join.getInControlPort(facet), newJoin.getInControlPort(facet));
                }
            }
            else {
                portMap.put(((SingleEntrySpecification)spec).getInControlPort(), 
                ((SingleEntrySpecification)newSpec).getInControlPort());
            }

            if (spec instanceof SingleExitSpecification) {
                portMap.put(((SingleExitSpecification)spec).getOutControlPort(), 
                ((SingleExitSpecification)newSpec).getOutControlPort());
            }
            else {
                // A spec that is not single-exit is a test, so its fall-through and true ports are
                // mapped.
                TestSpecification test = (TestSpecification) spec;
                TestSpecification newTest = (TestSpecification) newSpec;
                portMap.put(test.getFallThroughPort(), newTest.getFallThroughPort());
                portMap.put(test.getTrueOutControlPort(), newTest.getTrueOutControlPort());
            }
        }
        for (Specification spec : specs) {
            for (InDataPort port : spec.getInDataPorts()) {
                DataFlowConnection conn = port.getConnection();
                if (conn != null) {
                    OutDataPort newSource = (OutDataPort) portMap.get(conn.source());
                    InDataPort newTarget = (InDataPort) portMap.get(port);
                    // Null when the producer lies outside the copied subset.
                    if (newSource != null) {
                        DataFlowConnection newConn = result.createDFlowConnection(newSource, 
                            newTarget);
                        newConn.addSyntacticUnits(conn.getSyntacticUnits());
                    }
                }
            }
            for (InControlPort port : spec.getInControlPorts()) {
                ControlFlowConnection conn = port.getConnection();
                if (conn != null) {
                    OutControlPort newSource = 
                        (OutControlPort) portMap.get(conn.source()); 
                    InControlPort newTarget = 
                        (InControlPort) portMap.get(port);
                    if (newSource != null) {
                        ControlFlowConnection newConn = result.createCFlowConnection(newSource, newTarget);
                        newConn.addSyntacticUnits(conn.getSyntacticUnits());
                        newConn.addCopyAssignmentsSyntacticUnits(
                            conn.getCopyAssignmentsSyntacticUnits());
                    }
                }
            }
        }
        // Only copy() sets this flag. It expects dominatedBy, postDominatedBy and portCDG to have
        // been computed on this plan.
        if (copyRelations) {
          result.dominatedBy = dominatedBy.copy(portMap);
          result.postDominatedBy = postDominatedBy.copy(portMap);
          result.portCDG = portCDG.copy(portMap);
        } 
        // Entries and exits are built in the copy only if this plan had them.
        if (planEntry != null || planExit != null) {
          result.ensureEntriesAndExits();
        }
        return result;
    }
    
    private InDataPort copyInDataPort(Plan result, Specification newSpec, 
      InDataPort port) 
    {
      InDataPort newPort =  result.createInDataPort(null, newSpec, 
          port.getRole(), port.getVariableName(), port.getValueDescriptor());
      newPort.addKnownValue(port.getKnownValue());
      newPort.addSyntacticUnits(port.getSyntacticUnits());
      return newPort;
    }

    private OutDataPort copyOutDataPort(Plan result, Specification newSpec, 
        OutDataPort port) 
    {
      OutDataPort newPort = result.createOutDataPort(null, newSpec, 
          port.getRole(), port.getVariableName(), port.getValueDescriptor());
      newPort.addKnownValue(port.getKnownValue());
      newPort.addSyntacticUnits(port.getSyntacticUnits());
      return newPort;
    }

    /**
     * Returns the Port Control Dependence Graph.
     *
     * @return the portCDG
     */
    public PortCDG getPortCDG() {
        return portCDG;
    }

    /**
     * Sets the Port Control Dependence Graph.
     *
     * @param portCDG
     *        The Port Control Dependence Graph.
     */
    public void setPortCDG(PortCDG portCDG) {
        this.portCDG = portCDG;
    }

    /**
     * Removes copy steps from data paths. For each CopyPostcondition, the consumers of the copied
     * output are fed directly from the input's producer, and the copier is queued once nothing
     * reads it. Then every join data item whose facets all come from one source is bypassed.
     */
    public void compressDataPaths() {
      ensureEntriesAndExits();
      removeQueue.clear();
      List<IOSpecification> copiers = new ArrayList<IOSpecification>();
      for (Specification s : allSpecs_) {
        if (s instanceof IOSpecification) {
          IOSpecification spec = (IOSpecification)s;
          if (spec.getPostconditions().length > 0) {
            copiers.add(spec);
          }
        }
      }
      // Joins fed by a copier are collected before compressing, because afterwards their inputs no
      // longer come from the copier's output.
      Set<JoinSpecification> joins = new HashSet<JoinSpecification>();
      for (IOSpecification spec : copiers) {
        for (Postcondition p : spec.getPostconditions()) {
          if (p instanceof CopyPostcondition) {
            CopyPostcondition cp = (CopyPostcondition)p;
            InDataPort in = spec.getInputRole(cp.inputRole());
            OutDataPort out = spec.getOutputRole(cp.outputRole());
            // A postcondition naming a role the spec does not have is skipped.
            if (in == null || out == null) {
              continue;
            }
            for (DataFlowConnection conn : out.getConnections()) {
              Specification owner = conn.destination().getOwner();
              if (owner instanceof JoinSpecification) {
                joins.add((JoinSpecification)owner);
              }
            }
            compressConnections(spec, in, out);
            // Queued only when the copier has no side effects and no remaining data consumers.
            if (canBeRemoved(spec)) {
              removeQueue.add(spec);
            }
          }
        }
      }
      for (JoinSpecification join : joins) {
        Collection<InControlPort> inControlPorts = join.getInControlPorts();
        for (int i = 0; i < join.getDataArity(); i++) {
          OutDataPort the_source = null;
          boolean singleSource = true;
          // Facets fed from the join's own port, as selfLoop decides, are ignored. A facet with no
          // input makes the item unmergeable. Example: facets fed by X, X and the join itself give
          // the single source X.
          collectData: for (InControlPort in : inControlPorts) {
            InDataPort inPort = join.getInFacetDataPort(in, i);
            DataFlowConnection conn = inPort.getConnection();
            if (conn == null) {
              singleSource = false;
              break;
            }
            if (selfLoop(join, inPort)) {
              continue;
            }
            if (the_source == null ) {
              the_source = conn.source();
            } else if (the_source != conn.source()) {
              singleSource = false;
              break collectData;
            }
          }
          if (singleSource) {
            compressJoinConnections(join, i, the_source);
          }
        }
      }
      // With false, the removed copiers' units are not attached as ordinary units of the merged
      // connections. processRemovals still records them as copy assignments.
      processRemovals(false);
    }
    
    /**
     * Removes branch specifications whose elimination is safe, and compresses
     * all incoming and outgoing connections included in,
     * and belonging to the specified collection of branch specifications.
     * All  <i>IO</i> specifications, whose output data ports has no connections 
     * and which do not have side-effects, are removed when compressing 
     * has been done. 
     * Branch specifications without an incoming or outgoing control
     * connection are skipped.
     * @param branches
     */

    public void removeBranchSpecs (Collection<IOSpecification> branches) 
    {
      for (IOSpecification branchSpec: branches) {
        ControlFlowConnection predConn = branchSpec.getInControlPort().getConnection();
        // A branch that is not wired on both sides cannot be bridged, so it is kept.
        if (predConn == null) continue;
        ControlFlowConnection succConn = branchSpec.getOutControlPort().getConnection();
        if (succConn == null) continue;
        removeIfPossible(branchSpec);
      }
    }
    
    /**
     * Drains removeQueue. removeInternal may append further predecessors while this loop runs, and
     * they are removed in the same run.
     */
    private void processRemovals(boolean saveSyntacticUnit) {
      while (!removeQueue.isEmpty()) {
        IOSpecification spec = removeQueue.remove();
        // The source port is captured before removal, because afterwards spec's in port is
        // disconnected. After compression that port leads to spec's former successor, and its
        // connection records spec's units as copy assignments. Without a successor nothing is
        // compressed and the port is left unconnected.
        ControlFlowConnection connection = spec.getInControlPort().getConnection();
        OutControlPort source = null;
        if (connection != null) {
          source = connection.source();
        }        
        removeInternal(spec, saveSyntacticUnit);
        if (source != null && source.getConnection() != null) {
          source.getConnection()
            .addCopyAssignmentsSyntacticUnits(spec.getSyntacticUnits());
        }
      }
    }
    
    /**
     * True when the input's producer is the port that getSameFacetDataPorts returns for it.
     * compressDataPaths ignores such facets when looking for a single source.
     */
    private boolean selfLoop(final JoinSpecification join, final InDataPort inPort) {
      DataFlowConnection inConn = inPort.getConnection();
      if (inConn != null && inConn.source() == 
            join.getSameFacetDataPorts(inPort)) {
        return true;
      }
      return false;
    }
    
    /**
     * For a spec, the mappings of its ports are removed first, then its own. All positions of each
     * syntactic unit are used, not only the executable ones, so every line the element was indexed
     * under is covered.
     */
    public void removeFromMappings(PlanElement element) {
      if (element instanceof Specification) {
        for (Port port : ((Specification)element).getInDataPorts()) {
          removeFromMappings(port);
        }
        for (Port port : ((Specification)element).getOutDataPorts()) {
          removeFromMappings(port);
        }
        for (Port port : ((Specification)element).getInControlPorts()) {
          removeFromMappings(port);
        }
        for (Port port : ((Specification)element).getOutControlPorts()) {
          removeFromMappings(port);
        }
      }
      for (SyntacticUnit su : element.getSyntacticUnits()) {
        for (SourcePosition pos : su.positions()) {
          for (int i = pos.getFirstLine(); i <= pos.getLastLine(); i++) {
            Collection<PlanElement> value = sourceToPlan.get(i);
            if (value != null) {
              value.remove(element);
            }
          }
        }
      }
      // The PortCDG is updated only when one has been set.
      if (portCDG != null) {
        element.removePortsFrom(portCDG);
      }
    }
    
    /**
     * Returns the domination relation for the plan.
     *
     * @return The domination relation for the plan.
     */
    public TreeRelation<ControlPort> dominatedBy() {
        return dominatedBy;
    }

    /**
     * Returns the post-domination relation for the plan.
     *
     * @return The post-domination relation for the plan.
     */
    public TreeRelation<ControlPort> postDominatedBy() {
        return postDominatedBy;
    }

    /** Computes the domination relations and the dominance frontiers if they are outdated. */
    public void ensureDominationRelations() {
        agenda.runNoticers(DATA_FLOW_QUEUE_NAME);
        // Every new spec, port or connection takes an id from next_id, so a stamp below next_id
        // means something was created since the last run. Example: relations computed at next_id
        // 120, then one new connection makes next_id 121, and the next call recomputes. Removals
        // leave next_id unchanged, which is why planChanged resets the stamp to zero.
        boolean recompute = dominatorsValid < next_id;
        // Nothing to do when the stamp is current and both relations exist.
        if (!recompute && dominatedBy != null && postDominatedBy != null)
          return;
        ControlPortGraph graph = new ControlPortGraph(this);
        if (recompute || dominatedBy == null) {
          dominatedBy = new TreeRelation<ControlPort>();
          dominanceFrontiers = 
            findDominators(graph, graph.getEntry(), dominatedBy);
        }
        if (recompute || postDominatedBy == null) {
          postDominatedBy = new TreeRelation<ControlPort>();
          // Post-domination is domination on the reversed graph, rooted at the exit.
          postDominanceFrontiers =
            findDominators(new ReversedGraph<ControlNode>(graph), 
                           graph.getExit(), postDominatedBy);
        }
        // Stamps the relations with the id counter as it stands now.
        dominatorsValid = next_id;
    }

    /**
     * Loads a domination or post-domination relation in the given graph.
     *
     * @param graph
     *        The graph whose domination relation should be computed.
     *
     * @param root
     *        The root node of the graph.
     *
     * @param relation
     *        The relation to be loaded.
     */
    private DominanceFrontiers<ControlNode> findDominators(Graph<ControlNode> graph, ControlNode root,
            TreeRelation<ControlPort> relation)
    {
        DominanceFrontiers<ControlNode> dominators =
                new DominanceFrontiers<ControlNode>(graph, root);
        Graph<ControlNode> dominatorTree = dominators.dominatorTree();
        Iterator<ControlNode> iter = graph.iterator();
        while (iter.hasNext()) {
            ControlNode port = iter.next();
            // Only control ports that have a predecessor get a parent, so the root stays without
            // one. A dominator-tree parent that is not a ControlPort is not recorded either.
            if (port instanceof ControlPort && graph.getPredNodeCount(port) > 0) {
                int predNodeCount = dominatorTree.getPredNodeCount(port);
                ControlNode idom = predNodeCount == 1 ?
                    dominatorTree.getPredNodes(port).next() : null;
                if (idom instanceof ControlPort) {
                    relation.setParent((ControlPort)port, (ControlPort)idom);
                }
            }
        }
        return dominators;
    }

    /**
     * Returns true if the basic block is still valid
     * @param id basic block ID
     */
    public boolean validBasicBlock(int id) {
      // Ids at or below obsoleteBB belong to blocks discarded by a recompute or by planChanged.
      if (id > obsoleteBB) return true;
      return false;
    }
    
    /**
     * Filled by findDominators
     */
    public DominanceFrontiers<ControlNode> getDominanceFrontiers() {
        return dominanceFrontiers;
    }

    /**
     * Filled by findDominators only as inverse graph
     */
    public DominanceFrontiers<ControlNode> getPostDominanceFrontiers() {
        return postDominanceFrontiers;
    }

    /** Returns the languageSpecific. */
    public LanguageSpecific getLanguageSpecific() {
        return languageSpecific;
    }

    /**
     * Completes the plan, as preparation to analysis and compression,
     * by running the pending data-flow noticers.
     */
    public void completePlan() {
        agenda.runNoticers(DATA_FLOW_QUEUE_NAME);
    }

    /**
     * creates inter-procedural control flow deges in plan.
     * The method creates all necessary inter-procedural control flow edges
     * that connect each caller to each method it calls.
     */
    public void createInterProceduralControlFlowEdges() {

        Map<EntrySpecification, Set<MethodCallSpecification>> calleToCaller =
            createCalleToCallerMapping();

        // A callee with several callers gets a join in front of its entry, with one facet per
        // caller. A single caller is connected to the entry directly. A set is created only when a
        // caller is added, so the else branch always sees exactly one.
        for(EntrySpecification entrySpecification: calleToCaller.keySet()) {
            MethodReturnSpecification returnSpecification =
                getReturnSpecification(entrySpecification);
            Set<MethodCallSpecification> callerSet =
                calleToCaller.get(entrySpecification);
            int numberOfCallers = callerSet.size();
            if(numberOfCallers > 1) {
                JoinSpecification join = createJoin(null,
                    numberOfCallers, 0);
                createCFlowConnection(join.getOutControlPort(),
                    entrySpecification.getInControlPort());
                for(MethodCallSpecification callSpecification: callerSet) {
                    InControlPort  calleInPort = join.findNextAvailableControlPort();
                    createCallReturnConnections(returnSpecification,
                        callSpecification, calleInPort);
                }
            } else {
                assert callerSet.size() == 1;
                MethodCallSpecification caller = 
                    callerSet.iterator().next();
                InControlPort calleInPort = entrySpecification.getInControlPort();
                createCallReturnConnections(returnSpecification,
                    caller, calleInPort);
            }
        }
    }

    /**
     * The call goes from the caller's call port to calleInPort. The return goes from the callee's
     * return port to the resume port of the spec that follows the call. The call spec's out
     * control must already lead to a ResumeSpecification.
     */
    private void createCallReturnConnections(
        MethodReturnSpecification returnSpecification,
        MethodCallSpecification callSpecification, InControlPort calleInPort) {
        OutControlPort callPort = callSpecification.getCallPort();
        ControlFlowConnection connection =
            callSpecification.getOutControlPort().getConnection();
        assert connection != null;
        ResumeSpecification resumeSpecification =
            (ResumeSpecification)connection.destination().getOwner();
        assert resumeSpecification != null;
        CallConnection call = new CallConnection(callPort, calleInPort,
            next_id());
        ReturnConnection ret = new ReturnConnection(
            returnSpecification.getReturnPort(),
            resumeSpecification.getResumePort(),
            next_id());
        call.setCorrespondingReturn(ret);
        ret.setCorrespondingCall(call);
    }

    /**
     * If the callee's exit has no successor, a new return spec is attached and takes the exit's
     * place in planExit. Otherwise the existing successor is reused and must be a
     * MethodReturnSpecification. planExit must exist and the entry must have a corresponding exit.
     */
    private MethodReturnSpecification
    getReturnSpecification(EntrySpecification entrySpecification) {
        ExitSpecification correspondingExit =
            entrySpecification.getCorrespondingExit();
        OutControlPort correspondingExitOutControlPort =
            correspondingExit.getOutControlPort();
        MethodReturnSpecification returnSpecification = null;
        if(correspondingExitOutControlPort.getConnection() == null) {
            returnSpecification =
                createReturnSpecification(null, new ReturnOperation(), null);
            createCFlowConnection(correspondingExitOutControlPort,
                returnSpecification.getInControlPort());
            if(planExit.getExitSpecifications().contains(
                    correspondingExitOutControlPort.getOwner())) {
                planExit.remove(correspondingExitOutControlPort.getOwner());
                planExit.addExit(returnSpecification);
            }
        } else {
            assert correspondingExitOutControlPort.getConnection().destination().getOwner()
                    instanceof MethodReturnSpecification;
            returnSpecification = (MethodReturnSpecification)
            correspondingExitOutControlPort.getConnection().destination().getOwner();
        }
        return returnSpecification;
    }

    /**
     * creates mapping between callee to its callers.
     */
    private Map<EntrySpecification, Set<MethodCallSpecification>>
    createCalleToCallerMapping() {
        // Each call is listed under every entry it may reach; a call with no possible targets adds
        // nothing.
        Map<EntrySpecification, Set<MethodCallSpecification>> calleToCaller =
            new HashMap<EntrySpecification, Set<MethodCallSpecification>>();
        for(Specification specification: getAllSpecifications()) {
            if(specification instanceof MethodCallSpecification) {
                MethodCallSpecification callSpecification =
                    (MethodCallSpecification)specification;
                for(EntrySpecification entrySpecification: callSpecification.getPossibleTargets()) {
                    if(! calleToCaller.containsKey(entrySpecification)) {
                        calleToCaller.put(entrySpecification,
                            new HashSet<MethodCallSpecification>());
                    }
                    calleToCaller.get(entrySpecification).add(callSpecification);
                }
            }
        }
        return calleToCaller;
    }

    public void deletePort(OutDataPort outDataPort) {
        Specification owner = outDataPort.getOwner();
        // Only out-data ports of joins are removed; other ports are left in place.
        if (owner instanceof JoinSpecification) {
            owner.removeOutDataPort(outDataPort);
            removePortFromSourceToPlan(outDataPort);
        }
    }
    protected void removePortFromSourceToPlan(DataPort dataPort) {
        for(Collection<PlanElement> value : sourceToPlan.values()) {
            value.remove(dataPort);
        }
    }

}
