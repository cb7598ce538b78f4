/*
 * Provides a master-detail editor for a list of SIP contact bindings. A two-column table shows
 * each binding's address of record and contacts, and an edit pane with two text fields edits one
 * binding. The table's selection listener keeps selectedBinding in step, and both inner fields
 * read and write their model feature through that one shared field, so they always act on the
 * binding selected last. Adding creates a binding, appends it to the shared EList, reloads the
 * table and selects the last row before entering edit mode. Removing drops the selected bindings
 * from both the list and the table, then notifies the layout provider. Rows that have substituters
 * get the substitution foreground, and also an info background when a preference allows it.
 */
package com.ibm.haifa.test.lt.editor.sip.ui;

import com.ibm.haifa.test.lt.editor.sip.Messages;
import com.ibm.haifa.test.lt.editor.sip.SIPTestEditorPlugin;
import com.ibm.haifa.test.lt.models.behavior.sip.ContactBinding;
import com.ibm.haifa.test.lt.models.behavior.sip.SipFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.SipPackage;
import com.ibm.rational.common.test.editor.framework.GridDataUtil;
import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;
import com.ibm.rational.common.test.editor.framework.kernel.interfaces.ITargetDescriptor;
import com.ibm.rational.common.test.editor.framework.kernel.util.LoadTestWidgetFactory;
import com.ibm.rational.common.test.editor.framework.kernel.util.TableHelper;
import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.lt.testeditor.LoadTestEditorPlugin;
import com.ibm.rational.test.lt.testeditor.common.AbstractTableDataViewerDc;
import com.ibm.rational.test.lt.testeditor.common.AbstractTableDcCue;
import com.ibm.rational.test.lt.testeditor.common.DataCorrelatingTextAttrField;
import com.ibm.rational.test.lt.testeditor.dc.DataCorrelationLabelProvider;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class BGContactBindingsViewer extends AbstractTableDataViewerDc
{

	/**
	 * Binding shown in the edit pane. It is set by the table selection listener, by onAdd and by
	 * navigateTo, and becomes null when the table selection is empty.
	 */
	private ContactBinding selectedBinding;

	/**
	 * Model list that backs the table, taken from the constructor; onAdd and onRemove change it in
	 * place, so their changes go into the caller's model.
	 */
	private EList bindings;

	private StyledText aorText; // this is the actual shown edit control

	private Control contactsText; // this is the actual shown edit control

	/**
	 * Both fields are created in createEditControls, so updateEditorPart and onEdit depend on that
	 * method having run first.
	 */
	private ContactBindingField aorField;

	private ContactBindingField contactsField;

	/**
	 * Scroller around the edit pane; updateEditorPart recomputes its minimum size, so scroll bars
	 * appear once the content no longer fits.
	 */
	private ScrolledComposite sc;

	/**
	 * Text field bound to one feature of the selected binding, chosen by the field name given to
	 * the constructor.
	 */
	private class ContactBindingField extends DataCorrelatingTextAttrField
	{

		private String fieldName;

		private EStructuralFeature eStructFeature;

		public ContactBindingField (ExtLayoutProvider aLayoutProvider, String aFieldName)
		{
			super (aLayoutProvider);
			this.fieldName = aFieldName;
			// Only the exact name "binding_AOR" maps to the address-of-record feature; any other
			// name, "binding_contacts" included, maps to the contacts feature.
			if (aFieldName.equals ("binding_AOR"))
				this.eStructFeature = SipPackage.eINSTANCE.getContactBinding_AddressOfRecord ();
			else
				this.eStructFeature = SipPackage.eINSTANCE.getContactBinding_Contacts ();

			setHarvestEnabled (false, false);
			setSubstitutionEnabled (true);
		}

		protected String doDecode (String text)
		{
			return null;
		}

		/**
		 * Both host-element methods return the selected binding, so data correlation works on
		 * whatever row is selected when the field acts.
		 */
		protected CBActionElement getRelatedHostElement ()
		{
			return BGContactBindingsViewer.this.selectedBinding;
		}

		public CBActionElement getHostElement ()
		{
			return BGContactBindingsViewer.this.selectedBinding;
		}

		protected boolean checkFilterCondition ()
		{
			return false;
		}

		protected String getFilterMessage ()
		{
			return null;
		}

		/**
		 * Reads the feature with eGet's resolve flag set to false, and returns null when no
		 * binding is selected.
		 */
		public String getTextValue ()
		{
			if (BGContactBindingsViewer.this.selectedBinding != null)
			{
				return (String) BGContactBindingsViewer.this.selectedBinding.eGet (this.eStructFeature, false);
			}
			return null;
		}

		/**
		 * When no binding is selected the value is dropped without notice.
		 */
		public void setTextValue (String value)
		{
			if (BGContactBindingsViewer.this.selectedBinding != null)
			{
				BGContactBindingsViewer.this.selectedBinding.eSet (this.eStructFeature, value);
			}
		}

		public String getFieldName ()
		{
			return this.fieldName;
		}
	}

	public BGContactBindingsViewer (ExtLayoutProvider layoutProvider, EList bindingsList)
	{
		super (layoutProvider);
		this.bindings = bindingsList;
	}

	/**
	 * The cue reports a row's data size as the length of that binding's contacts string, so a
	 * contacts value of "sip:a@b" gives 7.
	 */
	protected AbstractTableDcCue getTableCue (final TableViewer tableViewer)
	{
		TableDataCorrelationCue cue = new TableDataCorrelationCue (tableViewer)
		{
			protected int getDataSize (CBActionElement actionElem)
			{
				ContactBinding contactBinding = (ContactBinding) actionElem;
				return contactBinding.getContacts ().length ();
			}
		};
		return cue;
	}

	/**
	 * Lays out a two-column grid inside a scrolled composite: a heading across both columns, then
	 * the address label and single-line text on one row, then the contacts label and a wrapping
	 * multi-line text that spans two columns and fills the remaining space.
	 */
	protected void createEditControls (Composite parent)
	{
		ExtLayoutProvider layoutProvider = getLayoutProvider ();
		LoadTestWidgetFactory widgetFactory = (LoadTestWidgetFactory) (Object) layoutProvider.getFactory ();
		parent.setLayout (new FillLayout ());
		sc = new ScrolledComposite (parent, SWT.V_SCROLL | SWT.H_SCROLL);
		Composite editor = widgetFactory.createComposite (sc);
		editor.setLayout (new GridLayout (2, false));
		editor.setLayoutData (GridDataUtil.createFill ());
		sc.setContent (editor);
		// Expanding both ways lets the editor fill the viewport; the minimum size set in
		// updateEditorPart decides when scrolling starts.
		sc.setExpandHorizontal (true);
		sc.setExpandVertical (true);

		Label headLabel = layoutProvider.getFactory ().createHeadingLabel (editor, Messages.getString ("BGContactBindingsViewer.EditViewer.Heading.label")); //$NON-NLS-1$
		GridData gd = new GridData ();
		gd.horizontalSpan = 2;
		headLabel.setLayoutData (gd);

		this.aorField = new ContactBindingField (layoutProvider, "binding_AOR"); //$NON-NLS-1$
		this.contactsField = new ContactBindingField (layoutProvider, "binding_contacts"); //$NON-NLS-1$

		this.aorField.createLabel (editor, Messages.getString ("BGContactBindingsViewer.EditViewer.AddressOfRecord.label"), 1); //$NON-NLS-1$
		// The cast to StyledText means createControl must return a StyledText for this single-line
		// style, or a ClassCastException follows.
		this.aorText = (StyledText) this.aorField.createControl (editor, SWT.FLAT | SWT.SINGLE, 1);
		this.aorText.setLayoutData (GridDataUtil.createHorizontalFill ());

		this.contactsField.createLabel (editor, Messages.getString ("BGContactBindingsViewer.EditViewer.Contacts.label"), 2); //$NON-NLS-1$
		this.contactsText = this.contactsField.createControl (editor, SWT.FLAT | SWT.V_SCROLL | SWT.WRAP | SWT.MULTI, 2);
		this.contactsText.setLayoutData (GridDataUtil.createFill (2));

		widgetFactory.paintBordersFor (editor);
	}

	protected Table createTable (Composite parent)
	{
		ExtLayoutProvider layoutProvider = getLayoutProvider ();
		Table table = layoutProvider.getFactory ().createTable (parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
		GridData gridData = GridDataUtil.createFill ();

		table.setHeaderVisible (true);
		table.setLinesVisible (true);
		gridData.widthHint = 50;
		// Sizes the table for its header, one grid line and exactly two rows; with a 20-pixel
		// header, 1-pixel lines and 18-pixel rows this gives 20 + 1 + 36 = 57 pixels.
		gridData.heightHint = table.getHeaderHeight () + table.getGridLineWidth () + table.getItemHeight () * 2;
		table.setLayoutData (gridData);

		// Create TableLayout to change column widths
		TableLayout tableLayout = new TableLayout ();
		TableColumn tcol;

		tcol = new TableColumn (table, SWT.FLAT | SWT.LEFT | SWT.BORDER, 0);
		tcol.setText (Messages.getString ("BGContactBindingsViewer.TableViewer.Col.AddressOfRecord")); //$NON-NLS-1$
		// Starting widths are 150 and 250 pixels, both resizable; the weights 30 and 70 given to
		// TableHelper below follow the same column order.
		tableLayout.addColumnData (new ColumnPixelData (150, true));

		tcol = new TableColumn (table, SWT.FLAT | SWT.LEFT | SWT.BORDER, 1);
		tcol.setText (Messages.getString ("BGContactBindingsViewer.TableViewer.Col.Contacts")); //$NON-NLS-1$
		tableLayout.addColumnData (new ColumnPixelData (250, true));

		table.setLayout (tableLayout);
		TableHelper.setTableColumnAutoResizeWeights (table, new int[] { 30, 70 });

		return table;
	}

	protected String getTableName ()
	{
		return Messages.getString ("BGContactBindingsViewer.TableViewer.title"); //$NON-NLS-1$
	}

	/**
	 * The binding is appended before setInput, so it becomes the last table row and selecting
	 * index itemCount - 1 highlights it. selectedBinding is set directly because a programmatic
	 * Table.select does not fire the selection listener.
	 */
	protected void onAdd ()
	{
		final ContactBinding newBinding = SipFactory.eINSTANCE.createContactBinding ();
		this.bindings.add (newBinding);
		setInput ();
		this.selectedBinding = newBinding;
		Table table = getTableViewer ().getTable ();
		table.deselectAll ();
		table.select (table.getItemCount () - 1);
		onEdit ();
	}

	public void setInput ()
	{
		// Returns without setting input when the table widget is already disposed.
		if (getTableViewer ().getTable ().isDisposed ()) { return; }
		getTableViewer ().setInput (this.bindings);
	}

	/**
	 * Column 0 is the address of record and column 1 the contacts; any other index gives null.
	 */
	public String getColumnText (Object element, int columnIndex)
	{
		ContactBinding binding = (ContactBinding) element;
		if (columnIndex == 0)
		{
			return binding.getAddressOfRecord ();
		}
		else if (columnIndex == 1) { return binding.getContacts (); }
		return null;
	}

	/**
	 * Any List input becomes an array of its elements; any other input, null included, gives an
	 * empty table.
	 */
	public Object[] getElements (Object inputElement)
	{
		if (inputElement instanceof java.util.List)
		{
			return ((java.util.List) inputElement).toArray ();
		}
		return new Object[0];
	}

	@Override
	protected void initTableViewer ()
	{
		super.initTableViewer ();
		TableViewer tv = getTableViewer ();
		String[] pros = { "0", "1" }; //$NON-NLS-1$//$NON-NLS-2$
		tv.setColumnProperties (pros);
		tv.addSelectionChangedListener (new ISelectionChangedListener ()
		{
			public void selectionChanged (SelectionChangedEvent event)
			{
				// The table allows multiple selection for removal, but only the first selected
				// element becomes selectedBinding.
				IStructuredSelection ssel = (IStructuredSelection) event.getSelection ();
				if (ssel.size () > 0)
				{
					selectedBinding = (ContactBinding) ssel.getFirstElement ();
				}
				else
				{
					selectedBinding = null;
				}
			}
		});
	}

	/**
	 * Reloads both fields from the model, then recomputes the scroller's minimum size so longer or
	 * shorter text changes the scroll range.
	 */
	@Override
	public void updateEditorPart ()
	{
		super.updateEditorPart ();
		aorField.modelElementChanged (false);
		contactsField.modelElementChanged (false);

		sc.setMinSize (sc.getContent ().computeSize (SWT.DEFAULT,
				SWT.DEFAULT));
	}

	/**
	 * Returns false when nothing is selected or the superclass declines. If removeAll throws, a
	 * warning is logged; if every selected binding is still in the list, it returns true without
	 * touching the table. After a partial or full removal it goes on and removes every selected
	 * row from the viewer.
	 */
	@Override
	protected boolean onRemove (StructuredSelection ssel)
	{
		if (ssel.size () == 0) { return false; }
		if (!super.onRemove (ssel)) 
		{
			return false;
		}
		List list = ssel.toList ();

		try
		{
			this.bindings.removeAll (list);
		}
		catch (Throwable t)
		{
			SIPTestEditorPlugin.logWarning (Messages.getString ("BGContactBindingsViewer.Error.BindingRemoveFailed"), t); //$NON-NLS-1$

			if (bindings.containsAll (list)) // if it had not been removed
			{
				return true;
			}
		}
		// The removed rows were the whole selection, so the Remove button is disabled until
		// something is selected again.
		getRemoveButton ().setEnabled (false);

		getTableViewer ().remove (ssel.toArray ());
		// Tells the layout provider to refresh its tree for the current selection and that an
		// object changed.
		this.m_layoutProvider.refreshTree (getLayoutProvider ().getSelection ());
		this.m_layoutProvider.objectChanged (null);

		return true;
	}

	/**
	 * When coming back from the edit pane with a binding selected, refreshes the table with label
	 * updates so the edits show in the rows.
	 */
	@Override
	protected void onGoBack ()
	{
		super.onGoBack ();
		if (this.selectedBinding != null)
		{
			getTableViewer ().refresh (true);
		}
	}

	/**
	 * this is the color in the table
	 */
	public Color getForeground (Object element)
	{
		// Returns the substitution colour when the binding has at least one substituter; null
		// leaves the default colour.
		ContactBinding binding = (ContactBinding) element;
		java.util.List list = binding.getSubstituters ();
		if (list != null && list.size () > 0) { return DataCorrelationLabelProvider.getSubstitutionForeground (); }
		return null;
	}

	public Color getBackground (Object element)
	{
		ContactBinding binding = (ContactBinding) element;

		java.util.List list = binding.getSubstituters ();
		// The info background needs both at least one substituter and the boolean property
		// "info.color.used".
		if (list != null && list.size () > 0 && LoadTestEditorPlugin.getBooleanProp ("info.color.used")) { //$NON-NLS-1$
			return LoadTestEditorPlugin.getColor ("info.color.bg"); //$NON-NLS-1$
		}
		return null;
	}

	/**
	 * The superclass sets the table selection without a target descriptor. The binding to edit is
	 * then taken from targetDsc's secondary target, so targetDsc must not be null.
	 */
	@Override
	public void navigateTo (Object tableElement, ITargetDescriptor targetDsc)
	{
		super.navigateTo (tableElement, null);// sets selection
		this.selectedBinding = (ContactBinding) targetDsc.getSecondaryTarget ();
		onEdit ();
	}

	/**
	 * After the superclass enters edit mode, focus goes to the address-of-record field.
	 */
	@Override
	protected void onEdit ()
	{
		super.onEdit ();
		this.aorField.setFocus ();
	}

}
