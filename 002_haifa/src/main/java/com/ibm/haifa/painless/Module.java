/*
 * Declares an empty marker type; implementers supply no methods.
 */
package com.ibm.haifa.painless;

public interface Module {

}
