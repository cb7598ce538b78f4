/*
 * Collects the shared string keys of the SIP code generator. These are an extension type id, the
 * fully qualified names of the SIP model element classes, class names of the content verification
 * points, a script template file name, script instance names, and parameter names grouped by
 * request, response, header, verification point and background registration. The TYPE_ values
 * computed from class literals follow any rename or move of those classes, while the literal
 * strings do not. SIPExtensionPreferences returns EXT_TYPE_SIP as its structure definition type
 * and reports all nineteen TYPE_SIP_ values as supported model element types.
 */
package com.ibm.haifa.test.lt.codegen.sip;

import com.ibm.haifa.test.lt.models.behavior.sip.ContactBinding;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPDelay;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SendResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.header.AuthorizationHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.CSeqHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ContactHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ContentTypeHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ExpiresHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.FromHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ProxyAuthenticateHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ProxyAuthorizationHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.RecordRouteHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.RouteHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SimpleHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ToHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ViaHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.WWWAuthenticateHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.vp.RequestMethodVP;
import com.ibm.haifa.test.lt.models.behavior.sip.vp.ResponseCodeVP;
import com.ibm.rational.test.lt.models.behavior.vps.VPContent;

/**
 * Fields declared in an interface are implicitly public, static and final, so the explicit
 * modifiers change nothing. Other classes read them qualified by the interface name, or
 * unqualified once they implement it.
 */
public interface ISipCodegenConstants {

    /**
     * Returned unchanged by SIPExtensionPreferences.getStructureDefinitionType, so changing this
     * literal changes the type id that class advertises.
     */
    public static final String EXT_TYPE_SIP                     = "codegenSipExtensions";

    /**
     * Class.getName() yields the fully qualified class name. Because each initializer is a method
     * call, these fields are not compile-time constants and are not inlined into other classes.
     * They are evaluated when the interface initializes, which loads every referenced model class,
     * and they cannot serve as switch case labels.
     */
    public static final String TYPE_SIP_SEND_REQUEST            = SendRequest.class.getName();
    public static final String TYPE_SIP_RECV_REQUEST            = RecvRequest.class.getName();
    public static final String TYPE_SIP_SEND_RESPONSE           = SendResponse.class.getName();
    public static final String TYPE_SIP_RECV_RESPONSE           = RecvResponse.class.getName();
    public static final String TYPE_SIP_HEADER_CSEQ             = CSeqHeader.class.getName();
    public static final String TYPE_SIP_HEADER_VIA              = ViaHeader.class.getName();
    
    public static final String TYPE_SIP_HEADER_SIMPLE           = SimpleHeader.class.getName();
    public static final String TYPE_SIP_HEADER_FROM             = FromHeader.class.getName();
    public static final String TYPE_SIP_HEADER_TO               = ToHeader.class.getName();
    public static final String TYPE_SIP_HEADER_CONTENT_TYPE     = ContentTypeHeader.class.getName();
    public static final String TYPE_SIP_HEADER_CONTACT          = ContactHeader.class.getName();
    public static final String TYPE_SIP_HEADER_EXPIRES          = ExpiresHeader.class.getName();
    public static final String TYPE_SIP_HEADER_WWW_AUTHENTICATE = WWWAuthenticateHeader.class.getName();
    public static final String TYPE_SIP_HEADER_PROXY_AUTHENTICATE = ProxyAuthenticateHeader.class.getName();
    public static final String TYPE_SIP_HEADER_AUTHORIZATION    = AuthorizationHeader.class.getName();
    public static final String TYPE_SIP_HEADER_PROXY_AUTHORIZATION = ProxyAuthorizationHeader.class.getName();
    public static final String TYPE_SIP_HEADER_RECORD_ROUTE     = RecordRouteHeader.class.getName();
    public static final String TYPE_SIP_HEADER_ROUTE            = RouteHeader.class.getName();
    public static final String TYPE_SIP_DELAY                   = SIPDelay.class.getName();
    /**
     * Unlike the TYPE_SIP_ entries above, these two verification point types, the content
     * verification point type and the contact binding type are not added by
     * SIPExtensionPreferences.getSupportedModelElementTypes.
     */
    public static final String TYPE_REQUEST_METHOD_VP           = RequestMethodVP.class.getName();
    public static final String TYPE_RESPONSE_CODE_VP            = ResponseCodeVP.class.getName();
    public static final String TYPE_CONTENT_VP                  = VPContent.class.getName();
    public static final String TYPE_CONTACT_BINDING             = ContactBinding.class.getName();
    
