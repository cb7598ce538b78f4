/*
 * Describes the SIP header model as EMF package metadata. Each header class gets an integer class
 * id, and each of its features gets an id and a count. Getter methods return the matching EClass,
 * EAttribute or EReference objects, and the nested Literals interface holds those objects once
 * resolved. All metadata lookups go through the single eINSTANCE, which HeaderPackageImpl.init()
 * builds. The int ids are compile-time constants, so reading them never triggers that
 * initialisation; touching eINSTANCE, a getter or Literals does.
 */
package com.ibm.haifa.test.lt.models.behavior.sip.header;

import com.ibm.haifa.test.lt.models.behavior.sip.header.impl.HeaderPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Callers can name a header class or feature either by these int ids or by the metadata objects
 * from the getters. The ids within one class must stay unique and dense from 0 up to its feature
 * count minus one.
 */
public interface HeaderPackage extends EPackage {
	String eNAME = "header";

	/**
	 * EMF keys package registration and serialized instances by this namespace URI, so changing it
	 * breaks loading of models saved under the old value.
	 */
	String eNS_URI = "http:///com/ibm/haifa/test/lt/models/behavior/sip/header.ecore";

	/**
	 * EMF uses this as the XML namespace prefix when it writes model instances.
	 */
	String eNS_PREFIX = "com.ibm.haifa.test.lt.models.behavior.sip.header";

	/**
	 * Runs HeaderPackageImpl.init() the first time the interface is initialised, which happens on
	 * the first read of a non-constant member such as this field or any Literals field.
	 */
	HeaderPackage eINSTANCE = HeaderPackageImpl.init();

	/**
	 * Class ids run from 0 to 20 with no gaps or repeats. The base header takes the last id, 20,
	 * even though it is declared first.
	 */
	int SIP_HEADER = 20;

	/**
	 * Declaration order here does not match numeric order: the abstract route class is 1, between
	 * record route 0 and route 2. Only the values matter.
	 */
	int ABSTRACT_ROUTE_HEADER = 1;

	int RECORD_ROUTE_HEADER = 0;

	int ROUTE_HEADER = 2;

	int CONTENT_TYPE_HEADER = 3;

	int CSEQ_HEADER = 4;

	/**
	 * Name-address is 6 although From, numbered 5, is declared after it.
	 */
	int NAME_ADDRESS_HEADER = 6;

	int FROM_HEADER = 5;

	int SIMPLE_HEADER = 7;

	int TO_HEADER = 8;

	int VIA_HEADER = 9;

	int ABSTRACT_AUTHENTICATE_HEADER = 10;

	int ABSTRACT_AUTHORIZATION_HEADER = 11;

	int PROXY_AUTHENTICATE_HEADER = 12;

	int PROXY_AUTHORIZATION_HEADER = 13;

	int EXPIRES_HEADER = 14;

	int CONTACT_HEADER = 15;

	int WWW_AUTHENTICATE_HEADER = 16;

	/**
	 * Ids 18 and 19 belong to the RAck and Refer-To classes, which are declared with their feature
	 * ids further down.
	 */
	int AUTHORIZATION_HEADER = 17;

	/**
	 * Every class numbers its features from 0. Ids 0 to 2 are the test element's name, id and
	 * enabled; ids 3 to 6 are always data sources, substituters, content VP and auto compute, the
	 * same as in SIP_HEADER. A class's own features begin at 7.
	 */
	int RECORD_ROUTE_HEADER__DATA_SOURCES = 3;

	/**
	 * Id 6, auto compute, is declared for every class in the block near the end of the interface.
	 */
	int RECORD_ROUTE_HEADER__SUBSTITUTERS = 4;

	int RECORD_ROUTE_HEADER__CONTENT_VP = 5;

	/**
	 * Record route and route both put uri at the same id, 7, as the abstract route class. Their
	 * uri attribute is reached through getAbstractRouteHeader_Uri, the single uri getter here.
	 */
	int RECORD_ROUTE_HEADER__URI = 7;

