/*
 * Shows the headers of one SIP message in a table and edits the selected header in a form beside
 * it. Table rows come from the message's header list through getElements, and the label methods
 * supply each row's text, image and colors. A selection change records selectedHeader; onEdit,
 * onNext and onPrevious then pick an editor for that header from the headerEditors map and show
 * its page in a page book. Adding and removing change the message's header list directly, reset
 * the viewer input and notify the layout provider. For request and response messages, each
 * selection also decides whether the remove and edit buttons are enabled.
 */
package com.ibm.haifa.test.lt.editor.sip.providers.header;

import com.ibm.haifa.test.lt.editor.sip.Messages;
import com.ibm.haifa.test.lt.editor.sip.SIPTestEditorPlugin;
import com.ibm.haifa.test.lt.editor.sip.config.SIPTestEditorPreferences;
import com.ibm.haifa.test.lt.editor.sip.ui.ContentVPEditDialog;
import com.ibm.haifa.test.lt.editor.sip.ui.TableDataCorrelationCue;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPMessage;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SendResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.header.CSeqHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.FromHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SimpleHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ToHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ViaHeader;
import com.ibm.rational.common.test.editor.framework.GridDataUtil;
import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;
import com.ibm.rational.common.test.editor.framework.kernel.extensions.LT_HelpListener;
import com.ibm.rational.common.test.editor.framework.kernel.interfaces.ITargetDescriptor;
import com.ibm.rational.common.test.editor.framework.kernel.util.FieldTargetDescriptor;
import com.ibm.rational.common.test.editor.framework.kernel.util.LoadTestWidgetFactory;
import com.ibm.rational.common.test.editor.framework.kernel.util.TableHelper;
import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.lt.models.behavior.vps.VPContent;
import com.ibm.rational.test.lt.testeditor.LoadTestEditorPlugin;
import com.ibm.rational.test.lt.testeditor.common.AbstractTableDataViewerDc;
import com.ibm.rational.test.lt.testeditor.common.AbstractTableDcCue;
import com.ibm.rational.test.lt.testeditor.dc.DataCorrelationLabelProvider;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.hyades.ui.util.GridUtil;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.part.PageBook;

public class SIPHeaderViewer extends AbstractTableDataViewerDc {
	
	/**
	 * Column property keys, passed to the viewer in initTableViewer in the same order as the
	 * table's columns; the constructor also collects all three into m_columns.
	 */
	private static final String HEADER_NAME_COL = "heaber_name_col";  //$NON-NLS-1$
	private static final String HEADER_DATA_COL = "heaber_data_col";  //$NON-NLS-1$
	private static final String HEADER_VP_COL = "heaber_vp_col";  //$NON-NLS-1$
	
	private ColumnViewer m_viewer;
	
	/**
	 * Texts that updateHeaderVpStatus shows for a header with no content VP, an enabled one, or a
	 * disabled one.
	 */
	private static final String HEADER_VP_NONE = Messages.getString("SIPHeaderViewer.HeaderVpState.None"); //$NON-NLS-1$
	private static final String HEADER_VP_ENABLED = Messages.getString("SIPHeaderViewer.HeaderVpState.Enabled"); //$NON-NLS-1$
	private static final String HEADER_VP_DISABLED = Messages.getString("SIPHeaderViewer.HeaderVpState.Disabled"); //$NON-NLS-1$
	
	/**
	 * Header editors keyed by header type, filled in createHeaderEditors; the custom editor is
	 * also stored here under the SimpleHeader class name, so it is among values() in the
	 * hide-other-editors loop of switchHeaderEditor.
	 */
	private HashMap<String, AbstractHeaderEditor> headerEditors;
	private PageBook editPageBook;
	/**
	 * Header whose details are shown; set from the table selection, by onAdd and by navigateTo,
	 * and null when nothing is selected, in which case onEdit, switchHeaderEditor,
	 * updateEditorPart and updateHeaderVpStatus do nothing.
	 */
	private SIPHeader selectedHeader;
	private SIPMessage message;
	private StyledText headerNameText;
	/**
	 * Fallback editor used whenever a header type or name has no entry in headerEditors.
	 */
	CustomHeaderEditor customHeaderEditor;
	
