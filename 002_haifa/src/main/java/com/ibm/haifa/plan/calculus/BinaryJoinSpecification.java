/*
 * A JoinSpecification whose superclass count argument is fixed at 2. The shorter constructor
 * delegates with a null syntactic unit, and both constructors are package-private.
 */
package com.ibm.haifa.plan.calculus;

public class BinaryJoinSpecification extends JoinSpecification {
	private static final String copyright = "Acme Confidential OCO Source Materials " +
		 "\u00a9 Copyright Acme Corp.  2010.   All Rights Reserved. " +
		 "The source code for this program is not published or otherwise " +
		 "divested of its trade secrets, " +
		 "irrespective of what has been deposited with the U.S. Copyright Office.";

	BinaryJoinSpecification(String label, int numberOfDataItems, Plan plan,
			int id, Plan owner) {
		this(null, label, numberOfDataItems, plan, id, owner);
	}

	BinaryJoinSpecification(SyntacticUnit syntacticUnit, String label, int numberOfDataItems,
			Plan plan, int id, Plan owner) {
		super(syntacticUnit, label, 2, numberOfDataItems, plan, id, owner);
	}
}
