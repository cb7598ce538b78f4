/*
 * Default rule for any header without a dedicated rule: it copies the raw name and value into a
 * generic model header. Subclasses override execute for typed headers.
 */
package com.ibm.haifa.test.lt.uml.sip.generation.Headers;

import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionConfiguration;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionFactory;
import com.ibm.rsa.sipmtk.resources.headers.Header;


public class HeaderRule  {
	
	private SIPHeader createHeader(Header iheader) {
		SIPHeader header = SIPTestConstructionFactory.instance.createHeader( iheader.getName(), iheader.getValue());
		return header;
	}
	
	
	
	
	
	/**
	 * The config argument is not read here. HeadersRuleFactory creates rules by reflection, so
	 * each rule needs an accessible no-argument constructor.
	 */
	public SIPHeader execute(Header iheader, SIPTestConstructionConfiguration config ) {
		SIPHeader header = createHeader(iheader);
		return header;
	}

}
