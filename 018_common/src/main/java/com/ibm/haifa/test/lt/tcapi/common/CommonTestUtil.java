/*
 * Static helpers that add, insert and remove child blocks on a parent element, and look up a test
 * option by type. The three child-list helpers share one rule: the parent's element list is used
 * only when the parent is an element host or a container. Any other parent, including null, leaves
 * the model untouched.
 */
package com.ibm.haifa.test.lt.tcapi.common;

import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.common.models.behavior.CBElementHost;
import com.ibm.rational.test.lt.models.behavior.common.LTBlock;
import com.ibm.rational.test.lt.models.behavior.common.LTContainer;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;
import com.ibm.rational.test.lt.models.behavior.lttest.Option;

import java.util.Iterator;
import java.util.List;

/**
 * Utility routines that are commonly used
 *
 */
public class CommonTestUtil {
	
    //TODO: Is this a common routine somewhere in EMF or in our classes?
    public static void addToParentChildren(CBActionElement parent, LTBlock action) {
        if (parent instanceof CBElementHost) {
            ((CBElementHost) parent).getElements().add(action);
        } else if (parent instanceof LTContainer) {
            ((LTContainer) parent).getElements().add(action);
        }
    }

    /**
     * Insert an element before a given index
     * 
     * @param parent
     * @param newElement
     * @param insertPoint
     */
    public static void insertToParentChildren(CBActionElement parent, LTBlock newElement, int insertPoint) {
        List children = null;
        if (parent instanceof CBElementHost) {
            children = ((CBElementHost) parent).getElements();
        } else if (parent instanceof LTContainer) {
            children = ((LTContainer) parent).getElements();
        }
        
        // insertPoint must lie between 0 and the list size; for children [a, b] and insertPoint 1
        // the list becomes [a, newElement, b].
        if( children != null )
            children.add(insertPoint, newElement);
    }

    public static boolean removeFromParentChildren(CBActionElement parent, LTBlock action) {
        boolean fDeleted = false;
        List children = null;
        if (parent instanceof CBElementHost) {
            children = ((CBElementHost) parent).getElements();
        } else if (parent instanceof LTContainer) {
            children = ((LTContainer) parent).getElements();
        }
        // The result is true whenever a child list was found, even if the action was not among its
        // children.
        if (children != null) {
            children.remove(action);
            fDeleted = true;
        }        return fDeleted;
    }
    
    public static Option getOptionOfType(LTTest test, String type) {
    	List options = test.getOptions();
        // Scans the options in order and returns the first whose type equals the argument, so a
        // later option of the same type is never returned; null means no match.
        for (Iterator iter = options.iterator(); iter.hasNext();) {
			Option optionElem = (Option) iter.next();
			if( optionElem.getType().equals(type) ) {
				return optionElem;
			}
		}
    	return null;
    }
}
