/*
 * Stand-in for the test editor's main form, reached through getForm(): the test tree, whose
 * content and label providers hand each element to the providers of the element's type, and
 * the details area beside it, where the layout provider of the selected element's type lays out
 * its controls (for the test itself: a tab folder with the test's options tabs).
 */
package com.ibm.rational.common.test.editor.framework.kernel;

import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;
import com.ibm.rational.common.test.editor.framework.kernel.interfaces.ITargetDescriptor;
import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.common.models.behavior.CBTest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

public class EditorForm {

	private final TestEditor editor;
	private TreeViewer treeViewer;
	private Composite detailsArea;
	private StackLayout detailsStack;
	/** One details page per layout provider, built on first use and refreshed afterwards. */
	private final Map<ExtLayoutProvider, Composite> pages = new HashMap<ExtLayoutProvider, Composite>();
	private CTabFolder testPage;
	private Composite emptyPage;
	private Object shown;

	EditorForm(TestEditor editor) {
		this.editor = editor;
	}

	public ITreeContentProvider getContentProvider() {
		return new ITreeContentProvider() {
			public Object[] getElements(Object input) {
				return getChildren(input);
			}

			public Object[] getChildren(Object element) {
				List children = editor.getProviders(element).getContentProvider().getChildrenAsList(element);
				return children.toArray();
			}

			public Object getParent(Object element) {
				return editor.getProviders(element).getContentProvider().getParent(element);
			}

			public boolean hasChildren(Object element) {
				return editor.getProviders(element).getContentProvider().hasChildren(element);
			}

			public void dispose() {
			}

			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			}
		};
	}

	/** The tree's label provider; with decorations or not (both plain here). */
	public ILabelProvider getLabelProvider(boolean decorated) {
		return new LabelProvider() {
			public String getText(Object element) {
				return editor.getProviders(element).getLabelProvider().getText(element);
			}

			public Image getImage(Object element) {
				return editor.getProviders(element).getLabelProvider().getImage(element);
			}
		};
	}

	/** Builds the test tree (the test is its root) and the details area in the parent. */
	public Control createContents(Composite parent) {
		SashForm sash = new SashForm(parent, SWT.HORIZONTAL);
		treeViewer = new TreeViewer(sash, SWT.SINGLE | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		final ITreeContentProvider content = getContentProvider();
		treeViewer.setContentProvider(new ITreeContentProvider() {
			public Object[] getElements(Object input) {
				return new Object[] { editor.getTest() };
			}

			public Object[] getChildren(Object element) {
				return content.getChildren(element);
			}

			public Object getParent(Object element) {
				return element == editor.getTest() ? null : content.getParent(element);
			}

			public boolean hasChildren(Object element) {
				return content.hasChildren(element);
			}
		});
		treeViewer.setLabelProvider(getLabelProvider(true));
		treeViewer.setInput(editor);
		treeViewer.expandToLevel(2);
		detailsArea = new Composite(sash, SWT.NONE);
		detailsStack = new StackLayout();
		detailsArea.setLayout(detailsStack);
		sash.setWeights(new int[] { 30, 70 });
		treeViewer.addSelectionChangedListener(e -> selectionChanged(e));
		return sash;
	}

	public TreeViewer getTreeViewer() {
		return treeViewer;
	}

	/** The element whose details are shown. */
	public Object getShownElement() {
		return shown;
	}

	/** The tab folder of the test's page (its options tabs), once the test was shown. */
	public CTabFolder getTestPage() {
		return testPage;
	}

	/** Selects the element in the tree, which shows its details. */
	public void select(Object element) {
		treeViewer.expandToLevel(element, 0);
		treeViewer.setSelection(new StructuredSelection(element), true);
	}

	private void selectionChanged(SelectionChangedEvent e) {
		Object element = ((IStructuredSelection) e.getSelection()).getFirstElement();
		if (element != null)
			showDetails(element);
	}

	/** Shows the details page of the element: the test's tabs, or its type's layout provider. */
	public void showDetails(Object element) {
		shown = element;
		Composite page;
		if (element instanceof CBTest) {
			page = showTest((CBTest) element);
		} else {
			ExtLayoutProvider provider = editor.getProviders(element).getLayoutProvider();
			page = provider == null ? emptyPage() : showElement(provider, (CBActionElement) element);
		}
		detailsStack.topControl = page;
		detailsArea.layout(true, true);
	}

	private Composite showElement(ExtLayoutProvider provider, CBActionElement element) {
		Composite page = pages.get(provider);
		if (page == null) {
			page = new Composite(detailsArea, SWT.NONE);
			page.setLayout(new GridLayout());
			pages.put(provider, page);
			provider.setContext(editor, page, element);
			provider.layoutControls(element);
		} else {
			provider.setContext(editor, page, element);
			provider.refreshControls(element);
		}
		return page;
	}

	private Composite showTest(CBTest test) {
		ExtLayoutProvider provider = editor.getProviders(test).getLayoutProvider();
		if (provider == null)
			provider = new ExtLayoutProvider();
		if (testPage == null) {
			testPage = new CTabFolder(detailsArea, SWT.BORDER);
			provider.setContext(editor, testPage, test);
			provider.layoutControls(test);
			editor.createOptionsTabs(testPage, provider);
			if (testPage.getItemCount() > 0)
				testPage.setSelection(0);
		} else {
			provider.setContext(editor, testPage, test);
			provider.refreshControls(test);
			editor.refreshOptionsTabs();
		}
		return testPage;
	}

	private Composite emptyPage() {
		if (emptyPage == null) {
			emptyPage = new Composite(detailsArea, SWT.NONE);
			emptyPage.setLayout(new FillLayout());
			new Label(emptyPage, SWT.NONE);
		}
		return emptyPage;
	}

	/** Shows the target's element, then lets its page show what is within it. */
	public boolean show(ITargetDescriptor target) {
		if (treeViewer == null || treeViewer.getControl().isDisposed())
			return false;
		select(target.getPrimaryTarget());
		if (target.getSecondaryTarget() == null)
			return true;
		if (shown instanceof CBTest)
			return editor.navigateToOptions(target);
		ExtLayoutProvider provider = editor.getProviders(shown).getLayoutProvider();
		return provider != null && provider.navigateTo(target);
	}

	/** Updates the labels of the tree after a change of the model. */
	public void refreshLabels() {
		if (treeViewer != null && !treeViewer.getControl().isDisposed())
			treeViewer.refresh(true);
	}

	/** Updates the element's subtree after its children changed. */
	public void refresh(Object element) {
		if (treeViewer != null && !treeViewer.getControl().isDisposed())
			treeViewer.refresh(element == null ? editor.getTest() : element, true);
	}
}
