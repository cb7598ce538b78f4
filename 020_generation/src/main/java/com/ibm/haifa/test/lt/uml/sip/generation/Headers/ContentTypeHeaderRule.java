/*
 * Copies the type and subtype of a parsed Content-Type header into the model's content type
 * header. HeadersRuleFactory selects this rule for "content-type" and the compact name "c".
 */
package com.ibm.haifa.test.lt.uml.sip.generation.Headers;

import com.ibm.haifa.test.lt.models.behavior.sip.header.ContentTypeHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionConfiguration;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionFactory;
import com.ibm.rsa.sipmtk.resources.headers.Header;

public class ContentTypeHeaderRule extends HeaderRule {

	
	private ContentTypeHeader createContentTypeHeader(Header iheader) {
		com.ibm.rsa.sipmtk.resources.headers.ContentTypeHeader header = (com.ibm.rsa.sipmtk.resources.headers.ContentTypeHeader)iheader;
		// A null input throws here; HeadersRuleFactory catches the throw and records it under the
		// header's name.
		ContentTypeHeader contentTypeHeader = SIPTestConstructionFactory.instance.createContentTypeHeader( header.getContentType(), header.getContentSubType());
		return contentTypeHeader;
	}
	
	
	

	@Override
	public SIPHeader execute(Header iheader, SIPTestConstructionConfiguration config ) {
		ContentTypeHeader contentTypeHeader = createContentTypeHeader(iheader);
		return contentTypeHeader;
	}

}
