/*
 * Marker type for pattern configuration pages; adds nothing to IWizardPage.
 */
package com.ibm.haifa.test.lt.editor.sip.providers.patterns;

import org.eclipse.jface.wizard.IWizardPage;

public interface IPatternConfigPage extends IWizardPage {
	
}
