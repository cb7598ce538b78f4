/*
 * A wizard page where the user picks a SIP request method and the dialog the new request belongs
 * to. The dialog is either an existing dialog chosen from a list or a new dialog ID typed into a
 * text field. createControl builds the widgets and preselects the preference's default method.
 * Changing the method refills the dialog list through widgetSelected. Edits to the combo, list or
 * text run handleEvent, which re-enables both dialog inputs and recomputes completeness. The
 * wizard reads the result through getSelectedMethod and getSelectedDialogID, both package-private.
 */
package com.ibm.haifa.test.lt.editor.sip.wizards;

import com.ibm.haifa.test.lt.editor.sip.Messages;
import com.ibm.haifa.test.lt.editor.sip.config.SIPTestEditorPreferences;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPDialog;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequestMethod;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestUtil;
import com.ibm.rational.common.test.editor.framework.kernel.extensions.LT_HelpListener;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.eclipse.hyades.ui.internal.util.GridDataUtil;
import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Listener;

public class NewRequestWizardPage extends WizardPage implements Listener, SelectionListener {
	private ComboViewer comboMethod;
	private List listDialogs;
	private StyledText textNewDialog;
	private LTTest test;
	private String dummyDialogName;
	
	/**
	 * Keys into the JFace ColorRegistry; the background key colours the new-dialog field when
	 * enableDialogSelection disables it.
	 */
	public final static String PCN_DISABLED_COLOR_FG = "disabled.fg.color";
	public final static String PCN_DISABLED_COLOR_BG = "disabled.bg.color";

	/** Select Dialog Section */
	private Button _selectContextBtn;

	/** Add New Dialog Section */
	private Button _addNewContextButton;
	
	/**
	 * Keeps the test so that the dialog list can be built from SIPTestUtil.getDialogs(test) once
	 * the controls exist.
	 */
	public NewRequestWizardPage(String pageName, LTTest test) {
		super(pageName);
		this.test = test;
		setTitle(Messages.getString("NewRequestWizardPage.Title")); //$NON-NLS-1$
		setDescription(Messages.getString("NewRequestWizardPage.Description")); //$NON-NLS-1$
	}

