// Stand-in for the workbench's code generator: a template is a text with named parameters.
//
//   ${name}            the value set under name: a LangElemCollectionValue renders its elements,
//                      anything else is written with toString(), null as nothing
//   ${name:ident}      the value as a Java name: each character that cannot stand in one, and '$',
//                      is written $<hex code>$, so two values never give one name
//   ${name k=v ...}    a collection whose elements also see the values k=v
//
// A name not set on the template is looked up in the template that renders it (its scope), so an
// element's templates see the values of the template they are written into. "instanceName" is the
// instance name of the template's language element when it has one.
package com.ibm.rational.test.lt.codegen.core.template;

import com.ibm.rational.test.lt.codegen.core.lang.ILanguageElement;

import java.util.HashMap;
import java.util.Map;

public class Template implements ITemplate {
	private final String name;
	private final String text;
	private final Map<String, Object> values = new HashMap<String, Object>();
	private ILanguageElement element;

	public Template(String name, String text) {
		this.name = name;
		this.text = text;
	}

	public String getName() {
		return name;
	}

	public String getText() {
		return text;
	}

	public void setElement(ILanguageElement element) {
		this.element = element;
	}

	public void setParameterValue(String key, Object value) {
		values.put(key, value);
	}

	public String generate() {
		return generate(null);
	}

	/** Renders the text; names not set here are looked up in scope. */
	public String generate(Scope scope) {
		Scope own = new Scope(scope, values, element == null ? null : element.getInstanceName());
		StringBuilder out = new StringBuilder();
		int pos = 0;
		while (true) {
			int start = text.indexOf("${", pos);
			if (start < 0)
				break;
			int end = text.indexOf('}', start);
			if (end < 0)
				throw new IllegalArgumentException("unclosed ${ in template " + name);
			out.append(text, pos, start);
			out.append(expand(text.substring(start + 2, end).trim(), own));
			pos = end + 1;
		}
		out.append(text.substring(pos));
		return out.toString();
	}

	private String expand(String ref, Scope scope) {
		String[] parts = ref.split("\\s+");
		String key = parts[0];
		String modifier = null;
		int colon = key.indexOf(':');
		if (colon > 0) {
			modifier = key.substring(colon + 1);
			key = key.substring(0, colon);
		}
		Scope inner = scope;
		if (parts.length > 1) {
			Map<String, Object> extra = new HashMap<String, Object>();
			for (int i = 1; i < parts.length; i++) {
				int eq = parts[i].indexOf('=');
				extra.put(parts[i].substring(0, eq), parts[i].substring(eq + 1));
			}
			inner = new Scope(scope, extra, null);
		}
		Object value = scope.get(key);
		String result;
		if (value instanceof LangElemCollectionValue)
			result = ((LangElemCollectionValue) value).generate(inner);
		else
			result = value == null ? "" : value.toString();
		if ("ident".equals(modifier)) {
			StringBuilder b = new StringBuilder(result.length());
			for (int i = 0; i < result.length(); i++) {
				char c = result.charAt(i);
				if (Character.isJavaIdentifierPart(c) && c != '$')
					b.append(c);
				else
					b.append('$').append(Integer.toHexString(c)).append('$');
			}
			result = b.toString();
		}
		return result;
	}

	/** Values seen by a template being rendered: its own, then those of the templates around it. */
	public static class Scope {
		private final Scope outer;
		private final Map<String, Object> values;
		private final String instanceName;

		Scope(Scope outer, Map<String, Object> values, String instanceName) {
			this.outer = outer;
			this.values = values;
			this.instanceName = instanceName;
		}

		Object get(String key) {
			if (values.containsKey(key))
				return values.get(key);
			if ("instanceName".equals(key) && instanceName != null)
				return instanceName;
			return outer == null ? null : outer.get(key);
		}
	}
}
