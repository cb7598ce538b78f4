// Stand-in for the load-test kernel's action interface (what the SIP runtime calls).
package com.ibm.rational.test.lt.kernel.action;

public interface IKAction {
	String getName();
	String getId();
	IContainer getParent();
	void execute();
	void finish();
	void stop();
	void reset();
	boolean isFinished();
}
