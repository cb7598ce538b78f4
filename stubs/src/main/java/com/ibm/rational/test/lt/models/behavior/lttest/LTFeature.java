/*
 * Stand-in for the load-test workbench's test model (not available here): one feature of a test
 * (the test's feature list holds the feature ids; the code generator hands them on as LTFeatures).
 */
package com.ibm.rational.test.lt.models.behavior.lttest;

public interface LTFeature {
	String getValue();
}
