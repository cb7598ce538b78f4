package com.ibm.haifa.plan.calculus;

public class DataFlowConnection extends Connection {
	private static final String copyright = "Acme Confidential OCO Source Materials " +
		 "\u00a9 Copyright Acme Corp.  2010.   All Rights Reserved. " +
		 "The source code for this program is not published or otherwise " +
		 "divested of its trade secrets, " +
		 "irrespective of what has been deposited with the U.S. Copyright Office.";

	private OutDataPort source;
	private InDataPort destination;

	/* Construct a data flow connection. a connection is connected as soon as it is constructed.
	 */
	DataFlowConnection(OutDataPort source, InDataPort destination, int id) {
		super(null, id);
		this.source = source;
		this.destination = destination;
		connect();
	}

	/* Get the origin port of this connection. */
	@Override
	public OutDataPort source() {
		return source;
	}

	/* Get the destination port of the connection.*/
	@Override
	public InDataPort destination() {
		return destination;
	}

	/* connect this connection between its source and destination.
	 * (automatically called from constructor).
	 */
	@Override
	protected void connect() {
		// Only the destination is checked. A source may feed several connections, which is why
		// source.disconnect takes the connection.
		if (destination.getConnection() != null) {
			throw new RuntimeException("Destination already connected.");
		}
		destination.connect(this);
		source.connect(this);
		// The known value is copied into the destination only at connect time. Later changes to
		// the source are not forwarded from here.
		if (source.getKnownValue() != null)
			destination.addKnownValue(source.getKnownValue());
	}

	/* disconnect the connection. */
	@Override
	public void disconnect() {
		// The source drops only this connection, while the destination drops its single one.
		source.disconnect(this);
		destination.disconnect();
	}
}
