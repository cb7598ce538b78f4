/*
 * Holds the state of a response the test expects to receive: whether it is optional, a timeout,
 * and what to do on receipt and on unexpected messages. It also holds two verification points and
 * a proxy naming the request it answers. Setters store the value and, when adapters are attached,
 * send an EMF SET notification with the old and new value; the three contained references also
 * detach the old child and attach the new one. The reflective eGet, eSet, eUnset and eIsSet
 * dispatch on feature IDs to the same accessors. getSendRequest turns the proxy's href into the
 * SendRequest found in the enclosing test.
 */
package com.ibm.haifa.test.lt.models.behavior.sip.impl;

import com.ibm.haifa.test.lt.models.behavior.sip.RecvResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRecvMessageBehavior;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequestProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.SipPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.vp.ResponseCodeVP;
import com.ibm.rational.test.common.models.behavior.CBTest;
import com.ibm.rational.test.common.models.behavior.util.BehaviorUtil;
import com.ibm.rational.test.lt.models.behavior.vps.VPContent;
import com.ibm.rational.test.lt.models.behavior.vps.VPContentHost;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Recv Response</b></em>': a response the test
 * expects to the send request it answers.
 */
public class RecvResponseImpl extends SIPResponseImpl implements RecvResponse {
	/**
	 * Contained content verification point, null when absent; it is also exposed as
	 * VPContentHost's feature 0.
	 */
	protected VPContent contentVP = null;

	protected static final boolean OPTIONAL_EDEFAULT = false;

	protected boolean optional = OPTIONAL_EDEFAULT;

	/**
	 * Contained response-code verification point, null when absent.
	 */
	protected ResponseCodeVP responseCodeVp = null;

	/**
	 * Contained proxy whose href names the send request; it may be an unresolved proxy until
	 * getSendRequestProxy resolves it.
	 */
	protected SendRequestProxy sendRequestProxy = null;

	/**
	 * Default timeout of 10; eIsSet treats a timeout equal to it as unset.
	 */
	protected static final int TIMEOUT_EDEFAULT = 10;

	protected int timeout = TIMEOUT_EDEFAULT;

	/**
	 * Also the value stored when setRecvBehavior receives null.
	 */
	protected static final SIPRecvMessageBehavior RECV_BEHAVIOR_EDEFAULT = SIPRecvMessageBehavior.FAIL_AND_STOP_LITERAL;

	protected SIPRecvMessageBehavior recvBehavior = RECV_BEHAVIOR_EDEFAULT;

	protected static final boolean EXIT_TEST_ON_UNEXPECTED_MESSAGE_EDEFAULT = false;

	protected boolean exitTestOnUnexpectedMessage = EXIT_TEST_ON_UNEXPECTED_MESSAGE_EDEFAULT;

	protected RecvResponseImpl() {
		super();
		// Records this element's type as the RecvResponse interface name at creation.
		setType(RecvResponse.class.getName());
	}

	protected EClass eStaticClass() {
		return SipPackage.Literals.RECV_RESPONSE;
	}

	public VPContent getContentVP() {
		return contentVP;
	}