	/**
	 * A feature count is the highest id plus one. For this class, uri is 7, so the count is 8.
	 */
	int RECORD_ROUTE_HEADER_FEATURE_COUNT = 8;

	int ABSTRACT_ROUTE_HEADER__DATA_SOURCES = 3;

	int ABSTRACT_ROUTE_HEADER__SUBSTITUTERS = 4;

	int ABSTRACT_ROUTE_HEADER__CONTENT_VP = 5;

	int ABSTRACT_ROUTE_HEADER__URI = 7;

	/**
	 * Record route and route also share this count of 8, so neither has an id beyond the abstract
	 * route's uri.
	 */
	int ABSTRACT_ROUTE_HEADER_FEATURE_COUNT = 8;

	int ROUTE_HEADER__DATA_SOURCES = 3;

	int ROUTE_HEADER__SUBSTITUTERS = 4;

	int ROUTE_HEADER__CONTENT_VP = 5;

	int ROUTE_HEADER__URI = 7;

	int ROUTE_HEADER_FEATURE_COUNT = 8;

	int CONTENT_TYPE_HEADER__DATA_SOURCES = 3;

	int CONTENT_TYPE_HEADER__SUBSTITUTERS = 4;

	int CONTENT_TYPE_HEADER__CONTENT_VP = 5;

	/**
	 * Content type is 7 and subtype is 8, which gives a count of 9.
	 */
	int CONTENT_TYPE_HEADER__CONTENT_TYPE = 7;

	int CONTENT_TYPE_HEADER__CONTENT_SUB_TYPE = 8;

	int CONTENT_TYPE_HEADER_FEATURE_COUNT = 9;

	int CSEQ_HEADER__DATA_SOURCES = 3;

	int CSEQ_HEADER__SUBSTITUTERS = 4;

	int CSEQ_HEADER__CONTENT_VP = 5;

	/**
	 * Number is 7 and method is 8, which gives a count of 9.
	 */
	int CSEQ_HEADER__NUMBER = 7;

	int CSEQ_HEADER__METHOD = 8;

	int CSEQ_HEADER_FEATURE_COUNT = 9;

	int FROM_HEADER__DATA_SOURCES = 3;

	int FROM_HEADER__SUBSTITUTERS = 4;

	int FROM_HEADER__CONTENT_VP = 5;

	/**
	 * Ids 7 to 10 match the NAME_ADDRESS_HEADER ids exactly; From adds tag at 11, so its count is 12.
	 */
	int FROM_HEADER__DISPLAY_NAME = 7;

	int FROM_HEADER__URI = 8;

	int FROM_HEADER__SCHEME = 9;

	int FROM_HEADER__TRANSPORT = 10;

	/**
	 * Tag is FROM_HEADER__TAG, declared lower down at 11, giving 11 + 1 = 12.
	 */
	int FROM_HEADER_FEATURE_COUNT = 12;

	int NAME_ADDRESS_HEADER__DATA_SOURCES = 3;

	int NAME_ADDRESS_HEADER__SUBSTITUTERS = 4;

	int NAME_ADDRESS_HEADER__CONTENT_VP = 5;

	int NAME_ADDRESS_HEADER__DISPLAY_NAME = 7;

	int NAME_ADDRESS_HEADER__URI = 8;

	int NAME_ADDRESS_HEADER__SCHEME = 9;

	int NAME_ADDRESS_HEADER__TRANSPORT = 10;

	/**
	 * Four own features at 7 to 10 give 10 + 1 = 11.
	 */
	int NAME_ADDRESS_HEADER_FEATURE_COUNT = 11;

	int SIMPLE_HEADER__DATA_SOURCES = 3;

	int SIMPLE_HEADER__SUBSTITUTERS = 4;

	int SIMPLE_HEADER__CONTENT_VP = 5;

