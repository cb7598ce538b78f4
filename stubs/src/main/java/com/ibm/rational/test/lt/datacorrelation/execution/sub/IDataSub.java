// Stand-in for the data-correlation substituter: puts substituted values, by property name, into a map.
package com.ibm.rational.test.lt.datacorrelation.execution.sub;

import com.ibm.rational.test.lt.kernel.action.IKAction;

import java.util.HashMap;

public interface IDataSub {
	void substituteData(IKAction action, HashMap map);
}
