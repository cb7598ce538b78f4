/*
 * Stand-in for the workbench's workspace (what ResourcesPlugin.getWorkspace() serves once the
 * resources plug-in has started): a workspace whose root is the file system's root, so the full
 * path of a resource is its absolute path on disk. Files and folders are plain files and
 * directories; only the members the project's lines call on them are served (any other one
 * throws UnsupportedOperationException naming it).
 *
 * The served org.eclipse.core.resources opens its workspace only inside a running plug-in
 * framework, and its ResourcesPlugin is final and signed, so install() hands this workspace to
 * it the way its own start would: it sets the plug-in object and the workspace it serves.
 */
package host.workspace;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.eclipse.core.internal.resources.Workspace;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;

public class FileSystemWorkspace extends Workspace {

	private static IWorkspaceRoot root;

	/** Never runs: install() makes the one instance without the served workspace's set-up. */
	private FileSystemWorkspace() {
	}

	/** Makes ResourcesPlugin.getWorkspace() serve the file-system workspace; returns its root. */
	public static synchronized IWorkspaceRoot install() {
		if (root != null)
			return root;
		try {
			ResourcesPlugin plugin = new ResourcesPlugin();
			Field pluginField = ResourcesPlugin.class.getDeclaredField("plugin"); //$NON-NLS-1$
			pluginField.setAccessible(true);
			Class<?> customizerClass = Class.forName(ResourcesPlugin.class.getName() + "$WorkspaceInitCustomizer"); //$NON-NLS-1$
			Constructor<?> customizerConstructor = customizerClass.getDeclaredConstructor(ResourcesPlugin.class,
					org.osgi.framework.BundleContext.class);
			customizerConstructor.setAccessible(true);
			Object customizer = customizerConstructor.newInstance(plugin, null);
			Field workspaceField = customizerClass.getDeclaredField("workspace"); //$NON-NLS-1$
			workspaceField.setAccessible(true);
			workspaceField.set(customizer, newInstance());
			Field customizerField = ResourcesPlugin.class.getDeclaredField("workspaceInitCustomizer"); //$NON-NLS-1$
			customizerField.setAccessible(true);
			customizerField.set(plugin, customizer);
			root = (IWorkspaceRoot) resource(IPath.ROOT, IResource.ROOT);
			pluginField.set(null, plugin);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		return root;
	}

	/** An instance made without running the served workspace's constructor (it needs the framework). */
	@SuppressWarnings("restriction")
	private static FileSystemWorkspace newInstance() throws ReflectiveOperationException {
		Constructor<?> objectConstructor = Object.class.getDeclaredConstructor();
		Constructor<?> c = sun.reflect.ReflectionFactory.getReflectionFactory()
				.newConstructorForSerialization(FileSystemWorkspace.class, objectConstructor);
		return (FileSystemWorkspace) c.newInstance();
	}

	@Override
	public IWorkspaceRoot getRoot() {
		return root;
	}

	/** The resource at the full path: the root, a folder or a file. */
	public static IResource resource(IPath fullPath, int type) {
		Class<?> api = type == IResource.ROOT ? IWorkspaceRoot.class : type == IResource.FILE ? IFile.class : IFolder.class;
		return (IResource) Proxy.newProxyInstance(FileSystemWorkspace.class.getClassLoader(), new Class<?>[] { api },
				new Handler(fullPath.makeAbsolute(), type));
	}

	/** The file of the absolute path on disk. */
	public static IFile file(String osPath) {
		install();
		return (IFile) resource(new Path(new File(osPath).getAbsolutePath()), IResource.FILE);
	}

	private static final class Handler implements InvocationHandler {
		private final IPath path;
		private final int type;

		Handler(IPath path, int type) {
			this.path = path;
			this.type = type;
		}

		private File file() {
			return path.toFile();
		}

		public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
			String name = method.getName();
			int n = args == null ? 0 : args.length;
			switch (name) {
			case "getFullPath": //$NON-NLS-1$
			case "getLocation": //$NON-NLS-1$
			case "getRawLocation": //$NON-NLS-1$
				return path;
			case "getName": //$NON-NLS-1$
				return path.segmentCount() == 0 ? "" : path.lastSegment(); //$NON-NLS-1$
			case "getFileExtension": //$NON-NLS-1$
				return path.getFileExtension();
			case "getType": //$NON-NLS-1$
				return type;
			case "exists": //$NON-NLS-1$
				if (n == 1)
					return member(args[0]) != null;
				return type == IResource.FILE ? file().isFile() : file().isDirectory();
			case "isAccessible": //$NON-NLS-1$
				return file().exists();
			case "getParent": //$NON-NLS-1$
				if (path.segmentCount() == 0)
					return null;
				return path.segmentCount() == 1 ? root : resource(path.removeLastSegments(1), IResource.FOLDER);
			case "getWorkspace": //$NON-NLS-1$
				return ResourcesPlugin.getWorkspace();
			case "getFile": //$NON-NLS-1$
				return resource(path.append(toPath(args[0])), IResource.FILE);
			case "getFolder": //$NON-NLS-1$
				return resource(path.append(toPath(args[0])), IResource.FOLDER);
			case "findMember": //$NON-NLS-1$
				return member(args[0]);
			case "members": //$NON-NLS-1$
				File[] files = file().listFiles();
				IResource[] members = new IResource[files == null ? 0 : files.length];
				for (int i = 0; i < members.length; i++)
					members[i] = resource(path.append(files[i].getName()), files[i].isDirectory() ? IResource.FOLDER : IResource.FILE);
				return members;
			case "create": //$NON-NLS-1$
				if (type == IResource.FILE) {
					if (file().exists() && !(Boolean) args[1])
						throw new CoreException(Status.error(path + " exists")); //$NON-NLS-1$
					Files.copy((InputStream) args[0], file().toPath(), StandardCopyOption.REPLACE_EXISTING);
				} else if (!file().mkdir() && !file().isDirectory()) {
					throw new CoreException(Status.error("cannot create " + path)); //$NON-NLS-1$
				}
				return null;
			case "getContents": //$NON-NLS-1$
				try {
					return new FileInputStream(file());
				} catch (IOException e) {
					throw new CoreException(Status.error(e.getMessage(), e));
				}
			case "delete": //$NON-NLS-1$
				if (file().exists() && !file().delete())
					throw new CoreException(Status.error("cannot delete " + path)); //$NON-NLS-1$
				return null;
			case "refreshLocal": //$NON-NLS-1$
				return null;
			case "getAdapter": //$NON-NLS-1$
				return null;
			case "equals": //$NON-NLS-1$
				return args[0] instanceof IResource && Proxy.isProxyClass(args[0].getClass())
						&& Proxy.getInvocationHandler(args[0]) instanceof Handler
						&& path.equals(((Handler) Proxy.getInvocationHandler(args[0])).path);
			case "hashCode": //$NON-NLS-1$
				return path.hashCode();
			case "toString": //$NON-NLS-1$
				return (type == IResource.FILE ? "L" : type == IResource.ROOT ? "R" : "F") + path; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			default:
				throw new UnsupportedOperationException(method.toString());
			}
		}

		private static IPath toPath(Object arg) {
			return arg instanceof IPath ? (IPath) arg : new Path((String) arg);
		}

		/** The existing member at the path (relative to this container, or full for the root). */
		private IResource member(Object arg) {
			IPath full = path.append(toPath(arg));
			File f = full.toFile();
			if (!f.exists())
				return null;
			if (full.segmentCount() == 0)
				return root;
			return resource(full, f.isDirectory() ? IResource.FOLDER : IResource.FILE);
		}
	}
}
