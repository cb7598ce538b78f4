package examples.editor;

import com.ibm.haifa.test.lt.editor.sip.popup.actions.CreateCounterpartSIPTestAction;
import com.ibm.haifa.test.lt.editor.sip.preferences.SIPTestPreferencePage;
import com.ibm.haifa.test.lt.editor.sip.providers.action.NewRecvRequestAction;
import com.ibm.haifa.test.lt.editor.sip.providers.action.NewRecvResponseAction;
import com.ibm.haifa.test.lt.editor.sip.providers.action.NewSIPDelayAction;
import com.ibm.haifa.test.lt.editor.sip.providers.action.NewSendRequestAction;
import com.ibm.haifa.test.lt.editor.sip.providers.action.NewSendResponseAction;
import com.ibm.haifa.test.lt.editor.sip.providers.patterns.NewSIPTestPatternAction;
import com.ibm.haifa.test.lt.editor.sip.search.SIPRequests;
import com.ibm.haifa.test.lt.editor.sip.search.SIPResponses;
import com.ibm.haifa.test.lt.editor.sip.wizards.NewSipTestWizard;
import com.ibm.haifa.test.lt.editor.sip.wizards.SIPWizardPage;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPResponse;
import com.ibm.rational.common.test.editor.framework.kernel.EditorWindow;
import com.ibm.rational.common.test.editor.framework.kernel.actions.NewModelElementAction;
import com.ibm.rational.common.test.editor.framework.kernel.search.SearchDialog;
import com.ibm.rational.common.test.editor.framework.navigator.TestNavigatorSite;
import com.ibm.rational.common.test.editor.framework.navigator.TestSuiteProxyNode;
import com.ibm.rational.common.test.editor.framework.wizard.CEF_NewWizard;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;
import com.ibm.rational.test.lt.models.behavior.lttest.LttestFactory;
import com.ibm.rational.test.lt.testeditor.main.LoadTestEditor;
import com.ibm.rational.test.lt.testeditor.wizard.NewTestWizard;

import com.ibm.xtools.transform.host.WorkbenchHost;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.jface.preference.PreferenceNode;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;

/**
 * The workbench's menus for the SIP editor's wizards, pattern, search, preference page and the
 * navigator's counterpart action, as plugin.xml would contribute them, on the editor window's
 * menu bar:
 *
 * <pre>
 * File       New SIP Test...             the New SIP Test wizard
 *            New Test...                 the generic new-test wizard with the SIP page
 *            Test Navigator              the files of the workspace's project "tests" and its folders; its context menu: Create Counterpart SIP Test
 *            Preferences...              the SIP Test preference page (listening ports)
 * Add        Send Request..., Receive Request..., Send Response..., Receive Response..., Delay,
 *            SIP Pattern...              last under the element selected in the tree
 * Insert     the same                    before the element selected in the tree
 * Search     SIP Search...               the search page of SIP requests and responses
 * </pre>
 *
 * The workbench's platform runs with its workspace in target/editor-workspace, which holds the
 * project "tests" for the wizards' new tests. A new test from the wizards opens in a window of its
 * own with the same menus.
 */
public final class SipMenus {

	/** The feature of SIP tests (what plugin.xml declares for the SIP test type). */
	public static final String SIP_FEATURE = "com.ibm.haifa.test.lt.feature.sip"; //$NON-NLS-1$

	private SipMenus() {
	}

	/** The folder of the workspace, and the project in it that the navigator shows. */
	public static final String WORKSPACE = "target/editor-workspace", PROJECT = "tests"; //$NON-NLS-1$ //$NON-NLS-2$

	/** Adds the menu bar to the window of the editor; starts the workbench's platform and its workspace the first time. */
	public static void add(EditorWindow window, LoadTestEditor editor) throws Exception {
		WorkbenchHost.start(Paths.get(WORKSPACE));
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(PROJECT);
		if (!project.exists())
			project.create(null);
		project.open(null);
		CEF_NewWizard.setEditorOpener(f -> openEditor(window.getShell(), f.getFullPath().toOSString()));
		Shell shell = window.getShell();
		Menu bar = new Menu(shell, SWT.BAR);
		shell.setMenuBar(bar);

		Menu fileMenu = menu(bar, "&File"); //$NON-NLS-1$
		item(fileMenu, "New SIP Test...", () -> new WizardDialog(shell, new NewSipTestWizard()).open()); //$NON-NLS-1$
		item(fileMenu, "New Test...", () -> new WizardDialog(shell, new NewTestWizard(new SIPWizardPage(), SIP_FEATURE)).open()); //$NON-NLS-1$
		item(fileMenu, "Test Navigator", () -> openNavigator(shell, project)); //$NON-NLS-1$
		item(fileMenu, "Preferences...", () -> { //$NON-NLS-1$
			PreferenceManager manager = new PreferenceManager();
			SIPTestPreferencePage page = new SIPTestPreferencePage();
			page.setTitle("SIP Test"); // the node's label: the page's name in plugin.xml //$NON-NLS-1$
			manager.addToRoot(new PreferenceNode("sip", page)); //$NON-NLS-1$
			new PreferenceDialog(shell, manager).open();
		});

		for (boolean insert : new boolean[] { false, true }) {
			Menu m = menu(bar, insert ? "&Insert" : "&Add"); //$NON-NLS-1$ //$NON-NLS-2$
			elementItem(m, "Send Request...", NewSendRequestAction::new, editor, insert); //$NON-NLS-1$
			elementItem(m, "Receive Request...", NewRecvRequestAction::new, editor, insert); //$NON-NLS-1$
			elementItem(m, "Send Response...", NewSendResponseAction::new, editor, insert); //$NON-NLS-1$
			elementItem(m, "Receive Response...", NewRecvResponseAction::new, editor, insert); //$NON-NLS-1$
			elementItem(m, "Delay", NewSIPDelayAction::new, editor, insert); //$NON-NLS-1$
			elementItem(m, "SIP Pattern...", NewSIPTestPatternAction::new, editor, insert); //$NON-NLS-1$
		}

		Menu searchMenu = menu(bar, "&Search"); //$NON-NLS-1$
		item(searchMenu, "SIP Search...", () -> { //$NON-NLS-1$
			SearchDialog search = new SearchDialog(shell, editor);
			search.register("SIP Requests", new SIPRequests(), SIPRequest.class); //$NON-NLS-1$
			search.register("SIP Responses", new SIPResponses(), SIPResponse.class); //$NON-NLS-1$
			search.open();
		});
	}

