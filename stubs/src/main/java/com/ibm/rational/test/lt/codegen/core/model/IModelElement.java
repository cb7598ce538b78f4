// Stand-in for the workbench's code generator: a model element handed to a translator, with the
// type string that selects the translator.
package com.ibm.rational.test.lt.codegen.core.model;

public interface IModelElement {
	String getType();

	Object getContentAsObject();
}
