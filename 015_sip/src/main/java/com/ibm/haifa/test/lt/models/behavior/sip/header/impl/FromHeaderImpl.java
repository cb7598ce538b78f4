package com.ibm.haifa.test.lt.models.behavior.sip.header.impl;

import com.ibm.haifa.test.lt.models.behavior.sip.header.FromHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object ' <em><b>From Header</b></em>'. <!--
 * end-user-doc -->
 * 
 * @generated
 */
public class FromHeaderImpl extends NameAddressHeaderImpl implements FromHeader
{
	protected FromHeaderImpl()
	{
		super();
        setType(FromHeader.class.getName());
	}

	@Override
	protected EClass eStaticClass()
	{
		return HeaderPackage.Literals.FROM_HEADER;
	}

    @Override
    public String getHeaderName()
    {
        return "From";
    }

    @Override
    public SIPHeader copy()
    {
        FromHeader from = HeaderFactory.eINSTANCE.createFromHeader();
        from.setDisplayName(getDisplayName());
        from.setUri(getUri());
        from.setTag(getTag());
        return from;
    }

	protected static final String TAG_EDEFAULT = ""; //$NON-NLS-1$

	protected String tag = TAG_EDEFAULT;

	public String getTag() {
		return tag;
	}

	public void setTag(String newTag) {
		String oldTag = tag;
		tag = newTag;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeaderPackage.FROM_HEADER__TAG, oldTag, tag));
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case HeaderPackage.FROM_HEADER__TAG:
				return getTag();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case HeaderPackage.FROM_HEADER__TAG:
				setTag((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case HeaderPackage.FROM_HEADER__TAG:
				setTag(TAG_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case HeaderPackage.FROM_HEADER__TAG:
				return TAG_EDEFAULT == null ? tag != null : !TAG_EDEFAULT.equals(tag);
		}
		return super.eIsSet(featureID);
	}

} //FromHeaderImpl
