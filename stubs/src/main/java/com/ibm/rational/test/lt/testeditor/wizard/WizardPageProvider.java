/*
 * Stand-in for the load-test editor's provider of a page of the new-test wizard.
 */
package com.ibm.rational.test.lt.testeditor.wizard;

import org.eclipse.jface.wizard.WizardPage;

public abstract class WizardPageProvider extends WizardPage {

	public WizardPageProvider() {
		super("provided"); //$NON-NLS-1$
	}
}
