/*
 * Builds the model's From header from a parsed one. The address goes in without its scheme,
 * together with its display name, and the scheme is set afterwards when it maps onto SIPScheme.
 * HeadersRuleFactory uses this rule for "from" and "f".
 */
package com.ibm.haifa.test.lt.uml.sip.generation.Headers;

import com.ibm.haifa.test.lt.models.behavior.sip.SIPScheme;
import com.ibm.haifa.test.lt.models.behavior.sip.header.FromHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionConfiguration;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionFactory;
import com.ibm.rsa.sipmtk.resources.address.Address;
import com.ibm.rsa.sipmtk.resources.headers.Header;

public class FromHeaderRule extends HeaderRule {

	
	private FromHeader createFromHeader(Header iheader) {
		com.ibm.rsa.sipmtk.resources.headers.FromHeader header = (com.ibm.rsa.sipmtk.resources.headers.FromHeader)iheader;
		
		if (header == null) return null;
		Address address = header.getAddress();
		
		// The address is used directly. If it is null the call throws, and HeadersRuleFactory
		// records the error under the header name.
		String uriNoProtocol  = address.toStringNoProtocol();
		FromHeader fromHeader = SIPTestConstructionFactory.instance.createFromHeader( uriNoProtocol, address.getDisplayName() );
		
		// Scheme names are upper-cased to match SIPScheme. An unmatched name leaves the scheme the
		// factory assigned.
		SIPScheme scheme = SIPScheme.getByName( address.getScheme().toUpperCase());
		if (scheme != null)
			fromHeader.setScheme( scheme);

		return fromHeader; 
	}
	
	
	

	@Override
	public SIPHeader execute(Header iheader, SIPTestConstructionConfiguration config ) {
		FromHeader fromHeader = createFromHeader( iheader);
		return fromHeader;
	}

}
