package com.ibm.haifa.test.lt.editor.sip;

/**
 * Constants for SIP property field names
 */
public interface ISipFieldNames
	{
	/**
	 * String identification of an interesting property of a REQUEST message
	 */
	public static final String _URI = "_URI"; //$NON-NLS-1$
	
	/**
	 * String identification of an interesting property of a REQUEST message
	 */
	public static final String _ADDITIONAL_URI_PARMAS = "_ADDITIONAL_URI_PARMAS"; //$NON-NLS-1$
	
	/**
	 * String identification of an interesting property of a REQUEST message
	 */
	public static final String _URI_USERINFO = "_USERINFO"; //$NON-NLS-1$
	
	/** 
	 * String identification of an interesting property of a REQUEST message
	 */
	public static final String _METHOD = "_METHOD"; //$NON-NLS-1$
	
	/** 
	 * String identification of an interesting property of a REQUEST message
	 */
	public static final String _CALL_ID = "_CALL_ID"; //$NON-NLS-1$
	
	/** 
	 * String identification of an interesting property of a REQUEST message
	 */
	public static final String _CSEQ_NO = "_CSEQ_NO"; //$NON-NLS-1$
	
	/**
	 * String identification of an interesting property of a REQUEST message
	 */
	public static final String _FROM = "_FROM_USER"; //$NON-NLS-1$
	
	/**
	 * String identification of an interesting property of a REQUEST message
	 */
	public static final String _TO = "_TO_USER"; //$NON-NLS-1$
	
	/**
	 * String identification of an interesting property of a REQUEST message
	 */
	public static final String _BODY = "_BODY"; //$NON-NLS-1$
    
    /**
     * String identifiation for the remote user
     */
    public static final String _USER = "_USER"; //$NON-NLS-1$
	
	/**
	 * String identification of an interesting property of a REQUEST message
	 */
	public static final String _STATUS = "_STATUS"; //$NON-NLS-1$
	
	/** 
	 * String identification of an interesting property of a STYLE message
	 */
	public static final String _NAME = "_NAME"; //$NON-NLS-1$
	
	/** 
	 * String identification of an interesting property of a HEADER message
	 */
	public static final String _OPTIONAL = "_OPTIONAL"; //$NON-NLS-1$
	
	/** 
	 * String identification of an interesting property of a THINKTIME message
	 */
	public static final String _THINK_DURATION = "_THINK_DURATION"; //$NON-NLS-1$
	
	/** 
	 * String identification of an interesting property of a TERMIANTOR message
	 */
	public static final String _VERSION = "_VERSION"; //$NON-NLS-1$
	
	/**
	 * String identification of an interesting property of the SessionInitiator message
	 */
	public static final String _CHANGE_DIALOG_BT = "_CHANGE_DIALOG_BT";//$NON-NLS-1$
	
	/** String identification of an interesting property of the TERMINATOR message
	 */
	public static final String _REASON = "_REASON"; //$NON-NLS-1$
	
	/** String identification of an interesting property of the TERMINATOR message
	 */
	public static final String _TIME_OUT = "_TIME_OUT"; //$NON-NLS-1$
	
	/** String identification of an interesting property of the TERMINATOR message
	 */
	public static final String _UNITS = "_UNITS"; //$NON-NLS-1$
	
	
	/**
	 * String identification of an interesting property of an Expected Code for an EXISTENCE_REQUIRED
	 */
	public static final String VP_EXPECTED_CODE = "_VP_EXPECTED_CODE"; //$NON-NLS-1$
	
	/**
	 * String identification of an interesting property of an Expected Code for an EXISTENCE_PATTERN
	 */
	public static final String VP_LOW_BOUND = "_VP_LOW_BOUND"; //$NON-NLS-1$
	
	/**
	 * String identification of an interesting property of an Expected Code for an EXISTENCE_PATTERN
	 */
	public static final String VP_HIGH_BOUND = "_VP_HIGH_BOUND"; //$NON-NLS-1$
	
	/**
	 * Field name keys are matched by their string value, not by the constant name. Here, as for
	 * the other VP_ keys, the value is the constant name with a leading underscore. Several keys
	 * in this interface differ from their names: _FROM is "_FROM_USER", _URI_USERINFO is
	 * "_USERINFO" and OPTION_BACKGROUND_REGISTRATION is "_OPTION_BKGRND_REG". Code should
	 * therefore refer to the constant and never retype the string.
	 */
	public static final String VP_ENABLE = "_VP_ENABLE"; //$NON-NLS-1$
	
	/**
	 * Every value in this interface is distinct. Reusing a value for a new key would make two
	 * fields share one name, and lookups by name could no longer tell them apart.
	 */
	public static final String VP_EXACT = "_VP_EXACT"; //$NON-NLS-1$
	
	/** String identification of an interesting property of the PatternDialogWizard
	 */
	public static final String VP_EXPECTED_METHOD = "_VP_EXPECTED_METHOD"; //$NON-NLS-1$
	
	/**
	 * String identification of an interesting option of background registration
	 */
	public static final String OPTION_BACKGROUND_REGISTRATION = "_OPTION_BKGRND_REG"; //$NON-NLS-1$
	
	/**
	 * String identification of an interesting option of background registration
	 */
	public static final String OPTION_REG_URI = "_OPTION_REG_URI"; //$NON-NLS-1$
	
	/**
	 * String identification of an interesting option of background registration
	 */
	public static final String OPTION_USE_OUTBOUND_PROXY = "_OPTION_USE_OUTBOUND_PROXY"; //$NON-NLS-1$
	
	/**
	 * String identification of an interesting option of background registration
	 */
	public static final String OPTION_OUTBOUND_PROXY_URI = "_OPTION_OUTBOUND_PROXY_URI"; //$NON-NLS-1$
	
	/**
	 * String identification of an interesting property of SIPDialog message
	 */
	public static final String _DIALOG_ID = "_DIALOG_ID"; //$NON-NLS-1$
    
    /**
     *  String identification of an interesting property of SIPDialog message
     *  (control how contexts are handled when a pattern wrapped in a loop is
     *  iterated)
     */
    public static final String RESET_CONTEXT_IN_LOOP = "RESET_CONTEXT_IN_LOOP"; //$NON-NLS-1$

	}