	/**
	 * Editor currently showing selectedHeader; set by switchHeaderEditor and used by navigateTo to
	 * forward field targets.
	 */
	AbstractHeaderEditor activeEditor;
	
	private Label counterLabel;
	private Button btContentVP;
	private Label headerContentVpLabel;
	

	// Columns
	protected ArrayList m_columns;

	private ScrolledComposite scrolledPane;
	private Composite _cm;
	/**
	 * Read only in createTable, so it must be set before the table is created for the VP column to
	 * appear.
	 */
	private boolean _showVPColumn = false;
	private Composite vpCmp;
	private Composite _labelCmp;

	public void setShowVPColumn(boolean showVpColumn) {
		this._showVPColumn = showVpColumn;
	}
	
	
	/**
	 * Constructor to set up the viewer.
	 * 
	 * @param layoutProvider
	 * @param message
	 */
	public SIPHeaderViewer(ExtLayoutProvider layoutProvider, SIPMessage message) {
		super(layoutProvider);
		this.message = message;
		// The key list always holds all three keys, whether or not the VP column is shown.
		m_columns = new ArrayList();
		m_columns.add(HEADER_NAME_COL);
		m_columns.add(HEADER_DATA_COL);
		m_columns.add(HEADER_VP_COL);
	}

	/**
	 * Gets the data correlation Cue for this table viewer.
	 * 
	 * @return The data correlation Cue
	 */
	protected AbstractTableDcCue getTableCue(TableViewer tableViewer) {
		// The data correlation cue measures a header's data by the length of its value string; for
		// example, a value of "5060" gives a size of 4.
		TableDataCorrelationCue cue = new TableDataCorrelationCue(tableViewer) {
			protected int getDataSize(CBActionElement actionElem) {
				SIPHeader header = (SIPHeader) actionElem;
				return header.getValue().length();
			}
		};
		return cue;
	}
	
	protected void createHeaderEditors(Composite parent){
		
//		Create Page book to host different editor possibilities
		editPageBook = new PageBook(parent, SWT.NONE);
		editPageBook.setLayoutData(GridDataUtil.createFill());
		
		headerEditors = new HashMap<String, AbstractHeaderEditor>();
								
		// Parse Header Constants from Preferences and fill up the map
		LoadTestWidgetFactory widgetFactory = (LoadTestWidgetFactory) getLayoutProvider().getFactory();
		Color bgColor = widgetFactory.getBackgroundColor();
										
		// One editor per header type listed in preferences; a type for which the factory returns
		// null gets no entry, and its headers fall through to the custom editor.
		for (String headerType : SIPTestEditorPreferences.getSupportedHeaderTypes()) {		
			AbstractHeaderEditor editor = HeaderEditorFactory.instance.createEditor(headerType, editPageBook, getLayoutProvider());
			if (editor != null) {
				editor.setBackground(bgColor);
				headerEditors.put(headerType, editor);
			}
		}
		
		// The custom editor is put into the map last, so it replaces any editor the loop may have
		// stored under the SimpleHeader class name.
		customHeaderEditor = new CustomHeaderEditor(editPageBook, getLayoutProvider());
		customHeaderEditor.setBackground(bgColor);
		headerEditors.put(SimpleHeader.class.getName(), customHeaderEditor);

		
		
	}
	
	
	@Override
	protected void onEdit() {
		// With no selection there is no header to edit, so the edit page is not opened.
		if (selectedHeader == null) {
			return;
		}
		
		// The editor page is chosen and given its model before the base class switches to the edit
		// view, so the view opens on the matching editor.
		switchHeaderEditor();
		
		super.onEdit();
	}

	@Override
	protected boolean onRemove(StructuredSelection ssel) {
		// An empty selection changes nothing and reports false.
		if (ssel.size() == 0)
			return false;
		
		List list = ssel.toList();
		EList headers = this.message.getHeaders();

		Iterator iter = list.iterator();
		while ( iter.hasNext() ) {
			SIPHeader head = (SIPHeader)iter.next();
			
			// Headers are removed from the message model itself; setInput then rebuilds the table
			// from the updated list.
			headers.remove(head);
		}
		
		setInput();
		
		// The removed rows leave no selection, so the remove button stays disabled until another
		// row is picked.
		this.getRemoveButton().setEnabled(false);
				
		getTableViewer().remove(ssel.toArray());
		// The tree refresh and the objectChanged call make the editor show the message's new
		// header set and mark the test as changed.
		m_layoutProvider.refreshTree(this.message);
		m_layoutProvider.objectChanged(null);
		
		return true;
	}
	

