// Stand-in for the workbench's code generator: the project the script is generated into; here
// only the extensions whose libraries the project needs are kept.
package com.ibm.rational.test.lt.codegen.core.config;

import java.util.ArrayList;
import java.util.List;

public class ProjectConfiguration {
	private final List<String> extensions = new ArrayList<String>();

	public void addRelevantExtension(String extensionId) {
		if (!extensions.contains(extensionId))
			extensions.add(extensionId);
	}

	public List<String> getRelevantExtensions() {
		return extensions;
	}
}
