// Stand-in for the workbench's code generator: a plain language element (see ILanguageElement).
// Each template it holds knows the element, so the element's instance name is seen by the
// template and by the templates rendered inside it.
package com.ibm.rational.test.lt.codegen.core.lang;

import com.ibm.rational.test.lt.codegen.core.template.ITemplate;
import com.ibm.rational.test.lt.codegen.core.template.Template;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LanguageElement implements ILanguageElement {
	private final String type;
	private final Map<String, ITemplate> templates = new LinkedHashMap<String, ITemplate>();
	private final List<ILanguageElement> children = new ArrayList<ILanguageElement>();
	private String instanceName;

	public LanguageElement(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	public ITemplate getTemplate(String name) {
		return templates.get(name);
	}

	public void setTemplate(String name, ITemplate template) {
		templates.put(name, template);
		if (template instanceof Template)
			((Template) template).setElement(this);
	}

	public String getInstanceName() {
		return instanceName;
	}

	public void setInstanceName(String name) {
		instanceName = name;
	}

	public List getChildren() {
		return children;
	}

	public void addChild(ILanguageElement child) {
		children.add(child);
	}

	public String toString() {
		return type + (instanceName == null ? "" : " " + instanceName);
	}
}
