/*
 * Confidence attached to a known value: its level, plus a coverage test against another
 * confidence.
 */
package com.ibm.haifa.painless.values;

public interface ValueConfidence extends Comparable<ValueConfidence> {
	ConfidenceLevel confidenceLevel();
	boolean covers(ValueConfidence other);
}
