package com.ibm.haifa.painless.values;

/**
 * This is a function to be performed over each KnownValue in a
 * structure with multiple KnownValues.
 *
 */
public interface KnownValueMapper {

	/**
	 * Returns nothing, so any result must be kept in the mapper's own state.
	 */
	public void run(KnownValue currValue);
	
}
