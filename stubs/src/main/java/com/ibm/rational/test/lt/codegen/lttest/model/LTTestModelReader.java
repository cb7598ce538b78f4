// Stand-in for the workbench's code generator: reads the test being generated - its elements,
// its features and its options by type.
package com.ibm.rational.test.lt.codegen.lttest.model;

import com.ibm.rational.test.lt.codegen.core.config.InitializationException;
import com.ibm.rational.test.lt.models.behavior.lttest.LTFeature;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;

import java.util.ArrayList;
import java.util.List;

public class LTTestModelReader {
	private final LTTest test;

	public LTTestModelReader(LTTest test) {
		this.test = test;
	}

	public LTTest getTest() {
		return test;
	}

	/** The test's feature ids, each as an LTFeature. */
	public List getFeatures() {
		List<LTFeature> features = new ArrayList<LTFeature>();
		for (Object f : test.getFeatures()) {
			final String value = String.valueOf(f);
			features.add(new LTFeature() {
				public String getValue() {
					return value;
				}
			});
		}
		return features;
	}

	/** The first option of the test that is of the named type. */
	public Object getOptions(String typeName) throws InitializationException {
		for (Object option : test.getOptions()) {
			if (isOfType(option.getClass(), typeName))
				return option;
		}
		throw new InitializationException("The test has no options of type " + typeName);
	}

	private static boolean isOfType(Class c, String typeName) {
		if (c == null)
			return false;
		if (c.getName().equals(typeName))
			return true;
		for (Class i : c.getInterfaces())
			if (isOfType(i, typeName))
				return true;
		return isOfType(c.getSuperclass(), typeName);
	}
}