	/**
	 * Only swaps the field and queues a SET notification onto msgs, or starts a chain with it. It
	 * does not touch the child's container, which setContentVP and eInverseRemove handle.
	 */
	public NotificationChain basicSetContentVP(VPContent newContentVP, NotificationChain msgs) {
		VPContent oldContentVP = contentVP;
		contentVP = newContentVP;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, SipPackage.RECV_RESPONSE__CONTENT_VP, oldContentVP, newContentVP);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setContentVP(VPContent newContentVP) {
		// On a different value, the old child is detached first and the new one attached, leaving
		// any former container. The field is then set and the whole chain dispatched at once. The
		// same value only yields a touch notification whose old and new values are equal.
		if (newContentVP != contentVP) {
			NotificationChain msgs = null;
			// EOPPOSITE_FEATURE_BASE minus the feature ID is EMF's code for a containment
			// reference with no opposite; it tells the child which feature of this object holds
			// it.
			if (contentVP != null)
				msgs = ((InternalEObject)contentVP).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - SipPackage.RECV_RESPONSE__CONTENT_VP, null, msgs);
			if (newContentVP != null)
				msgs = ((InternalEObject)newContentVP).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - SipPackage.RECV_RESPONSE__CONTENT_VP, null, msgs);
			msgs = basicSetContentVP(newContentVP, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SipPackage.RECV_RESPONSE__CONTENT_VP, newContentVP, newContentVP));
	}

	public boolean isOptional() {
		return optional;
	}

	public void setOptional(boolean newOptional) {
		// Plain attribute: there is no inverse to maintain, only a SET notification when adapters
		// listen.
		boolean oldOptional = optional;
		optional = newOptional;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SipPackage.RECV_RESPONSE__OPTIONAL, oldOptional, optional));
	}

	public ResponseCodeVP getResponseCodeVp() {
		return responseCodeVp;
	}

	/**
	 * Same pattern as basicSetContentVP, applied to the response-code verification point.
	 */
	public NotificationChain basicSetResponseCodeVp(ResponseCodeVP newResponseCodeVp, NotificationChain msgs) {
		ResponseCodeVP oldResponseCodeVp = responseCodeVp;
		responseCodeVp = newResponseCodeVp;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, SipPackage.RECV_RESPONSE__RESPONSE_CODE_VP, oldResponseCodeVp, newResponseCodeVp);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Detach, attach, set and dispatch, in the same order as setContentVP; equal values give a
	 * touch notification.
	 */
	public void setResponseCodeVp(ResponseCodeVP newResponseCodeVp) {
		if (newResponseCodeVp != responseCodeVp) {
			NotificationChain msgs = null;
			if (responseCodeVp != null)
				msgs = ((InternalEObject)responseCodeVp).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - SipPackage.RECV_RESPONSE__RESPONSE_CODE_VP, null, msgs);
			if (newResponseCodeVp != null)
				msgs = ((InternalEObject)newResponseCodeVp).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - SipPackage.RECV_RESPONSE__RESPONSE_CODE_VP, null, msgs);
			msgs = basicSetResponseCodeVp(newResponseCodeVp, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SipPackage.RECV_RESPONSE__RESPONSE_CODE_VP, newResponseCodeVp, newResponseCodeVp));
	}

	public SendRequestProxy getSendRequestProxy() {
		// A proxy is resolved on first read, and the resolved object replaces it in the field. If
		// resolution changes the object, adapters get a RESOLVE notification; a proxy that cannot
		// be resolved stays in place.
		if (sendRequestProxy != null && sendRequestProxy.eIsProxy()) {
			InternalEObject oldSendRequestProxy = (InternalEObject)sendRequestProxy;
			sendRequestProxy = (SendRequestProxy)eResolveProxy(oldSendRequestProxy);
			if (sendRequestProxy != oldSendRequestProxy) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, SipPackage.RECV_RESPONSE__SEND_REQUEST_PROXY, oldSendRequestProxy, sendRequestProxy));
			}
		}
		return sendRequestProxy;
	}

	/**
	 * Reads the field without resolving it, as eGet does when resolve is false.
	 */
	public SendRequestProxy basicGetSendRequestProxy() {
		return sendRequestProxy;
	}

	public void setSendRequestProxy(SendRequestProxy newSendRequestProxy) {
		// Unlike the two VP setters, the same value returns at once with no notification.
		if (newSendRequestProxy == sendRequestProxy)
			return;
		NotificationChain msgs = null;
		if (sendRequestProxy != null)
			msgs = ((InternalEObject)sendRequestProxy).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - SipPackage.RECV_RESPONSE__SEND_REQUEST_PROXY, null, msgs);
		if (newSendRequestProxy != null)
			msgs = ((InternalEObject)newSendRequestProxy).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - SipPackage.RECV_RESPONSE__SEND_REQUEST_PROXY, null, msgs);
		// The field is set after the inverse calls, and the chain is dispatched before this
		// object's own SET notification, so listeners see the child changes first.
		SendRequestProxy oldSendRequestProxy = sendRequestProxy;
		sendRequestProxy = newSendRequestProxy;
		if (msgs != null) msgs.dispatch();
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SipPackage.RECV_RESPONSE__SEND_REQUEST_PROXY, oldSendRequestProxy, sendRequestProxy));
	}

	public int getTimeout() {
		return timeout;
	}

	public void setTimeout(int newTimeout) {
		int oldTimeout = timeout;
		timeout = newTimeout;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SipPackage.RECV_RESPONSE__TIMEOUT, oldTimeout, timeout));
	}

	public SIPRecvMessageBehavior getRecvBehavior() {
		return recvBehavior;
	}

	public void setRecvBehavior(SIPRecvMessageBehavior newRecvBehavior) {
		SIPRecvMessageBehavior oldRecvBehavior = recvBehavior;
		// Null falls back to FAIL_AND_STOP_LITERAL, so eIsSet reports false afterwards. For
		// example, setRecvBehavior(null) followed by getRecvBehavior() returns
		// FAIL_AND_STOP_LITERAL.
		recvBehavior = newRecvBehavior == null ? RECV_BEHAVIOR_EDEFAULT : newRecvBehavior;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SipPackage.RECV_RESPONSE__RECV_BEHAVIOR, oldRecvBehavior, recvBehavior));
	}

	public boolean isExitTestOnUnexpectedMessage() {
		return exitTestOnUnexpectedMessage;
	}

	public void setExitTestOnUnexpectedMessage(boolean newExitTestOnUnexpectedMessage) {
		boolean oldExitTestOnUnexpectedMessage = exitTestOnUnexpectedMessage;
		exitTestOnUnexpectedMessage = newExitTestOnUnexpectedMessage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SipPackage.RECV_RESPONSE__EXIT_TEST_ON_UNEXPECTED_MESSAGE, oldExitTestOnUnexpectedMessage, exitTestOnUnexpectedMessage));
	}

	/**
	 * Called when a contained child leaves this object, for example by being moved elsewhere. For
	 * the proxy the field is cleared without a notification; for the two verification points it
	 * goes through basicSet, which sends one. Other IDs go to the superclass.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SipPackage.RECV_RESPONSE__SEND_REQUEST_PROXY:
				sendRequestProxy = null;
				return msgs;
			case SipPackage.RECV_RESPONSE__CONTENT_VP:
				return basicSetContentVP(null, msgs);
			case SipPackage.RECV_RESPONSE__RESPONSE_CODE_VP:
				return basicSetResponseCodeVp(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SipPackage.RECV_RESPONSE__CONTENT_VP:
				return getContentVP();
			case SipPackage.RECV_RESPONSE__OPTIONAL:
				return isOptional() ? Boolean.TRUE : Boolean.FALSE;
			case SipPackage.RECV_RESPONSE__RESPONSE_CODE_VP:
				return getResponseCodeVp();
			case SipPackage.RECV_RESPONSE__SEND_REQUEST_PROXY:
				// With resolve false the proxy field is returned as stored, without loading
				// anything.
				if (resolve) return getSendRequestProxy();
				return basicGetSendRequestProxy();
			case SipPackage.RECV_RESPONSE__TIMEOUT:
				// Primitive values are boxed for the reflective API.
				return new Integer(getTimeout());
			case SipPackage.RECV_RESPONSE__RECV_BEHAVIOR:
				return getRecvBehavior();
			case SipPackage.RECV_RESPONSE__EXIT_TEST_ON_UNEXPECTED_MESSAGE:
				return isExitTestOnUnexpectedMessage() ? Boolean.TRUE : Boolean.FALSE;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SipPackage.RECV_RESPONSE__CONTENT_VP:
				// The casts assume the value's type matches the feature; booleans and ints arrive
				// boxed and are unboxed.
				setContentVP((VPContent)newValue);
				return;
			case SipPackage.RECV_RESPONSE__OPTIONAL:
				setOptional(((Boolean)newValue).booleanValue());
				return;
			case SipPackage.RECV_RESPONSE__RESPONSE_CODE_VP:
				setResponseCodeVp((ResponseCodeVP)newValue);
				return;
			case SipPackage.RECV_RESPONSE__SEND_REQUEST_PROXY:
				setSendRequestProxy((SendRequestProxy)newValue);
				return;
			case SipPackage.RECV_RESPONSE__TIMEOUT:
				setTimeout(((Integer)newValue).intValue());
				return;
			case SipPackage.RECV_RESPONSE__RECV_BEHAVIOR:
				setRecvBehavior((SIPRecvMessageBehavior)newValue);
				return;
			case SipPackage.RECV_RESPONSE__EXIT_TEST_ON_UNEXPECTED_MESSAGE:
				setExitTestOnUnexpectedMessage(((Boolean)newValue).booleanValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case SipPackage.RECV_RESPONSE__CONTENT_VP:
				// Unsetting restores each feature's default: null for the references, and false,
				// 10 or FAIL_AND_STOP_LITERAL for the attributes.
				setContentVP((VPContent)null);
				return;
			case SipPackage.RECV_RESPONSE__OPTIONAL:
				setOptional(OPTIONAL_EDEFAULT);
				return;
			case SipPackage.RECV_RESPONSE__RESPONSE_CODE_VP:
				setResponseCodeVp((ResponseCodeVP)null);
				return;
			case SipPackage.RECV_RESPONSE__SEND_REQUEST_PROXY:
				setSendRequestProxy((SendRequestProxy)null);
				return;
			case SipPackage.RECV_RESPONSE__TIMEOUT:
				setTimeout(TIMEOUT_EDEFAULT);
				return;
			case SipPackage.RECV_RESPONSE__RECV_BEHAVIOR:
				setRecvBehavior(RECV_BEHAVIOR_EDEFAULT);
				return;
			case SipPackage.RECV_RESPONSE__EXIT_TEST_ON_UNEXPECTED_MESSAGE:
				setExitTestOnUnexpectedMessage(EXIT_TEST_ON_UNEXPECTED_MESSAGE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SipPackage.RECV_RESPONSE__CONTENT_VP:
				// A feature counts as set only when it differs from its default, so a timeout
				// explicitly set to 10 reads as unset.
				return contentVP != null;
			case SipPackage.RECV_RESPONSE__OPTIONAL:
				return optional != OPTIONAL_EDEFAULT;
			case SipPackage.RECV_RESPONSE__RESPONSE_CODE_VP:
				return responseCodeVp != null;
			case SipPackage.RECV_RESPONSE__SEND_REQUEST_PROXY:
				return sendRequestProxy != null;
			case SipPackage.RECV_RESPONSE__TIMEOUT:
				return timeout != TIMEOUT_EDEFAULT;
			case SipPackage.RECV_RESPONSE__RECV_BEHAVIOR:
				return recvBehavior != RECV_BEHAVIOR_EDEFAULT;
			case SipPackage.RECV_RESPONSE__EXIT_TEST_ON_UNEXPECTED_MESSAGE:
				return exitTestOnUnexpectedMessage != EXIT_TEST_ON_UNEXPECTED_MESSAGE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	public int eBaseStructuralFeatureID(int derivedFeatureID, Class baseClass) {
		// Maps this class's feature IDs onto VPContentHost's: the content VP is that interface's
		// feature 0, and any other feature has no counterpart there (-1).
		if (baseClass == VPContentHost.class) {
			switch (derivedFeatureID) {
				case SipPackage.RECV_RESPONSE__CONTENT_VP: return 0;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		// The reverse mapping: VPContentHost's feature 0 is this class's content VP.
		if (baseClass == VPContentHost.class) {
			switch (baseFeatureID) {
				case 0: return SipPackage.RECV_RESPONSE__CONTENT_VP;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	public String toString() {
		// A proxy prints only the base text, without reading the attributes.
		if (eIsProxy()) return super.toString();
		// The four attributes follow the base text in a parenthesised list; a timeout of 10, for
		// example, shows as ", timeout: 10".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (optional: ");
		result.append(optional);
		result.append(", timeout: ");
		result.append(timeout);
		result.append(", recvBehavior: ");
		result.append(recvBehavior);
		result.append(", exitTestOnUnexpectedMessage: ");
		result.append(exitTestOnUnexpectedMessage);
		result.append(')');
		return result.toString();
	}

	/**
	 * The send request this response answers: the one its proxy names.
	 */
	public SendRequest getSendRequest() {
		// Works only inside a test, and the proxy must be set, since its href is read directly.
		// The response's enclosing test is found first; then the element matching the proxy's href
		// is looked up in it and cast to SendRequest.
		CBTest test = BehaviorUtil.getTest(this);
		String ref = this.getSendRequestProxy().getHref();
		SendRequest sendRequest = (SendRequest) BehaviorUtil.findElementInTest(test, ref);
		return sendRequest;
	}

	public SIPRequest getRequest() {
		// Gives the generic request view the same SendRequest lookup.
		return getSendRequest();
	}

} //RecvResponseImpl
