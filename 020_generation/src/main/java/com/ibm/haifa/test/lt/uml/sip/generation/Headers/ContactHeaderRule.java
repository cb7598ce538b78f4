/*
 * Builds the model's Contact header from a parsed one. The address goes in without its scheme, and
 * the scheme is set afterwards when it maps onto SIPScheme. A header with no address produces
 * null.
 */
package com.ibm.haifa.test.lt.uml.sip.generation.Headers;

import com.ibm.haifa.test.lt.models.behavior.sip.SIPScheme;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ContactHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionConfiguration;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionFactory;
import com.ibm.rsa.sipmtk.resources.address.Address;
import com.ibm.rsa.sipmtk.resources.headers.Header;

public class ContactHeaderRule extends HeaderRule {

	
	private ContactHeader createContactHeader(Header iheader) {
		com.ibm.rsa.sipmtk.resources.headers.ContactHeader header = (com.ibm.rsa.sipmtk.resources.headers.ContactHeader)iheader;
		
		Address address = header.getAddress();
		// Any negative expires or q value collapses to -1, so -5 and -1 both reach the factory as
		// -1.
		int expires = header.getExpires(); if (expires < 0) expires = -1;
		float q = header.getQValue(); if (q < 0) q = -1;
		
		if (address != null) {
			String uriNoProtocol  = address.toStringNoProtocol();
			ContactHeader contactHeader = SIPTestConstructionFactory.instance.createContactHeader( uriNoProtocol, address.getDisplayName(), expires, q );
			// The scheme name is upper-cased to match SIPScheme names. If nothing matches,
			// setScheme is skipped and the header keeps whatever scheme the factory gave it.
			SIPScheme scheme = SIPScheme.getByName( address.getScheme().toUpperCase());
			if (scheme != null)
				contactHeader.setScheme( scheme);
			return contactHeader; 
		}
		
		// HeadersRuleFactory adds this null to its header list unchanged.
		return null;
		
	}
	
	
	

	@Override
	public SIPHeader execute(Header iheader, SIPTestConstructionConfiguration config ) {
		ContactHeader contactHeader = createContactHeader(iheader);
		return contactHeader;
	}

}
