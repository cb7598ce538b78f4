package com.ibm.haifa.painless;

/**
 * Type of a data value, as returned by ValueDescriptor.type().
 */
public interface DataType {
	/**
	 * The short name of the type,  to represent it concisely in output or to the user
	 */
	String shortName();
}
