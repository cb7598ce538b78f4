// Stand-in part of the vendor SIP stack's messages: the iterator over a header that occurs once,
// whose remove() takes the header out of the message (the served NIST iterator fails there).
package com.ibm.ws.javax.sip.message;

import gov.nist.javax.sip.header.SIPHeader;
import gov.nist.javax.sip.message.SIPMessage;

import java.util.ListIterator;
import java.util.NoSuchElementException;

class SingleHeaderIterator implements ListIterator<SIPHeader> {
	private final SIPMessage message;
	private final SIPHeader header;
	private int index;
	private boolean removable;

	SingleHeaderIterator(SIPMessage message, SIPHeader header) {
		this.message = message;
		this.header = header;
	}

	/** The message's iterator for a header name, with a working remove() for single headers. */
	static ListIterator<SIPHeader> of(SIPMessage message, String name, ListIterator<SIPHeader> nist) {
		if (!(nist instanceof gov.nist.javax.sip.message.HeaderIterator))
			return nist;
		return new SingleHeaderIterator(message, (SIPHeader) message.getHeader(name));
	}

	public boolean hasNext() {
		return index == 0 && header != null;
	}

	public SIPHeader next() {
		if (!hasNext())
			throw new NoSuchElementException();
		index = 1;
		removable = true;
		return header;
	}

	public boolean hasPrevious() {
		return index == 1;
	}

	public SIPHeader previous() {
		if (!hasPrevious())
			throw new NoSuchElementException();
		index = 0;
		removable = true;
		return header;
	}

	public int nextIndex() {
		return index;
	}

	public int previousIndex() {
		return index - 1;
	}

	public void remove() {
		if (!removable)
			throw new IllegalStateException();
		removable = false;
		message.removeHeader(header.getName());
	}

	public void set(SIPHeader h) {
		throw new UnsupportedOperationException();
	}

	public void add(SIPHeader h) {
		throw new UnsupportedOperationException();
	}
}
