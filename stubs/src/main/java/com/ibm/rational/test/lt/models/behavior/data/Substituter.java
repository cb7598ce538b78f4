/*
 * Stand-in for the load-test workbench's test model (not available here): the model interface Substituter.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.lt.models.behavior.data;

import org.eclipse.emf.ecore.EObject;

public interface Substituter extends EObject {
	String getSubstitutedAttribute();
	void setSubstitutedAttribute(String value);
	int getOffset();
	void setOffset(int value);
	int getLength();
	void setLength(int value);
	/** The text the substitution puts in place of the attribute's recorded text. */
	String getSubstitutedString();
	void setSubstitutedString(String value);
	/** The data source (a harvester) whose value is substituted. */
	DataSource getDataSource();
	void setDataSource(DataSource value);

	void modifyText(int modOffset, int diff, int uiDiff);
}
