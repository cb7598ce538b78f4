package com.ibm.haifa.test.lt.models.behavior.sip.header;

/**
 * A representation of the model object '<em><b>Authorization Header</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.header.AuthorizationHeader#getRealm <em>Realm</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.header.AuthorizationHeader#getQop <em>Qop</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.header.AuthorizationHeader#getUsername <em>Username</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.header.AuthorizationHeader#getPassword <em>Password</em>}</li>
 * </ul>
 * </p>
 */
public interface AuthorizationHeader extends AbstractAuthorizationHeader {
} // AuthorizationHeader
