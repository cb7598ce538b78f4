/*
 * Reads an Expires header, which arrives as a CustomHeader with a text value, and turns that value
 * into an integer for the model's expires header.
 */
package com.ibm.haifa.test.lt.uml.sip.generation.Headers;

import com.ibm.haifa.test.lt.models.behavior.sip.header.ExpiresHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionConfiguration;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionFactory;
import com.ibm.rsa.sipmtk.resources.headers.CustomHeader;
import com.ibm.rsa.sipmtk.resources.headers.Header;

public class ExpiresHeaderRule extends HeaderRule {
	

	
	private ExpiresHeader createExpiresHeader(Header iheader) {
		CustomHeader header = (CustomHeader)iheader;
		
		// A null input yields null.
		if (header == null) return null;
		String str = header.getValue();
		// A value such as "3600" becomes 3600. Text that is not a decimal integer, or a null
		// value, makes Integer.valueOf throw NumberFormatException, which HeadersRuleFactory
		// records under the header name.
		Integer val = Integer.valueOf(str);
				
		ExpiresHeader expiresHeader = SIPTestConstructionFactory.instance.createExpiresHeader( val );

		return expiresHeader; 
	}
	
	
	

	@Override
	public SIPHeader execute(Header iheader, SIPTestConstructionConfiguration config ) {
		ExpiresHeader expiresHeader = createExpiresHeader( iheader);
		return expiresHeader;
	}

}
