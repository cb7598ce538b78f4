package com.ibm.haifa.painless.cobol.builder;

import com.ibm.haifa.painless.Operation;
import com.ibm.haifa.painless.PainlessAstNode;
import com.ibm.haifa.painless.cobol.CobolOperation;
import com.ibm.haifa.painless.cobol.CobolSpecific;
import com.ibm.haifa.painless.util.Pair;
import com.ibm.haifa.plan.calculus.CallConnection;
import com.ibm.haifa.plan.calculus.ControlFlowConnection;
import com.ibm.haifa.plan.calculus.EndParagraphSpecification;
import com.ibm.haifa.plan.calculus.EntrySpecification;
import com.ibm.haifa.plan.calculus.ExitSpecification;
import com.ibm.haifa.plan.calculus.IOSpecification;
import com.ibm.haifa.plan.calculus.InControlPort;
import com.ibm.haifa.plan.calculus.InDataPort;
import com.ibm.haifa.plan.calculus.JoinSpecification;
import com.ibm.haifa.plan.calculus.OutControlPort;
import com.ibm.haifa.plan.calculus.OutDataPort;
import com.ibm.haifa.plan.calculus.PerformSpecification;
import com.ibm.haifa.plan.calculus.Plan;
import com.ibm.haifa.plan.calculus.ResumeSpecification;
import com.ibm.haifa.plan.calculus.SingleEntrySpecification;
import com.ibm.haifa.plan.calculus.SingleExitSpecification;
import com.ibm.haifa.plan.calculus.SourcePosition;
import com.ibm.haifa.plan.calculus.Specification;
import com.ibm.haifa.plan.calculus.SyntacticUnit;
import com.ibm.haifa.plan.calculus.TestSpecification;
import com.ibm.haifa.plan.calculus.building.PartialPlanToPlan;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;

/**
 * Builds a plan from the events reported while parsing a COBOL program.
 */

public class CobolPlanBuilderImpl implements CobolPlanBuilder {

    private static final String copyright =
        "Acme Widgets Confidential OCO Source Materials " //$NON-NLS-1$
            + "\u00a9 Copyright Acme Widgets  " //$NON-NLS-1$
            + "2010. "  //$NON-NLS-1$
            + "  All Rights Reserved. The source code for this " //$NON-NLS-1$
            + "program is not published or otherwise divested " //$NON-NLS-1$
            + "of its trade secrets, irrespective of what has " //$NON-NLS-1$
            + "been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

    /**
     * Control whether to compute the data flow edges automatically.
     */
    private static boolean computeDataFlowDefault = false;
    
    @SuppressWarnings("javadoc") @Deprecated
    public static void setComputeDataFlowDefault(boolean computeDataFlowDefault) {
	CobolPlanBuilderImpl.computeDataFlowDefault = computeDataFlowDefault;
    }
    
    private boolean computeDataFlow = false;
    
    /**
     * Constructor that uses the default Data Flow computation policy.
     */
    public CobolPlanBuilderImpl() {
        // The static default is read once, so changing it affects only builders created
        // afterwards.
        computeDataFlow = computeDataFlowDefault;
    }

    /**
     * Use this constructor to explicitly specify a policy
     * for data flow computation.
     * @param computeDataFlow true to enable data flow computation.
     */
    public CobolPlanBuilderImpl(boolean computeDataFlow) {
	this.computeDataFlow = computeDataFlow;
    }
    
    /** Progress monitor */
    protected IProgressMonitor progressMonitor;
    
    /** Current plan */
    protected Plan plan = null;
    
    /** Name of current program */
    protected String program = null;
    
    /** Name of current section */
    protected String section = null;

    /** Name of current paragraph */
    protected String paragraph = null;
    
    /** Location of the first spec in the program */
    protected Object initialLocation = null;

    /** List of all paragraphs in this plan */
    protected List<String> allParagraphs = new ArrayList<String>();

    /** Map from paragraph name to the location of the paragraph */
    protected HashMap<String, Object> paragraphLocation = new HashMap<String, Object>();

    /** Map from qualified paragraph name to the specification that ends its fall-through path */
    protected Map<String, Specification> paragraphExit = new HashMap<String, Specification>();

    /** Map from section name to the name of the first paragraph in it */
    protected Map<String, String> sectionFirstParagraph = new HashMap<String, String>();
    
    /** Map from section name to the name of the last paragraph in it */
    protected Map<String, String> sectionLastParagraph = new HashMap<String, String>();

    /** Map from location to the specification starting at this location */
    protected Map<Object, Specification> location2spec = new HashMap<Object, Specification>();

    /** Map from location to the first specification in line */
    protected Map<Object, Specification> location2firstSpec = new HashMap<Object, Specification>();

    /** Map from location to the last specification in line */
    protected Map<Object, Specification> location2lastSpec = new HashMap<Object, Specification>();

    
    /** Map from source locations to destination locations of control  */
    protected Map<Object, Object> unconditionalEdges = new HashMap<Object, Object>();
    
    /** Map for conditional edges -- true case */
    protected Map<Object, Object> trueEdges = new HashMap<Object, Object>();
    
    /** Map for conditional edges -- false case */
    protected Map<Object, Object> falseEdges = new HashMap<Object, Object>();

