package com.ibm.haifa.painless.apps;

/**
 * This element is not printed as a sub-element in XML output.
 */
public interface SimpleValue extends OutputValue {

}
