/*
 * Generates the script-level code for a SIP test by extending the load-test script definition with
 * its own script template and a SIP project extension. doScriptLevelTranslation runs the inherited
 * translation first, then reads the UDP listening port and the registrar options. When background
 * registration is on, it builds a container element holding one element per contact binding plus
 * the test's main children. It then replaces the script's child creation list with the datapool
 * elements followed by that container. Binding elements get their data processors from the
 * translator registered for the contact binding type.
 */
package com.ibm.haifa.test.lt.codegen.sip.lang;

import com.ibm.haifa.test.lt.codegen.sip.ISipCodegenConstants;
import com.ibm.haifa.test.lt.codegen.sip.Messages;
import com.ibm.haifa.test.lt.editor.sip.SIPTestEditorPlugin;
import com.ibm.haifa.test.lt.models.behavior.sip.ContactBinding;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTestRegistrarOptions;
import com.ibm.rational.test.lt.codegen.core.config.ConfigurationException;
import com.ibm.rational.test.lt.codegen.core.config.InitializationException;
import com.ibm.rational.test.lt.codegen.core.config.eclipse.EclipseCodegenFactory;
import com.ibm.rational.test.lt.codegen.core.lang.ILanguageElement;
import com.ibm.rational.test.lt.codegen.core.lang.LanguageElement;
import com.ibm.rational.test.lt.codegen.core.lang.TranslationException;
import com.ibm.rational.test.lt.codegen.core.template.ITemplate;
import com.ibm.rational.test.lt.codegen.core.template.LangElemCollectionValue;
import com.ibm.rational.test.lt.codegen.lttest.lang.LTTestScriptDefinition;
import com.ibm.rational.test.lt.codegen.lttest.model.ILTTestElementConstants;
import com.ibm.rational.test.lt.codegen.lttest.model.LTTestModelReader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.preference.IPreferenceStore;

public class SIPTestScriptDefinition extends LTTestScriptDefinition {
    /**
     * Template file names given to getTemplate(String). The container template is fetched once per
     * translation, and the binding template once for each contact binding.
     */
    private static final String TEMPLATE_BINDING_CREATION = "ContactBinding_Create.template" ; //$NON-NLS-1$
    private static final String TEMPLATE_BGREG_CONTAINER = "BGRegContainer_Create.template" ; //$NON-NLS-1$
    
    public SIPTestScriptDefinition() throws InitializationException{
        
    }
    
    /**
     * Runs the inherited initialization before adding the SIP dependency extension id to the
     * project configuration, so projConfig is used only after super.init has run.
     */
    public void init( Object initData ) throws InitializationException {
        super.init(initData);
        projConfig.addRelevantExtension("com.ibm.haifa.test.lt.codegen.sip.sipTestProjectDependencies"); //$NON-NLS-1$
    }
    
    
    /**
     * The catch only rethrows the same exception, so this behaves like a plain lookup of the SIP
     * script template by name.
     */
    public ITemplate getTemplate() throws TranslationException {
        ITemplate t;
        try {
            t = getTemplate ("SIPTestScript.template"); //$NON-NLS-1$
        } catch (TranslationException e) {
            throw e;
        }
        return t;
    }
    
