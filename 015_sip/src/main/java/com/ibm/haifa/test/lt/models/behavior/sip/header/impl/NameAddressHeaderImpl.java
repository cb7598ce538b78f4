package com.ibm.haifa.test.lt.models.behavior.sip.header.impl;

import com.ibm.haifa.test.lt.models.behavior.sip.SIPScheme;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTransport;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.header.NameAddressHeader;

import java.util.Locale;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Name Address Header</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 *   <ul>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.header.impl.NameAddressHeaderImpl#getDisplayName <em>Display Name</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.header.impl.NameAddressHeaderImpl#getUri <em>Uri</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.header.impl.NameAddressHeaderImpl#getScheme <em>Scheme</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.header.impl.NameAddressHeaderImpl#getTransport <em>Transport</em>}</li>
 *   </ul>
 * </p>
 *
 */
public abstract class NameAddressHeaderImpl extends SIPHeaderImpl implements NameAddressHeader {
	/**
	 * The default value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDisplayName()
	 * @generated
	 * @ordered
	 */
	protected static final String DISPLAY_NAME_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDisplayName()
	 * @generated
	 * @ordered
	 */
	protected String displayName = DISPLAY_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getUri() <em>Uri</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUri()
	 * @generated
	 * @ordered
	 */
	protected static final String URI_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getUri() <em>Uri</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUri()
	 * @generated
	 * @ordered
	 */
	protected String uri = URI_EDEFAULT;

	/**
	 * The default value of the '{@link #getScheme() <em>Scheme</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getScheme()
	 * @generated
	 * @ordered
	 */
	protected static final SIPScheme SCHEME_EDEFAULT = SIPScheme.SIP_LITERAL;

	/**
	 * The cached value of the '{@link #getScheme() <em>Scheme</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getScheme()
	 * @generated
	 * @ordered
	 */
	protected SIPScheme scheme = SCHEME_EDEFAULT;

	/**
	 * The default value of the '{@link #getTransport() <em>Transport</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTransport()
	 * @generated
	 * @ordered
	 */
	protected static final SIPTransport TRANSPORT_EDEFAULT = SIPTransport.UDP_LITERAL;

	/**
	 * The cached value of the '{@link #getTransport() <em>Transport</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTransport()
	 * @generated
	 * @ordered
	 */
	protected SIPTransport transport = TRANSPORT_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected NameAddressHeaderImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return HeaderPackage.Literals.NAME_ADDRESS_HEADER;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getDisplayName() {
		return displayName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDisplayName(String newDisplayName) {
		String oldDisplayName = displayName;
		displayName = newDisplayName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeaderPackage.NAME_ADDRESS_HEADER__DISPLAY_NAME, oldDisplayName, displayName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getUri() {
		if (isAutoCompute())
			return "<<Auto>>";
		return uri;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setUri(String newUri) {
		String oldUri = uri;
		uri = newUri;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeaderPackage.NAME_ADDRESS_HEADER__URI, oldUri, uri));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public SIPScheme getScheme() {
		return scheme;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setScheme(SIPScheme newScheme) {
		SIPScheme oldScheme = scheme;
		scheme = newScheme == null ? SCHEME_EDEFAULT : newScheme;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeaderPackage.NAME_ADDRESS_HEADER__SCHEME, oldScheme, scheme));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public SIPTransport getTransport() {
		return transport;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setTransport(SIPTransport newTransport) {
		SIPTransport oldTransport = transport;
		transport = newTransport == null ? TRANSPORT_EDEFAULT : newTransport;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeaderPackage.NAME_ADDRESS_HEADER__TRANSPORT, oldTransport, transport));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case HeaderPackage.NAME_ADDRESS_HEADER__DISPLAY_NAME:
				return getDisplayName();
			case HeaderPackage.NAME_ADDRESS_HEADER__URI:
				return getUri();
			case HeaderPackage.NAME_ADDRESS_HEADER__SCHEME:
				return getScheme();
			case HeaderPackage.NAME_ADDRESS_HEADER__TRANSPORT:
				return getTransport();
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
			case HeaderPackage.NAME_ADDRESS_HEADER__DISPLAY_NAME:
				setDisplayName((String)newValue);
				return;
			case HeaderPackage.NAME_ADDRESS_HEADER__URI:
				setUri((String)newValue);
				return;
			case HeaderPackage.NAME_ADDRESS_HEADER__SCHEME:
				setScheme((SIPScheme)newValue);
				return;
			case HeaderPackage.NAME_ADDRESS_HEADER__TRANSPORT:
				setTransport((SIPTransport)newValue);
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
			case HeaderPackage.NAME_ADDRESS_HEADER__DISPLAY_NAME:
				setDisplayName(DISPLAY_NAME_EDEFAULT);
				return;
			case HeaderPackage.NAME_ADDRESS_HEADER__URI:
				setUri(URI_EDEFAULT);
				return;
			case HeaderPackage.NAME_ADDRESS_HEADER__SCHEME:
				setScheme(SCHEME_EDEFAULT);
				return;
			case HeaderPackage.NAME_ADDRESS_HEADER__TRANSPORT:
				setTransport(TRANSPORT_EDEFAULT);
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
			case HeaderPackage.NAME_ADDRESS_HEADER__DISPLAY_NAME:
				return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
			case HeaderPackage.NAME_ADDRESS_HEADER__URI:
				return URI_EDEFAULT == null ? uri != null : !URI_EDEFAULT.equals(uri);
			case HeaderPackage.NAME_ADDRESS_HEADER__SCHEME:
				return scheme != SCHEME_EDEFAULT;
			case HeaderPackage.NAME_ADDRESS_HEADER__TRANSPORT:
				return transport != TRANSPORT_EDEFAULT;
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
		result.append(" (displayName: ");
		result.append(displayName);
		result.append(", uri: ");
		result.append(uri);
		result.append(", scheme: ");
		result.append(scheme);
		result.append(", transport: ");
		result.append(transport);
		result.append(')');
		return result.toString();
	}

	/**
	 * @generated NOT
	 */
	public String getValue() {
		if (isAutoCompute()){
			setUri("<<Auto>>");
			return "<<Auto>>";
		}
		
		if (getUri()==null)
			return "";
		
		boolean fBrakets = getUri().indexOf("<")==0; //if begins with "<" has the format "<uri>"
		StringBuffer result = new StringBuffer();
		if (getDisplayName()!=null && !getDisplayName().equals("")){
			result.append(toDisplay(getDisplayName()));
		}
		else
			result.append("\"\"");
		
		if (fBrakets && !getUri().startsWith("<<"))
			result.append(getUri());
		else if (!"".equals(getUri()) && getUri()!=null){
			result.append(" <");
			result.append(getScheme().getLiteral().toLowerCase(Locale.ENGLISH));
			result.append(":");
			result.append(getUri());
						
     		SIPTransport transport = getTransport();
    		if ((transport != null) && (!transport.equals(SIPTransport.UDP_LITERAL))) 
    			{
    			result.append(";transport=");
    			result.append(transport);
    			}
     
    		result.append(">");
		}
		
		return result.toString();
	}

	@Override
	public String getAttributeValue(String attribute) {
		
		if (attribute.equals("name_addr_header_dispname"))
			return getDisplayName();
		
		if (attribute.equals("name_addr_header_uri"))
			return getUri();
		
		if (attribute.equals("name_addr_header_transport")){
			return getTransport().getLiteral();
		}
		
		if (attribute.equals("name_addr_header_schema")){
			return getScheme().getLiteral();
		}
		
		return super.getAttributeValue(attribute);
	}
	
	
	
} //NameAddressHeaderImpl
