/*
 * Stand-in for the load-test editor's text field with data correlation: a text field whose
 * host element's harvesters and substituters are shown on it (here none are shown; the switches
 * are not kept).
 */
package com.ibm.rational.test.lt.testeditor.common;

import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;
import com.ibm.rational.common.test.editor.framework.extensions.TextAttributeField;
import com.ibm.rational.test.common.models.behavior.CBActionElement;

public abstract class DataCorrelatingTextAttrField extends TextAttributeField {

	public DataCorrelatingTextAttrField(ExtLayoutProvider layoutProvider) {
		super(layoutProvider);
	}

	public DataCorrelatingTextAttrField(ExtLayoutProvider layoutProvider, int min, int max) {
		super(layoutProvider);
	}

	/** The model value of the text shown. */
	protected String doDecode(String guiValue) {
		return guiValue;
	}

	protected abstract CBActionElement getRelatedHostElement();

	public CBActionElement getHostElement() {
		return getRelatedHostElement();
	}

	protected boolean checkFilterCondition() {
		return false;
	}

	protected String getFilterMessage() {
		return null;
	}

	public void setHarvestEnabled(boolean enabled) {
	}

	public void setHarvestEnabled(boolean enabled, boolean fieldEnabled) {
	}

	public void setFieldHarvestEnabled(boolean enabled) {
	}

	public void setSubstitutionEnabled(boolean enabled) {
	}
}
