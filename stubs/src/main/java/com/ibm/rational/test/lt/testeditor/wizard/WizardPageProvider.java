/*
 * Stand-in for the load-test editor's provider of a page of the new-test wizard: a test type's
 * page, shown after the location and attributes pages; told when the new test was created.
 */
package com.ibm.rational.test.lt.testeditor.wizard;

import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;

import org.eclipse.jface.wizard.WizardPage;

public abstract class WizardPageProvider extends WizardPage {

	public WizardPageProvider() {
		super("provided"); //$NON-NLS-1$
	}

	/** The new test was created (not saved yet): the provider adds its type's parts to it. */
	protected void testCreated(LTTest test) {
	}
}
