// Stand-in for the data-correlation harvester: reads a value from an action after it has run.
package com.ibm.rational.test.lt.datacorrelation.execution.harvest;

import com.ibm.rational.test.lt.kernel.action.IKAction;

public interface IDataHarvester {
	void harvestData(IKAction action);
}
