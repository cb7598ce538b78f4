package com.ibm.haifa.painless;

/**
 * main interface for operations used in traces
 */
public interface Operation {

    /**
     * Returns the operation underneath; ReturnOperation returns itself.
     */
    Operation unwrap();

    boolean isCall();

    boolean isReturn();

    String shortText(int maxlen, String ellipsis, boolean withNumber);

    int mainSourceLocation();

}
