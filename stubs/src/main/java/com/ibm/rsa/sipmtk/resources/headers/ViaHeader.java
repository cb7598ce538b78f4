/*
 * Stand-in for the SIP modelling toolkit's Via header: transport, host, port and the maddr,
 * received and ttl parameters (absent numbers are -1).
 */
package com.ibm.rsa.sipmtk.resources.headers;

import gov.nist.javax.sip.header.Via;

public class ViaHeader extends Header {

	public ViaHeader(String name, String value) {
		super(name, value);
	}

	public String getTransport() {
		return ((Via) parsed()).getTransport();
	}

	public String getHost() {
		return ((Via) parsed()).getHost();
	}

	public int getPort() {
		return ((Via) parsed()).getPort();
	}

	public String getMAddr() {
		return ((Via) parsed()).getMAddr();
	}

	public String getReceived() {
		return ((Via) parsed()).getReceived();
	}

	public int getTTL() {
		return ((Via) parsed()).getTTL();
	}
}
