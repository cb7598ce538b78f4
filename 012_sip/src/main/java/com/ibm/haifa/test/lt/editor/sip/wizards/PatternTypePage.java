/*
 * Wizard page that lets the user pick one SIP test pattern from a list of pattern providers and
 * shows the chosen pattern's description. The list viewer takes the provider list as input and
 * labels each entry by name. Selecting an entry stores it in selectedPattern, fills the read-only
 * description text and updates completeness; double-clicking does the same and then moves the
 * wizard to the next page. The page, and therefore Next, counts as complete only once a pattern is
 * selected, and later pages read the choice through getSelectedPattern.
 */
package com.ibm.haifa.test.lt.editor.sip.wizards;

import com.ibm.haifa.test.lt.editor.sip.Messages;
import com.ibm.haifa.test.lt.editor.sip.providers.patterns.ISIPTestPatternProvider;
import com.ibm.rational.common.test.editor.framework.kernel.extensions.LT_HelpListener;

import java.util.List;

import org.eclipse.hyades.ui.internal.util.GridDataUtil;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Get SIPTest type from the user. User chooses from a list of predefined illustration SIP tests.
 */
public class PatternTypePage extends WizardPage
{
	private ListViewer typesViewer;

	/**
	 * Providers offered in the list; any element that is not a pattern provider is shown as
	 * '<invalid provider>'.
	 */
	@SuppressWarnings("unchecked")//$NON-NLS-1$
	private List providers;

	private StyledText descText;

	/**
	 * The pattern the user last chose. It is null until a selection is made, and null again if the
	 * selection is cleared.
	 */
	private ISIPTestPatternProvider selectedPattern;

	@SuppressWarnings("unchecked")//$NON-NLS-1$
	public PatternTypePage(String pageName, List providers)
	{
		super(pageName);
		setTitle(Messages.getString("PatternTypePage.Title")); //$NON-NLS-1$
		setDescription(Messages.getString("PatternTypePage.Description")); //$NON-NLS-1$
		this.providers = providers;
		this.selectedPattern = null;
	}

	@Override
	public void createControl(Composite parent)
	{
		Composite contents = new Composite(parent, SWT.NONE);
		contents.setLayout(new GridLayout(1, true));

		// list of types
		Composite listBlock = new Composite(contents, SWT.NONE);
		listBlock.setLayout(new GridLayout(1, true));
		listBlock.setLayoutData(GridDataUtil.createHorizontalFill());

		Label listLabel = new Label(listBlock, SWT.HORIZONTAL);
		listLabel.setText(Messages.getString("PatternTypePage.SelectTypeFromList.label")); //$NON-NLS-1$

		// Single selection, so the first selected element is the whole choice.
		typesViewer = new ListViewer(listBlock, SWT.SINGLE | SWT.H_SCROLL | SWT.BORDER);
		typesViewer.getList().setLayoutData(GridDataUtil.createFill());
		typesViewer.setContentProvider(new IStructuredContentProvider()
		{
			public Object[] getElements(Object inputElement)
			{
				// The input must be a List; it is the providers list set at the end of
				// createControl.
				return ((List) inputElement).toArray();
			}

			public void dispose()
			{
			}

			public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
			{
			}
		});

		typesViewer.setLabelProvider(new ILabelProvider()
		{

			public Image getImage(Object element)
			{
				return null;
			}

			public String getText(Object element)
			{
				if (element instanceof ISIPTestPatternProvider)
				{
					return ((ISIPTestPatternProvider) element).getName();
				}
				return "<invalid provider>"; //$NON-NLS-1$
			}

			public void addListener(ILabelProviderListener listener)
			{
			}

			public void dispose()
			{
			}

			public boolean isLabelProperty(Object element, String property)
			{
				return false;
			}

			public void removeListener(ILabelProviderListener listener)
			{
			}

		});

		typesViewer.addSelectionChangedListener(new ISelectionChangedListener()
		{
			public void selectionChanged(SelectionChangedEvent event)
			{
				IStructuredSelection selection = (IStructuredSelection) event.getSelection();
				selectedPattern = (ISIPTestPatternProvider) selection.getFirstElement();
				// On an empty selection the pattern becomes null and the description keeps its
				// previous text, but completeness drops to false.
				if (selectedPattern != null)
					descText.setText(selectedPattern.getDescription());
				setPageComplete(isPageComplete());
			}

		});

		typesViewer.addDoubleClickListener(new IDoubleClickListener()
		{

			public void doubleClick(DoubleClickEvent event)
			{
				IStructuredSelection selection = (IStructuredSelection) event.getSelection();
				selectedPattern = (ISIPTestPatternProvider) selection.getFirstElement();
				if (selectedPattern != null)
					descText.setText(selectedPattern.getDescription());
				setPageComplete(isPageComplete());
				// A double-click acts as select plus Next, showing whichever page the wizard
				// orders after this one.
				getContainer().showPage(getNextPage());
			}

		});

		// description of the selected type
		Composite descBlock = new Composite(contents, SWT.NONE);
		descBlock.setLayout(new GridLayout(1, true));
		descBlock.setLayoutData(GridDataUtil.createFill());

		Label descLabel = new Label(descBlock, SWT.HORIZONTAL);
		descLabel.setText(Messages.getString("PatternTypePage.Description.label")); //$NON-NLS-1$

		// The listeners above only touch descText when events fire, which happens after it is
		// created here.
		descText = new StyledText(descBlock, SWT.MULTI | SWT.BORDER | SWT.READ_ONLY | SWT.WRAP);
		descText.setLayoutData(GridDataUtil.createFill());

		// initialize data
		typesViewer.setInput(this.providers);

		setControl(contents);
		LT_HelpListener.addHelpListener(getControl(), "com.ibm.haifa.test.lt.editor.sip.wiz0010", false); //$NON-NLS-1$

	}

	public ISIPTestPatternProvider getSelectedPattern()
	{
		return selectedPattern;
	}

	@Override
	public boolean canFlipToNextPage()
	{
		// Next is enabled exactly when a pattern is selected.
		return isPageComplete();
	}

	@Override
	public boolean isPageComplete()
	{
		if (selectedPattern != null)
			return true;
		return false;
	}

}