	/**
	 * Text is 7 and header name is 8, which gives a count of 9.
	 */
	int SIMPLE_HEADER__TEXT = 7;

	int SIMPLE_HEADER__HEADER_NAME = 8;

	int SIMPLE_HEADER_FEATURE_COUNT = 9;

	int TO_HEADER__DATA_SOURCES = 3;

	int TO_HEADER__SUBSTITUTERS = 4;

	int TO_HEADER__CONTENT_VP = 5;

	/**
	 * To follows the From layout exactly: name-address ids 7 to 10, then tag at 11 (TO_HEADER__TAG
	 * below), for a count of 12.
	 */
	int TO_HEADER__DISPLAY_NAME = 7;

	int TO_HEADER__URI = 8;

	int TO_HEADER__SCHEME = 9;

	int TO_HEADER__TRANSPORT = 10;

	int TO_HEADER_FEATURE_COUNT = 12;

	int VIA_HEADER__DATA_SOURCES = 3;

	int VIA_HEADER__SUBSTITUTERS = 4;

	int VIA_HEADER__CONTENT_VP = 5;

	/**
	 * Via has seven features of its own, 7 through 13, so its count is 14.
	 */
	int VIA_HEADER__MADDR = 7;

	int VIA_HEADER__PORT = 8;

	int VIA_HEADER__TRANSPORT = 9;

	int VIA_HEADER__RECEIVED = 10;

	int VIA_HEADER__TTL = 11;

	int VIA_HEADER__VERSION = 12;

	int VIA_HEADER__HOST = 13;

	/**
	 * Host, the last Via feature at 13, gives 13 + 1 = 14.
	 */
	int VIA_HEADER_FEATURE_COUNT = 14;

	int ABSTRACT_AUTHENTICATE_HEADER__DATA_SOURCES = 3;

	int ABSTRACT_AUTHENTICATE_HEADER__SUBSTITUTERS = 4;

	int ABSTRACT_AUTHENTICATE_HEADER__CONTENT_VP = 5;

	/**
	 * Realm is 7 and qop is 8. Every authenticate and authorization class reuses these two ids.
	 */
	int ABSTRACT_AUTHENTICATE_HEADER__REALM = 7;

	int ABSTRACT_AUTHENTICATE_HEADER__QOP = 8;

	int ABSTRACT_AUTHENTICATE_HEADER_FEATURE_COUNT = 9;

	/**
	 * Authorization classes keep realm and qop at 7 and 8, then add username at 9 and password at
	 * 10. The count is 11.
	 */
	int ABSTRACT_AUTHORIZATION_HEADER__DATA_SOURCES = 3;

	int ABSTRACT_AUTHORIZATION_HEADER__SUBSTITUTERS = 4;

	int ABSTRACT_AUTHORIZATION_HEADER__CONTENT_VP = 5;

	int ABSTRACT_AUTHORIZATION_HEADER__REALM = 7;

	int ABSTRACT_AUTHORIZATION_HEADER__QOP = 8;

	int ABSTRACT_AUTHORIZATION_HEADER__USERNAME = 9;

	int ABSTRACT_AUTHORIZATION_HEADER__PASSWORD = 10;

	int ABSTRACT_AUTHORIZATION_HEADER_FEATURE_COUNT = 11;

	int PROXY_AUTHENTICATE_HEADER__DATA_SOURCES = 3;

	int PROXY_AUTHENTICATE_HEADER__SUBSTITUTERS = 4;

	int PROXY_AUTHENTICATE_HEADER__CONTENT_VP = 5;

	/**
	 * Proxy authenticate has the same ids and the same count, 9, as the abstract authenticate
	 * class. Its realm and qop attributes come from the abstract authenticate getters.
	 */
	int PROXY_AUTHENTICATE_HEADER__REALM = 7;

	int PROXY_AUTHENTICATE_HEADER__QOP = 8;

	int PROXY_AUTHENTICATE_HEADER_FEATURE_COUNT = 9;

