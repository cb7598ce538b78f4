package com.ibm.haifa.painless.plan;

/**
 * <p>
 * A program is an arbitrary entity upon which slices can be computed.
 * 
 * 
 */
public interface Program {

}
