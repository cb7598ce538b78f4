// Stand-in for the workbench's code generator: one request to generate the script of a test -
// its configuration, the test and the Java package and class name of the script.
package com.ibm.rational.test.lt.codegen.core.config;

public class CodegenRequest {
	private final CodegenConfiguration configuration;
	private final Object test;
	private final String packageName;
	private final String className;

	public CodegenRequest(CodegenConfiguration configuration, Object test, String packageName, String className) {
		this.configuration = configuration;
		this.test = test;
		this.packageName = packageName;
		this.className = className;
	}

	public CodegenConfiguration getConfiguration() {
		return configuration;
	}

	public Object getTest() {
		return test;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getClassName() {
		return className;
	}
}