	private static Menu menu(Menu bar, String text) {
		MenuItem header = new MenuItem(bar, SWT.CASCADE);
		header.setText(text);
		Menu menu = new Menu(bar.getShell(), SWT.DROP_DOWN);
		header.setMenu(menu);
		return menu;
	}

	private static void item(Menu menu, String text, Runnable action) {
		MenuItem item = new MenuItem(menu, SWT.PUSH);
		item.setText(text);
		item.addListener(SWT.Selection, e -> action.run());
	}

	/** An Add or Insert item: the action runs on the tree's selection where its element may go. */
	private static void elementItem(Menu menu, String text, Supplier<NewModelElementAction> actions, LoadTestEditor editor,
			boolean insert) {
		item(menu, text, () -> {
			IStructuredSelection selection = (IStructuredSelection) editor.getForm().getTreeViewer().getSelection();
			if (selection.isEmpty() || (insert && selection.getFirstElement() == editor.getTest()))
				return;
			NewModelElementAction action = actions.get();
			action.setContext(editor, selection, insert); // the editor first: the check of the parent asks it
			Object parent = insert ? editor.getForm().getContentProvider().getParent(selection.getFirstElement())
					: selection.getFirstElement();
			if (!action.updateSelection(new StructuredSelection(parent))) {
				MessageDialog.openInformation(menu.getShell(), text, "It cannot go there."); //$NON-NLS-1$
				return;
			}
			action.setContext(editor, selection, insert); // the check replaced the selection with the parent
			action.run();
		});
	}

	/** The test navigator of the project: its files and those in its folders by their paths in it, test files shown as test nodes. */
	private static void openNavigator(Shell parent, IProject folder) {
		Shell shell = new Shell(parent, SWT.SHELL_TRIM);
		shell.setText("Test Navigator - " + folder.getFullPath()); //$NON-NLS-1$
		shell.setLayout(new FillLayout());
		ListViewer viewer = new ListViewer(shell, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL);
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		viewer.setLabelProvider(new LabelProvider() {
			public String getText(Object element) {
				IResource r = element instanceof TestSuiteProxyNode ? ((TestSuiteProxyNode) element).getUnderlyingResource()
						: (IResource) element;
				return r.getProjectRelativePath().toString();
			}
		});
		viewer.setInput(nodes(folder));
		CreateCounterpartSIPTestAction counterpart = new CreateCounterpartSIPTestAction(new TestNavigatorSite(shell, viewer));
		Menu context = new Menu(viewer.getControl());
		item(context, "Create Counterpart SIP Test", () -> { //$NON-NLS-1$
			counterpart.run();
			viewer.setInput(nodes(folder));
		});
		viewer.getControl().setMenu(context);
		shell.setSize(420, 300);
		shell.open();
	}

	private static List<Object> nodes(IProject folder) {
		List<Object> nodes = new ArrayList<Object>();
		try {
			folder.refreshLocal(IResource.DEPTH_INFINITE, null); // the test model writes the files on disk
			folder.accept(r -> {
				if (r.getName().startsWith(".")) //$NON-NLS-1$
					return false;
				if (r != folder)
					nodes.add(r.getName().endsWith(".testsuite") ? new TestSuiteProxyNode(r) : r); //$NON-NLS-1$
				return true;
			});
		} catch (CoreException e) {
			System.err.println(e.getMessage());
		}
		return nodes;
	}

	/** Opens the test of the file in an editor window of its own, with these menus. */
	private static void openEditor(Shell parent, String path) {
		LTTest test = LttestFactory.eINSTANCE.loadLTTest(path);
		LoadTestEditor editor = SipEditorExample.createEditor(test);
		EditorWindow window = new EditorWindow(parent.getDisplay(), editor, test.getName());
		try {
			add(window, editor);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		window.open();
	}
}