	protected void createEditControls(Composite parent) {
		ExtLayoutProvider layoutProvider = getLayoutProvider();
		parent.setLayout(new FillLayout());
		LoadTestWidgetFactory widgetFactory = (LoadTestWidgetFactory) this
				.getLayoutProvider().getFactory();

		// Both expand flags are on, so the minimum size set from _cm in updateEditorPart and
		// switchHeaderEditor decides when the scroll bars appear.
		scrolledPane = new ScrolledComposite(parent,
				SWT.H_SCROLL | SWT.V_SCROLL);
		_cm = widgetFactory.createComposite(scrolledPane);
		scrolledPane.setContent(_cm);
		_cm.setLayout(new GridLayout(3, false));
		scrolledPane.setExpandHorizontal(true);
		scrolledPane.setExpandVertical(true);
		
		// Create Name/Counter labels on special sub-composite
		
		_labelCmp = widgetFactory.createComposite(_cm);
		_labelCmp.setLayout(new GridLayout(3, false));
		GridData data = GridUtil.createHorizontalFill();
		data.horizontalSpan = 3;
		data.grabExcessHorizontalSpace = true;
		_labelCmp.setLayoutData(data);

		layoutProvider
				.getFactory()
				.createLabel(
						_labelCmp,
						Messages.getString("SIPHeaderViewer.EditViewer.Header.label")); //$NON-NLS-1$
		this.counterLabel = layoutProvider
				.getFactory()
				.createLabel(
						_labelCmp,
						Messages.getString(
								"SIPHeaderViewer.EditViewer.CountInitPlaceholder")); //$NON-NLS-1$
		
		// Read-only, so the name can be selected (as navigateTo does) but not typed into.
		this.headerNameText = layoutProvider.getFactory().createStyledText(_labelCmp, SWT.READ_ONLY);

		Font boldFont = JFaceResources.getFontRegistry().getBold(
				JFaceResources.DEFAULT_FONT);
		this.headerNameText.setFont(boldFont);
		_labelCmp.layout();
		
		//Create Group for AttributeEditing section
		Group group = new Group(_cm, SWT.SHADOW_NONE);
		
		data = GridDataUtil.createFill();
		data.horizontalSpan = 3;
		group.setLayoutData(data);
		GridLayout layout = new GridLayout();
		group.setLayout(layout);
		group.setBackground(getLayoutProvider().getFactory().getBackgroundColor());
		group.setForeground(getLayoutProvider().getFactory().getForegroundColor());
		group.setText(Messages.getString("SIPHeaderViewer.EditViewer.ValueGroup.label")); //$NON-NLS-1$
		

		// Create Page book to host different editor possibilities
		createHeaderEditors(group);
		
		//Create Values, Content VP composite
		vpCmp = widgetFactory.createComposite(_cm);
		vpCmp.setLayout(new GridLayout(1, true));
		data = GridUtil.createHorizontalFill();
		data.horizontalSpan = 3;
		vpCmp.setLayoutData(data);
		
		// Create Button and Content VP label
		createContentVPButton(vpCmp);
		

	}

	public void setVPCmpVisible(boolean state) {
		this.vpCmp.setVisible(state);
	}

