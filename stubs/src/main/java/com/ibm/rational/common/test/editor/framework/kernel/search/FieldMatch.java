/*
 * Stand-in for the test editor framework's search match in a field of a model element: the
 * element, the field id and name, and the offset and length of the matched text.
 */
package com.ibm.rational.common.test.editor.framework.kernel.search;

import org.eclipse.search.ui.text.Match;

public class FieldMatch extends Match {

	private final String fieldId;
	private final String fieldName;

	public FieldMatch(Object parent, String fieldId, String fieldName, int offset, int length) {
		super(parent, offset, length);
		this.fieldId = fieldId;
		this.fieldName = fieldName;
	}

	public Object getParent() {
		return getElement();
	}

	public String getFieldId() {
		return fieldId;
	}

	public String getFieldName() {
		return fieldName;
	}

	public Match getMatch() {
		return this;
	}
}
