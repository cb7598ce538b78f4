/*
 * Stand-in for the SIP modelling toolkit's UML helpers (the toolkit is not available here).
 */
package com.ibm.rsa.sipmtk.resources.utils;

import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.Package;

public class UMLUtils {

	private UMLUtils() {
	}

	/** True for a UML model, or for a package that no other package owns. */
	public static boolean isModelOrRootPackage(Object element) {
		if (element instanceof Model) {
			return true;
		}
		return element instanceof Package && ((Package) element).getOwner() == null;
	}
}
