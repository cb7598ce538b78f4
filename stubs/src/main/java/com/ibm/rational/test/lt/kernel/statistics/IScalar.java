// Stand-in for the load-test kernel's counter statistic.
package com.ibm.rational.test.lt.kernel.statistics;

public interface IScalar extends IStatTree {
	void increment();
	long getValue();
}
