package com.ibm.haifa.test.lt.models.behavior.sip.impl;

import com.ibm.haifa.test.lt.models.behavior.sip.DialogProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.DialogRegistry;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvRequestProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPDialog;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRecvMessageBehavior;
import com.ibm.haifa.test.lt.models.behavior.sip.SendResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SendResponseProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.SipFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.SipPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestUtil;
import com.ibm.haifa.test.lt.models.behavior.sip.vp.RequestMethodVP;
import com.ibm.rational.test.common.models.behavior.CBVersion;
import com.ibm.rational.test.common.models.behavior.util.BehaviorUtil;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;
import com.ibm.rational.test.lt.models.behavior.lttest.VerificationPoint;
import com.ibm.rational.test.lt.models.behavior.vps.VPContent;
import com.ibm.rational.test.lt.models.behavior.vps.VPContentHost;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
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
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Recv Request</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.impl.RecvRequestImpl#getContentVP <em>Content VP</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.impl.RecvRequestImpl#getMethodVp <em>Method Vp</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.impl.RecvRequestImpl#getTimeout <em>Timeout</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.impl.RecvRequestImpl#getResponses <em>Responses</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.impl.RecvRequestImpl#getSendResponseProxy <em>Send Response Proxy</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.impl.RecvRequestImpl#getRecvBehavior <em>Recv Behavior</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class RecvRequestImpl extends SIPRequestImpl implements RecvRequest {
	/**
	 * The cached value of the '{@link #getContentVP() <em>Content VP</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getContentVP()
	 * @generated
	 * @ordered
	 */
	protected VPContent contentVP = null;
	/**
	 * The cached value of the '{@link #getMethodVp() <em>Method Vp</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMethodVp()
	 * @generated
	 * @ordered
	 */
	protected RequestMethodVP methodVp = null;
	/**
	 * The default value of the '{@link #getTimeout() <em>Timeout</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTimeout()
	 * @generated
	 * @ordered
	 */
	protected static final int TIMEOUT_EDEFAULT = 10;
	/**
	 * The cached value of the '{@link #getTimeout() <em>Timeout</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTimeout()
	 * @generated
	 * @ordered
	 */
	protected int timeout = TIMEOUT_EDEFAULT;
	/**
	 * The cached value of the '{@link #getResponses() <em>Responses</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getResponses()
	 * @generated
	 * @ordered
	 */
	protected EList responses = null;
	/**
	 * The cached value of the '{@link #getSendResponseProxy() <em>Send Response Proxy</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSendResponseProxy()
	 * @generated
	 * @ordered
	 */
	protected EList sendResponseProxy = null;
	/**
	 * The default value of the '{@link #getRecvBehavior() <em>Recv Behavior</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRecvBehavior()
	 * @generated
	 * @ordered
	 */
	protected static final SIPRecvMessageBehavior RECV_BEHAVIOR_EDEFAULT = SIPRecvMessageBehavior.FAIL_AND_STOP_LITERAL;
	/**
	 * The cached value of the '{@link #getRecvBehavior() <em>Recv Behavior</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRecvBehavior()
	 * @generated
	 * @ordered
	 */
	protected SIPRecvMessageBehavior recvBehavior = RECV_BEHAVIOR_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated-not
	 */
	protected RecvRequestImpl() {
		super();
		setType(RecvRequest.class.getName());
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return SipPackage.Literals.RECV_REQUEST;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public VPContent getContentVP() {
		return contentVP;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetContentVP(VPContent newContentVP, NotificationChain msgs) {
		VPContent oldContentVP = contentVP;
		contentVP = newContentVP;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, SipPackage.RECV_REQUEST__CONTENT_VP, oldContentVP, newContentVP);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setContentVP(VPContent newContentVP) {
		if (newContentVP != contentVP) {
			NotificationChain msgs = null;
			if (contentVP != null)
				msgs = ((InternalEObject)contentVP).eInverseRemove(this, -21, null, msgs);
			if (newContentVP != null)
				msgs = ((InternalEObject)newContentVP).eInverseAdd(this, -21, null, msgs);
			msgs = basicSetContentVP(newContentVP, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SipPackage.RECV_REQUEST__CONTENT_VP, newContentVP, newContentVP));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public RequestMethodVP getMethodVp() {
		return methodVp;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetMethodVp(RequestMethodVP newMethodVp, NotificationChain msgs) {
		RequestMethodVP oldMethodVp = methodVp;
		methodVp = newMethodVp;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, SipPackage.RECV_REQUEST__METHOD_VP, oldMethodVp, newMethodVp);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setMethodVp(RequestMethodVP newMethodVp) {
		if (newMethodVp != methodVp) {
			NotificationChain msgs = null;
			if (methodVp != null)
				msgs = ((InternalEObject)methodVp).eInverseRemove(this, -22, null, msgs);
			if (newMethodVp != null)
				msgs = ((InternalEObject)newMethodVp).eInverseAdd(this, -22, null, msgs);
			msgs = basicSetMethodVp(newMethodVp, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SipPackage.RECV_REQUEST__METHOD_VP, newMethodVp, newMethodVp));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getTimeout() {
		return timeout;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setTimeout(int newTimeout) {
		int oldTimeout = timeout;
		timeout = newTimeout;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SipPackage.RECV_REQUEST__TIMEOUT, oldTimeout, timeout));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getResponses() {
		if (responses == null) {
			responses = new EObjectContainmentEList(SendResponse.class, this, 23);
		}
		return responses;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getSendResponseProxy() {
		if (sendResponseProxy == null) {
			sendResponseProxy = new EObjectContainmentEList(SendResponseProxy.class, this, 24);
		}
		return sendResponseProxy;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public SIPRecvMessageBehavior getRecvBehavior() {
		return recvBehavior;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setRecvBehavior(SIPRecvMessageBehavior newRecvBehavior) {
		SIPRecvMessageBehavior oldRecvBehavior = recvBehavior;
		recvBehavior = newRecvBehavior == null ? RECV_BEHAVIOR_EDEFAULT : newRecvBehavior;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SipPackage.RECV_REQUEST__RECV_BEHAVIOR, oldRecvBehavior, recvBehavior));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SipPackage.RECV_REQUEST__CONTENT_VP:
				return basicSetContentVP(null, msgs);
			case SipPackage.RECV_REQUEST__METHOD_VP:
				return basicSetMethodVp(null, msgs);
			case SipPackage.RECV_REQUEST__RESPONSES:
				return ((InternalEList)getResponses()).basicRemove(otherEnd, msgs);
			case SipPackage.RECV_REQUEST__SEND_RESPONSE_PROXY:
				return ((InternalEList)getSendResponseProxy()).basicRemove(otherEnd, msgs);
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
			case SipPackage.RECV_REQUEST__CONTENT_VP:
				return getContentVP();
			case SipPackage.RECV_REQUEST__METHOD_VP:
				return getMethodVp();
			case SipPackage.RECV_REQUEST__TIMEOUT:
				return new Integer(getTimeout());
			case SipPackage.RECV_REQUEST__RESPONSES:
				return getResponses();
			case SipPackage.RECV_REQUEST__SEND_RESPONSE_PROXY:
				return getSendResponseProxy();
			case SipPackage.RECV_REQUEST__RECV_BEHAVIOR:
				return getRecvBehavior();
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
			case SipPackage.RECV_REQUEST__CONTENT_VP:
				setContentVP((VPContent)newValue);
				return;
			case SipPackage.RECV_REQUEST__METHOD_VP:
				setMethodVp((RequestMethodVP)newValue);
				return;
			case SipPackage.RECV_REQUEST__TIMEOUT:
				setTimeout(((Integer)newValue).intValue());
				return;
			case SipPackage.RECV_REQUEST__RESPONSES:
				getResponses().clear();
				getResponses().addAll((Collection)newValue);
				return;
			case SipPackage.RECV_REQUEST__SEND_RESPONSE_PROXY:
				getSendResponseProxy().clear();
				getSendResponseProxy().addAll((Collection)newValue);
				return;
			case SipPackage.RECV_REQUEST__RECV_BEHAVIOR:
				setRecvBehavior((SIPRecvMessageBehavior)newValue);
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
			case SipPackage.RECV_REQUEST__CONTENT_VP:
				setContentVP((VPContent)null);
				return;
			case SipPackage.RECV_REQUEST__METHOD_VP:
				setMethodVp((RequestMethodVP)null);
				return;
			case SipPackage.RECV_REQUEST__TIMEOUT:
				setTimeout(TIMEOUT_EDEFAULT);
				return;
			case SipPackage.RECV_REQUEST__RESPONSES:
				getResponses().clear();
				return;
			case SipPackage.RECV_REQUEST__SEND_RESPONSE_PROXY:
				getSendResponseProxy().clear();
				return;
			case SipPackage.RECV_REQUEST__RECV_BEHAVIOR:
				setRecvBehavior(RECV_BEHAVIOR_EDEFAULT);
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
			case SipPackage.RECV_REQUEST__CONTENT_VP:
				return contentVP != null;
			case SipPackage.RECV_REQUEST__METHOD_VP:
				return methodVp != null;
			case SipPackage.RECV_REQUEST__TIMEOUT:
				return timeout != TIMEOUT_EDEFAULT;
			case SipPackage.RECV_REQUEST__RESPONSES:
				return responses != null && !responses.isEmpty();
			case SipPackage.RECV_REQUEST__SEND_RESPONSE_PROXY:
				return sendResponseProxy != null && !sendResponseProxy.isEmpty();
			case SipPackage.RECV_REQUEST__RECV_BEHAVIOR:
				return recvBehavior != RECV_BEHAVIOR_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class baseClass) {
		if (baseClass == VPContentHost.class) {
			switch (derivedFeatureID) {
				case SipPackage.RECV_REQUEST__CONTENT_VP: return 0;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		if (baseClass == VPContentHost.class) {
			switch (baseFeatureID) {
				case 0: return SipPackage.RECV_REQUEST__CONTENT_VP;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (timeout: ");
		result.append(timeout);
		result.append(", recvBehavior: ");
		result.append(recvBehavior);
		result.append(')');
		return result.toString();
	}

	/**
	 * @generated-not
	 */
	public List getResponseProxies() {
		return getSendResponseProxy();
	}

	/**
	 * @generated-not
	 */
	public Object getAdapter(Class adapter) {
		if (adapter.equals(VerificationPoint.class)) {
			List retVps = new LinkedList();
			EList tHeaders = getHeaders();
			Iterator iterator = tHeaders.iterator();
			while (iterator.hasNext()) {
				SIPHeader head = (SIPHeader) iterator.next();
				if (head.getContentVP() != null && head.getContentVP().isEnabled()) { 
					retVps.add(head.getContentVP());
				}
			}
			return retVps;
		}
		return super.getAdapter(adapter);
	}

	/**
	 * @generated-not
	 */
	public void migrate(CBVersion version) {
		if (getTimeout() == 0) {
			setTimeout(10);
		}	
	}

	/**
	 * @generated-not
	 */
	public boolean needMigration(CBVersion version) {
		return true;
	}

		private static final String STATE_NEW = "st.new";
		
	/**
	 * @generated-not
	 */
		public void setTempAttribute(String key, Object object) {
			super.setTempAttribute(key, object);
	
			if (key.equals(STATE_NEW)) {
				// new element creation, set "default" dialog containment if dialogProxy is null
				if (getDialogProxy() == null) {
					RecvRequest cpy = this;
					
					DialogProxy dialogProxy = SipFactory.eINSTANCE.createDialogProxy(); 
					
					LTTest test = (LTTest) BehaviorUtil.getTest(this);
					List dialogs = SIPTestUtil.getDialogs(test);
									
					SIPDialog sipDialog =  null;
					if ( dialogs.isEmpty()) {
						// create default dialog
						String id = "Default";
						sipDialog = SipFactory.eINSTANCE.createSIPDialog();
						sipDialog.setDialogID(id);
						sipDialog.setDummyDialog(false);
					
						DialogRegistry registry = SIPTestUtil.getDialogRegistry(test);
						registry.getDialogs().add(sipDialog);
					
					} else {
						sipDialog = (SIPDialog) dialogs.get(0);
					}
					dialogProxy.setHref(sipDialog.getId());
					
					RecvRequestProxy rcvRequestProxy = SipFactory.eINSTANCE.createRecvRequestProxy();
					rcvRequestProxy.setHref(cpy.getId());
					sipDialog.getChildActions().add(rcvRequestProxy);
					
					cpy.setDialogProxy(dialogProxy);
				}
			}
		}

} //RecvRequestImpl
