package com.ibm.haifa.test.lt.models.behavior.sip.header.impl;

import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.WWWAuthenticateHeader;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>WWW Authenticate Header</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class WWWAuthenticateHeaderImpl extends AbstractAuthenticateHeaderImpl implements WWWAuthenticateHeader {
	/**
	 * The parameterless constructor of the class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected WWWAuthenticateHeaderImpl() {
		super();
		setType(WWWAuthenticateHeader.class.getName());
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return HeaderPackage.Literals.WWW_AUTHENTICATE_HEADER;
	}

	/**
	 * Returns the header name as appears inside message.
	 * @generated NOT
	 * @see com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader#getHeaderName()
	 */
	@Override
	public String getHeaderName() {
		return "WWW-Authenticate"; //$NON-NLS-1$
	}

	@Override
	public SIPHeader copy() {
		WWWAuthenticateHeader copy = HeaderFactory.eINSTANCE.createWWWAuthenticateHeader();
		copy.setRealm(getRealm());
		copy.setQop(getQop());
		return copy;
	}
}
