package com.ibm.haifa.test.lt.models.behavior.sip.header.impl;

import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SimpleHeader;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Simple Header</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.header.impl.SimpleHeaderImpl#getText <em>Text</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.header.impl.SimpleHeaderImpl#getHeaderName <em>Header Name</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class SimpleHeaderImpl extends SIPHeaderImpl implements SimpleHeader
{
    /**
     * The default value of the '{@link #getText() <em>Text</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getText()
     * @generated
     * @ordered
     */
	protected static final String TEXT_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getText() <em>Text</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getText()
     * @generated
     * @ordered
     */
	protected String text = TEXT_EDEFAULT;

    /**
     * The default value of the '{@link #getHeaderName() <em>Header Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getHeaderName()
     * @generated
     * @ordered
     */
	protected static final String HEADER_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getHeaderName() <em>Header Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getHeaderName()
     * @generated
     * @ordered
     */
	protected String headerName = HEADER_NAME_EDEFAULT;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	protected SimpleHeaderImpl()
	{
		super();
        
        setType(com.ibm.haifa.test.lt.models.behavior.sip.header.SimpleHeader.class.getName());

	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	protected EClass eStaticClass()
	{
		return HeaderPackage.Literals.SIMPLE_HEADER;
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public String getText()
	{
		if(isAutoCompute()) return "<<Auto>>";
		return text;
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public void setText(String newText)
	{
		String oldText = text;
		text = newText;
		if(eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, HeaderPackage.SIMPLE_HEADER__TEXT, oldText, text));
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public String getHeaderName()
	{
		return headerName;
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public void setHeaderName(String newHeaderName)
	{
		String oldHeaderName = headerName;
		headerName = newHeaderName;
		if(eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, HeaderPackage.SIMPLE_HEADER__HEADER_NAME, oldHeaderName,
			headerName));
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch(featureID) {
		case HeaderPackage.SIMPLE_HEADER__TEXT:
			return getText();
		case HeaderPackage.SIMPLE_HEADER__HEADER_NAME:
			return getHeaderName();
		default:
			return super.eGet(featureID, resolve, coreType);
		}
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public void eSet(int featureID, Object newValue)
	{
		switch(featureID) {
		case HeaderPackage.SIMPLE_HEADER__TEXT:
			setText((String)newValue);
			return;
		case HeaderPackage.SIMPLE_HEADER__HEADER_NAME:
			setHeaderName((String)newValue);
			return;
		default:
			super.eSet(featureID, newValue);
			return;
		}
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public void eUnset(int featureID)
	{
		switch(featureID) {
		case HeaderPackage.SIMPLE_HEADER__TEXT:
			setText(TEXT_EDEFAULT);
			return;
		case HeaderPackage.SIMPLE_HEADER__HEADER_NAME:
			setHeaderName(HEADER_NAME_EDEFAULT);
			return;
		default:
			super.eUnset(featureID);
			return;
		}
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public boolean eIsSet(int featureID)
	{
		switch(featureID) {
		case HeaderPackage.SIMPLE_HEADER__TEXT:
			return TEXT_EDEFAULT == null ? text != null : !TEXT_EDEFAULT.equals(text);
		case HeaderPackage.SIMPLE_HEADER__HEADER_NAME:
			return HEADER_NAME_EDEFAULT == null ? headerName != null : !HEADER_NAME_EDEFAULT.equals(headerName);
		default:
			return super.eIsSet(featureID);
		}
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	public String toString()
	{
		if(eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (text: ");
		result.append(text);
		result.append(", headerName: ");
		result.append(headerName);
		result.append(')');
		return result.toString();
	}

    @Override
	public String getValue()
	{
		return getText();
	}
    
    @Override
	public String getAttributeValue(String attribute){
        if (attribute.equals("simple_header_text")) {
            return getText();
        }
        
        return super.getAttributeValue(attribute);
    }
    
    @Override
    public SIPHeader copy(){
        SimpleHeader newHeader = HeaderFactory.eINSTANCE.createSimpleHeader();
        newHeader.setHeaderName(this.getHeaderName());
        newHeader.setText(this.text);
        newHeader.setAutoCompute(this.isAutoCompute());
        
        return newHeader;
    }

} //SimpleHeaderImpl
