package com.ibm.haifa.test.lt.models.behavior.sip;

/**
 * A Send Request Proxy, to be used with a RecvResponse instruction.
 * 
 * @model
 */
public interface SendRequestProxy extends SIPMessageProxy {
}
