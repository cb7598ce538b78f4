/*
 * Lets a pluggable strategy cut ports out of the traversal that the inherited plan slicer
 * performs. Whenever the base slicer queues a port for the next step, the strategy is asked first.
 * A port it rejects is not queued but is recorded in sliceCorePorts instead. The bulk variant
 * sends every port through the single-port method, so the same rule applies to both.
 */
package com.ibm.haifa.painless.plan.analysis.slicing.fine;

import com.ibm.haifa.painless.plan.analysis.slicing.PlanSlicer;
import com.ibm.haifa.painless.plan.analysis.slicing.SingleStepSlicer;
import com.ibm.haifa.plan.calculus.Plan;
import com.ibm.haifa.plan.calculus.Port;
import com.ibm.haifa.plan.calculus.building.PortCDG;

import java.util.Collection;
import java.util.Iterator;

public class PlanFineSlicing extends PlanSlicer {
	private static final String copyright= //NON-NLS-1
		"Acme Confidential "+ //NON-NLS-1
		"OCO Source Materials "+ //NON-NLS-1
		"© Copyright Acme Labs  2010.   All Rights Reserved. "+ //NON-NLS-1
		"The source code for this program is not published or "+ //NON-NLS-1
		"otherwise divested of its trade secrets, irrespective "+ //NON-NLS-1
		"of what has been deposited with the U.S. Copyright Office."; //NON-NLS-1
	
	private DisconnectionStrategy disconnectionStrategy;
	
	public PlanFineSlicing(DisconnectionStrategy disconnectionStrategy) {
		assert disconnectionStrategy != null;
		this.disconnectionStrategy = disconnectionStrategy;
	}
	
	public void initialize(Collection<Port> inPorts, Plan plan, 
			SingleStepSlicer sliceAlgorithm, PortCDG cdg) {
		super.initialize(inPorts, plan, sliceAlgorithm, cdg);
	}
	
	/**
	 * Redefined here to disconnect some input ports if needed
	 */
	@Override
	protected void addPortToNextStep(Port port) {
		// A true answer means disconnect: the port stays out of nextStep_, so the traversal does
		// not continue from it, but it still goes into sliceCorePorts, where the contains check
		// keeps each port listed once.
		if (!disconnectionStrategy.execute(port))
			nextStep_.add(port);
		else 
			if (!sliceCorePorts.contains(port))
				sliceCorePorts.add(port);
	}
	
	@Override
	protected void addPortsToNextStep(Collection<Port> ports) {
		Iterator <Port> iterator = ports.iterator();
		while(iterator.hasNext()) {
			Port current = iterator.next();
			addPortToNextStep(current);
		}
	}
}
