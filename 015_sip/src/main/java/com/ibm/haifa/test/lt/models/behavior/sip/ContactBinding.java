/*
 * Model interface for a contact binding block that carries an address-of-record string and a
 * contacts string, each read and written through a get/set pair.
 */
package com.ibm.haifa.test.lt.models.behavior.sip;

import com.ibm.rational.test.lt.models.behavior.common.LTBlock;
import com.ibm.rational.test.lt.models.behavior.common.LTInternational;
import com.ibm.rational.test.lt.models.behavior.data.SubstituterHost;

/**
 * @model 
 */
public interface ContactBinding extends LTBlock, SubstituterHost, LTInternational {

	/**
	 * @model
	 */
	public String getAddressOfRecord();

	public void setAddressOfRecord(String value);

	/**
	 * @model
	 */
	public String getContacts();

	public void setContacts(String value);
}
