package com.ibm.haifa.test.lt.models.behavior.sip;

/**
 * A Recv Request Proxy, to be used with a SendResponse instruction.
 * 
 * @model
 */
public interface RecvRequestProxy extends SIPMessageProxy {
}
