package com.ibm.haifa.test.lt.models.behavior.sip;

import com.ibm.rational.test.lt.models.behavior.lttest.ProxyElement;

/**
 * A SIP Message Proxy, to be used with a SendXXXX or recvXxxx instruction.
 * 
 * @model
 */
public interface SIPMessageProxy extends ProxyElement {
}
