/*
 * Holds registrar options as an EMF model object: a background-registration flag, a registrar URI
 * string, and a lazily created list of ContactBinding objects that this object contains. The
 * setters store the new value and then send a SET notification carrying the old and new values.
 * The reflective eGet, eSet, eUnset and eIsSet methods map SipPackage feature IDs onto those
 * accessors and pass any other ID to OptionImpl. eInverseRemove takes a binding out of the list
 * when its containment is broken from the other end.
 */
package com.ibm.haifa.test.lt.models.behavior.sip.impl;

import com.ibm.haifa.test.lt.models.behavior.sip.ContactBinding;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTestRegistrarOptions;
import com.ibm.haifa.test.lt.models.behavior.sip.SipPackage;
import com.ibm.rational.test.lt.models.behavior.lttest.impl.OptionImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class SIPTestRegistrarOptionsImpl extends OptionImpl implements SIPTestRegistrarOptions {


	protected static final boolean BACKGROUND_REGISTRATION_EDEFAULT = false;

	protected boolean backgroundRegistration = BACKGROUND_REGISTRATION_EDEFAULT;

	protected EList bindings = null;
	protected static final String REGISTRAR_URI_EDEFAULT = null;

	protected String registrarURI = REGISTRAR_URI_EDEFAULT;

	protected SIPTestRegistrarOptionsImpl() {
		super();
		// Records the interface's fully qualified name as this option's type string.
		setType(SIPTestRegistrarOptions.class.getName());
	}

	protected EClass eStaticClass() {
		return SipPackage.Literals.SIP_TEST_REGISTRAR_OPTIONS;
	}

	public boolean isBackgroundRegistration() {
		return backgroundRegistration;
	}

	public void setBackgroundRegistration(boolean newBackgroundRegistration) {
		boolean oldBackgroundRegistration = backgroundRegistration;
		backgroundRegistration = newBackgroundRegistration;
		// The notification is built only when adapters are listening, so unobserved objects skip
		// the allocation.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SipPackage.SIP_TEST_REGISTRAR_OPTIONS__BACKGROUND_REGISTRATION, oldBackgroundRegistration, backgroundRegistration));
	}

	public EList getBindings() {
		if (bindings == null) {
			// Created on first access, so a fresh object holds no list until something reads it.
			// As a containment list it becomes the container of each binding added; the literal 4
			// is the feature ID it reports in notifications and inverse calls.
			bindings = new EObjectContainmentEList(ContactBinding.class, this, 4);
		}
		return bindings;
	}

	public String getRegistrarURI() {
		return registrarURI;
	}

	public void setRegistrarURI(String newRegistrarURI) {
		String oldRegistrarURI = registrarURI;
		registrarURI = newRegistrarURI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SipPackage.SIP_TEST_REGISTRAR_OPTIONS__REGISTRAR_URI, oldRegistrarURI, registrarURI));
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SipPackage.SIP_TEST_REGISTRAR_OPTIONS__BINDINGS:
				// Removes the binding without firing the inverse call back to it, since the caller
				// is already handling the other end.
				return ((InternalEList)getBindings()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SipPackage.SIP_TEST_REGISTRAR_OPTIONS__BACKGROUND_REGISTRATION:
				// Wraps the primitive flag in the shared Boolean constants, as the reflective API
				// returns objects.
				return isBackgroundRegistration() ? Boolean.TRUE : Boolean.FALSE;
			case SipPackage.SIP_TEST_REGISTRAR_OPTIONS__BINDINGS:
				return getBindings();
			case SipPackage.SIP_TEST_REGISTRAR_OPTIONS__REGISTRAR_URI:
				return getRegistrarURI();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SipPackage.SIP_TEST_REGISTRAR_OPTIONS__BACKGROUND_REGISTRATION:
				setBackgroundRegistration(((Boolean)newValue).booleanValue());
				return;
			case SipPackage.SIP_TEST_REGISTRAR_OPTIONS__BINDINGS:
				// Clearing before addAll makes eSet replace the whole list rather than append to
				// it.
				getBindings().clear();
				getBindings().addAll((Collection)newValue);
				return;
			case SipPackage.SIP_TEST_REGISTRAR_OPTIONS__REGISTRAR_URI:
				setRegistrarURI((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case SipPackage.SIP_TEST_REGISTRAR_OPTIONS__BACKGROUND_REGISTRATION:
				setBackgroundRegistration(BACKGROUND_REGISTRATION_EDEFAULT);
				return;
			case SipPackage.SIP_TEST_REGISTRAR_OPTIONS__BINDINGS:
				// Unset empties the list but keeps the list object, so later getBindings calls
				// return the same instance.
				getBindings().clear();
				return;
			case SipPackage.SIP_TEST_REGISTRAR_OPTIONS__REGISTRAR_URI:
				setRegistrarURI(REGISTRAR_URI_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SipPackage.SIP_TEST_REGISTRAR_OPTIONS__BACKGROUND_REGISTRATION:
				// True only when the flag differs from its default of false.
				return backgroundRegistration != BACKGROUND_REGISTRATION_EDEFAULT;
			case SipPackage.SIP_TEST_REGISTRAR_OPTIONS__BINDINGS:
				// A list never created and a created but empty list both count as unset.
				return bindings != null && !bindings.isEmpty();
			case SipPackage.SIP_TEST_REGISTRAR_OPTIONS__REGISTRAR_URI:
				// With a null default this reduces to a non-null check, so any assigned URI counts
				// as set.
				return REGISTRAR_URI_EDEFAULT == null ? registrarURI != null : !REGISTRAR_URI_EDEFAULT.equals(registrarURI);
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		// A proxy that has not been resolved prints only the base description, without its feature
		// values.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (backgroundRegistration: ");
		result.append(backgroundRegistration);
		result.append(", registrarURI: ");
		result.append(registrarURI);
		result.append(')');
		return result.toString();
	}

}
