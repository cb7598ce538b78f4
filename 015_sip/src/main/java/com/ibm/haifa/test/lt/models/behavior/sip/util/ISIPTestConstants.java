/*
 * Shared compile-time constants for building SIP tests: string keys for request, response, header,
 * option and verification-point attributes, SIP response status codes each paired with a reason
 * phrase, standard SIP header field names, and default port, version, transport and host values.
 * As interface fields, every entry is implicitly public static final. The int and String values
 * are compile-time constants that get inlined into callers, so changing a value means recompiling
 * every class that uses it. The trailing NON-NLS markers tell Eclipse string externalization to
 * leave these literals untranslated, since they act as identifiers rather than user-facing text.
 */
package com.ibm.haifa.test.lt.models.behavior.sip.util;

/**
 * Constants for SIP test properties and attributes names
 * 
 *
 */
public interface ISIPTestConstants {
	
	/**
	 * Most attribute keys use snake_case values. The Java constant name and its string value are
	 * independent: renaming the constant is harmless, but the string value is what identifies the
	 * attribute, so changing it gives the attribute a different key.
	 */
	String	ATTR_REQUEST_URI				= "request_uri"; //$NON-NLS-1$
	String	ATTR_ADDITIONAL_URI_PARMAS		= "additional_uri"; //$NON-NLS-1$
	
	String	ATTR_REQUEST_METHOD				= "request_method"; //$NON-NLS-1$
	
	/**
	 * These two values keep a capital P. String equality is case-sensitive, so a lower-cased
	 * spelling would be a different key.
	 */
	String	ATTR_REQUEST_USE_OUTBOUND_PROXY	= "request_use_outbound_Proxy"; //$NON-NLS-1$
	String	ATTR_REQUEST_OUTBOUND_PROXY_URI	= "request_outbound_Proxy_uri"; //$NON-NLS-1$
	
	String	ATTR_RECV_REQUEST_USER_INFO		= "recv_req_user_info"; //$NON-NLS-1$
	
	String	ATTR_MSG_BODY					= "message_body"; //$NON-NLS-1$
	
	String	ATTR_T1_TRANSMIT_TIMEOUT		= "t1_transmit_timeout"; //$NON-NLS-1$
	
	String	ATTR_RESET_DIALOG_IN_LOOP	= "reset_dialog_in_loop"; //$NON-NLS-1$
	
	String	ATTR_MSG_VERSION				= "message_version"; //$NON-NLS-1$
	
	String	ATTR_RESP_CODE					= "response_code"; //$NON-NLS-1$
	String	ATTR_RESP_REASON				= "response_reason"; //$NON-NLS-1$
	
	/**
	 * Header attribute keys share a per-header prefix in both the constant name and the value, for
	 * example via_header_host and via_header_port. This keeps keys unique when different header
	 * kinds have a field with the same name, such as the two realm and qop keys below.
	 */
	String  ATTR_HEADER_NAME				= "header_name"; //$NON-NLS-1$
	
	String	ATTR_SIMPLE_HEADER_TEXT			= "simple_header_text"; //$NON-NLS-1$
	
	String 	ATTR_CSEQ_HEADER_METHOD			= "cseq_header_method"; //$NON-NLS-1$
	String	ATTR_CSEQ_HEADER_NUMBER			= "cseq_header_number"; //$NON-NLS-1$
	
	String  ATTR_EXPIRES_HEADER_DURATION	= "expires_header_duration"; //$NON-NLS-1$
	
	String 	ATTR_NAMEADDR_HEADER_URI		= "name_addr_header_uri"; //$NON-NLS-1$
	String 	ATTR_NAMEADDR_HEADER_DISPNAME	= "name_addr_header_dispname"; //$NON-NLS-1$
	String	ATTR_NAME_ADDRESS_HEADER_SCHEMA		= "name_addr_header_schema"; //$NON-NLS-1$
	String	ATTR_NAME_ADDRESS_HEADER_TRANSPORT	= "name_addr_header_transport"; //$NON-NLS-1$
	
	String	ATTR_CONTACT_HEADER_Q		= "contact_header_q"; //$NON-NLS-1$
	String	ATTR_CONTACT_HEADER_EXPIRES	= "contact_header_expires"; //$NON-NLS-1$
	
