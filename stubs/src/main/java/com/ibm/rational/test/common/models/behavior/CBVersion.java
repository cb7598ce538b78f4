/*
 * Stand-in for the load-test workbench's test model (not available here): the version of the
 * model that a test was written with, handed to the elements' migration methods.
 */
package com.ibm.rational.test.common.models.behavior;

public interface CBVersion {
}
