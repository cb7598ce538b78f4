/*
 * Stand-in for the site of the workbench's test navigator view, as its actions see it: the
 * shell they open their dialogs on and the view's selection (test files shown as
 * TestSuiteProxyNode). The navigator's other services are not served here.
 */
package com.ibm.rational.common.test.editor.framework.navigator;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IKeyBindingService;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.IWorkbenchWindow;

public class TestNavigatorSite implements IWorkbenchPartSite {

	private final Shell shell;
	private ISelectionProvider selectionProvider;

	public TestNavigatorSite(Shell shell, ISelectionProvider selectionProvider) {
		this.shell = shell;
		this.selectionProvider = selectionProvider;
	}

	public Shell getShell() {
		return shell;
	}

	public ISelectionProvider getSelectionProvider() {
		return selectionProvider;
	}

	public void setSelectionProvider(ISelectionProvider provider) {
		selectionProvider = provider;
	}

	public String getId() {
		return "navigator"; //$NON-NLS-1$
	}

	public String getPluginId() {
		throw new UnsupportedOperationException("getPluginId"); //$NON-NLS-1$
	}

	public String getRegisteredName() {
		throw new UnsupportedOperationException("getRegisteredName"); //$NON-NLS-1$
	}

	public void registerContextMenu(String menuId, MenuManager menuManager, ISelectionProvider provider) {
		throw new UnsupportedOperationException("registerContextMenu"); //$NON-NLS-1$
	}

	public void registerContextMenu(MenuManager menuManager, ISelectionProvider provider) {
		throw new UnsupportedOperationException("registerContextMenu"); //$NON-NLS-1$
	}

	@SuppressWarnings("deprecation")
	public IKeyBindingService getKeyBindingService() {
		throw new UnsupportedOperationException("getKeyBindingService"); //$NON-NLS-1$
	}

	public IWorkbenchPart getPart() {
		throw new UnsupportedOperationException("getPart"); //$NON-NLS-1$
	}

	public IWorkbenchPage getPage() {
		throw new UnsupportedOperationException("getPage"); //$NON-NLS-1$
	}

	public IWorkbenchWindow getWorkbenchWindow() {
		throw new UnsupportedOperationException("getWorkbenchWindow"); //$NON-NLS-1$
	}

	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	public <T> T getService(Class<T> api) {
		return null;
	}

	public boolean hasService(Class<?> api) {
		return false;
	}
}
