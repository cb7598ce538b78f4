/*
 * Supports fine slicing on top of the program slicer. Callers first mark in-ports to cut, either
 * directly or by the primary line of an IOSpecification, and these marks stay recorded across
 * slices. Each slice copies those ports, adds any that the confine reports, and hands them to a
 * fine PlanSlicer through a static decision. The PlanSlicer built by the latest slice is kept, so
 * backwardFineSlice can return its restored plan. A position is added only when its single line
 * lies within the confine.
 */
package com.ibm.haifa.painless.slicer.impl;

import com.ibm.haifa.painless.plan.SubProgram;
import com.ibm.haifa.painless.plan.analysis.slicing.PlanSlicer;
import com.ibm.haifa.painless.plan.analysis.slicing.SingleStepSlicer;
import com.ibm.haifa.painless.plan.analysis.slicing.fine.PlanFineSlicing;
import com.ibm.haifa.painless.plan.analysis.slicing.fine.StaticDecision;
import com.ibm.haifa.painless.plan.impl.ProgramPlan;
import com.ibm.haifa.painless.plan.impl.SubProgramPlan;
import com.ibm.haifa.painless.slicer.Confine;
import com.ibm.haifa.painless.slicer.ReasonInSlice;
import com.ibm.haifa.painless.slicer.SlicingCriteria;
import com.ibm.haifa.plan.calculus.IOSpecification;
import com.ibm.haifa.plan.calculus.InControlPort;
import com.ibm.haifa.plan.calculus.InPort;
import com.ibm.haifa.plan.calculus.LanguageSpecific;
import com.ibm.haifa.plan.calculus.Plan;
import com.ibm.haifa.plan.calculus.Port;
import com.ibm.haifa.plan.calculus.SourcePosition;
import com.ibm.haifa.plan.calculus.Specification;
import com.ibm.haifa.plan.calculus.SyntacticUnit;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

public class ProgramFineSlicer extends ProgramSlicer {

	private static final String copyright = "Acme Confidential OCO Source Materials \u00a9 Copyright Acme Ltd.  2010.   All Rights Reserved. The source code for this program is not published or"
			+ " otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	/**
	 * Ports cut by the disconnect methods. They are kept for the life of the slicer and reused by
	 * every later slice, and since this is a list the same port can be stored more than once.
	 */
	protected Collection<InPort> disconnectedPorts = new LinkedList<InPort>();
	/**
	 * PlanSlicer from the most recent slice call, read by backwardFineSlice after slice replaces
	 * it.
	 */
	PlanSlicer planSlicer;

	public ProgramFineSlicer(ProgramPlan programPlan) {
		super(programPlan);
		assert programPlan != null;
	}

	public ProgramFineSlicer(ProgramPlan programPlan, boolean addNonexecutablePositions) {
		super(programPlan, addNonexecutablePositions);
	}

	/*
	 * This method disconnects from the plan any port connected to the "disconnectPort" port
	 */
	public boolean disconnectPort(InPort disconnectPort) {
		// LinkedList.add always returns true, so the result never signals that the port was
		// already recorded.
		return disconnectedPorts.add(disconnectPort);
	}

	/*
	 * This method creates a PlanSlicer which later computes the fine slice of a Plan.
	 */
	@Override
	protected PlanSlicer createSlicingManager() {
		Confine confine = slicingCriteria.getConfine();
		// Works on a copy so that ports supplied by the confine apply to this slice only and are
		// not added to disconnectedPorts.
		Collection<InPort> currentDisconnected = new LinkedList<InPort>(disconnectedPorts);
		if ( confine != null )
			currentDisconnected.addAll(confine.disconnectedPorts(programPlan.getPlan()));

		SingleStepSlicer algorithm = SingleStepSlicer.instance(slicingCriteria, isBackward);
		Collection<Port> ports = findInitialPorts(isBackward);
		// The port CDG is passed as is for both directions, while the base class inverts it for
		// forward slices.
		PlanSlicer manager = new PlanFineSlicing(new StaticDecision(currentDisconnected));
		manager.initialize(ports, programPlan.getPlan(), algorithm,
				programPlan.getPlan().getPortCDG());
		return manager;
	}

