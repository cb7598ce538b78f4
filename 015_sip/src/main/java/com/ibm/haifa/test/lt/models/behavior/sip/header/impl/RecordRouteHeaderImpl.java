package com.ibm.haifa.test.lt.models.behavior.sip.header.impl;

import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.header.RecordRouteHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Record Route Header</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class RecordRouteHeaderImpl extends AbstractRouteHeaderImpl implements RecordRouteHeader {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected RecordRouteHeaderImpl() {
		super();
		setType(RecordRouteHeader.class.getName());
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return HeaderPackage.Literals.RECORD_ROUTE_HEADER;
	}

	/**
	 * @generated NOT
	 */
	@Override
	public String getHeaderName() {
		return "Record-Route";
	}

	/**
	 * @generated NOT
	 */
	@Override
	public SIPHeader copy() {
		
		 RecordRouteHeader 	header = HeaderFactory.eINSTANCE.createRecordRouteHeader();
		 header.setUri(getUri());
		return header;
	}

} //RecordRouteHeaderImpl
