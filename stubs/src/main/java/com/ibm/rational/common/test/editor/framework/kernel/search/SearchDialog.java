/*
 * Stand-in for the workbench's Search dialog with the test editor's search page: the search text
 * and its case, the element types whose search handlers are registered (what plugin.xml declares,
 * each with the model types it searches), the chosen handler's options, the matches found in the
 * editor's test, and replacing them.
 */
package com.ibm.rational.common.test.editor.framework.kernel.search;

import com.ibm.rational.common.test.editor.framework.kernel.TestEditor;
import com.ibm.rational.common.test.editor.framework.search.BasicSearchComparator;
import com.ibm.rational.common.test.editor.framework.search.ISearchOptionsProvider;
import com.ibm.rational.common.test.editor.framework.search.SearchForTypeHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.search.ui.text.Match;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Unlike the workbench Search dialog, which takes its pages from plug-in extensions and shows its
 * results in the Search view, this stub searches only the editor's test, takes its handlers only
 * from register calls, and lists the matches in the dialog itself. Because the type combo is
 * filled when the dialog area is created, register has to be called before the dialog is opened.
 */
public class SearchDialog extends Dialog {

	public static final int SEARCH_ID = IDialogConstants.CLIENT_ID + 1;
	public static final int REPLACE_ID = IDialogConstants.CLIENT_ID + 2;

	private static final class Registration {
		final SearchForTypeHandler handler;
		final Class<?>[] types;
		Composite options;

		Registration(SearchForTypeHandler handler, Class<?>[] types) {
			this.handler = handler;
			this.types = types;
		}
	}

	private final TestEditor editor;
	private final Map<String, Registration> registrations = new LinkedHashMap<String, Registration>();
	private final List<FieldMatch> matches = new ArrayList<FieldMatch>();
	private Combo searchText;
	private Button caseSensitive;
	private Combo typeCombo;
	private Composite optionsArea;
	private StackLayout optionsStack;
	private Text replaceText;
	private org.eclipse.swt.widgets.List matchList;
	private Label status;

	public SearchDialog(Shell parent, TestEditor editor) {
		super(parent);
		this.editor = editor;
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	/** Registers the search handler of the element types under its name on the page. */
	public void register(String name, SearchForTypeHandler handler, Class<?>... types) {
		registrations.put(name, new Registration(handler, types));
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText("Search"); //$NON-NLS-1$
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		area.setLayout(new GridLayout(2, false));
		new Label(area, SWT.NONE).setText("Search for:"); //$NON-NLS-1$
		searchText = new Combo(area, SWT.BORDER);
		searchText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		new Label(area, SWT.NONE);
		caseSensitive = new Button(area, SWT.CHECK);
		caseSensitive.setText("Case sensitive"); //$NON-NLS-1$
		new Label(area, SWT.NONE).setText("Search in:"); //$NON-NLS-1$
		typeCombo = new Combo(area, SWT.READ_ONLY);
		typeCombo.setItems(registrations.keySet().toArray(new String[0]));
		typeCombo.addListener(SWT.Selection, e -> showOptions());
		optionsArea = new Composite(area, SWT.NONE);
		optionsStack = new StackLayout();
		optionsArea.setLayout(optionsStack);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		optionsArea.setLayoutData(gd);
		SearchPageLayout layout = new SearchPageLayout(searchText);
		for (Registration r : registrations.values()) {
			r.options = new Composite(optionsArea, SWT.NONE);
			r.options.setLayout(new GridLayout());
			if (r.handler.getComparator() instanceof BasicSearchComparator)
				((BasicSearchComparator) r.handler.getComparator()).initParameters();
			if (r.handler instanceof ISearchOptionsProvider)
				((ISearchOptionsProvider) r.handler).drawOptions(r.options, null, layout);
		}
		new Label(area, SWT.NONE).setText("Replace with:"); //$NON-NLS-1$
		replaceText = new Text(area, SWT.BORDER);
		replaceText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		matchList = new org.eclipse.swt.widgets.List(area, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		gd = new GridData(GridData.FILL_BOTH);
		gd.horizontalSpan = 2;
		gd.heightHint = 160;
		gd.widthHint = 560;
		matchList.setLayoutData(gd);
		status = new Label(area, SWT.NONE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		status.setLayoutData(gd);
		if (typeCombo.getItemCount() > 0) {
			typeCombo.select(0);
			showOptions();
		}
		return area;
	}

	private Registration selected() {
		return typeCombo.getSelectionIndex() < 0 ? null : registrations.get(typeCombo.getItem(typeCombo.getSelectionIndex()));
	}

	private void showOptions() {
		Registration r = selected();
		optionsStack.topControl = r == null ? null : r.options;
		optionsArea.layout();
		optionsArea.getParent().layout(true, true);
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, SEARCH_ID, "Search", true); //$NON-NLS-1$
		createButton(parent, REPLACE_ID, "Replace All", false); //$NON-NLS-1$
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CLOSE_LABEL, false);
	}

	@Override
	protected void buttonPressed(int buttonId) {
		if (buttonId == SEARCH_ID)
			search();
		else if (buttonId == REPLACE_ID)
			replaceAll();
		else
			super.buttonPressed(buttonId);
	}

	/** The matches of the search text in the fields the chosen handler's options name. */
	public List<FieldMatch> search() {
		matches.clear();
		matchList.removeAll();
		Registration r = selected();
		if (r == null || !r.handler.canSearch(new SearchPage(searchText)))
			return matches;
		QuerySpecification query = new QuerySpecification(searchText.getText(), caseSensitive.getSelection());
		SearchResult result = new SearchResult();
		for (Iterator<EObject> it = editor.getTest().eAllContents(); it.hasNext();) {
			EObject element = it.next();
			for (Class<?> type : r.types)
				if (type.isInstance(element))
					r.handler.getComparator().doSearch(element, query, result);
		}
		for (Match m : result.getMatches()) {
			FieldMatch match = (FieldMatch) m;
			matches.add(match);
			Object owner = match.getParent(); // a header or option within an element: the tree's element is shown
			while (owner instanceof EObject && ((EObject) owner).eContainer() != null
					&& !Arrays.asList(editor.getForm().getContentProvider().getChildren(((EObject) owner).eContainer())).contains(owner))
				owner = ((EObject) owner).eContainer();
			String label = editor.getForm().getLabelProvider(false).getText(owner);
			matchList.add(label + " - " + match.getFieldName() + " at " + match.getOffset()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		status.setText(matches.size() + " matches"); //$NON-NLS-1$
		return matches;
	}

	/** Replaces each match the comparator can replace (the last first, so the offsets before it hold), then searches again. */
	private void replaceAll() {
		if (!(selected().handler.getComparator() instanceof ISearchMatchTextReplacer))
			return;
		ISearchMatchTextReplacer replacer = (ISearchMatchTextReplacer) selected().handler.getComparator();
		int replaced = 0;
		List<String> refused = new ArrayList<String>();
		for (int i = matches.size() - 1; i >= 0; i--) {
			FieldMatch match = matches.get(i);
			if (replacer.supports(match) && replacer.canReplace(match, replaceText.getText(), searchText.getText())
					&& replacer.doReplace(match, replaceText.getText(), searchText.getText()))
				replaced++;
			else
				refused.add(match.getFieldName() + ": " + replacer.getErrorMessage()); //$NON-NLS-1$
		}
		if (replaced > 0)
			editor.markDirty();
		search();
		status.setText(replaced + " replaced" + (refused.isEmpty() ? "" : ", not replaced: " + refused)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