	/*
	 * This redefinition of the generic adds the unit's positions only if its line lies within the confine
	 */
	@Override
	protected void addPosition(SubProgramPlan subProgramPlan, ReasonInSlice reason,
			SyntacticUnit sunit) {
		Confine confine = slicingCriteria.getConfine();

		Iterator<SourcePosition> executablePositions = sunit.executablePositions();
		// Expects exactly one executable position on a single line, as the asserts check; a unit
		// with no executable position makes next() throw NoSuchElementException.
		SourcePosition sp = executablePositions.next();

		assert !executablePositions.hasNext();
		assert sp.getFirstLine() == sp.getLastLine();
		// The whole unit is admitted or rejected by that one line; with no confine every unit is
		// added.
		if ( confine == null || confine.contains(sp.getFirstLine()) )
			subProgramPlan.addPositionsFromSyntacticUnit(sunit, reason, addNonexecutablePositions);
	}

	/*
	 * This method disconnects the control and data ports connected to a specification with "line" as the primary line
	 */
	public void disconnectControlAndData(Integer line) {
		Iterator<Specification> allSpecifications = programPlan.getPlan().getAllSpecifications()
				.iterator();
		boolean done = false;
		// Stops at the first IOSpecification whose primary line matches; other specification kinds
		// are skipped, and if nothing matches no port is recorded.
		while ( allSpecifications.hasNext() && !done ) {
			Specification aSepecification = allSpecifications.next();
			if ( aSepecification instanceof IOSpecification
					&& aSepecification._primaryLine() == line ) {
				done = true;
				disconnectedPorts.add(((IOSpecification) aSepecification).getInControlPort());
				disconnectedPorts.addAll(((IOSpecification) aSepecification).getInDataPorts());

			}
		}
	}

	/*
	 * This method disconnects the control port of a specification with "line" as the primary line
	 */
	public void disconnectControl(Integer line) {
		Iterator<Specification> allSpecifications = programPlan.getPlan().getAllSpecifications()
				.iterator();
		boolean done = false;
		// Same search as disconnectControlAndData, but only the in-control port is cut and the
		// data inputs stay connected.
		while ( allSpecifications.hasNext() && !done ) {
			Specification aSepecification = allSpecifications.next();
			if ( aSepecification instanceof IOSpecification
					&& aSepecification._primaryLine() == line ) {
				InControlPort inControlPort = ((IOSpecification) aSepecification).getInControlPort();
				done = true;
				disconnectedPorts.add(inControlPort);
			}
		}

	}

	public Plan backwardFineSlice(SlicingCriteria slicingCriteria) {

		// Cleared first so the assert confirms that slice built a new PlanSlicer; the result is
		// that PlanSlicer's restored plan, not the SubProgram that slice returns.
		planSlicer = null;
		slice(slicingCriteria, true);
		assert planSlicer != null;
		return planSlicer.getRestoredPlan();
	}

	@Override
	protected SubProgram slice(SlicingCriteria slicingCriteria, boolean isBackward) {
		// Unlike the base version there is no early return for empty criteria, and the manager is
		// stored in the planSlicer field for backwardFineSlice.
		this.slicingCriteria = slicingCriteria;
		this.isBackward = isBackward;
		planSlicer = createSlicingManager();
		computeSlice(planSlicer);
		Plan plan = programPlan.getPlan();
		LanguageSpecific ls = plan.getLanguageSpecific();
		if ( slicingCriteria.getSlicingOptions().makeExecutable() && ls != null )
			ls.removeRedundanciesFromSlice(sliceSubProgram.getPositions(), plan);
		return sliceSubProgram;
	}
}
