/*
 * Three confidence grades; their declared order drives level comparisons.
 */
package com.ibm.haifa.painless.values;

public enum ConfidenceLevel {

	CERTAIN,
	POSSIBLE,
	MULTIPLE
}
