/*
 * Holds the localized strings of the transformation as public static fields. NLS fills these
 * fields from the messages bundle when the class loads, matching each field name to a key. The
 * getI18NString overloads take a key and one to four arguments and pass them unchanged to
 * getMessage of the superclass, which produces the formatted text.
 */
package com.ibm.haifa.test.lt.uml.RPT.sip.transform.l10n;

import com.ibm.rsa.sipmtk.resources.l10n.AbstractSipResourceManager;

import org.eclipse.osgi.util.NLS;

/**
 * Resource manager class that provides access to localized strings. 
 * 
 */
public class ResourceManager extends AbstractSipResourceManager {

       /**
        * The static fields are filled only when this base name and the keys in its properties file
        * match the field names exactly.
        */
       private static final String BUNDLE_NAME = 
    	"com.ibm.haifa.test.lt.uml.RPT.sip.transform.l10n.messages"; //$NON-NLS-1$

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, ResourceManager.class);
	}

	/**
	 * Private so that the class is used only through its static members.
	 */
	private ResourceManager() {
	}

	static public String getI18NString(String messageKey, String arg1) {
		return getMessage(messageKey, arg1); 
	}

	static public String getI18NString(String messageKey, String arg1, String arg2) {
		return getMessage(messageKey, arg1, arg2); 
	}

	static public String getI18NString(String messageKey, String arg1, String arg2, String arg3) {
		return getMessage(messageKey, arg1, arg2, arg3); 
	}

	static public String getI18NString(String messageKey, String arg1, String arg2, String arg3,String arg4) {
		return getMessage(messageKey, arg1, arg2, arg3, arg4); 
	}
	
	//////////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////
    ////////          YOUR RESOURCE STRINGS HERE//////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////
    
    // = Transformation labels =
    
	public static String InteractionToRPTTransformation_invalidSourceMsg;
	
	/**
	 * Shown instead of the generic source message when the first selected source is an .emx file
	 * that is not open as a model.
	 */
	public static String InteractionToRPTTransformation_invalidSourceMsgUnopenModelFileSelected;

	/**
	 * Used whenever the target container is not a project.
	 */
	public static String InteractionToRPTTransformation_invalidTargetMsg;

	/**
	 * ModelRule copies this value into its NAME constant, so the name shown for the rule comes
	 * from the bundle.
	 */
	public static String InteractionToRPT_modelRule_name;
	
    // = Context Validation status messages =
    
    public static String StatusUtility_invalidContextMsg;
    
    /**
     * Message for the OK status returned when validation finds no error or warning.
     */
    public static String StatusUtility_validContextMsg;    
    
    //check whether RPT is installed
    public static String InteractionToRPTTransformation_RPTNotInstalled;
}
