/*
 * Supplies the icon and text for received-response events in an execution history view. getImage
 * loads a fixed icon through ImageManager. getText prefers the event's own name and falls back to
 * the results plugin's "ReceiveResponse.Name" string when that name is null. The class holds no
 * state, so it ignores listeners and has nothing to dispose.
 */
package com.ibm.haifa.test.lt.execution.results.sip.exechistory;

import com.ibm.haifa.test.lt.execution.results.sip.SIPTestExecutionResultsPlugin;
import com.ibm.rational.test.lt.core.logging.PDLog;
import com.ibm.rational.test.lt.execution.results.internal.images.ImageManager;
import com.ibm.rational.test.lt.execution.results.view.ResultsPlugin;

import java.net.MalformedURLException;

import org.eclipse.hyades.models.common.testprofile.TPFExecutionEvent;
import org.eclipse.hyades.test.ui.editor.form.util.IEventLabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;

public class RecvResponseLabelProvider implements IEventLabelProvider {
	public Image getImage(Object element) {
		try {
			return ImageManager.getInstance().getImage("com.ibm.haifa.test.lt.execution.results.sip", "icons/obj16/rcvresp.gif"); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (MalformedURLException exception) {
			// On a malformed URL the failure is logged under this class's name and the method
			// returns null, so callers must cope with no icon.
			PDLog.INSTANCE.log(SIPTestExecutionResultsPlugin.getDefault(), "SIP0001E_IMAGE_LOAD_ERROR", 69, new String[] { getClass().getName() }, exception); //$NON-NLS-1$
		}
		return null;
	}

	public String getText(Object element) {
		// Any element other than a non-null TPFExecutionEvent throws here or on getName.
		TPFExecutionEvent event = (TPFExecutionEvent) element;
		String name = event.getName();
		if (name == null) {
			name = ResultsPlugin.getResourceString("ReceiveResponse.Name"); //$NON-NLS-1$
		} else {
			name = event.getName();
		}
		return name;
	}

	public void addListener(ILabelProviderListener listener) {
		// no support
	}

	public void dispose() {
	}

	/**
	 * Reports that no property affects the label.
	 */
	public boolean isLabelProperty(Object element, String property) {
		// no support
		return false;
	}

	public void removeListener(ILabelProviderListener listener) {
		// no support
	}
}
