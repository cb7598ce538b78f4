/*
 * Stand-in for the test editor's set of providers of one element type (what the type's
 * extension declares), reached through getProviders(element).
 */
package com.ibm.rational.common.test.editor.framework.kernel;

import com.ibm.rational.common.test.editor.framework.extensions.ExtActionHandler;
import com.ibm.rational.common.test.editor.framework.extensions.ExtContentProvider;
import com.ibm.rational.common.test.editor.framework.extensions.ExtLabelProvider;
import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;

/**
 * Holds an element type's providers; a null content or label provider becomes a fresh default, but
 * a null layout provider or action handler stays null.
 */
public class ElementProviders {

	private final ExtContentProvider contentProvider;
	private final ExtLabelProvider labelProvider;
	private final ExtLayoutProvider layoutProvider;
	private final ExtActionHandler actionHandler;

	public ElementProviders(ExtContentProvider contentProvider, ExtLabelProvider labelProvider,
			ExtLayoutProvider layoutProvider, ExtActionHandler actionHandler) {
		this.contentProvider = contentProvider != null ? contentProvider : new ExtContentProvider();
		this.labelProvider = labelProvider != null ? labelProvider : new ExtLabelProvider();
		this.layoutProvider = layoutProvider;
		this.actionHandler = actionHandler;
	}

	public ExtContentProvider getContentProvider() {
		return contentProvider;
	}

	public ExtLabelProvider getLabelProvider() {
		return labelProvider;
	}

	public ExtLayoutProvider getLayoutProvider() {
		return layoutProvider;
	}

	public ExtActionHandler getActionHandler() {
		return actionHandler;
	}
}
