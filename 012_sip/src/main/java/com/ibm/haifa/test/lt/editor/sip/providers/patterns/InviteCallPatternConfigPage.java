/*
 * Wizard page that collects the request URI, plus To and From URIs and display names, for an
 * INVITE call pattern. createControl builds a two-column grid with the request URI row on top,
 * then a composite spanning both columns that holds the To and From groups. The text widgets are
 * the page's only state, and the getters read them directly, so the getters and isPageComplete
 * must not be called before createControl. Modify listeners on the request URI and From URI fields
 * call handleEvent, which recomputes completeness, so only those two fields are required.
 */
package com.ibm.haifa.test.lt.editor.sip.providers.patterns;

import com.ibm.haifa.test.lt.editor.sip.Messages;
import com.ibm.rational.common.test.editor.framework.kernel.extensions.LT_HelpListener;

import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

/**
 * Acts as its own SWT Listener, so one handleEvent serves every Modify subscription.
 */
public class InviteCallPatternConfigPage extends AbstractPatternConfigPage implements Listener {

	/**
	 * Created in createControl and null until then.
	 */
	private Text uriText;
	private Text toUriText;
	private Text toDispNameText;
	private Text fromUriText;
	private Text fromDispNameText;
	private Composite contents;
	
	
	/**
	 * Title and description come from the Messages bundle; the widgets are built later, in
	 * createControl.
	 */
	protected InviteCallPatternConfigPage(String pageName) {
		super(pageName);
		setTitle(Messages.getString("InviteCallPatternConfigPage.Title")); //$NON-NLS-1$
		setDescription(Messages.getString("InviteCallPatternConfigPage.Description")); //$NON-NLS-1$
		
	}
	public void createControl(Composite parent) {
		contents = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		contents.setLayout(gridLayout);
		GridData gd_contents = new GridData(SWT.FILL, SWT.FILL, true, true);
		contents.setLayoutData(gd_contents);
	    
		// setControl hands the composite to the wizard framework; getControl returns it at the end
		// of this method when context help is attached.
		setControl(contents);

		Label uriLabel = new Label(contents, SWT.NONE);
		uriLabel.setAlignment(SWT.CENTER);
		GridData gd_uriLabel = new GridData(SWT.CENTER, SWT.CENTER, false, false);
		gd_uriLabel.widthHint = 46;
		uriLabel.setLayoutData(gd_uriLabel);
		uriLabel.setText(Messages.getString("InviteCallPatternConfigPage.URI.label")); //$NON-NLS-1$

		uriText = new Text(contents, SWT.BORDER);
		GridData gd_uriText = new GridData(GridData.FILL_HORIZONTAL);
		gd_uriText.grabExcessHorizontalSpace = true;
		gd_uriText.widthHint = 404;
		uriText.setLayoutData(gd_uriText);
		// The request URI is required, so each edit re-evaluates completeness.
		uriText.addListener(SWT.Modify, this);
		// Gives screen readers a localized name for the field, because the visible label is a
		// separate widget.
		uriText.getAccessible().addAccessibleListener(new AccessibleAdapter() {
		public void getName(AccessibleEvent e) {
		e.result = Messages.getString("InviteCallPatternConfigPage.URI.Desc"); //$NON-NLS-1$
		}
		} );
				
		Composite uriContent = new Composite(contents, SWT.NONE);
		// Spans both columns of the outer grid (horizontalSpan 2), so the To and From groups sit
		// below the URI row at full width.
		GridData gd_uriContent = new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1);
		uriContent.setLayoutData(gd_uriContent);
		GridLayout uriContentGridLayout = new GridLayout();
		uriContentGridLayout.numColumns = 1;
		uriContent.setLayout(uriContentGridLayout);
		
		Group toGroup = new Group(uriContent, SWT.NONE);
		toGroup.setText(Messages.getString("InviteCallPatternConfigPage.To.label")); //$NON-NLS-1$
		GridData gd_toGroup = new GridData(SWT.FILL, SWT.FILL, true, false);
		toGroup.setLayoutData(gd_toGroup);
		GridLayout gridLayout_2 = new GridLayout();
		gridLayout_2.numColumns = 2;
		toGroup.setLayout(gridLayout_2);

		Label toUriLabel = new Label(toGroup, SWT.NONE);
		GridData gd_toUriLabel = new GridData();
		toUriLabel.setLayoutData(gd_toUriLabel);
		toUriLabel.setText(Messages.getString("InviteCallPatternConfigPage.To.Uri.label")); //$NON-NLS-1$

