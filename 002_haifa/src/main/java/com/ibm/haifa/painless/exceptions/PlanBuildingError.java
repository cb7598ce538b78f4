/*
 * Error raised while building a plan; the constructor prefixes the caller's message with
 * "Plan-building error: " before passing it to PainlessError.
 */
package com.ibm.haifa.painless.exceptions;

public class PlanBuildingError extends PainlessError {

	private static final long serialVersionUID = -576991339657616498L;

	private static final String copyright = "IBM Confidential OCO Source Materials \u00a9 Copyright IBM Corp.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	public PlanBuildingError(String message) {
		super("Plan-building error: " + message);
	}

}
