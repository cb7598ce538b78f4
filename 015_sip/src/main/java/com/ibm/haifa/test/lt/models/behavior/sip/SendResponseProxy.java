package com.ibm.haifa.test.lt.models.behavior.sip;

/**
 * A Send Response Proxy, to be used with a RecvRequest instruction.
 * 
 * @model
 */
public interface SendResponseProxy extends SIPMessageProxy {
}
