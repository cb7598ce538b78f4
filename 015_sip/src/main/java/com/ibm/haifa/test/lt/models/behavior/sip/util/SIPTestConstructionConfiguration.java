package com.ibm.haifa.test.lt.models.behavior.sip.util;

import com.ibm.haifa.test.lt.models.behavior.sip.SIPTransport;

/**
 * Configuration for creation of SIP Test
 * 
 *
 */
public class SIPTestConstructionConfiguration 
{
	/**
	 * -1 is outside the valid port range 0-65535, so it cannot be mistaken for a configured port.
	 */
	private int defaultPort = -1;
	private SIPTransport defaultTransport = SIPTransport.INHERITFROMREQUESTURI_LITERAL;
	/**
	 * This stays null until the setter is called, so callers must handle null.
	 */
	private String defaultVersion = null;
	/**
	 * @return the defaultPort
	 */
	public int getDefaultPort() {
		return defaultPort;
	}
	/**
	 * @param defaultPort the defaultPort to set
	 */
	public void setDefaultPort(int defaultPort) {
		// The value is stored without a range check.
		this.defaultPort = defaultPort;
	}
	/**
	 * @return the defaultTransport
	 */
	public SIPTransport getDefaultTransport() {
		return defaultTransport;
	}
	/**
	 * @param defaultTransport the defaultTransport to set
	 */
	public void setDefaultTransport(SIPTransport defaultTransport) {
		// A null transport is accepted and stored as given.
		this.defaultTransport = defaultTransport;
	}
	/**
	 * @return the defaultVersion
	 */
	public String getDefaultVersion() {
		return defaultVersion;
	}
	/**
	 * @param defaultVersion the defaultVersion to set
	 */
	public void setDefaultVersion(String defaultVersion) {
		this.defaultVersion = defaultVersion;
	}
	
}
