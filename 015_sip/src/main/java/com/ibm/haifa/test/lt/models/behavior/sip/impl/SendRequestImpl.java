package com.ibm.haifa.test.lt.models.behavior.sip.impl;

import com.ibm.haifa.test.lt.models.behavior.sip.DialogProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.DialogRegistry;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvResponseProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPDialog;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequestProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.SipFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.SipPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SimpleHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestUtil;
import com.ibm.rational.test.common.models.behavior.CBVersion;
import com.ibm.rational.test.common.models.behavior.util.BehaviorUtil;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object 'Send Request'. The following features
 * are supported: {@link com.ibm.haifa.test.lt.models.behavior.sip.impl.SendRequestImpl#getTransmitT1Timeout
 * <em>Transmit T1 Timeout</em>}
 * {@link com.ibm.haifa.test.lt.models.behavior.sip.impl.SendRequestImpl#getResponses
 * <em>Responses</em>}
 * {@link com.ibm.haifa.test.lt.models.behavior.sip.impl.SendRequestImpl#getRecvResponseProxy
 * <em>Recv Response Proxy</em>}
 * {@link com.ibm.haifa.test.lt.models.behavior.sip.impl.SendRequestImpl#isResetDialogInLoop
 * <em>Reset Dialog In Loop</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class SendRequestImpl extends SIPRequestImpl implements SendRequest {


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
	 * The cached value of the '{@link #getResponses() <em>Responses</em>}' containment reference list
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected EList responses = null;

	/**
	 * The cached value of the '{@link #getRecvResponseProxy() <em>Recv Response Proxy</em>}' containment reference list
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected EList recvResponseProxy = null;

	/**
	 * The default value of the '{@link #isResetDialogInLoop() <em>Reset Dialog In Loop</em>}' attribute
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected static final boolean RESET_DIALOG_IN_LOOP_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isResetDialogInLoop() <em>Reset Dialog In Loop</em>}' attribute
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean resetDialogInLoop = RESET_DIALOG_IN_LOOP_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected SendRequestImpl() {
		super();
		setType(SendRequest.class.getName());
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return SipPackage.Literals.SEND_REQUEST;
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
			eNotify(new ENotificationImpl(this, Notification.SET, SipPackage.SEND_REQUEST__TRANSMIT_T1_TIMEOUT, oldTransmitT1Timeout, transmitT1Timeout));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getResponses() {
		if (responses == null) {
			responses = new EObjectContainmentEList(RecvResponse.class, this, 21);
		}
		return responses;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getRecvResponseProxy() {
		if (recvResponseProxy == null) {
			recvResponseProxy = new EObjectContainmentEList(RecvResponseProxy.class, this, 22);
		}
		return recvResponseProxy;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isResetDialogInLoop() {
		return resetDialogInLoop;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setResetDialogInLoop(boolean newResetDialogInLoop) {
		boolean oldResetDialogInLoop = resetDialogInLoop;
		resetDialogInLoop = newResetDialogInLoop;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SipPackage.SEND_REQUEST__RESET_DIALOG_IN_LOOP, oldResetDialogInLoop, resetDialogInLoop));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SipPackage.SEND_REQUEST__RESPONSES:
				return ((InternalEList)getResponses()).basicRemove(otherEnd, msgs);
			case SipPackage.SEND_REQUEST__RECV_RESPONSE_PROXY:
				return ((InternalEList)getRecvResponseProxy()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SipPackage.SEND_REQUEST__TRANSMIT_T1_TIMEOUT:
				return new Integer(getTransmitT1Timeout());
			case SipPackage.SEND_REQUEST__RESPONSES:
				return getResponses();
			case SipPackage.SEND_REQUEST__RECV_RESPONSE_PROXY:
				return getRecvResponseProxy();
			case SipPackage.SEND_REQUEST__RESET_DIALOG_IN_LOOP:
				return isResetDialogInLoop() ? Boolean.TRUE : Boolean.FALSE;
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
			case SipPackage.SEND_REQUEST__TRANSMIT_T1_TIMEOUT:
				setTransmitT1Timeout(((Integer)newValue).intValue());
				return;
			case SipPackage.SEND_REQUEST__RESPONSES:
				getResponses().clear();
				getResponses().addAll((Collection)newValue);
				return;
			case SipPackage.SEND_REQUEST__RECV_RESPONSE_PROXY:
				getRecvResponseProxy().clear();
				getRecvResponseProxy().addAll((Collection)newValue);
				return;
			case SipPackage.SEND_REQUEST__RESET_DIALOG_IN_LOOP:
				setResetDialogInLoop(((Boolean)newValue).booleanValue());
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
			case SipPackage.SEND_REQUEST__TRANSMIT_T1_TIMEOUT:
				setTransmitT1Timeout(TRANSMIT_T1_TIMEOUT_EDEFAULT);
				return;
			case SipPackage.SEND_REQUEST__RESPONSES:
				getResponses().clear();
				return;
			case SipPackage.SEND_REQUEST__RECV_RESPONSE_PROXY:
				getRecvResponseProxy().clear();
				return;
			case SipPackage.SEND_REQUEST__RESET_DIALOG_IN_LOOP:
				setResetDialogInLoop(RESET_DIALOG_IN_LOOP_EDEFAULT);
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
			case SipPackage.SEND_REQUEST__TRANSMIT_T1_TIMEOUT:
				return transmitT1Timeout != TRANSMIT_T1_TIMEOUT_EDEFAULT;
			case SipPackage.SEND_REQUEST__RESPONSES:
				return responses != null && !responses.isEmpty();
			case SipPackage.SEND_REQUEST__RECV_RESPONSE_PROXY:
				return recvResponseProxy != null && !recvResponseProxy.isEmpty();
			case SipPackage.SEND_REQUEST__RESET_DIALOG_IN_LOOP:
				return resetDialogInLoop != RESET_DIALOG_IN_LOOP_EDEFAULT;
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
		result.append(", resetDialogInLoop: ");
		result.append(resetDialogInLoop);
		result.append(')');
		return result.toString();
	}

	/* (non-Javadoc)
	 * @see com.ibm.haifa.test.lt.models.behavior.sip.SIPMessage#getResponseProxies()
	 */
	public List getResponseProxies() {
		return getRecvResponseProxy();
	}
	
	public String getAttributeValue(String attribute) {
		if (attribute.equals("t1_transmit_timeout"))
        {
            return Integer.toString(this.getTransmitT1Timeout ());
        }  
		else if (attribute.equals("reset_dialog_in_loop"))
        {
            return Boolean.toString(this.isResetDialogInLoop ());
        }
		else {
			return super.getAttributeValue(attribute);
		}
		
		
	}

    	
	/**
     * {@inheritDoc}
     */
	public void migrate(CBVersion version) {
		List simpleHeaders = getHeadersOfType (
				SimpleHeader.class.getName ());
		for (Iterator iterator = simpleHeaders.iterator (); iterator.hasNext (); )
        {
			SimpleHeader simple = (SimpleHeader) iterator.next ();
			if (!simple.getHeaderName ().equals ("P-Asserted-Identity"))
				continue;
			if (!simple.getText ().startsWith ("<"))
				simple.setText("<" + simple.getValue () + ">");
		}		
		boolean hasCallId = false;
		boolean hasContentLength = false;
		boolean hasMaxForwards =false;   
		
		for (Iterator iterator = simpleHeaders.iterator (); iterator.hasNext ();)
		{
			SimpleHeader simple = (SimpleHeader) iterator.next ();
			
			if (simple.getHeaderName ().equals ("Call-ID"))
			{
				hasCallId           = true;
			}
			if (simple.getHeaderName ().equals ("Content-Length"))
			{
				hasContentLength    = true;
			}
			if (simple.getHeaderName ().equals ("Max-Forwards"))
			{
				hasMaxForwards      = true;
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
        if (!hasMaxForwards)
        {
        	SimpleHeader maxForwards = 
        		SIPTestConstructionFactory.CreateAutoMaxForwardsHeader ();
        	getHeaders ().add (maxForwards);
        }
	}
	
    public boolean needMigration(CBVersion version){
    	return true;
    }
    
	private static final String STATE_NEW = "st.new"; 
	public void setTempAttribute(String key, Object object) {
			super.setTempAttribute(key, object);
		if (key.equals(STATE_NEW) && getDialogProxy() == null)
		{
			final SendRequest cpy = this;
			DialogProxy dialogProxy = 
	    		SipFactory.eINSTANCE.createDialogProxy(); 
	    	final LTTest test = (LTTest) BehaviorUtil.getTest(this);
			final List dialogs = SIPTestUtil.getDialogs(test);
			SIPDialog sipDialog = null; 
			if (dialogs.isEmpty())
			{
				final String id = "Default";
				sipDialog = SipFactory.eINSTANCE.createSIPDialog();
				sipDialog.setDialogID(id);
				sipDialog.setDummyDialog (false);
				DialogRegistry registry = SIPTestUtil.getDialogRegistry(test);
				registry.getDialogs().add(sipDialog);
			}
			else
			{
				sipDialog = (SIPDialog)dialogs.get(0);
			}
			dialogProxy.setHref(sipDialog.getId());
			SendRequestProxy sndRequestProxy = 
    			SipFactory.eINSTANCE.createSendRequestProxy();
		    sndRequestProxy.setHref(cpy.getId());
		    EList childActions = sipDialog.getChildActions ();
		    childActions.add(sndRequestProxy);
			cpy.setDialogProxy(dialogProxy);	
		}
	}

} // SendRequestImpl
