package com.ibm.haifa.test.lt.models.behavior.sip.impl;

import com.ibm.haifa.test.lt.models.behavior.sip.SIPDialog;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPMessageProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.SipPackage;
import com.ibm.rational.test.lt.models.behavior.common.impl.LTBlockImpl;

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
 * An implementation of the model object '<em><b>SIP Dialog</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.impl.SIPDialogImpl#getDialogID <em>Dialog ID</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.impl.SIPDialogImpl#getChildActions <em>Child Actions</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.impl.SIPDialogImpl#isDummyDialog <em>Dummy Dialog</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.impl.SIPDialogImpl#getStarterID <em>Starter ID</em>}</li>
 * </ul>
 * </p>
 *
 * @model
 */
public class SIPDialogImpl extends LTBlockImpl implements SIPDialog {
	/**
	 * The default value of the '{@link #getDialogID() <em>Dialog ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDialogID()
	 * @ordered
	 */
	protected static final String DIALOG_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDialogID() <em>Dialog ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDialogID()
	 * @ordered
	 */
	protected String dialogID = DIALOG_ID_EDEFAULT;

	/**
	 * The cached value of the '{@link #getChildActions() <em>Child Actions</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getChildActions()
	 * @ordered
	 */
	protected EList childActions = null;

	/**
	 * The default value of the '{@link #isDummyDialog() <em>Dummy Dialog</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isDummyDialog()
	 * @ordered
	 */
	protected static final boolean DUMMY_DIALOG_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isDummyDialog() <em>Dummy Dialog</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isDummyDialog()
	 * @ordered
	 */
	protected boolean dummyDialog = DUMMY_DIALOG_EDEFAULT;

	/**
	 * The default value of the '{@link #getStarterID() <em>Starter ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStarterID()
	 * @ordered
	 */
	protected static final String STARTER_ID_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getStarterID() <em>Starter ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStarterID()
	 * @ordered
	 */
	protected String starterID = STARTER_ID_EDEFAULT;

	/**
	 * Feature IDs 3 to 6 are shared by the setters' notifications, eGet, eSet, eUnset, eIsSet and
	 * eInverseRemove, so renumbering one place means renumbering all of them.
	 */
	protected SIPDialogImpl() {
		super();
		// The type string is the interface's fully qualified name, so moving or renaming SIPDialog
		// changes the type recorded for every new dialog.
		setType(SIPDialog.class.getName());
	}

	@Override
	protected EClass eStaticClass() {
		return SipPackage.Literals.SIP_DIALOG;
	}

	public String getDialogID() {
		return dialogID;
	}

	public void setDialogID(String newDialogID) {
		String oldDialogID = dialogID;
		dialogID = newDialogID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SipPackage.SIP_DIALOG__DIALOG_ID, oldDialogID, dialogID));
	}

	/**
	 * The list is created on first access. eIsSet treats a list that was never created the same as
	 * an empty one, so neither is reported as set.
	 */
	public EList getChildActions() {
		if (childActions == null) {
			// This is a containment list: adding an element makes this dialog its container, and
			// the list holds SIPMessageProxy elements.
			childActions = new EObjectContainmentEList(SIPMessageProxy.class, this, 4);
		}
		return childActions;
	}

	public boolean isDummyDialog() {
		return dummyDialog;
	}

	public void setDummyDialog(boolean newDummyDialog) {
		boolean oldDummyDialog = dummyDialog;
		dummyDialog = newDummyDialog;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SipPackage.SIP_DIALOG__DUMMY_DIALOG, oldDummyDialog, dummyDialog));
	}

	public String getStarterID() {
		return starterID;
	}

	public void setStarterID(String newStarterID) {
		String oldStarterID = starterID;
		starterID = newStarterID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SipPackage.SIP_DIALOG__STARTER_ID, oldStarterID, starterID));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SipPackage.SIP_DIALOG__CHILD_ACTIONS:
				// This runs when a child is moved elsewhere; it drops the child from the list
				// without sending the inverse update back to it.
				return ((InternalEList)getChildActions()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SipPackage.SIP_DIALOG__DIALOG_ID:
				return getDialogID();
			case SipPackage.SIP_DIALOG__CHILD_ACTIONS:
				return getChildActions();
			case SipPackage.SIP_DIALOG__DUMMY_DIALOG:
				return isDummyDialog() ? Boolean.TRUE : Boolean.FALSE;
			case SipPackage.SIP_DIALOG__STARTER_ID:
				return getStarterID();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SipPackage.SIP_DIALOG__DIALOG_ID:
				setDialogID((String)newValue);
				return;
			case SipPackage.SIP_DIALOG__CHILD_ACTIONS:
				// The whole list is replaced. newValue must be a Collection, and each of its
				// elements becomes a child of this dialog.
				getChildActions().clear();
				getChildActions().addAll((Collection)newValue);
				return;
			case SipPackage.SIP_DIALOG__DUMMY_DIALOG:
				// newValue must be a non-null Boolean; null throws a NullPointerException on
				// unboxing.
				setDummyDialog(((Boolean)newValue).booleanValue());
				return;
			case SipPackage.SIP_DIALOG__STARTER_ID:
				setStarterID((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SipPackage.SIP_DIALOG__DIALOG_ID:
				setDialogID(DIALOG_ID_EDEFAULT);
				return;
			case SipPackage.SIP_DIALOG__CHILD_ACTIONS:
				getChildActions().clear();
				return;
			case SipPackage.SIP_DIALOG__DUMMY_DIALOG:
				setDummyDialog(DUMMY_DIALOG_EDEFAULT);
				return;
			case SipPackage.SIP_DIALOG__STARTER_ID:
				// Unsetting restores the empty string, not null.
				setStarterID(STARTER_ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SipPackage.SIP_DIALOG__DIALOG_ID:
				return DIALOG_ID_EDEFAULT == null ? dialogID != null : !DIALOG_ID_EDEFAULT.equals(dialogID);
			case SipPackage.SIP_DIALOG__CHILD_ACTIONS:
				return childActions != null && !childActions.isEmpty();
			case SipPackage.SIP_DIALOG__DUMMY_DIALOG:
				return dummyDialog != DUMMY_DIALOG_EDEFAULT;
			case SipPackage.SIP_DIALOG__STARTER_ID:
				// The default is "", so a null starterID counts as set while "" does not.
				return STARTER_ID_EDEFAULT == null ? starterID != null : !STARTER_ID_EDEFAULT.equals(starterID);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy has no loaded field values, so only the superclass form is printed.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (dialogID: ");
		result.append(dialogID);
		result.append(", dummyDialog: ");
		result.append(dummyDialog);
		result.append(", starterID: ");
		result.append(starterID);
		result.append(')');
		return result.toString();
	}

} // SIPDialogImpl
