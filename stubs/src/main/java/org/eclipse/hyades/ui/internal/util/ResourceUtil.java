/*
 * Stand-in for the TPTP workspace resource helpers.
 */
package org.eclipse.hyades.ui.internal.util;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

public class ResourceUtil {

	private ResourceUtil() {
	}

	/** Creates the folder and its missing parents. */
	public static void createContainer(IContainer container, IProgressMonitor monitor) throws CoreException {
		if (container == null || container.exists())
			return;
		createContainer(container.getParent(), monitor);
		if (container instanceof IFolder)
			((IFolder) container).create(true, true, monitor);
	}
}