	int PROXY_AUTHORIZATION_HEADER__DATA_SOURCES = 3;

	int PROXY_AUTHORIZATION_HEADER__SUBSTITUTERS = 4;

	int PROXY_AUTHORIZATION_HEADER__CONTENT_VP = 5;

	/**
	 * Proxy authorization mirrors the abstract authorization layout id for id and has the same
	 * count, 11.
	 */
	int PROXY_AUTHORIZATION_HEADER__REALM = 7;

	int PROXY_AUTHORIZATION_HEADER__QOP = 8;

	int PROXY_AUTHORIZATION_HEADER__USERNAME = 9;

	int PROXY_AUTHORIZATION_HEADER__PASSWORD = 10;

	int PROXY_AUTHORIZATION_HEADER_FEATURE_COUNT = 11;

	int EXPIRES_HEADER__DATA_SOURCES = 3;

	int EXPIRES_HEADER__SUBSTITUTERS = 4;

	int EXPIRES_HEADER__CONTENT_VP = 5;

	/**
	 * Duration is the only feature this class adds, so the count is 8.
	 */
	int EXPIRES_HEADER__DURATION = 7;

	int EXPIRES_HEADER_FEATURE_COUNT = 8;

	int CONTACT_HEADER__DATA_SOURCES = 3;

	int CONTACT_HEADER__SUBSTITUTERS = 4;

	int CONTACT_HEADER__CONTENT_VP = 5;

	int CONTACT_HEADER__DISPLAY_NAME = 7;

	int CONTACT_HEADER__URI = 8;

	int CONTACT_HEADER__SCHEME = 9;

	int CONTACT_HEADER__TRANSPORT = 10;

	/**
	 * Contact keeps the name-address ids 7 to 10, then adds q at 11 and expires at 12. The count
	 * is 13. This expires is a contact attribute, not the ExpiresHeader class.
	 */
	int CONTACT_HEADER__Q = 11;

	int CONTACT_HEADER__EXPIRES = 12;

	int CONTACT_HEADER_FEATURE_COUNT = 13;

	int WWW_AUTHENTICATE_HEADER__DATA_SOURCES = 3;

	int WWW_AUTHENTICATE_HEADER__SUBSTITUTERS = 4;

	int WWW_AUTHENTICATE_HEADER__CONTENT_VP = 5;

	/**
	 * WWW-Authenticate repeats the abstract authenticate ids with count 9, like proxy
	 * authenticate.
	 */
	int WWW_AUTHENTICATE_HEADER__REALM = 7;

	int WWW_AUTHENTICATE_HEADER__QOP = 8;

	int WWW_AUTHENTICATE_HEADER_FEATURE_COUNT = 9;

	int AUTHORIZATION_HEADER__DATA_SOURCES = 3;

	int AUTHORIZATION_HEADER__SUBSTITUTERS = 4;

	int AUTHORIZATION_HEADER__CONTENT_VP = 5;

	/**
	 * Authorization repeats the abstract authorization ids 7 to 10 with count 11. Its attribute
	 * objects come from the getAbstractAuthorizationHeader_ getters.
	 */
	int AUTHORIZATION_HEADER__REALM = 7;

	int AUTHORIZATION_HEADER__QOP = 8;

	int AUTHORIZATION_HEADER__USERNAME = 9;

	int AUTHORIZATION_HEADER__PASSWORD = 10;

	int AUTHORIZATION_HEADER_FEATURE_COUNT = 11;

	/**
	 * These three ids, and SIP_HEADER__AUTO_COMPUTE, are inherited by every header class.
	 * Renumbering them here means renumbering them in all twenty other classes.
	 */
	int SIP_HEADER__DATA_SOURCES = 3;

	int SIP_HEADER__SUBSTITUTERS = 4;

	int SIP_HEADER__CONTENT_VP = 5;

	/**
	 * A count of 7 is why each subclass starts its own features at id 7.
	 */
	int SIP_HEADER_FEATURE_COUNT = 7;

