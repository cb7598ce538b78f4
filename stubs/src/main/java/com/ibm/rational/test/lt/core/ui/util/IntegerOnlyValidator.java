/*
 * Stand-in for the workbench's integer-only input check of a text widget: typed text that is
 * not a number within the bounds is refused.
 */
package com.ibm.rational.test.lt.core.ui.util;

import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;

public class IntegerOnlyValidator {

	private IntegerOnlyValidator() {
	}

	public static void setIntegerOnly(final StyledText text, boolean integerOnly, final int min, final int max, int maxChars) {
		if (!integerOnly)
			return;
		if (maxChars > 0)
			text.setTextLimit(maxChars);
		text.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				String t = text.getText();
				String n = t.substring(0, e.start) + e.text + t.substring(e.end);
				if (n.length() == 0 || n.equals("-")) //$NON-NLS-1$
					return;
				try {
					long v = Long.parseLong(n);
					e.doit = v >= min && v <= max;
				} catch (NumberFormatException x) {
					e.doit = false;
				}
			}
		});
	}
}
