/*
 * Builds the Ecore metamodel for SIP message headers: twenty-one EClasses with their attributes,
 * one reference, their supertypes and the operations of the root header class. The static init()
 * method is the entry point: it gets or creates this package and seven sibling packages through
 * the global EPackage registry, runs createPackageContents on all of them, then
 * initializePackageContents on all of them, and finally freezes this package. The first phase
 * fills the EClass fields with bare classes and unnamed features, and the second phase gives them
 * names, types, defaults, bounds and supertypes. The getters read those fields and pick features
 * by position, so they return null until the first phase has run.
 */
package com.ibm.haifa.test.lt.models.behavior.sip.header.impl;

import com.ibm.haifa.test.lt.models.behavior.sip.SipPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.header.AbstractAuthenticateHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.AbstractAuthorizationHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.AbstractRouteHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.AuthorizationHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.CSeqHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ContactHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ContentTypeHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ExpiresHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.FromHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.header.NameAddressHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ProxyAuthenticateHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ProxyAuthorizationHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.RAckHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.RecordRouteHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ReferToHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.RouteHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SimpleHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ToHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ViaHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.WWWAuthenticateHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.impl.SipPackageImpl;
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
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * EPackage implementation for the header metamodel; one instance is shared through the registry,
 * and every getter below returns objects built by the two content phases.
 */
public class HeaderPackageImpl extends EPackageImpl implements HeaderPackage {

	/**
	 * Each EClass field stays null until createPackageContents assigns it, and gets its name,
	 * instance class and supertypes only later in initializePackageContents.
	 */
	private EClass recordRouteHeaderEClass = null;

	private EClass abstractRouteHeaderEClass = null;

	private EClass routeHeaderEClass = null;

	private EClass contentTypeHeaderEClass = null;

	private EClass sipHeaderEClass = null;

	private EClass cSeqHeaderEClass = null;

	private EClass fromHeaderEClass = null;

	private EClass nameAddressHeaderEClass = null;

	private EClass simpleHeaderEClass = null;

	private EClass toHeaderEClass = null;

	private EClass viaHeaderEClass = null;

	private EClass abstractAuthenticateHeaderEClass = null;

	private EClass abstractAuthorizationHeaderEClass = null;

	private EClass proxyAuthenticateHeaderEClass = null;

	private EClass proxyAuthorizationHeaderEClass = null;

	private EClass expiresHeaderEClass = null;

	private EClass contactHeaderEClass = null;

	private EClass wwwAuthenticateHeaderEClass = null;

	private EClass authorizationHeaderEClass = null;

	private EClass rAckHeaderEClass = null;

	private EClass referToHeaderEClass = null;

	/**
	 * Private, so the only way to obtain an instance is through init().
	 */
	private HeaderPackageImpl() {
		// The namespace URI and the header factory are passed to EPackageImpl, which records the
		// URI under which init() and other packages later look this package up in the registry.
		super("http:///com/ibm/haifa/test/lt/models/behavior/sip/header.ecore", HeaderFactory.eINSTANCE);
	}

	/**
	 * Static guard shared by every call to init(); it is set before sibling packages are resolved,
	 * so a call that comes back into init() while those packages are initializing returns the
	 * registered instance instead of building a second one.
	 */
	private static boolean isInited = false;

