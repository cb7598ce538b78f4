// Stand-in for the data-correlation engine's harvester: asks the protocol adapter for a property
// of the action and keeps the value under a reference name.
package com.ibm.rational.test.lt.datacorrelation.execution.harvest;

import com.ibm.rational.test.lt.datacorrelation.execution.DCString;
import com.ibm.rational.test.lt.datacorrelation.execution.DCVariables;
import com.ibm.rational.test.lt.datacorrelation.execution.proto.IProtoActionAdapter;
import com.ibm.rational.test.lt.kernel.action.IKAction;

public class DataHarvester implements IDataHarvester {
	private final IProtoActionAdapter adapter;
	private final String property;
	private final String reference;

	public DataHarvester(IProtoActionAdapter adapter, String property, String reference) {
		this.adapter = adapter;
		this.property = property;
		this.reference = reference;
	}

	public void harvestData(IKAction action) {
		DCString value = adapter.getPropString(property, action, true);
		if (value != null && value.str != null)
			DCVariables.of(action).put(reference, value.str);
	}
}
