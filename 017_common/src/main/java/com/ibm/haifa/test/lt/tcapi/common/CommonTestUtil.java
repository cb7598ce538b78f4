/*
 * Static helpers that edit the child list of a parent element, which may be either a CBElementHost
 * or an LTContainer, each reading the list through getElements. Parents of any other type are left
 * untouched. getOptionOfType looks up a test-level option by its type string.
 */
package com.ibm.haifa.test.lt.tcapi.common;

import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.common.models.behavior.CBBlock;
import com.ibm.rational.test.common.models.behavior.CBElementHost;
import com.ibm.rational.test.lt.models.behavior.common.LTContainer;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;
import com.ibm.rational.test.lt.models.behavior.lttest.Option;

import java.util.Iterator;
import java.util.List;

public class CommonTestUtil {

	/**
	 * Appends last; a parent that is neither a CBElementHost nor an LTContainer is left unchanged.
	 */
	public static void addToParentChildren(CBActionElement parent, CBBlock action) {
		
		if (parent instanceof CBElementHost) {
			((CBElementHost) parent).getElements().add(action);
		} else if (parent instanceof LTContainer) {
			((LTContainer) parent).getElements().add(action);
		}
	}
	
	/**
	 * insertPoint follows List.add(int, E): with three children, 0 puts the new element first and
	 * 3 appends it, while a value outside 0..size throws IndexOutOfBoundsException.
	 */
	public static void insertToParentChildren(CBActionElement parent, CBBlock newElement, int insertPoint) {
		List children = null;
		if (parent instanceof CBElementHost) {
			children = ((CBElementHost) parent).getElements();
		} else if (parent instanceof LTContainer) {
			children = ((LTContainer) parent).getElements();
		} 
		

		if (children != null) {
			children.add(insertPoint, newElement);
		}
	}
	
	/**
	 * The result reflects only whether the parent type was supported; it is true even when action
	 * was not among the children, since the outcome of remove is not checked.
	 */
	public static boolean removeFromParentChildren(CBActionElement parent, CBBlock action) {
		boolean fDeleted = false;

		List children = null;
		if (parent instanceof CBElementHost) {
			children = ((CBElementHost) parent).getElements();
		} else if (parent instanceof LTContainer) {
			children = ((LTContainer) parent).getElements();
		}
		
		
		if (children != null) {
			children.remove(action);
			fDeleted = true;
		}

		return fDeleted;
	}
	
		
	
	/**
	 * Scans the options in order and returns the first whose type equals the given string, or null
	 * when none match.
	 */
	public static Option getOptionOfType(LTTest test, String type) {

		List options = test.getOptions();
		Iterator iter = options.iterator();
		for (; iter.hasNext();) {
			Option optionElem = (Option) iter.next();
			if (optionElem.getType().equals(type)) {
				return optionElem;
			}
		}

		return null;
	}
 	
	

}