	String	ATTR_AUTHENTICATE_HEADER_REALM	= "authenticate_header_realm"; //$NON-NLS-1$
	String	ATTR_AUTHENTICATE_HEADER_QOP	= "authenticate_header_qop"; //$NON-NLS-1$
	
	String	ATTR_AUTHORIZATION_HEADER_REALM	= "authorization_header_realm"; //$NON-NLS-1$
	String	ATTR_AUTHORIZATION_HEADER_USERNAME	= "authorization_header_username"; //$NON-NLS-1$
	String	ATTR_AUTHORIZATION_HEADER_PASSWD	= "authorization_header_passwd"; //$NON-NLS-1$
	String	ATTR_AUTHORIZATION_HEADER_QOP		= "authorization_header_qop"; //$NON-NLS-1$
	
	String	ATTR_VIA_HEADER_HOST		= "via_header_host"; //$NON-NLS-1$
	String	ATTR_VIA_HEADER_PORT		= "via_header_port"; //$NON-NLS-1$
	String	ATTR_VIA_HEADER_VERSION		= "via_header_version"; //$NON-NLS-1$
	String	ATTR_VIA_HEADER_TRANSPORT	= "via_header_transport"; //$NON-NLS-1$
	String	ATTR_VIA_HEADER_MADDR		= "via_header_maddr"; //$NON-NLS-1$
	/**
	 * The value ends in upper-case TTL, unlike its lower-case neighbours, and must be matched with
	 * that exact case.
	 */
	String	ATTR_VIA_HEADER_TTL			= "via_header_TTL"; //$NON-NLS-1$
	String	ATTR_VIA_HEADER_RECEIVED	= "via_header_received"; //$NON-NLS-1$
	
	String	ATTR_ROUTE_HEADER_URI		= "route_header_uri"; //$NON-NLS-1$
	
	String	ATTR_CONTENT_TYPE_HEADER_TYPE		= "content_type_header_type"; //$NON-NLS-1$
	String	ATTR_CONTENT_TYPE_HEADER_SUBTYPE	= "content_type_header_subtype"; //$NON-NLS-1$
	
	/**
	 * The value keeps upper-case AOR, so it does not follow the all-lower-case pattern of the
	 * other binding key.
	 */
	String  ATTR_OPTIONS_BINDING_AOR		= "binding_AOR"; //$NON-NLS-1$
	String	ATTR_OPTIONS_BINDING_CONTACTS	= "binding_contacts"; //$NON-NLS-1$
	
	String	ATTR_OPTIONS_REGISTRAR_URI	= "registrar_uri"; //$NON-NLS-1$
	
	String	ATTR_OPTIONS_USE_BGREG	= "use_background_registration"; //$NON-NLS-1$
	
	/**
	 * The TLS option keys use camelCase values instead of snake_case, so they cannot be derived
	 * from their constant names by the pattern the other keys follow.
	 */
	String	ATTR_OPTIONS_TLS_KEY = "tlsKeyFilename"; //$NON-NLS-1$
	String	ATTR_OPTIONS_TLS_KEY_PASSWORD = "tlsKeyPassword"; //$NON-NLS-1$
	String	ATTR_OPTIONS_TLS_TRUST = "tlsTrustFilename"; //$NON-NLS-1$
	String	ATTR_OPTIONS_TLS_TRUST_PASSWORD = "tlsTrustPassword"; //$NON-NLS-1$

	/**
	 * Verification-point keys carry a vp marker in their values, which keeps them apart from the
	 * message attribute keys above, for example resp_code_vp_exp_code versus response_code.
	 */
	String	ATTR_VP_REQ_METH_EXPECTED_METHOD = "req_method_vp_exp_method"; //$NON-NLS-1$
	
	String	ATTR_VP_RESP_CODE_EXPECTED_CODE = "resp_code_vp_exp_code"; //$NON-NLS-1$
	String	ATTR_VP_RESP_CODE_LOW = "resp_code_vp_low"; //$NON-NLS-1$
	String	ATTR_VP_RESP_CODE_HIGH = "resp_code_vp_high"; //$NON-NLS-1$