	/**
	 * Every class, including abstract ones, puts auto compute at 6. Combined with ids 3 to 5 this
	 * makes the base count 6 + 1 = 7.
	 */
	int RECORD_ROUTE_HEADER__AUTO_COMPUTE = 6;
	int ABSTRACT_ROUTE_HEADER__AUTO_COMPUTE = 6;
	int ROUTE_HEADER__AUTO_COMPUTE = 6;
	int CONTENT_TYPE_HEADER__AUTO_COMPUTE = 6;
	int CSEQ_HEADER__AUTO_COMPUTE = 6;
	int FROM_HEADER__AUTO_COMPUTE = 6;
	/**
	 * Tag, at 11, is the only From feature beyond the name-address range, which is why the From
	 * count is 12 rather than 11.
	 */
	int FROM_HEADER__TAG = 11;
	int NAME_ADDRESS_HEADER__AUTO_COMPUTE = 6;
	int SIMPLE_HEADER__AUTO_COMPUTE = 6;
	int TO_HEADER__AUTO_COMPUTE = 6;
	int TO_HEADER__TAG = 11;
	int VIA_HEADER__AUTO_COMPUTE = 6;
	int ABSTRACT_AUTHENTICATE_HEADER__AUTO_COMPUTE = 6;
	int ABSTRACT_AUTHORIZATION_HEADER__AUTO_COMPUTE = 6;
	int PROXY_AUTHENTICATE_HEADER__AUTO_COMPUTE = 6;
	int PROXY_AUTHORIZATION_HEADER__AUTO_COMPUTE = 6;
	int EXPIRES_HEADER__AUTO_COMPUTE = 6;
	int CONTACT_HEADER__AUTO_COMPUTE = 6;
	int WWW_AUTHENTICATE_HEADER__AUTO_COMPUTE = 6;
	int AUTHORIZATION_HEADER__AUTO_COMPUTE = 6;
	/**
	 * RAck takes class id 18, just after AUTHORIZATION_HEADER at 17.
	 */
	int RACK_HEADER = 18;
	int RACK_HEADER__DATA_SOURCES = 3;
	int RACK_HEADER__SUBSTITUTERS = 4;
	int RACK_HEADER__CONTENT_VP = 5;
	int RACK_HEADER__AUTO_COMPUTE = 6;
	/**
	 * Rack number is 7 and cseq is 8, so the count is 9. Cseq is a reference, as
	 * getRAckHeader_Cseq returns an EReference, so its value is another model object rather than a
	 * plain attribute value.
	 */
	int RACK_HEADER__RACK_NUMBER = 7;
	int RACK_HEADER__CSEQ = 8;
	int RACK_HEADER_FEATURE_COUNT = 9;
	/**
	 * Refer-To takes class id 19, leaving 20 for the base header.
	 */
	int REFER_TO_HEADER = 19;
	int REFER_TO_HEADER__DATA_SOURCES = 3;
	int REFER_TO_HEADER__SUBSTITUTERS = 4;
	int REFER_TO_HEADER__CONTENT_VP = 5;
	int REFER_TO_HEADER__AUTO_COMPUTE = 6;
	/**
	 * Refer-To uses the name-address ids 7 to 10, and its count, 11, equals the name-address
	 * count, so it has no id above 10.
	 */
	int REFER_TO_HEADER__DISPLAY_NAME = 7;
	int REFER_TO_HEADER__URI = 8;
	int REFER_TO_HEADER__SCHEME = 9;
	int REFER_TO_HEADER__TRANSPORT = 10;
	int REFER_TO_HEADER_FEATURE_COUNT = 11;
	/**
	 * Declared last, but it is the base definition of id 6 that each per-class AUTO_COMPUTE
	 * constant above repeats.
	 */
	int SIP_HEADER__AUTO_COMPUTE = 6;

	/**
	 * Returns the attribute behind FROM_HEADER__TAG, id 11.
	 */
	EAttribute getFromHeader_Tag();

