/*
 * Builds a delay's label by filling the text pattern from the SIP label provider with the delay's
 * duration and unit name.
 */
package com.ibm.haifa.test.lt.editor.sip.providers;

import com.ibm.haifa.test.lt.models.behavior.sip.SIPDelay;

import java.text.MessageFormat;

/**
 * Label provider for SIPDelay model element.
 *  
 */
public class SIPDelayLabelProvider extends SIPLabelProvider {

	/* (non-Javadoc)
	 * @see com.ibm.rational.common.test.editor.framework.extensions.ExtLabelProvider#getText(java.lang.Object)
	 */
	@Override
	public String getText(Object element) {
		SIPDelay delay = (SIPDelay) element;
		String mask = super.getText(element);
		// With a pattern "Wait {0} {1}" and a duration of 5, the result is "Wait 5" followed by
		// the unit's name.
		return MessageFormat.format(mask, new Object[] { new Integer(delay.getDuration()),
				delay.getUnits().getName() });
	}

}
