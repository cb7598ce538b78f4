/*
 * Converts a parsed CSeq header into the model's CSeq header by copying its sequence number and
 * mapping its method name onto SIPRequestMethod.
 */
package com.ibm.haifa.test.lt.uml.sip.generation.Headers;

import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequestMethod;
import com.ibm.haifa.test.lt.models.behavior.sip.header.CSeqHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionConfiguration;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionFactory;
import com.ibm.rsa.sipmtk.resources.headers.Header;

public class CSeqHeaderRule extends HeaderRule {

	private CSeqHeader createCseqHeader(Header iheader) {
		com.ibm.rsa.sipmtk.resources.headers.CSeqHeader header = (com.ibm.rsa.sipmtk.resources.headers.CSeqHeader)iheader;
		// The method text is upper-cased before the lookup, so "invite" and "INVITE" both resolve
		// to the INVITE literal.
		SIPRequestMethod methodVal = SIPRequestMethod.get( header.getMethod().toUpperCase());
		// The sequence number is cast to int before it goes to the factory.
		CSeqHeader cseq = SIPTestConstructionFactory.instance.createCSeqHeader( (int)header.getSeqNumber(), methodVal);
		return cseq;
	}
	
	
	

	@Override
	public SIPHeader execute(Header iheader, SIPTestConstructionConfiguration config ) {
		CSeqHeader cseqHeader = createCseqHeader( iheader);
		return cseqHeader;
	}

}