    /** Map from a performing specification to the invoked paragraphs pair */
    protected Map<Object, Pair<String, String>> remotePerforms = new HashMap<Object, Pair<String, String>>();

    /** The number of entering edges of every location */
    protected HashMap<Object, Integer> targets = new HashMap<Object, Integer>();

    /** Map from locations to paragraph labels for special specs */
    protected Map<Object, String> labels = new HashMap<Object, String>();
    
    /** All branch specifications, to be removed later */
    protected Collection<IOSpecification> branches = new ArrayList<IOSpecification>();

    /** Map from location and owning operator to name of entry point */
    protected Map<Object, String> entryNames = new HashMap<Object, String>();

    /** Map from location and owning operator to entry point */
    protected HashMap<Object, EntrySpecification> entries = new HashMap<Object, EntrySpecification>();

    /** Map from specs to their owning paragraph */
    protected Map<Specification, String> spec2paragraph = new HashMap<Specification, String>();

    /** last spec added since the last begin/end */
    private Specification lastSpec = null;

    /** Whether the current paragraph is empty */
    private boolean emptyParagraph;

    /** Paragraph name to use for the end of the program */
    private static final String END_OF_PROGRAM_NAME = "*END"; //$NON-NLS-1$
    
    /** First paragraph name before getting a name from the parser */
    private static final String UNKNOWN_FIRST_PARAGRAPH_NAME = "*"; //$NON-NLS-1$
    
    /** Paragraph name (for purposes of fall-through) for the first paragraph does not have one  */
    private static final String UNNAMED_FIRST_PARAGRAPH_NAME = ""; //$NON-NLS-1$
    
    /**
     * Reset the per-program state of the builder.
     */
    protected void clean() {
	progressMonitor = null;
	
        program = null;
        section = null;
        paragraph = null;
        lastSpec = null;
        
        initialLocation = null;
        allParagraphs.clear();
        paragraphLocation.clear();
        paragraphExit.clear();
        sectionFirstParagraph.clear();
        sectionLastParagraph.clear();
        location2spec.clear();
        location2firstSpec.clear();
        location2lastSpec.clear();
        unconditionalEdges.clear();
        trueEdges.clear();
        falseEdges.clear();
        remotePerforms.clear();
        targets.clear();
        branches.clear();
        entryNames.clear();
        entries.clear();
        labels.clear();
    }
    
    public void beginProgram(String name, Object firstLocation) {
        // Only one program can be built at a time; getPlan clears program when it finishes.
        assert (program == null);
        
        program = name;
        
        plan = new Plan(new CobolSpecific());
        plan.setName(name);
        
        initialLocation = firstLocation;
        // "*" marks that no paragraph has started yet; the first spec replaces it with the unnamed
        // paragraph.
        paragraph = UNKNOWN_FIRST_PARAGRAPH_NAME;
    }

    /**
     * @return the name of the current paragraph, qualified by section (if any)
     */
    protected String currentParagraphQualified() {
        assert paragraph != null;
        if (section == null) {
            return paragraph;
        } else {
            // For example, section MAIN and paragraph INIT give "MAIN.INIT", and the unnamed first
            // paragraph of MAIN gives "MAIN.".
            return section + "." + paragraph; //$NON-NLS-1$
        }
    }
    
    public void beginSection(String name,  SyntacticUnit syntacticUnit) {
        if (paragraph != null) {
            closeParagraph();
        }
        // we are in the program exit flow or previous section
        if ((section != null) && (paragraph != null)) {
            sectionLastParagraph.put(section, paragraph);
        }
        // Section and paragraph names are upper-cased so that lookups by name ignore case.
        section = name.toUpperCase();
        paragraph = UNKNOWN_FIRST_PARAGRAPH_NAME;
    }
    
    public void beginParagraph(String name, SyntacticUnit syntacticUnit) {
        // Only the first paragraph after beginSection is recorded. If specs appear before any
        // paragraph header in a section, registerSpec gets here with the empty name, and the
        // section's first paragraph is "".
        if (section != null && sectionFirstParagraph.get(section) == null) {
            sectionFirstParagraph.put(section, name.toUpperCase());
        }
        closeParagraph();
        paragraph = name.toUpperCase();
        String qual = currentParagraphQualified();
        allParagraphs.add(qual);
        // A null lastSpec lets the next registerSpec record this paragraph's location.
        lastSpec = null;

        emptyParagraph = true;
    }
    
    /**
     * Close the current paragraph. Entering a paragraph closes the
     * preceding one, and sometimes we want to finalize the paragraph
     * without starting another one, e.g., when leaving the program
     * or a section.
     */
    protected void closeParagraph() {
        // A paragraph that registered no spec gets no entry in paragraphExit.
        if ((lastSpec != null) && (paragraph != null)) {
            paragraphExit.put(currentParagraphQualified(), lastSpec);
        }
    }
    