	public static HeaderPackage init() {
		// On every later call this returns whatever the registry holds for the header namespace
		// URI, not a cached field, so the result depends on that registry entry.
		if (isInited) return (HeaderPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/haifa/test/lt/models/behavior/sip/header.ecore");

		// Obtain or create package
		HeaderPackageImpl theHeaderPackage = (HeaderPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/haifa/test/lt/models/behavior/sip/header.ecore") instanceof HeaderPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/haifa/test/lt/models/behavior/sip/header.ecore") : new HeaderPackageImpl());

		// The flag is raised before any sibling package is touched; if resolving a sibling's
		// eINSTANCE leads back into this method, the early return above is taken.
		isInited = true;

		// Initialize simple dependencies
		SipPackageImpl theSipPackage = (SipPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/haifa/test/lt/models/behavior/sip.ecore") instanceof SipPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/haifa/test/lt/models/behavior/sip.ecore") : SipPackage.eINSTANCE);
		// Each sibling is taken from the registry when the entry there is already its
		// implementation class, and otherwise from that package's eINSTANCE, so already-registered
		// packages are reused rather than recreated.
		VpPackageImpl theVpPackage = (VpPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/haifa/test/lt/models/behavior/sip/vp.ecore") instanceof VpPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/haifa/test/lt/models/behavior/sip/vp.ecore") : VpPackage.eINSTANCE);
		MiscPackageImpl theMiscPackage = (MiscPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/haifa/test/lt/models/behavior/sip/misc.ecore") instanceof MiscPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/haifa/test/lt/models/behavior/sip/misc.ecore") : MiscPackage.eINSTANCE);
		CommonPackageImpl theCommonPackage = (CommonPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///LTBehaviorModel/behavior/common.ecore") instanceof CommonPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///LTBehaviorModel/behavior/common.ecore") : CommonPackage.eINSTANCE);
		DataPackageImpl theDataPackage = (DataPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///LTBehaviorModel/behavior/data.ecore") instanceof DataPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///LTBehaviorModel/behavior/data.ecore") : DataPackage.eINSTANCE);
		VpsPackageImpl theVpsPackage = (VpsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///LTBehaviorModel/behavior/vps.ecore") instanceof VpsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///LTBehaviorModel/behavior/vps.ecore") : VpsPackage.eINSTANCE);
		LttestPackageImpl theLttestPackage = (LttestPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///LTBehaviorModel/behavior/lttest.ecore") instanceof LttestPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///LTBehaviorModel/behavior/lttest.ecore") : LttestPackage.eINSTANCE);

		// Create package meta-data objects
		theHeaderPackage.createPackageContents();
		// All eight packages create their contents before any of them is initialized, because
		// initializePackageContents here reads EClasses and data types owned by the sip, common,
		// data and vps packages, such as the SIP request method type and the LTBlock class, which
		// exist only after their own create phase.
		theSipPackage.createPackageContents();
		theVpPackage.createPackageContents();
		theMiscPackage.createPackageContents();
		theCommonPackage.createPackageContents();
		theDataPackage.createPackageContents();
		theVpsPackage.createPackageContents();
		theLttestPackage.createPackageContents();

		// Initialize created meta-data
		theHeaderPackage.initializePackageContents();
		// Initialization runs only after every create phase has finished, so cross-package
		// supertypes and attribute types can be linked; this package's own isInitialized flag
		// makes a repeated call a no-op.
		theSipPackage.initializePackageContents();
		theVpPackage.initializePackageContents();
		theMiscPackage.initializePackageContents();
		theCommonPackage.initializePackageContents();
		theDataPackage.initializePackageContents();
		theVpsPackage.initializePackageContents();
		theLttestPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theHeaderPackage.freeze();

		// Only this package is frozen here; the siblings are left as this method found them.
		return theHeaderPackage;
	}

	public EClass getRecordRouteHeader() {
		return recordRouteHeaderEClass;
	}

	public EClass getAbstractRouteHeader() {
		return abstractRouteHeaderEClass;
	}

	/**
	 * getEStructuralFeatures lists only the features declared on this class itself, in the order
	 * createPackageContents made them, so index 0 is the one attribute made for
	 * AbstractRouteHeader, later named uri.
	 */
	public EAttribute getAbstractRouteHeader_Uri() {
		return (EAttribute)abstractRouteHeaderEClass.getEStructuralFeatures().get(0);
	}

	public EClass getRouteHeader() {
		return routeHeaderEClass;
	}

	public EClass getContentTypeHeader() {
		return contentTypeHeaderEClass;
	}

	public EAttribute getContentTypeHeader_ContentType() {
		// ContentTypeHeader declares two attributes in order, so contentType sits at index 0 and
		// contentSubType at index 1.
		return (EAttribute)contentTypeHeaderEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getContentTypeHeader_ContentSubType() {
		return (EAttribute)contentTypeHeaderEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSIPHeader() {
		return sipHeaderEClass;
	}

	/**
	 * SIPHeader declares a single attribute, so autoCompute is at index 0 even though its feature
	 * ID is 6.
	 */
	public EAttribute getSIPHeader_AutoCompute() {
		return (EAttribute)sipHeaderEClass.getEStructuralFeatures().get(0);
	}

	public EClass getCSeqHeader() {
		return cSeqHeaderEClass;
	}

	/**
	 * Positions here follow creation order: feature ID 7 became index 0 (number) and ID 8 became
	 * index 1 (method).
	 */
	public EAttribute getCSeqHeader_Number() {
		return (EAttribute)cSeqHeaderEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCSeqHeader_Method() {
		return (EAttribute)cSeqHeaderEClass.getEStructuralFeatures().get(1);
	}

	public EClass getFromHeader() {
		return fromHeaderEClass;
	}

	/**
	 * FromHeader declares only tag; the display name, uri, scheme and transport it also carries
	 * are reached through the NameAddressHeader getters.
	 */
	public EAttribute getFromHeader_Tag() {
		return (EAttribute)fromHeaderEClass.getEStructuralFeatures().get(0);
	}

	public EClass getNameAddressHeader() {
		return nameAddressHeaderEClass;
	}

	public EAttribute getNameAddressHeader_DisplayName() {
		return (EAttribute)nameAddressHeaderEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getNameAddressHeader_Uri() {
		return (EAttribute)nameAddressHeaderEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * The local index counts from 0 within NameAddressHeader: IDs 7, 8, 9 and 10 map to indexes 0,
	 * 1, 2 and 3, so scheme at ID 9 is index 2.
	 */
	public EAttribute getNameAddressHeader_Scheme() {
		return (EAttribute)nameAddressHeaderEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getNameAddressHeader_Transport() {
		return (EAttribute)nameAddressHeaderEClass.getEStructuralFeatures().get(3);
	}

	public EClass getSimpleHeader() {
		return simpleHeaderEClass;
	}

	public EAttribute getSimpleHeader_Text() {
		return (EAttribute)simpleHeaderEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSimpleHeader_HeaderName() {
		return (EAttribute)simpleHeaderEClass.getEStructuralFeatures().get(1);
	}

	public EClass getToHeader() {
		return toHeaderEClass;
	}

	public EAttribute getToHeader_Tag() {
		return (EAttribute)toHeaderEClass.getEStructuralFeatures().get(0);
	}

	public EClass getViaHeader() {
		return viaHeaderEClass;
	}

	public EAttribute getViaHeader_Maddr() {
		return (EAttribute)viaHeaderEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getViaHeader_Port() {
		return (EAttribute)viaHeaderEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getViaHeader_Transport() {
		return (EAttribute)viaHeaderEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getViaHeader_Received() {
		return (EAttribute)viaHeaderEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getViaHeader_Ttl() {
		return (EAttribute)viaHeaderEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getViaHeader_Version() {
		return (EAttribute)viaHeaderEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * ViaHeader declares seven attributes with IDs 7 through 13; host was created seventh, so its
	 * feature ID is 13 and its local index is 13 minus 7, which is 6.
	 */
	public EAttribute getViaHeader_Host() {
		return (EAttribute)viaHeaderEClass.getEStructuralFeatures().get(6);
	}

	public EClass getAbstractAuthenticateHeader() {
		return abstractAuthenticateHeaderEClass;
	}

	public EAttribute getAbstractAuthenticateHeader_Realm() {
		return (EAttribute)abstractAuthenticateHeaderEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getAbstractAuthenticateHeader_Qop() {
		return (EAttribute)abstractAuthenticateHeaderEClass.getEStructuralFeatures().get(1);
	}

	public EClass getAbstractAuthorizationHeader() {
		return abstractAuthorizationHeaderEClass;
	}

	public EAttribute getAbstractAuthorizationHeader_Realm() {
		return (EAttribute)abstractAuthorizationHeaderEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getAbstractAuthorizationHeader_Qop() {
		return (EAttribute)abstractAuthorizationHeaderEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Realm and qop hold indexes 0 and 1 here as in AbstractAuthenticateHeader, while username and
	 * password follow at 2 and 3; the two abstract classes share no supertype below SIPHeader, so
	 * each keeps its own copies.
	 */
	public EAttribute getAbstractAuthorizationHeader_Username() {
		return (EAttribute)abstractAuthorizationHeaderEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getAbstractAuthorizationHeader_Password() {
		return (EAttribute)abstractAuthorizationHeaderEClass.getEStructuralFeatures().get(3);
	}

	public EClass getProxyAuthenticateHeader() {
		return proxyAuthenticateHeaderEClass;
	}

	public EClass getProxyAuthorizationHeader() {
		return proxyAuthorizationHeaderEClass;
	}

	public EClass getExpiresHeader() {
		return expiresHeaderEClass;
	}

	public EAttribute getExpiresHeader_Duration() {
		return (EAttribute)expiresHeaderEClass.getEStructuralFeatures().get(0);
	}

	public EClass getContactHeader() {
		return contactHeaderEClass;
	}

	public EAttribute getContactHeader_Q() {
		return (EAttribute)contactHeaderEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getContactHeader_Expires() {
		return (EAttribute)contactHeaderEClass.getEStructuralFeatures().get(1);
	}

	public EClass getWWWAuthenticateHeader() {
		return wwwAuthenticateHeaderEClass;
	}

	public EClass getAuthorizationHeader() {
		return authorizationHeaderEClass;
	}

	public EClass getRAckHeader() {
		return rAckHeaderEClass;
	}

	/**
	 * Index 0 is the integer rackNumber attribute.
	 */
	public EAttribute getRAckHeader_RackNumber() {
		return (EAttribute)rAckHeaderEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1 is cast to EReference rather than EAttribute, because createPackageContents made
	 * this second feature with createEReference.
	 */
	public EReference getRAckHeader_Cseq() {
		return (EReference)rAckHeaderEClass.getEStructuralFeatures().get(1);
	}

	public EClass getReferToHeader() {
		return referToHeaderEClass;
	}

	/**
	 * Returns the factory handed to the constructor, cast back to the header factory interface.
	 */
	public HeaderFactory getHeaderFactory() {
		return (HeaderFactory)getEFactoryInstance();
	}

	/**
	 * Guards createPackageContents so a second call leaves the already built EClasses in place
	 * instead of replacing them.
	 */
	private boolean isCreated = false;

	/**
	 * First phase: makes each EClass with its classifier ID and each declared feature with its
	 * feature ID, leaving names, types and supertypes to initializePackageContents; it must run
	 * before that method and before any getter is used.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features; the numbers are classifier and feature IDs
		recordRouteHeaderEClass = createEClass(0);

		abstractRouteHeaderEClass = createEClass(1);
		// Feature IDs count the features a class inherits before its own, so the first attribute
		// of a direct SIPHeader subclass gets 7, one past SIPHeader's own ID 6.
		createEAttribute(abstractRouteHeaderEClass, 7);

		routeHeaderEClass = createEClass(2);

		contentTypeHeaderEClass = createEClass(3);
		createEAttribute(contentTypeHeaderEClass, 7);
		createEAttribute(contentTypeHeaderEClass, 8);

		cSeqHeaderEClass = createEClass(4);
		createEAttribute(cSeqHeaderEClass, 7);
		createEAttribute(cSeqHeaderEClass, 8);

		fromHeaderEClass = createEClass(5);
		// FromHeader starts at 11 because NameAddressHeader, its supertype, already holds IDs 7 to
		// 10; ToHeader and ContactHeader start at 11 for the same reason.
		createEAttribute(fromHeaderEClass, 11);

		nameAddressHeaderEClass = createEClass(6);
		createEAttribute(nameAddressHeaderEClass, 7);
		createEAttribute(nameAddressHeaderEClass, 8);
		createEAttribute(nameAddressHeaderEClass, 9);
		createEAttribute(nameAddressHeaderEClass, 10);

		simpleHeaderEClass = createEClass(7);
		createEAttribute(simpleHeaderEClass, 7);
		createEAttribute(simpleHeaderEClass, 8);

		toHeaderEClass = createEClass(8);
		createEAttribute(toHeaderEClass, 11);

		viaHeaderEClass = createEClass(9);
		createEAttribute(viaHeaderEClass, 7);
		createEAttribute(viaHeaderEClass, 8);
		createEAttribute(viaHeaderEClass, 9);
		createEAttribute(viaHeaderEClass, 10);
		createEAttribute(viaHeaderEClass, 11);
		createEAttribute(viaHeaderEClass, 12);
		// Seven attributes with consecutive IDs 7 to 13; their order here fixes the indexes used
		// by the ViaHeader getters, so moving one of these lines shifts the attribute each getter
		// returns.
		createEAttribute(viaHeaderEClass, 13);

		abstractAuthenticateHeaderEClass = createEClass(10);
		createEAttribute(abstractAuthenticateHeaderEClass, 7);
		createEAttribute(abstractAuthenticateHeaderEClass, 8);

		abstractAuthorizationHeaderEClass = createEClass(11);
		createEAttribute(abstractAuthorizationHeaderEClass, 7);
		createEAttribute(abstractAuthorizationHeaderEClass, 8);
		createEAttribute(abstractAuthorizationHeaderEClass, 9);
		createEAttribute(abstractAuthorizationHeaderEClass, 10);

		// ProxyAuthenticateHeader and ProxyAuthorizationHeader declare nothing and take all their
		// attributes from their abstract supertypes.
		proxyAuthenticateHeaderEClass = createEClass(12);

		proxyAuthorizationHeaderEClass = createEClass(13);

		expiresHeaderEClass = createEClass(14);
		createEAttribute(expiresHeaderEClass, 7);

		contactHeaderEClass = createEClass(15);
		// ContactHeader starts at 11 because it inherits the four NameAddressHeader attributes; q
		// gets ID 11 and expires gets ID 12.
		createEAttribute(contactHeaderEClass, 11);
		createEAttribute(contactHeaderEClass, 12);

		wwwAuthenticateHeaderEClass = createEClass(16);

		authorizationHeaderEClass = createEClass(17);

		rAckHeaderEClass = createEClass(18);
		createEAttribute(rAckHeaderEClass, 7);
		// The second RAckHeader feature is a reference, not an attribute; it becomes the cseq
		// reference to a CSeqHeader in the second phase.
		createEReference(rAckHeaderEClass, 8);

		referToHeaderEClass = createEClass(19);

		// SIPHeader is created last with classifier ID 20 even though every other class inherits
		// from it; creation order does not matter for inheritance, because supertypes are linked
		// only in initializePackageContents.
		sipHeaderEClass = createEClass(20);
		createEAttribute(sipHeaderEClass, 6);

	}

	/**
	 * Guards initializePackageContents so that supertypes are not added twice and features are not
	 * initialized twice.
	 */
	private boolean isInitialized = false;

	/**
	 * Second phase: names the package, links supertypes and initializes every class, attribute,
	 * reference and operation; it uses the fields set by createPackageContents and would hit null
	 * fields if that method had not run first.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("header");
		// The namespace prefix is set to the full Java package name, and the namespace URI repeats
		// the one given to the constructor.
		setNsPrefix("com.ibm.haifa.test.lt.models.behavior.sip.header");
		setNsURI("http:///com/ibm/haifa/test/lt/models/behavior/sip/header.ecore");

		// Obtain other dependent packages
		SipPackage theSipPackage = (SipPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/haifa/test/lt/models/behavior/sip.ecore");
		// These sibling packages are read straight from the registry and cast, so init() must
		// already have registered them and run their create phase.
		CommonPackage theCommonPackage = (CommonPackage)EPackage.Registry.INSTANCE.getEPackage("http:///LTBehaviorModel/behavior/common.ecore");
		DataPackage theDataPackage = (DataPackage)EPackage.Registry.INSTANCE.getEPackage("http:///LTBehaviorModel/behavior/data.ecore");
		VpsPackage theVpsPackage = (VpsPackage)EPackage.Registry.INSTANCE.getEPackage("http:///LTBehaviorModel/behavior/vps.ecore");

		// Add supertypes to classes
		recordRouteHeaderEClass.getESuperTypes().add(this.getAbstractRouteHeader());
		// AbstractRouteHeader, which sits under SIPHeader, is the parent of both RecordRouteHeader
		// and RouteHeader, so those two get uri only through it.
		abstractRouteHeaderEClass.getESuperTypes().add(this.getSIPHeader());
		routeHeaderEClass.getESuperTypes().add(this.getAbstractRouteHeader());
		contentTypeHeaderEClass.getESuperTypes().add(this.getSIPHeader());
		cSeqHeaderEClass.getESuperTypes().add(this.getSIPHeader());
		// From, To, Contact and ReferTo headers all extend NameAddressHeader and so share its
		// displayName, uri, scheme and transport attributes.
		fromHeaderEClass.getESuperTypes().add(this.getNameAddressHeader());
		nameAddressHeaderEClass.getESuperTypes().add(this.getSIPHeader());
		simpleHeaderEClass.getESuperTypes().add(this.getSIPHeader());
		toHeaderEClass.getESuperTypes().add(this.getNameAddressHeader());
		viaHeaderEClass.getESuperTypes().add(this.getSIPHeader());
		abstractAuthenticateHeaderEClass.getESuperTypes().add(this.getSIPHeader());
		abstractAuthorizationHeaderEClass.getESuperTypes().add(this.getSIPHeader());
		proxyAuthenticateHeaderEClass.getESuperTypes().add(this.getAbstractAuthenticateHeader());
		proxyAuthorizationHeaderEClass.getESuperTypes().add(this.getAbstractAuthorizationHeader());
		expiresHeaderEClass.getESuperTypes().add(this.getSIPHeader());
		contactHeaderEClass.getESuperTypes().add(this.getNameAddressHeader());
		wwwAuthenticateHeaderEClass.getESuperTypes().add(this.getAbstractAuthenticateHeader());
		authorizationHeaderEClass.getESuperTypes().add(this.getAbstractAuthorizationHeader());
		rAckHeaderEClass.getESuperTypes().add(this.getSIPHeader());
		referToHeaderEClass.getESuperTypes().add(this.getNameAddressHeader());
		// SIPHeader, the root of this hierarchy, takes five supertypes from three other packages,
		// so every header class here also inherits the features and operations of LTBlock,
		// DataSourceHost, SubstituterHost, VPContentHost and LTInternational.
		sipHeaderEClass.getESuperTypes().add(theCommonPackage.getLTBlock());
		sipHeaderEClass.getESuperTypes().add(theDataPackage.getDataSourceHost());
		sipHeaderEClass.getESuperTypes().add(theDataPackage.getSubstituterHost());
		sipHeaderEClass.getESuperTypes().add(theVpsPackage.getVPContentHost());
		sipHeaderEClass.getESuperTypes().add(theCommonPackage.getLTInternational());

		// Initialize classes and features; add operations and parameters
		initEClass(recordRouteHeaderEClass, RecordRouteHeader.class, "RecordRouteHeader", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// AbstractRouteHeader is marked not abstract despite its name, so, unlike
		// NameAddressHeader, the metamodel allows instances of it.
		initEClass(abstractRouteHeaderEClass, AbstractRouteHeader.class, "AbstractRouteHeader", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Each attribute here is single-valued with lower and upper bound 1, stored, changeable
		// and not unsettable; a null default means a new object holds its type's Java default
		// until it is set.
		initEAttribute(getAbstractRouteHeader_Uri(), ecorePackage.getEString(), "uri", null, 1, 1, AbstractRouteHeader.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(routeHeaderEClass, RouteHeader.class, "RouteHeader", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(contentTypeHeaderEClass, ContentTypeHeader.class, "ContentTypeHeader", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getContentTypeHeader_ContentType(), ecorePackage.getEString(), "contentType", null, 1, 1, ContentTypeHeader.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getContentTypeHeader_ContentSubType(), ecorePackage.getEString(), "contentSubType", null, 1, 1, ContentTypeHeader.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(cSeqHeaderEClass, CSeqHeader.class, "CSeqHeader", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCSeqHeader_Number(), ecorePackage.getEInt(), "number", null, 1, 1, CSeqHeader.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// The method attribute is typed by a data type from the sip package, which is why that
		// package must have finished its create phase before this line runs.
		initEAttribute(getCSeqHeader_Method(), theSipPackage.getSIPRequestMethod(), "method", null, 1, 1, CSeqHeader.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(fromHeaderEClass, FromHeader.class, "FromHeader", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Unlike most attributes here, tag has an explicit default literal; ToHeader uses the same
		// literal.
		initEAttribute(getFromHeader_Tag(), ecorePackage.getEString(), "tag", "", 1, 1, FromHeader.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		// NameAddressHeader is abstract, so the metamodel allows instances only of its concrete
		// subclasses From, To, Contact and ReferTo.
		initEClass(nameAddressHeaderEClass, NameAddressHeader.class, "NameAddressHeader", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getNameAddressHeader_DisplayName(), ecorePackage.getEString(), "displayName", null, 1, 1, NameAddressHeader.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getNameAddressHeader_Uri(), ecorePackage.getEString(), "uri", null, 1, 1, NameAddressHeader.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// Default literals such as SIP for scheme and udp for transport are given as strings and
		// interpreted through the sip package data types named on these lines.
		initEAttribute(getNameAddressHeader_Scheme(), theSipPackage.getSIPScheme(), "scheme", "SIP", 1, 1, NameAddressHeader.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getNameAddressHeader_Transport(), theSipPackage.getSIPTransport(), "transport", "udp", 1, 1, NameAddressHeader.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(simpleHeaderEClass, SimpleHeader.class, "SimpleHeader", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSimpleHeader_Text(), ecorePackage.getEString(), "text", null, 1, 1, SimpleHeader.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getSimpleHeader_HeaderName(), ecorePackage.getEString(), "headerName", null, 1, 1, SimpleHeader.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(toHeaderEClass, ToHeader.class, "ToHeader", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getToHeader_Tag(), ecorePackage.getEString(), "tag", "", 1, 1, ToHeader.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(viaHeaderEClass, ViaHeader.class, "ViaHeader", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getViaHeader_Maddr(), ecorePackage.getEString(), "maddr", null, 1, 1, ViaHeader.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getViaHeader_Port(), ecorePackage.getEInt(), "port", null, 1, 1, ViaHeader.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// ViaHeader's transport uses the same data type as NameAddressHeader's transport but a
		// different default literal, so a new Via header and a new name-address header start with
		// different transports.
		initEAttribute(getViaHeader_Transport(), theSipPackage.getSIPTransport(), "transport", "inheritfromrequesturi", 1, 1, ViaHeader.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getViaHeader_Received(), ecorePackage.getEString(), "received", null, 1, 1, ViaHeader.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getViaHeader_Ttl(), ecorePackage.getEInt(), "ttl", null, 1, 1, ViaHeader.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getViaHeader_Version(), ecorePackage.getEString(), "version", null, 1, 1, ViaHeader.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getViaHeader_Host(), ecorePackage.getEString(), "host", null, 1, 1, ViaHeader.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		// AbstractAuthenticateHeader is abstract; only ProxyAuthenticateHeader and
		// WWWAuthenticateHeader can be created from it.
		initEClass(abstractAuthenticateHeaderEClass, AbstractAuthenticateHeader.class, "AbstractAuthenticateHeader", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAbstractAuthenticateHeader_Realm(), ecorePackage.getEString(), "realm", null, 1, 1, AbstractAuthenticateHeader.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getAbstractAuthenticateHeader_Qop(), ecorePackage.getEString(), "qop", null, 1, 1, AbstractAuthenticateHeader.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		// AbstractAuthorizationHeader is abstract and has two concrete subclasses here,
		// ProxyAuthorizationHeader and AuthorizationHeader.
		initEClass(abstractAuthorizationHeaderEClass, AbstractAuthorizationHeader.class, "AbstractAuthorizationHeader", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAbstractAuthorizationHeader_Realm(), ecorePackage.getEString(), "realm", null, 1, 1, AbstractAuthorizationHeader.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getAbstractAuthorizationHeader_Qop(), ecorePackage.getEString(), "qop", null, 1, 1, AbstractAuthorizationHeader.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getAbstractAuthorizationHeader_Username(), ecorePackage.getEString(), "username", null, 1, 1, AbstractAuthorizationHeader.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getAbstractAuthorizationHeader_Password(), ecorePackage.getEString(), "password", null, 1, 1, AbstractAuthorizationHeader.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(proxyAuthenticateHeaderEClass, ProxyAuthenticateHeader.class, "ProxyAuthenticateHeader", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(proxyAuthorizationHeaderEClass, ProxyAuthorizationHeader.class, "ProxyAuthorizationHeader", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(expiresHeaderEClass, ExpiresHeader.class, "ExpiresHeader", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The Expires header's duration is an EInt, whereas the Contact header's expires below is
		// an EString.
		initEAttribute(getExpiresHeader_Duration(), ecorePackage.getEInt(), "duration", null, 1, 1, ExpiresHeader.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(contactHeaderEClass, ContactHeader.class, "ContactHeader", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The q and expires attributes of ContactHeader are typed as strings rather than numbers.
		initEAttribute(getContactHeader_Q(), ecorePackage.getEString(), "q", null, 1, 1, ContactHeader.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getContactHeader_Expires(), ecorePackage.getEString(), "expires", null, 1, 1, ContactHeader.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(wwwAuthenticateHeaderEClass, WWWAuthenticateHeader.class, "WWWAuthenticateHeader", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(authorizationHeaderEClass, AuthorizationHeader.class, "AuthorizationHeader", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(rAckHeaderEClass, RAckHeader.class, "RAckHeader", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRAckHeader_RackNumber(), ecorePackage.getEInt(), "rackNumber", null, 1, 1, RAckHeader.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// cseq is a non-containment reference with proxy resolution, so the CSeqHeader it points
		// at is owned elsewhere and is not deleted or copied with the RAck header; the null
		// argument means the reference has no opposite.
		initEReference(getRAckHeader_Cseq(), this.getCSeqHeader(), null, "cseq", null, 1, 1, RAckHeader.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(referToHeaderEClass, ReferToHeader.class, "ReferToHeader", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// SIPHeader is abstract; it holds the autoCompute flag and the operations that every
		// header class here inherits.
		initEClass(sipHeaderEClass, SIPHeader.class, "SIPHeader", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The boolean default is written as the literal false and turned into a value through the
		// EBoolean data type.
		initEAttribute(getSIPHeader_AutoCompute(), ecorePackage.getEBoolean(), "autoCompute", "false", 1, 1, SIPHeader.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		// These calls record operation signatures in the metamodel only; they add no method body.
		addEOperation(sipHeaderEClass, ecorePackage.getEString(), "getHeaderName", 1, 1);

		addEOperation(sipHeaderEClass, ecorePackage.getEString(), "getValue", 1, 1);

		// Passing null as the type makes setValue an operation with no return value; its single
		// parameter is a required string named value.
		EOperation op = addEOperation(sipHeaderEClass, null, "setValue");
		addEParameter(op, ecorePackage.getEString(), "value", 1, 1);

		// copy is declared to return a SIPHeader, which is this package's own root class, with
		// bounds 1 to 1.
		addEOperation(sipHeaderEClass, this.getSIPHeader(), "copy", 1, 1);
	}

} //HeaderPackageImpl
