/*
 * Builds the Cobol operations that the extract-computation transformation asks for: dequeue,
 * enqueue, queue creation and a new call to a fine slice. Each comes back as an
 * ExtractComputationContainerOperation holding a type string, a first line of 0 and the variable
 * name it works on.
 */
package com.ibm.haifa.painless.cobol;

import com.ibm.haifa.painless.Operation;
import com.ibm.haifa.painless.plan.transformations.ExtractComputation;
import com.ibm.haifa.painless.plan.transformations.ExtractComputationFactory;

public class CobolExtractComputationFactory implements
		ExtractComputationFactory {
	
	public static final String DEQUEUE = "dequeue";
	
	public static final String ENQUEUE = "enqueue";
	
	/**
	 * Takes its value from ExtractComputation, so this type string matches the name defined there.
	 */
	public static final String NEWCALL = ExtractComputation.newCallToFineSliceOperationName;

	public Operation createDequeueOperation(String variableName) {
		return new ExtractComputationContainerOperation(DEQUEUE, 0, variableName);
	}

	public Operation createEnqueueOperation(String variableName) {
		return new ExtractComputationContainerOperation(ENQUEUE, 0, variableName);
	}
	
	public Operation createQueueCreationOperation(String variableName) {
		return new ExtractComputationContainerOperation("createQueue", 0, variableName);
	}

	public Operation createCallToFineSlice(String variableName) {
		return new ExtractComputationContainerOperation(NEWCALL, 0, variableName);
	}

}
