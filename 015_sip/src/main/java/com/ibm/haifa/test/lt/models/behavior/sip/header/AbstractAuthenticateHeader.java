/*
 * SIP header contract exposing read-write realm and qop string properties.
 */
package com.ibm.haifa.test.lt.models.behavior.sip.header;

public interface AbstractAuthenticateHeader extends SIPHeader {
	public String getRealm();
	public void setRealm(String realm);
	
	public String getQop();
	public void setQop(String qop);
}
