/*
 * Links one return port to one resume port and carries the call connection it answers. The
 * constructor stores both ends and then registers the connection on each port. A resume port holds
 * at most one connection, while a return port collects many in a set. Disconnecting removes this
 * connection from the return port and clears the resume port.
 */
package com.ibm.haifa.plan.calculus;

/**
 * This class represents a return connection from a return port to a
 * resume port.
 */
public class ReturnConnection extends Connection {
	private static final String copyright =
		"Example Corp Confidential " +
		"OCO Source Materials " +
		"© Copyright Example Corp.  2010.  " +
		" All Rights Reserved. " +
		"The source code for this program is not published or otherwise divested of its trade secrets," +
		" irrespective of what has been deposited with the U.S. Copyright Office.";

	protected ResumePort destination;
	protected ReturnPort source;

	public ReturnConnection(ReturnPort port1, ResumePort port2, int id) {
		super(null, id);
		this.destination = port2;
		this.source = port1;
		connect();
	}

	@Override
	protected void connect() {
		assert source != null;
		assert (source instanceof ReturnPort);
		assert destination != null;
		
		// Throws before either port is touched, so a failed connect leaves both ports unchanged.
		if(destination.getConnection() != null) throw new RuntimeException("Destination already connected.");
		
		// The destination is bound first; the source's own assertion rejects a connection it
		// already holds.
		destination.connect(this);
		source.connect(this);
	}

	@Override
	public void disconnect() {
		assert source instanceof ReturnPort;
		source.disconnect(this);
		
		// The resume port holds only one connection, so clearing it needs no argument.
		destination.disconnect();
	}

	public ResumePort destination() {
		return destination;
	}

	public ReturnPort source() {
		return source;
	}

	/**
	 * Stays null until setCorrespondingCall is called from within this package.
	 */
	private CallConnection correspondingCall;

	public CallConnection getCorrespondingCall() {
		return correspondingCall;
	}

	void setCorrespondingCall(CallConnection call) {
		correspondingCall = call;
	}
}
