// Stand-in for the load-test kernel's statistics tree node: children are looked up or created by name and type.
package com.ibm.rational.test.lt.kernel.statistics;

import com.ibm.rational.test.lt.kernel.statistics.impl.StatType;

public interface IStatTree {
	IStatTree getStat(String name, StatType type);
}
