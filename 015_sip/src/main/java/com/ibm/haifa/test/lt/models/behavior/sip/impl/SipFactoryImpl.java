package com.ibm.haifa.test.lt.models.behavior.sip.impl;

import com.ibm.haifa.test.lt.models.behavior.sip.ContactBinding;
import com.ibm.haifa.test.lt.models.behavior.sip.DialogProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.DialogRegistry;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvRequestProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvResponseProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPDelay;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPDialog;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPMessage;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPMessageProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRecvMessageBehavior;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequestMethod;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPScheme;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTLSOptions;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTestRegistrarOptions;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTransport;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequestProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.SendResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SendResponseProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.SipFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.SipPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class SipFactoryImpl extends EFactoryImpl implements SipFactory {
	/**
	 * Creates the default factory implementation.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static SipFactory init() {
		try {
			SipFactory theSipFactory = (SipFactory)EPackage.Registry.INSTANCE.getEFactory("http:///com/ibm/haifa/test/lt/models/behavior/sip.ecore"); //$NON-NLS-1$ 
			if (theSipFactory != null) {
				return theSipFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new SipFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public SipFactoryImpl() {
		super();
	}

	// Switches on the classifier IDs of the sip package.
    public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case SipPackage.SIP_MESSAGE: return createSIPMessage();
			case SipPackage.DIALOG_PROXY: return createDialogProxy();
			case SipPackage.SIP_DIALOG: return createSIPDialog();
			case SipPackage.SIP_MESSAGE_PROXY: return createSIPMessageProxy();
			case SipPackage.SIP_DELAY: return createSIPDelay();
			case SipPackage.SEND_REQUEST: return createSendRequest();
			case SipPackage.RECV_RESPONSE: return createRecvResponse();
			case SipPackage.SEND_REQUEST_PROXY: return createSendRequestProxy();
			case SipPackage.RECV_RESPONSE_PROXY: return createRecvResponseProxy();
			case SipPackage.RECV_REQUEST: return createRecvRequest();
			case SipPackage.SEND_RESPONSE: return createSendResponse();
			case SipPackage.RECV_REQUEST_PROXY: return createRecvRequestProxy();
			case SipPackage.SEND_RESPONSE_PROXY: return createSendResponseProxy();
			case SipPackage.SIP_TEST_REGISTRAR_OPTIONS: return createSIPTestRegistrarOptions();
			case SipPackage.CONTACT_BINDING: return createContactBinding();
			case SipPackage.DIALOG_REGISTRY: return createDialogRegistry();
			case SipPackage.SIPTLS_OPTIONS: return createSIPTLSOptions();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

    public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case SipPackage.SIP_REQUEST_METHOD:
				return createSIPRequestMethodFromString(eDataType, initialValue);
			case SipPackage.SIP_SCHEME:
				return createSIPSchemeFromString(eDataType, initialValue);
			case SipPackage.SIP_TRANSPORT:
				return createSIPTransportFromString(eDataType, initialValue);
			case SipPackage.SIP_RECV_MESSAGE_BEHAVIOR:
				return createSIPRecvMessageBehaviorFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

    public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case SipPackage.SIP_REQUEST_METHOD:
				return convertSIPRequestMethodToString(eDataType, instanceValue);
			case SipPackage.SIP_SCHEME:
				return convertSIPSchemeToString(eDataType, instanceValue);
			case SipPackage.SIP_TRANSPORT:
				return convertSIPTransportToString(eDataType, instanceValue);
			case SipPackage.SIP_RECV_MESSAGE_BEHAVIOR:
				return convertSIPRecvMessageBehaviorToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

    public SIPMessage createSIPMessage() {
		SIPMessageImpl sipMessage = new SIPMessageImpl();
		return sipMessage;
	}

    public DialogProxy createDialogProxy() {
		DialogProxyImpl dialogProxy = new DialogProxyImpl();
		return dialogProxy;
	}

    public SIPDialog createSIPDialog() {
		SIPDialogImpl sipDialog = new SIPDialogImpl();
		return sipDialog;
	}

    public SIPMessageProxy createSIPMessageProxy() {
		SIPMessageProxyImpl sipMessageProxy = new SIPMessageProxyImpl();
		return sipMessageProxy;
	}

    public SIPDelay createSIPDelay() {
		SIPDelayImpl sipDelay = new SIPDelayImpl();
		return sipDelay;
	}

    public SendRequest createSendRequest() {
		SendRequestImpl sendRequest = new SendRequestImpl();
		return sendRequest;
	}

    public RecvResponse createRecvResponse() {
		RecvResponseImpl recvResponse = new RecvResponseImpl();
		return recvResponse;
	}

    public SendRequestProxy createSendRequestProxy() {
		SendRequestProxyImpl sendRequestProxy = new SendRequestProxyImpl();
		return sendRequestProxy;
	}

    public RecvResponseProxy createRecvResponseProxy() {
		RecvResponseProxyImpl recvResponseProxy = new RecvResponseProxyImpl();
		return recvResponseProxy;
	}

    public RecvRequest createRecvRequest() {
		RecvRequestImpl recvRequest = new RecvRequestImpl();
		return recvRequest;
	}

    public SendResponse createSendResponse() {
		SendResponseImpl sendResponse = new SendResponseImpl();
		return sendResponse;
	}

    public RecvRequestProxy createRecvRequestProxy() {
		RecvRequestProxyImpl recvRequestProxy = new RecvRequestProxyImpl();
		return recvRequestProxy;
	}

    public SendResponseProxy createSendResponseProxy() {
		SendResponseProxyImpl sendResponseProxy = new SendResponseProxyImpl();
		return sendResponseProxy;
	}

    public SIPTestRegistrarOptions createSIPTestRegistrarOptions() {
		SIPTestRegistrarOptionsImpl sipTestRegistrarOptions = new SIPTestRegistrarOptionsImpl();
		return sipTestRegistrarOptions;
	}

    public ContactBinding createContactBinding() {
		ContactBindingImpl contactBinding = new ContactBindingImpl();
		return contactBinding;
	}

    public DialogRegistry createDialogRegistry() {
		DialogRegistryImpl dialogRegistry = new DialogRegistryImpl();
		return dialogRegistry;
	}

    public SIPTLSOptions createSIPTLSOptions() {
		SIPTLSOptionsImpl siptlsOptions = new SIPTLSOptionsImpl();
		return siptlsOptions;
	}

    public SIPRequestMethod createSIPRequestMethodFromString(EDataType eDataType, String initialValue) {
		SIPRequestMethod result = SIPRequestMethod.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

    public String convertSIPRequestMethodToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

    public SIPScheme createSIPSchemeFromString(EDataType eDataType, String initialValue) {
		SIPScheme result = SIPScheme.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

    public String convertSIPSchemeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

    public SIPTransport createSIPTransportFromString(EDataType eDataType, String initialValue) {
		SIPTransport result = SIPTransport.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

    public String convertSIPTransportToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

    public SIPRecvMessageBehavior createSIPRecvMessageBehaviorFromString(EDataType eDataType, String initialValue) {
		SIPRecvMessageBehavior result = SIPRecvMessageBehavior.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

    public String convertSIPRecvMessageBehaviorToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

    public SipPackage getSipPackage() {
		return (SipPackage)getEPackage();
	}

    public static SipPackage getPackage() {
		return SipPackage.eINSTANCE;
	}

} //SipFactoryImpl
