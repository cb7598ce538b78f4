package com.ibm.haifa.test.lt.models.behavior.sip.header.impl;

import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.header.RouteHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Route Header</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class RouteHeaderImpl extends AbstractRouteHeaderImpl implements RouteHeader {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected RouteHeaderImpl() {
		super();
		setType(RouteHeader.class.getName());
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return HeaderPackage.Literals.ROUTE_HEADER;
	}

	
	/**
	 * @generated NOT
	 */
	@Override
	public String getHeaderName() {
		return "Route";
	}

	/**
	 * @generated NOT
	 */
	@Override
	public SIPHeader copy() {
		
		RouteHeader header = HeaderFactory.eINSTANCE.createRouteHeader();
		header.setUri(getUri());
		
		return header;
	}

} //RouteHeaderImpl