    /**
     * Register a spec. This spec is part of the current paragraph, and
     * (provisionally) falls through to the next spec.
     * 
     * @param location the location for which there is a spec.
     * @param spec the spec itself. 
     */
    protected void registerSpec(Object location, Specification spec) {
        // Specs before any paragraph header open the unnamed first paragraph. This happens before
        // the location is recorded, so that paragraph has a location too.
        if (UNKNOWN_FIRST_PARAGRAPH_NAME.equals(paragraph)) {
            beginParagraph(UNNAMED_FIRST_PARAGRAPH_NAME, null);
        }
        if (lastSpec == null && paragraph != null) {
            // first spec in a paragraph
            paragraphLocation.put(currentParagraphQualified(), location);
        }
        location2spec.put(location, spec);
        lastSpec = spec;
        // Only the first spec of a paragraph gets its qualified name as a label. getPrecedingJoin
        // later puts the label on that spec or on its join.
        if (emptyParagraph) {
            labels.put(location, currentParagraphQualified());
            emptyParagraph = false;
        }
        spec2paragraph.put(spec, currentParagraphQualified());
    }

    /**
     * Make a variable name canonical.
     * Local variable names are not canonicalized.
     * 
     * @param variableName the variable name to use.
     * @return canonical name for the specified variable name
     */
    protected String canonicalizeVariable(String variableName) {
	// Names starting with "*" are kept as given; all others are upper-cased. The same prefix test
	// picks the local or the global descriptor for ports.
	if (variableName.startsWith("*"))  //$NON-NLS-1$
	    return variableName;
	return variableName.toUpperCase();
    }

    /**
     * Add an input port to the specified location.
     * 
     * @param spec a spec to which an input port should be added.
     * @param variableName name of the variable handled by the port,
     * 	as obtained from the parser.
     */
    protected void addInputPort(IOSpecification spec, String variableName) {
        InDataPort port = plan.createInDataPort(null, spec, null,
                canonicalizeVariable(variableName),
                variableName.startsWith("*") ? local : global);  //$NON-NLS-1$
        spec.addInData(port);
    }
    
    /**
     * Property for the local variables
     */
    protected static final CobolValueDescriptor local =
	new CobolValueDescriptor(false);
    
    /**
     * Property for the global variables.
     */
    protected static final CobolValueDescriptor global =
	new CobolValueDescriptor(true);
    
    /**
     * Add an output port to the specified location.
     * 
     * @param spec a spec to which an output port should be added.
     * @param variableName name of the variable handled by the port,
     * 	as obtained from the parser.
     */
    protected void addOutputPort(IOSpecification spec, String variableName) {
        OutDataPort port = plan.createOutDataPort(null, spec, null,
                canonicalizeVariable(variableName),
                variableName.startsWith("*") ? local : global);  //$NON-NLS-1$
        spec.addOutData(port);
    }
    
    public void createNode(Object location, String nodeType,
            List<SyntacticUnit> syntacticUnits, List<String> usedVariables,
            List<String> definedVariables, List<String> constants) {
        IOSpecification spec = plan.createIOSpec(null,
                new CobolOperation(nodeType, getFirstLine(syntacticUnits)), null);
        spec.addSyntacticUnits(syntacticUnits);
        
        if (usedVariables != null) {
            for (String v : usedVariables) {
                addInputPort(spec, v);
            }
        }

        if (definedVariables != null) {
            for (String v : definedVariables) {
                addOutputPort(spec, v);
            }
        }
        
        registerSpec(location, spec);
    }
    
    public void createTest(Object location, String testType,
            List<SyntacticUnit> syntacticUnits, String testVariable) {
       TestSpecification spec = plan.createTest(null, new CobolOperation(testType, getFirstLine(syntacticUnits)), null);
       spec.addSyntacticUnits(syntacticUnits);
       spec.getInDataPort().setVariableName(canonicalizeVariable(testVariable));
       registerSpec(location, spec);
   }
    
    public void createEntryStatement(Object location, String name,
            List<SyntacticUnit> syntacticUnits) {
        // Entry specs are not registered as specs, so they never become lastSpec and have no
        // location2spec entry.
        name = name.toUpperCase();
        entryNames.put(location, name);
        EntrySpecification entry = plan.createEntry(null, new CobolOperation("ENTRY", getFirstLine(syntacticUnits)), name, name);
        entry.addSyntacticUnits(syntacticUnits);
        entries.put(location, entry);
        spec2paragraph.put(entry, currentParagraphQualified());
    }
    
    public void createBranchStatement(Object location, String branchType, String target,
            List<SyntacticUnit> syntacticUnits) {
        IOSpecification spec = plan.createIOSpec(null, new CobolBranch(branchType, getFirstLine(syntacticUnits), target), null);
        spec.addSyntacticUnits(syntacticUnits);
        registerSpec(location, spec);
        // Branch specs take part in edge building and are removed afterwards by removeBranchSpecs,
        // once entries and exits exist.
        branches.add(spec);
    }
    
    public void createRemotePerform(Object location, String first, String last,
            List<SyntacticUnit> syntacticUnits) {
        first = first.toUpperCase();
        last = last.toUpperCase();
        CobolOperation operation = new CobolOperation("PERFORM remote", getFirstLine(syntacticUnits));
        operation.setCallType("PERFORM");  //$NON-NLS-1$
        Specification performSpec = plan.createPerformSpec(null, operation, null);
        performSpec.addSyntacticUnits(syntacticUnits);
        registerSpec(location, performSpec);
        ResumeSpecification resumeSpec = plan.createResumeSpec(null, operation, null);
        // Note that resume does not go into registerSpec() hence the next lines
        spec2paragraph.put(resumeSpec, currentParagraphQualified());
        resumeSpec.addSyntacticUnits(syntacticUnits);
        
        // The resume spec, not the perform, becomes the paragraph's last spec. Later fall-through
        // and the paragraph exit then continue from the point where control returns.
        lastSpec = resumeSpec;
        // Recorded so that locationToLastSpec at this location yields the resume rather than the
        // perform stored in location2spec.
        location2lastSpec.put(location, resumeSpec);
        
        plan.createCFlowConnection(performSpec.getFallThroughPort(), resumeSpec.getInControlPort());
        
        remotePerforms.put(location, new Pair<String,String>(first, last));
    }
    
