// Stand-in for the load-test kernel's service helper: the action the calling thread is running.
package com.ibm.rational.test.lt.kernel.services.util;

import com.ibm.rational.test.lt.kernel.action.impl.KAction;

public class TESUtil {
	private static final ThreadLocal<KAction> current = new ThreadLocal<KAction>();

	public static KAction getAction() {
		return current.get();
	}

	public static void setAction(KAction action) {
		if (action == null)
			current.remove();
		else
			current.set(action);
	}
}