	public void createControl(Composite parent) {
		Composite contents = new Composite(parent, SWT.NONE);
		contents.setLayout(new GridLayout(1, true));
		
		Composite methodBlock = new Composite(contents, SWT.NONE);
		methodBlock.setLayout(new GridLayout(1,true));
		GridData gd = GridDataUtil.createHorizontalFill();
		methodBlock.setLayoutData(gd);

		Label methodLabel = new Label(methodBlock, SWT.HORIZONTAL);
		methodLabel.setText(Messages.getString("NewRequestWizardPage.SelectMethodLabel")); //$NON-NLS-1$

		comboMethod = new ComboViewer(methodBlock, SWT.READ_ONLY | SWT.BORDER);
		comboMethod.setContentProvider(new RequestContentProvider());
		comboMethod.setLabelProvider(new RequestLabelProvider());
		// The input is the sorted name array, and each combo item's text equals a method name, so
		// items can be matched against SIPRequestMethod names.
		comboMethod.setInput(getMethods());

		SIPRequestMethod method = SIPRequestMethod.get(
				SIPTestEditorPreferences.getDefaultRequestMethod());

		// Selects the combo item whose text matches the preferred default method; if none matches,
		// nothing is selected and isPageComplete stays false until the user picks one.
		for (int i = 0; i < comboMethod.getCombo().getItems().length; i++) {
			String cMethod = comboMethod.getCombo().getItem(i);

			if (method.getName().equals(cMethod)) {
				comboMethod.getCombo().select(i);
				break;
			}
		}
		// The combo gets two listeners: widgetSelected refreshes the dialog list, and handleEvent
		// (added below) updates enablement and page completeness.
		comboMethod.getCombo().addSelectionListener(this);

		gd = GridDataUtil.createHorizontalFill();
		comboMethod.getControl().addListener(SWT.Selection, this);
		comboMethod.getControl().setLayoutData(gd);
		
		gd = GridDataUtil.createFill();
		gd.heightHint = 200;
		Group listSection = new Group(contents, SWT.NONE);
		listSection.setLayoutData(gd);
		listSection.setText(Messages.getString("NewRequestWizardPage.context"));
		listSection.setLayout(new GridLayout(1, true));
		
		// The two radio buttons switch between the existing-dialog list and the new-dialog text
		// field by enabling one and disabling the other.
		_selectContextBtn = new Button(listSection, SWT.RADIO);
		listDialogs = new List(listSection, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL);
		
		gd = GridDataUtil.createHorizontalFill();
		_selectContextBtn.setLayoutData(gd);
		_selectContextBtn.setText(Messages.getString("NewRequestWizardPage.SelectDialogLabel")); //$NON-NLS-1$
		_selectContextBtn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent selectionEvent)
			{
				listDialogs.setEnabled(true);
				textNewDialog.setEnabled(false);
			}
		});
		// The list starts with non-dummy dialogs; widgetSelected refills it whenever the method
		// changes.
		listDialogs.setItems(getDialogIDs(false));
		gd = GridDataUtil.createFill();
		gd.horizontalIndent = 15;
		listDialogs.setLayoutData(gd);
		listDialogs.addListener(SWT.Selection, this);

		_addNewContextButton = new Button(listSection, SWT.RADIO);
		_addNewContextButton.setText(Messages
				.getString("NewRequestWizardPage.NewDialogButtonLabel")); //$NON-NLS-1$
		_addNewContextButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent selectionEvent)
			{
				listDialogs.setEnabled(false);
				textNewDialog.setEnabled(true);
			}
		});

		Composite newDialogSection = new Composite(listSection, SWT.NONE);
		newDialogSection.setLayout(new GridLayout(2, false));		
		gd = GridDataUtil.createHorizontalFill();
		gd.horizontalIndent = 15;
		newDialogSection.setLayoutData(gd);
		
		Label newDialogLabel = new Label(newDialogSection, SWT.LEFT_TO_RIGHT);
		newDialogLabel.setText(Messages.getString("NewRequestWizardPage.NewContextLabel"));
		textNewDialog = new StyledText(newDialogSection, SWT.SINGLE | SWT.BORDER);
		gd = GridDataUtil.createHorizontalFill();
		textNewDialog.setLayoutData(gd);
		// Every keystroke in the new-dialog field reruns handleEvent, so completeness follows the
		// typed text.
		textNewDialog.addListener(SWT.Modify, this);
		
		setControl(contents);
		LT_HelpListener.addHelpListener(getControl(), "com.ibm.haifa.test.lt.editor.sip." + "wiz" + "0040", false);
	}

	/**
	 * Returns the IDs of the test's dialogs whose dummy flag equals the argument, in the order
	 * SIPTestUtil returns them. For example, dialogs [a (dummy), b, c] give [b, c] for false and
	 * [a] for true. An empty dialog list yields an empty array.
	 */
	private String[] getDialogIDs(boolean dummy) {
		java.util.List dialogs = SIPTestUtil.getDialogs(test);
		ArrayList<String> ids = new ArrayList<String>();
		
		int dialogsSize = dialogs.size(); 
		for (int i = 0; i < dialogsSize; i++) {
			SIPDialog dialog = (SIPDialog) dialogs.get(i);
			if (dummy == dialog.isDummyDialog()) {
				ids.add( dialog.getDialogID() );
			}
		}

		String[] dialogIDs = new String[ids.size()];

		int i = 0;
		for (Iterator iter = ids.iterator(); iter.hasNext();) {
			String dia = (String) iter.next();
			dialogIDs[i] = dia;
			i++;
		}
		return dialogIDs;
	}

	/**
	 * Builds one name per SIPRequestMethod value by index 0..size-1, then sorts the names
	 * alphabetically so the combo shows them in name order rather than enum order.
	 */
	private String[] getMethods() {
		String[] methods = new String[SIPRequestMethod.VALUES.size()];
		for (int i = 0; i < methods.length; i++) {
			methods[i] = SIPRequestMethod.get(i).getName();
		}
		Arrays.sort(methods);
		return methods;
	}

	/**
	 * The page is complete when a method is selected and a dialog is given, either as non-blank
	 * typed text or as a list selection. Whitespace-only text counts as empty because of the trim.
	 */
	public boolean isPageComplete() {
		String typeText = textNewDialog.getText().trim();
		
		boolean dialogChosen = ((typeText.length() > 0) || 
			(listDialogs.getSelectionCount() > 0));
		
		if ((comboMethod.getCombo().getSelectionIndex() >= 0) && dialogChosen)
			return true;
		
		return false;
	}

	/**
	 * Ignores the viewer input and returns a freshly built, sorted method-name array each time.
	 */
	class RequestContentProvider implements IStructuredContentProvider {

		public void dispose() {
		}

		public void  inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}

		public  Object[] getElements(Object inputElement) {
			return getMethods();
		}
	}

	class RequestLabelProvider implements ILabelProvider {

		public Image  getImage(Object element) {
			return null;
		}

		/**
		 * Elements are the method-name strings, so toString gives the name itself.
		 */
		public String getText(Object element) {
			return element.toString();
		}

		public void addListener(ILabelProviderListener listener) {
		}

		public void dispose() {
		}

		public  boolean isLabelProperty(Object element, String property) {
			return false;
		}

		public void removeListener(ILabelProviderListener listener) {
		}

	}

	/**
	 * Maps the combo's visible text back to a method by name; this works because the labels are
	 * exactly the enum names.
	 */
	SIPRequestMethod getSelectedMethod() {
		 SIPRequestMethod method = SIPRequestMethod.get(comboMethod.getCombo().getText());
		 return method;
	}

	/**
	 * Typed text takes priority over the list, so a non-blank new ID wins even if a list row is
	 * selected. Otherwise the first selected list item is returned; callers rely on isPageComplete
	 * having ensured one of the two exists.
	 */
	String getSelectedDialogID() {
		int index = comboMethod.getCombo().getSelectionIndex();
		String item = comboMethod.getCombo().getItem(index);
		
		String newID = textNewDialog.getText().trim();
		if (newID.length() > 0)
			return newID;
		return listDialogs.getSelection()[0];
	}

	/**
	 * Shared handler for combo, list and text events: turns both dialog inputs on and pushes the
	 * recomputed completeness to the wizard container.
	 */
	public void handleEvent(Event event) {
		int index = comboMethod.getCombo().getSelectionIndex();
		String item = comboMethod.getCombo().getItem(index);
		enableDialogSelection(true);
		setPageComplete( isPageComplete() );
	}

	/**
	 * Sets the list and text field to the same enabled state. The text background becomes the
	 * system list colour when enabled and the registry's disabled colour otherwise.
	 */
	private void enableDialogSelection(boolean state) {
		Display rtDisplay = textNewDialog.getDisplay();
		Display display = Display.getDefault();
		boolean theme = display.getHighContrast();
	
		listDialogs.setEnabled(state);
		textNewDialog.setEnabled(state);

		ColorRegistry cr = JFaceResources.getColorRegistry();
		if (state)
			textNewDialog.setBackground(display
					.getSystemColor(SWT.COLOR_LIST_BACKGROUND));
		else
			textNewDialog.setBackground(cr.get(PCN_DISABLED_COLOR_BG));
	}

	public void widgetDefaultSelected(SelectionEvent selectionEvent) {
		return;
	}

	/**
	 * PUBLISH and REGISTER use dummy dialogs, so choosing either shows only dummy dialog IDs;
	 * every other method shows only non-dummy ones. Any previous list selection is lost when the
	 * items are replaced.
	 */
	public void widgetSelected(SelectionEvent event) {
		int index = comboMethod.getCombo().getSelectionIndex();
		String sel = comboMethod.getCombo().getItem(index);
		boolean isDummy = sel.equals(SIPRequestMethod.PUBLISH_LITERAL.getName()) ||
				sel.equals(SIPRequestMethod.REGISTER_LITERAL.getName());
		listDialogs.setItems(getDialogIDs(isDummy));
	}
}
