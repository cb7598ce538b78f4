/*
 * Eclipse plugin activator that, when its bundle starts, first runs the base Plugin startup and
 * then requests a license for the SIP feature.
 */
package com.ibm.haifa.test.lt.models.behavior.sip;

import com.ibm.cic.licensing.common.LicenseCheck;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

public class SIPTestBehaviorModelPlugin extends Plugin {
	
	 /**
	   * Start method for this plugin.
	   */
	  public void start (BundleContext context) throws Exception {
	    super.start(context);
	    LicenseCheck.requestLicense(this, "com.ibm.haifa.test.lt.sip.feature", "7.0.0");
    }
}
