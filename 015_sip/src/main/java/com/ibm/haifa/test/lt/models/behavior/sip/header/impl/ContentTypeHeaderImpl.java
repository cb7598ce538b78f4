package com.ibm.haifa.test.lt.models.behavior.sip.header.impl;

import com.ibm.haifa.test.lt.models.behavior.sip.header.ContentTypeHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 *
 * An implementation of the model object '<em><b>Content Type Header</b></em>'.
 * ContentTypeHeader represents the sip message Content-Type header.
 * 
 * <br>
 * 
 * <b>Defined Attributes:</b>
 * 
 * <p>
 * <ul>
 * 
 * <li>{@link #getContentType() <em>Content Type</em>}</li>
 * 
 * <li>{@link #getContentSubType() <em>Content Sub Type</em>}</li>
 * </ul>
 * </p>
 * @generated NOT
 */
public class ContentTypeHeaderImpl extends SIPHeaderImpl implements ContentTypeHeader {
	
	/**
     * Constructs a ContentTypeHeaderImpl instance.
     * 
     * @generated NOT
     */
    protected ContentTypeHeaderImpl()
    {
        super();
        setType(ContentTypeHeader.class.getName());
    }
	
	protected static final String CONTENT_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getContentType() <em>Content Type</em>}' attribute.
	 * 
	 * @see #getContentType()
	 * @generated
	 * @ordered
	 */
	protected String contentType = CONTENT_TYPE_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return HeaderPackage.Literals.CONTENT_TYPE_HEADER;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getContentType() {
		return contentType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setContentType(String newContentType) {
		String oldContentType = contentType;
		contentType = newContentType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeaderPackage.CONTENT_TYPE_HEADER__CONTENT_TYPE, oldContentType, contentType));
	}

	protected static final String CONTENT_SUB_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getContentSubType() <em>Content Sub Type</em>}' attribute.
	 * 
	 * @see #getContentSubType()
	 * @generated
	 * @ordered
	 */
	protected String contentSubType = CONTENT_SUB_TYPE_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getContentSubType() {
		return contentSubType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setContentSubType(String newContentSubType) {
		String oldContentSubType = contentSubType;
		contentSubType = newContentSubType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeaderPackage.CONTENT_TYPE_HEADER__CONTENT_SUB_TYPE, oldContentSubType, contentSubType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case HeaderPackage.CONTENT_TYPE_HEADER__CONTENT_TYPE:
				return getContentType();
			case HeaderPackage.CONTENT_TYPE_HEADER__CONTENT_SUB_TYPE:
				return getContentSubType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case HeaderPackage.CONTENT_TYPE_HEADER__CONTENT_TYPE:
				setContentType((String)newValue);
				return;
			case HeaderPackage.CONTENT_TYPE_HEADER__CONTENT_SUB_TYPE:
				setContentSubType((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case HeaderPackage.CONTENT_TYPE_HEADER__CONTENT_TYPE:
				setContentType(CONTENT_TYPE_EDEFAULT);
				return;
			case HeaderPackage.CONTENT_TYPE_HEADER__CONTENT_SUB_TYPE:
				setContentSubType(CONTENT_SUB_TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case HeaderPackage.CONTENT_TYPE_HEADER__CONTENT_TYPE:
				return CONTENT_TYPE_EDEFAULT == null ? contentType != null : !CONTENT_TYPE_EDEFAULT.equals(contentType);
			case HeaderPackage.CONTENT_TYPE_HEADER__CONTENT_SUB_TYPE:
				return CONTENT_SUB_TYPE_EDEFAULT == null ? contentSubType != null : !CONTENT_SUB_TYPE_EDEFAULT.equals(contentSubType);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (contentType: ");
		result.append(contentType);
		result.append(", contentSubType: ");
		result.append(contentSubType);
		result.append(')');
		return result.toString();
	}
	
	
	/**
     * Gets the header's name.
     * @return the header's name
     * @generated NOT
     */
    public String getHeaderName()
    {
        return "Content-Type";
    }
    
    /**
     * Gets the header's value.
     * @return the header's value
     * @generated NOT
     */
    public String getValue()
    {
        StringBuffer buf = new StringBuffer(getContentType() != null ? getContentType() : "");
        if (getContentSubType()!= null && !getContentSubType().equals("")) {
            buf.append('/');
            buf.append(getContentSubType());
        }
        return buf.toString();
    }
    
    /**
     * Returns a copy of this object.
     * @return a copy of this object
     * @generated NOT
     */
    public SIPHeader copy()
    {
    	ContentTypeHeader header = HeaderFactory.eINSTANCE.createContentTypeHeader();
        header.setContentType(getContentType());
        header.setContentSubType(getContentSubType());
        return header;
    }
    
    /**
     * Returns the value of the given attribute.
     * @param attribute the attribute name
     * @return the attribute's value or null if not found
     * @generated NOT
     */
    public String getAttributeValue(String attribute)
    {
        if (attribute.equals("content_type_header_type"))
        {
            return getContentType();
        }
        if (attribute.equals("content_type_header_subtype"))
        {
            return getContentSubType();
        }
        return super.getAttributeValue(attribute);
    }
    
    
} //ContentTypeHeaderImpl
