/*
 * A name-only subtype of AbstractAuthenticateHeader that adds no members.
 */
package com.ibm.haifa.test.lt.models.behavior.sip.header;

public interface ProxyAuthenticateHeader extends AbstractAuthenticateHeader {
} // ProxyAuthenticateHeader
