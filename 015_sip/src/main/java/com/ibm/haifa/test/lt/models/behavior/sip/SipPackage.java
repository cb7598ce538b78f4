/*
 * Publishes the metadata of an EMF model for SIP test behavior. It gives integer IDs for each
 * class and enum, and for each feature within a class. Typed getters return the matching EClass,
 * EAttribute, EReference or EEnum objects, and a nested interface holds those same objects as
 * constants. One package object is built when eINSTANCE is first initialized, and every getter and
 * every Literals field reads from that object. The int constants give positions for EMF's ID-based
 * access, while the getters give the metadata objects themselves.
 */
package com.ibm.haifa.test.lt.models.behavior.sip;

import com.ibm.haifa.test.lt.models.behavior.sip.impl.SipPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Extending EPackage means the typed getters below sit alongside the generic EPackage lookups on
 * the same object.
 */
public interface SipPackage extends EPackage {
	/**
	 * Namespace URI by which EMF identifies this model, together with the name and prefix that
	 * follow.
	 */
	static final String eNS_URI = "http:///com/ibm/haifa/test/lt/models/behavior/sip.ecore";
	static final String eNAME = "sip";
	static final String eNS_PREFIX = "com.ibm.haifa.test.lt.models.behavior.sip";
	/**
	 * Set when the interface is first initialized: SipPackageImpl.init() supplies the package
	 * object, and every getter call elsewhere goes through this one instance. Literals reads this
	 * field, so touching any literal forces this initialization first.
	 */
	static final SipPackage eINSTANCE = SipPackageImpl.init();
	/**
	 * Classifier IDs number the model's classes 0 to 18 and its enums 19 to 22. They are not
	 * declared in numeric order: SIP_DIALOG (4) and SIP_MESSAGE_PROXY (5) are declared before
	 * SIP_REQUEST (2).
	 */
	static final int SIP_MESSAGE = 0;
	/**
	 * Feature IDs count across a class's whole feature list, so numbering here starts at 3; IDs 0
	 * to 2 belong to earlier features in the same list that get no constant in this interface.
	 */
	static final int SIP_MESSAGE__DATA_SOURCES = 3;
	static final int SIP_MESSAGE__SUBSTITUTERS = 4;
	static final int SIP_MESSAGE__VERSION = 5;
	static final int SIP_MESSAGE__HEADERS = 6;
	static final int SIP_MESSAGE__STR_BODY = 7;
	static final int SIP_MESSAGE__BIN_BODY = 8;
	static final int SIP_MESSAGE__DIALOG_PROXY = 9;
	static final int SIP_MESSAGE__BINARY = 10;
	static final int SIP_MESSAGE__AUTOMATIC_CSEQ_CREATION = 11;
	/**
	 * A feature count is the last feature ID plus one: 11 + 1 = 12 for SIP_MESSAGE. Each class
	 * that repeats this layout starts its own additions at 12.
	 */
	static final int SIP_MESSAGE_FEATURE_COUNT = 12;
	static final int DIALOG_PROXY = 1;
	/**
	 * Every proxy class declared here (dialog, message, send/recv request, send/recv response)
	 * names only HREF, at ID 2, and has a count of 3.
	 */
	static final int DIALOG_PROXY__HREF = 2;
	static final int DIALOG_PROXY_FEATURE_COUNT = 3;
	/**
	 * The feature constants for SIP_DIALOG and SIP_MESSAGE_PROXY are declared further down, after
	 * SIP_RESPONSE's.
	 */
	static final int SIP_DIALOG = 4;
	static final int SIP_MESSAGE_PROXY = 5;
	/**
	 * SIP_REQUEST repeats SIP_MESSAGE's IDs 3 to 11 with equal values and adds its own at 12 to
	 * 19. Any change to SIP_MESSAGE's feature order would therefore shift every ID in this block
	 * and in the classes that copy it.
	 */
	static final int SIP_REQUEST = 2;
	static final int SIP_REQUEST__DATA_SOURCES = 3;
	static final int SIP_REQUEST__SUBSTITUTERS = 4;
	static final int SIP_REQUEST__VERSION = 5;
	static final int SIP_REQUEST__HEADERS = 6;
	static final int SIP_REQUEST__STR_BODY = 7;
	static final int SIP_REQUEST__BIN_BODY = 8;
	static final int SIP_REQUEST__DIALOG_PROXY = 9;
	static final int SIP_REQUEST__BINARY = 10;
	static final int SIP_REQUEST__AUTOMATIC_CSEQ_CREATION = 11;
	static final int SIP_REQUEST__METHOD = 12;
	static final int SIP_REQUEST__URI = 13;
	static final int SIP_REQUEST__TRANSPORT = 14;
	static final int SIP_REQUEST__SCHEME = 15;
	static final int SIP_REQUEST__OUTBOUND_PROXY_URI = 16;
	static final int SIP_REQUEST__OUTBOUND_PROXY = 17;
	static final int SIP_REQUEST__ADDITIONAL_URI_PARAMATERS = 18;
	static final int SIP_REQUEST__USER_INFO = 19;
	static final int SIP_REQUEST_FEATURE_COUNT = 20;
	/**
	 * SIP_RESPONSE shares the SIP_MESSAGE range 3 to 11 and adds STATUS_CODE at 12 and REASON at
	 * 13, so its count is 14.
	 */
	static final int SIP_RESPONSE = 3;
	static final int SIP_RESPONSE__DATA_SOURCES = 3;
	static final int SIP_RESPONSE__SUBSTITUTERS = 4;
	static final int SIP_RESPONSE__VERSION = 5;
	static final int SIP_RESPONSE__HEADERS = 6;
	static final int SIP_RESPONSE__STR_BODY = 7;
	static final int SIP_RESPONSE__BIN_BODY = 8;
	static final int SIP_RESPONSE__DIALOG_PROXY = 9;
	static final int SIP_RESPONSE__BINARY = 10;
	static final int SIP_RESPONSE__AUTOMATIC_CSEQ_CREATION = 11;
	static final int SIP_RESPONSE__STATUS_CODE = 12;
	static final int SIP_RESPONSE__REASON = 13;
	static final int SIP_RESPONSE_FEATURE_COUNT = 14;
	/**
	 * SIP_DIALOG's numbering does not follow the message layout: ID 4 here is CHILD_ACTIONS, not
	 * SUBSTITUTERS. An ID is only meaningful together with the class it was taken from.
	 */
	static final int SIP_DIALOG__DIALOG_ID = 3;
	static final int SIP_DIALOG__CHILD_ACTIONS = 4;
	static final int SIP_DIALOG__DUMMY_DIALOG = 5;
	static final int SIP_DIALOG__STARTER_ID = 6;
	static final int SIP_DIALOG_FEATURE_COUNT = 7;
	static final int SIP_MESSAGE_PROXY__HREF = 2;
	static final int SIP_MESSAGE_PROXY_FEATURE_COUNT = 3;
	/**
	 * SIP_DELAY has two named features, DURATION at 3 and UNITS at 4, giving a count of 5.
	 */
	static final int SIP_DELAY = 6;
	static final int SIP_DELAY__DURATION = 3;
	static final int SIP_DELAY__UNITS = 4;
	static final int SIP_DELAY_FEATURE_COUNT = 5;
	/**
	 * SEND_REQUEST matches SIP_REQUEST through USER_INFO at 19 and appends four features at 20 to
	 * 23, so the count is 24. The shared range uses the same numbers as SIP_REQUEST.
	 */
	static final int SEND_REQUEST = 7;
	static final int SEND_REQUEST__DATA_SOURCES = 3;
	static final int SEND_REQUEST__SUBSTITUTERS = 4;
	static final int SEND_REQUEST__VERSION = 5;
	static final int SEND_REQUEST__HEADERS = 6;
	static final int SEND_REQUEST__STR_BODY = 7;
	static final int SEND_REQUEST__BIN_BODY = 8;
	static final int SEND_REQUEST__DIALOG_PROXY = 9;
	static final int SEND_REQUEST__BINARY = 10;
	static final int SEND_REQUEST__AUTOMATIC_CSEQ_CREATION = 11;
	static final int SEND_REQUEST__METHOD = 12;
	static final int SEND_REQUEST__URI = 13;
	static final int SEND_REQUEST__TRANSPORT = 14;
	static final int SEND_REQUEST__SCHEME = 15;
	static final int SEND_REQUEST__OUTBOUND_PROXY_URI = 16;
	static final int SEND_REQUEST__OUTBOUND_PROXY = 17;
	static final int SEND_REQUEST__ADDITIONAL_URI_PARAMATERS = 18;
	static final int SEND_REQUEST__USER_INFO = 19;
	static final int SEND_REQUEST__TRANSMIT_T1_TIMEOUT = 20;
	static final int SEND_REQUEST__RESPONSES = 21;
	static final int SEND_REQUEST__RECV_RESPONSE_PROXY = 22;
	static final int SEND_REQUEST__RESET_DIALOG_IN_LOOP = 23;
	static final int SEND_REQUEST_FEATURE_COUNT = 24;
	/**
	 * RECV_RESPONSE matches SIP_RESPONSE through REASON at 13 and appends seven features at 14 to
	 * 20, giving 21.
	 */
	static final int RECV_RESPONSE = 8;
	static final int RECV_RESPONSE__DATA_SOURCES = 3;
	static final int RECV_RESPONSE__SUBSTITUTERS = 4;
	static final int RECV_RESPONSE__VERSION = 5;
	static final int RECV_RESPONSE__HEADERS = 6;
	static final int RECV_RESPONSE__STR_BODY = 7;
	static final int RECV_RESPONSE__BIN_BODY = 8;
	static final int RECV_RESPONSE__DIALOG_PROXY = 9;
	static final int RECV_RESPONSE__BINARY = 10;
	static final int RECV_RESPONSE__AUTOMATIC_CSEQ_CREATION = 11;
	static final int RECV_RESPONSE__STATUS_CODE = 12;
	static final int RECV_RESPONSE__REASON = 13;
	/**
	 * CONTENT_VP has an ID but no typed getter or literal in this interface. The same holds for
	 * DATA_SOURCES and SUBSTITUTERS in every class.
	 */
	static final int RECV_RESPONSE__CONTENT_VP = 14;
	static final int RECV_RESPONSE__OPTIONAL = 15;
	static final int RECV_RESPONSE__RESPONSE_CODE_VP = 16;
	static final int RECV_RESPONSE__SEND_REQUEST_PROXY = 17;
	static final int RECV_RESPONSE__TIMEOUT = 18;
	static final int RECV_RESPONSE__RECV_BEHAVIOR = 19;
	static final int RECV_RESPONSE__EXIT_TEST_ON_UNEXPECTED_MESSAGE = 20;
	static final int RECV_RESPONSE_FEATURE_COUNT = 21;
	static final int SEND_REQUEST_PROXY = 9;
	static final int SEND_REQUEST_PROXY__HREF = 2;
	static final int SEND_REQUEST_PROXY_FEATURE_COUNT = 3;
	static final int RECV_RESPONSE_PROXY = 10;
	static final int RECV_RESPONSE_PROXY__HREF = 2;
	static final int RECV_RESPONSE_PROXY_FEATURE_COUNT = 3;
	/**
	 * RECV_REQUEST matches SIP_REQUEST through 19 and appends 20 to 25. CONTENT_VP is 20 here but
	 * 14 in RECV_RESPONSE, so one feature name can map to different IDs.
	 */
	static final int RECV_REQUEST = 11;
	static final int RECV_REQUEST__DATA_SOURCES = 3;
	static final int RECV_REQUEST__SUBSTITUTERS = 4;
	static final int RECV_REQUEST__VERSION = 5;
	static final int RECV_REQUEST__HEADERS = 6;
	static final int RECV_REQUEST__STR_BODY = 7;
	static final int RECV_REQUEST__BIN_BODY = 8;
	static final int RECV_REQUEST__DIALOG_PROXY = 9;
	static final int RECV_REQUEST__BINARY = 10;
	static final int RECV_REQUEST__AUTOMATIC_CSEQ_CREATION = 11;
	static final int RECV_REQUEST__METHOD = 12;
	static final int RECV_REQUEST__URI = 13;
	static final int RECV_REQUEST__TRANSPORT = 14;
	static final int RECV_REQUEST__SCHEME = 15;
	static final int RECV_REQUEST__OUTBOUND_PROXY_URI = 16;
	static final int RECV_REQUEST__OUTBOUND_PROXY = 17;
	static final int RECV_REQUEST__ADDITIONAL_URI_PARAMATERS = 18;
	static final int RECV_REQUEST__USER_INFO = 19;
	static final int RECV_REQUEST__CONTENT_VP = 20;
	static final int RECV_REQUEST__METHOD_VP = 21;
	static final int RECV_REQUEST__TIMEOUT = 22;
	static final int RECV_REQUEST__RESPONSES = 23;
	static final int RECV_REQUEST__SEND_RESPONSE_PROXY = 24;
	static final int RECV_REQUEST__RECV_BEHAVIOR = 25;
	static final int RECV_REQUEST_FEATURE_COUNT = 26;
	/**
	 * SEND_RESPONSE matches SIP_RESPONSE through 13 and appends RECV_REQUEST_PROXY at 14 and
	 * TRANSMIT_T1_TIMEOUT at 15. In SEND_REQUEST, TRANSMIT_T1_TIMEOUT is 20 instead.
	 */
	static final int SEND_RESPONSE = 12;
	static final int SEND_RESPONSE__DATA_SOURCES = 3;
	static final int SEND_RESPONSE__SUBSTITUTERS = 4;
	static final int SEND_RESPONSE__VERSION = 5;
	static final int SEND_RESPONSE__HEADERS = 6;
	static final int SEND_RESPONSE__STR_BODY = 7;
	static final int SEND_RESPONSE__BIN_BODY = 8;
	static final int SEND_RESPONSE__DIALOG_PROXY = 9;
	static final int SEND_RESPONSE__BINARY = 10;
	static final int SEND_RESPONSE__AUTOMATIC_CSEQ_CREATION = 11;
	static final int SEND_RESPONSE__STATUS_CODE = 12;
	static final int SEND_RESPONSE__REASON = 13;
	static final int SEND_RESPONSE__RECV_REQUEST_PROXY = 14;
	static final int SEND_RESPONSE__TRANSMIT_T1_TIMEOUT = 15;
	static final int SEND_RESPONSE_FEATURE_COUNT = 16;
	static final int RECV_REQUEST_PROXY = 13;
	static final int RECV_REQUEST_PROXY__HREF = 2;
	static final int RECV_REQUEST_PROXY_FEATURE_COUNT = 3;
	static final int SEND_RESPONSE_PROXY = 14;
	static final int SEND_RESPONSE_PROXY__HREF = 2;
	static final int SEND_RESPONSE_PROXY_FEATURE_COUNT = 3;
	/**
	 * The registrar options class does not use the message layout; its three named features run
	 * from 3 to 5.
	 */
	static final int SIP_TEST_REGISTRAR_OPTIONS = 15;
	static final int SIP_TEST_REGISTRAR_OPTIONS__BACKGROUND_REGISTRATION = 3;
	static final int SIP_TEST_REGISTRAR_OPTIONS__BINDINGS = 4;
	static final int SIP_TEST_REGISTRAR_OPTIONS__REGISTRAR_URI = 5;
	static final int SIP_TEST_REGISTRAR_OPTIONS_FEATURE_COUNT = 6;
	static final int CONTACT_BINDING = 16;
	/**
	 * SUBSTITUTERS is 3 in CONTACT_BINDING but 4 in the message classes.
	 */
	static final int CONTACT_BINDING__SUBSTITUTERS = 3;
	static final int CONTACT_BINDING__ADDRESS_OF_RECORD = 4;
	static final int CONTACT_BINDING__CONTACTS = 5;
	static final int CONTACT_BINDING_FEATURE_COUNT = 6;
	static final int DIALOG_REGISTRY = 17;
	static final int DIALOG_REGISTRY__DIALOGS = 3;
	static final int DIALOG_REGISTRY_FEATURE_COUNT = 4;
	static final int SIPTLS_OPTIONS = 18;
	static final int SIPTLS_OPTIONS__TLS_IN_TEST = 3;
	static final int SIPTLS_OPTIONS__KEY_FILE_LOCATION = 4;
	static final int SIPTLS_OPTIONS__KEY_FILE_PASSWORD = 5;
	static final int SIPTLS_OPTIONS__TRUST_FILE_LOCATION = 6;
	static final int SIPTLS_OPTIONS__TRUST_FILE_PASSWORD = 7;
	static final int SIPTLS_OPTIONS_FEATURE_COUNT = 8;
	/**
	 * Enum IDs continue after the last class ID, 18. They have no feature constants or counts.
	 */
	static final int SIP_REQUEST_METHOD = 19;
	static final int SIP_SCHEME = 20;
	static final int SIP_TRANSPORT = 21;
	static final int SIP_RECV_MESSAGE_BEHAVIOR = 22;

