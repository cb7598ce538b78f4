/*
 * Singleton confidence for the CERTAIN level. compareTo ranks it below any other confidence
 * object, and covers accepts any confidence whose level is not ordered before CERTAIN in
 * ConfidenceLevel.
 */
package com.ibm.haifa.painless.values;

public class ValueCertain implements ValueConfidence {
	private static final String copyright = "Acme Confidential OCO Source Materials " +
		 "\u00a9 Copyright Acme Corp.  2010.   All Rights Reserved. " +
		 "The source code for this program is not published or otherwise " +
		 "divested of its trade secrets, " +
		 "irrespective of what has been deposited with the U.S. Copyright Office.";

	private ValueCertain() {
	}

	public ConfidenceLevel confidenceLevel() {
		return ConfidenceLevel.CERTAIN;
	}

	public static final ValueCertain INSTANCE = new ValueCertain();

	/**
	 * Returns -1 for any other object, so certain confidences sort first.
	 */
	public int compareTo(ValueConfidence o) {
		if (o == this) {
			return 0;
		} else {
			return -1;
		}
	}

	public boolean covers(ValueConfidence other) {
		if (confidenceLevel().compareTo(other.confidenceLevel()) <= 0) {
			return true;
		} else {
			return false;
		}
	}

}
