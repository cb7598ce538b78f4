// Stand-in for the load-test kernel's engine: holds the statistics tree; a run is never a schedule run here.
package com.ibm.rational.test.lt.kernel.engine.impl;

import com.ibm.rational.test.lt.kernel.statistics.impl.StatTree;
import com.ibm.rational.test.lt.kernel.statistics.impl.StatType;

public class Engine {
	public static final Engine INSTANCE = new Engine();

	private final StatTree statTree = new StatTree("Statistics", StatType.STRUCTURE);

	public static Engine getInstance() {
		return INSTANCE;
	}

	public StatTree getStatTree() {
		return statTree;
	}

	public boolean isScheduleRun() {
		return false;
	}
}
