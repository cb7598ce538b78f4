package com.ibm.haifa.test.lt.models.behavior.sip.header;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Record Route Header</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * </ul>
 *
 * @see com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage#getRecordRouteHeader()
 * @model
 * @generated
 */
public interface RecordRouteHeader extends AbstractRouteHeader {
} // RecordRouteHeader
