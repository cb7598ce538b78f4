package com.ibm.haifa.painless.plan;

import com.ibm.haifa.painless.slicer.ReasonInSlice;
import com.ibm.haifa.plan.calculus.SourcePosition;

import java.util.Iterator;
import java.util.SortedSet;

/**
 * A sub-part of an arbitrary program, on which a slice can be computed.
 * 
 * 
 */
public interface SubProgram {

	/**
	 * The program this sub-part is taken from.
	 */
	public Program getProgram();

	public Iterator<SourcePosition> getAllPositions();

	/**
	 * Collects all unique source lines which appear in this subprogram. Any two
	 * source positions on the same line will be considered equivalent.
	 */
	public SortedSet<Integer> collectSourceLines();

	/**
	 * Collects all source lines which appear in this subprogram. If strict is
	 * true, two equivalent lines will be considered different if they have
	 * different source positions
	 */
	public SortedSet<Integer> collectSourceLines(boolean strict);

	/**
	 * Tells why the code at the given position was included in the slice.
	 */
	public ReasonInSlice getReason(SourcePosition position);
}
