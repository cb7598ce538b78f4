/*
 * Converts a source To header into the model's ToHeader. It carries over the address without its
 * protocol prefix, the display name and, when recognised, the URI scheme. execute passes straight
 * to createToHeader and ignores the configuration.
 */
package com.ibm.haifa.test.lt.uml.sip.generation.Headers;

import com.ibm.haifa.test.lt.models.behavior.sip.SIPScheme;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ToHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionConfiguration;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionFactory;
import com.ibm.rsa.sipmtk.resources.address.Address;
import com.ibm.rsa.sipmtk.resources.headers.Header;

/**
 * "To" header to category header transformation
 */
public class ToHeaderRule extends HeaderRule {
	/**
	 * Create ToHeader
	 * @param iheader source header
	 * @return the created header
	 */
	private ToHeader createToHeader(final Header iheader) {
		final com.ibm.rsa.sipmtk.resources.headers.ToHeader header = (com.ibm.rsa.sipmtk.resources.headers.ToHeader) iheader;
		if(header == null) {
			return null;
		}
		final Address add = header.getAddress();
		// The protocol part is left out of the address text because it is applied separately as
		// the scheme below.
		final String uri = add.toStringNoProtocol();
		
		final ToHeader toHeader = SIPTestConstructionFactory.instance.createToHeader(uri, add.getDisplayName());
		// The scheme name is upper-cased before lookup. When getByName finds no match it returns
		// null, and the header keeps whatever scheme the factory gave it.
		final SIPScheme scheme = SIPScheme.getByName(add.getScheme().toUpperCase());
		if (scheme != null){
			toHeader.setScheme(scheme);
		}
		return toHeader;

	}
	
	
	@Override
	public SIPHeader execute(final Header iheader, final SIPTestConstructionConfiguration config) {
		final ToHeader toHeader = createToHeader(iheader);
		return toHeader;
	}
}
