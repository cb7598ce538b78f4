/*
 * Stand-in for the load-test editor's text field with data correlation: a text field whose
 * host element's harvesters and substituters are shown on it (here only the switches are kept).
 */
package com.ibm.rational.test.lt.testeditor.common;

import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;
import com.ibm.rational.common.test.editor.framework.extensions.TextAttributeField;
import com.ibm.rational.test.common.models.behavior.CBActionElement;

public abstract class DataCorrelatingTextAttrField extends TextAttributeField {

	private boolean harvestEnabled = true;
	private boolean fieldHarvestEnabled = true;
	private boolean substitutionEnabled = true;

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
		harvestEnabled = enabled;
	}

	public void setHarvestEnabled(boolean enabled, boolean fieldEnabled) {
		harvestEnabled = enabled;
		fieldHarvestEnabled = fieldEnabled;
	}

	public void setFieldHarvestEnabled(boolean enabled) {
		fieldHarvestEnabled = enabled;
	}

	public void setSubstitutionEnabled(boolean enabled) {
		substitutionEnabled = enabled;
	}

	public boolean isHarvestEnabled() {
		return harvestEnabled && fieldHarvestEnabled;
	}

	public boolean isSubstitutionEnabled() {
		return substitutionEnabled;
	}
}
