/*
 * Gives the SIP element label providers, including the delay and message ones, the SIP test editor
 * plugin's image registry for their icons.
 */
package com.ibm.haifa.test.lt.editor.sip.providers;

import com.ibm.haifa.test.lt.editor.sip.SIPTestEditorPlugin;
import com.ibm.rational.common.test.editor.framework.extensions.ExtLabelProvider;

import org.eclipse.jface.resource.ImageRegistry;

/**
 * Label provider for SIPElement model element.
 *  
 */
public class SIPLabelProvider extends ExtLabelProvider {

	/**
	 * @see com.ibm.rational.common.test.editor.framework.extensions.ExtLabelProvider#getImageRegistry
	 */
	protected ImageRegistry getImageRegistry() {
		// Every instance reads the registry of the plugin's shared default instance.
		return SIPTestEditorPlugin.getDefault().getImageRegistry();
	}
}
