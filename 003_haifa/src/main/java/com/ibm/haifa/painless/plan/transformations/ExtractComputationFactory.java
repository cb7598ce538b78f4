/*
 * Creates queue-creation, enqueue, dequeue and fine-slice call operations, each returned as a
 * plain Operation.
 */
package com.ibm.haifa.painless.plan.transformations;

import com.ibm.haifa.painless.Operation;

public interface ExtractComputationFactory {

	public Operation createQueueCreationOperation();

	public Operation createEnqueueOperation();

	public Operation createDequeueOperation();

	public Operation createCallToFineSlice();

}
