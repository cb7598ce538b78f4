package com.ibm.haifa.painless;

import com.ibm.haifa.painless.values.KnownValue;

/**
 * An interface for representing a data value (flow value or port), with its
 * type and, where resolved, its known value.
 */

public interface ValueDescriptor {


    /**
     * Is the descriptor a constant memory type?
     *
     * @return boolean
     */
    boolean isConstant();

    boolean isTemporary();

    /**
     * The DataType supplies a short name for concise output or display.
     */
    DataType type();

    KnownValue getKnownValue();

    boolean isGlobal();


}
