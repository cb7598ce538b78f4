/*
 * SIP header contract with one read-write URI string, which HeaderFactory can also create
 * directly.
 */
package com.ibm.haifa.test.lt.models.behavior.sip.header;

public interface AbstractRouteHeader extends SIPHeader {
	public String getUri();
	public void setUri(String uri);
}
