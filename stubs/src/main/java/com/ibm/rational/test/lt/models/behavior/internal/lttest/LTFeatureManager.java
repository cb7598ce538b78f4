/*
 * Stand-in for the load-test workbench's test model (not available here): the feature manager of
 * a test, which tells which protocol features the test uses. It reads the test's features list.
 */
package com.ibm.rational.test.lt.models.behavior.internal.lttest;

import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;

public class LTFeatureManager {

	private final LTTest test;

	public LTFeatureManager(LTTest test) {
		this.test = test;
	}

	public boolean featureExists(String featureId) {
		return test.getFeatures().contains(featureId);
	}
}
