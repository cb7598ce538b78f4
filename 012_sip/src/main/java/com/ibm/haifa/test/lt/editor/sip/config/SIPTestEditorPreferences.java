/*
 * Holds the fixed choice lists and default values that the SIP test editor offers: request method
 * and time unit names taken from the model enumerations, protocol versions, transport and scheme
 * choices, response status codes and header names. Everything is built once during static
 * initialization, in the order the fields appear. Each getter hands back that same instance rather
 * than a copy. Changing a choice or a default means editing these initializers.
 */
package com.ibm.haifa.test.lt.editor.sip.config;

import com.ibm.haifa.test.lt.editor.sip.Messages;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequestMethod;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPScheme;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTransport;
import com.ibm.haifa.test.lt.models.behavior.sip.misc.TimeUnit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class SIPTestEditorPreferences {
	
	
	
	/**
	 * Built by initMethods, so position i holds the name of the i-th SIPRequestMethod literal;
	 * that method reads no field of this class, so it can run first.
	 */
	private static final String[] methods = initMethods();
		
	private static final String[] versions = new String[]{"1.0", "1.1", "2.0"};
	
	/**
	 * Transport choices for sending; unlike _transports it starts with the literal for inheriting
	 * the transport from the request URI, which is also DEFAULT_TRANSPORT.
	 */
	private static final SIPTransport[] _sendTransports = new SIPTransport[]{
			SIPTransport.INHERITFROMREQUESTURI_LITERAL, 
			SIPTransport.UDP_LITERAL,
			SIPTransport.TCP_LITERAL,
			SIPTransport.TLS_LITERAL};	
	
	private static final SIPTransport[] _transports = new SIPTransport[]{
		SIPTransport.UDP_LITERAL,
		SIPTransport.TCP_LITERAL,
		SIPTransport.TLS_LITERAL};	
	
	
	/**
	 * new String gives an instance distinct from the one Messages returns, so only equals, not ==,
	 * matches it against that text.
	 */
	public static final String TRANSPORT_NONE = new String(Messages.getString("SIPHeaderViewer.HeaderVpState.None"));
	
	/**
	 * URI transport choices, led by the NONE literal; being protected, subclasses can read the
	 * array directly as well as through getUriTransports.
	 */
	protected static final SIPTransport[] _uriTransports = new SIPTransport[]{SIPTransport.NONE_LITERAL,
		SIPTransport.UDP_LITERAL,
		SIPTransport.TCP_LITERAL,
		SIPTransport.TLS_LITERAL};
	
	private static final SIPScheme[] _schemas = new SIPScheme[]{
		SIPScheme.SIP_LITERAL,
		SIPScheme.TEL_LITERAL,
		SIPScheme.SIPS_LITERAL};	
	
	private static final Integer[] statusCodes = new Integer[]{
		new Integer(100),	//Trying
		new Integer(180),	//Ringing
		new Integer(181),	//Call Is Being Forwarded
		new Integer(182),	//Queued
		new Integer(183),	//Session Progress
		new Integer(200),	//OK
		new Integer(300),	//Multiple Choices
		new Integer(301),	//Moved Permanently
		new Integer(302),	//Moved Temporarily
		new Integer(305),	//Use Proxy
		new Integer(380),	//Alternative Service
		new Integer(400),	//Bad Request
		new Integer(401),	//Unauthorized
		new Integer(402),	//Payment Required
		new Integer(403),	//Forbidden
		new Integer(404),	//Not Found
		new Integer(405),	//Method Not Allowed
		new Integer(406),	//Not Acceptable
		new Integer(407),	//Proxy Authentication Required
		new Integer(408),	//Request Timeout
		new Integer(410),	//Gone
		new Integer(412),	//Conditional Request Failed
		new Integer(413),	//Request Entity Too Large
		new Integer(414),	//Request-URI Too Long
		new Integer(415),	//Unsupported Media Type
		new Integer(416),	//Unsupported URI Scheme
		new Integer(420),	//Bad Extension
		new Integer(421),	//Extension Required
		new Integer(423),	//Interval Too Brief
		new Integer(480),	//Temporarily not available
		new Integer(481),	//Call/Transaction Does Not Exist
		new Integer(482),	//Loop Detected
		new Integer(483),	//Too many hops
		new Integer(484),	//Address Incomplete
		new Integer(485),	//Ambiguous
		new Integer(486),	//Busy Here
		new Integer(487),	//Request Terminated
		new Integer(488),	//Not Acceptable Here
		new Integer(491),	//Request Pending
		new Integer(493),	//Undecipherable
		new Integer(500),	//Internal Server Error
		new Integer(501),	//Not Implemented
		new Integer(502),	//Bad Gateway
		new Integer(503),	//Service Unavailable
		new Integer(504),	//Server Time-out
		new Integer(505),	//SIP Version not supported
		new Integer(513),	//Message Too Large
		new Integer(600),	//Busy Everywhere	
		new Integer(603),	//Decline
		new Integer(604),	//Does not exist anywhere
		new Integer(606),	//Not Acceptable	
	};

	static{
		// Static initializers run in textual order, so this sees the filled array; it keeps the
		// codes ascending, e.g. a 302 appended after 606 would end up between 301 and 305.
		Arrays.sort(statusCodes);
	}
	
	private static final SIPTransport DEFAULT_TRANSPORT = SIPTransport.INHERITFROMREQUESTURI_LITERAL;
	
	private static final String DEFAULT_SCHEMA = "sip";
	private static final String DEFAULT_VERSION = "2.0";
	private static final int DEFAULT_PORT = 5060;
	
	private static final int DEFAULT_LIST_PORT_UDP = 5555;
	private static final int DEFAULT_LIST_PORT_TLS = 5556;

	private static final ArrayList<String> supportedHeaderTypes = initHeaderTypes();

	
	private static final long DEFAULT_TIME_OUT = 60;
	private static final int DEFAULT_DELAY_DUR = 10;
	private static final TimeUnit DEFAULT_DELAY_UNITS = TimeUnit.SECONDS_LITERAL;
	private static final int DEFAULT_REQUEST_METHOD = 10;
	private static final String[] units = initUnits();
	
	/**
	 * Merges 13 core names with the 18 from getExtraHeaders and sorts all 31 by case-sensitive
	 * String order: "CSeq" precedes "Call-ID" because 'S' precedes 'a', and "RAck", "RSeq",
	 * "Record-Route" follow in that order.
	 */
	private static ArrayList<String> initHeaderTypes() {
		ArrayList<String> list = new ArrayList<String>();
		list.add("Contact");
		list.add("Content-Type");
		list.add("CSeq");
		list.add("Expires");
		list.add("From");
		list.add("To");
		list.add("Via");
		list.add("WWW-Authenticate");
		list.add("Proxy-Authenticate");
		list.add("Authorization");
		list.add("Proxy-Authorization");
		list.add("Record-Route");
		list.add("Route");
		list.addAll(getExtraHeaders());
		Collections.sort(list);
		return list;
	}

	/**
	 * Builds a new unsorted list on every call, so changing it does not touch
	 * supportedHeaderTypes, which took its entries once at class load.
	 */
	public static ArrayList<String> getExtraHeaders() {
		ArrayList<String> list = new ArrayList<String>();
		list.add("P-Asserted-Identity");
		list.add("Event");
		list.add("Accept");
		list.add("SIP-ETag");
		list.add("SIP-If-Match");
		list.add("Require");
		list.add("Allow");
		list.add("Supported");
		list.add("Unsupported");
		list.add("Subject");
		list.add("Content-Length");
		list.add("Call-ID");
		list.add("Max-Forwards");
		list.add("Subscription-State");
		list.add("RAck");
		list.add("RSeq");
		list.add("Retry-After");
		list.add("Refer-To");
		return list;
	}

	public static Integer[] getStatusCodes(){
		return statusCodes;
	}
	
	public static int getDefaultRequestMethod(){
		return DEFAULT_REQUEST_METHOD;
	}

	
	public static String[] getVersions(){
		return versions;
	}
	
	
	public static SIPTransport[] getSendTransports(){
		return _sendTransports;
	}
	
	public static SIPTransport[] getTransports(){
		return _transports;
	}
	
	public static SIPTransport[] getUriTransports(){
		return _uriTransports;
	}	
	
	public static SIPScheme[] getSchemas(){
		return _schemas;
	}
	
	public static SIPTransport getDefaultTransport(){
		return DEFAULT_TRANSPORT;
	}

	public static String getDefaultSchema(){
		return DEFAULT_SCHEMA;
	}
	
	public static String getDefaultVersion(){
		return DEFAULT_VERSION;
	}
	
	public static int getDefaultPort(){
		return DEFAULT_PORT;
	}
	
	/**
	 * Sizes the array from SIPRequestMethod.VALUES and keeps its order; an empty value list gives
	 * an empty array.
	 */
	private static String[] initMethods(){
		String[] methods = new String[SIPRequestMethod.VALUES.size()];
		for(int i = 0 ; i < methods.length ; i++){
			methods[i] = ((SIPRequestMethod)SIPRequestMethod.VALUES.get(i)).getName();
		}
		return methods;
	}
	
	private static String[] initUnits(){
		String[] units = new String[TimeUnit.VALUES.size()];
		for(int i = 0 ; i < units.length ; i++){
			units[i] = ((TimeUnit)TimeUnit.VALUES.get(i)).getName();
		}
		return units;
	}
	
	/**
	 * Returns the shared sorted list itself, unlike getExtraHeaders, which returns a fresh list.
	 */
	public static ArrayList<String> getSupportedHeaderTypes(){
		return supportedHeaderTypes;
	}
	
	public static String[] getSupportedMethods(){
		return methods;
	}
	
	public static long getDefaultTimeOut(){
		return DEFAULT_TIME_OUT;
	}
	
	public static int getDefaultDelay(){
		return DEFAULT_DELAY_DUR;
	}
	
	public static TimeUnit getDefaultDelayUnits(){
		return DEFAULT_DELAY_UNITS;
	}
	
	public static String[] getSupportedUnits(){
		return units;
	}

	public static int getDefaultListPortUDP() {
		return DEFAULT_LIST_PORT_UDP;
	}
	
	public static int getDefaultListPortTLS() {
		return DEFAULT_LIST_PORT_TLS;
	}
}
