// Stand-in for the data-correlation engine's variable store: harvested values by reference name,
// kept in the "dcVariables" data area of the test (created on first use in the outermost container).
package com.ibm.rational.test.lt.datacorrelation.execution;

import com.ibm.rational.test.lt.kernel.IDataArea;
import com.ibm.rational.test.lt.kernel.action.IKAction;
import com.ibm.rational.test.lt.kernel.action.impl.Container;
import com.ibm.rational.test.lt.kernel.action.impl.KAction;
import com.ibm.rational.test.lt.kernel.impl.DataArea;

public class DCVariables {
	public static final String AREA = "dcVariables";

	public static IDataArea of(IKAction action) {
		KAction root = ((KAction) action).getRoot();
		Container c = (Container) root;
		synchronized (c) {
			IDataArea area = c.findDataArea(AREA);
			if (area == null) {
				area = new DataArea(AREA);
				c.addDataArea(area);
			}
			return area;
		}
	}
}
