// Stand-in for the load-test kernel's statistic types.
package com.ibm.rational.test.lt.kernel.statistics.impl;

public enum StatType {
	STRUCTURE, SCALAR, RANGE, DISTRIBUTION
}
