package com.ibm.haifa.test.lt.models.behavior.sip.impl;

import com.ibm.haifa.test.lt.models.behavior.sip.RecvRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvRequestProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SendResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SipPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.header.CSeqHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.FromHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SimpleHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ToHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ViaHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionFactory;
import com.ibm.rational.test.common.models.behavior.CBTest;
import com.ibm.rational.test.common.models.behavior.CBVersion;
import com.ibm.rational.test.common.models.behavior.util.BehaviorUtil;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object 'Send Response'. The following features
 * are supported: {@link com.ibm.haifa.test.lt.models.behavior.sip.impl.SendResponseImpl#getRecvRequestProxy
 * <em>Recv Request Proxy</em>}
 * {@link com.ibm.haifa.test.lt.models.behavior.sip.impl.SendResponseImpl#getTransmitT1Timeout
 * <em>Transmit T1 Timeout</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class SendResponseImpl extends SIPResponseImpl implements SendResponse {

	/**
	 * The cached value of the '{@link #getRecvRequestProxy() <em>Recv Request Proxy</em>}' reference
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected RecvRequestProxy recvRequestProxy = null;

	/**
	 * The default value of the '{@link #getTransmitT1Timeout() <em>Transmit T1 Timeout</em>}' attribute
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected static final int TRANSMIT_T1_TIMEOUT_EDEFAULT = 500;

	/**
	 * The cached value of the '{@link #getTransmitT1Timeout() <em>Transmit T1 Timeout</em>}' attribute
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected int transmitT1Timeout = TRANSMIT_T1_TIMEOUT_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected SendResponseImpl() {
		super();
		setType(SendResponse.class.getName());
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return SipPackage.Literals.SEND_RESPONSE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public RecvRequestProxy getRecvRequestProxy() {
		if (recvRequestProxy != null && recvRequestProxy.eIsProxy()) {
			InternalEObject oldRecvRequestProxy = (InternalEObject)recvRequestProxy;
			recvRequestProxy = (RecvRequestProxy)eResolveProxy(oldRecvRequestProxy);
			if (recvRequestProxy != oldRecvRequestProxy) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, SipPackage.SEND_RESPONSE__RECV_REQUEST_PROXY, oldRecvRequestProxy, recvRequestProxy));
			}
		}
		return recvRequestProxy;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public RecvRequestProxy basicGetRecvRequestProxy() {
		return recvRequestProxy;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setRecvRequestProxy(RecvRequestProxy newRecvRequestProxy) {
		if (newRecvRequestProxy == recvRequestProxy)
			return;
		NotificationChain msgs = null;
		if (recvRequestProxy != null)
			msgs = ((InternalEObject)recvRequestProxy).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 14, null, msgs);
		if (newRecvRequestProxy != null)
			msgs = ((InternalEObject)newRecvRequestProxy).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 14, null, msgs);
		RecvRequestProxy oldRecvRequestProxy = recvRequestProxy;
		recvRequestProxy = newRecvRequestProxy;
		if (msgs != null) msgs.dispatch();
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SipPackage.SEND_RESPONSE__RECV_REQUEST_PROXY, oldRecvRequestProxy, recvRequestProxy));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getTransmitT1Timeout() {
		return transmitT1Timeout;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setTransmitT1Timeout(int newTransmitT1Timeout) {
		int oldTransmitT1Timeout = transmitT1Timeout;
		transmitT1Timeout = newTransmitT1Timeout;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SipPackage.SEND_RESPONSE__TRANSMIT_T1_TIMEOUT, oldTransmitT1Timeout, transmitT1Timeout));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SipPackage.SEND_RESPONSE__RECV_REQUEST_PROXY:
				recvRequestProxy = null;
				return msgs;
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SipPackage.SEND_RESPONSE__RECV_REQUEST_PROXY:
				if (resolve) return getRecvRequestProxy();
				return basicGetRecvRequestProxy();
			case SipPackage.SEND_RESPONSE__TRANSMIT_T1_TIMEOUT:
				return new Integer(getTransmitT1Timeout());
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
			case SipPackage.SEND_RESPONSE__RECV_REQUEST_PROXY:
				setRecvRequestProxy((RecvRequestProxy)newValue);
				return;
			case SipPackage.SEND_RESPONSE__TRANSMIT_T1_TIMEOUT:
				setTransmitT1Timeout(((Integer)newValue).intValue());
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
			case SipPackage.SEND_RESPONSE__RECV_REQUEST_PROXY:
				setRecvRequestProxy((RecvRequestProxy)null);
				return;
			case SipPackage.SEND_RESPONSE__TRANSMIT_T1_TIMEOUT:
				setTransmitT1Timeout(TRANSMIT_T1_TIMEOUT_EDEFAULT);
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
			case SipPackage.SEND_RESPONSE__RECV_REQUEST_PROXY:
				return recvRequestProxy != null;
			case SipPackage.SEND_RESPONSE__TRANSMIT_T1_TIMEOUT:
				return transmitT1Timeout != TRANSMIT_T1_TIMEOUT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (transmitT1Timeout: ");
		result.append(transmitT1Timeout);
		result.append(')');
		return result.toString();
	}

	public RecvRequest getRecvRequest ()
	{
		CBTest test = BehaviorUtil.getTest (this);
		String ref = this.getRecvRequestProxy ().getHref ();
		RecvRequest recvRequest = 
			(RecvRequest) BehaviorUtil.findElementInTest (test, ref);
		return recvRequest;
	}

	/* (non-Javadoc)
	 * @see com.ibm.haifa.test.lt.models.behavior.sip.SIPResponse#getRequest()
	 */
	public SIPRequest getRequest() {
		return getRecvRequest ();
	}

	/**
	 * {@inheritDoc}
	 */
	public void migrate(CBVersion version) {
		List simpleHeaders = getHeadersOfType (
				SimpleHeader.class.getName ());
		boolean hasCallId = false;
		boolean hasContentLength = false;
		for (Iterator iterator = simpleHeaders.iterator (); iterator.hasNext ();)
		{
			SimpleHeader simple = (SimpleHeader) iterator.next ();
			if (simple.getHeaderName ().equals ("Call-ID"))
			{
				hasCallId = true;
			}
			if (simple.getHeaderName ().equals ("Content-Length"))
			{
				hasContentLength = true;
			}
		}
		if (!hasCallId)
        {
            SimpleHeader callId = 
            	SIPTestConstructionFactory.CreateAutoCallIdHeader ();
            getHeaders ().add (callId);
        }
        if (!hasContentLength)
        {
            SimpleHeader contentLength = 
            	SIPTestConstructionFactory.CreateAutoContentLengthHeader ();
            getHeaders ().add (contentLength);
        }
        
        if (getHeadersOfType (ToHeader.class.getName ()).isEmpty ())
        {
        	ToHeader to = SIPTestConstructionFactory.CreateAutoToHeader ();
            getHeaders ().add (to);
        }
        
        if (getHeadersOfType (FromHeader.class.getName ()).isEmpty ())
        {
        	FromHeader from = 
        		SIPTestConstructionFactory.CreateAutoFromHeader ();
            getHeaders ().add (from);
        }
        
        if (getHeadersOfType (ViaHeader.class.getName ()).isEmpty ())
        {
        	ViaHeader via = 
        		SIPTestConstructionFactory.CreateAutoViaHeader (false);
            getHeaders ().add (via);
        }
        
        if (getHeadersOfType (CSeqHeader.class.getName ()).isEmpty ())
        {
            CSeqHeader cseq = SIPTestConstructionFactory.CreateAutoCseqHeader ();
			cseq.setMethod( getRequest ().getMethod ());
            getHeaders ().add (cseq);
        }
		
	}
    
    public boolean needMigration(CBVersion version){
    	return true;
    }


} // SendResponseImpl
