package com.ibm.haifa.test.lt.models.behavior.sip.header;

import com.ibm.haifa.test.lt.models.behavior.sip.SIPScheme;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTransport;

/**
 * A representation of the model object '<em><b>Name Address Header</b></em>': a header that
 * carries a name-address (display name, URI, scheme and transport).
 */
public interface NameAddressHeader extends SIPHeader {
	String getDisplayName();

	void setDisplayName(String value);

	String getUri();

	void setUri(String value);

	SIPScheme getScheme();

	void setScheme(SIPScheme value);

	SIPTransport getTransport();

	void setTransport(SIPTransport value);

} // NameAddressHeader
