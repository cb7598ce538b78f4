/*
 * Stand-in for the load-test workbench's test model (not available here): the model interface CorrelationHarvester.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.lt.models.behavior.data;


public interface CorrelationHarvester extends DataSource {
	String getHarvestedAttribute();
	void setHarvestedAttribute(String value);
	int getOffset();
	void setOffset(int value);
	int getLength();
	void setLength(int value);

	void modifyText(int modOffset, int diff, int uiDiff);
}