	EAttribute getToHeader_Tag();

	/**
	 * The single auto compute getter here is on the base header. The per-class AUTO_COMPUTE ids
	 * all use the same number, 6.
	 */
	EAttribute getSIPHeader_AutoCompute();

	EClass getRAckHeader();

	EAttribute getRAckHeader_RackNumber();

	/**
	 * Returns an EReference, not an EAttribute, because cseq points to another model object.
	 */
	EReference getRAckHeader_Cseq();

	/**
	 * Refer-To has a class getter only; its display name, uri, scheme and transport ids line up
	 * with the name-address getters.
	 */
	EClass getReferToHeader();

	EClass getRecordRouteHeader();

	EClass getAbstractRouteHeader();

	/**
	 * Serves record route and route as well, since all three classes keep uri at id 7.
	 */
	EAttribute getAbstractRouteHeader_Uri();

	EClass getRouteHeader();

	EClass getContentTypeHeader();

	EAttribute getContentTypeHeader_ContentType();

	EAttribute getContentTypeHeader_ContentSubType();

	EClass getSIPHeader();

	EClass getCSeqHeader();

	EAttribute getCSeqHeader_Number();

	EAttribute getCSeqHeader_Method();

	EClass getFromHeader();

	EClass getNameAddressHeader();

	/**
	 * From, To, Contact and Refer-To share these four ids, 7 to 10, and use these getters for
	 * them.
	 */
	EAttribute getNameAddressHeader_DisplayName();

	EAttribute getNameAddressHeader_Uri();

	EAttribute getNameAddressHeader_Scheme();

	EAttribute getNameAddressHeader_Transport();

	EClass getSimpleHeader();

	EAttribute getSimpleHeader_Text();

	EAttribute getSimpleHeader_HeaderName();

	EClass getToHeader();

	EClass getViaHeader();

	EAttribute getViaHeader_Maddr();

	EAttribute getViaHeader_Port();

	EAttribute getViaHeader_Transport();

	EAttribute getViaHeader_Received();

	EAttribute getViaHeader_Ttl();

	EAttribute getViaHeader_Version();

	EAttribute getViaHeader_Host();

	EClass getAbstractAuthenticateHeader();

	/**
	 * Proxy authenticate and WWW-Authenticate use this getter and the qop getter below for their
	 * ids 7 and 8.
	 */
	EAttribute getAbstractAuthenticateHeader_Realm();

	EAttribute getAbstractAuthenticateHeader_Qop();

	EClass getAbstractAuthorizationHeader();

	/**
	 * Proxy authorization and authorization use these four abstract authorization getters for
	 * their ids 7 to 10.
	 */
	EAttribute getAbstractAuthorizationHeader_Realm();

	EAttribute getAbstractAuthorizationHeader_Qop();

	EAttribute getAbstractAuthorizationHeader_Username();

	EAttribute getAbstractAuthorizationHeader_Password();

	/**
	 * Only the class object is exposed for proxy authenticate; its features come from the abstract
	 * authenticate getters.
	 */
	EClass getProxyAuthenticateHeader();

	EClass getProxyAuthorizationHeader();

	EClass getExpiresHeader();

	EAttribute getExpiresHeader_Duration();

	EClass getContactHeader();

	EAttribute getContactHeader_Q();

	EAttribute getContactHeader_Expires();

	EClass getWWWAuthenticateHeader();

	EClass getAuthorizationHeader();

	HeaderFactory getHeaderFactory();

	/**
	 * Each field is set once, when Literals is first initialised, by calling the matching getter
	 * on eINSTANCE. That first access therefore also runs HeaderPackageImpl.init() if it has not
	 * run yet.
	 */
	public interface Literals {
		EClass RECORD_ROUTE_HEADER = HeaderPackage.eINSTANCE
				.getRecordRouteHeader();

		EClass ABSTRACT_ROUTE_HEADER = HeaderPackage.eINSTANCE
				.getAbstractRouteHeader();

