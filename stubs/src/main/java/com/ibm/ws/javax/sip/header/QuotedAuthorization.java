// Stand-in for the vendor SIP stack's Authorization header: the served NIST header that takes its digest
// values also in quotes (one pair of quotes is taken off; the header quotes them itself when sent)
// and that drops its uri parameter on setURI(null).
package com.ibm.ws.javax.sip.header;

import java.text.ParseException;

import javax.sip.address.URI;

public class QuotedAuthorization extends gov.nist.javax.sip.header.Authorization {
	private static final long serialVersionUID = 1L;

	public void setParameter(String name, String value) throws ParseException {
		super.setParameter(name, HeaderFactoryImpl.unquote(value));
	}

	public void setURI(URI uri) {
		if (uri == null)
			removeParameter("uri");
		else
			super.setURI(uri);
	}
}
