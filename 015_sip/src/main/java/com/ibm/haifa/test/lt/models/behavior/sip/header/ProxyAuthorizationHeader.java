/*
 * A name-only subtype of AbstractAuthorizationHeader that adds no members.
 */
package com.ibm.haifa.test.lt.models.behavior.sip.header;

public interface ProxyAuthorizationHeader extends AbstractAuthorizationHeader {
} // ProxyAuthorizationHeader
