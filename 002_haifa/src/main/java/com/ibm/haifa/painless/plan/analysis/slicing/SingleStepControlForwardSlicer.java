package com.ibm.haifa.painless.plan.analysis.slicing;

import com.ibm.haifa.plan.calculus.InControlPort;
import com.ibm.haifa.plan.calculus.InDataPort;
import com.ibm.haifa.plan.calculus.OutDataPort;

/**
 * {@link SingleStepControlForwardSlicer} is an implementation of forward single step slicing. It considers only
 * control dependences between the ports of the plan.
 * 
 */

public class SingleStepControlForwardSlicer extends SingleStepForwardSlicer {

	static SingleStepControlForwardSlicer instance_;
	
	static SingleStepControlForwardSlicer instance() {
		
		if (instance_ == null) {
			instance_ = new SingleStepControlForwardSlicer();
		}
		
		return instance_;
	}
	
	/**
	 * Data ports contribute nothing here, so data flow is never followed forward.
	 */
	public void visit(InDataPort port)  { }

	public void visit(OutDataPort port) { }
	
	/**
	 * Only control in-ports of tests spread the slice. The helper leaves out ports owned by joins.
	 */
	public void visit(InControlPort port) {
		if (belongToTestSpecification(port)) {
			// Consider only execution flow (control).
			addSuccessorsControlDependentPorts(port);
		}
	}
}
