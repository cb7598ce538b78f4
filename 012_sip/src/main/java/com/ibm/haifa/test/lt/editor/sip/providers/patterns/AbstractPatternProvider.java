package com.ibm.haifa.test.lt.editor.sip.providers.patterns;

import com.ibm.haifa.test.lt.editor.sip.SIPTestEditorPlugin;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTransport;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionConfiguration;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionFactory;

/**
 * Abstract class representing pattern providers.<br>
 * Pattern providers provide the logic for Generating a previously defined pattern, configuring it, and adding the members (blocks and actions) to the model.<br>
 * Subclasses must implement {@link #getName() getName}, {@link #getDescription() getDescription}, {@link #createPattern(CBActionElement parent, int loc) createPattern} and {@link #initConfigPage(String pageName) initConfigPage},
 * and references to the configuration page must be kept, so the {@link #getConfigPage() getConfigPage} method will return the created configuration page.   
 * 
 */
public abstract class AbstractPatternProvider implements ISIPTestPatternProvider {

	private SIPTestConstructionFactory factory;
	private IPatternConfigPage configPage;
	private static final String CONF_PAGE_NAME = "config";
	/**
	 * Pattern providers constructor.<br>
	 * Initializes the factory and the configuration.
	 */
	public AbstractPatternProvider(){
		SIPTestConstructionConfiguration conf = new SIPTestConstructionConfiguration();
		// The port comes from the "UDPListeningPort" preference; if it is unset,
		// IPreferenceStore.getInt returns 0.
		conf.setDefaultPort(SIPTestEditorPlugin.getDefault().getPreferenceStore().getInt("UDPListeningPort")); //$NON-NLS-1$
		conf.setDefaultTransport(SIPTransport.INHERITFROMREQUESTURI_LITERAL);
		conf.setDefaultVersion("2.0"); //$NON-NLS-1$
		factory=SIPTestConstructionFactory.instance;
		factory.configure(conf);
	}
	
	/**
	 * @see com.ibm.haifa.test.lt.editor.sip.providers.patterns.ISIPTestPatternProvider#getConfigPage()
	 */
	public IPatternConfigPage getConfigPage() {
		// The page is created on first request and then cached, so all later calls return the same
		// instance and read the values entered there.
		if(configPage==null){
			configPage = initConfigPage(CONF_PAGE_NAME);
		}			
		return configPage;
	}
	
	/**
	 * @return The {@link SIPTestConstructionFactory} used to construct the model elements.
	 */
	protected SIPTestConstructionFactory getFactory(){
		return factory;
	}
	
	/**
	 * Initializes the pattern configuration page.
	 * @param pageName The name of the configuration page.
	 * @return The created configuration page.
	 */
	protected abstract IPatternConfigPage initConfigPage(String pageName);

}
