// Stand-in for the TPTP typed event (start and stop of containers).
package org.eclipse.hyades.test.common.event;

public class TypedEvent extends ExecutionEvent {
	private int type;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