    public void createReturnStatement(Object location, String statementType,
            List<SyntacticUnit> syntacticUnits) {
        CobolOperation operation = new CobolOperation(statementType, getFirstLine(syntacticUnits));
        operation.setReturnType(statementType);
        IOSpecification spec = plan.createIOSpec(null, operation, null);
        spec.addSyntacticUnits(syntacticUnits);
        registerSpec(location, spec);
        // Return statements go into the same list and are removed like branches.
        branches.add(spec);
    }

    /**
     * Return the source line on which the given spec or a nearby one starts. Note that
     * the given spec doesn't have to contain a syntactic unit, in which case the first
     * source line of the first spec on its fall-through path is returned.
     * 
     * @param spec the spec whose starting line to be determined
     * @return the first source line on which the given spec or a nearby one starts
     */
    protected int getFirstLine(Specification spec) {
        Specification currentSpec = spec;
        while (currentSpec.getSyntacticUnits().isEmpty()) {
            // Specs without syntactic units (joins, entries, end-paragraph specs) have no source
            // line of their own, so the walk follows fall-through connections until it reaches a
            // spec that has one.
            currentSpec = currentSpec.getFallThroughPort().getConnection().destination().getOwner();
        }
        return getFirstLine(currentSpec.getSyntacticUnits());
    }

    /**
     * Return the source line on which the given syntactic-unit list starts.
     * This method assumed that the list has at least one element.
     * @param syntacticUnits a list of syntactic units
     * @return the source line on which the given syntactic-unit list starts
     */
    protected int getFirstLine(Collection<SyntacticUnit> syntacticUnits) {
        // The list must not be empty; an empty list makes next() throw.
        return syntacticUnits.iterator().next().firstPosition().getFirstLine();
    }
    
    public void createEdge(Object sourceLocation, Object destinationLocation) {
        unconditionalEdges.put(sourceLocation, destinationLocation);
    }

    /**
     * Return a unique identifier of an object.
     * This is intended for debugging.
     * @param object an object that need an id.
     * @return a unique name that identifies the object.
     */
    private String objid(Object object) {
	return object.getClass().getSimpleName() + "@" + Integer.toHexString(object.hashCode()); //$NON-NLS-1$
    }
    
    public void createTestTrueEdge(Object sourceLocation, Object destinationLocation) {
        trueEdges.put(sourceLocation, destinationLocation);
    }
    
    public void createTestFalseEdge(Object sourceLocation, Object destinationLocation) {
        falseEdges.put(sourceLocation, destinationLocation);
    }
    
    public Plan getPlan() {
        return getPlan((IProgressMonitor) null);
    }

    public Plan getPlan(IProgressMonitor progressMonitor) {
        // With no program begun, whatever plan is held is returned unchanged.
        if (program == null) {
            return plan;
        }
        this.progressMonitor = progressMonitor;
        
        // The final paragraph and section are closed here as no later begin call will close them.
        closeParagraph();
        if ((section != null) && (paragraph != null)) {
            sectionLastParagraph.put(section, paragraph);
        }
        
        // Runs before addControlEdges, since the perform pairs are looked up in paragraphLocation
        // and paragraphExit by qualified name.
        updateRemotePerforms();
        addControlEdges();
        checkAbort();

        CobolSpecific cobol = (CobolSpecific) plan.getLanguageSpecific();
        for (String para : paragraphLocation.keySet()) {
            cobol.addFirstSpec(para, locationToFirstSpec(paragraphLocation.get(para)));
        }

        checkAbort();
        // Counts the distinct first/last pairs as judged by Pair's equals and hashCode. For
        // example, two PERFORM A THRU B and one PERFORM C give 2.
        cobol.setDistinctPerforms(new HashSet<Pair<String, String>>(remotePerforms.values()).size());

        checkAbort();
        // The end-of-program name is added only after the first-spec registration, so it never has
        // a location.
        allParagraphs.add(END_OF_PROGRAM_NAME);
        cobol.setParagraphs(allParagraphs);
        
        // clean resets program to null, so a second getPlan call returns the same plan without
        // rebuilding it.
        clean();
        
        // Data flow runs on the finished plan, after the per-program state has been reset.
        if (this.computeDataFlow) {
            PartialPlanToPlan pptp = new PartialPlanToPlan();
            pptp.execute(plan);
        }
        
        return plan;
    }

