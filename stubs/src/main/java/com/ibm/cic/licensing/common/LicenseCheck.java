/*
 * Stand-in for the licence server client (not available here). There is no licence server, so
 * every request is refused: the plug-in start that asks for a licence fails.
 */
package com.ibm.cic.licensing.common;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;

public class LicenseCheck {

	private LicenseCheck() {
	}

	/** Asks for a licence of the feature at the version for the plug-in; always refused. */
	public static void requestLicense(Plugin plugin, String featureId, String version) throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "com.ibm.cic.licensing.common",
				"No licence for " + featureId + " " + version + ": the licence server refused the request"));
	}
}