    /**
     * The inherited translation runs first; everything after it reads or overwrites values on
     * scriptTemplate and langElements.
     */
    public void doScriptLevelTranslation() throws TranslationException{
        super.doScriptLevelTranslation();
        LTTestModelReader reader = (LTTestModelReader)cgRequest.getConfiguration().getModelReader();
        SIPTestRegistrarOptions regOptions = null;
        IPreferenceStore prefStore = SIPTestEditorPlugin.getDefault().getPreferenceStore();
        // The port string goes straight into the script template as lp_udp_port. Only a null
        // result stops translation here.
        String lpPort = prefStore.getString("UDPListeningPort"); //$NON-NLS-1$
        if(lpPort == null) {
            throw new TranslationException(Messages.getString("SIPTestScriptDefinition.UDP_PORT_RETREIVE_FAILURE")); //$NON-NLS-1$
        }
        try {
            scriptTemplate.setParameterValue("lp_udp_port", lpPort );
            // Failure to read the registrar options is rethrown as a TranslationException that
            // keeps the cause.
            regOptions = (SIPTestRegistrarOptions)reader.getOptions( SIPTestRegistrarOptions.class.getName());
        } catch (InitializationException e) {
            throw new TranslationException(Messages.getString("SIPTestScriptDefinition.REG_OPTIONS_RETREIVE_FAILURE"), e); //$NON-NLS-1$
        }
        // Without background registration, nothing below runs, and the script's child creation
        // list stays as the inherited translation left it.
        if (regOptions.isBackgroundRegistration()) {
            ITemplate bgregTemplate = getTemplate(TEMPLATE_BGREG_CONTAINER);
            if(bgregTemplate == null) {
                throw new TranslationException(Messages.getString("SIPTestScriptDefinition.BGREG_TEMPLATE_NOT_FOUND") + TEMPLATE_BGREG_CONTAINER); //$NON-NLS-1$
            }
            ILanguageElement bgregContainerElem = new LanguageElement("com.ibm.haifa.test.lt.sip.BGContainer"); //$NON-NLS-1$
            // The key "createTemplate" is the same one the LangElemCollectionValue instances below
            // use to pick each element's creation template.
            bgregContainerElem.setTemplate("createTemplate", bgregTemplate); //$NON-NLS-1$
            bgregTemplate.setParameterValue( "bgreg_registrar_uri", regOptions.getRegistrarURI()); //$NON-NLS-1$
            bgregTemplate.setParameterValue( "parentInstanceName", "this" ); //$NON-NLS-1$ //$NON-NLS-2$
            
                    
            ArrayList<ILanguageElement> translatedBindings = new ArrayList<ILanguageElement>();
            // Each binding gets its own language element and template, filled with its address of
            // record and contacts. With two bindings, the list holds two elements, both with
            // instance name "binding".
            for (Iterator iter = regOptions.getBindings().iterator(); iter.hasNext();) {
                ContactBinding binding = (ContactBinding) iter.next();
                ILanguageElement bindingElem = new LanguageElement(ISipCodegenConstants.TYPE_CONTACT_BINDING);
                ITemplate createTemplate = getTemplate(TEMPLATE_BINDING_CREATION);
                bindingElem.setInstanceName("binding"); //$NON-NLS-1$
                if(createTemplate == null) {
                    throw new TranslationException(Messages.getString("SIPTestScriptDefinition.BGREG_TEMPLATE_NOT_FOUND") + TEMPLATE_BINDING_CREATION);               //$NON-NLS-1$
                }
                try {
                    // Data processors are built before the template is attached to the element.
                    // Any exception, including a failed cast of the translator, becomes a
                    // TranslationException.
                    buildDataProcessors(binding, bindingElem, createTemplate );
                } catch (Exception e1) {
                    throw new TranslationException (Messages.getString("SIPTestScriptDefinition.BGREG_BUILD_DATA_PROCESSORS_FAILED"), e1); //$NON-NLS-1$
                }
                bindingElem.setTemplate( "createTemplate", createTemplate); //$NON-NLS-1$
                createTemplate.setParameterValue( "bgreg_binding_aor", binding.getAddressOfRecord()); //$NON-NLS-1$
                createTemplate.setParameterValue( "bgreg_binding_contacts", binding.getContacts()); //$NON-NLS-1$
                translatedBindings.add(bindingElem);
            }
            // The container template renders every translated binding through its
            // "createTemplate".
            bgregTemplate.setParameterValue( "bgreg_bindings_list", new LangElemCollectionValue(translatedBindings, "createTemplate", null)); //$NON-NLS-1$ //$NON-NLS-2$
            List<ILanguageElement> elems = new ArrayList<ILanguageElement>();
            LanguageElement element;
            // Datapool elements stay at script level, so they are collected here rather than
            // placed inside the container.
            for (Iterator iterator = langElements.iterator() ; iterator.hasNext();) {
                element = (LanguageElement)iterator.next();
                if (element.getType().equals(ILTTestElementConstants.TYPE_DATAPOOL)) {
                    elems.add(element);
                }
            }
            // Children other than datapools and the DCVars type are created inside the container
            // instead of directly by the script.
            bgregTemplate.setParameterValue( "child_container_create_list", new LangElemCollectionValue(getMainTestChildren(), "createTemplate", null)); //$NON-NLS-1$ //$NON-NLS-2$
            elems.add(bgregContainerElem);
            // This overwrites the script's child list, so it holds the datapools in iteration
            // order and ends with the container. DCVars children appear in neither list.
            scriptTemplate.setParameterValue( "child_container_create_list",  new LangElemCollectionValue(elems, "createTemplate", null)); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }
    
    /**
     * Filters the direct script children by type string, keeping every element that is neither a
     * datapool nor of the DCVars type, in their original order.
     */
    private List<ILanguageElement> getMainTestChildren(){
        List<ILanguageElement> nonDP = new ArrayList<ILanguageElement>();
        for (Iterator iter = getDirectScriptChildren().iterator(); iter.hasNext();) {
            ILanguageElement element = (ILanguageElement) iter.next();
            if(!element.getType().equals(ILTTestElementConstants.TYPE_DATAPOOL) 
                    && !element.getType().equals("com.ibm.rational.test.lt.datacorrelation.DCVars")) { //$NON-NLS-1$
                nonDP.add(element);
            }
        }
        return nonDP;
    }
    
    /**
     * Looks up the translator registered for the contact binding type, casts it to SIPTranslator
     * and delegates the data processor setup for the given model object, element and template.
     */
    private void buildDataProcessors(Object modelObj, ILanguageElement langElem, ITemplate template ) throws ConfigurationException, TranslationException {
        SIPTranslator translator = (SIPTranslator)EclipseCodegenFactory.getInstance()
        .getTranslatorForType(ISipCodegenConstants.TYPE_CONTACT_BINDING);
        translator.buildDataProcessors(modelObj, langElem, template);
    
    }


}
