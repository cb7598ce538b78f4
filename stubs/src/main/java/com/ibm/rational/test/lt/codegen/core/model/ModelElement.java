// Stand-in for the workbench's code generator: a model element of a given type wrapping a test
// element.
package com.ibm.rational.test.lt.codegen.core.model;

public class ModelElement implements IModelElement {
	private final String type;
	private final Object content;

	public ModelElement(String type, Object content) {
		this.type = type;
		this.content = content;
	}

	public String getType() {
		return type;
	}

	public Object getContentAsObject() {
		return content;
	}
}
