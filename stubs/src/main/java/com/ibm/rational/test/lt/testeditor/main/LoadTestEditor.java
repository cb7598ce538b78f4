/*
 * Stand-in for the load-test editor itself, reached through getLoadTestEditor(): the test
 * editor of an LTTest.
 */
package com.ibm.rational.test.lt.testeditor.main;

import com.ibm.rational.common.test.editor.framework.kernel.TestEditor;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;

public class LoadTestEditor extends TestEditor {

	public LoadTestEditor(LTTest test) {
		super(test);
	}

	public LTTest getLtTest() {
		return (LTTest) getTest();
	}
}
