/*
 * Stand-in for the SIP modelling toolkit's Via header, read from
 * "SIP/2.0/transport host[:port][;maddr=..][;received=..][;ttl=..]"; absent numbers are -1.
 */
package com.ibm.rsa.sipmtk.resources.headers;

import java.util.Map;

public class ViaHeader extends Header {

	private final String transport;
	private final String host;
	private final int port;
	private final Map<String, String> params;

	public ViaHeader(String name, String value) {
		super(name, value);
		String[] sentBy = value.trim().split("\\s+", 2);
		String protocol = sentBy[0];
		transport = protocol.substring(protocol.lastIndexOf('/') + 1);
		String rest = sentBy.length > 1 ? sentBy[1] : "";
		int semi = rest.indexOf(';');
		String hostPort = (semi >= 0 ? rest.substring(0, semi) : rest).trim();
		params = parameters(semi >= 0 ? rest.substring(semi) : "", ";");
		int colon = hostPort.lastIndexOf(':');
		host = colon >= 0 ? hostPort.substring(0, colon) : hostPort;
		port = colon >= 0 ? Integer.parseInt(hostPort.substring(colon + 1)) : -1;
	}

	public String getTransport() {
		return transport;
	}

	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}

	public String getMAddr() {
		return params.get("maddr");
	}

	public String getReceived() {
		return params.get("received");
	}

	public int getTTL() {
		return intParameter(params, "ttl");
	}
}
