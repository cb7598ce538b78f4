package com.ibm.haifa.test.lt.editor.sip.wizards;

import com.ibm.haifa.test.lt.editor.sip.Messages;
import com.ibm.haifa.test.lt.editor.sip.SIPTestEditorPlugin;
import com.ibm.haifa.test.lt.models.behavior.sip.DialogProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.DialogRegistry;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPDialog;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTestRegistrarOptions;
import com.ibm.haifa.test.lt.models.behavior.sip.SipFactory;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;
import com.ibm.rational.test.lt.testeditor.wizard.WizardPageProvider;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Define the SIP Test entry from the New Test wizard.
 * The page only shows a label and is complete from the start.
 * Its 'testCreated' hook adds the default dialog registry and the registrar options to the new test.
 * 
 */
public class SIPWizardPage extends WizardPageProvider {
	
	/**
	 * Constructor for SIPWizardPage
	 */
	public SIPWizardPage() {
		setImageDescriptor(SIPTestEditorPlugin.imageDescriptorFromPlugin(
				"com.ibm.haifa.test.lt.editor.sip", //$NON-NLS-1$
				"icons/wizban/siptest.gif")); //$NON-NLS-1$
		// The page collects no input, so it is complete from the start.
		setPageComplete(true);
	}
	
	public void createControl(Composite parent) {
		// The title and description are set when the control is built, not in the constructor.
		setTitle(Messages.getString("SIPWizardPage.Title")); //$NON-NLS-1$
		setDescription(Messages.getString("SIPWizardPage.Description")); //$NON-NLS-1$
		// initialize layout
		Composite contents = new Composite(parent, SWT.NONE );
		contents.setLayout(new GridLayout(1,true));
		Label label = new Label(contents, SWT.NONE);
		label.setText(Messages.getString("SIPWizardPage.Label")); //$NON-NLS-1$
		setControl(contents);
	}
	
	/**
	 * Adds the same options as NewSipTestWizard.performFinish: a dialog registry holding one
	 * default dialog, followed by registrar options. It does not save the test.
	 */
	protected void testCreated(LTTest lttest)
	{
	    DialogRegistry dialogRegistry = SipFactory.eINSTANCE.createDialogRegistry();
		
		SIPDialog defaultDialog = SipFactory.eINSTANCE.createSIPDialog();
		// It reuses the NewSipTestWizard message key, so both creation paths give the default
		// dialog the same ID.
		defaultDialog.setDialogID(Messages.getString("NewSipTestWizard.DefaultDialog")); //$NON-NLS-1$
		dialogRegistry.getDialogs().add(defaultDialog);

		DialogProxy dialogProxy = SipFactory.eINSTANCE.createDialogProxy();
		dialogProxy.setHref(defaultDialog.getId());
		
		lttest.getOptions().add(dialogRegistry);
		
		SIPTestRegistrarOptions regOptions = SipFactory.eINSTANCE.createSIPTestRegistrarOptions();
		
		List options = lttest.getOptions();
		
		options.add(regOptions);
	}

}
