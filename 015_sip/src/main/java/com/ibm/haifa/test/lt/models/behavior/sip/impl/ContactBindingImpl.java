package com.ibm.haifa.test.lt.models.behavior.sip.impl;

import com.ibm.haifa.test.lt.models.behavior.sip.ContactBinding;
import com.ibm.haifa.test.lt.models.behavior.sip.SipPackage;
import com.ibm.rational.test.lt.models.behavior.common.LTElementModifier;
import com.ibm.rational.test.lt.models.behavior.common.LTInternational;
import com.ibm.rational.test.lt.models.behavior.common.impl.LTBlockImpl;
import com.ibm.rational.test.lt.models.behavior.data.DataCorrelation;
import com.ibm.rational.test.lt.models.behavior.data.Substituter;
import com.ibm.rational.test.lt.models.behavior.data.SubstituterHost;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Contact Binding</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.impl.ContactBindingImpl#getSubstituters <em>Substituters</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.impl.ContactBindingImpl#getAddressOfRecord <em>Address Of Record</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.impl.ContactBindingImpl#getContacts <em>Contacts</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class ContactBindingImpl extends LTBlockImpl implements ContactBinding {
	/**
	 * The cached value of the '{@link #getSubstituters() <em>Substituters</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSubstituters()
	 * @generated
	 * @ordered
	 */
	protected EList substituters;

	/**
	 * The default value of the '{@link #getAddressOfRecord() <em>Address Of Record</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAddressOfRecord()
	 * @generated
	 * @ordered
	 */
	protected static final String ADDRESS_OF_RECORD_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAddressOfRecord() <em>Address Of Record</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAddressOfRecord()
	 * @generated
	 * @ordered
	 */
	protected String addressOfRecord = ADDRESS_OF_RECORD_EDEFAULT;

	/**
	 * The default value of the '{@link #getContacts() <em>Contacts</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getContacts()
	 * @generated
	 * @ordered
	 */
	protected static final String CONTACTS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getContacts() <em>Contacts</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getContacts()
	 * @generated
	 * @ordered
	 */
	protected String contacts = CONTACTS_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * Sets the element type to the ContactBinding interface name.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected ContactBindingImpl() {
		super();
		setType(ContactBinding.class.getName());
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return SipPackage.Literals.CONTACT_BINDING;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getSubstituters() {
		if (substituters == null) {
			substituters = new EObjectContainmentEList(Substituter.class, this, 3);
		}
		return substituters;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getAddressOfRecord() {
		return addressOfRecord;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setAddressOfRecord(String newAddressOfRecord) {
		String oldAddressOfRecord = addressOfRecord;
		addressOfRecord = newAddressOfRecord;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SipPackage.CONTACT_BINDING__ADDRESS_OF_RECORD, oldAddressOfRecord, addressOfRecord));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getContacts() {
		return contacts;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setContacts(String newContacts) {
		String oldContacts = contacts;
		contacts = newContacts;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SipPackage.CONTACT_BINDING__CONTACTS, oldContacts, contacts));
	}

	/**
	 * <!-- begin-user-doc -->
	 * This method was not generated. Returns the actual value when the attractive name is given otherwise null.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public String getAttributeValue(String attribute) {
		if (attribute.equals("binding_AOR")) {
			return getAddressOfRecord();
		}
		else if (attribute.equals("binding_contacts")) {
			return getContacts();
		}
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This method was not generated. Always returns UTF-8.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public String getCharset(String attribute) {
		return "UTF-8";
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SipPackage.CONTACT_BINDING__SUBSTITUTERS:
				return ((InternalEList)getSubstituters()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SipPackage.CONTACT_BINDING__SUBSTITUTERS:
				return getSubstituters();
			case SipPackage.CONTACT_BINDING__ADDRESS_OF_RECORD:
				return getAddressOfRecord();
			case SipPackage.CONTACT_BINDING__CONTACTS:
				return getContacts();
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
			case SipPackage.CONTACT_BINDING__SUBSTITUTERS:
				getSubstituters().clear();
				getSubstituters().addAll((Collection)newValue);
				return;
			case SipPackage.CONTACT_BINDING__ADDRESS_OF_RECORD:
				setAddressOfRecord((String)newValue);
				return;
			case SipPackage.CONTACT_BINDING__CONTACTS:
				setContacts((String)newValue);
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
			case SipPackage.CONTACT_BINDING__SUBSTITUTERS:
				getSubstituters().clear();
				return;
			case SipPackage.CONTACT_BINDING__ADDRESS_OF_RECORD:
				setAddressOfRecord(ADDRESS_OF_RECORD_EDEFAULT);
				return;
			case SipPackage.CONTACT_BINDING__CONTACTS:
				setContacts(CONTACTS_EDEFAULT);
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
			case SipPackage.CONTACT_BINDING__SUBSTITUTERS:
				return substituters != null && !substituters.isEmpty();
			case SipPackage.CONTACT_BINDING__ADDRESS_OF_RECORD:
				return ADDRESS_OF_RECORD_EDEFAULT == null ? addressOfRecord != null : !ADDRESS_OF_RECORD_EDEFAULT.equals(addressOfRecord);
			case SipPackage.CONTACT_BINDING__CONTACTS:
				return CONTACTS_EDEFAULT == null ? contacts != null : !CONTACTS_EDEFAULT.equals(contacts);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void substitutersToDisplay() {
		throw new UnsupportedOperationException();
	}

	/**
	 * <!-- begin-user-doc -->
	 * This method was not generated. Takes no actions. Returns the string value unchanged.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public String toModel(String value) {
		return value;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This method was not generated. Takes no actions. Returns the string value unchanged.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public String toDisplay(String value) {
		return value;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This method was not generated. Finds and updates the appropriate string substituter.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void modifyText(String attr, String text, String newString, String oldString, int modOffset) {
		int newStrLen = (newString != null ? newString.length() : 0);
		String prevText = text.substring(0, modOffset) + oldString + text.substring(modOffset + newStrLen);
		int diff = text.length() - prevText.length();
		for (int i = 0; i < getSubstituters().size(); ++i) {
			Substituter substituter = (Substituter)getSubstituters().get(i);
			if (substituter.getSubstitutedAttribute().equals(attr)) {
				substituter.modifyText(modOffset, diff, diff);
			}
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * This method was not generated. Always return false.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean isAsciified(String attribute) {
		return false;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void modifyText(int modOffset, int diff, int diffUI) {
		throw new UnsupportedOperationException();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class baseClass) {
		if (baseClass == DataCorrelation.class) {
			return -1;
		}
		if (baseClass == SubstituterHost.class) {
			switch (derivedFeatureID) {
				case SipPackage.CONTACT_BINDING__SUBSTITUTERS: return 0;
				default: return -1;
			}
		}
		if (baseClass == LTElementModifier.class) {
			return -1;
		}
		if (baseClass == LTInternational.class) {
			return -1;
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		if (baseClass == DataCorrelation.class) {
			return -1;
		}
		if (baseClass == SubstituterHost.class) {
			switch (baseFeatureID) {
				case 0: return SipPackage.CONTACT_BINDING__SUBSTITUTERS;
				default: return -1;
			}
		}
		if (baseClass == LTElementModifier.class) {
			return -1;
		}
		if (baseClass == LTInternational.class) {
			return -1;
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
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
		result.append(" (addressOfRecord: ");
		result.append(addressOfRecord);
		result.append(", contacts: ");
		result.append(contacts);
		result.append(')');
		return result.toString();
	}

} //ContactBindingImpl
