/*
 * Builds and registers the Ecore metamodel for SIP test behavior: nineteen classes with their
 * attributes and references, plus four enums. init() is the entry point. It obtains this package
 * and seven packages it depends on from the global package registry. It runs createPackageContents
 * on all eight before initializePackageContents on any, then freezes this package. Creation
 * allocates empty classifiers and features by id; initialization names them, sets types, bounds
 * and defaults, wires supertypes across packages and adds enum literals. The getters return those
 * objects and find features by position in each class's own feature list, so they work only after
 * creation has run.
 */
package com.ibm.haifa.test.lt.models.behavior.sip.impl;

import com.ibm.haifa.test.lt.models.behavior.sip.ContactBinding;
import com.ibm.haifa.test.lt.models.behavior.sip.DialogProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.DialogRegistry;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvRequestProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvResponseProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPDelay;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPDialog;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPMessage;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPMessageProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRecvMessageBehavior;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequestMethod;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPScheme;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTLSOptions;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTestRegistrarOptions;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTransport;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequestProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.SendResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SendResponseProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.SipFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.SipPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.header.impl.HeaderPackageImpl;
import com.ibm.haifa.test.lt.models.behavior.sip.misc.MiscPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.misc.impl.MiscPackageImpl;
import com.ibm.haifa.test.lt.models.behavior.sip.vp.VpPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.vp.impl.VpPackageImpl;
import com.ibm.rational.test.lt.models.behavior.common.CommonPackage;
import com.ibm.rational.test.lt.models.behavior.common.impl.CommonPackageImpl;
import com.ibm.rational.test.lt.models.behavior.data.DataPackage;
import com.ibm.rational.test.lt.models.behavior.data.impl.DataPackageImpl;
import com.ibm.rational.test.lt.models.behavior.lttest.LttestPackage;
import com.ibm.rational.test.lt.models.behavior.lttest.impl.LttestPackageImpl;
import com.ibm.rational.test.lt.models.behavior.vps.VpsPackage;
import com.ibm.rational.test.lt.models.behavior.vps.impl.VpsPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class SipPackageImpl extends EPackageImpl implements SipPackage {
	/**
	 * Classifier 0, filled by createPackageContents and named in initializePackageContents. It
	 * stays null until creation runs, so getSIPMessage and every getSIPMessage_ feature getter
	 * depend on that order.
	 */
	private EClass sipMessageEClass = null;

	/**
	 * Classifier 1; it gets no features of its own, only the ProxyElement supertype from the
	 * lttest package.
	 */
	private EClass dialogProxyEClass = null;

	/**
	 * Classifier 4, not 2: the createEClass calls, not the field order, set the classifier ids.
	 */
	private EClass sipDialogEClass = null;

	/**
	 * Classifier 5; the shared supertype of the four request and response proxy classes.
	 */
	private EClass sipMessageProxyEClass = null;

	/**
	 * Classifier 2; it is made abstract during initialization, so instances come through its
	 * SendRequest and RecvRequest subclasses.
	 */
	private EClass sipRequestEClass = null;

	/**
	 * Classifier 3; abstract as well, with SendResponse and RecvResponse as its concrete
	 * subclasses.
	 */
	private EClass sipResponseEClass = null;

	/**
	 * Classifier 6; an LTBlock subtype that carries a duration and a time unit.
	 */
	private EClass sipDelayEClass = null;

	/**
	 * Classifier 7; its four own features follow the twenty it inherits from SIPRequest, which is
	 * why their ids start at 20.
	 */
	private EClass sendRequestEClass = null;

	/**
	 * Classifier 8; it extends both SIPResponse and the vps package's VPContentHost.
	 */
	private EClass recvResponseEClass = null;

	/**
	 * Classifiers 9, 10, 13 and 14 are the four message proxy classes; each gets only the
	 * SIPMessageProxy supertype and no features.
	 */
	private EClass sendRequestProxyEClass = null;

	private EClass recvResponseProxyEClass = null;

	/**
	 * Classifier 11; it extends SIPRequest and VPContentHost, as RecvResponse does on the response
	 * side.
	 */
	private EClass recvRequestEClass = null;

	/**
	 * Classifier 12; its two features start at id 14, right after SIPResponse's ids 0 to 13.
	 */
	private EClass sendResponseEClass = null;

	private EClass recvRequestProxyEClass = null;

	private EClass sendResponseProxyEClass = null;

	/**
	 * Classifier 15; this class, the TLS options and the dialog registry all extend the lttest
	 * Option type.
	 */
	private EClass sipTestRegistrarOptionsEClass = null;

	/**
	 * Classifier 16; its instances are held by SIPTestRegistrarOptions through the bindings list.
	 */
	private EClass contactBindingEClass = null;

	/**
	 * Classifier 17; it holds SIPDialog instances by containment.
	 */
	private EClass dialogRegistryEClass = null;

	/**
	 * Classifier 18, the last class; the enums take classifier ids 19 to 22 after it.
	 */
	private EClass siptlsOptionsEClass = null;

	/**
	 * Enum classifiers 19 to 22 follow; each gets its literals only in initializePackageContents.
	 */
	private EEnum sipRequestMethodEEnum = null;

	private EEnum sipSchemeEEnum = null;

	private EEnum sipTransportEEnum = null;

	private EEnum sipRecvMessageBehaviorEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 */
	private SipPackageImpl() {
		// Passes the namespace URI and the singleton factory to EPackageImpl. Per the doc above,
		// this also puts the new instance into the global registry under that URI, and init relies
		// on that when a nested call returns early.
		super("http:///com/ibm/haifa/test/lt/models/behavior/sip.ecore", SipFactory.eINSTANCE);
	}

	/**
	 * Static guard shared by every init call; once it is true, init only looks the package up in
	 * the registry and does no further setup.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this
	 * model, and for any others upon which it depends.  Simple
	 * dependencies are satisfied by calling this method on all
	 * dependent packages before doing anything else.  This method drives
	 * initialization for interdependent packages directly, in parallel
	 * with this package, itself.
	 * <p>Of this package and its interdependencies, all packages which
	 * have not yet been registered by their URI values are first created
	 * and registered.  The packages are then initialized in two steps:
	 * meta-model objects for all of the packages are created before any
	 * are initialized, since one package's meta-model objects may refer to
	 * those of another.
	 * <p>Invocation of this method will not affect any packages that have
	 * already been initialized.
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static SipPackage init() {
		// Repeat or re-entrant calls end here and return whatever the registry holds for the URI,
		// which after the first call is the instance built below.
		if (isInited) return (SipPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/haifa/test/lt/models/behavior/sip.ecore");

		// Obtain or create and register package
		SipPackageImpl theSipPackage = (SipPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/haifa/test/lt/models/behavior/sip.ecore") instanceof SipPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/haifa/test/lt/models/behavior/sip.ecore") : new SipPackageImpl());

		// Set before the dependent packages are touched. Reading their eINSTANCE can start their
		// own setup, and if that calls back into this method, the call returns at the first line
		// instead of looping.
		isInited = true;

		// Initialize simple dependencies
		VpPackageImpl theVpPackage = (VpPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/haifa/test/lt/models/behavior/sip/vp.ecore") instanceof VpPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/haifa/test/lt/models/behavior/sip/vp.ecore") : VpPackage.eINSTANCE);
		// Each dependency follows the same pattern as vp on the line above: reuse the registered
		// object if it is the Impl type, otherwise read the interface's eINSTANCE.
		HeaderPackageImpl theHeaderPackage = (HeaderPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/haifa/test/lt/models/behavior/sip/header.ecore") instanceof HeaderPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/haifa/test/lt/models/behavior/sip/header.ecore") : HeaderPackage.eINSTANCE);
		MiscPackageImpl theMiscPackage = (MiscPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/haifa/test/lt/models/behavior/sip/misc.ecore") instanceof MiscPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/haifa/test/lt/models/behavior/sip/misc.ecore") : MiscPackage.eINSTANCE);
		// Common, data, vps and lttest supply the LTBlock, LTInternational, DataSourceHost,
		// SubstituterHost, VPContentHost, ProxyElement and Option supertypes used during
		// initialization.
		CommonPackageImpl theCommonPackage = (CommonPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///LTBehaviorModel/behavior/common.ecore") instanceof CommonPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///LTBehaviorModel/behavior/common.ecore") : CommonPackage.eINSTANCE);
		DataPackageImpl theDataPackage = (DataPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///LTBehaviorModel/behavior/data.ecore") instanceof DataPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///LTBehaviorModel/behavior/data.ecore") : DataPackage.eINSTANCE);
		VpsPackageImpl theVpsPackage = (VpsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///LTBehaviorModel/behavior/vps.ecore") instanceof VpsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///LTBehaviorModel/behavior/vps.ecore") : VpsPackage.eINSTANCE);
		LttestPackageImpl theLttestPackage = (LttestPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///LTBehaviorModel/behavior/lttest.ecore") instanceof LttestPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///LTBehaviorModel/behavior/lttest.ecore") : LttestPackage.eINSTANCE);

		// Create package meta-data objects
		theSipPackage.createPackageContents();
		// All eight create steps run before any initialize step, because initializing one package
		// reads classifiers of another. For example, SIPMessage's headers reference needs the
		// header package's SIPHeader class to exist already. This package's isCreated guard turns
		// a second call into a no-op.
		theVpPackage.createPackageContents();
		theHeaderPackage.createPackageContents();
		theMiscPackage.createPackageContents();
		theCommonPackage.createPackageContents();
		theDataPackage.createPackageContents();
		theVpsPackage.createPackageContents();
		theLttestPackage.createPackageContents();

		// Initialize created meta-data
		theSipPackage.initializePackageContents();
		// Initialization can now resolve every cross-package classifier; for example, SIPDelay's
		// units attribute takes its type from the misc package's TimeUnit.
		theVpPackage.initializePackageContents();
		theHeaderPackage.initializePackageContents();
		theMiscPackage.initializePackageContents();
		theCommonPackage.initializePackageContents();
		theDataPackage.initializePackageContents();
		theVpsPackage.initializePackageContents();
		theLttestPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theSipPackage.freeze();

		// The package was frozen just above, marking its metamodel as not to be changed; only this
		// package is frozen here, not the seven dependencies.
		return theSipPackage;
	}

	/**
	 * Returns null if called before createPackageContents; init guarantees that creation runs
	 * first.
	 */
	public EClass getSIPMessage() {
		return sipMessageEClass;
	}

	public EAttribute getSIPMessage_Version() {
		// Index 0 of the class's own feature list is the first feature created for it, with id 5,
		// because the ids count inherited features first. Reordering the create calls would make
		// these getters return the wrong feature.
		return (EAttribute)sipMessageEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSIPMessage_Headers() {
		// The list mixes attributes and references, so each getter casts to the kind created at
		// that position; index 1 was made with createEReference.
		return (EReference)sipMessageEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSIPMessage_StrBody() {
		return (EAttribute)sipMessageEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getSIPMessage_BinBody() {
		// Index 3 is the byte attribute with no upper bound, so it is many-valued, holding one
		// entry per byte.
		return (EAttribute)sipMessageEClass.getEStructuralFeatures().get(3);
	}

	public EReference getSIPMessage_DialogProxy() {
		// Index 4, created with id 9; its type, DialogProxy, is classifier 1.
		return (EReference)sipMessageEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getSIPMessage_Binary() {
		return (EAttribute)sipMessageEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getSIPMessage_AutomaticCSeqCreation() {
		// Index 6 is the last SIPMessage feature, id 11, so SIPRequest and SIPResponse start their
		// own ids at 12.
		return (EAttribute)sipMessageEClass.getEStructuralFeatures().get(6);
	}

	public EClass getDialogProxy() {
		// DialogProxy has no own features, so there are no indexed getters for it.
		return dialogProxyEClass;
	}

	public EClass getSIPDialog() {
		return sipDialogEClass;
	}

	public EAttribute getSIPDialog_DialogID() {
		// SIPDialog's own features start at index 0 here but at id 3 in createPackageContents,
		// because its only supertype, LTBlock, takes ids 0 to 2.
		return (EAttribute)sipDialogEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSIPDialog_ChildActions() {
		// Index 1 is the contained list of SIPMessageProxy children, so a dialog owns proxies
		// rather than the messages themselves.
		return (EReference)sipDialogEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSIPDialog_DummyDialog() {
		return (EAttribute)sipDialogEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getSIPDialog_StarterID() {
		return (EAttribute)sipDialogEClass.getEStructuralFeatures().get(3);
	}

	public EClass getSIPMessageProxy() {
		// No features; the four send and receive proxy classes that extend it add none either.
		return sipMessageProxyEClass;
	}

	public EClass getSIPRequest() {
		return sipRequestEClass;
	}

	public EAttribute getSIPRequest_Method() {
		// Typed by the SIPRequestMethod enum, whose literals are added at the end of
		// initializePackageContents.
		return (EAttribute)sipRequestEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSIPRequest_Uri() {
		return (EAttribute)sipRequestEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSIPRequest_Transport() {
		return (EAttribute)sipRequestEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getSIPRequest_Scheme() {
		return (EAttribute)sipRequestEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getSIPRequest_OutboundProxyUri() {
		// outboundProxyUri at index 4 and the outboundProxy flag at index 5 are separate
		// attributes, with default texts of empty and false.
		return (EAttribute)sipRequestEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getSIPRequest_OutboundProxy() {
		return (EAttribute)sipRequestEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getSIPRequest_AdditionalUriParamaters() {
		// The feature name set during initialization is additionalUriParamaters, matching this
		// getter; persisted models use that name, so the two must change together.
		return (EAttribute)sipRequestEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getSIPRequest_UserInfo() {
		return (EAttribute)sipRequestEClass.getEStructuralFeatures().get(7);
	}

	public EClass getSIPResponse() {
		return sipResponseEClass;
	}

	public EAttribute getSIPResponse_StatusCode() {
		// Index 0, id 12, typed as int.
		return (EAttribute)sipResponseEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSIPResponse_Reason() {
		return (EAttribute)sipResponseEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSIPDelay() {
		return sipDelayEClass;
	}

	public EAttribute getSIPDelay_Duration() {
		// An int whose unit comes from the Units attribute at index 1.
		return (EAttribute)sipDelayEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSIPDelay_Units() {
		return (EAttribute)sipDelayEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSendRequest() {
		return sendRequestEClass;
	}

	public EAttribute getSendRequest_TransmitT1Timeout() {
		// SendRequest's first own feature, id 20, with default text 500.
		return (EAttribute)sendRequestEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSendRequest_Responses() {
		// responses contains RecvResponse elements, so the replies expected after sending are
		// owned by the request.
		return (EReference)sendRequestEClass.getEStructuralFeatures().get(1);
	}

	public EReference getSendRequest_RecvResponseProxy() {
		// A second contained list, of RecvResponseProxy, kept apart from responses.
		return (EReference)sendRequestEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getSendRequest_ResetDialogInLoop() {
		// Index 3, id 23, the last of SendRequest's four features.
		return (EAttribute)sendRequestEClass.getEStructuralFeatures().get(3);
	}

	public EClass getRecvResponse() {
		return recvResponseEClass;
	}

	public EAttribute getRecvResponse_Optional() {
		// RecvResponse's own ids start at 15, not 14, even though SIPResponse ends at 13; id 14
		// falls to its second supertype, VPContentHost.
		return (EAttribute)recvResponseEClass.getEStructuralFeatures().get(0);
	}

	public EReference getRecvResponse_ResponseCodeVp() {
		// An optional (0..1) contained response code verification point from the vp package.
		return (EReference)recvResponseEClass.getEStructuralFeatures().get(1);
	}

	public EReference getRecvResponse_SendRequestProxy() {
		return (EReference)recvResponseEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getRecvResponse_Timeout() {
		// RecvResponse and RecvRequest each declare their own timeout attribute with default text
		// 10; they are distinct features.
		return (EAttribute)recvResponseEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getRecvResponse_RecvBehavior() {
		// Typed by SIPRecvMessageBehavior, with default text FailAndStop.
		return (EAttribute)recvResponseEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getRecvResponse_ExitTestOnUnexpectedMessage() {
		// Index 5, id 20, with default text false.
		return (EAttribute)recvResponseEClass.getEStructuralFeatures().get(5);
	}

	public EClass getSendRequestProxy() {
		return sendRequestProxyEClass;
	}

	public EClass getRecvResponseProxy() {
		return recvResponseProxyEClass;
	}

	public EClass getRecvRequest() {
		// RecvRequest's ids run from 21 to 25, after SIPRequest's 0 to 19 and VPContentHost's
		// single id 20.
		return recvRequestEClass;
	}

	public EReference getRecvRequest_MethodVp() {
		// Index 0 is a reference, methodVp. The kinds in this class run reference, attribute,
		// reference, reference, attribute, and each cast below follows that order.
		return (EReference)recvRequestEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getRecvRequest_Timeout() {
		return (EAttribute)recvRequestEClass.getEStructuralFeatures().get(1);
	}

	public EReference getRecvRequest_Responses() {
		// responses here contains SendResponse elements, mirroring SendRequest.responses.
		return (EReference)recvRequestEClass.getEStructuralFeatures().get(2);
	}

	public EReference getRecvRequest_SendResponseProxy() {
		return (EReference)recvRequestEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getRecvRequest_RecvBehavior() {
		return (EAttribute)recvRequestEClass.getEStructuralFeatures().get(4);
	}

	public EClass getSendResponse() {
		return sendResponseEClass;
	}

	public EReference getSendResponse_RecvRequestProxy() {
		// Index 0 is the proxy reference and index 1 the timeout, the reverse of SendRequest's
		// order.
		return (EReference)sendResponseEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSendResponse_TransmitT1Timeout() {
		return (EAttribute)sendResponseEClass.getEStructuralFeatures().get(1);
	}

	public EClass getRecvRequestProxy() {
		return recvRequestProxyEClass;
	}

	public EClass getSendResponseProxy() {
		return sendResponseProxyEClass;
	}

	public EClass getSIPTestRegistrarOptions() {
		return sipTestRegistrarOptionsEClass;
	}

	public EAttribute getSIPTestRegistrarOptions_BackgroundRegistration() {
		// The registrar options class has three features, at ids 3 to 5.
		return (EAttribute)sipTestRegistrarOptionsEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSIPTestRegistrarOptions_Bindings() {
		// bindings contains ContactBinding elements with no upper bound.
		return (EReference)sipTestRegistrarOptionsEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSIPTestRegistrarOptions_RegistrarURI() {
		return (EAttribute)sipTestRegistrarOptionsEClass.getEStructuralFeatures().get(2);
	}

	public EClass getContactBinding() {
		return contactBindingEClass;
	}

	public EAttribute getContactBinding_AddressOfRecord() {
		// Both ContactBinding features are single strings; contacts holds one string, not a list.
		return (EAttribute)contactBindingEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getContactBinding_Contacts() {
		return (EAttribute)contactBindingEClass.getEStructuralFeatures().get(1);
	}

	public EClass getDialogRegistry() {
		return dialogRegistryEClass;
	}

	public EReference getDialogRegistry_Dialogs() {
		// The registry's only feature is a contained list of SIPDialog.
		return (EReference)dialogRegistryEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSIPTLSOptions() {
		return siptlsOptionsEClass;
	}

	public EAttribute getSIPTLSOptions_TlsInTest() {
		// The five TLS features sit at indexes 0 to 4 and ids 3 to 7.
		return (EAttribute)siptlsOptionsEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSIPTLSOptions_KeyFileLocation() {
		return (EAttribute)siptlsOptionsEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSIPTLSOptions_KeyFilePassword() {
		// The key and trust passwords are plain string attributes with empty default text, like
		// the file locations.
		return (EAttribute)siptlsOptionsEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getSIPTLSOptions_TrustFileLocation() {
		return (EAttribute)siptlsOptionsEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getSIPTLSOptions_TrustFilePassword() {
		return (EAttribute)siptlsOptionsEClass.getEStructuralFeatures().get(4);
	}

	public EEnum getSIPRequestMethod() {
		// The enum getters return the objects made by createEEnum; their literals exist only after
		// initialization.
		return sipRequestMethodEEnum;
	}

	public EEnum getSIPScheme() {
		return sipSchemeEEnum;
	}

	public EEnum getSIPTransport() {
		return sipTransportEEnum;
	}

	public EEnum getSIPRecvMessageBehavior() {
		return sipRecvMessageBehaviorEEnum;
	}

	public SipFactory getSipFactory() {
		// Casts the factory passed to the constructor, SipFactory.eINSTANCE, back to its own type.
		return (SipFactory)getEFactoryInstance();
	}

	/**
	 * Instance guard for createPackageContents; it is separate from isInited, so the method is a
	 * no-op on repeat calls no matter who calls it.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		// Set first, so a repeated call returns at once even if it arrives while creation is under
		// way.
		isCreated = true;

		// Create classes and their features
		sipMessageEClass = createEClass(0);
		// The first argument is the owning class and the second a class-wide feature id. For
		// SIPMessage these ids are 5 to 11, and their creation order fixes the list indexes 0 to 6
		// used by the getters.
		createEAttribute(sipMessageEClass, 5);
		createEReference(sipMessageEClass, 6);
		createEAttribute(sipMessageEClass, 7);
		createEAttribute(sipMessageEClass, 8);
		createEReference(sipMessageEClass, 9);
		createEAttribute(sipMessageEClass, 10);
		createEAttribute(sipMessageEClass, 11);

		// A class with no create calls gets an empty feature list.
		dialogProxyEClass = createEClass(1);

		// Classifier id 2 goes to SIPRequest. Its ids 12 to 19 continue after SIPMessage's 11,
		// because SIPMessage becomes its supertype during initialization.
		sipRequestEClass = createEClass(2);
		createEAttribute(sipRequestEClass, 12);
		createEAttribute(sipRequestEClass, 13);
		createEAttribute(sipRequestEClass, 14);
		createEAttribute(sipRequestEClass, 15);
		createEAttribute(sipRequestEClass, 16);
		createEAttribute(sipRequestEClass, 17);
		createEAttribute(sipRequestEClass, 18);
		createEAttribute(sipRequestEClass, 19);

		sipResponseEClass = createEClass(3);
		// The same ids 12 and 13 also appear under SIPRequest: ids are numbered within each class,
		// not across the package.
		createEAttribute(sipResponseEClass, 12);
		createEAttribute(sipResponseEClass, 13);

		sipDialogEClass = createEClass(4);
		// Id 3 starts SIPDialog's own features, because its only supertype, LTBlock, takes ids 0
		// to 2.
		createEAttribute(sipDialogEClass, 3);
		createEReference(sipDialogEClass, 4);
		createEAttribute(sipDialogEClass, 5);
		createEAttribute(sipDialogEClass, 6);

		sipMessageProxyEClass = createEClass(5);

		sipDelayEClass = createEClass(6);
		// SIPDelay also extends only LTBlock, so it starts at 3 too.
		createEAttribute(sipDelayEClass, 3);
		createEAttribute(sipDelayEClass, 4);

		sendRequestEClass = createEClass(7);
		// Ids 20 to 23 follow SIPRequest's 0 to 19.
		createEAttribute(sendRequestEClass, 20);
		createEReference(sendRequestEClass, 21);
		createEReference(sendRequestEClass, 22);
		createEAttribute(sendRequestEClass, 23);

		recvResponseEClass = createEClass(8);
		// Starting at 15 leaves id 14 to VPContentHost, the supertype listed after SIPResponse,
		// whose ids run 0 to 13.
		createEAttribute(recvResponseEClass, 15);
		createEReference(recvResponseEClass, 16);
		createEReference(recvResponseEClass, 17);
		createEAttribute(recvResponseEClass, 18);
		createEAttribute(recvResponseEClass, 19);
		createEAttribute(recvResponseEClass, 20);

		sendRequestProxyEClass = createEClass(9);

		recvResponseProxyEClass = createEClass(10);

		recvRequestEClass = createEClass(11);
		// Likewise, ids 21 to 25 follow SIPRequest's 0 to 19 and VPContentHost's id 20.
		createEReference(recvRequestEClass, 21);
		createEAttribute(recvRequestEClass, 22);
		createEReference(recvRequestEClass, 23);
		createEReference(recvRequestEClass, 24);
		createEAttribute(recvRequestEClass, 25);

		sendResponseEClass = createEClass(12);
		// SendResponse has only SIPResponse as its supertype, so its ids start right at 14.
		createEReference(sendResponseEClass, 14);
		createEAttribute(sendResponseEClass, 15);

		recvRequestProxyEClass = createEClass(13);

		sendResponseProxyEClass = createEClass(14);

		sipTestRegistrarOptionsEClass = createEClass(15);
		// The Option supertype accounts for ids 0 to 2.
		createEAttribute(sipTestRegistrarOptionsEClass, 3);
		createEReference(sipTestRegistrarOptionsEClass, 4);
		createEAttribute(sipTestRegistrarOptionsEClass, 5);

		contactBindingEClass = createEClass(16);
		// Starts at 4 because ContactBinding's three supertypes together take ids 0 to 3.
		createEAttribute(contactBindingEClass, 4);
		createEAttribute(contactBindingEClass, 5);

		dialogRegistryEClass = createEClass(17);
		// DialogRegistry also extends Option, so its single feature is id 3.
		createEReference(dialogRegistryEClass, 3);

		siptlsOptionsEClass = createEClass(18);
		// The TLS features 3 to 7 follow Option's three.
		createEAttribute(siptlsOptionsEClass, 3);
		createEAttribute(siptlsOptionsEClass, 4);
		createEAttribute(siptlsOptionsEClass, 5);
		createEAttribute(siptlsOptionsEClass, 6);
		createEAttribute(siptlsOptionsEClass, 7);

		// Create enums
		sipRequestMethodEEnum = createEEnum(19);
		// The enum ids continue the classifier numbering after class 18; the literals are added
		// later.
		sipSchemeEEnum = createEEnum(20);
		sipTransportEEnum = createEEnum(21);
		sipRecvMessageBehaviorEEnum = createEEnum(22);
	}

	/**
	 * Instance guard for initializePackageContents, independent of isCreated.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// Assumes createPackageContents has run, since every class and feature field is
		// dereferenced below. After setting supertypes, features, operations and enum literals, it
		// creates a resource for the namespace URI so that references into the package have a
		// home.
		if (isInitialized) return;
		// Set before any work, in the same way as isCreated.
		isInitialized = true;

		// Initialize package
		setName("sip");
		// The prefix is the Java package name; the namespace URI on the next line repeats the
		// constructor's value.
		setNsPrefix("com.ibm.haifa.test.lt.models.behavior.sip");
		setNsURI("http:///com/ibm/haifa/test/lt/models/behavior/sip.ecore");

		// Obtain other dependent packages
		VpPackage theVpPackage = (VpPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/haifa/test/lt/models/behavior/sip/vp.ecore");
		// The dependencies are looked up again by URI, this time as interface types, because the
		// registry is the only link from this method to the packages that init prepared.
		HeaderPackage theHeaderPackage = (HeaderPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/haifa/test/lt/models/behavior/sip/header.ecore");
		MiscPackage theMiscPackage = (MiscPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/haifa/test/lt/models/behavior/sip/misc.ecore");
		CommonPackage theCommonPackage = (CommonPackage)EPackage.Registry.INSTANCE.getEPackage("http:///LTBehaviorModel/behavior/common.ecore");
		DataPackage theDataPackage = (DataPackage)EPackage.Registry.INSTANCE.getEPackage("http:///LTBehaviorModel/behavior/data.ecore");
		LttestPackage theLttestPackage = (LttestPackage)EPackage.Registry.INSTANCE.getEPackage("http:///LTBehaviorModel/behavior/lttest.ecore");
		VpsPackage theVpsPackage = (VpsPackage)EPackage.Registry.INSTANCE.getEPackage("http:///LTBehaviorModel/behavior/vps.ecore");

		// Add subpackages
		getESubpackages().add(theVpPackage);
		// vp, header and misc become nested packages of sip; common, data, vps and lttest serve
		// only as sources of types.
		getESubpackages().add(theHeaderPackage);
		getESubpackages().add(theMiscPackage);

		// Add supertypes to classes
		sipMessageEClass.getESuperTypes().add(theCommonPackage.getLTBlock());
		// Supertype order matters: inherited features are numbered in this order, which is how
		// SIPMessage's own ids come to start at 5.
		sipMessageEClass.getESuperTypes().add(theCommonPackage.getLTInternational());
		sipMessageEClass.getESuperTypes().add(theDataPackage.getDataSourceHost());
		sipMessageEClass.getESuperTypes().add(theDataPackage.getSubstituterHost());
		dialogProxyEClass.getESuperTypes().add(theLttestPackage.getProxyElement());
		// SIPRequest and SIPResponse inherit SIPMessage's features 0 to 11 through this link.
		sipRequestEClass.getESuperTypes().add(this.getSIPMessage());
		sipResponseEClass.getESuperTypes().add(this.getSIPMessage());
		sipDialogEClass.getESuperTypes().add(theCommonPackage.getLTBlock());
		sipMessageProxyEClass.getESuperTypes().add(theLttestPackage.getProxyElement());
		sipDelayEClass.getESuperTypes().add(theCommonPackage.getLTBlock());
		sendRequestEClass.getESuperTypes().add(this.getSIPRequest());
		recvResponseEClass.getESuperTypes().add(this.getSIPResponse());
		// Second supertype of RecvResponse; removing it would shift the class-wide ids created at
		// 15 and above.
		recvResponseEClass.getESuperTypes().add(theVpsPackage.getVPContentHost());
		sendRequestProxyEClass.getESuperTypes().add(this.getSIPMessageProxy());
		recvResponseProxyEClass.getESuperTypes().add(this.getSIPMessageProxy());
		recvRequestEClass.getESuperTypes().add(this.getSIPRequest());
		recvRequestEClass.getESuperTypes().add(theVpsPackage.getVPContentHost());
		sendResponseEClass.getESuperTypes().add(this.getSIPResponse());
		recvRequestProxyEClass.getESuperTypes().add(this.getSIPMessageProxy());
		sendResponseProxyEClass.getESuperTypes().add(this.getSIPMessageProxy());
		// The three option classes share lttest's Option supertype.
		sipTestRegistrarOptionsEClass.getESuperTypes().add(theLttestPackage.getOption());
		contactBindingEClass.getESuperTypes().add(theCommonPackage.getLTBlock());
		contactBindingEClass.getESuperTypes().add(theDataPackage.getSubstituterHost());
		contactBindingEClass.getESuperTypes().add(theCommonPackage.getLTInternational());
		dialogRegistryEClass.getESuperTypes().add(theLttestPackage.getOption());
		siptlsOptionsEClass.getESuperTypes().add(theLttestPackage.getOption());

		// Initialize classes and features; add operations and parameters
		initEClass(sipMessageEClass, SIPMessage.class, "SIPMessage", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Arguments follow EMF's order: feature, type, name, default text, lower and upper bound,
		// owning Java class, then flags. An upper bound of -1 means no limit.
		initEAttribute(getSIPMessage_Version(), ecorePackage.getEString(), "version", null, 1, 1, SIPMessage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// headers is a many-valued containment of SIPHeader from the header package; containment
		// references do not resolve proxies, so that flag is off.
		initEReference(getSIPMessage_Headers(), theHeaderPackage.getSIPHeader(), null, "headers", null, 0, -1, SIPMessage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getSIPMessage_StrBody(), ecorePackage.getEString(), "strBody", "", 1, 1, SIPMessage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// binBody's bounds of 0 to -1 make it a list of bytes; strBody just above is a single
		// required string with empty default text.
		initEAttribute(getSIPMessage_BinBody(), ecorePackage.getEByte(), "binBody", null, 0, -1, SIPMessage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// dialogProxy is contained: each message holds its own proxy, which names the dialog by
		// id. The bound 1..1 marks it required.
		initEReference(getSIPMessage_DialogProxy(), this.getDialogProxy(), null, "dialogProxy", null, 1, 1, SIPMessage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getSIPMessage_Binary(), ecorePackage.getEBoolean(), "binary", null, 1, 1, SIPMessage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// The default text false is turned into the boolean default by the attribute's data type.
		initEAttribute(getSIPMessage_AutomaticCSeqCreation(), ecorePackage.getEBoolean(), "automaticCSeqCreation", "false", 1, 1, SIPMessage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		// DialogProxy is concrete, so instances can be created to fill each message's dialogProxy.
		initEClass(dialogProxyEClass, DialogProxy.class, "DialogProxy", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Together with SIPResponse, this is the only abstract class, so SIPRequest cannot be
		// instantiated directly.
		initEClass(sipRequestEClass, SIPRequest.class, "SIPRequest", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// method is required (1..1) and typed by the SIPRequestMethod enum defined in this
		// package.
		initEAttribute(getSIPRequest_Method(), this.getSIPRequestMethod(), "method", null, 1, 1, SIPRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getSIPRequest_Uri(), ecorePackage.getEString(), "uri", null, 1, 1, SIPRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// The default text of an enum attribute has to match a literal of that enum. Here none and
		// SIP are matched against the SIPTransport and SIPScheme literals added at the end.
		initEAttribute(getSIPRequest_Transport(), this.getSIPTransport(), "transport", "none", 1, 1, SIPRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getSIPRequest_Scheme(), this.getSIPScheme(), "scheme", "SIP", 1, 1, SIPRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getSIPRequest_OutboundProxyUri(), ecorePackage.getEString(), "outboundProxyUri", "", 1, 1, SIPRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getSIPRequest_OutboundProxy(), ecorePackage.getEBoolean(), "outboundProxy", "false", 1, 1, SIPRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getSIPRequest_AdditionalUriParamaters(), ecorePackage.getEString(), "additionalUriParamaters", "", 1, 1, SIPRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// userInfo, like the other request strings, has empty default text.
		initEAttribute(getSIPRequest_UserInfo(), ecorePackage.getEString(), "userInfo", "", 1, 1, SIPRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(sipResponseEClass, SIPResponse.class, "SIPResponse", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// statusCode is an int and reason a string; both are required and have no default text.
		initEAttribute(getSIPResponse_StatusCode(), ecorePackage.getEInt(), "statusCode", null, 1, 1, SIPResponse.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getSIPResponse_Reason(), ecorePackage.getEString(), "reason", null, 1, 1, SIPResponse.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(sipDialogEClass, SIPDialog.class, "SIPDialog", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSIPDialog_DialogID(), ecorePackage.getEString(), "dialogID", null, 1, 1, SIPDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// childActions holds SIPMessageProxy objects by containment, so removing a dialog removes
		// its proxies.
		initEReference(getSIPDialog_ChildActions(), this.getSIPMessageProxy(), null, "childActions", null, 0, -1, SIPDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// dummyDialog has default text false, and starterID has empty default text.
		initEAttribute(getSIPDialog_DummyDialog(), ecorePackage.getEBoolean(), "dummyDialog", "false", 1, 1, SIPDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getSIPDialog_StarterID(), ecorePackage.getEString(), "starterID", "", 1, 1, SIPDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(sipMessageProxyEClass, SIPMessageProxy.class, "SIPMessageProxy", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(sipDelayEClass, SIPDelay.class, "SIPDelay", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSIPDelay_Duration(), ecorePackage.getEInt(), "duration", null, 1, 1, SIPDelay.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// units is typed by TimeUnit from the misc package, one reason that package had to be
		// created first.
		initEAttribute(getSIPDelay_Units(), theMiscPackage.getTimeUnit(), "units", null, 1, 1, SIPDelay.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(sendRequestEClass, SendRequest.class, "SendRequest", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The default text 500 becomes the int default; SendResponse declares its own attribute of
		// the same name below.
		initEAttribute(getSendRequest_TransmitT1Timeout(), ecorePackage.getEInt(), "transmitT1Timeout", "500", 1, 1, SendRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// Each RecvResponse listed here is owned by this SendRequest through containment.
		initEReference(getSendRequest_Responses(), this.getRecvResponse(), null, "responses", null, 0, -1, SendRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// recvResponseProxy is many-valued here, whereas RecvResponse holds a single proxy.
		initEReference(getSendRequest_RecvResponseProxy(), this.getRecvResponseProxy(), null, "recvResponseProxy", null, 0, -1, SendRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getSendRequest_ResetDialogInLoop(), ecorePackage.getEBoolean(), "resetDialogInLoop", "false", 1, 1, SendRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(recvResponseEClass, RecvResponse.class, "RecvResponse", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// optional is required but has no default text.
		initEAttribute(getRecvResponse_Optional(), ecorePackage.getEBoolean(), "optional", null, 1, 1, RecvResponse.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getRecvResponse_ResponseCodeVp(), theVpPackage.getResponseCodeVP(), null, "responseCodeVp", null, 0, 1, RecvResponse.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// sendRequestProxy is 0..1 and contained: the response holds the proxy that names its
		// request by id.
		initEReference(getRecvResponse_SendRequestProxy(), this.getSendRequestProxy(), null, "sendRequestProxy", null, 0, 1, RecvResponse.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// Both receive timeouts have default text 10.
		initEAttribute(getRecvResponse_Timeout(), ecorePackage.getEInt(), "timeout", "10", 1, 1, RecvResponse.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// The default text FailAndStop has to match one of the SIPRecvMessageBehavior literals
		// added at the end.
		initEAttribute(getRecvResponse_RecvBehavior(), this.getSIPRecvMessageBehavior(), "recvBehavior", "FailAndStop", 1, 1, RecvResponse.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getRecvResponse_ExitTestOnUnexpectedMessage(), ecorePackage.getEBoolean(), "exitTestOnUnexpectedMessage", "false", 1, 1, RecvResponse.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		// Declares an operation with no parameters that returns SendRequest with bounds 1..1; only
		// its signature is recorded in the metamodel here.
		addEOperation(recvResponseEClass, this.getSendRequest(), "getSendRequest", 1, 1);

		initEClass(sendRequestProxyEClass, SendRequestProxy.class, "SendRequestProxy", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(recvResponseProxyEClass, RecvResponseProxy.class, "RecvResponseProxy", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(recvRequestEClass, RecvRequest.class, "RecvRequest", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// methodVp is an optional contained RequestMethodVP, the request-side counterpart of
		// responseCodeVp.
		initEReference(getRecvRequest_MethodVp(), theVpPackage.getRequestMethodVP(), null, "methodVp", null, 0, 1, RecvRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getRecvRequest_Timeout(), ecorePackage.getEInt(), "timeout", "10", 1, 1, RecvRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// The SendResponse elements contained here are the replies this received request answers
		// with.
		initEReference(getRecvRequest_Responses(), this.getSendResponse(), null, "responses", null, 0, -1, RecvRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getRecvRequest_SendResponseProxy(), this.getSendResponseProxy(), null, "sendResponseProxy", null, 0, -1, RecvRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getRecvRequest_RecvBehavior(), this.getSIPRecvMessageBehavior(), "recvBehavior", "FailAndStop", 1, 1, RecvRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(sendResponseEClass, SendResponse.class, "SendResponse", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// recvRequestProxy mirrors sendRequestProxy on RecvResponse: an optional, contained proxy.
		initEReference(getSendResponse_RecvRequestProxy(), this.getRecvRequestProxy(), null, "recvRequestProxy", null, 0, 1, SendResponse.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// Same default text, 500, as SendRequest.transmitT1Timeout.
		initEAttribute(getSendResponse_TransmitT1Timeout(), ecorePackage.getEInt(), "transmitT1Timeout", "500", 1, 1, SendResponse.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		// Mirrors getSendRequest on RecvResponse: it returns a RecvRequest, with bounds 1..1.
		addEOperation(sendResponseEClass, this.getRecvRequest(), "getRecvRequest", 1, 1);

		initEClass(recvRequestProxyEClass, RecvRequestProxy.class, "RecvRequestProxy", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(sendResponseProxyEClass, SendResponseProxy.class, "SendResponseProxy", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(sipTestRegistrarOptionsEClass, SIPTestRegistrarOptions.class, "SIPTestRegistrarOptions", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// backgroundRegistration and registrarURI are required and have no default text.
		initEAttribute(getSIPTestRegistrarOptions_BackgroundRegistration(), ecorePackage.getEBoolean(), "backgroundRegistration", null, 1, 1, SIPTestRegistrarOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// bindings contains any number of ContactBinding elements.
		initEReference(getSIPTestRegistrarOptions_Bindings(), this.getContactBinding(), null, "bindings", null, 0, -1, SIPTestRegistrarOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getSIPTestRegistrarOptions_RegistrarURI(), ecorePackage.getEString(), "registrarURI", null, 1, 1, SIPTestRegistrarOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(contactBindingEClass, ContactBinding.class, "ContactBinding", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getContactBinding_AddressOfRecord(), ecorePackage.getEString(), "addressOfRecord", null, 1, 1, ContactBinding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getContactBinding_Contacts(), ecorePackage.getEString(), "contacts", null, 1, 1, ContactBinding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(dialogRegistryEClass, DialogRegistry.class, "DialogRegistry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// dialogs contains SIPDialog elements, so a dialog held here has the registry as its
		// container.
		initEReference(getDialogRegistry_Dialogs(), this.getSIPDialog(), null, "dialogs", null, 0, -1, DialogRegistry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(siptlsOptionsEClass, SIPTLSOptions.class, "SIPTLSOptions", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// tlsInTest has default text false; the four file and password strings that follow have
		// empty default text.
		initEAttribute(getSIPTLSOptions_TlsInTest(), ecorePackage.getEBoolean(), "tlsInTest", "false", 1, 1, SIPTLSOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getSIPTLSOptions_KeyFileLocation(), ecorePackage.getEString(), "keyFileLocation", "", 1, 1, SIPTLSOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getSIPTLSOptions_KeyFilePassword(), ecorePackage.getEString(), "keyFilePassword", "", 1, 1, SIPTLSOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getSIPTLSOptions_TrustFileLocation(), ecorePackage.getEString(), "trustFileLocation", "", 1, 1, SIPTLSOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getSIPTLSOptions_TrustFilePassword(), ecorePackage.getEString(), "trustFilePassword", "", 1, 1, SIPTLSOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(sipRequestMethodEEnum, SIPRequestMethod.class, "SIPRequestMethod");
		// Literals are appended in this order, which sets their positions in the enum's literal
		// list; each literal's value and name come from the SIPRequestMethod class.
		addEEnumLiteral(sipRequestMethodEEnum, SIPRequestMethod.CANCEL_LITERAL);
		addEEnumLiteral(sipRequestMethodEEnum, SIPRequestMethod.OPTIONS_LITERAL);
		addEEnumLiteral(sipRequestMethodEEnum, SIPRequestMethod.REFER_LITERAL);
		addEEnumLiteral(sipRequestMethodEEnum, SIPRequestMethod.SUBSCRIBE_LITERAL);
		addEEnumLiteral(sipRequestMethodEEnum, SIPRequestMethod.NOTIFY_LITERAL);
		addEEnumLiteral(sipRequestMethodEEnum, SIPRequestMethod.MESSAGE_LITERAL);
		addEEnumLiteral(sipRequestMethodEEnum, SIPRequestMethod.INFO_LITERAL);
		addEEnumLiteral(sipRequestMethodEEnum, SIPRequestMethod.PRACK_LITERAL);
		addEEnumLiteral(sipRequestMethodEEnum, SIPRequestMethod.UPDATE_LITERAL);
		addEEnumLiteral(sipRequestMethodEEnum, SIPRequestMethod.ACK_LITERAL);
		addEEnumLiteral(sipRequestMethodEEnum, SIPRequestMethod.INVITE_LITERAL);
		addEEnumLiteral(sipRequestMethodEEnum, SIPRequestMethod.BYE_LITERAL);
		addEEnumLiteral(sipRequestMethodEEnum, SIPRequestMethod.REGISTER_LITERAL);
		addEEnumLiteral(sipRequestMethodEEnum, SIPRequestMethod.PUBLISH_LITERAL);

		initEEnum(sipSchemeEEnum, SIPScheme.class, "SIPScheme");
		// Five scheme literals; the scheme attribute's default text SIP has to match one of them.
		addEEnumLiteral(sipSchemeEEnum, SIPScheme.SIP_LITERAL);
		addEEnumLiteral(sipSchemeEEnum, SIPScheme.TEL_LITERAL);
		addEEnumLiteral(sipSchemeEEnum, SIPScheme.SIPS_LITERAL);
		addEEnumLiteral(sipSchemeEEnum, SIPScheme.INHERIT_FROM_REQUEST_URI_LITERAL);
		addEEnumLiteral(sipSchemeEEnum, SIPScheme.ANY_LITERAL);

		initEEnum(sipTransportEEnum, SIPTransport.class, "SIPTransport");
		// Six transport literals; the transport attribute's default text has to match one of them.
		addEEnumLiteral(sipTransportEEnum, SIPTransport.UDP_LITERAL);
		addEEnumLiteral(sipTransportEEnum, SIPTransport.TCP_LITERAL);
		addEEnumLiteral(sipTransportEEnum, SIPTransport.TLS_LITERAL);
		addEEnumLiteral(sipTransportEEnum, SIPTransport.NONE_LITERAL);
		addEEnumLiteral(sipTransportEEnum, SIPTransport.INHERITFROMREQUESTURI_LITERAL);
		addEEnumLiteral(sipTransportEEnum, SIPTransport.ANY_LITERAL);

		initEEnum(sipRecvMessageBehaviorEEnum, SIPRecvMessageBehavior.class, "SIPRecvMessageBehavior");
		// Three behaviors; both receive classes use the default text FailAndStop, which has to
		// match one of them.
		addEEnumLiteral(sipRecvMessageBehaviorEEnum, SIPRecvMessageBehavior.FAIL_AND_STOP_LITERAL);
		addEEnumLiteral(sipRecvMessageBehaviorEEnum, SIPRecvMessageBehavior.FAIL_AND_CONTINUE_LITERAL);
		// Last literal; once the package is complete, the resource for the namespace URI is
		// created right after it.
		addEEnumLiteral(sipRecvMessageBehaviorEEnum, SIPRecvMessageBehavior.NO_FAIL_AND_CONTINUE_LITERAL);

		// Create resource
		createResource("http:///com/ibm/haifa/test/lt/models/behavior/sip.ecore");
	}

} //SipPackageImpl
