package com.ibm.haifa.painless.plan.analysis.slicing;

import com.ibm.haifa.plan.calculus.InControlPort;

/**
 * {@link SingleStepDataForwardSlicer} is an implementation of single step slicing. It considers only dependences between the ports
 * that are affected by data flow.
 * 
 */

public class SingleStepDataForwardSlicer extends SingleStepForwardSlicer {
	
	static SingleStepDataForwardSlicer instance_;
	
	static SingleStepDataForwardSlicer instance() {
		
		if (instance_ == null) {
			instance_ = new SingleStepDataForwardSlicer();
		}
		
		return instance_;
	}
	
	/**
	 * Control in-ports add nothing, so neither control dependences nor the owner's in-data ports
	 * are followed from them.
	 */
	public void visit(InControlPort port) { }
}