	/**
	 * Each getter returns the metadata object for the matching ID above, taken from the one
	 * package instance. The return type shows whether a feature holds plain values (EAttribute) or
	 * model objects (EReference).
	 */
	EClass getSIPMessage();

	EAttribute getSIPMessage_Version();

	/**
	 * Headers are an EReference, so their values are model objects rather than plain data values
	 * as with the bodies and version.
	 */
	EReference getSIPMessage_Headers();

	EAttribute getSIPMessage_StrBody();

	EAttribute getSIPMessage_BinBody();

	EReference getSIPMessage_DialogProxy();

	EAttribute getSIPMessage_Binary();

	EAttribute getSIPMessage_AutomaticCSeqCreation();

	/**
	 * Proxy classes get only a class getter; their HREF feature has an ID but no getter here.
	 */
	EClass getDialogProxy();

	/**
	 * SIP_DIALOG mixes kinds: DialogID, DummyDialog and StarterID are attributes, and ChildActions
	 * is a reference.
	 */
	EClass getSIPDialog();

	EAttribute getSIPDialog_DialogID();

	EReference getSIPDialog_ChildActions();

	EAttribute getSIPDialog_DummyDialog();

	EAttribute getSIPDialog_StarterID();

	EClass getSIPMessageProxy();

	/**
	 * The request getters cover only the features SIP_REQUEST adds (IDs 12 to 19); the inherited
	 * ones are reached through the SIP_MESSAGE getters.
	 */
	EClass getSIPRequest();

