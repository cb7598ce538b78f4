/*
 * Builds a model ViaHeader from a source Via header and maps its transport text onto the
 * SIPTransport enumeration. Values the source leaves negative are clamped or replaced with
 * defaults. Unlike the other header rules, it reads the configuration, to get the default port.
 */
package com.ibm.haifa.test.lt.uml.sip.generation.Headers;

import com.ibm.haifa.test.lt.models.behavior.sip.SIPTransport;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ViaHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionConfiguration;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionFactory;
import com.ibm.rsa.sipmtk.resources.headers.Header;

public class ViaHeaderRule extends HeaderRule {

	/**
	 * Create Via header
	 * @param iheader category header to be transformed
	 * @param config the test configuration to be used
	 * @return the created via header to be used
	 */
	private ViaHeader createViaHeader(final Header iheader, final SIPTestConstructionConfiguration config) {
		final com.ibm.rsa.sipmtk.resources.headers.ViaHeader header = (com.ibm.rsa.sipmtk.resources.headers.ViaHeader) iheader;
		int ttl = header.getTTL();
		// A negative TTL is read as unset and becomes 0, e.g. -1 gives 0.
		if(ttl < 0) {
			ttl = 0;
		}
		int port = header.getPort();
		// A negative port is replaced by the configuration's default port, e.g. -1 becomes
		// config.getDefaultPort().
		if(port < 0) {
			port = config.getDefaultPort();
		}
		SIPTransport sipTransport = SIPTransport.UDP_LITERAL;
		final String transportStr = header.getTransport();
		// If the transport lookup throws, UDP is used instead; otherwise its result is used as
		// returned.
		try {
			sipTransport = SIPTransport.get(transportStr);
		} catch (final Throwable e) {
			sipTransport = SIPTransport.UDP_LITERAL;
		}
		
		// The protocol version passed to the factory is fixed at "2.0".
		final ViaHeader via = SIPTestConstructionFactory.instance.createViaHeader(header.getHost(), port, header.getMAddr(), header.getReceived(), sipTransport, ttl, "2.0");

		return via;
	}
	
	
	@Override
	public SIPHeader execute(final Header iheader, final SIPTestConstructionConfiguration config) {
		final ViaHeader viaHeader = createViaHeader(iheader, config);
		return viaHeader;
	}
}
