/*
 * Abstracts creating the operations for extracting a computation: creating a queue, enqueueing and
 * dequeueing named values, and calling a fine slice.
 */
package com.ibm.haifa.painless.plan.transformations;

import com.ibm.haifa.painless.Operation;

public interface ExtractComputationFactory {
	public abstract Operation createQueueCreationOperation(String queueVarName);
							  		
	public abstract Operation createEnqueueOperation(String nameToEnqueue);
		
	public abstract Operation createDequeueOperation(String dequeueTo);
		
	public abstract Operation createCallToFineSlice(String name);
}