    /**
     * A literal rather than a class reference, so no class is loaded to compute it, and renaming
     * the named class is not reflected here.
     */
    public static final String TYPE_BGCONTAINER                 = "com.ibm.haifa.test.lt.sip.BGContainer";
    
    /**
     * Content VP actions, by full class name
     */
	public static final String SIP_MESSAGE_CONTENT_VP = "com.ibm.haifa.test.lt.protocol.sip.vp.SIPMessageContentVP";
	/**
	 * Like SIP_MESSAGE_CONTENT_VP, a literal class name, so the compiler does not check that the
	 * class exists or keep the name in step with it.
	 */
	public static final String SIP_HEADER_CONTENT_VP = "com.ibm.haifa.test.lt.protocol.sip.vp.SIPHeaderContentVP";
	
	/**
	 * Templates
	 */
	public static final String TEMPLATE_SCRIPT = "SIPTestScript.template";
    
    /** SIP instance name in the script */
    public static final String INSTANCE_NAME_HEADER_DATA = "hdrData";
    /**
     * Plain instance names: they stay valid only while they match the identifiers wherever they
     * are used by spelling.
     */
    public static final String INSTANCE_NAME_SIP_ACTION  = "sipAction";
    public static final String INSTANCE_NAME_BINDING    = "binding";
    
    /**
     * The PARAM_ values are plain string keys, so the compiler cannot check that code looking a
     * value up by its spelling uses the same text. Changing one needs a matching change wherever
     * that string is read.
     */
    public static final String PARAM_ID                         = "id";
    public static final String PARAM_TEST_NAME                  = "test_name";
    public static final String PARAM_LP_UDP_PORT                = "lp_udp_port";
    public static final String PARAM_ACTION_LAST_IN_DIALOG      = "sipact_last_in_dialog";
    
    public static final String PARAM_REQUEST_METHOD             = "request_method";
    public static final String PARAM_REQUEST_URI                = "request_uri";
    public static final String PARAM_REQUEST_HEADERS_LIST       = "headers_create_list"; // same name as PARAM_RESPONSE_HEADERS_LIST
    public static final String PARAM_REQUEST_RESPONSES_LIST     = "responses_create_list";
    public static final String PARAM_REQUEST_BODY               = "request_body";
    public static final String PARAM_REQUEST_TIMEOUT            = "request_timeout";
    
    public static final String PARAM_RESPONSE_REASON            = "response_reason";
    public static final String PARAM_RESPONSE_STATUS_CODE       = "response_status_code";
    /**
     * Because both keys are the same string, a value stored under either is found under the other,
     * so a lookup cannot tell a request header list from a response header list by key alone.
     */
    public static final String PARAM_RESPONSE_HEADERS_LIST      = "headers_create_list"; // same name as PARAM_REQUEST_HEADERS_LIST
    public static final String PARAM_RESPONSE_BODY              = "response_body";
    public static final String PARAM_RESPONSE_OPTIONAL          = "response_optional";
    
