package com.ibm.haifa.test.lt.models.behavior.sip.header.impl;

import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ProxyAuthenticateHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Proxy Authenticate Header</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class ProxyAuthenticateHeaderImpl extends AbstractAuthenticateHeaderImpl implements ProxyAuthenticateHeader {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ProxyAuthenticateHeaderImpl() {
		super();
		setType(ProxyAuthenticateHeader.class.getName());
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return HeaderPackage.Literals.PROXY_AUTHENTICATE_HEADER;
	}

	/**
	 * @generated NOT
	 */
	@Override
	public String getHeaderName() {
		return "Proxy-Authenticate";
	}

	/**
	 * @generated NOT
	 */
	@Override
	public SIPHeader copy() {
		
		ProxyAuthenticateHeader header = HeaderFactory.eINSTANCE.createProxyAuthenticateHeader();
		
		header.setRealm(getRealm());
		header.setQop(getQop());
		return header;
	}

} //ProxyAuthenticateHeaderImpl
