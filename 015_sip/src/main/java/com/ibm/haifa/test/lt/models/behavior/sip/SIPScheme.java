/*
 * Fixed enumeration, in EMF style, of five URI scheme choices: SIP, TEL, SIPS, inheriting the
 * scheme from the request URI, or any. Codes run 0 to 4 in the same order as VALUES_ARRAY. Lookups
 * by literal, by name or by code return the shared singleton, or null when nothing matches.
 */
package com.ibm.haifa.test.lt.models.behavior.sip;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * @model
 */

public final class SIPScheme extends AbstractEnumerator {

    public static final int SIP = 0;

    public static final int TEL = 1;

    public static final int SIPS = 2;

    public static final int INHERIT_FROM_REQUEST_URI = 3;

    public static final int ANY = 4;

    public static final SIPScheme SIP_LITERAL = new SIPScheme(SIP, "SIP", "SIP");

    public static final SIPScheme TEL_LITERAL = new SIPScheme(TEL, "TEL", "TEL");

    public static final SIPScheme SIPS_LITERAL = new SIPScheme(SIPS, "SIPS",
            "SIPS");

    /**
     * Name and literal use mixed case with underscores, so only the exact text
     * "Inherit_from_Request_Uri" finds this constant through get or getByName.
     */
    public static final SIPScheme INHERIT_FROM_REQUEST_URI_LITERAL = new SIPScheme(
            INHERIT_FROM_REQUEST_URI, "Inherit_from_Request_Uri",
            "Inherit_from_Request_Uri");

    public static final SIPScheme ANY_LITERAL = new SIPScheme(ANY, "Any", "Any");

    private static final SIPScheme[] VALUES_ARRAY = new SIPScheme[] {
            SIP_LITERAL, TEL_LITERAL, SIPS_LITERAL,
            INHERIT_FROM_REQUEST_URI_LITERAL, ANY_LITERAL, };

    public static final List VALUES = Collections
            .unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Exact, case-sensitive match on the literal: "sip" returns null while "SIP" returns
     * SIP_LITERAL.
     */
    public static SIPScheme get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            SIPScheme result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    public static SIPScheme getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            SIPScheme result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Codes outside 0 to 4 fall through the switch to null.
     */
    public static SIPScheme get(int value) {
        switch (value) {
        case SIP:
            return SIP_LITERAL;
        case TEL:
            return TEL_LITERAL;
        case SIPS:
            return SIPS_LITERAL;
        case INHERIT_FROM_REQUEST_URI:
            return INHERIT_FROM_REQUEST_URI_LITERAL;
        case ANY:
            return ANY_LITERAL;
        }
        return null;
    }

    /**
     * The constructor is private, so the five literals are the only instances.
     */
    private SIPScheme(int value, String name, String literal) {
        super(value, name, literal);
    }
}
