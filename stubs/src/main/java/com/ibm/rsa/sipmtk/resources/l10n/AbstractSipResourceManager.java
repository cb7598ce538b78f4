/*
 * Stand-in for the SIP modelling toolkit's base of message bundles: NLS fields, and the binding
 * of {0}..{n} in a loaded message text to the arguments.
 */
package com.ibm.rsa.sipmtk.resources.l10n;

import org.eclipse.osgi.util.NLS;

public abstract class AbstractSipResourceManager extends NLS {

	protected static String getMessage(String message, Object... args) {
		return NLS.bind(message, args);
	}
}