    /**
     * Correct the Perform data for the case in which the first or last paragraph were given
     * qualified only by section name.
     */
    private void updateRemotePerforms() {
        // A perform naming a section without a paragraph is widened to the section's range. For
        // example, a section S1 whose paragraphs run from P1 to P3 turns the pair (S1, S1) into
        // (S1.P1, S1.P3). Names with no dot that match no section stay as they are.
        for (Pair<String, String> p : remotePerforms.values()) {
            String first = p.getFirst();
            if (first.indexOf('.') < 0) {
                String para = sectionFirstParagraph.get(first);
                if (para != null) {
                    p.setFirst(first + '.' + para);
                }
            }
            String last = p.getSecond();
            if (last.indexOf('.') < 0) {
                String para = sectionLastParagraph.get(last);
                if (para != null) {
                    p.setSecond(last + '.' + para);
                }
            }
        }
    }

    /**
     * Check if the client wants the build to stop, and if so stop it.
     */
    private void checkAbort() {
        // Cancellation is noticed only at the points where this is called, and it ends the build
        // with OperationCanceledException.
        if (progressMonitor != null && progressMonitor.isCanceled()) {
            throw new OperationCanceledException();
        }
    }

    /**
     * Add the control edges of the plan.
     */
    private void addControlEdges() {
        addParagraphEndSpecs();
        checkAbort();
        // Must run before addNormalControl and addInterproceduralControl, because getPrecedingJoin
        // sizes joins from these counts.
        computeNumberOfEnteringEdges();
        addNormalControl();
        checkAbort();
        // Relies on addParagraphEndSpecs having made every performed range end in an
        // EndParagraphSpecification, which the cast on paragraphExit requires.
        addInterproceduralControl();
        checkAbort();
        plan.ensureEntriesAndExits();
        checkAbort();
        removeBranchSpecs();
        
        recordFallThroughConnections();
        recordFallThroughFromLast();
        
        computeParagraphExits();
    }

    /**
     * Add the control edges representing the calls to the remote paragraphs.
     */
    void addInterproceduralControl() {
        for (Object loc : remotePerforms.keySet()) {
            Pair<String, String> procedure = remotePerforms.get(loc);
            PerformSpecification call = (PerformSpecification) location2spec.get(loc);
            // The resume is reached through the connection made when the remote perform was
            // created.
            ResumeSpecification resume = (ResumeSpecification)
                    call.getOutControlPort().getConnection().destination().getOwner();
            
            Object entryLoc = paragraphLocation.get(procedure.getFirst());
            Specification entry = getPrecedingJoin(entryLoc);
            EndParagraphSpecification ret = (EndParagraphSpecification)
                paragraphExit.get(procedure.getSecond());
            
            OutControlPort sourcePort = call.getCallPort();
            plan.createCallReturnConnections(
                    sourcePort,
                    entry instanceof JoinSpecification ?
                            ((JoinSpecification) entry).findNextAvailableControlPort() :
                            ((SingleEntrySpecification) entry).getInControlPort(),
                    ret.getReturnPort(),
                    resume.getResumePort());
        }
    }

    /**
     * Change the existing fall-through connection on the paragraph exit specs so that it connects
     * to a special end-of-paragraph spec whose sole purpose is to mark the end of the paragraph.
     * This is needed for remote perform purpose. 
     */
    protected void addParagraphEndSpecs() {
	// Several performs may end in the same paragraph; only the first one inserts the end spec, and
	// later ones find it already in paragraphExit.
	for (Object loc : remotePerforms.keySet()) {
	    String para = remotePerforms.get(loc).getSecond();
	    Specification exit = paragraphExit.get(para);
	    if (!(exit instanceof EndParagraphSpecification)) {
		Operation exitOp = exit.getOperation();
		int line;
		// The end spec's line comes from the exit's operation, else from its first syntactic unit,
		// else it is -1.
		if (exitOp != null) {
		    line = exitOp.mainSourceLocation();
		} else {
		    Iterator<SyntacticUnit> iter = exit.getSyntacticUnits().iterator();
		    if (iter.hasNext()) {
			line = iter.next().firstPosition().getFirstLine();
		    } else {
			line = -1;
		    }
		}
		// So we don't have an End Paragraph spec for the paragraph end
		// Create an End Paragraph spec
		EndParagraphSpecification endPar =
		    plan.createEndParagraphSpec(null, new CobolOperation("End Paragraph", line), null, para);
		paragraphExit.put(para, endPar);
		ControlFlowConnection oldConn =
		    exit.getFallThroughPort().getConnection();
		// The exit's old fall-through edge now leaves the end spec, and its syntactic units and
		// copy assignments move with it, so the path becomes exit, end spec, old destination.
		if (oldConn != null) {
		    InControlPort dest = oldConn.destination();
		    Collection<SyntacticUnit> sunits = oldConn.getSyntacticUnits();
		    Collection<SyntacticUnit> ca = oldConn.getCopyAssignmentsSyntacticUnits();
		    oldConn.disconnect();
		    ControlFlowConnection newConn =
			plan.createCFlowConnection(endPar.getFallThroughPort(), dest);
		    newConn.addSyntacticUnits(sunits);
		    newConn.addCopyAssignmentsSyntacticUnits(ca);
		}
		plan.createCFlowConnection(exit.getFallThroughPort(), endPar.getInControlPort());
		// Keeps lastSpec at the true end of the fall-through path for recordFallThroughFromLast.
		if (lastSpec == exit) {
		    lastSpec = endPar;
		}
	    }
	}
    }

