package com.ibm.haifa.test.lt.models.behavior.sip.header.impl;

import com.ibm.haifa.test.lt.models.behavior.sip.header.CSeqHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.header.RAckHeader;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>RAck Header</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 *   <ul>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.header.impl.RAckHeaderImpl#getRackNumber <em>Rack Number</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.header.impl.RAckHeaderImpl#getCseq <em>Cseq</em>}</li>
 *   </ul>
 * </p>
 *
 */
public class RAckHeaderImpl extends SIPHeaderImpl implements RAckHeader {
	/**
	 * The default value of the '{@link #getRackNumber() <em>Rack Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRackNumber()
	 * @generated
	 * @ordered
	 */
	protected static final int RACK_NUMBER_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getRackNumber() <em>Rack Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRackNumber()
	 * @generated
	 * @ordered
	 */
	protected int rackNumber = RACK_NUMBER_EDEFAULT;

	/**
	 * The cached value of the '{@link #getCseq() <em>Cseq</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCseq()
	 * @generated
	 * @ordered
	 */
	protected CSeqHeader cseq = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected RAckHeaderImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return HeaderPackage.Literals.RACK_HEADER;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getRackNumber() {
		return rackNumber;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setRackNumber(int newRackNumber) {
		int oldRackNumber = rackNumber;
		rackNumber = newRackNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeaderPackage.RACK_HEADER__RACK_NUMBER, oldRackNumber, rackNumber));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public CSeqHeader getCseq() {
		if (cseq != null && ((EObject)cseq).eIsProxy()) {
			InternalEObject oldCseq = (InternalEObject)cseq;
			cseq = (CSeqHeader)eResolveProxy(oldCseq);
			if (cseq != oldCseq) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, HeaderPackage.RACK_HEADER__CSEQ, oldCseq, cseq));
			}
		}
		return cseq;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public CSeqHeader basicGetCseq() {
		return cseq;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setCseq(CSeqHeader newCseq) {
		CSeqHeader oldCseq = cseq;
		cseq = newCseq;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeaderPackage.RACK_HEADER__CSEQ, oldCseq, cseq));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case HeaderPackage.RACK_HEADER__RACK_NUMBER:
				return new Integer(getRackNumber());
			case HeaderPackage.RACK_HEADER__CSEQ:
				if (resolve) return getCseq();
				return basicGetCseq();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case HeaderPackage.RACK_HEADER__RACK_NUMBER:
				setRackNumber(((Integer)newValue).intValue());
				return;
			case HeaderPackage.RACK_HEADER__CSEQ:
				setCseq((CSeqHeader)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case HeaderPackage.RACK_HEADER__RACK_NUMBER:
				setRackNumber(RACK_NUMBER_EDEFAULT);
				return;
			case HeaderPackage.RACK_HEADER__CSEQ:
				setCseq((CSeqHeader)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case HeaderPackage.RACK_HEADER__RACK_NUMBER:
				return rackNumber != RACK_NUMBER_EDEFAULT;
			case HeaderPackage.RACK_HEADER__CSEQ:
				return cseq != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (rackNumber: ");
		result.append(rackNumber);
		result.append(')');
		return result.toString();
	}

} //RAckHeaderImpl
