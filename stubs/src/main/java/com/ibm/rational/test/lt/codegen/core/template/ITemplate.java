// Stand-in for the workbench's code generator: a text with named parameters (see Template).
package com.ibm.rational.test.lt.codegen.core.template;

public interface ITemplate {
	String getName();

	void setParameterValue(String name, Object value);

	/** The text with every parameter replaced. */
	String generate();
}