    /**
     * Add the control edges defined within the paragraph scopes.
     */
    protected void addNormalControl() {
        // add edges for main entry, entry statements, and edge declared explicitly
        EntrySpecification mainEntry = plan.createEntry(null, null, program, program);
        spec2paragraph.put(mainEntry, currentParagraphQualified());
        // The main entry's chain is joined to the program's first location. The connection is kept
        // for the first paragraph's fall-through and for computing exits.
        fallThrough2start = connectCFlow(followFallThroughToEnd(mainEntry), initialLocation, null);
        CobolSpecific cobol = (CobolSpecific) plan.getLanguageSpecific();
        cobol.setFirstSpec(fallThrough2start.destination().getOwner());
        
        // ENTRY statements get no registered spec; each is connected here to the spec at its own
        // location and carries the statement's syntactic units.
        for (Object entry : entries.keySet()) {
            EntrySpecification entrySpecification = entries.get(entry);
            connectCFlow(followFallThroughToEnd(entrySpecification), entry, entrySpecification.getSyntacticUnits());
        }
        
        for (Object source : unconditionalEdges.keySet()) {
            Specification spec = location2spec.get(source);
            // Sources without a spec are skipped here; getProgramLocation follows them as chains
            // instead.
            if (spec != null) {
                connectCFlow(followFallThroughToEnd(spec), unconditionalEdges.get(source), null);
            }
        }
        
        for (Object source : trueEdges.keySet()) {
            // True and false edges must start at a location holding a TestSpecification, or the
            // cast fails.
            connectCFlow(((TestSpecification) location2spec.get(source)).getTrueOutControlPort(), trueEdges.get(source), null);
        }
        
        for (Object source : falseEdges.keySet()) {
            connectCFlow(((TestSpecification) location2spec.get(source)).getFalseOutControlPort(), falseEdges.get(source), null);
        }    
    }
    
    /**
     * fallThrough2start is the only non-empty fall-through path from the plan start
     * to the program start.
     */
    private ControlFlowConnection fallThrough2start;
    
    /**
     * Record the connections that can serve as fall-through in the IR
     */
    private void recordFallThroughConnections() {
        CobolSpecific cobol = (CobolSpecific) plan.getLanguageSpecific();
        // The first paragraph is paired with the start connection and is skipped by the loop. At
        // this point the end-of-program name is not yet in the list.
        String firstPara = allParagraphs.get(0);
        cobol.addFallThroughInto(firstPara, fallThrough2start);
        Iterator<String> iter = allParagraphs.iterator();
        iter.next();
        int prevStartLine = getFirstLine(fallThrough2start.destination().getOwner());
        while (iter.hasNext()) {
            String current = iter.next();
            Specification firstSpec = locationToFirstSpec(paragraphLocation.get(current));
            int currentStartLine = getFirstLine(firstSpec);
            for (InControlPort inPort : firstSpec.getInControlPorts()) {
                ControlFlowConnection conn = inPort.getConnection();
                // At most one fall-through connection is recorded per paragraph: the first in-port
                // that qualifies.
                if (isFallThroughConnection(conn, prevStartLine, currentStartLine)) {
                    cobol.addFallThroughInto(current, conn);
                    break;
                }
            }
            prevStartLine = currentStartLine;
        }
    }
    
    /**
     * Return true iff the given connection is or can serve as a fall-through connection
     * @param prevStartLine the starting line of the preceding paragraph
     * @param currentStartLine the starting line of the current paragraph
     * @param conn the connection
     * @return true iff the given connection is a fall-through connection
     */
    private boolean isFallThroughConnection(
            ControlFlowConnection conn, int prevStartLine, int currentStartLine) {
        Specification src = conn.source().getOwner();
        // End-paragraph specs are inserted on the fall-through path itself.
        if (src instanceof EndParagraphSpecification) {
            // a connection from an end-of-paragraph spec can serve as a fall-through connection
            return true;
        }
        
        if (isPotentiallyFallThroughConnection(conn)) {
            int sourceLine = getFirstLine(src);
            // The source must start on or after the preceding paragraph's first line and before
            // the current one. For example, with the preceding paragraph at line 10 and the
            // current one at 20, a source on line 15 qualifies, but a jump from line 25 does not.
            return prevStartLine <= sourceLine && sourceLine < currentStartLine;
        }
        
        return false;
    }

    /**
     * Return true iff the connection is potentially a fall-through connection
     * @param conn the connection to check
     * @return true iff the given connection is potentially a fall-through connection
     */
    private boolean isPotentiallyFallThroughConnection(ControlFlowConnection conn) {
        // Edges that carry syntactic units come from explicit statements, and call connections
        // come from performs, so neither counts. The cast to Object keeps the instanceof test
        // legal for the compiler whatever the static relation of the two types.
        return conn != null && conn.getSyntacticUnits().isEmpty() && !((Object) conn instanceof CallConnection);
    }
    
    /**
     * Add the connection that can fall-through from the last spec to the "end-of-program"
     */
    private void recordFallThroughFromLast() {
        CobolSpecific cobol = (CobolSpecific) plan.getLanguageSpecific();
        // lastSpec is the last registered spec, or the resume or end spec that replaced it.
        if (lastSpec != null) {
            ControlFlowConnection conn = lastSpec.getFallThroughPort().getConnection();
            if (isPotentiallyFallThroughConnection(conn)) {
                cobol.addFallThroughInto(END_OF_PROGRAM_NAME, conn);
            }
        }
    }
    
