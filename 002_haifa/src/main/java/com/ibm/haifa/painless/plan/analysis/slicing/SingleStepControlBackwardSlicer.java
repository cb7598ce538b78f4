package com.ibm.haifa.painless.plan.analysis.slicing;

import com.ibm.haifa.plan.calculus.InDataPort;

/**
 * {@link SingleStepControlBackwardSlicer} is an implementation of backward single step slicing. It considers only
 * control dependences between the ports of the plan.
 * 
 */

public class SingleStepControlBackwardSlicer extends SingleStepBackwardSlicer {
	
	static SingleStepControlBackwardSlicer instance_;
	
	static SingleStepControlBackwardSlicer instance() {
		
		if (instance_ == null) {
			instance_ = new SingleStepControlBackwardSlicer();
		}
		
		return instance_;
	}
	
	/**
	 * Data flow is not followed. An in-data port only brings in its owner's in-control ports;
	 * other port kinds keep the inherited behaviour.
	 */
	public void visit(InDataPort port) {
		// consider only control ports
		addAllControlInPorts(port);
	}
}