	protected Table createTable(Composite parent) {
		ExtLayoutProvider layoutProvider = getLayoutProvider();
		Table table = layoutProvider
				.getFactory()
				.createTable(
						parent,
						SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL
								| SWT.FULL_SELECTION);
		GridData gridData = GridDataUtil.createFill();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		gridData.widthHint = 50;
		// The height fits the header row, one grid line and two item rows, so the table starts two
		// rows tall; the small width hint leaves the width to the grid fill.
		gridData.heightHint = table.getHeaderHeight() + table.getGridLineWidth() + table.getItemHeight() * 2;
		table.setLayoutData(gridData);

		TableLayout tableLayout = new TableLayout();
		TableColumn tcol = null;
		
			// The Name and Value columns always exist at indexes 0 and 1; the content VP column is
			// added at index 2 only when _showVPColumn was set.
			tcol = new TableColumn(table, SWT.FLAT | SWT.LEFT | SWT.BORDER, 0);
			tcol.setText(Messages.getString("SIPHeaderViewer.TableViewer.Col.Name")); //$NON-NLS-1$
			tableLayout.addColumnData(new ColumnPixelData(150, true));
	
			tcol = new TableColumn(table, SWT.FLAT | SWT.LEFT | SWT.BORDER, 1);
			tcol.setText(Messages.getString("SIPHeaderViewer.TableViewer.Col.Value")); //$NON-NLS-1$
			tableLayout.addColumnData(new ColumnPixelData(250, true));
		
			if(_showVPColumn){
				tcol = new TableColumn(table, SWT.CENTER | SWT.FLAT | SWT.BORDER, 2);
				tcol.setText(Messages.getString("SIPHeaderViewer.TableViewer.Col.ShowContentVP")); //$NON-NLS-1$
				tableLayout.addColumnData(new ColumnPixelData(150, true));
				
				// Auto-resize weights for the three columns, in the order name, value, VP.
				TableHelper.setTableColumnAutoResizeWeights(table, 
															new int[] {25, 45, 30});
				
			}
			else 
			{
				// Without the VP column, only the name and value columns get weights.
				TableHelper.setTableColumnAutoResizeWeights(table, 
															new int[] {25, 55});
		}
	
		table.setLayout(tableLayout);
		return table;
	}