		/**
		 * Record route and route use this same uri literal, in line with their shared id 7.
		 */
		EAttribute ABSTRACT_ROUTE_HEADER__URI = HeaderPackage.eINSTANCE
				.getAbstractRouteHeader_Uri();

		EClass ROUTE_HEADER = HeaderPackage.eINSTANCE.getRouteHeader();

		EClass CONTENT_TYPE_HEADER = HeaderPackage.eINSTANCE
				.getContentTypeHeader();

		EAttribute CONTENT_TYPE_HEADER__CONTENT_TYPE = HeaderPackage.eINSTANCE
				.getContentTypeHeader_ContentType();

		EAttribute CONTENT_TYPE_HEADER__CONTENT_SUB_TYPE = HeaderPackage.eINSTANCE
				.getContentTypeHeader_ContentSubType();

		EClass CSEQ_HEADER = HeaderPackage.eINSTANCE.getCSeqHeader();

		EAttribute CSEQ_HEADER__NUMBER = HeaderPackage.eINSTANCE
				.getCSeqHeader_Number();

		EAttribute CSEQ_HEADER__METHOD = HeaderPackage.eINSTANCE
				.getCSeqHeader_Method();

		EClass FROM_HEADER = HeaderPackage.eINSTANCE.getFromHeader();

		EClass NAME_ADDRESS_HEADER = HeaderPackage.eINSTANCE
				.getNameAddressHeader();

		/**
		 * These four name-address literals also cover From, To, Contact and Refer-To, whose ids 7
		 * to 10 match.
		 */
		EAttribute NAME_ADDRESS_HEADER__DISPLAY_NAME = HeaderPackage.eINSTANCE
				.getNameAddressHeader_DisplayName();

		EAttribute NAME_ADDRESS_HEADER__URI = HeaderPackage.eINSTANCE
				.getNameAddressHeader_Uri();

		EAttribute NAME_ADDRESS_HEADER__SCHEME = HeaderPackage.eINSTANCE
				.getNameAddressHeader_Scheme();

		EAttribute NAME_ADDRESS_HEADER__TRANSPORT = HeaderPackage.eINSTANCE
				.getNameAddressHeader_Transport();

		EClass SIMPLE_HEADER = HeaderPackage.eINSTANCE.getSimpleHeader();

		EAttribute SIMPLE_HEADER__TEXT = HeaderPackage.eINSTANCE
				.getSimpleHeader_Text();

		EAttribute SIMPLE_HEADER__HEADER_NAME = HeaderPackage.eINSTANCE
				.getSimpleHeader_HeaderName();

		EClass TO_HEADER = HeaderPackage.eINSTANCE.getToHeader();

		EClass VIA_HEADER = HeaderPackage.eINSTANCE.getViaHeader();

		EAttribute VIA_HEADER__MADDR = HeaderPackage.eINSTANCE
				.getViaHeader_Maddr();

		EAttribute VIA_HEADER__PORT = HeaderPackage.eINSTANCE
				.getViaHeader_Port();

		EAttribute VIA_HEADER__TRANSPORT = HeaderPackage.eINSTANCE
				.getViaHeader_Transport();

		EAttribute VIA_HEADER__RECEIVED = HeaderPackage.eINSTANCE
				.getViaHeader_Received();

		EAttribute VIA_HEADER__TTL = HeaderPackage.eINSTANCE.getViaHeader_Ttl();

		EAttribute VIA_HEADER__VERSION = HeaderPackage.eINSTANCE
				.getViaHeader_Version();

		EAttribute VIA_HEADER__HOST = HeaderPackage.eINSTANCE
				.getViaHeader_Host();

		EClass ABSTRACT_AUTHENTICATE_HEADER = HeaderPackage.eINSTANCE
				.getAbstractAuthenticateHeader();

