package com.ibm.haifa.painless;

/**
 * mainSourceLocation is -1 for operations with no source line; ReturnOperation is one of them.
 */
public interface Operation {
	/**
	 * @return operation, whose dataflow is to be used.  
	 */
	Operation unwrap();

	/**
	 * @return true if the operation is a call (to a flow graph)
	 */
	boolean isCall();

	/**
	 * @return true if the operation is a return
	 */
	boolean isReturn();

	boolean isDummy();
	
	String shortText(int maxlen, String ellipsis, boolean withNumber);

	/**
	 * @return operation source line, -1 for imaginary operation  (like return)
	 */
	int mainSourceLocation();

}
