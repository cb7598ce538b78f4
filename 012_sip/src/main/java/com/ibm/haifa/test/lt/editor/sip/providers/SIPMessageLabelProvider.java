/*
 * Colors SIP messages in the editor by their data correlation use. Both color methods rely on
 * hasSubstituters and hasHarvesters, which check the message's own list first and then each of its
 * headers, stopping at the first non-empty list. The background is highlighted only when the
 * message uses correlation and the "info.color.used" preference is on. The foreground uses the
 * substitution color ahead of the harvester color, and a null result leaves the viewer's default
 * color.
 */
package com.ibm.haifa.test.lt.editor.sip.providers;

import com.ibm.haifa.test.lt.models.behavior.sip.SIPMessage;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.rational.test.lt.testeditor.LoadTestEditorPlugin;
import com.ibm.rational.test.lt.testeditor.dc.DataCorrelationLabelProvider;

import java.util.Iterator;
import java.util.List;

import org.eclipse.swt.graphics.Color;

public class SIPMessageLabelProvider extends SIPLabelProvider {

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IColorProvider#getBackground(java.lang.Object)
	 */
	public Color getBackground(Object element) {
		SIPMessage message = (SIPMessage) element;
		boolean dcUsed = hasSubstituters(message) || hasHarvesters(message);
		// If either the correlation test or the preference fails, null keeps the default
		// background.
		return (dcUsed && LoadTestEditorPlugin.getBooleanProp("info.color.used") ? 
				LoadTestEditorPlugin.getColor("info.color.bg") : null); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IColorProvider#getForeground(java.lang.Object)
	 */
	public Color getForeground(Object element) {
		SIPMessage message = (SIPMessage) element;
		// A message with both substituters and harvesters gets the substitution color because it
		// is tested first.
		if (hasSubstituters(message))  return DataCorrelationLabelProvider.getSubstitutionForeground();
		if (hasHarvesters(message))    return DataCorrelationLabelProvider.getHarvesterForeground();
		return null;
	}

	/**
	 * Returns whether DC substitutions exist in the SIP message.
	 */
	protected boolean hasSubstituters(SIPMessage message) {
		List list;
		
		list = message.getSubstituters();
		// A null list and an empty list both count as no substitution.
		if (list != null && list.size() > 0) return true;
		
		// Check headers
		for (Iterator iter = message.getHeaders().iterator(); iter.hasNext();) {
			SIPHeader header = (SIPHeader) iter.next();
			list = header.getSubstituters();
			if (list != null && list.size() > 0) {
				return true;
			}
		}
		
		return false;
	}

	/**
	 * Returns whether DC harvesters exist in the SIP message.
	 */
	protected boolean hasHarvesters(SIPMessage message) {
		List list;

		// Check message data sources
		list = message.getDataSources();
		// Data sources stand for harvesters here; a hit on the message itself skips the header
		// scan.
		if (list != null && list.size() > 0) return true;
		
		// Check headers
		for (Iterator iter = message.getHeaders().iterator(); iter.hasNext();) {
			SIPHeader header = (SIPHeader) iter.next();
			list = header.getDataSources();
			if (list != null && list.size() > 0) return true;
		}
		
		return false;
	}

}
