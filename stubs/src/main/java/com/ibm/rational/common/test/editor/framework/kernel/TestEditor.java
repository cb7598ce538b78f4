/*
 * Stand-in for the test editor itself (the host object reached through getTestEditor()): holds
 * the test, the providers registered per element type (what plugin.xml declares), the main
 * form (tree and details, shown in a window by EditorWindow), and the dirty flag.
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

	/** The test changed: the editor is dirty and the tree's labels are brought up to date. */
	public void markDirty() {
		dirty = true;
		form.refreshLabels();
	}

	/** Writes the test to its file (the kind of editor knows how). */
	public void save() throws java.io.IOException {
	}

	protected void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	public boolean isDirty() {
		return dirty;
	}

	/** Selects the target's element in the tree and shows what the target names within it. */
	public void displayObject(ITargetDescriptor target) {
		form.show(target);
	}

	/** Adds the test's options tabs to the test's page (none in the common editor). */
	protected void createOptionsTabs(org.eclipse.swt.custom.CTabFolder folder,
			com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider testLayoutProvider) {
	}

	/** The test is shown again: its options tabs show the model's values. */
	protected void refreshOptionsTabs() {
	}

	/** Lets the options tabs show the target within the test; true if one did. */
	protected boolean navigateToOptions(ITargetDescriptor target) {
		return false;
	}
}
