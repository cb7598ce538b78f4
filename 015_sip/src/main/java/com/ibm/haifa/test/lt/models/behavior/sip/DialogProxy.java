package com.ibm.haifa.test.lt.models.behavior.sip;

import com.ibm.rational.test.lt.models.behavior.lttest.ProxyElement;

/**
 * A Dialog Proxy, to be used with a DialogRegistry.
 * 
 * @model
 * 
 */
public interface DialogProxy extends ProxyElement {
}
