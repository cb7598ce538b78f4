package com.ibm.haifa.painless.plan.analysis.slicing.fine;

import com.ibm.haifa.plan.calculus.InPort;
import com.ibm.haifa.plan.calculus.Port;

import java.util.Collection;

/**
 * Disconnection strategy based on a fixed collection of in-ports chosen up front.
 */
public class StaticDecision implements DisconnectionStrategy {
	
	private static final String copyright= //NON-NLS-1
		"Acme Confidential "+ //NON-NLS-1
		"OCO Source Materials "+ //NON-NLS-1
		"© Copyright Acme Labs  2010.   All Rights Reserved. "+ //NON-NLS-1
		"The source code for this program is not published or "+ //NON-NLS-1
		"otherwise divested of its trade secrets, irrespective "+ //NON-NLS-1
		"of what has been deposited with the U.S. Copyright Office."; //NON-NLS-1

	/**
	 * A collection of input ports which should be disconnected during the slicing. 
	 */
	private Collection<InPort> disconnectedPorts;
	
	/**
	 * Constructor, which specifies the ports which should be disconnected during
	 * the slicing. These ports will not be traversed.
	 */
	public StaticDecision(Collection<InPort> disconnectedInPorts) {
		assert disconnectedInPorts != null;
		// The collection is kept by reference, so later changes made by the caller affect the
		// decisions.
		this.disconnectedPorts = disconnectedInPorts;
	}

	@Override
	public boolean execute(Port inPort) {
		assert inPort != null;
		// Membership follows the collection's contains, that is equals; any port not listed is
		// always traversed.
		return disconnectedPorts.contains(inPort);
	}
}
