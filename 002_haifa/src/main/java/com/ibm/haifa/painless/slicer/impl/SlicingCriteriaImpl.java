package com.ibm.haifa.painless.slicer.impl;

import com.ibm.haifa.painless.slicer.Confine;
import com.ibm.haifa.painless.slicer.SlicingCriteria;
import com.ibm.haifa.painless.slicer.SlicingCriterion;
import com.ibm.haifa.painless.slicer.SlicingOptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implementation of a list of slicing criteria.
 *
 */ 
public class SlicingCriteriaImpl implements SlicingCriteria {
	private static final String copyright = "Acme Confidential OCO Source Materials " +
			"\251 Copyright Acme Ltd.  2010.   All Rights Reserved. " +
			"The source code for this program is not published or otherwise " +
			"divested of its trade secrets, irrespective of what has been " +
			"deposited with the U.S. Copyright Office.";
	
	/**
	 * Options and confine stay null until their setters are called.
	 */
	private SlicingOptions options;
	
	/**
	 * Criteria keep insertion order. Duplicates and nulls are not filtered out, so iteration
	 * returns every entry exactly as it was added.
	 */
	private List<SlicingCriterion> criterionList = new ArrayList<SlicingCriterion>();
	private Confine confine;
	
	/**
	 * Returns an iterator over the criterion list.
	 * @return an iterator over the criterion list
	 */
	public Iterator<SlicingCriterion> getCriterionIterator() {
		// The iterator runs over the internal list. Adding a criterion while iterating makes the
		// next iterator call throw ConcurrentModificationException.
		return criterionList.iterator();
	}
	
	/**
	 * Returns the default slicing options to be applied to elements
	 * in the criterion list for which specific slicing options were 
	 * not supplied.
	 * @return default slicing options
	 */
	public SlicingOptions getSlicingOptions() {
		return options;
	}
	
	/**
	 * Adds a slicing criterion.
	 * @param sc slicing criterion
	 */
	public void addCriterion(SlicingCriterion sc) {
		criterionList.add(sc);    
	}
	
	/**
	 * Sets the default slicing options to be applied to elements
	 * in the criterion list for which specific slicing options are 
	 * not supplied.
	 * @param options default slicing options to apply to the criterion
	 */
	public void setSlicingOptions(SlicingOptions options) {
		this.options = options;   
	}
	
	/**
	 * Returns the confine to apply to this slicing request
	 * @return the confine to apply to this slicing request
	 */
	public Confine getConfine() {
		return confine;
	}
	
	/**
	 * Sets the confine to apply to this slicing request
	 * @param confine
	 */
	public void setConfine(Confine confine) {
		this.confine = confine;
	}

}