	EAttribute getSIPRequest_Method();

	EAttribute getSIPRequest_Uri();

	EAttribute getSIPRequest_Transport();

	EAttribute getSIPRequest_Scheme();

	EAttribute getSIPRequest_OutboundProxyUri();

	EAttribute getSIPRequest_OutboundProxy();

	EAttribute getSIPRequest_AdditionalUriParamaters();

	EAttribute getSIPRequest_UserInfo();

	EClass getSIPResponse();

	EAttribute getSIPResponse_StatusCode();

	EAttribute getSIPResponse_Reason();

	EClass getSIPDelay();

	EAttribute getSIPDelay_Duration();

	EAttribute getSIPDelay_Units();

	/**
	 * SendRequest's getters cover only its four added features at IDs 20 to 23; request and
	 * message features come from the SIP_REQUEST and SIP_MESSAGE getters.
	 */
	EClass getSendRequest();

	EAttribute getSendRequest_TransmitT1Timeout();

	EReference getSendRequest_Responses();

	EReference getSendRequest_RecvResponseProxy();

	EAttribute getSendRequest_ResetDialogInLoop();

	/**
	 * No getter exists for RecvResponse's content VP, ID 14; its other added features, 15 to 20,
	 * each have one.
	 */
	EClass getRecvResponse();

