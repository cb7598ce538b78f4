package com.ibm.haifa.test.lt.models.behavior.sip.util;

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
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTLSOptions;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTestRegistrarOptions;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequestProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.SendResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SendResponseProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.SipPackage;
import com.ibm.rational.test.lt.models.behavior.common.LTBlock;
import com.ibm.rational.test.lt.models.behavior.common.LTElementModifier;
import com.ibm.rational.test.lt.models.behavior.common.LTInternational;
import com.ibm.rational.test.lt.models.behavior.data.DataCorrelation;
import com.ibm.rational.test.lt.models.behavior.data.DataSourceHost;
import com.ibm.rational.test.lt.models.behavior.data.SubstituterHost;
import com.ibm.rational.test.lt.models.behavior.lttest.Option;
import com.ibm.rational.test.lt.models.behavior.lttest.ProxyElement;
import com.ibm.rational.test.lt.models.behavior.vps.VPContentHost;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see com.ibm.haifa.test.lt.models.behavior.sip.SipPackage
 * @generated NOT
 */
public class SipSwitch {
	/**
     * The cached model package
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected static SipPackage modelPackage;

    /**
     * Creates an instance of the switch.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public SipSwitch() {
        if (modelPackage == null) {
            modelPackage = SipPackage.eINSTANCE;
        }
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     * @generated
     */
    public Object doSwitch(EObject theEObject) {
        return doSwitch(theEObject.eClass(), theEObject);
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     * @generated
     */
    protected Object doSwitch(EClass theEClass, EObject theEObject) {
        if (theEClass.eContainer() == modelPackage) {
            return doSwitch(theEClass.getClassifierID(), theEObject);
        }
        else {
            List eSuperTypes = theEClass.getESuperTypes();
            return
                eSuperTypes.isEmpty() ?
                    defaultCase(theEObject) :
                    doSwitch((EClass)eSuperTypes.get(0), theEObject);
        }
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     * @generated not
     */
    protected Object doSwitch(int classifierID, EObject theEObject) {
        switch (classifierID) {
            case SipPackage.SIP_MESSAGE: {
                SIPMessage sipMessage = (SIPMessage)theEObject;
                Object result = caseSIPMessage(sipMessage);
                if (result == null) result = caseLTBlock(sipMessage);
                if (result == null) result = caseLTInternational(sipMessage);
                if (result == null) result = caseDataSourceHost(sipMessage);
                if (result == null) result = caseSubstituterHost(sipMessage);
                if (result == null) result = caseLTElementModifier(sipMessage);
                if (result == null) result = caseDataCorrelation(sipMessage);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case SipPackage.DIALOG_PROXY: {
                DialogProxy dialogProxy = (DialogProxy)theEObject;
                Object result = caseDialogProxy(dialogProxy);
                if (result == null) result = caseProxyElement(dialogProxy);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case SipPackage.SIP_REQUEST: {
                SIPRequest sipRequest = (SIPRequest)theEObject;
                Object result = caseSIPRequest(sipRequest);
                if (result == null) result = caseSIPMessage(sipRequest);
                if (result == null) result = caseLTBlock(sipRequest);
                if (result == null) result = caseLTInternational(sipRequest);
                if (result == null) result = caseDataSourceHost(sipRequest);
                if (result == null) result = caseSubstituterHost(sipRequest);
                if (result == null) result = caseLTElementModifier(sipRequest);
                if (result == null) result = caseDataCorrelation(sipRequest);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case SipPackage.SIP_RESPONSE: {
                SIPResponse sipResponse = (SIPResponse)theEObject;
                Object result = caseSIPResponse(sipResponse);
                if (result == null) result = caseSIPMessage(sipResponse);
                if (result == null) result = caseLTBlock(sipResponse);
                if (result == null) result = caseLTInternational(sipResponse);
                if (result == null) result = caseDataSourceHost(sipResponse);
                if (result == null) result = caseSubstituterHost(sipResponse);
                if (result == null) result = caseLTElementModifier(sipResponse);
                if (result == null) result = caseDataCorrelation(sipResponse);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case SipPackage.SIP_DIALOG: {
                SIPDialog sipDialog = (SIPDialog)theEObject;
                Object result = caseSIPDialog(sipDialog);
                if (result == null) result = caseLTBlock(sipDialog);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case SipPackage.SIP_MESSAGE_PROXY: {
                SIPMessageProxy sipMessageProxy = (SIPMessageProxy)theEObject;
                Object result = caseSIPMessageProxy(sipMessageProxy);
                if (result == null) result = caseProxyElement(sipMessageProxy);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case SipPackage.SIP_DELAY: {
                SIPDelay sipDelay = (SIPDelay)theEObject;
                Object result = caseSIPDelay(sipDelay);
                if (result == null) result = caseLTBlock(sipDelay);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case SipPackage.SEND_REQUEST: {
                SendRequest sendRequest = (SendRequest)theEObject;
                Object result = caseSendRequest(sendRequest);
                if (result == null) result = caseSIPRequest(sendRequest);
                if (result == null) result = caseSIPMessage(sendRequest);
                if (result == null) result = caseLTBlock(sendRequest);
                if (result == null) result = caseLTInternational(sendRequest);
                if (result == null) result = caseDataSourceHost(sendRequest);
                if (result == null) result = caseSubstituterHost(sendRequest);
                if (result == null) result = caseLTElementModifier(sendRequest);
                if (result == null) result = caseDataCorrelation(sendRequest);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case SipPackage.RECV_RESPONSE: {
                RecvResponse recvResponse = (RecvResponse)theEObject;
                Object result = caseRecvResponse(recvResponse);
                if (result == null) result = caseSIPResponse(recvResponse);
                if (result == null) result = caseVPContentHost(recvResponse);
                if (result == null) result = caseSIPMessage(recvResponse);
                if (result == null) result = caseLTBlock(recvResponse);
                if (result == null) result = caseLTInternational(recvResponse);
                if (result == null) result = caseDataSourceHost(recvResponse);
                if (result == null) result = caseSubstituterHost(recvResponse);
                if (result == null) result = caseLTElementModifier(recvResponse);
                if (result == null) result = caseDataCorrelation(recvResponse);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case SipPackage.SEND_REQUEST_PROXY: {
                SendRequestProxy sendRequestProxy = (SendRequestProxy)theEObject;
                Object result = caseSendRequestProxy(sendRequestProxy);
                if (result == null) result = caseSIPMessageProxy(sendRequestProxy);
                if (result == null) result = caseProxyElement(sendRequestProxy);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case SipPackage.RECV_RESPONSE_PROXY: {
                RecvResponseProxy recvResponseProxy = (RecvResponseProxy)theEObject;
                Object result = caseRecvResponseProxy(recvResponseProxy);
                if (result == null) result = caseSIPMessageProxy(recvResponseProxy);
                if (result == null) result = caseProxyElement(recvResponseProxy);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case SipPackage.RECV_REQUEST: {
                RecvRequest recvRequest = (RecvRequest)theEObject;
                Object result = caseRecvRequest(recvRequest);
                if (result == null) result = caseSIPRequest(recvRequest);
                if (result == null) result = caseVPContentHost(recvRequest);
                if (result == null) result = caseSIPMessage(recvRequest);
                if (result == null) result = caseLTBlock(recvRequest);
                if (result == null) result = caseLTInternational(recvRequest);
                if (result == null) result = caseDataSourceHost(recvRequest);
                if (result == null) result = caseSubstituterHost(recvRequest);
                if (result == null) result = caseLTElementModifier(recvRequest);
                if (result == null) result = caseDataCorrelation(recvRequest);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case SipPackage.SEND_RESPONSE: {
                SendResponse sendResponse = (SendResponse)theEObject;
                Object result = caseSendResponse(sendResponse);
                if (result == null) result = caseSIPResponse(sendResponse);
                if (result == null) result = caseSIPMessage(sendResponse);
                if (result == null) result = caseLTBlock(sendResponse);
                if (result == null) result = caseLTInternational(sendResponse);
                if (result == null) result = caseDataSourceHost(sendResponse);
                if (result == null) result = caseSubstituterHost(sendResponse);
                if (result == null) result = caseLTElementModifier(sendResponse);
                if (result == null) result = caseDataCorrelation(sendResponse);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case SipPackage.RECV_REQUEST_PROXY: {
                RecvRequestProxy recvRequestProxy = (RecvRequestProxy)theEObject;
                Object result = caseRecvRequestProxy(recvRequestProxy);
                if (result == null) result = caseSIPMessageProxy(recvRequestProxy);
                if (result == null) result = caseProxyElement(recvRequestProxy);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case SipPackage.SEND_RESPONSE_PROXY: {
                SendResponseProxy sendResponseProxy = (SendResponseProxy)theEObject;
                Object result = caseSendResponseProxy(sendResponseProxy);
                if (result == null) result = caseSIPMessageProxy(sendResponseProxy);
                if (result == null) result = caseProxyElement(sendResponseProxy);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case SipPackage.SIP_TEST_REGISTRAR_OPTIONS: {
                SIPTestRegistrarOptions sipTestRegistrarOptions = (SIPTestRegistrarOptions)theEObject;
                Object result = caseSIPTestRegistrarOptions(sipTestRegistrarOptions);
                if (result == null) result = caseOption(sipTestRegistrarOptions);
                if (result == null) result = caseLTBlock(sipTestRegistrarOptions);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case SipPackage.CONTACT_BINDING: {
                ContactBinding contactBinding = (ContactBinding)theEObject;
                Object result = caseContactBinding(contactBinding);
                if (result == null) result = caseLTBlock(contactBinding);
                if (result == null) result = caseSubstituterHost(contactBinding);
                if (result == null) result = caseLTInternational(contactBinding);
                if (result == null) result = caseDataCorrelation(contactBinding);
                if (result == null) result = caseLTElementModifier(contactBinding);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case SipPackage.DIALOG_REGISTRY: {
                DialogRegistry dialogRegistry = (DialogRegistry)theEObject;
                Object result = caseDialogRegistry(dialogRegistry);
                if (result == null) result = caseOption(dialogRegistry);
                if (result == null) result = caseLTBlock(dialogRegistry);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case SipPackage.SIPTLS_OPTIONS: {
                SIPTLSOptions siptlsOptions = (SIPTLSOptions)theEObject;
                Object result = caseSIPTLSOptions(siptlsOptions);
                if (result == null) result = caseOption(siptlsOptions);
                if (result == null) result = caseLTBlock(siptlsOptions);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            default: return defaultCase(theEObject);
        }
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SIP Message</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SIP Message</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseSIPMessage(SIPMessage object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Dialog Proxy</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Dialog Proxy</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseDialogProxy(DialogProxy object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SIP Dialog</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SIP Dialog</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseSIPDialog(SIPDialog object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SIP Message Proxy</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SIP Message Proxy</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseSIPMessageProxy(SIPMessageProxy object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SIP Request</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SIP Request</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseSIPRequest(SIPRequest object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SIP Response</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SIP Response</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseSIPResponse(SIPResponse object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SIP Delay</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SIP Delay</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseSIPDelay(SIPDelay object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Send Request</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Send Request</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseSendRequest(SendRequest object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Recv Response</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Recv Response</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseRecvResponse(RecvResponse object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Send Request Proxy</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Send Request Proxy</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseSendRequestProxy(SendRequestProxy object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Recv Response Proxy</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Recv Response Proxy</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseRecvResponseProxy(RecvResponseProxy object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Recv Request</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Recv Request</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseRecvRequest(RecvRequest object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Send Response</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Send Response</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseSendResponse(SendResponse object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Recv Request Proxy</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Recv Request Proxy</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseRecvRequestProxy(RecvRequestProxy object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Send Response Proxy</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Send Response Proxy</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseSendResponseProxy(SendResponseProxy object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SIP Test Registrar Options</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SIP Test Registrar Options</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseSIPTestRegistrarOptions(SIPTestRegistrarOptions object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Contact Binding</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Contact Binding</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseContactBinding(ContactBinding object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Dialog Registry</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Dialog Registry</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseDialogRegistry(DialogRegistry object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SIPTLS Options</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SIPTLS Options</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseSIPTLSOptions(SIPTLSOptions object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>LT Block</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>LT Block</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public Object caseLTBlock(LTBlock object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Data Correlation</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Data Correlation</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public Object caseDataCorrelation(DataCorrelation object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Data Source Host</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Data Source Host</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public Object caseDataSourceHost(DataSourceHost object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Substituter Host</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Substituter Host</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public Object caseSubstituterHost(SubstituterHost object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>LT Element Modifier</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>LT Element Modifier</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public Object caseLTElementModifier(LTElementModifier object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>LT International</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>LT International</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public Object caseLTInternational(LTInternational object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>VP Content Host</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>VP Content Host</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public Object caseVPContentHost(VPContentHost object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Proxy Element</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Proxy Element</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public Object caseProxyElement(ProxyElement object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Option</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Option</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public Object caseOption(Option object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public Object defaultCase(EObject object) {
        return null;
    }

}
