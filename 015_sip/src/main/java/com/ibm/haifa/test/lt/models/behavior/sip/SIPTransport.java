/*
 * Fixed enumeration, in EMF style, of six transport choices for a SIP request: udp, tcp, tls,
 * none, inheriting from the request URI, or any. Codes run 0 to 5 in the order of VALUES_ARRAY.
 * The three lookups turn a literal, a name or a code back into the shared singleton, or return
 * null when nothing matches.
 */
package com.ibm.haifa.test.lt.models.behavior.sip;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * @model
 */
public final class SIPTransport extends AbstractEnumerator {

    public static final int UDP = 0;

    public static final int TCP = 1;

    public static final int TLS = 2;

    public static final int NONE = 3;

    public static final int INHERITFROMREQUESTURI = 4;

    public static final int ANY = 5;

    /**
     * Literals are lower case except ANY_LITERAL, whose text is "Any". Lookups are exact, so
     * get("UDP") and get("any") both return null.
     */
    public static final SIPTransport UDP_LITERAL = new SIPTransport(UDP, "udp",
            "udp");

    public static final SIPTransport TCP_LITERAL = new SIPTransport(TCP, "tcp",
            "tcp");

    public static final SIPTransport TLS_LITERAL = new SIPTransport(TLS, "tls",
            "tls");

    public static final SIPTransport NONE_LITERAL = new SIPTransport(NONE,
            "none", "none");

    public static final SIPTransport INHERITFROMREQUESTURI_LITERAL = new SIPTransport(
            INHERITFROMREQUESTURI, "inheritfromrequesturi",
            "inheritfromrequesturi");

    public static final SIPTransport ANY_LITERAL = new SIPTransport(ANY, "Any",
            "Any");

    /**
     * Keep this order equal to the codes, so that index 2 holds TLS_LITERAL just as get(2) returns
     * it.
     */
    private static final SIPTransport[] VALUES_ARRAY = new SIPTransport[] {
            UDP_LITERAL, TCP_LITERAL, TLS_LITERAL, NONE_LITERAL,
            INHERITFROMREQUESTURI_LITERAL, ANY_LITERAL, };

    public static final List VALUES = Collections
            .unmodifiableList(Arrays.asList(VALUES_ARRAY));

    public static SIPTransport get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            SIPTransport result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    public static SIPTransport getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            SIPTransport result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Any code outside 0 to 5, for example 6, returns null, so callers must handle a missing
     * transport.
     */
    public static SIPTransport get(int value) {
        switch (value) {
        case UDP:
            return UDP_LITERAL;
        case TCP:
            return TCP_LITERAL;
        case TLS:
            return TLS_LITERAL;
        case NONE:
            return NONE_LITERAL;
        case INHERITFROMREQUESTURI:
            return INHERITFROMREQUESTURI_LITERAL;
        case ANY:
            return ANY_LITERAL;
        }
        return null;
    }

    /**
     * The constructor is private, so the six literals are the only instances.
     */
    private SIPTransport(int value, String name, String literal) {
        super(value, name, literal);
    }
}
