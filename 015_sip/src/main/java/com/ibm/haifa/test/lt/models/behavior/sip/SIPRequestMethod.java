/*
 * Fixed enumeration, in EMF style, of the fourteen SIP request methods a request model can carry,
 * from CANCEL to PUBLISH. Each method has an int code from 0 to 13 and one singleton literal whose
 * name and literal are both the upper-case method word. Lookups by literal text, by name or by
 * code all lead back to that singleton, and each returns null when nothing matches.
 */
package com.ibm.haifa.test.lt.models.behavior.sip;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * @model
 */

public final class SIPRequestMethod extends AbstractEnumerator {

    /**
     * Codes are positions, not protocol numbers: each one equals the index of its literal in
     * VALUES_ARRAY and the case it selects in get(int).
     */
    public static final int CANCEL = 0;

    public static final int OPTIONS = 1;

    public static final int REFER = 2;

    public static final int SUBSCRIBE = 3;

    public static final int NOTIFY = 4;

    public static final int MESSAGE = 5;

    public static final int INFO = 6;

    public static final int PRACK = 7;

    public static final int UPDATE = 8;

    public static final int ACK = 9;

    public static final int INVITE = 10;

    public static final int BYE = 11;

    public static final int REGISTER = 12;

    public static final int PUBLISH = 13;

    /**
     * Name and literal are the same string, so get and getByName find the same constant for any
     * input.
     */
    public static final SIPRequestMethod CANCEL_LITERAL = new SIPRequestMethod(
            CANCEL, "CANCEL", "CANCEL");

    public static final SIPRequestMethod OPTIONS_LITERAL = new SIPRequestMethod(
            OPTIONS, "OPTIONS", "OPTIONS");

    public static final SIPRequestMethod REFER_LITERAL = new SIPRequestMethod(
            REFER, "REFER", "REFER");

    public static final SIPRequestMethod SUBSCRIBE_LITERAL = new SIPRequestMethod(
            SUBSCRIBE, "SUBSCRIBE", "SUBSCRIBE");

    public static final SIPRequestMethod NOTIFY_LITERAL = new SIPRequestMethod(
            NOTIFY, "NOTIFY", "NOTIFY");

    public static final SIPRequestMethod MESSAGE_LITERAL = new SIPRequestMethod(
            MESSAGE, "MESSAGE", "MESSAGE");

    public static final SIPRequestMethod INFO_LITERAL = new SIPRequestMethod(
            INFO, "INFO", "INFO");

    public static final SIPRequestMethod PRACK_LITERAL = new SIPRequestMethod(
            PRACK, "PRACK", "PRACK");

    public static final SIPRequestMethod UPDATE_LITERAL = new SIPRequestMethod(
            UPDATE, "UPDATE", "UPDATE");

    public static final SIPRequestMethod ACK_LITERAL = new SIPRequestMethod(
            ACK, "ACK", "ACK");

    public static final SIPRequestMethod INVITE_LITERAL = new SIPRequestMethod(
            INVITE, "INVITE", "INVITE");

    public static final SIPRequestMethod BYE_LITERAL = new SIPRequestMethod(
            BYE, "BYE", "BYE");

    public static final SIPRequestMethod REGISTER_LITERAL = new SIPRequestMethod(
            REGISTER, "REGISTER", "REGISTER");

    public static final SIPRequestMethod PUBLISH_LITERAL = new SIPRequestMethod(
            PUBLISH, "PUBLISH", "PUBLISH");

    /**
     * Adding a method needs a new code, a new literal, an entry here in code order and a case in
     * get(int). Without the array entry, the string lookups cannot find the new method.
     */
    private static final SIPRequestMethod[] VALUES_ARRAY = new SIPRequestMethod[] {
            CANCEL_LITERAL, OPTIONS_LITERAL, REFER_LITERAL, SUBSCRIBE_LITERAL,
            NOTIFY_LITERAL, MESSAGE_LITERAL, INFO_LITERAL, PRACK_LITERAL,
            UPDATE_LITERAL, ACK_LITERAL, INVITE_LITERAL, BYE_LITERAL,
            REGISTER_LITERAL, PUBLISH_LITERAL, };

    /**
     * Unmodifiable view over the array; add or remove calls on it throw
     * UnsupportedOperationException.
     */
    public static final List VALUES = Collections
            .unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Linear scan over fourteen entries, comparing toString, which AbstractEnumerator returns as
     * the literal. Matching is exact and case-sensitive, so "invite" returns null while "INVITE"
     * returns INVITE_LITERAL.
     */
    public static SIPRequestMethod get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            SIPRequestMethod result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Same scan, but on getName. A null name never equals a stored name, so the method returns
     * null rather than throwing.
     */
    public static SIPRequestMethod getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            SIPRequestMethod result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Direct switch on the code; anything outside 0 to 13, such as 14 or -1, falls through to
     * null.
     */
    public static SIPRequestMethod get(int value) {
        switch (value) {
        case CANCEL:
            return CANCEL_LITERAL;
        case OPTIONS:
            return OPTIONS_LITERAL;
        case REFER:
            return REFER_LITERAL;
        case SUBSCRIBE:
            return SUBSCRIBE_LITERAL;
        case NOTIFY:
            return NOTIFY_LITERAL;
        case MESSAGE:
            return MESSAGE_LITERAL;
        case INFO:
            return INFO_LITERAL;
        case PRACK:
            return PRACK_LITERAL;
        case UPDATE:
            return UPDATE_LITERAL;
        case ACK:
            return ACK_LITERAL;
        case INVITE:
            return INVITE_LITERAL;
        case BYE:
            return BYE_LITERAL;
        case REGISTER:
            return REGISTER_LITERAL;
        case PUBLISH:
            return PUBLISH_LITERAL;
        }
        return null;
    }

    /**
     * The constructor is private, so the fourteen constants above are the only instances.
     */
    private SIPRequestMethod(int value, String name, String literal) {
        super(value, name, literal);
    }
}
