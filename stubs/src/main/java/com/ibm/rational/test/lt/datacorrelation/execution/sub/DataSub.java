// Stand-in for the data-correlation engine's substituter: puts the value kept under a reference
// name into the action's substitution map under the property name.
package com.ibm.rational.test.lt.datacorrelation.execution.sub;

import com.ibm.rational.test.lt.datacorrelation.execution.DCVariables;
import com.ibm.rational.test.lt.kernel.action.IKAction;

import java.util.HashMap;

public class DataSub implements IDataSub {
	private final String property;
	private final String reference;

	public DataSub(String property, String reference) {
		this.property = property;
		this.reference = reference;
	}

	public void substituteData(IKAction action, HashMap map) {
		Object value = DCVariables.of(action).get(reference);
		if (value != null)
			map.put(property, value);
	}
}
