/*
 * Wizard that creates a new SIP test file from the location and attribute pages supplied by its
 * base wizard. addPages gives those two pages SIP titles, descriptions and a banner image.
 * performFinish makes sure the target folder exists, derives the file and test names, builds the
 * test model with a default dialog registry and registrar options, saves it and opens it in an
 * editor.
 */
package com.ibm.haifa.test.lt.editor.sip.wizards;

import com.ibm.haifa.test.lt.editor.sip.Messages;
import com.ibm.haifa.test.lt.editor.sip.SIPTestEditorPlugin;
import com.ibm.haifa.test.lt.models.behavior.sip.DialogProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.DialogRegistry;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPDialog;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTestRegistrarOptions;
import com.ibm.haifa.test.lt.models.behavior.sip.SipFactory;
import com.ibm.rational.common.test.editor.framework.wizard.CEF_NewWizard;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;
import com.ibm.rational.test.lt.models.behavior.lttest.LttestFactory;

import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.hyades.ui.internal.util.ResourceUtil;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Wizard that allows the user to create a new SIPTest.
 * 
 */
public class NewSipTestWizard extends CEF_NewWizard {

	/**
	 * Constructor for NewSipTestWizard.
	 */
	public NewSipTestWizard() {
		super();
		setWindowTitle(Messages.getString("NewSipTestWizard.Title")); //$NON-NLS-1$
		setNeedsProgressMonitor(true);
	}

	@Override
	public void addPages() {
		// The base class creates the location and attribute pages, so it must run before they are
		// customized below.
		super.addPages();
		ImageDescriptor bannerImage =
			SIPTestEditorPlugin.imageDescriptorFromPlugin(
				"com.ibm.haifa.test.lt.editor.sip", //$NON-NLS-1$
				"icons/wizban/siptest.gif"); //$NON-NLS-1$

		//customize the location page
		getLocationPage().setTitle(Messages.getString("NewSipTestWizard.LocationTitle")); //$NON-NLS-1$
		getLocationPage().setDescription(Messages.getString("NewSipTestWizard.LocationDescription")); //$NON-NLS-1$
		getLocationPage().setImageDescriptor(bannerImage);

		//customize the attribute page
		getAttributeWizardPage().setTitle(Messages.getString("NewSipTestWizard.AttributesTitle")); //$NON-NLS-1$
		getAttributeWizardPage().setDescription(Messages.getString("NewSipTestWizard.AttributesDescription")); //$NON-NLS-1$
		getAttributeWizardPage().setImageDescriptor(bannerImage);
	}

	/**
	 * This method is called when 'Finish' button is pressed in the wizard.
	 * Creates the test file with a default dialog and registrar options,
	 * saves it and opens it in the editor.
	 */
	@Override
	public boolean performFinish()
	{
		// create the container if it does not already exist
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		IPath path = getLocationPage().getContainerFullPath();
		// A missing container is created first. If that fails, the error is reported and returning
		// false keeps the wizard open.
		if (root.findMember(path) == null)
		{
			try
			{
				ResourceUtil.createContainer(root.getFolder(path), null);
			}
			catch (CoreException e)
			{
				handleException(path.toString(), e);
				return false;
			}
		}

		String fileName = getLocationPage().getFileName();
		String fileExtension = getLocationPage().getFileExtension();
		String testName = null;

		// With extension 'ext', input 'Call' becomes file 'Call.ext' and test name 'Call'. Input
		// 'Call.ext' keeps its file name, and the test name drops everything from the last dot.
		if (!fileName.endsWith("." + fileExtension)) //$NON-NLS-1$
		{
			testName = fileName;
			fileName += "." + fileExtension; //$NON-NLS-1$
		}
		else
			testName = fileName.substring(0, fileName.lastIndexOf('.'));

		path = path.append(fileName);
		IFile file = root.getFile(path);

		try
		{
			// The model is created at the file's full workspace path in OS form and takes its
			// description from the attribute page.
			LTTest lttest = LttestFactory.eINSTANCE.createLTTest(file.getFullPath().toOSString());
			lttest.setDescription(getAttributeWizardPage().getItemDescription());
			lttest.setName(testName);
		    
			// The registry holds one dialog whose ID is the localized default dialog name.
			DialogRegistry dialogRegistry = SipFactory.eINSTANCE.createDialogRegistry();
			
			SIPDialog defaultDialog = SipFactory.eINSTANCE.createSIPDialog();
			defaultDialog.setDialogID(Messages.getString("NewSipTestWizard.DefaultDialog")); //$NON-NLS-1$
			dialogRegistry.getDialogs().add(defaultDialog);

			DialogProxy dialogProxy = SipFactory.eINSTANCE.createDialogProxy();
			dialogProxy.setHref(defaultDialog.getId());
			
			// The dialog registry is added to the options first, then the registrar options; save
			// writes both with the test before the editor opens the file.
			lttest.getOptions().add(dialogRegistry);
			
			SIPTestRegistrarOptions regOptions = SipFactory.eINSTANCE.createSIPTestRegistrarOptions();
			
			List options = lttest.getOptions();
			
			options.add(regOptions);
			
			
			lttest.save();
			openEditor(file);
		}
		catch (Exception e)
		{
			// Any failure while building, saving or opening is reported against the file's path.
			handleException(file.getFullPath().toString(), e);
		}

		return true;
	}

	@Override
	protected String getType() {
		return Messages.getString("NewSipTestWizard.TestType");
	}

}