    /**
     * @param spec a specification 
     * @return the paragraph containing the given specification
     */
    protected String paragraphOfSpec(Specification spec) {
        if (spec instanceof EndParagraphSpecification) {
            return ((EndParagraphSpecification) spec).getParagraph();
        }
        return spec2paragraph.get(spec);
    }
    
    /**
     * Compute for every first-paragraph-specification, the set of exit points of the paragraph.
     * This set consists of the test out-ports and the single out-port of all other exit-specs.
     */
    protected void computeParagraphExits() {
        HashMap<InControlPort, Set<OutControlPort>> result = new HashMap<InControlPort, Set<OutControlPort>>();
        // check all specs and process the exits
        for (Specification spec : plan.getAllSpecifications()) {
            if (spec instanceof JoinSpecification ||
                    (Object) spec instanceof ExitSpecification ||
                    spec instanceof EntrySpecification) {
                // we are at an in/out spec of the plan level; not those we are looking for
            } else {
                // we are at a regular spec; get its starting point
                String para = paragraphOfSpec(spec);
                Specification firstSpec;
                // Specs of the unnamed first paragraph use the program start spec reached from the
                // main entry.
                if ("".equals(para)) { //$NON-NLS-1$
                    firstSpec = fallThrough2start.destination().getOwner(); // unnamed first paragraph
                } else {
                    firstSpec = locationToFirstSpec(paragraphLocation.get(para));
                }
                // Joins are skipped so that the map key is the in port of the paragraph's first
                // real spec, whether or not a join was placed in front of it.
                while (firstSpec instanceof JoinSpecification) {
                    // skip the joins to reach the first real spec
                    InControlPort destination = ((JoinSpecification) firstSpec).getOutControlPort().getConnection().destination();
                    firstSpec = destination.getOwner();
                }
                InControlPort icp = ((SingleEntrySpecification) firstSpec).getInControlPort();
                if (spec instanceof TestSpecification) {
                    // special treatment for test
                    TestSpecification test = (TestSpecification) spec;
                    addIfExit(result, para, icp, test.getTrueOutControlPort());
                    addIfExit(result, para, icp, test.getFalseOutControlPort());
                } else if (spec instanceof EndParagraphSpecification) {
                    // An end-paragraph spec's out port is always an exit of its paragraph.
                    addParagraphExit(result, icp, ((EndParagraphSpecification) spec).getOutControlPort());
                } else {
                    addIfExit(result, para, icp, ((SingleExitSpecification) spec).getOutControlPort());
                }
            }
        }
        ((CobolSpecific) plan.getLanguageSpecific()).setParagraphExits(result);
    }
    
    /**
     * Add the given out port as an exit to the first spec of the given paragraph
     * if the spec it leads to (past any joins) is an exit or is not in the
     * same paragraph. 
     * 
     * @param result the map being updated
     * @param para the name of the paragraph that is being analyzed for exits 
     * @param icp the in port of the first spec of the paragraph
     * @param ocp an out port of a spec in the paragraph
     */
    private void addIfExit(HashMap<InControlPort, Set<OutControlPort>> result,
            String para, InControlPort icp,
            OutControlPort ocp) {
        Specification next = ocp.getConnection().destination().getOwner();
        // The recorded port moves past each join, so the exit is the out port that last precedes a
        // non-join spec.
        while (next instanceof JoinSpecification) {
            ocp = ((JoinSpecification) next).getOutControlPort();
            next = ((JoinSpecification) next).getOutControlPort().getConnection().destination().getOwner();
        }
        // An out port is a paragraph exit when it leads to a plan exit or to a spec owned by
        // another paragraph.
        if ((Object) next instanceof ExitSpecification || !para.equals(paragraphOfSpec(next))) {
            addParagraphExit(result, icp, ocp);
        }
    }

    /**
     * Record the given out port as an exit of the paragraph whose first spec
     * has the given in port.
     * 
     * @param result the map being updated
     * @param icp the in port of the first spec of the paragraph
     * @param ocp the exit port to record
     */
    private void addParagraphExit(HashMap<InControlPort, Set<OutControlPort>> result,
            InControlPort icp, OutControlPort ocp) {
        Set<OutControlPort> exits = result.get(icp);
        if (exits == null) {
            exits = new HashSet<OutControlPort>();
            result.put(icp, exits);
        }
        exits.add(ocp);
    }

    /**
     * Count the number of incoming connections for each label
     */
    protected void computeNumberOfEnteringEdges() {
        for (Object source : unconditionalEdges.keySet()) {
            addTarget(unconditionalEdges.get(source));
        }
        
        for (Object source : trueEdges.keySet()) {
            addTarget(trueEdges.get(source));
        }
        
        for (Object source : falseEdges.keySet()) {
            addTarget(falseEdges.get(source));
        }
        
        // now add the targets of edges coming from outside the paragraph flow
        addTarget(initialLocation);
        for (Object loc : entries.keySet()) {
            // An ENTRY at a location without a spec is counted by the edge that leaves it.
            if (locationToFirstSpec(loc) != null) {
                addTarget(loc);
            }
        }
        for (Object loc : remotePerforms.keySet()) {
            addTarget(paragraphLocation.get(remotePerforms.get(loc).getFirst()));
        }
    }

