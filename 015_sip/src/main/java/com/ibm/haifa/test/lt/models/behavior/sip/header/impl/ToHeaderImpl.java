/*
 * EMF model object for a SIP To header that adds a tag string to the inherited name-address
 * header. setTag stores the value and, when listeners are attached, sends a SET notification. The
 * reflective eGet, eSet, eUnset and eIsSet methods handle the tag feature ID here and pass every
 * other ID to the superclass.
 */
package com.ibm.haifa.test.lt.models.behavior.sip.header.impl;

import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ToHeader;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * 
 * This class represents a simple To header.
 */
public class ToHeaderImpl extends NameAddressHeaderImpl implements ToHeader {

	protected ToHeaderImpl() {
		super();
		// Records the fully qualified ToHeader interface name as this header's type.
		setType(ToHeader.class.getName());
	}

	protected EClass eStaticClass() {
		return HeaderPackage.Literals.TO_HEADER;
	}

	/**
	 * The name of this header
	 */
	public String getHeaderName() {
		return "To";
	}

	public SIPHeader copy() {

		// Only the display name, the URI and the tag are set on the new header; correlation children and
		// the content VP are not copied.
		ToHeader to = HeaderFactory.eINSTANCE.createToHeader();
		to.setDisplayName(getDisplayName());
		to.setUri(getUri());
		to.setTag(getTag());

		return to;
	}

	protected static final String TAG_EDEFAULT = ""; //$NON-NLS-1$

	protected String tag = TAG_EDEFAULT;

	public String getTag() {
		return tag;
	}

	public void setTag(String newTag) {
		String oldTag = tag;
		tag = newTag;
		// The notification carries both the old and the new tag.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeaderPackage.TO_HEADER__TAG, oldTag, tag));
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case HeaderPackage.TO_HEADER__TAG:
				return getTag();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case HeaderPackage.TO_HEADER__TAG:
				// A value that is not a String fails this cast with ClassCastException.
				setTag((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case HeaderPackage.TO_HEADER__TAG:
				// Unsetting restores the empty-string default rather than null.
				setTag(TAG_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case HeaderPackage.TO_HEADER__TAG:
				// With a non-null default, the tag counts as set whenever it is not "", so a null
				// tag counts as set too.
				return TAG_EDEFAULT == null ? tag != null : !TAG_EDEFAULT.equals(tag);
		}
		return super.eIsSet(featureID);
	}

} //ToHeaderImpl