	/**
	 * Status codes follow the SIP response classes: 1xx provisional, 2xx success, 3xx redirection,
	 * 4xx request failure, 5xx server failure and 6xx global failure. Each int is followed by a
	 * STATUS_NAME string holding its reason phrase, and the phrases are spelled and capitalised
	 * exactly as written here.
	 */
	int		STATUS_TRYING						= 100;
	String	STATUS_NAME_TRYING					= "Trying"; //$NON-NLS-1$
	int		STATUS_RINGING						= 180;
	String	STATUS_NAME_RINGING					= "Ringing"; //$NON-NLS-1$
	int		STATUS_CALL_IS_BEING_FORWARDED		= 181;
	String	STATUS_NAME_CALL_IS_BEING_FORWARDEDG= "Call Is Being Forwarded"; //$NON-NLS-1$
	int		STATUS_QUEUED						= 182;
	String	STATUS_NAME_QUEUED					= "Queued"; //$NON-NLS-1$
	int		STATUS_SESSION_PROGRESS				= 183;
	String	STATUS_NAME_SESSION_PROGRESS		= "Session Progress"; //$NON-NLS-1$
	
	/**
	 * 200 is the only success code defined here.
	 */
	int		STATUS_OK							= 200;	
	String	STATUS_NAME_OK						= "OK"; //$NON-NLS-1$
	
	/**
	 * Redirection codes are not contiguous: 300 to 302 are followed by 305 and then 380.
	 */
	int		STATUS_MULTIPLE_CHOICES				= 300;
	String	STATUS_NAME_MULTI_CHOICES			= "Multiple choices"; //$NON-NLS-1$	
	int		STATUS_MOVED_PERMANENTLY			= 301;
	String	STATUS_NAME_MOVED_PERMANENTLY		= "Moved permanently"; //$NON-NLS-1$	
	int		STATUS_MOVED_TEMPORARILY			= 302;
	String	STATUS_NAME_MOVED_TEMPORARILY		= "Moved temporarily"; //$NON-NLS-1$
	int		STATUS_USE_PROXY					= 305;
	String	STATUS_NAME_USE_PROXY				= "Use proxy"; //$NON-NLS-1$
	int		STATUS_ALTERNATIVE_SERVICE			= 380;
	String	STATUS_NAME_ALTERNATIVE_SERVICE		= "Alternative Service"; //$NON-NLS-1$
	
