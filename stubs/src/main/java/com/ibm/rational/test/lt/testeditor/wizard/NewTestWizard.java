/*
 * Stand-in for the load-test editor's generic new-test wizard: the location and attributes pages
 * of the framework's new-test wizard, then the page of the chosen test type's provider; Finish
 * creates the test with the features declared for the provider's test type, lets the provider
 * add to it, saves it and opens it.
 */
package com.ibm.rational.test.lt.testeditor.wizard;

import com.ibm.rational.common.test.editor.framework.wizard.CEF_NewWizard;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;
import com.ibm.rational.test.lt.models.behavior.lttest.LttestFactory;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.hyades.ui.internal.util.ResourceUtil;

public class NewTestWizard extends CEF_NewWizard {

	private final WizardPageProvider provider;
	private final String[] features;

	/** The wizard with the page of a test type and the type's features (what plugin.xml declares). */
	public NewTestWizard(WizardPageProvider provider, String... features) {
		this.provider = provider;
		this.features = features;
		setWindowTitle("New Test"); //$NON-NLS-1$
	}

	@Override
	public void addPages() {
		super.addPages();
		addPage(provider);
	}

	@Override
	public boolean performFinish() {
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		IPath path = getLocationPage().getContainerFullPath();
		String fileName = getLocationPage().getFileName();
		String extension = "." + getLocationPage().getFileExtension(); //$NON-NLS-1$
		String testName = fileName.endsWith(extension) ? fileName.substring(0, fileName.length() - extension.length()) : fileName;
		IFile file = root.getFile(path.append(testName + extension));
		try {
			ResourceUtil.createContainer(path.segmentCount() == 1 ? root.getProject(path.segment(0)) : root.getFolder(path), null);
			LTTest test = LttestFactory.eINSTANCE.createLTTest(file.getFullPath().toOSString());
			test.setName(testName);
			test.setDescription(getAttributeWizardPage().getItemDescription());
			for (String feature : features)
				test.getFeatures().add(feature);
			provider.testCreated(test);
			test.save();
			openEditor(file);
		} catch (CoreException e) {
			handleException(path.toString(), e);
			return false;
		} catch (Exception e) {
			handleException(file.getFullPath().toString(), e);
		}
		return true;
	}

	@Override
	protected String getType() {
		return "Test"; //$NON-NLS-1$
	}
}
