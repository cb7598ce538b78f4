/*
 * Lets the user choose a SIP test pattern (an invite call or a register) and configure it, then
 * creates that pattern's elements under a parent action at a given insert point. addPages builds
 * the provider list, adds a type-selection page and then one config page per provider. getNextPage
 * sends the user from the type page straight to the chosen provider's config page. performFinish
 * asks that provider to build the pattern, and callers read the result through getNewElements
 * afterwards.
 */
package com.ibm.haifa.test.lt.editor.sip.wizards;

import com.ibm.haifa.test.lt.editor.sip.Messages;
import com.ibm.haifa.test.lt.editor.sip.SIPTestEditorPlugin;
import com.ibm.haifa.test.lt.editor.sip.providers.patterns.IPatternConfigPage;
import com.ibm.haifa.test.lt.editor.sip.providers.patterns.ISIPTestPatternProvider;
import com.ibm.haifa.test.lt.editor.sip.providers.patterns.InviteCallPatternProvider;
import com.ibm.haifa.test.lt.editor.sip.providers.patterns.RegisterPatternProvider;
import com.ibm.rational.test.common.models.behavior.CBActionElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;

public class NewPatternWizard extends Wizard {

	private CBActionElement parent;
	private int insertPoint;
	private PatternTypePage patternTypePage;
	private List<ISIPTestPatternProvider> providers;
	/**
	 * Raw list of the elements built by the chosen provider; it stays null until performFinish
	 * runs.
	 */
	private List patternElements; 
	
	//	Wizard title bar image
	private static final String SIP_PTRN_IMAGE = "icons/wizban/sip_ptrn_wiz.gif"; //$NON-NLS-1$
	
	public NewPatternWizard(CBActionElement parent, int insertPoint) {
		super();
		setWindowTitle(Messages.getString("NewPatternWizard.Title")); //$NON-NLS-1$
		this.parent = parent;
		this.insertPoint = insertPoint;
	}
	
	public void addPages() {
		
		initProviders();
		patternTypePage = new PatternTypePage("type", providers); //$NON-NLS-1$
		patternTypePage.setImageDescriptor(SIPTestEditorPlugin.imageDescriptorFromPlugin("com.ibm.haifa.test.lt.editor.sip", SIP_PTRN_IMAGE)); //$NON-NLS-1$
		addPage(patternTypePage);	
		
		// Every provider's config page is added to the wizard, but getNextPage only ever leads to
		// the selected provider's page, so the other providers' pages are never shown.
		Iterator iter = providers.iterator();
		while (iter.hasNext()) {
			ISIPTestPatternProvider provider = (ISIPTestPatternProvider) iter.next();
			IPatternConfigPage configPage = provider.getConfigPage(); 
			configPage.setImageDescriptor(SIPTestEditorPlugin.imageDescriptorFromPlugin("com.ibm.haifa.test.lt.editor.sip", SIP_PTRN_IMAGE)); //$NON-NLS-1$
			addPage(configPage);
		}
	}
	
	private void initProviders() {
		
		providers = new ArrayList<ISIPTestPatternProvider>();
		providers.add(new InviteCallPatternProvider());
		providers.add(new RegisterPatternProvider());
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.Wizard#performFinish()
	 */
	public boolean performFinish() {

		// Relies on the type page having a selected pattern, which canFinish also assumes whenever
		// the type page reports itself complete.
		patternElements = patternTypePage.getSelectedPattern().createPattern(parent, insertPoint);
				
		return true;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.Wizard#getNextPage(IWizardPage)
	 */
	@Override
	public IWizardPage getNextPage(IWizardPage page) {
		
		// Only the type page has a successor; any config page returns null, so the wizard ends
		// after the one config page that belongs to the chosen pattern.
		if (page.equals(patternTypePage)) {
			ISIPTestPatternProvider selectedPattern = patternTypePage.getSelectedPattern();  
			if (selectedPattern != null) {
				return selectedPattern.getConfigPage(); 
			}
		}
		
		return null;
	}
	
	public boolean canFinish() {
		
		if (patternTypePage.isPageComplete()) {
			// Finishing needs both the type page and the selected provider's own config page to be
			// complete.
			return patternTypePage.getSelectedPattern().getConfigPage().isPageComplete();
		} else {
			return false;
		}
	}
	
	/**
	 * @return	created pattern elements
	 */
	public List getNewElements() {

		return patternElements;
	}

}
