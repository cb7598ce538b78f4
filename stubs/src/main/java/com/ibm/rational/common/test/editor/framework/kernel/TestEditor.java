/*
 * Stand-in for the test editor itself (the host object reached through getTestEditor()): holds
 * the test, the providers registered per element type (what plugin.xml declares), the main
 * form, and the dirty flag.
 */
package com.ibm.rational.common.test.editor.framework.kernel;

import com.ibm.rational.common.test.editor.framework.kernel.interfaces.ITargetDescriptor;
import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.common.models.behavior.CBTest;

import java.util.HashMap;
import java.util.Map;

public class TestEditor {

	private final CBTest test;
	private final Map<String, ElementProviders> providers = new HashMap<String, ElementProviders>();
	private final ElementProviders defaults = new ElementProviders(null, null, null, null);
	private final EditorForm form = new EditorForm(this);
	private boolean dirty;
	private ITargetDescriptor displayed;

	public TestEditor(CBTest test) {
		this.test = test;
	}

	public CBTest getTest() {
		return test;
	}

	/** Registers the providers of the element type (the type's model interface name). */
	public void registerProviders(String type, ElementProviders elementProviders) {
		providers.put(type, elementProviders);
	}

	/** The providers of the element's type, or the default ones. */
	public ElementProviders getProviders(Object element) {
		ElementProviders p = element instanceof CBActionElement ? providers.get(((CBActionElement) element).getType()) : null;
		return p != null ? p : defaults;
	}

	/** The action handler registered for the element type. */
	public com.ibm.rational.common.test.editor.framework.extensions.ExtActionHandler getActionHandler(String type) {
		ElementProviders p = providers.get(type);
		return p == null ? null : p.getActionHandler();
	}

	public EditorForm getForm() {
		return form;
	}

	public void markDirty() {
		dirty = true;
	}

	public boolean isDirty() {
		return dirty;
	}

	/** Selects the target's element in the tree (here: remembers it). */
	public void displayObject(ITargetDescriptor target) {
		displayed = target;
	}

	public ITargetDescriptor getDisplayedObject() {
		return displayed;
	}
}
