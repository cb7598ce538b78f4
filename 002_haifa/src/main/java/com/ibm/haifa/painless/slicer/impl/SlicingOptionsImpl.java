package com.ibm.haifa.painless.slicer.impl;

import com.ibm.haifa.painless.slicer.SlicingOptions;

/**
 * Implementation of the slicing options class.
 *
 */
public class SlicingOptionsImpl 
	implements SlicingOptions
{
	private static final String copyright = "Acme Confidential OCO Source Materials " +
		"\251 Copyright Acme Ltd.  2010.   All Rights Reserved. " +
		"The source code for this program is not published or otherwise " +
		"divested of its trade secrets, irrespective of what has been " +
		"deposited with the U.S. Copyright Office.";
	
	private boolean considerControl;
	
	private boolean considerData;
	
	private boolean completeControlPaths;
	
	/**
	 * -1 means unlimited. The value is not range checked.
	 */
	private int depth;
	
	private boolean makeExecutable;
	
	/**
	 * Creates a new slicing options specification with
	 * the given kind of dependences, desired depth of slice, and
	 * computing and incorporating control paths into the slice.
	 * @param considerControl whether or not to follow control-dependence edges
	 * @param considerData whether or not to follow data-dependence edges
	 * @param depth depth of desired slice (-1 for unlimited)
	 */
	public SlicingOptionsImpl(boolean considerControl, boolean considerData, int depth) {
		// Some values are derived from the others: completeControlPaths copies considerControl,
		// and makeExecutable is true only for a negative depth with control on. For example,
		// (true, false, 1) gives true and false, while (true, true, -1) gives true and true.
		this (considerControl, considerData, depth, considerControl, (depth < 0 ? considerControl: false));
	}
	
	/**
	 * Creates a new slicing options specification with
	 * the given kind of dependences, desired depth of slice, and
	 * computing and incorporating control paths into the slice.
	 * @param considerControl whether or not to follow control-dependence edges
	 * @param considerData whether or not to follow data-dependence edges
	 * @param depth depth of desired slice (-1 for unlimited)
	 * @param completeControlPaths whether to compute and incorporate control paths
	 * @param makeExecutable whether to make the slice executable
	 */
	public SlicingOptionsImpl(boolean considerControl, boolean considerData, int depth,
		boolean completeControlPaths, boolean makeExecutable)
	{
		this.considerControl = considerControl;
		this.considerData = considerData;
		this.depth = depth;
		this.completeControlPaths = completeControlPaths;
		this.makeExecutable = makeExecutable;
	}
	
	/**
	 * Returns whether or not to follow control-dependence edges.
	 * @return whether or not to follow control-dependence edges
	 */
	public boolean considerControlDependences() {
		return considerControl;
	}
	
	/**
	 * Returns whether to compute and incorporate control paths.
	 * @return whether to compute and incorporate control paths
	 */
	public boolean shouldCompleteControlPaths() {
		return completeControlPaths;
	}
	
	/**
	 * Returns whether or not to follow data-dependence edges.
	 * @return whether or not to follow data-dependence edges
	 */
	public boolean considerDataDependences() {
		return considerData;
	}
	
	/**
	 * Returns the specified slicing depth, or -1 to denote unlimited.
	 * @return specified slicing depth, or -1 to denote unlimited
	 */
	public int depth() {
		return depth;
	}
	
	/**
	 * Returns whether depth is limited.
	 * @return true iff depth is limited
	 */
	public boolean isLimitedDepth() {
		// Only exactly -1 counts as unlimited, so a depth of -2 reports limited.
		if (depth != -1) {
			return true;
		}
		return false;
	}
	
	/**
	 * Returns whether to make the slice executable.
	 * @return whether to make the slice executable
	 */
	public boolean makeExecutable() {
		return makeExecutable;
	}
}
