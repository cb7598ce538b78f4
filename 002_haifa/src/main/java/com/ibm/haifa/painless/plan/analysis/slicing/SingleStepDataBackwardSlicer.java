package com.ibm.haifa.painless.plan.analysis.slicing;

import com.ibm.haifa.plan.calculus.InControlPort;
import com.ibm.haifa.plan.calculus.InDataPort;
import com.ibm.haifa.plan.calculus.OutControlPort;

/**
 * {@link SingleStepDataBackwardSlicer} is an implementation of backward single step slicing. It considers only dependences
 * between the ports that are affected by data flow.
 * 
 */

public class SingleStepDataBackwardSlicer extends SingleStepBackwardSlicer {
	
	static SingleStepDataBackwardSlicer instance_;
	
	static SingleStepDataBackwardSlicer instance() {
		
		if (instance_ == null) {
			instance_ = new SingleStepDataBackwardSlicer();
		}
		
		return instance_;
	}

	/**
	 * Out-control ports are a no-op here instead of the inherited assertion failure.
	 */
	public void visit(OutControlPort port) { }

	public void visit(InDataPort port) {
		addDataFlow(port);
	}
	
	/**
	 * Unlike the combined slicer, control dependences are not followed. Only same-facet data
	 * in-ports are added.
	 */
	public void visit(InControlPort port) {
		if (!belongToJoinSpecification(port)) {
			addAllDataInPorts(port);
		}
	}
}