    /**
     * Remove the branch specifications.
     */
    private void removeBranchSpecs() {
        plan.removeBranchSpecs(branches);
    }
    
    private static Integer one = new Integer(1);
    
    /**
     * Update the number of targets for a target.
     * @param target location of a spec which incoming connections are counted.
     */
    @SuppressWarnings("boxing") //$NON-NLS-1$
    private void addTarget(Object target) {
        // Counts are keyed by the resolved location, so an edge to a label with no spec counts
        // toward the spec the label leads to.
        target = getProgramLocation(target);
        
        Integer n = targets.get(target);
        if (n == null) {
            targets.put(target, one);
        } else {
            targets.put(target,  n.intValue() + 1);
        }
    }

    /**
     * Get an entry specification that always precedes a spec.
     * @param location the location of the spec (or edge-label) in the program.
     * @return the join preceding the spec at the location, or the spec itself.
     */
    protected Specification getPrecedingJoin(Object location) {
        location = getProgramLocation(location);
        Specification targetSpec = locationToFirstSpec(location);
        assert (targetSpec != null);
        // A location that already has a join keeps it, so each location gets at most one join.
        // Every later connection takes the join's next free port.
        if (targetSpec instanceof JoinSpecification) {
            return targetSpec;
        }

        Integer incoming = targets.get(location);
        // The join's port count is fixed here from targets. All entering edges must therefore be
        // counted before the first call; for example, a count of 3 gives a join with 3 in-ports.
        // With a count of 1 or none, the edge goes straight into the spec, which takes the
        // paragraph label instead.
        if (incoming != null && incoming.intValue() > 1) {
            // create a join for the multiple incoming edges
            JoinSpecification join = plan.createJoin(labels.get(location), incoming, 0);
            spec2paragraph.put(join, currentParagraphQualified());
            plan.createCFlowConnection(
                    join.getOutControlPort(),
                    ((SingleEntrySpecification) targetSpec).getInControlPort());
            // From now on locationToFirstSpec returns the join ahead of the spec stored in
            // location2spec.
            location2firstSpec.put(location, join);
            return join;
        } else {
            targetSpec.setLabel(labels.get(location));
            return targetSpec;
        }
    }
    
    /**
     * Follow the unconditional edges that start at the specified location,
     * until a location that has a spec is encountered.
     *   
     * @param location the location where we start.
     * @return the location of the earliest succeeding spec.
     */
    protected Object getProgramLocation(Object location) {
        while (true) {
            if (location == null) {
                throw new RuntimeException("Null location"); //$NON-NLS-1$
            }
            if (locationToFirstSpec(location) != null) {
                return location;
            }
            // Locations without a spec are followed through unconditional edges. For example, with
            // an edge A to B where only B has a spec, A resolves to B. A chain that ends before
            // reaching a spec throws.
            location = unconditionalEdges.get(location);
        }
    }

    /**
     * Find the first specification that starts at a certain location
     * @param location the given location
     * @return the first specification that starts at the given location
     */
    protected Specification locationToFirstSpec(Object location) {
        // A join placed at the location takes precedence over the spec itself.
        Specification first = location2firstSpec.get(location);
        if (first != null) {
            return first;
        }
        return location2spec.get(location);
    }
    
    /**
     * Find the last specification that starts at a certain location
     * @param location the given location
     * @return the last specification that starts at the given location
     */
    protected Specification locationToLastSpec(Object location) {
        // A resume recorded at the location takes precedence over the perform itself.
        Specification last = location2lastSpec.get(location);
        if (last != null) {
            return last;
        }
        return location2spec.get(location);
    }
    
    /**
     * Connect a control flow port of a spec to the first spec at the given location
     * @param sourcePort the output control port to be connected
     * @param location location of the spec to be connected
     * @param sunits the syntactic units associated with the connection
     * @return the new connection
     */
    protected ControlFlowConnection connectCFlow(OutControlPort sourcePort,
            Object location, Collection<SyntacticUnit> sunits) {
        Specification target = getPrecedingJoin(location);
        ControlFlowConnection conn;
        if (target instanceof JoinSpecification) {
            conn = plan.createCFlowConnection(
                    sourcePort,
                    ((JoinSpecification) target).findNextAvailableControlPort());
        } else {
            conn = plan.createCFlowConnection(
                    sourcePort,
                    ((SingleEntrySpecification) target).getInControlPort());
        }
        conn.addSyntacticUnits(sunits);
        return conn;
    }

    /**
     * Follow the fall-through of a specification to the end of the chain and returns its fall-through port.
     * 
     * @param spec the given specification.
     * @return the fall-through port of the spec at the end of the chain of spec
     */
    protected OutControlPort followFallThroughToEnd(Specification spec) {
        // Walks the fall-through chain to the first port with no connection, where a new edge can
        // be attached.
        OutControlPort current = spec.getFallThroughPort();
        while (true) {
            ControlFlowConnection connection = current.getConnection();
            if (connection == null) {
                return current.getOwner().getFallThroughPort();
            }
            current = connection.destination().getOwner().getFallThroughPort();
        }
    }

    public SyntacticUnit createSyntacticUnit(int firstLine, int firstCol,
            int lastLine, int lastCol, PainlessAstNode ast) {
        return new SyntacticUnit(new SourcePosition(firstLine, firstCol, lastLine, lastCol), ast);
    }
}
