/*
 * Fixed enumeration, in EMF style, of three behaviors a receive step can take: fail and stop, fail
 * and continue, or continue without failing. Each behavior exists as an int code and as a
 * singleton literal. get(String), getByName and get(int) map text or codes back to those
 * singletons and return null when nothing matches.
 */
package com.ibm.haifa.test.lt.models.behavior.sip;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * @model
 */
public final class SIPRecvMessageBehavior extends AbstractEnumerator {

    public static final int FAIL_AND_STOP = 0;

    public static final int FAIL_AND_CONTINUE = 1;

    public static final int NO_FAIL_AND_CONTINUE = 2;

    public static final SIPRecvMessageBehavior FAIL_AND_STOP_LITERAL = new SIPRecvMessageBehavior(
            FAIL_AND_STOP, "FailAndStop", "FailAndStop");

    public static final SIPRecvMessageBehavior FAIL_AND_CONTINUE_LITERAL = new SIPRecvMessageBehavior(
            FAIL_AND_CONTINUE, "FailAndContinue", "FailAndContinue");

    public static final SIPRecvMessageBehavior NO_FAIL_AND_CONTINUE_LITERAL = new SIPRecvMessageBehavior(
            NO_FAIL_AND_CONTINUE, "NoFailAndContinue", "NoFailAndContinue");

    /**
     * The order here matches the int codes, so VALUES.get(1) is FAIL_AND_CONTINUE_LITERAL, the
     * same object that get(1) returns.
     */
    private static final SIPRecvMessageBehavior[] VALUES_ARRAY = new SIPRecvMessageBehavior[] {
            FAIL_AND_STOP_LITERAL, FAIL_AND_CONTINUE_LITERAL,
            NO_FAIL_AND_CONTINUE_LITERAL, };

    public static final List VALUES = Collections
            .unmodifiableList(Arrays.asList(VALUES_ARRAY));

    public static SIPRecvMessageBehavior get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            SIPRecvMessageBehavior result = VALUES_ARRAY[i];
            // Compares against the literal through toString. A null argument matches nothing and
            // yields null, and matching is case-sensitive, so "failandstop" finds nothing.
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    public static SIPRecvMessageBehavior getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            SIPRecvMessageBehavior result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    public static SIPRecvMessageBehavior get(int value) {
        switch (value) {
        case FAIL_AND_STOP:
            return FAIL_AND_STOP_LITERAL;
        case FAIL_AND_CONTINUE:
            return FAIL_AND_CONTINUE_LITERAL;
        case NO_FAIL_AND_CONTINUE:
            return NO_FAIL_AND_CONTINUE_LITERAL;
        }
        return null;
    }

    /**
     * The constructor is private, so the three literals are the only instances and can be compared
     * with ==.
     */
    private SIPRecvMessageBehavior(int value, String name, String literal) {
        super(value, name, literal);
    }
}
