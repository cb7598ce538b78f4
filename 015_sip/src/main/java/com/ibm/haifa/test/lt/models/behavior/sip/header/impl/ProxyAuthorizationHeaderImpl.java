package com.ibm.haifa.test.lt.models.behavior.sip.header.impl;

import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ProxyAuthorizationHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Proxy Authorization Header</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class ProxyAuthorizationHeaderImpl extends AbstractAuthorizationHeaderImpl implements ProxyAuthorizationHeader {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ProxyAuthorizationHeaderImpl() {
		super();
		setType(ProxyAuthorizationHeader.class.getName());
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return HeaderPackage.Literals.PROXY_AUTHORIZATION_HEADER;
	}

	/**
	 * @generated NOT
	 */
	@Override
	public String getHeaderName() {
		return "Proxy-Authorization";
	}

	/**
	 * @generated NOT
	 */
	@Override
	public SIPHeader copy() {
		ProxyAuthorizationHeader header = HeaderFactory.eINSTANCE.createProxyAuthorizationHeader();
		header.setRealm(getRealm());
		header.setQop(getQop());
		header.setUsername(getUsername());
		header.setPassword(getPassword());
		return header;
	}

} //ProxyAuthorizationHeaderImpl
