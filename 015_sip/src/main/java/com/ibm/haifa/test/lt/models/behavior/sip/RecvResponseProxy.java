package com.ibm.haifa.test.lt.models.behavior.sip;

/**
 * A Recv Response Proxy, to be used with a SendRequest instruction.
 */
public interface RecvResponseProxy extends SIPMessageProxy {
}
