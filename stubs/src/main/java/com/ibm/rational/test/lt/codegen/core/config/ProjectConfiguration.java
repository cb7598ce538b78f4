// Stand-in for the workbench's code generator: the project the script is generated into; the
// extensions whose libraries the project needs are not kept (nothing here sets up a project).
package com.ibm.rational.test.lt.codegen.core.config;

public class ProjectConfiguration {
	public void addRelevantExtension(String extensionId) {
	}
}
