// Stand-in for the workbench's code generator: what a protocol extension of the load-test code
// generator says of itself - its script definition type, the model element types it translates,
// and whether it takes a test with the given features (this, or null).
package com.ibm.rational.test.lt.codegen.lttest.config;

import com.ibm.rational.test.lt.codegen.lttest.model.ILTTestElementConstants;

import java.util.List;

public class LTTestExtensionPreferences {
	public String getStructureDefinitionType() {
		return "codegenLTTest";
	}

	public String[] getSupportedModelElementTypes() {
		return new String[] { ILTTestElementConstants.TYPE_HARVESTER_CONTAINER,
				ILTTestElementConstants.TYPE_SUBSTITUTER_CONTAINER };
	}

	public LTTestExtensionPreferences supportsFeatures(List featureList) {
		return null;
	}
}
