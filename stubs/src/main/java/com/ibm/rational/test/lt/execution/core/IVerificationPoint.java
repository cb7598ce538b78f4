// Stand-in for the workbench's verification-point marker interface.
package com.ibm.rational.test.lt.execution.core;

public interface IVerificationPoint {
}