	EAttribute getRecvResponse_Optional();

	EReference getRecvResponse_ResponseCodeVp();

	EReference getRecvResponse_SendRequestProxy();

	EAttribute getRecvResponse_Timeout();

	EAttribute getRecvResponse_RecvBehavior();

	EAttribute getRecvResponse_ExitTestOnUnexpectedMessage();

	EClass getSendRequestProxy();

	EClass getRecvResponseProxy();

	/**
	 * RecvRequest's getters start at MethodVp, ID 21, because its content VP at 20 has none.
	 */
	EClass getRecvRequest();

	EReference getRecvRequest_MethodVp();

	EAttribute getRecvRequest_Timeout();

	EReference getRecvRequest_Responses();

	EReference getRecvRequest_SendResponseProxy();

	EAttribute getRecvRequest_RecvBehavior();

	EClass getSendResponse();

	EReference getSendResponse_RecvRequestProxy();

	EAttribute getSendResponse_TransmitT1Timeout();

	EClass getRecvRequestProxy();

	EClass getSendResponseProxy();

	/**
	 * Bindings is an EReference, while RegistrarURI and BackgroundRegistration are attributes.
	 */
	EClass getSIPTestRegistrarOptions();

	EAttribute getSIPTestRegistrarOptions_BackgroundRegistration();

