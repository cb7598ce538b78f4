// Stand-in for the workbench's code generator: a parameter value made of language elements; it is
// written as the named template of each element in turn, one after the other (each on its own
// line, or joined by the given separator).
package com.ibm.rational.test.lt.codegen.core.template;

import com.ibm.rational.test.lt.codegen.core.lang.ILanguageElement;

import java.util.List;

public class LangElemCollectionValue {
	private final List elements;
	private final String templateName;
	private final String separator;

	public LangElemCollectionValue(List elements, String templateName, String separator) {
		this.elements = elements;
		this.templateName = templateName;
		this.separator = separator;
	}

	String generate(Template.Scope scope) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < elements.size(); i++) {
			ILanguageElement element = (ILanguageElement) elements.get(i);
			ITemplate template = element.getTemplate(templateName);
			if (template == null)
				continue;
			if (out.length() > 0)
				out.append(separator == null ? "\n" : separator);
			out.append(template instanceof Template ? ((Template) template).generate(scope) : template.generate());
		}
		return out.toString();
	}
}
