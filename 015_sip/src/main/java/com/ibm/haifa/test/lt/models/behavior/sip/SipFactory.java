package com.ibm.haifa.test.lt.models.behavior.sip;

import com.ibm.haifa.test.lt.models.behavior.sip.impl.SipFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * @see com.ibm.haifa.test.lt.models.behavior.sip.SipPackage
 */
public interface SipFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 */
	SipFactory eINSTANCE = SipFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>SIP Message</em>'.
	 * @return a new object of class '<em>SIP Message</em>'.
	 */
	SIPMessage createSIPMessage();

	/**
	 * Returns a new object of class '<em>Dialog Proxy</em>'.
	 * @return a new object of class '<em>Dialog Proxy</em>'.
	 */
	DialogProxy createDialogProxy();

	/**
	 * Returns a new object of class '<em>Dialog</em>'.
	 * @return a new object of class '<em>Dialog</em>'.
	 */
	SIPDialog createSIPDialog();

	/**
	 * Returns a new object of class '<em>Message Proxy</em>'.
	 * @return a new object of class '<em>Message Proxy</em>'.
	 */
	SIPMessageProxy createSIPMessageProxy();

	/**
	 * Returns a new object of class '<em>Delay</em>'.
	 * @return a new object of class '<em>Delay</em>'.
	 */
	SIPDelay createSIPDelay();

	/**
	 * Returns a new object of class '<em>Send Request</em>'.
	 * @return a new object of class '<em>Send Request</em>'.
	 */
	SendRequest createSendRequest();

	/**
	 * Returns a new object of class '<em>Recv Response</em>'.
	 * @return a new object of class '<em>Recv Response</em>'.
	 */
	RecvResponse createRecvResponse();

	/**
	 * Returns a new object of class '<em>Request Proxy</em>'.
	 * @return a new object of class '<em>Request Proxy</em>'.
	 */
	SendRequestProxy createSendRequestProxy();

	/**
	 * Returns a new object of class '<em>Response Proxy</em>'.
	 * @return a new object of class '<em>Response Proxy</em>'.
	 */
	RecvResponseProxy createRecvResponseProxy();

	/**
	 * Returns a new object of class '<em>Recv Request</em>'.
	 * @return a new object of class '<em>Recv Request</em>'.
	 */
	RecvRequest createRecvRequest();

	/**
	 * Returns a new object of class '<em>Send Response</em>'.
	 * @return a new object of class '<em>Send Response</em>'.
	 */
	SendResponse createSendResponse();

	/**
	 * Returns a new object of class '<em>Recv Request Proxy</em>'.
	 * @return a new object of class '<em>Recv Request Proxy</em>'.
	 */
	RecvRequestProxy createRecvRequestProxy();

	/**
	 * Returns a new object of class '<em>Send Response Proxy</em>'.
	 * @return a new object of class '<em>Send Response Proxy</em>'.
	 */
	SendResponseProxy createSendResponseProxy();

	/**
	 * Returns a new object of class '<em>SIP Test Registrar Options</em>'.
	 * @return a new object of class '<em>SIP Test Registrar Options</em>'.
	 */
	SIPTestRegistrarOptions createSIPTestRegistrarOptions();

	/**
	 * Returns a new object of class '<em>Contact Binding</em>'.
	 * @return a new object of class '<em>Contact Binding</em>'.
	 */
	ContactBinding createContactBinding();

	/**
	 * Returns a new object of class '<em>Dialog Registry</em>'.
	 * @return a new object of class '<em>Dialog Registry</em>'.
	 */
	DialogRegistry createDialogRegistry();

	/**
	 * Returns a new object of class '<em>SIP TLS Options</em>'.
	 * @return a new object of class '<em>SIP TLS Options</em>'.
	 */
	SIPTLSOptions createSIPTLSOptions();

	/**
	 * Returns the package supported by this factory.
	 * @return the package supported by this factory.
	 */
	SipPackage getSipPackage();

} //SipFactory
