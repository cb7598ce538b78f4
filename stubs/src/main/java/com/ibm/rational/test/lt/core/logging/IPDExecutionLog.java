// Stand-in for the workbench's problem-determination execution log.
package com.ibm.rational.test.lt.core.logging;

public interface IPDExecutionLog {
	boolean wouldLog(ILTExecutionSubComponent sub, int level);
	void log(ILTExecutionSubComponent sub, String msgId, int level);
	void log(ILTExecutionSubComponent sub, String msgId, int level, String[] args);
	void log(ILTExecutionSubComponent sub, String msgId, int level, int[] args);
	void log(ILTExecutionSubComponent sub, String msgId, int level, Throwable t);
	String prepareMessage(ILTExecutionSubComponent sub, String msgId, int level, String[] args);
}