	/**
	 * Request-failure codes also skip values, for example 408 jumps to 410 and 416 jumps to 420. A
	 * lookup by number must therefore handle codes that have no constant.
	 */
	int		STATUS_BAD_REQUEST					= 400;
	String	STATUS_NAME_BAD_REQUEST				= "Bad request"; //$NON-NLS-1$
	int		STATUS_UNAUTHORIZED					= 401;
	String	STATUS_NAME_UNAUTHORIZED			= "Unauthorized"; //$NON-NLS-1$
	int 	STATUS_PAYMENT_REQUIRED				= 402;
	String	STATUS_NAME_PAYMENT_REQUIRED		= "Payment Required"; //$NON-NLS-1$
	int		STATUS_FORBIDDEN					= 403;
	String	STATUS_NAME_FORBIDDEN				= "Forbidden"; //$NON-NLS-1$
	int		STATUS_NOT_FOUND					= 404;
	String	STATUS_NAME_NOT_FOUND				= "Not found"; //$NON-NLS-1$
	int		STATUS_METHOD_NOT_ALLOWED			= 405;
	String	STATUS_NAME_METHOD_NOT_ALLOWED		= "Method Not Allowed"; //$NON-NLS-1$
	int		STATUS_NOT_ACCEPTABLE				= 406;
	String	STATUS_NAME_NOT_ACCEPTABLE			= "Not Acceptable"; //$NON-NLS-1$
	int		STATUS_PROXY_AUTH_REQUIRED			= 407;
	String	STATUS_NAME_AUTH_REQUIRED			= "Proxy Authentication required"; //$NON-NLS-1$
	int		STATUS_REQUEST_TIMEOUT				= 408;
	String	STATUS_NAME_REQUEST_TIMEOUT			= "Request timeout"; //$NON-NLS-1$
	int		STATUS_GONE							= 410;
	String	STATUS_NAME_GONE					= "Gone"; //$NON-NLS-1$
	int		STATUS_CONDITIONAL_REQUEST_FAILED	= 412;
	String	STATUS_NAME_CONDITIONAL_REQUEST_FAILED = "Conditional Request Failed"; //$NON-NLS-1$
	int		STATUS_REQUEST_ENTITY_TOO_LARGE		= 413;
	String	STATUS_NAME_REQUEST_ENTITY_TOO_LARGE = "Request Entity Too Large"; //$NON-NLS-1$
	int		STATUS_REQUEST_URI_TOO_LONG			= 414;
	String	STATUS_NAME_REQUEST_URI_TOO_LONG	= "Request-URI Too Long"; //$NON-NLS-1$
	int		STATUS_UNSUPPORTED_MEDIA_TYPE		= 415;
	String	STATUS_NAME_UNSUPPORTED_MEDIA_TYPE	= "Unsupported Media Type"; //$NON-NLS-1$
	int		STATUS_UNSUPPORTED_URI_SCHEME		= 416;
	String	STATUS_NAME_UNSUPPORTED_URI_SCHEME	= "Unsupported URI Scheme"; //$NON-NLS-1$
	int		STATUS_BAD_EXTENSION				= 420;
	String	STATUS_NAME_BAD_EXTENSION			= "Bad Extension"; //$NON-NLS-1$
	int		STATUS_EXTENSION_REQUIRED			= 421;
	String	STATUS_NAME_EXTENSION_REQUIRED		= "Extension Required"; //$NON-NLS-1$
	int		STATUS_INTERVAL_TOO_BRIEF			= 423;
	String	STATUS_NAME_INTERVAL_TOO_BRIEF		= "Interval Too Brief"; //$NON-NLS-1$
	int		STATUS_TEMPORARILY_UNAVAILABLE		= 480;
	String	STATUS_NAME_TEMPORARILY_UNAVAILABLE	= "Temporarily Unavailable"; //$NON-NLS-1$
	int		STATUS_CALL_DOESNOT_EXIST			= 481;
	String	STATUS_NAME_CALL_DOESNOT_EXIST		= "Call/Transaction Does Not Exist"; //$NON-NLS-1$
	int		STATUS_LOOP_DETECTED				= 482;
	String	STATUS_NAME_LOOP_DETECTED			= "Loop Detected"; //$NON-NLS-1$
	int		STATUS_TOO_MANY_HOPS				= 483;
	String	STATUS_NAME_TOO_MANY_HOPS			= "Too Many Hops"; //$NON-NLS-1$
	int		STATUS_ADDRESS_INCOMPLETE			= 484;
	String	STATUS_NAME_ADDRESS_INCOMPLETE		= "Address Incomplete"; //$NON-NLS-1$
	int		STATUS_AMBIGUOUS					= 485;
	String	STATUS_NAME_AMBIGUOUS				= "Ambiguous"; //$NON-NLS-1$
	int		STATUS_BUSY							= 486;
	String	STATUS_NAME_BUSY					= "Busy Here"; //$NON-NLS-1$
	int		STATUS_REQUEST_TERMINATED			= 487;
	String	STATUS_NAME_REQUEST_TERMINATED		= "Request Terminated"; //$NON-NLS-1$
	int		STATUS_NOT_ACCEPTABLE_HERE			= 488;
	String	STATUS_NAME_NOT_ACCEPTABLE_HERE		= "Not Acceptable Here"; //$NON-NLS-1$
	int		STATUS_REQUEST_PENDING				= 491;
	String	STATUS_NAME_REQUEST_PENDING			= "Request Pending"; //$NON-NLS-1$
	int		STATUS_UNDECIPHERABLE				= 493;
	String	STATUS_NAME_UNDECIPHERABLE			= "Undecipherable"; //$NON-NLS-1$
	
