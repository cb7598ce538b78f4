/*
 * Holds the result of slicing a ProgramPlan as a sorted map from source positions to the reason
 * each position is in the slice. Positions are added one at a time or from every position of a
 * syntactic unit. A position added more than once keeps the higher-priority reason. The map can be
 * flattened into a sorted set of line numbers, optionally keeping only positions whose reason
 * counts as executable.
 */
package com.ibm.haifa.painless.plan.impl;

import com.ibm.haifa.painless.plan.SubProgram;
import com.ibm.haifa.painless.slicer.ReasonInSlice;
import com.ibm.haifa.plan.calculus.SourcePosition;
import com.ibm.haifa.plan.calculus.SyntacticUnit;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

public class SubProgramPlan implements SubProgram {

	private static final String copyright=
		"Acme Confidential "+
		"OCO Source Materials "+
		"© Copyright Acme Labs  2010.   All Rights Reserved. "+
		"The source code for this program is not published or "+
		"otherwise divested of its trade secrets, irrespective "+
		"of what has been deposited with the U.S. Copyright Office.";

	protected final ProgramPlan program;
	/**
	 * Because sorted Source Positions is required, TreeMap is used.
	 */
	protected final SortedMap<SourcePosition, ReasonInSlice> positions;
	
	public SubProgramPlan (ProgramPlan program) {
		this.program = program;
		this.positions = new TreeMap<SourcePosition, ReasonInSlice>();
	}
	
	public ProgramPlan getProgram() {
		return program;
	}
	

	/**
	 * Precondition: pos must already be in the map; with assertions off, an absent position
	 * returns null.
	 */
	public ReasonInSlice getReason(SourcePosition pos) {
		assert positions.containsKey(pos);
		return positions.get(pos);
	}

	public Iterator<SourcePosition> getAllPositions() {
		return positions.keySet().iterator();
	}

	public SortedSet<Integer> collectSourceLines() {
		return collectSourceLines(false);
	}

	public SortedSet<Integer> collectSourceLines(boolean onlyExecutable) {
		SortedSet<Integer> sliceLines = new TreeSet<Integer>();
		for (SourcePosition pos : positions.keySet()) {
			for (int i = pos.getFirstLine(); i <= pos.getLastLine(); i++) {
				if (!onlyExecutable || positions.get(pos).isExecutable())
 					sliceLines.add(new Integer(i));
			}
		}
		return sliceLines;
	}
	
	public void addPositionsFromSyntacticUnit(SyntacticUnit sunit, ReasonInSlice reason,
			boolean nonexecutable) {
		if (sunit == null) return;
		
		for (SourcePosition pos : sunit.positions()) {
			addPosition(pos, reason, nonexecutable);
		}
	}
	
	/**
	 * The reason is first narrowed by the position's type, so labels become LABEL and other
	 * non-executable types become NON_EXECUTABLE. It is then joined with any stored reason,
	 * keeping the higher priority; for example, BRANCH added where CORE is stored leaves CORE.
	 */
	public void addPosition(SourcePosition pos, ReasonInSlice reason, boolean nonexecutable) {
		reason = reason.reasonForType(pos.getType());
		reason = reason.join(positions.get(pos));
		positions.put(pos,reason);
	}
	
	public SubProgram getSmallestClosure() {
		return null;
	}
	
	public SortedMap<SourcePosition, ReasonInSlice> getPositions() {
		return positions;
	}
}
