/*
 * Stand-in for TPTP's resource helpers (TPTP is not available here): only createContainer, which
 * makes a workspace container with all its missing parents, opening a project it creates.
 */
package org.eclipse.hyades.ui.internal.util;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

public class ResourceUtil {

	private ResourceUtil() {
	}

	public static void createContainer(IContainer container, IProgressMonitor monitor) throws CoreException {
		if (container instanceof IProject) {
			IProject project = (IProject) container;
			if (!project.exists()) {
				project.create(monitor);
			}
			if (!project.isOpen()) {
				project.open(monitor);
			}
		} else if (container instanceof IFolder && !container.exists()) {
			createContainer(container.getParent(), monitor);
			((IFolder) container).create(true, true, monitor);
		}
	}
}
