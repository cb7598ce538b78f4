package com.ibm.haifa.test.lt.models.behavior.sip.header;

import com.ibm.haifa.test.lt.models.behavior.sip.header.impl.HeaderFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * @see com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage
 */
public interface HeaderFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 */
	HeaderFactory eINSTANCE = HeaderFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Record Route Header</em>'.
	 * @return a new object of class '<em>Record Route Header</em>'.
	 */
	RecordRouteHeader createRecordRouteHeader();

	/**
	 * Returns a new object of class '<em>Abstract Route Header</em>'.
	 * @return a new object of class '<em>Abstract Route Header</em>'.
	 */
	AbstractRouteHeader createAbstractRouteHeader();

	/**
	 * Returns a new object of class '<em>Route Header</em>'.
	 * @return a new object of class '<em>Route Header</em>'.
	 */
	RouteHeader createRouteHeader();

	/**
	 * Returns a new object of class '<em>Content Type Header</em>'.
	 * @return a new object of class '<em>Content Type Header</em>'.
	 */
	ContentTypeHeader createContentTypeHeader();

	/**
	 * Returns a new object of class '<em>CSeq Header</em>'.
	 * @return a new object of class '<em>CSeq Header</em>'.
	 */
	CSeqHeader createCSeqHeader();

	/**
	 * Returns a new object of class '<em>From Header</em>'.
	 * @return a new object of class '<em>From Header</em>'.
	 */
	FromHeader createFromHeader();

	/**
	 * Returns a new object of class '<em>Simple Header</em>'.
	 * @return a new object of class '<em>Simple Header</em>'.
	 */
	SimpleHeader createSimpleHeader();

	/**
	 * Returns a new object of class '<em>To Header</em>'.
	 * @return a new object of class '<em>To Header</em>'.
	 */
	ToHeader createToHeader();

	/**
	 * Returns a new object of class '<em>Via Header</em>'.
	 * @return a new object of class '<em>Via Header</em>'.
	 */
	ViaHeader createViaHeader();

	/**
	 * Returns a new object of class '<em>Proxy Authenticate Header</em>'.
	 * @return a new object of class '<em>Proxy Authenticate Header</em>'.
	 */
	ProxyAuthenticateHeader createProxyAuthenticateHeader();

	/**
	 * Returns a new object of class '<em>Proxy Authorization Header</em>'.
	 * @return a new object of class '<em>Proxy Authorization Header</em>'.
	 */
	ProxyAuthorizationHeader createProxyAuthorizationHeader();

	/**
	 * Returns a new object of class '<em>Expires Header</em>'.
	 * @return a new object of class '<em>Expires Header</em>'.
	 */
	ExpiresHeader createExpiresHeader();

	/**
	 * Returns a new object of class '<em>Contact Header</em>'.
	 * @return a new object of class '<em>Contact Header</em>'.
	 */
	ContactHeader createContactHeader();

	/**
	 * Returns a new object of class '<em>WWW Authenticate Header</em>'.
	 * @return a new object of class '<em>WWW Authenticate Header</em>'.
	 */
	WWWAuthenticateHeader createWWWAuthenticateHeader();

	/**
	 * Returns a new object of class '<em>Authorization Header</em>'.
	 * @return a new object of class '<em>Authorization Header</em>'.
	 */
	AuthorizationHeader createAuthorizationHeader();

	/**
	 * Returns a new object of class '<em>RAck Header</em>'.
	 * @return a new object of class '<em>RAck Header</em>'.
	 */
	RAckHeader createRAckHeader();

	/**
	 * Returns a new object of class '<em>Refer To Header</em>'.
	 * @return a new object of class '<em>Refer To Header</em>'.
	 */
	ReferToHeader createReferToHeader();

	/**
	 * Returns the package supported by this factory.
	 * @return the package supported by this factory.
	 */
	HeaderPackage getHeaderPackage();

} //HeaderFactory
