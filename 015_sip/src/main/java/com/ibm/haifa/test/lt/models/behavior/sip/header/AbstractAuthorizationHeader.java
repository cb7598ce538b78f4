/*
 * SIP header contract with read-write realm, qop, username and password strings;
 * AuthorizationHeader extends it without adding members.
 */
package com.ibm.haifa.test.lt.models.behavior.sip.header;

public interface AbstractAuthorizationHeader extends SIPHeader {
	public String getRealm();
	public void setRealm(String realm);
	
	public String getQop();
	public void setQop(String qop);
	
	public String getUsername();
	public void setUsername(String username);
	
	public String getPassword();
	public void setPassword(String password);
}