	EReference getSIPTestRegistrarOptions_Bindings();

	EAttribute getSIPTestRegistrarOptions_RegistrarURI();

	EClass getContactBinding();

	EAttribute getContactBinding_AddressOfRecord();

	/**
	 * Contacts is an EAttribute, not a reference, unlike the Bindings that hold ContactBinding
	 * objects.
	 */
	EAttribute getContactBinding_Contacts();

	EClass getDialogRegistry();

	EReference getDialogRegistry_Dialogs();

	/**
	 * Each TLS option is an EAttribute: a flag, plus locations and passwords for the key and trust
	 * files.
	 */
	EClass getSIPTLSOptions();

	EAttribute getSIPTLSOptions_TlsInTest();

	EAttribute getSIPTLSOptions_KeyFileLocation();

	EAttribute getSIPTLSOptions_KeyFilePassword();

	EAttribute getSIPTLSOptions_TrustFileLocation();

	EAttribute getSIPTLSOptions_TrustFilePassword();

	/**
	 * Enum getters return the EEnum metadata for classifier IDs 19 to 22.
	 */
	EEnum getSIPRequestMethod();

	EEnum getSIPScheme();

	EEnum getSIPTransport();

	EEnum getSIPRecvMessageBehavior();

	/**
	 * Returns this package's factory, typed as SipFactory.
	 */
	SipFactory getSipFactory();

