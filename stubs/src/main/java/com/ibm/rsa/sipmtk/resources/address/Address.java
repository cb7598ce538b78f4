/*
 * Stand-in for the SIP modelling toolkit's name-address: display name, scheme and the URI after
 * the scheme, read from ["Display"] <scheme:user@host[;params]> or scheme:user@host[;params].
 */
package com.ibm.rsa.sipmtk.resources.address;

public class Address {

	private final String displayName;
	private final String scheme;
	private final String uriNoProtocol;

	public Address(String displayName, String scheme, String uriNoProtocol) {
		this.displayName = displayName;
		this.scheme = scheme;
		this.uriNoProtocol = uriNoProtocol;
	}

	public static Address parse(String text) {
		String displayName = null;
		String uri;
		int open = text.indexOf('<');
		if (open >= 0) {
			String display = text.substring(0, open).trim();
			if (display.startsWith("\"") && display.endsWith("\"") && display.length() >= 2) {
				display = display.substring(1, display.length() - 1);
			}
			displayName = display.length() > 0 ? display : null;
			int close = text.indexOf('>', open);
			uri = text.substring(open + 1, close >= 0 ? close : text.length());
		} else {
			int semi = text.indexOf(';');
			uri = semi >= 0 ? text.substring(0, semi) : text;
		}
		uri = uri.trim();
		int colon = uri.indexOf(':');
		String scheme = colon > 0 ? uri.substring(0, colon) : "sip";
		return new Address(displayName, scheme, colon > 0 ? uri.substring(colon + 1) : uri);
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getScheme() {
		return scheme;
	}

	public String toStringNoProtocol() {
		return uriNoProtocol;
	}
}
