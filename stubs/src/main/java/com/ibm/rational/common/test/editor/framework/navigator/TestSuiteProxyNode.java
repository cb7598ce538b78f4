/*
 * Stand-in for the test navigator's node of a test file.
 */
package com.ibm.rational.common.test.editor.framework.navigator;

import org.eclipse.core.resources.IResource;

public class TestSuiteProxyNode {

	private final IResource resource;

	public TestSuiteProxyNode(IResource resource) {
		this.resource = resource;
	}

	public IResource getUnderlyingResource() {
		return resource;
	}
}
