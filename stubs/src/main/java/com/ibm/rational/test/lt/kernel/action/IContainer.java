// Stand-in for the load-test kernel's container interface: a parent of actions with data areas.
package com.ibm.rational.test.lt.kernel.action;

import com.ibm.rational.test.lt.kernel.IDataArea;

public interface IContainer extends IKAction {
	IDataArea findDataArea(String name);
	void add(IKAction action);
	/** Called by a child when it has finished. */
	void finish(IKAction child);
}
