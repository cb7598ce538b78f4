/*
 * Links one OutControlPort to one InControlPort. The constructor connects the ports at once: it
 * refuses a port that already has a connection and otherwise registers itself with both ports. It
 * also keeps a lazily created list of syntactic units for copy assignments, which
 * copyAssignmentsContainsLine can query by source line. Deactivating the connection also
 * deactivates its destination port.
 */
package com.ibm.haifa.plan.calculus;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public	class ControlFlowConnection extends Connection{
	private static final String copyright = "Acme Confidential OCO Source Materials " +
		 "\u00a9 Copyright Acme Corp.  2010.   All Rights Reserved. " +
		 "The source code for this program is not published or otherwise " +
		 "divested of its trade secrets, " +
		 "irrespective of what has been deposited with the U.S. Copyright Office.";

	protected InControlPort destination;
	protected OutControlPort source;
	protected List<SyntacticUnit> copyAssignmentsSyntacticUnits;

	protected ControlFlowConnection(OutControlPort source, InControlPort destination,
			int id) {
		super(null, id);
		this.destination = destination;
		this.source = source;
		// connect reads the port fields, so those fields must be assigned before this call.
		connect();
	}

	public final void addCopyAssignmentsSyntacticUnit(SyntacticUnit sunit){
		if(sunit == null)
			return;
		// The list is created only on the first non-null addition, so connections without copy
		// assignments keep the field null.
		if(this.copyAssignmentsSyntacticUnits == null)
			this.copyAssignmentsSyntacticUnits = new LinkedList<SyntacticUnit>();
		this.copyAssignmentsSyntacticUnits.add(sunit);
	}

	public void addCopyAssignmentsSyntacticUnits(Collection<SyntacticUnit> sunits){
		// A null or empty collection is ignored, which leaves the list uncreated.
		if(sunits == null || sunits.size() == 0)
			return;
		if(this.copyAssignmentsSyntacticUnits == null)
			this.copyAssignmentsSyntacticUnits = new LinkedList<SyntacticUnit>();
		this.copyAssignmentsSyntacticUnits.addAll(sunits);
	}

	public Collection<SyntacticUnit> getCopyAssignmentsSyntacticUnits(){
		// Returns an empty set instead of null; once the list exists, the internal list itself is
		// returned.
		if(this.copyAssignmentsSyntacticUnits == null)
			return  Collections.emptySet();
		return this.copyAssignmentsSyntacticUnits;
	}

	/**
	 * True when the first line of any executable position of any recorded unit equals line.
	 */
	public boolean copyAssignmentsContainsLine(int line){
		for (SyntacticUnit su : getCopyAssignmentsSyntacticUnits()) {
			Iterator<SourcePosition> iter = su.executablePositions();
			while (iter.hasNext()) {
				SourcePosition sp = iter.next();
				if(sp.getFirstLine() == line)
					return true;
			}
		}
		return false;
	}


	@Override
	public InControlPort destination() {
		return destination;
	}

	@Override
	public OutControlPort source() {
		return source;
	}

	@Override
	protected void connect() {
		// Both ports are checked before either is changed, so a failure leaves both ports as they
		// were.
		if (destination.getConnection() != null) {
			throw new RuntimeException("Destination already connected.");
		}
		if (source.getConnection() != null) {
			throw new RuntimeException("Source already connected.");
		}
		destination.connect(this);
		source.connect(this);
	}

	@Override
	public void disconnect() {
		source.disconnect();
		destination.disconnect();
	}

	@Override
	public void deactivate() {
		// An inactive connection returns early, so the destination port is deactivated only once.
		if (!active) return;
		super.deactivate();
		destination.deactivate();
	}
}
