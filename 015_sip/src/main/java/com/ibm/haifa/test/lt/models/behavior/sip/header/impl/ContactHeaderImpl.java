package com.ibm.haifa.test.lt.models.behavior.sip.header.impl;

import com.ibm.haifa.test.lt.models.behavior.sip.SIPTransport;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ContactHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestUtil;

import java.util.Locale;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 *
 * An implementation of the model object '<em><b>Contact Header</b></em>'.
 * ContactHeader represents the sip message Contact header.
 * 
 * <br>
 * 
 * <b>Defined Attributes:</b>
 * 
 * <p>
 * <ul>
 * 
 * <li>{@link #getQ() <em>Q</em>}</li>
 * 
 * <li>{@link #getExpires() <em>Expires</em>}</li>
 * </ul>
 * </p>
 * @generated NOT
 */
public class ContactHeaderImpl extends NameAddressHeaderImpl implements ContactHeader {
	
	/**
     * Constructs a ContactHeaderImpl instance.
     * @generated NOT
     */
    protected ContactHeaderImpl()
    {
        super();
        setType(ContactHeader.class.getName());
    }
	
	protected static final String Q_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getQ() <em>Q</em>}' attribute.
	 * 
	 * @see #getQ()
	 * @generated
	 * @ordered
	 */
	protected String q = Q_EDEFAULT;
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return HeaderPackage.Literals.CONTACT_HEADER;
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getQ() {
		return q;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setQ(String newQ) {
		String oldQ = q;
		q = newQ;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeaderPackage.CONTACT_HEADER__Q, oldQ, q));
	}

	protected static final String EXPIRES_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getExpires() <em>Expires</em>}' attribute.
	 * 
	 * @see #getExpires()
	 * @generated
	 * @ordered
	 */
	protected String expires = EXPIRES_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getExpires() {
		return expires;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setExpires(String newExpires) {
		String oldExpires = expires;
		expires = newExpires;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeaderPackage.CONTACT_HEADER__EXPIRES, oldExpires, expires));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case HeaderPackage.CONTACT_HEADER__Q:
				return getQ();
			case HeaderPackage.CONTACT_HEADER__EXPIRES:
				return getExpires();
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
			case HeaderPackage.CONTACT_HEADER__Q:
				setQ((String)newValue);
				return;
			case HeaderPackage.CONTACT_HEADER__EXPIRES:
				setExpires((String)newValue);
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
			case HeaderPackage.CONTACT_HEADER__Q:
				setQ(Q_EDEFAULT);
				return;
			case HeaderPackage.CONTACT_HEADER__EXPIRES:
				setExpires(EXPIRES_EDEFAULT);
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
			case HeaderPackage.CONTACT_HEADER__Q:
				return Q_EDEFAULT == null ? q != null : !Q_EDEFAULT.equals(q);
			case HeaderPackage.CONTACT_HEADER__EXPIRES:
				return EXPIRES_EDEFAULT == null ? expires != null : !EXPIRES_EDEFAULT.equals(expires);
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
		result.append(" (q: ");
		result.append(q);
		result.append(", expires: ");
		result.append(expires);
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
        return "Contact";
    }
    
    /**
     * Gets the header's value.
     * @return the header's value
     * @generated NOT
     */
    public String getValue()
    {
		if("*".equals(getUri())){
			return "*";
		}
		else{	
			if(getUri()==null){
				return "";
			}else{
		        boolean fBrakets = getUri().indexOf("<") == 0;
		        
		        StringBuffer buf = new StringBuffer();
		        if (getDisplayName() != null && !getDisplayName().equals("")) {
		        	buf.append(toDisplay(getDisplayName()));
		        }
		        else {
		        	buf.append("\"\"");
		        }
		        if ( !fBrakets || getUri().startsWith("<<")) {
					if (!"".equals(getUri())  && getUri() != null){
						buf.append(" <");
						buf.append(getScheme().getLiteral().toLowerCase(Locale.ENGLISH));
						buf.append(":");
						buf.append(getUri());
						
						SIPTransport transport = getTransport();
						if (transport != null && !transport.equals(SIPTransport.UDP_LITERAL))
						{
						    buf.append(";transport=");
						    buf.append(transport);
						}
						
						buf.append(">");
					}
		        }
		        else {
		            buf.append(getUri());
		        }
		        
		        String q = getQ();
		        if (q != null  && !q.equals("")) {
		            buf.append("; q=");
		            buf.append(q);
		        }
		
		        String expires = getExpires();
		        if (expires != null  && !expires.equals("")) {
		            buf.append("; expires=");
		            buf.append(expires);
		        }
		        
		        return buf.toString();
		    }
		}
    }
    
    /**
     * Returns a copy of this object.
     * @return a copy of this object
     * @generated NOT
     */
    public SIPHeader copy()
    {
        ContactHeader contact = HeaderFactory.eINSTANCE.createContactHeader();
        contact.setDisplayName(getDisplayName());
        contact.setUri(getUri());
        contact.setQ(getQ());
        contact.setExpires(getExpires());
        return contact;
    }
    
    /**
     * Returns the value of the given attribute.
     * @param attribute the attribute name
     * @return the attribute's value or null if not found
     * @generated NOT
     */
    public String getAttributeValue(String attribute)
    {
        if (attribute.equals("contact_header_expires"))
        {
            return getExpires();
        }
        if (attribute.equals("contact_header_q"))
        {
            return getQ();
        }
        return super.getAttributeValue(attribute);
    }
    
	/* (non-Javadoc)
	 * Escapes the given value for the model.
	 * @generated NOT
	 */
	public String toModel(String value) {
		value = SIPTestUtil.escape(value);
		return value;
	}
	
	public String toDisplay(String value) {
 		if (value.indexOf("\\\\")>-1) value = value.replace("\\\\","\\");
		if (value.indexOf("\\\"")>-1) value = value.replaceAll("\\\\\"","\"");
		return value;
	}
    
    
} //ContactHeaderImpl
