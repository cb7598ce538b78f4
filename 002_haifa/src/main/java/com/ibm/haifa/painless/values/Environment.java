package com.ibm.haifa.painless.values;

/**
 * This interface represents the data environment during  a step in symbolic evaluation.
 *
 */
public interface Environment {

	/**
	 * Returns the value bound to id at this evaluation step.
	 */
	public KnownValue valueOf(String id);
}
