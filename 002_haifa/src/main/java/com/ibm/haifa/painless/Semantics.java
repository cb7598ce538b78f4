package com.ibm.haifa.painless;

import com.ibm.haifa.plan.calculus.InDataPort;

/**
 * Semantics for an Operation, expressed as a set of Postconditions relating
 * input operands and output operands.
 */
public interface Semantics {
    String getName();
    boolean isAuxiliary();

    Postcondition[] getPostconditions();

    boolean hasOtherSideEffects();
    
    /**
     * Hands an input port that may carry a new known value to the postconditions.
     */
    void noticeNewKnownValue(InDataPort input);
}
