// Stand-in for the load-test kernel's semaphore: actions park on it and are dispatched again on release.
package com.ibm.rational.test.lt.kernel.action;

public interface IKSemaphore {
	void acquire(IKAction action, int count);
	void release();
}
