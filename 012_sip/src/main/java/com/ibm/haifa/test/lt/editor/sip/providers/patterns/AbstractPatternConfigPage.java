/*
 * Base wizard page for pattern configuration: the wizard can advance only when a following page
 * exists and this page reports itself complete.
 */
package com.ibm.haifa.test.lt.editor.sip.providers.patterns;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.widgets.Composite;

public abstract class AbstractPatternConfigPage extends WizardPage implements IPatternConfigPage{

	protected AbstractPatternConfigPage(String pageName) {
		super(pageName);
	}

	public abstract void createControl(Composite parent);

	public boolean canFlipToNextPage() {
        if (getWizard().getNextPage(this) != null) 
           return isPageComplete();
        return false;
    }

}