	/**
	 * Holds each metadata object as a constant, for example SipPackage.Literals.SIP_REQUEST__URI,
	 * instead of a getter call. The fields are set when Literals is first accessed, and each one
	 * reads eINSTANCE, so SipPackage is initialized before any of them. The int IDs in the outer
	 * interface are compile-time constants and do not trigger initialization.
	 */
	interface Literals {
		/**
		 * Names repeat the int constants but the types differ: SipPackage.SIP_MESSAGE is the int
		 * 0, while Literals.SIP_MESSAGE is an EClass. Only features with a typed getter get a
		 * literal here.
		 */
		EClass SIP_MESSAGE = SipPackage.eINSTANCE.getSIPMessage();
		EAttribute SIP_MESSAGE__VERSION = SipPackage.eINSTANCE.getSIPMessage_Version();
		EReference SIP_MESSAGE__HEADERS = SipPackage.eINSTANCE.getSIPMessage_Headers();
		EAttribute SIP_MESSAGE__STR_BODY = SipPackage.eINSTANCE.getSIPMessage_StrBody();
		EAttribute SIP_MESSAGE__BIN_BODY = SipPackage.eINSTANCE.getSIPMessage_BinBody();
		EReference SIP_MESSAGE__DIALOG_PROXY = SipPackage.eINSTANCE.getSIPMessage_DialogProxy();
		EAttribute SIP_MESSAGE__BINARY = SipPackage.eINSTANCE.getSIPMessage_Binary();
		EAttribute SIP_MESSAGE__AUTOMATIC_CSEQ_CREATION = SipPackage.eINSTANCE.getSIPMessage_AutomaticCSeqCreation();
		/**
		 * DIALOG_PROXY has only its class literal, since its HREF feature has no getter.
		 */
		EClass DIALOG_PROXY = SipPackage.eINSTANCE.getDialogProxy();
		EClass SIP_REQUEST = SipPackage.eINSTANCE.getSIPRequest();
		EAttribute SIP_REQUEST__METHOD = SipPackage.eINSTANCE.getSIPRequest_Method();
		EAttribute SIP_REQUEST__URI = SipPackage.eINSTANCE.getSIPRequest_Uri();
		EAttribute SIP_REQUEST__TRANSPORT = SipPackage.eINSTANCE.getSIPRequest_Transport();
		EAttribute SIP_REQUEST__SCHEME = SipPackage.eINSTANCE.getSIPRequest_Scheme();
		EAttribute SIP_REQUEST__OUTBOUND_PROXY_URI = SipPackage.eINSTANCE.getSIPRequest_OutboundProxyUri();
		EAttribute SIP_REQUEST__OUTBOUND_PROXY = SipPackage.eINSTANCE.getSIPRequest_OutboundProxy();
		EAttribute SIP_REQUEST__ADDITIONAL_URI_PARAMATERS = SipPackage.eINSTANCE.getSIPRequest_AdditionalUriParamaters();
		EAttribute SIP_REQUEST__USER_INFO = SipPackage.eINSTANCE.getSIPRequest_UserInfo();
		EClass SIP_RESPONSE = SipPackage.eINSTANCE.getSIPResponse();
		EAttribute SIP_RESPONSE__STATUS_CODE = SipPackage.eINSTANCE.getSIPResponse_StatusCode();
		EAttribute SIP_RESPONSE__REASON = SipPackage.eINSTANCE.getSIPResponse_Reason();
		/**
		 * The literal order differs from the int constants: SIP_DIALOG comes after SIP_RESPONSE
		 * here, while its ID, 4, comes before SIP_REQUEST's ID, 2. Nothing depends on declaration
		 * order.
		 */
		EClass SIP_DIALOG = SipPackage.eINSTANCE.getSIPDialog();
		EAttribute SIP_DIALOG__DIALOG_ID = SipPackage.eINSTANCE.getSIPDialog_DialogID();
		EReference SIP_DIALOG__CHILD_ACTIONS = SipPackage.eINSTANCE.getSIPDialog_ChildActions();
		EAttribute SIP_DIALOG__DUMMY_DIALOG = SipPackage.eINSTANCE.getSIPDialog_DummyDialog();
		EAttribute SIP_DIALOG__STARTER_ID = SipPackage.eINSTANCE.getSIPDialog_StarterID();
		EClass SIP_MESSAGE_PROXY = SipPackage.eINSTANCE.getSIPMessageProxy();
		EClass SIP_DELAY = SipPackage.eINSTANCE.getSIPDelay();
		EAttribute SIP_DELAY__DURATION = SipPackage.eINSTANCE.getSIPDelay_Duration();
		EAttribute SIP_DELAY__UNITS = SipPackage.eINSTANCE.getSIPDelay_Units();
		/**
		 * SEND_REQUEST's literals cover only its own four features; inherited ones are read
		 * through the SIP_REQUEST and SIP_MESSAGE literals.
		 */
		EClass SEND_REQUEST = SipPackage.eINSTANCE.getSendRequest();
		EAttribute SEND_REQUEST__TRANSMIT_T1_TIMEOUT = SipPackage.eINSTANCE.getSendRequest_TransmitT1Timeout();
		EReference SEND_REQUEST__RESPONSES = SipPackage.eINSTANCE.getSendRequest_Responses();
		EReference SEND_REQUEST__RECV_RESPONSE_PROXY = SipPackage.eINSTANCE.getSendRequest_RecvResponseProxy();
		EAttribute SEND_REQUEST__RESET_DIALOG_IN_LOOP = SipPackage.eINSTANCE.getSendRequest_ResetDialogInLoop();
		EClass RECV_RESPONSE = SipPackage.eINSTANCE.getRecvResponse();
		EAttribute RECV_RESPONSE__OPTIONAL = SipPackage.eINSTANCE.getRecvResponse_Optional();
		EReference RECV_RESPONSE__RESPONSE_CODE_VP = SipPackage.eINSTANCE.getRecvResponse_ResponseCodeVp();
		EReference RECV_RESPONSE__SEND_REQUEST_PROXY = SipPackage.eINSTANCE.getRecvResponse_SendRequestProxy();
		EAttribute RECV_RESPONSE__TIMEOUT = SipPackage.eINSTANCE.getRecvResponse_Timeout();
		EAttribute RECV_RESPONSE__RECV_BEHAVIOR = SipPackage.eINSTANCE.getRecvResponse_RecvBehavior();
		EAttribute RECV_RESPONSE__EXIT_TEST_ON_UNEXPECTED_MESSAGE = SipPackage.eINSTANCE.getRecvResponse_ExitTestOnUnexpectedMessage();
		EClass SEND_REQUEST_PROXY = SipPackage.eINSTANCE.getSendRequestProxy();
		EClass RECV_RESPONSE_PROXY = SipPackage.eINSTANCE.getRecvResponseProxy();
		/**
		 * RECV_REQUEST has no content VP literal; its literals start with METHOD_VP.
		 */
		EClass RECV_REQUEST = SipPackage.eINSTANCE.getRecvRequest();
		EReference RECV_REQUEST__METHOD_VP = SipPackage.eINSTANCE.getRecvRequest_MethodVp();
		EAttribute RECV_REQUEST__TIMEOUT = SipPackage.eINSTANCE.getRecvRequest_Timeout();
		EReference RECV_REQUEST__RESPONSES = SipPackage.eINSTANCE.getRecvRequest_Responses();
		EReference RECV_REQUEST__SEND_RESPONSE_PROXY = SipPackage.eINSTANCE.getRecvRequest_SendResponseProxy();
		EAttribute RECV_REQUEST__RECV_BEHAVIOR = SipPackage.eINSTANCE.getRecvRequest_RecvBehavior();
		EClass SEND_RESPONSE = SipPackage.eINSTANCE.getSendResponse();
		EReference SEND_RESPONSE__RECV_REQUEST_PROXY = SipPackage.eINSTANCE.getSendResponse_RecvRequestProxy();
		EAttribute SEND_RESPONSE__TRANSMIT_T1_TIMEOUT = SipPackage.eINSTANCE.getSendResponse_TransmitT1Timeout();
		EClass RECV_REQUEST_PROXY = SipPackage.eINSTANCE.getRecvRequestProxy();
		EClass SEND_RESPONSE_PROXY = SipPackage.eINSTANCE.getSendResponseProxy();
		EClass SIP_TEST_REGISTRAR_OPTIONS = SipPackage.eINSTANCE.getSIPTestRegistrarOptions();
		EAttribute SIP_TEST_REGISTRAR_OPTIONS__BACKGROUND_REGISTRATION = SipPackage.eINSTANCE.getSIPTestRegistrarOptions_BackgroundRegistration();
		EReference SIP_TEST_REGISTRAR_OPTIONS__BINDINGS = SipPackage.eINSTANCE.getSIPTestRegistrarOptions_Bindings();
		EAttribute SIP_TEST_REGISTRAR_OPTIONS__REGISTRAR_URI = SipPackage.eINSTANCE.getSIPTestRegistrarOptions_RegistrarURI();
		EClass CONTACT_BINDING = SipPackage.eINSTANCE.getContactBinding();
		EAttribute CONTACT_BINDING__ADDRESS_OF_RECORD = SipPackage.eINSTANCE.getContactBinding_AddressOfRecord();
		EAttribute CONTACT_BINDING__CONTACTS = SipPackage.eINSTANCE.getContactBinding_Contacts();
		EClass DIALOG_REGISTRY = SipPackage.eINSTANCE.getDialogRegistry();
		EReference DIALOG_REGISTRY__DIALOGS = SipPackage.eINSTANCE.getDialogRegistry_Dialogs();
		EClass SIPTLS_OPTIONS = SipPackage.eINSTANCE.getSIPTLSOptions();
		EAttribute SIPTLS_OPTIONS__TLS_IN_TEST = SipPackage.eINSTANCE.getSIPTLSOptions_TlsInTest();
		EAttribute SIPTLS_OPTIONS__KEY_FILE_LOCATION = SipPackage.eINSTANCE.getSIPTLSOptions_KeyFileLocation();
		EAttribute SIPTLS_OPTIONS__KEY_FILE_PASSWORD = SipPackage.eINSTANCE.getSIPTLSOptions_KeyFilePassword();
		EAttribute SIPTLS_OPTIONS__TRUST_FILE_LOCATION = SipPackage.eINSTANCE.getSIPTLSOptions_TrustFileLocation();
		EAttribute SIPTLS_OPTIONS__TRUST_FILE_PASSWORD = SipPackage.eINSTANCE.getSIPTLSOptions_TrustFilePassword();
		/**
		 * The four enum literals close the set and match classifier IDs 19 to 22.
		 */
		EEnum SIP_REQUEST_METHOD = SipPackage.eINSTANCE.getSIPRequestMethod();
		EEnum SIP_SCHEME = SipPackage.eINSTANCE.getSIPScheme();
		EEnum SIP_TRANSPORT = SipPackage.eINSTANCE.getSIPTransport();
		EEnum SIP_RECV_MESSAGE_BEHAVIOR = SipPackage.eINSTANCE.getSIPRecvMessageBehavior();
	}

}
