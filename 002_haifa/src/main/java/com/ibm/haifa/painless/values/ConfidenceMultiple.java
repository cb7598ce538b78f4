/*
 * Singleton confidence for a value that merges several others. It ranks above every other
 * confidence in compareTo.
 */
package com.ibm.haifa.painless.values;

/**
 * This class represents the confidence enclosing multiple other 
 * confidence levels.
 *
 */
public class ConfidenceMultiple implements ValueConfidence {

	private static final String copyright = "Acme Confidential " +
	"OCO Source Materials " +
	"\u00a9 Copyright Acme Labs.  2010.   All Rights Reserved. " +
	"The source code for this program is not published or otherwise " +
	"divested of its trade secrets, irrespective of what has " +
	"been deposited with the U.S. Copyright Office.";

	private ConfidenceMultiple() { }

	@Override
	public ConfidenceLevel confidenceLevel() {
		return ConfidenceLevel.MULTIPLE;
	}
	
	/**
	 * The constructor is private, so this shared instance is the only one.
	 */
	public static final ConfidenceMultiple INSTANCE = new ConfidenceMultiple();

	@Override
	public int compareTo(ValueConfidence o) {
		// Ties only with itself and sorts after every other confidence.
		if (o instanceof ConfidenceMultiple) {
			return 0;
		}
		else {
			return 1;
		}
	}
	
	@Override
	public boolean covers(ValueConfidence other) {
		// MULTIPLE is the last enum constant, so this test holds only when the other level is also
		// MULTIPLE.
		if (this.confidenceLevel().compareTo(other.confidenceLevel()) <= 0) {
    		return true;
    	}
		return false;
	}

}
