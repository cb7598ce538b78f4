/*
 * Stand-in for the test editor framework's radio-button field bound to a model attribute.
 */
package com.ibm.rational.common.test.editor.framework.kernel;

import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;

public abstract class OptionsRadioField extends AbstractAttributeField {

	public OptionsRadioField(ExtLayoutProvider layoutProvider) {
		super(layoutProvider);
	}
}
