/*
 * Stand-in for the load-test workbench's test model (not available here): lookups over the
 * element tree of a test.
 */
package com.ibm.rational.test.common.models.behavior.util;

import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.common.models.behavior.CBTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

public class BehaviorUtil {

	private BehaviorUtil() {
	}

	/** The test that holds the element (the element itself if it is one), or null. */
	public static CBTest getTest(CBActionElement element) {
		for (CBActionElement e = element; e != null; e = e.getParent()) {
			if (e instanceof CBTest) {
				return (CBTest)e;
			}
		}
		return null;
	}

	/** The element of the test whose id is the given one, or null. */
	public static CBActionElement findElementInTest(CBTest test, String id) {
		if (test == null || id == null) {
			return null;
		}
		if (id.equals(test.getId())) {
			return test;
		}
		for (Iterator it = test.eAllContents(); it.hasNext();) {
			EObject o = (EObject)it.next();
			if (o instanceof CBActionElement && id.equals(((CBActionElement)o).getId())) {
				return (CBActionElement)o;
			}
		}
		return null;
	}

	/**
	 * The elements below root, in the order of the tree, whose type is one of types; with a stop
	 * element, only those met before it.
	 */
	public static ArrayList getElementsOfType(CBActionElement root, String[] types, CBActionElement stopAt) {
		ArrayList result = new ArrayList();
		List wanted = Arrays.asList(types);
		for (Iterator it = root.eAllContents(); it.hasNext();) {
			EObject o = (EObject)it.next();
			if (o == stopAt) {
				break;
			}
			if (o instanceof CBActionElement && wanted.contains(((CBActionElement)o).getType())) {
				result.add(o);
			}
		}
		return result;
	}
}