    /**
     * Header keys mostly carry the header name as a prefix, but the content type pair is just
     * content_type and content_subtype. Search by the exact values, not by prefix, when renaming.
     */
    public static final String PARAM_HEADER_NAME                = "header_name";
    public static final String PARAM_HEADER_SIMPLE_VALUE        = "simple_header_value";
    public static final String PARAM_HEADER_CSEQ_NUMBER         = "cseq_header_number";
    public static final String PARAM_HEADER_CSEQ_METHOD         = "cseq_header_method";
    public static final String PARAM_HEADER_VIA_VERSION         = "via_header_version";
    public static final String PARAM_HEADER_VIA_TRANSPORT       = "via_header_transport";
    public static final String PARAM_HEADER_VIA_HOST            = "via_header_host";
    public static final String PARAM_HEADER_VIA_PORT            = "via_header_port";
    public static final String PARAM_HEADER_VIA_MADDR           = "via_header_maddr";
    public static final String PARAM_HEADER_VIA_RECEIVED        = "via_header_received";
    public static final String PARAM_HEADER_VIA_TTL             = "via_header_ttl";
    public static final String PARAM_HEADER_ROUTE_URI           = "route_header_uri";
    public static final String PARAM_HEADER_TO_URI              = "to_header_uri";
    public static final String PARAM_HEADER_TO_DISPLAY_NAME     = "to_header_display_name";
    public static final String PARAM_HEADER_FROM_URI            = "from_header_uri";
    public static final String PARAM_HEADER_FROM_DISPLAY_NAME   = "from_header_display_name";
    public static final String PARAM_HEADER_CONTENT_TYPE_TYPE   = "content_type";
    public static final String PARAM_HEADER_CONTENT_TYPE_SUBTYPE = "content_subtype";
    public static final String PARAM_HEADER_CONTACT_URI             = "contact_header_uri";
    public static final String PARAM_HEADER_CONTACT_DISPLAY_NAME    = "contact_header_display_name";
    public static final String PARAM_HEADER_CONTACT_Q_VALUE         = "contact_header_q_value";
    public static final String PARAM_HEADER_CONTACT_EXP_VALUE       = "contact_header_exp_value";
    public static final String PARAM_HEADER_EXPIRES_EXP_VALUE       = "expires_header_exp_value";
    public static final String PARAM_HEADER_AUTHENTICATE_REALM              = "authenticate_header_realm";
    public static final String PARAM_HEADER_AUTHENTICATE_QOP                = "authenticate_header_qop";
    public static final String PARAM_HEADER_AUTHORIZATION_REALM             = "authorization_header_realm";
    public static final String PARAM_HEADER_AUTHORIZATION_QOP               = "authorization_header_qop";
    public static final String PARAM_HEADER_AUTHORIZATION_USERNAME          = "authorization_header_username";
    public static final String PARAM_HEADER_AUTHORIZATION_PASSWD            = "authorization_header_passwd";
    

    public static final String PARAM_DIALOG_ID                  = "dialog_id";
    public static final String PARAM_DELAY_DURATION             = "delay_duration";
    public static final String PARAM_REQUEST_METHOD_VP_METHOD  = "request_method_vp_method";
    public static final String PARAM_VP_CREATE_LIST             = "vp_create_list";
    /**
     * The four response code verification point keys all start with respcodevp_, not with the
     * response_ prefix used by the response keys above.
     */
    public static final String PARAM_RESPONSE_CODE_VP_CODE              = "respcodevp_code";
    public static final String PARAM_RESPONSE_CODE_VP_EXACT             = "respcodevp_exact";
    public static final String PARAM_RESPONSE_CODE_VP_HIGH              = "respcodevp_high";
    public static final String PARAM_RESPONSE_CODE_VP_LOW               = "respcodevp_low";
    
    /**
     * Background registration keys all start with bgreg_. PARAM_BGREG_BINDING_CONTACTS and
     * PARAM_BGREG_BINDINGS_LIST differ only in their middle part, so check the exact name when
     * editing.
     */
    public static final String PARAM_BGREG_FLAG                 = "bgreg_flag";
    public static final String PARAM_BGREG_REGISTRAR_URI        = "bgreg_registrar_uri";
    public static final String PARAM_BGREG_BINDING_AOR          = "bgreg_binding_aor";
    public static final String PARAM_BGREG_BINDING_CONTACTS     = "bgreg_binding_contacts";
    public static final String PARAM_BGREG_BINDINGS_LIST        = "bgreg_bindings_list";
 
}
