package com.ibm.haifa.test.lt.uml.sip.generation.l10n;

import com.ibm.rsa.sipmtk.resources.l10n.AbstractSipResourceManager;

import org.eclipse.osgi.util.NLS;

/**
 * Holder of the localized messages used by the SIP generation.
 * Handler of localization files.  
 */
public class ResourceManager extends AbstractSipResourceManager{

	/**
	 * NLS.initializeMessages loads this bundle and assigns each value to the public static String
	 * field named like its key. Renaming a field therefore means renaming its key in the
	 * properties file. A field without a key gets a placeholder instead of its text.
	 */
	private static final String BUNDLE_NAME = "com.ibm.haifa.test.lt.uml.sip.generation.l10n.messages"; //$NON-NLS-1$
	
	/**
	 * Message for indicating a problem opening a perspective.
	 */
	public static String Problem_opening_perspective;
	
	/**
	 * Message for indicating that Via header missing in interaction.
	 */
	public static String Via_header_missing_in_interaction;
	
	/**
	 * Message for indicating that To header missing in interaction.
	 */
	public static String To_header_missing_in_interaction_req;
	
	/**
	 * Message for indicating that To header missing in interaction.
	 */
	public static String To_header_missing_in_interaction_response;	
	
	/**
	 * Message for indicating that From header missing in interaction.
	 */
	public static String From_header_missing_in_interaction_req;
	
	/**
	 * Message for indicating that From header missing in interaction.
	 */
	public static String From_header_missing_in_interaction_response;
	
	/**
	 * Message for indicating that URI missing in interaction.
	 */
	public static String URI_missing_in_interaction;
	
	/**
	 * Message for indicating an empty reason in interaction.
	 */
	public static String Empty_reason_in_interaction;
	
	/**
	 * Message for indicating a suspicious status code in interaction.
	 */
	public static String Suspicious_status_code_in_interaction;
	
	/**
	 * Message for indicating an invalid message.
	 */
	public static String Sip_rpt_invalid_message;
	
	/**
	 * Message for indicating that problem encountered during header invalid check
	 */
	public static String Sip_rpt_invalid_header_message;
	
	/**
	 * Message for indicating that a request cannot be found.
	 */
	public static String Sip_rpt_cannot_find_request_1;
	
	/**
	 * Message for indicating that a request cannot be found.
	 */
	public static String Sip_rpt_cannot_find_request_2;
	
	/**
	 * Message for indicating that a request cannot be found.
	 */
	public static String Sip_rpt_cannot_find_request_3;
	
	/**
	 * Message for indicating that a request cannot be found.
	 */
	public static String Sip_rpt_cannot_find_request_4;

	/**
	 * Message for indicating that To header missing in test.
	 */
	public static String To_header_missing_in_test;
	
	/**
	 * Message for indicating that From header missing in test.
	 */
	public static String From_header_missing_in_test;
	
	/**
	 * Message for indicating that From header missing in response.
	 */
	public static String From_header_missing_in_response;
	
	/**
	 * Message for indicating that To header missing in response.
	 */
	public static String To_header_missing_in_response;
	
	/**
	 * Message for indicating that URI missing in test.
	 */
	public static String URI_missing_in_test;
	
	/**
	 * Message for indicating an empty reason in response.
	 */
	public static String Empty_reason_in_response;
	
	/**
	 * Message for indicating that Suspicious status code in response test.
	 */
	public static String Suspicious_status_code_in_response;
	

	static {
		// initialize resource bundles
		NLS.initializeMessages(BUNDLE_NAME, ResourceManager.class);
	}

	/**
	 * Only static access is intended, because all messages live in static fields.
	 */
	private ResourceManager() {
	}
	
	/**
	 * Callers pass one of the fields above as messageKey, which is the loaded text, not the key
	 * name. The 1 to 4 argument overloads should match the placeholders in that text.
	 */
	public static String getI18NString(String messageKey, String firstArg) {
		return getMessage(messageKey,firstArg);
	}
	
	public static String getI18NString(String messageKey, String firstArg, String secondArg) {
		return getMessage(messageKey,firstArg, secondArg);
	}
	
	public static String getI18NString(String messageKey, String firstArg, String secondArg, String thirdArg) {
		return getMessage(messageKey,firstArg, secondArg, thirdArg);
	}
	
	public static String getI18NString(String messageKey, String firstArg, String secondArg, String thirdArg, String fourthArg) {
		return getMessage(messageKey, firstArg, secondArg, thirdArg, fourthArg);
	}
}