	protected void initTableViewer() {
		super.initTableViewer();
		TableViewer tv = getTableViewer();
		
		// Set the properties
		tv.setColumnProperties(new String[] { HEADER_NAME_COL,
				HEADER_DATA_COL, HEADER_VP_COL });

		// Add listeners
		tv.addPostSelectionChangedListener(new ISelectionChangedListener() {
			// Post-selection events arrive after the selection settles (for example, once keyboard
			// navigation pauses), and that is when selectedHeader and the button states are
			// updated.
			public void selectionChanged(SelectionChangedEvent event) {
				handleTableSelectionChanged(event);
			}	
		});

		tv.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				// A double-click opens the edit view for the selected header.
				onEdit();
			}
		});

		LT_HelpListener.addHelpListener(tv, "com.ibm.haifa.test.lt.editor.sip.header0020", false); //$NON-NLS-1$
	}
	
	

	protected String getTableName() {
		return Messages.getString("SIPHeaderViewer.TableViewer.title"); //$NON-NLS-1$
	}

	protected void onAdd() {

		HeaderTypeSelectionDialog dialog = new HeaderTypeSelectionDialog(
				Display.getCurrent().getActiveShell());
		// Cancelling the type dialog adds nothing.
		if (dialog.open() != Window.OK)
			return;
								
		String selectedType = dialog.getSelectedType();
								
		SIPHeader newHeader = createHeaderOfType(selectedType);

		// The new header is appended, so after setInput refreshes the viewer it is the last table
		// row.
		message.getHeaders().add(newHeader);
		setInput();
		// Selecting a row programmatically in SWT fires no selection event, so selectedHeader is
		// assigned here and the last row is selected by hand before onEdit opens the editor.
		selectedHeader = newHeader;
		Table table = this.getTableViewer().getTable();
		table.deselectAll();
		table.select(table.getItemCount() - 1);

		m_layoutProvider.refreshTree(message);
		m_layoutProvider.objectChanged(null);
		
		onEdit();
		
	}

	private SIPHeader createHeaderOfType(String type) {
		// The editor registered for the chosen type creates the header; a type with no registered
		// editor is created by customHeaderEditor.
		AbstractHeaderEditor editor = headerEditors.get(type);
		if (editor == null) { //the header is custom
			editor = customHeaderEditor;
		}
		return editor.createHeader(type);
	}


	public void setInput() {
		// Once the table widget is disposed there is nothing to refresh, so the call is skipped.
		if (getTableViewer().getTable().isDisposed()) {
			return;
		}
		getTableViewer().setInput(message);
	}

	
	public void setMessage(SIPMessage message) {
		// Replacing the message reloads the table rows from the new message's headers.
		this.message = message;
		setInput();
	}

	public String getColumnText(Object element, int columnIndex) {
		SIPHeader header = (SIPHeader) element;

		if (header == null)
			return ""; //$NON-NLS-1$

		// Column 2 has no text; it shows only the image from getColumnImage.
		switch (columnIndex) {
		case 0:
			return header.getHeaderName();
		case 1:
			return header.getValue();
		default:
			return null;
		}
	}

	public Image getColumnImage(Object element, int columnIndex) {
		SIPHeader header = (SIPHeader) element;

		if (header == null)
			return null;

		// The VP icon appears only in column 2, and only when the header has a content VP that is
		// enabled; a disabled VP shows no icon.
		if (columnIndex == 2 && header.getContentVP() != null
				&& header.getContentVP().isEnabled()) {
			return SIPTestEditorPlugin.getDefault().getImageRegistry().get("vp");
		}
		return null;
	}

	private void updateHeaderVpStatus() {
		if (selectedHeader == null) {
			return;
		}
		VPContent contentVp = selectedHeader.getContentVP();
		if (contentVp == null) {
			headerContentVpLabel.setText(HEADER_VP_NONE);
		} else if (contentVp.isEnabled()) {
			headerContentVpLabel.setText(HEADER_VP_ENABLED);
		} else {
			headerContentVpLabel.setText(HEADER_VP_DISABLED);
		}
	}

	public void updateEditorPart() {
		super.updateEditorPart();
		
		if (selectedHeader == null) {
			return;
		}
		
		this.headerNameText.setText(selectedHeader.getHeaderName());
		
		// The counter arguments are the 1-based selection index and the row count; for example,
		// the third of five rows gives 3 and 5.
		String counterText = MessageFormat.format(Messages.getString("SIPHeaderViewer.EditViewer.CountPattern"), //$NON-NLS-1$
				new Integer(getTableViewer().getTable().getSelectionIndex() + 1), new Integer(getTableViewer()
						.getTable().getItemCount()));
		counterLabel.setText(counterText);
		
		updateHeaderVpStatus();
		
		// Compares the message type string with the SendRequest and SendResponse class names; for
		// those types the content VP block is hidden, and for any other type it is shown.
		if (this.message.getType().equals(SendRequest.class.getName()) || 	//eliminating content vp
				this.message.getType().equals(SendResponse.class.getName())) {
			setVPCmpVisible(false);
		} else {
			setVPCmpVisible(true);
		}
		
		// The page book is resized to its preferred size and its parent laid out again, then the
		// scroll minimum is updated so the scroll bars match the new content.
		this.editPageBook.setSize(this.editPageBook.computeSize(-1, -1));
		this.editPageBook.getParent().layout();
		scrolledPane.setMinSize(_cm.computeSize(-1, -1));

	}

	protected void onPrevious() {
		super.onPrevious();
		// After the base class moves the selection, the editor page is switched to match the new
		// header.
		switchHeaderEditor();
	}

	protected void onNext() {
		super.onNext();
		switchHeaderEditor();
	}

	private void switchHeaderEditor() {
		
		if (selectedHeader == null) {
			return;
		}
		
		// Editors are looked up by the header's name; a name with no entry falls back to the
		// custom editor.
		activeEditor = headerEditors.get(selectedHeader.getHeaderName());
		if (activeEditor == null) { //custom header
			activeEditor = customHeaderEditor;
		}
		
		activeEditor.setModel(selectedHeader);
		
		//hide models in all other editors except of current one
		for (AbstractHeaderEditor editor : headerEditors.values()) {
			if (!editor.equals(activeEditor)) {
				editor.setModel(null);
			}
		}
		
		this.editPageBook.showPage(activeEditor);
		activeEditor.setFocus();
		editPageBook.setSize(editPageBook.computeSize(-1, -1));
		editPageBook.getParent().layout();
		scrolledPane.setMinSize(_cm.computeSize(-1, -1));
		// Scrolls back to the top-left corner so the new page is seen from its start.
		scrolledPane.setOrigin(0, 0);
		_labelCmp.layout();
		
	}
	
	

	@Override
	public void navigateTo(Object tableElement, ITargetDescriptor targetDsc) {
		// The base class gets no descriptor; field-level targets are handled below.
		super.navigateTo(tableElement, null);
		if (targetDsc == null) {
			return;
		}
		
		// A descriptor that is not a field target simply returns to the table view.
		if (!(targetDsc instanceof FieldTargetDescriptor)) {
			onGoBack();
		} 
		else {
			FieldTargetDescriptor fieldTargetDesc = (FieldTargetDescriptor)targetDsc;
			// The target header becomes the selection and its editor is opened, which also sets
			// activeEditor for the forwarding below.
			selectedHeader = (SIPHeader) fieldTargetDesc.getPrimaryTarget();
			onEdit();
			
			if (fieldTargetDesc.getFieldName().equals("header_name")) {
				// The selection spans offset to offset plus length; for example, offset 2 and
				// length 4 select characters 2 to 6 of the header name.
				int start = fieldTargetDesc.getOffset();
				int end = start + fieldTargetDesc.getLen();
				this.headerNameText.setSelection(start, end);
			}
			else {
				// Any other field is located by the active header editor.
				activeEditor.navigateTo(targetDsc);
			}
		}
	}

	protected void onGoBack() {
		super.onGoBack();
		//in order to reflect selected header field content/vp 
		if (selectedHeader != null) {
			getTableViewer().refresh(true);
		}
	}
	
	

	// build a composite for Content VP Edit
	private void createContentVPButton(Composite parent) {
		LoadTestWidgetFactory widgetFactory = (LoadTestWidgetFactory) this.getLayoutProvider().getFactory();
		Composite contentVpBlock = widgetFactory.createComposite(parent);
		contentVpBlock.setLayout(new GridLayout(3, false));
		
		
		// Create "Content VP"
		getLayoutProvider()
				.getFactory()
				.createLabel(
						contentVpBlock,
						Messages.getString("SIPHeaderViewer.HeaderVp.label")); //$NON-NLS-1$
		
		// Placeholder text; updateHeaderVpStatus replaces it with one of the three VP state texts.
		headerContentVpLabel = widgetFactory.createLabel(contentVpBlock, "DISABLED"); //$NON-NLS-1$
		
		btContentVP = widgetFactory
		.createButton(
				contentVpBlock,
				Messages.getString("SIPHeaderViewer.HeaderVp.Edit.buttonText"), //$NON-NLS-1$
				SWT.PUSH);
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.END;
		btContentVP.setLayoutData(gd);
		
		btContentVP.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// The dialog edits the content VP of selectedHeader; on OK the status label is
				// updated and the editor is marked changed, and on cancel nothing changes.
				ContentVPEditDialog dialog = new ContentVPEditDialog(
										Display.getCurrent().getActiveShell(),
										Messages.getString("SIPHeaderViewer.EditHeaderVpDialog.title"), 
										selectedHeader, 
										getLayoutProvider());
				if (dialog.open() == Window.OK) {
					updateHeaderVpStatus();
					getLayoutProvider().objectChanged(null);					
				}
			}
		});
		
		LT_HelpListener.addHelpListener(btContentVP, "com.ibm.haifa.test.lt.editor.sip.header0010", false); //$NON-NLS-1$
		
	}
	
	
	
	public Color getForeground(Object element) {
		// When a header has both substituters and data sources, the substitution color wins over
		// the harvester color.
		SIPHeader header = (SIPHeader)element;
		if (header == null) {
			return null;
		}
		List list = header.getSubstituters();
		if (list != null && list.size() > 0) {
			return DataCorrelationLabelProvider.getSubstitutionForeground();
		}
		list = header.getDataSources();
		if (list != null && list.size() > 0) {
			return DataCorrelationLabelProvider.getHarvesterForeground();
		}
		return null;
	}

	public Color getBackground(Object element) {
		SIPHeader header = (SIPHeader)element;
		// A null row is painted red.
		if (header == null) {
			return Display.getCurrent().getSystemColor(SWT.COLOR_RED);
		}
		
		boolean hasSubstituters = false;
		List list = header.getSubstituters();
		if (list != null && list.size() > 0) {
			hasSubstituters = true;
		}
		
		boolean hasDataSources = false;
		list = header.getDataSources();
		if (list != null && list.size() > 0) {
			hasDataSources = true;
		}
		
		// Rows with data correlation get the info background only when the info.color.used
		// preference is on; otherwise the default background is used.
		if ((hasSubstituters || hasDataSources) && LoadTestEditorPlugin.getBooleanProp("info.color.used")) {
			return LoadTestEditorPlugin.getColor("info.color.bg");
		}
				
		return null;
	}
	
    public Object[] getElements(Object inputElement) {
		// Rows come from the message field, not from inputElement; inputChanged keeps the two in
		// step.
		return message.getHeaders().toArray();
	}
	
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		super.inputChanged(viewer, oldInput, newInput);
		// The same input means there is nothing to update.
		if (oldInput == newInput) {
			return;
		}
		// The new input replaces the message field; a null input stops here.
		message = (SIPMessage)newInput;
		if (message == null) {
			return;
		}
		
		Iterator iterator = message.getHeaders().iterator();
		while (iterator.hasNext()) {
			SIPHeader header = (SIPHeader)iterator.next();
		}
		
	}
	
	private void handleTableSelectionChanged(SelectionChangedEvent event) {
		IStructuredSelection ssel = (IStructuredSelection) event
				.getSelection();
		// Only the first selected header is tracked, even in a multi-row selection.
		if (ssel.size() > 0) {
			selectedHeader = (SIPHeader) ssel.getFirstElement();
		} else {
			selectedHeader = null;
		}

		// An empty selection leaves the buttons as they are.
		if (ssel.equals(StructuredSelection.EMPTY)) {
			return;
		}

		SIPHeader header = (SIPHeader) ssel.getFirstElement();

		if (header == null) {
			return;
		}

		// The button rules apply only to request and response messages; for other messages this
		// method leaves the button states unchanged.
		if ( message instanceof SendRequest || message instanceof SendResponse) {
			
			int countContentLength = 0, countMaxForwards = 0, countCallId = 0;
			boolean hasContentLength = false, hasMaxForwards = false, hasCallId = false;
			
			List simpleHeaders = message.getHeadersOfType(SimpleHeader.class.getName());
			
			// Each loop counts simple headers with one name and stops at the second match; because
			// of the &&, the counter grows only on matching names. For example, Max-Forwards,
			// Call-ID, Max-Forwards sets hasMaxForwards at the third item.
			Iterator maxForwardsIterator = simpleHeaders.iterator();
			while (maxForwardsIterator.hasNext()) {
				SimpleHeader simple = (SimpleHeader) maxForwardsIterator.next();
				if (simple.getHeaderName().equals("Max-Forwards") && ++countMaxForwards >= 2) {
					hasMaxForwards = true;
					break;
				}
			}	
			
			Iterator callIdIterator = simpleHeaders.iterator();
			while (callIdIterator.hasNext()) {
				SimpleHeader simple = (SimpleHeader) callIdIterator.next();
				if (simple.getHeaderName().equals("Call-ID") && ++countCallId >= 2) {
					hasCallId = true;
					break;
				}
			}
			
			Iterator contentLengthIterator = simpleHeaders.iterator();
			while (contentLengthIterator.hasNext()) {
				SimpleHeader simple = (SimpleHeader) contentLengthIterator.next();
				if (simple.getHeaderName().equals("Content-Length") && ++countContentLength >= 2) {
					hasContentLength = true;
					break;
				}
			}
			
			// Removal is blocked when there are fewer than two Content-Length or Max-Forwards
			// simple headers for the selected name, or when the selected To, From, CSeq or Via
			// header is the only one of its type.
			if ((header.getHeaderName().equals("Content-Length") && !hasContentLength) ||
				(header.getHeaderName().equals("Max-Forwards") && !hasMaxForwards) ||
				(header.getHeaderName().equals("To") && message.getHeadersOfType(ToHeader.class.getName()).size() == 1) ||
				(header.getHeaderName().equals("From") && message.getHeadersOfType(FromHeader.class.getName()).size() == 1) ||
				(header.getHeaderName().equals("CSeq") && message.getHeadersOfType(CSeqHeader.class.getName()).size() == 1) ||
				(header.getHeaderName().equals("Via") && message.getHeadersOfType(ViaHeader.class.getName()).size() == 1)
				) {
					getRemoveButton().setEnabled(false);
			} 
			else if (header.getHeaderName().equals("Call-ID") && !hasCallId) {
				getRemoveButton().setEnabled(false);
			}
			else {
				getRemoveButton().setEnabled(true);
			}
			// The edit button is disabled only for that Call-ID case; every other header stays
			// editable.
			if (header.getHeaderName().equals("Call-ID") && !hasCallId) {
				getEditButton().setEnabled(false);
			}
			else {
				getEditButton().setEnabled(true);
			}
		}
	}
	
}
