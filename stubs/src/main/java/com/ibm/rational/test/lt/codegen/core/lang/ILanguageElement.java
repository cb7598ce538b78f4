// Stand-in for the workbench's code generator: one translated element of a test script, with its
// named templates (a create template that makes it where its parent is built, and an optional
// declaration template written once at class level), an instance name and child elements.
package com.ibm.rational.test.lt.codegen.core.lang;

import com.ibm.rational.test.lt.codegen.core.template.ITemplate;

import java.util.List;

public interface ILanguageElement {
	String getType();

	ITemplate getTemplate(String name);

	void setTemplate(String name, ITemplate template);

	String getInstanceName();

	void setInstanceName(String name);

	List getChildren();

	void addChild(ILanguageElement child);
}
