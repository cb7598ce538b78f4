// Stand-in for the load-test kernel's data area implementation: a named map safe for several threads.
package com.ibm.rational.test.lt.kernel.impl;

import com.ibm.rational.test.lt.kernel.IDataArea;

import java.util.concurrent.ConcurrentHashMap;

public class DataArea implements IDataArea {
	private final String name;
	private final ConcurrentHashMap<Object, Object> map = new ConcurrentHashMap<Object, Object>();

	public DataArea(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Object get(Object key) {
		return map.get(key);
	}

	public Object put(Object key, Object value) {
		return map.put(key, value);
	}

	public Object remove(Object key) {
		return map.remove(key);
	}
}
