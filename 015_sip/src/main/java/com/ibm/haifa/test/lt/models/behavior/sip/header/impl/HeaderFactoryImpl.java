package com.ibm.haifa.test.lt.models.behavior.sip.header.impl;

import com.ibm.haifa.test.lt.models.behavior.sip.header.AbstractRouteHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.AuthorizationHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.CSeqHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ContactHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ContentTypeHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ExpiresHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.FromHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ProxyAuthenticateHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ProxyAuthorizationHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.RAckHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.RecordRouteHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ReferToHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.RouteHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SimpleHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ToHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ViaHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.WWWAuthenticateHeader;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 *
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class HeaderFactoryImpl extends EFactoryImpl implements HeaderFactory {
	/**
	 * Creates the default factory implementation.
	 * 
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static HeaderFactory init() {
		try {
			HeaderFactory theHeaderFactory = (HeaderFactory)EPackage.Registry.INSTANCE.getEFactory("http:///com/ibm/haifa/test/lt/models/behavior/sip/header.ecore");
			if (theHeaderFactory != null) {
				return theHeaderFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new HeaderFactoryImpl();
	}

	/**
	 * Creates an instance of the factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	public HeaderFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case HeaderPackage.RECORD_ROUTE_HEADER: return createRecordRouteHeader();
			case HeaderPackage.ABSTRACT_ROUTE_HEADER: return createAbstractRouteHeader();
			case HeaderPackage.ROUTE_HEADER: return createRouteHeader();
			case HeaderPackage.CONTENT_TYPE_HEADER: return createContentTypeHeader();
			case HeaderPackage.CSEQ_HEADER: return createCSeqHeader();
			case HeaderPackage.FROM_HEADER: return createFromHeader();
			case HeaderPackage.SIMPLE_HEADER: return createSimpleHeader();
			case HeaderPackage.TO_HEADER: return createToHeader();
			case HeaderPackage.VIA_HEADER: return createViaHeader();
			case HeaderPackage.PROXY_AUTHENTICATE_HEADER: return createProxyAuthenticateHeader();
			case HeaderPackage.PROXY_AUTHORIZATION_HEADER: return createProxyAuthorizationHeader();
			case HeaderPackage.EXPIRES_HEADER: return createExpiresHeader();
			case HeaderPackage.CONTACT_HEADER: return createContactHeader();
			case HeaderPackage.WWW_AUTHENTICATE_HEADER: return createWWWAuthenticateHeader();
			case HeaderPackage.AUTHORIZATION_HEADER: return createAuthorizationHeader();
			case HeaderPackage.RACK_HEADER: return createRAckHeader();
			case HeaderPackage.REFER_TO_HEADER: return createReferToHeader();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public RecordRouteHeader createRecordRouteHeader() {
		RecordRouteHeaderImpl recordRouteHeader = new RecordRouteHeaderImpl();
		return recordRouteHeader;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public AbstractRouteHeader createAbstractRouteHeader() {
		AbstractRouteHeaderImpl abstractRouteHeader = new AbstractRouteHeaderImpl();
		return abstractRouteHeader;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public RouteHeader createRouteHeader() {
		RouteHeaderImpl routeHeader = new RouteHeaderImpl();
		return routeHeader;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public ContentTypeHeader createContentTypeHeader() {
		ContentTypeHeaderImpl contentTypeHeader = new ContentTypeHeaderImpl();
		return contentTypeHeader;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public CSeqHeader createCSeqHeader() {
		CSeqHeaderImpl cSeqHeader = new CSeqHeaderImpl();
		return cSeqHeader;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public FromHeader createFromHeader() {
		FromHeaderImpl fromHeader = new FromHeaderImpl();
		return fromHeader;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public SimpleHeader createSimpleHeader() {
		SimpleHeaderImpl simpleHeader = new SimpleHeaderImpl();
		return simpleHeader;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public ToHeader createToHeader() {
		ToHeaderImpl toHeader = new ToHeaderImpl();
		return toHeader;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public ViaHeader createViaHeader() {
		ViaHeaderImpl viaHeader = new ViaHeaderImpl();
		return viaHeader;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public ProxyAuthenticateHeader createProxyAuthenticateHeader() {
		ProxyAuthenticateHeaderImpl proxyAuthenticateHeader = new ProxyAuthenticateHeaderImpl();
		return proxyAuthenticateHeader;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public ProxyAuthorizationHeader createProxyAuthorizationHeader() {
		ProxyAuthorizationHeaderImpl proxyAuthorizationHeader = new ProxyAuthorizationHeaderImpl();
		return proxyAuthorizationHeader;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public ExpiresHeader createExpiresHeader() {
		ExpiresHeaderImpl expiresHeader = new ExpiresHeaderImpl();
		return expiresHeader;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public ContactHeader createContactHeader() {
		ContactHeaderImpl contactHeader = new ContactHeaderImpl();
		return contactHeader;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public WWWAuthenticateHeader createWWWAuthenticateHeader() {
		WWWAuthenticateHeaderImpl wwwAuthenticateHeader = new WWWAuthenticateHeaderImpl();
		return wwwAuthenticateHeader;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public AuthorizationHeader createAuthorizationHeader() {
		AuthorizationHeaderImpl authorizationHeader = new AuthorizationHeaderImpl();
		return authorizationHeader;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public RAckHeader createRAckHeader() {
		RAckHeaderImpl rAckHeader = new RAckHeaderImpl();
		return rAckHeader;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public ReferToHeader createReferToHeader() {
		ReferToHeaderImpl referToHeader = new ReferToHeaderImpl();
		return referToHeader;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public HeaderPackage getHeaderPackage() {
		return (HeaderPackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public static HeaderPackage getPackage() {
		return HeaderPackage.eINSTANCE;
	}

} //HeaderFactoryImpl
