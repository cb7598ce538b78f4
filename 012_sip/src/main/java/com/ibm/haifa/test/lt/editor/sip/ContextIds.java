package com.ibm.haifa.test.lt.editor.sip;

/**
 * Define context-sensitive IDs for SIP functionality
 */
public interface ContextIds {
	/**
	 * Reference for SIP Playback preferences page
	 */
	public final static String SIP_PLAYBACK_PREFS = "com.ibm.haifa.test.lt.editor.sip.prefs0010"; //$NON-NLS-1$
	
	/**
	 * Pattern type page of INVITE dialog pattern wizard
	 */
	public final static String PATTERN_TYPE_PAGE = "com.ibm.haifa.test.lt.editor.sip.wiz0010"; //$NON-NLS-1$

	/**
	 * Options page of INVITE dialog pattern wizard
	 */
	public final static String INVITE_PATTERN_CONFIG_PAGE = "com.ibm.haifa.test.lt.editor.sip.wiz0020"; //$NON-NLS-1$

	/**
	 * Options page of REGISTER dialog pattern wizard
	 */
	public final static String REGISTER_PATTERN_CONFIG_PAGE = "com.ibm.haifa.test.lt.editor.sip.wiz0030"; //$NON-NLS-1$

	/**
	 * SIP Header Configuration page of SIP Request wizard
	 */
	public final static String NEW_REQUEST_PAGE = "com.ibm.haifa.test.lt.editor.sip.wiz0040"; //$NON-NLS-1$

	/**
	 * SIP Header Configuration page of SIP Response wizard
	 */
	public final static String NEW_RESPONSE_PAGE = "com.ibm.haifa.test.lt.editor.sip.wiz0050"; //$NON-NLS-1$

	/**
	 * Background registration options
	 */
	public final static String BGREG_OPTIONS = "com.ibm.haifa.test.lt.editor.sip.sipopt0010"; //$NON-NLS-1$

	/**
	 * Dialog registry options
	 */
	public final static String DIALOG_REGISTRY = "com.ibm.haifa.test.lt.editor.sip.dreg0010"; //$NON-NLS-1$

	/**
	 * Header content viewer
	 */
	public final static String HEADER_CONTENT_VP = "com.ibm.haifa.test.lt.editor.sip.header0010"; //$NON-NLS-1$

	/**
	 * Headers section
	 */
	public final static String HEADERS = "com.ibm.haifa.test.lt.editor.sip.header0020"; //$NON-NLS-1$

	

}
