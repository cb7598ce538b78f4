// Stand-in for the load-test kernel's data area: a named map shared by the actions of a test.
package com.ibm.rational.test.lt.kernel;

public interface IDataArea {
	String getName();
	Object get(Object key);
	Object put(Object key, Object value);
	Object remove(Object key);
}