		// No Modify listener here: the To URI is optional, and the provider uses the request URI
		// when it is empty.
		toUriText = new Text(toGroup, SWT.BORDER);
		GridData gd_toUriText = new GridData(SWT.FILL, SWT.TOP, true, false);
		toUriText.setLayoutData(gd_toUriText);
		toUriText.getAccessible().addAccessibleListener(new AccessibleAdapter() {
		public void getName(AccessibleEvent e) {
		e.result = Messages.getString("InviteCallPatternConfigPage.To.Uri.Desc"); //$NON-NLS-1$
		}
		} );
		
		
		Label toDispNameLabel = new Label(toGroup, SWT.NONE);
		toDispNameLabel.setText(Messages.getString("InviteCallPatternConfigPage.To.DispName.label")); //$NON-NLS-1$

		toDispNameText = new Text(toGroup, SWT.BORDER);
		GridData gd_toDisplayNameText = new GridData(SWT.FILL, SWT.TOP, true, false);
		toDispNameText.setLayoutData(gd_toDisplayNameText);
		toDispNameText.getAccessible().addAccessibleListener(new AccessibleAdapter() {
		public void getName(AccessibleEvent e) {
		e.result = Messages.getString("InviteCallPatternConfigPage.To.DispName.Desc"); //$NON-NLS-1$
		}
		} );
		
		
		//end - group To
		
		//start of group - From
		Group fromGroup = new Group(uriContent, SWT.NONE);
		fromGroup.setText(Messages.getString("InviteCallPatternConfigPage.From.label")); //$NON-NLS-1$
		GridData gd_fromGroup = new GridData(SWT.FILL, SWT.FILL, true, false);
		fromGroup.setLayoutData(gd_fromGroup);
		GridLayout fromGroupGrodLayout = new GridLayout();
		fromGroupGrodLayout.numColumns = 2;
		fromGroup.setLayout(fromGroupGrodLayout);
		
		Label fromUriLabel = new Label(fromGroup, SWT.NONE);
		fromUriLabel.setText(Messages.getString("InviteCallPatternConfigPage.From.Uri.label")); //$NON-NLS-1$
		
		fromUriText = new Text(fromGroup, SWT.BORDER);
		GridData gd_fromUriText = new GridData(SWT.FILL, SWT.TOP, true, false);
		fromUriText.setLayoutData(gd_fromUriText);
		// The From URI is the second required field, so it also triggers completeness checks.
		fromUriText.addListener(SWT.Modify, this);
		fromUriText.getAccessible().addAccessibleListener(new AccessibleAdapter() {
		public void getName(AccessibleEvent e) {
		e.result = Messages.getString("InviteCallPatternConfigPage.From.Uri.Desc"); //$NON-NLS-1$
		}
		} );
		
		
		Label fromDisplayName = new Label(fromGroup, SWT.NONE);
		fromDisplayName.setText(Messages.getString("InviteCallPatternConfigPage.From.DispName.label")); //$NON-NLS-1$
		
		fromDispNameText = new Text(fromGroup, SWT.BORDER);
		GridData gd_fromDisplayNameText = new GridData(SWT.FILL, SWT.TOP, true, false);
		fromDispNameText.setLayoutData(gd_fromDisplayNameText);
		fromDispNameText.getAccessible().addAccessibleListener(new AccessibleAdapter() {
		public void getName(AccessibleEvent e) {
		e.result = Messages.getString("InviteCallPatternConfigPage.From.DispName.Desc"); //$NON-NLS-1$
		}
		} );
		
		//end - group - From
		
		LT_HelpListener.addHelpListener(getControl(), "com.ibm.haifa.test.lt.editor.sip.wiz0020", false); //$NON-NLS-1$
		
	}

	/**
	 * Returns true only when both the request URI and the From URI are non-empty. For example, a
	 * filled URI with an empty From URI gives false. The To fields and the display names may stay
	 * blank.
	 */
	public boolean isPageComplete() {
		boolean complete = true;
		
		if (uriText.getText().length()==0){
			complete=false;
		}
		if(fromUriText.getText().length()==0){
			complete=false;
		}
		
		return complete;
	}	
	
	/**
	 * Pushes the recomputed state to the wizard so its buttons update as the user types.
	 */
	public void handleEvent(Event event) {
		setPageComplete(isPageComplete());
		
	}

	/**
	 * The getters return the raw widget text without trimming, so input made only of whitespace
	 * also counts as filled for isPageComplete.
	 */
	public String getFromDispName() {
		return fromDispNameText.getText();
	}

	public String getFromUri() {
		return fromUriText.getText();
	}

	public String getToDispName() {
		return toDispNameText.getText();
	}

	public String getToUri() {
		return toUriText.getText();
	}

	public String getUri() {
		return uriText.getText();
	}
	
}
