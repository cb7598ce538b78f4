// Stand-in for the data-correlation protocol adapter: reads named properties of a protocol's actions.
package com.ibm.rational.test.lt.datacorrelation.execution.proto;

import com.ibm.rational.test.lt.datacorrelation.execution.DCString;

public interface IProtoActionAdapter {
	String getEncValue(String name, Object kact);
	DCString getPropString(String property, Object kact, boolean justHarvest);
}