		/**
		 * The realm and qop literals here serve proxy authenticate and WWW-Authenticate as well.
		 */
		EAttribute ABSTRACT_AUTHENTICATE_HEADER__REALM = HeaderPackage.eINSTANCE
				.getAbstractAuthenticateHeader_Realm();

		EAttribute ABSTRACT_AUTHENTICATE_HEADER__QOP = HeaderPackage.eINSTANCE
				.getAbstractAuthenticateHeader_Qop();

		EClass ABSTRACT_AUTHORIZATION_HEADER = HeaderPackage.eINSTANCE
				.getAbstractAuthorizationHeader();

		/**
		 * These four literals also serve proxy authorization and authorization, which keep ids 7
		 * to 10.
		 */
		EAttribute ABSTRACT_AUTHORIZATION_HEADER__REALM = HeaderPackage.eINSTANCE
				.getAbstractAuthorizationHeader_Realm();

		EAttribute ABSTRACT_AUTHORIZATION_HEADER__QOP = HeaderPackage.eINSTANCE
				.getAbstractAuthorizationHeader_Qop();

		EAttribute ABSTRACT_AUTHORIZATION_HEADER__USERNAME = HeaderPackage.eINSTANCE
				.getAbstractAuthorizationHeader_Username();

		EAttribute ABSTRACT_AUTHORIZATION_HEADER__PASSWORD = HeaderPackage.eINSTANCE
				.getAbstractAuthorizationHeader_Password();

		EClass PROXY_AUTHENTICATE_HEADER = HeaderPackage.eINSTANCE
				.getProxyAuthenticateHeader();

		EClass PROXY_AUTHORIZATION_HEADER = HeaderPackage.eINSTANCE
				.getProxyAuthorizationHeader();

		EClass EXPIRES_HEADER = HeaderPackage.eINSTANCE.getExpiresHeader();

		EAttribute EXPIRES_HEADER__DURATION = HeaderPackage.eINSTANCE
				.getExpiresHeader_Duration();

		EClass CONTACT_HEADER = HeaderPackage.eINSTANCE.getContactHeader();

		EAttribute CONTACT_HEADER__Q = HeaderPackage.eINSTANCE
				.getContactHeader_Q();

		EAttribute CONTACT_HEADER__EXPIRES = HeaderPackage.eINSTANCE
				.getContactHeader_Expires();

		EClass WWW_AUTHENTICATE_HEADER = HeaderPackage.eINSTANCE
				.getWWWAuthenticateHeader();

		EClass AUTHORIZATION_HEADER = HeaderPackage.eINSTANCE
				.getAuthorizationHeader();

		/**
		 * The base header's literal sits after the subclasses. Field order does not matter,
		 * because each field calls its own getter independently.
		 */
		EClass SIP_HEADER = HeaderPackage.eINSTANCE.getSIPHeader();
		EAttribute FROM_HEADER__TAG = HeaderPackage.eINSTANCE.getFromHeader_Tag();
		EAttribute TO_HEADER__TAG = HeaderPackage.eINSTANCE.getToHeader_Tag();
		/**
		 * Per-class auto compute ids all point at id 6, and this is the single literal for that
		 * attribute.
		 */
		EAttribute SIP_HEADER__AUTO_COMPUTE = HeaderPackage.eINSTANCE.getSIPHeader_AutoCompute();
		EClass RACK_HEADER = HeaderPackage.eINSTANCE.getRAckHeader();
		EAttribute RACK_HEADER__RACK_NUMBER = HeaderPackage.eINSTANCE.getRAckHeader_RackNumber();
		/**
		 * A reference literal, unlike every other feature literal here, which are attributes.
		 */
		EReference RACK_HEADER__CSEQ = HeaderPackage.eINSTANCE.getRAckHeader_Cseq();
		/**
		 * Refer-To gets a class literal only; its feature literals are the name-address ones
		 * above.
		 */
		EClass REFER_TO_HEADER = HeaderPackage.eINSTANCE.getReferToHeader();

	}

}
