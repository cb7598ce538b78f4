/*
 * Asks the user for a header type, either chosen from the supported types in
 * SIPTestEditorPreferences or typed in as any other name. createDialogArea builds the list above a
 * free-text box. okPressed reads the text box first, falls back to the list selection, and stores
 * the result that getSelectedType returns after the dialog closes. Double-clicking a list item
 * runs the same OK logic.
 */
package com.ibm.haifa.test.lt.editor.sip.providers.header;

import com.ibm.haifa.test.lt.editor.sip.config.SIPTestEditorPreferences;
import com.ibm.rational.common.test.editor.framework.GridDataUtil;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog for selecting header type from the list of supported headers.
 * Also allows to enter a string for unsupported header type.
 *
 */
public class HeaderTypeSelectionDialog extends Dialog {


	private List selectList;
	private StyledText customHeaderTypeText;
	private String selectedType;


	public HeaderTypeSelectionDialog(Shell parentShell)
	{		
		super(parentShell);
	}

	protected Control createDialogArea(Composite parent)
	{
		Composite contents = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout(1, true);
		contents.setLayout(layout);
		GridData gd = GridDataUtil.createFill();		
		// Sets the list section's preferred height to 200 pixels; when there are more supported
		// types than fit, the list scrolls.
		gd.heightHint = 200;

		Composite listSection = new Composite(contents, SWT.NONE);
		listSection.setLayoutData(gd);		
		listSection.setLayout(new GridLayout(1, true));

		Label selectLabel = new Label(listSection, SWT.LEFT_TO_RIGHT);
		gd = GridDataUtil.createHorizontalFill();		
		selectLabel.setLayoutData(gd);
		selectLabel.setText(Messages.getString("SIPHeaderViewer.AddHeaderDialog.TypeList.label"));

		selectList = new List(listSection,SWT.BORDER| SWT.SINGLE | SWT.V_SCROLL);
		selectList.setItems(SIPTestEditorPreferences.getSupportedHeaderTypes().toArray(new String[0])); 
		selectList.addMouseListener(new MouseAdapter() {
			public void mouseDoubleClick(MouseEvent e) {
				// Even on a double-click, text already typed into the other-type box takes
				// precedence over the clicked item.
				okPressed();
			}				
		});
		gd = GridDataUtil.createFill();
		selectList.setLayoutData(gd);	

		Composite newDialogSection = new Composite(contents, SWT.NONE);
		newDialogSection.setLayout(new GridLayout(1, true));

		gd = GridDataUtil.createHorizontalFill();
		newDialogSection.setLayoutData(gd);		

		Label customHeaderLabel = new Label(newDialogSection, SWT.LEFT_TO_RIGHT);
		gd = GridDataUtil.createHorizontalFill();		
		customHeaderLabel.setLayoutData(gd);
		customHeaderLabel.setText(Messages.getString("SIPHeaderViewer.AddHeaderDialog.OtherType.label"));

		customHeaderTypeText = new StyledText(newDialogSection, SWT.BORDER | SWT.SINGLE);
		gd = GridDataUtil.createHorizontalFill();
		customHeaderTypeText.setLayoutData(gd);		

		return contents;
	}
	
	@Override
	protected void okPressed() {
		// Typed text wins over the list selection. It is not trimmed, so a lone space counts as
		// input.
		selectedType = customHeaderTypeText.getText();
		if (selectedType.length() != 0) {
			for (String headerType: SIPTestEditorPreferences.getSupportedHeaderTypes()) {
				// A case-insensitive match replaces the typed text with the listed spelling; for
				// example, "content-type" becomes "Content-Type" if that is listed. The loop does
				// not stop early, so the last match wins, and unmatched text is kept as typed.
				if (headerType.equalsIgnoreCase(selectedType))
					selectedType = headerType;
			}
		}
		else {
			String[] selection = selectList.getSelection();
			// nothing typed and nothing selected: keep the dialog open
			if (selection.length == 0)
				return;
			// The list was created with SWT.SINGLE, so at most one item can be selected.
			selectedType = selection[0];
		}
		// Reached only when selectedType is non-empty; the superclass then closes the dialog with
		// the OK return code.
		super.okPressed();
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(Messages.getString("SIPHeaderViewer.AddHeaderDialog.title"));
	}
	
	public String getSelectedType() {
		return selectedType;
	}
	
	public boolean isSelectedFromList() {
		return true;
	}
}
