// Stand-in for the load-test kernel's range/distribution statistic: collects data points.
package com.ibm.rational.test.lt.kernel.statistics;

public interface IStat extends IStatTree {
	void submitDataPoint(long value);
}
