/*
 * Stand-in for the test editor framework's descriptor of a field of an element to show: the
 * element, the field name, and the offset and length of the text to select.
 */
package com.ibm.rational.common.test.editor.framework.kernel.util;

public class FieldTargetDescriptor extends ObjectTargetDescriptor {

	private final String fieldName;
	private final int offset;
	private final int len;

	public FieldTargetDescriptor(Object primary, String fieldName, int offset, int len) {
		super(primary, fieldName);
		this.fieldName = fieldName;
		this.offset = offset;
		this.len = len;
	}

	public String getFieldName() {
		return fieldName;
	}

	public int getOffset() {
		return offset;
	}

	public int getLen() {
		return len;
	}
}
