// Stand-in for the TPTP verdict event: 0 inconclusive, 1 pass, 2 fail, 3 error, with a reason.
package org.eclipse.hyades.test.common.event;

/**
 * toString adds the verdict's constant name, or the raw number when it falls outside 0 to 3.
 */
public class VerdictEvent extends ExecutionEvent {
	public static final int INCONCLUSIVE = 0;
	public static final int PASS = 1;
	public static final int FAIL = 2;
	public static final int ERROR = 3;

	private int verdict;
	private int reason;

	public int getVerdict() {
		return verdict;
	}

	public void setVerdict(int verdict) {
		this.verdict = verdict;
	}

	public int getReason() {
		return reason;
	}

	public void setReason(int reason) {
		this.reason = reason;
	}

	public String toString() {
		String[] names = { "INCONCLUSIVE", "PASS", "FAIL", "ERROR" };
		String v = verdict >= 0 && verdict < names.length ? names[verdict] : String.valueOf(verdict);
		return super.toString() + " [" + v + "]";
	}
}