	/**
	 * Server-failure codes run from 500 to 505 and then jump to 513.
	 */
	int		STATUS_SERVER_INTERNAL_ERROR		= 500;
	String	STATUS_NAME_SERVER_INTERNAL_ERROR	= "Server internal error"; //$NON-NLS-1$
	int		STATUS_NOT_IMPLEMENTED				= 501;
	String	STATUS_NAME_NOT_IMPLEMENTED			= "Not Implemented"; //$NON-NLS-1$
	int		STATUS_BAD_GATEWAY					= 502;
	String	STATUS_NAME_BAD_GATEWAY				= "Bad Gateway"; //$NON-NLS-1$
	int		STATUS_SERVICE_UNAVAILABLE			= 503;
	String	STATUS_NAME_SERVICE_UNAVAILABLE		= "Service Unavailable"; //$NON-NLS-1$
	int		STATUS_SERVER_TIME_OUT				= 504;
	String	STATUS_NAME_SERVER_TIME_OUT			= "Server Time-out"; //$NON-NLS-1$
	int		STATUS_VERSION_NOT_SUPPORTED		= 505;
	String	STATUS_NAME_VERSION_NOT_SUPPORTED	= "Version Not Supported"; //$NON-NLS-1$
	int		STATUS_MESSAGE_TOO_LARGE			= 513;
	String	STATUS_NAME_MESSAGE_TOO_LARGE		= "Message Too Large"; //$NON-NLS-1$
	
	
	/**
	 * Global-failure codes are 600, 603, 604 and 606 only.
	 */
	int		STATUS_BUSY_EVERYWHERE					= 600;
	String	STATUS_NAME_BUSY_EVERYWHERE				= "Busy Everywhere"; //$NON-NLS-1$
	int		STATUS_DECLINE							= 603;
	String	STATUS_NAME_DECLINE						= "Decline"; //$NON-NLS-1$
	int		STATUS_DOES_NOT_EXIST_ANYWHERE			= 604;
	String	STATUS_NAME_DOES_NOT_EXIST_ANYWHERE		= "Does Not Exist Anywhere"; //$NON-NLS-1$
	/**
	 * This phrase is the same as the 406 phrase, so a reason phrase alone cannot tell the two
	 * codes apart and the int code must be compared instead. The _606 suffix keeps this constant
	 * name distinct from the 406 one.
	 */
	int		STATUS_NOT_ACCEPTABLE_606				= 606;
	String	STATUS_NAME_NOT_ACCEPTABLE_606			= "Not Acceptable"; //$NON-NLS-1$

	/**
	 * Header names use the usual mixed-case spelling of SIP header fields. SIP treats header field
	 * names as case-insensitive, but Java String equality does not, so matching against these
	 * constants with equals needs the exact case.
	 */
	String	HEADER_CSEQ					= "CSeq";  //$NON-NLS-1$
	String	HEADER_VIA					= "Via";   //$NON-NLS-1$
	String	HEADER_TO					= "To";    //$NON-NLS-1$
	String	HEADER_FROM					= "From";  //$NON-NLS-1$
	/**
	 * This value is not one of the standard header names listed here, so it can stand for a
	 * user-defined header without colliding with any of them.
	 */
	String	HEADER_CUSTOM				= "_HEADER_CUSTOM"; //$NON-NLS-1$
	
	String	HEADER_CONTENT_TYPE			= "Content-Type"; //$NON-NLS-1$
	
	String	HEADER_CONTACT				= "Contact"; //$NON-NLS-1$
	String	HEADER_EXPIRES				= "Expires"; //$NON-NLS-1$
	
	/**
	 * The challenge headers pair with the credential headers below: WWW-Authenticate with
	 * Authorization, and Proxy-Authenticate with Proxy-Authorization.
	 */
	String	HEADER_WWW_AUTHENTICATE		= "WWW-Authenticate"; //$NON-NLS-1$
	String	HEADER_PROXY_AUTHENTICATE	= "Proxy-Authenticate"; //$NON-NLS-1$
	
	String	HEADER_AUTHORIZATION		= "Authorization"; //$NON-NLS-1$
	String	HEADER_PROXY_AUTHORIZATION	= "Proxy-Authorization"; //$NON-NLS-1$
	
	/**
	 * Record-Route and Route are separate names, so code handling routes must check each one
	 * explicitly.
	 */
	String	HEADER_RECORD_ROUTE	= "Record-Route"; //$NON-NLS-1$
	String	HEADER_ROUTE		= "Route"; //$NON-NLS-1$
	
	/**
	 * The defaults differ in type: the port is an int, while version and transport are strings.
	 * TRANSPORT_NONE is a separate literal from TRANSPORT_DEFAULT, so the absence of a transport
	 * is represented by the text None rather than by null or an empty string.
	 */
	int		PORT_DEFAULT							= 5555;
	String	VERSION_DEFAULT							= "2.0"; //$NON-NLS-1$
	String	TRANSPORT_DEFAULT						= "UDP"; //$NON-NLS-1$
	String	TRANSPORT_NONE							= "None"; //$NON-NLS-1$
	/**
	 * The angle-bracketed value is a literal marker string, not a resolvable host name. It only
	 * has meaning where code compares a host against this exact text.
	 */
	String	HOST_LOCAL								= "<<local-host>>";  //$NON-NLS-1$

}
