package com.ibm.haifa.test.lt.models.behavior.sip.impl;

import com.ibm.haifa.test.lt.models.behavior.sip.SIPMessageProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequestMethod;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPScheme;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTransport;
import com.ibm.haifa.test.lt.models.behavior.sip.SipPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.common.models.behavior.util.BehaviorUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>SIP Request</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.impl.SIPRequestImpl#getMethod <em>Method</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.impl.SIPRequestImpl#getUri <em>Uri</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.impl.SIPRequestImpl#getTransport <em>Transport</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.impl.SIPRequestImpl#getScheme <em>Scheme</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.impl.SIPRequestImpl#getOutboundProxyUri <em>Outbound Proxy Uri</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.impl.SIPRequestImpl#isOutboundProxy <em>Outbound Proxy</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.impl.SIPRequestImpl#getAdditionalUriParamaters <em>Additional Uri Paramaters</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.impl.SIPRequestImpl#getUserInfo <em>User Info</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public abstract class SIPRequestImpl extends SIPMessageImpl implements SIPRequest {
	/**
	 * The default value of the '{@link #getMethod() <em>Method</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMethod()
	 * @generated
	 * @ordered
	 */
	protected static final SIPRequestMethod METHOD_EDEFAULT = SIPRequestMethod.CANCEL_LITERAL;

	/**
	 * The cached value of the '{@link #getMethod() <em>Method</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMethod()
	 * @generated
	 * @ordered
	 */
	protected SIPRequestMethod method = METHOD_EDEFAULT;

	/**
	 * The default value of the '{@link #getUri() <em>Uri</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUri()
	 * @generated
	 * @ordered
	 */
	protected static final String URI_EDEFAULT = null;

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
	 * The default value of the '{@link #getTransport() <em>Transport</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTransport()
	 * @generated
	 * @ordered
	 */
	protected static final SIPTransport TRANSPORT_EDEFAULT = SIPTransport.NONE_LITERAL;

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
	 * The default value of the '{@link #getOutboundProxyUri() <em>Outbound Proxy Uri</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOutboundProxyUri()
	 * @generated
	 * @ordered
	 */
	protected static final String OUTBOUND_PROXY_URI_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getOutboundProxyUri() <em>Outbound Proxy Uri</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOutboundProxyUri()
	 * @generated
	 * @ordered
	 */
	protected String outboundProxyUri = OUTBOUND_PROXY_URI_EDEFAULT;

	/**
	 * The default value of the '{@link #isOutboundProxy() <em>Outbound Proxy</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isOutboundProxy()
	 * @generated
	 * @ordered
	 */
	protected static final boolean OUTBOUND_PROXY_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isOutboundProxy() <em>Outbound Proxy</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isOutboundProxy()
	 * @generated
	 * @ordered
	 */
	protected boolean outboundProxy = OUTBOUND_PROXY_EDEFAULT;

	/**
	 * The default value of the '{@link #getAdditionalUriParamaters() <em>Additional Uri Paramaters</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAdditionalUriParamaters()
	 * @generated
	 * @ordered
	 */
	protected static final String ADDITIONAL_URI_PARAMATERS_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getAdditionalUriParamaters() <em>Additional Uri Paramaters</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAdditionalUriParamaters()
	 * @generated
	 * @ordered
	 */
	protected String additionalUriParamaters = ADDITIONAL_URI_PARAMATERS_EDEFAULT;

	/**
	 * The default value of the '{@link #getUserInfo() <em>User Info</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUserInfo()
	 * @generated
	 * @ordered
	 */
	protected static final String USER_INFO_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getUserInfo() <em>User Info</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUserInfo()
	 * @generated
	 * @ordered
	 */
	protected String userInfo = USER_INFO_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected SIPRequestImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return SipPackage.Literals.SIP_REQUEST;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public SIPRequestMethod getMethod() {
		return method;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setMethod(SIPRequestMethod newMethod) {
		SIPRequestMethod oldMethod = method;
		method = newMethod == null ? METHOD_EDEFAULT : newMethod;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SipPackage.SIP_REQUEST__METHOD, oldMethod, method));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getUri() {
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
			eNotify(new ENotificationImpl(this, Notification.SET, SipPackage.SIP_REQUEST__URI, oldUri, uri));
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
			eNotify(new ENotificationImpl(this, Notification.SET, SipPackage.SIP_REQUEST__TRANSPORT, oldTransport, transport));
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
			eNotify(new ENotificationImpl(this, Notification.SET, SipPackage.SIP_REQUEST__SCHEME, oldScheme, scheme));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getOutboundProxyUri() {
		return outboundProxyUri;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setOutboundProxyUri(String newOutboundProxyUri) {
		String oldOutboundProxyUri = outboundProxyUri;
		outboundProxyUri = newOutboundProxyUri;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SipPackage.SIP_REQUEST__OUTBOUND_PROXY_URI, oldOutboundProxyUri, outboundProxyUri));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isOutboundProxy() {
		return outboundProxy;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setOutboundProxy(boolean newOutboundProxy) {
		boolean oldOutboundProxy = outboundProxy;
		outboundProxy = newOutboundProxy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SipPackage.SIP_REQUEST__OUTBOUND_PROXY, oldOutboundProxy, outboundProxy));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getAdditionalUriParamaters() {
		return additionalUriParamaters;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setAdditionalUriParamaters(String newAdditionalUriParamaters) {
		String oldAdditionalUriParamaters = additionalUriParamaters;
		additionalUriParamaters = newAdditionalUriParamaters;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SipPackage.SIP_REQUEST__ADDITIONAL_URI_PARAMATERS, oldAdditionalUriParamaters, additionalUriParamaters));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getUserInfo() {
		return userInfo;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setUserInfo(String newUserInfo) {
		String oldUserInfo = userInfo;
		userInfo = newUserInfo;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SipPackage.SIP_REQUEST__USER_INFO, oldUserInfo, userInfo));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SipPackage.SIP_REQUEST__METHOD:
				return getMethod();
			case SipPackage.SIP_REQUEST__URI:
				return getUri();
			case SipPackage.SIP_REQUEST__TRANSPORT:
				return getTransport();
			case SipPackage.SIP_REQUEST__SCHEME:
				return getScheme();
			case SipPackage.SIP_REQUEST__OUTBOUND_PROXY_URI:
				return getOutboundProxyUri();
			case SipPackage.SIP_REQUEST__OUTBOUND_PROXY:
				return isOutboundProxy() ? Boolean.TRUE : Boolean.FALSE;
			case SipPackage.SIP_REQUEST__ADDITIONAL_URI_PARAMATERS:
				return getAdditionalUriParamaters();
			case SipPackage.SIP_REQUEST__USER_INFO:
				return getUserInfo();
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
			case SipPackage.SIP_REQUEST__METHOD:
				setMethod((SIPRequestMethod)newValue);
				return;
			case SipPackage.SIP_REQUEST__URI:
				setUri((String)newValue);
				return;
			case SipPackage.SIP_REQUEST__TRANSPORT:
				setTransport((SIPTransport)newValue);
				return;
			case SipPackage.SIP_REQUEST__SCHEME:
				setScheme((SIPScheme)newValue);
				return;
			case SipPackage.SIP_REQUEST__OUTBOUND_PROXY_URI:
				setOutboundProxyUri((String)newValue);
				return;
			case SipPackage.SIP_REQUEST__OUTBOUND_PROXY:
				setOutboundProxy((Boolean)newValue);
				return;
			case SipPackage.SIP_REQUEST__ADDITIONAL_URI_PARAMATERS:
				setAdditionalUriParamaters((String)newValue);
				return;
			case SipPackage.SIP_REQUEST__USER_INFO:
				setUserInfo((String)newValue);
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
			case SipPackage.SIP_REQUEST__METHOD:
				setMethod(METHOD_EDEFAULT);
				return;
			case SipPackage.SIP_REQUEST__URI:
				setUri(URI_EDEFAULT);
				return;
			case SipPackage.SIP_REQUEST__TRANSPORT:
				setTransport(TRANSPORT_EDEFAULT);
				return;
			case SipPackage.SIP_REQUEST__SCHEME:
				setScheme(SCHEME_EDEFAULT);
				return;
			case SipPackage.SIP_REQUEST__OUTBOUND_PROXY_URI:
				setOutboundProxyUri(OUTBOUND_PROXY_URI_EDEFAULT);
				return;
			case SipPackage.SIP_REQUEST__OUTBOUND_PROXY:
				setOutboundProxy(OUTBOUND_PROXY_EDEFAULT);
				return;
			case SipPackage.SIP_REQUEST__ADDITIONAL_URI_PARAMATERS:
				setAdditionalUriParamaters(ADDITIONAL_URI_PARAMATERS_EDEFAULT);
				return;
			case SipPackage.SIP_REQUEST__USER_INFO:
				setUserInfo(USER_INFO_EDEFAULT);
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
			case SipPackage.SIP_REQUEST__METHOD:
				return method != METHOD_EDEFAULT;
			case SipPackage.SIP_REQUEST__URI:
				return URI_EDEFAULT == null ? uri != null : !URI_EDEFAULT.equals(uri);
			case SipPackage.SIP_REQUEST__TRANSPORT:
				return transport != TRANSPORT_EDEFAULT;
			case SipPackage.SIP_REQUEST__SCHEME:
				return scheme != SCHEME_EDEFAULT;
			case SipPackage.SIP_REQUEST__OUTBOUND_PROXY_URI:
				return OUTBOUND_PROXY_URI_EDEFAULT == null ? outboundProxyUri != null : !OUTBOUND_PROXY_URI_EDEFAULT.equals(outboundProxyUri);
			case SipPackage.SIP_REQUEST__OUTBOUND_PROXY:
				return outboundProxy != OUTBOUND_PROXY_EDEFAULT;
			case SipPackage.SIP_REQUEST__ADDITIONAL_URI_PARAMATERS:
				return ADDITIONAL_URI_PARAMATERS_EDEFAULT == null ? additionalUriParamaters != null : !ADDITIONAL_URI_PARAMATERS_EDEFAULT.equals(additionalUriParamaters);
			case SipPackage.SIP_REQUEST__USER_INFO:
				return USER_INFO_EDEFAULT == null ? userInfo != null : !USER_INFO_EDEFAULT.equals(userInfo);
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
		result.append(" (method: ");
		result.append(method);
		result.append(", uri: ");
		result.append(uri);
		result.append(", transport: ");
		result.append(transport);
		result.append(", scheme: ");
		result.append(scheme);
		result.append(", outboundProxyUri: ");
		result.append(outboundProxyUri);
		result.append(", outboundProxy: ");
		result.append(outboundProxy);
		result.append(", additionalUriParamaters: ");
		result.append(additionalUriParamaters);
		result.append(", userInfo: ");
		result.append(userInfo);
		result.append(')');
		return result.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public List getAllResponses() {
		List allResponses = new ArrayList(getResponses());		
		for (Iterator iter = getResponseProxies().iterator(); iter.hasNext();) {
			SIPMessageProxy proxy = (SIPMessageProxy) iter.next();
			SIPResponse resp = (SIPResponse) BehaviorUtil.findElementInTest(BehaviorUtil.getTest(this), proxy.getHref());
			if (resp != null) {
				allResponses.add(resp);
			}
		}
		return allResponses; 
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT 	 
	 */	
	public List getResponseProxies() {
		// TODO: implement this method
		throw new UnsupportedOperationException();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public EList getResponses() {
		// TODO: implement this method
		throw new UnsupportedOperationException();
	}

	public String getAttributeValue(String attribute) {
		if (attribute.equals("request_uri"))
			return getUri();
		else
			return super.getAttributeValue(attribute);
	}
	
	public CBActionElement doClone() {
		CBActionElement elem = super.doClone();
		SIPRequest cpy = (SIPRequest) elem;

		// copy headers
		for (Iterator iterator = getHeaders().iterator(); iterator.hasNext();) {
			SIPHeader header = (SIPHeader) iterator.next();
			SIPHeader cpyHeader = (SIPHeader) header.doClone();
			cpy.getHeaders().add(cpyHeader);
		}
		// Responses use proxies so they should not be copied		
		return cpy;
	}

	public CBActionElement getAction() {
		return this;
	}

} //SIPRequestImpl
