/*
 * Stand-in for the test editor framework's new-test wizard: a location page (folder and file
 * name) and an attributes page (description); the subclass creates the test, and the host's
 * editor opener (if set) opens it.
 */
package com.ibm.rational.common.test.editor.framework.wizard;

import java.util.function.Consumer;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public abstract class CEF_NewWizard extends Wizard {

	/** The page of the folder and file name of the new test. */
	public class LocationPage extends WizardPage {
		private Text container;
		private Text fileName;

		LocationPage() {
			super("location"); //$NON-NLS-1$
		}

		public void createControl(Composite parent) {
			Composite c = new Composite(parent, SWT.NONE);
			c.setLayout(new GridLayout(2, false));
			new Label(c, SWT.NONE).setText("Folder:"); //$NON-NLS-1$
			container = new Text(c, SWT.BORDER);
			container.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			new Label(c, SWT.NONE).setText("File name:"); //$NON-NLS-1$
			fileName = new Text(c, SWT.BORDER);
			fileName.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			container.addListener(SWT.Modify, e -> setPageComplete(isComplete()));
			fileName.addListener(SWT.Modify, e -> setPageComplete(isComplete()));
			setPageComplete(false);
			setControl(c);
		}

		/** Complete once a folder and a file name are given. */
		private boolean isComplete() {
			return container.getText().trim().length() > 0 && fileName.getText().trim().length() > 0;
		}

		public IPath getContainerFullPath() {
			return new Path(container.getText());
		}

		public String getFileName() {
			return fileName.getText();
		}

		public String getFileExtension() {
			return "testsuite"; //$NON-NLS-1$
		}
	}

	/** The page of the description of the new test. */
	public class AttributeWizardPage extends WizardPage {
		private Text description;

		AttributeWizardPage() {
			super("attributes"); //$NON-NLS-1$
		}

		public void createControl(Composite parent) {
			description = new Text(parent, SWT.BORDER | SWT.MULTI);
			setControl(description);
		}

		public String getItemDescription() {
			return description == null ? "" : description.getText(); //$NON-NLS-1$
		}
	}

	private LocationPage locationPage;
	private AttributeWizardPage attributeWizardPage;

	public void addPages() {
		locationPage = new LocationPage();
		attributeWizardPage = new AttributeWizardPage();
		addPage(locationPage);
		addPage(attributeWizardPage);
	}

	public LocationPage getLocationPage() {
		return locationPage;
	}

	public AttributeWizardPage getAttributeWizardPage() {
		return attributeWizardPage;
	}

	protected abstract String getType();

	protected void handleException(String name, Exception e) {
		System.err.println("Cannot create " + name + ": " + e); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static Consumer<IFile> editorOpener;

	/** The host's way of opening a new test in its editor (none: the test is not opened). */
	public static void setEditorOpener(Consumer<IFile> opener) {
		editorOpener = opener;
	}

	/** Opens the new test in the editor. */
	protected void openEditor(IFile file) {
		if (editorOpener != null)
			editorOpener.accept(file);
	}
}
