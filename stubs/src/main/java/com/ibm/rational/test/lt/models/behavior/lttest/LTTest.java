/*
 * Stand-in for the load-test workbench's test model (not available here): the model interface LTTest.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.lt.models.behavior.lttest;

import com.ibm.rational.test.common.models.behavior.CBElementHost;
import com.ibm.rational.test.common.models.behavior.CBTest;
import java.io.IOException;
import org.eclipse.emf.common.util.EList;

public interface LTTest extends CBTest, CBElementHost {
	String getDescription();

	void setDescription(String value);

	EList getOptions();
	EList getFeatures();

	/** The test's resources; they serve as its feature manager. */
	Object getResources();

	/** Writes the test to the file it was created for or loaded from. */
	void save() throws IOException;

	/** Drops the test's file contents from memory. */
	void unload();
}
