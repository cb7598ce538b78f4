/*
 * Stands in for the workbench that hosts the transformation engine (no workbench runs here): it
 * starts the served Eclipse platform in this JVM - the OSGi framework, core.runtime and
 * core.resources with its workspace in a given folder, and EMF, so that platform:/resource URIs
 * name workspace files - on the classes of the class path (OSGi
 * Connect), so that ResourcesPlugin, Platform and plug-in logs work as in the workbench. Each jar
 * on the class path that is a bundle is installed; a part of this project is installed as the
 * plug-in its plugin.xml would declare, with its activator, and started by the framework. Entries
 * of the platform log are printed to standard error.
 */
package com.ibm.xtools.transform.host;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.ServiceLoader;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;
import org.osgi.framework.Constants;
import org.osgi.framework.connect.ConnectContent;
import org.osgi.framework.connect.ConnectFrameworkFactory;
import org.osgi.framework.connect.ConnectModule;
import org.osgi.framework.connect.FrameworkUtilHelper;
import org.osgi.framework.connect.ModuleConnector;
import org.osgi.framework.launch.Framework;

public class WorkbenchHost {

	/** The platform bundles started, in this order. */
	private static final String[] PLATFORM = { "org.apache.felix.scr", "org.eclipse.equinox.common",
			"org.eclipse.core.jobs", "org.eclipse.equinox.registry", "org.eclipse.equinox.preferences",
			"org.eclipse.core.contenttype", "org.eclipse.equinox.app", "org.eclipse.core.runtime",
			"org.eclipse.core.resources", "org.eclipse.emf.common", "org.eclipse.emf.ecore" };

	private static Framework framework;
	private static Path workspace;
	/** Headers given to the parts of this project installed as plug-ins, by location. */
	private static final Map<String, Map<String, String>> pluginHeaders = new HashMap<String, Map<String, String>>();

	private WorkbenchHost() {
	}

	/**
	 * Starts the platform with its workspace in the folder; once per JVM (a later call with
	 * another folder is refused, and after stop it cannot start again: the platform's job manager
	 * keeps its stopped instance).
	 */
	public static synchronized BundleContext start(Path workspaceFolder) throws Exception {
		Path folder = workspaceFolder.toAbsolutePath().normalize();
		if (framework != null) {
			if (!folder.equals(workspace)) {
				throw new IllegalStateException("The workspace is already open in " + workspace);
			}
			return framework.getBundleContext();
		}
		Files.createDirectories(folder);
		Map<String, String> config = new HashMap<String, String>();
		config.put("osgi.instance.area", folder.toUri().toString());
		config.put(Constants.FRAMEWORK_STORAGE, folder.resolve(".metadata/.osgi").toString());
		config.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
		Framework fw = ServiceLoader.load(ConnectFrameworkFactory.class).iterator().next()
				.newFramework(config, new ClassPathConnector());
		fw.start();
		BundleContext context = fw.getBundleContext();
		List<Bundle> bundles = new ArrayList<Bundle>();
		for (String entry : classPath()) {
			String name = symbolicName(entry);
			if (name != null && !name.equals("org.eclipse.osgi")) {
				bundles.add(context.installBundle(entry));
			}
		}
		framework = fw;
		workspace = folder;
		for (String name : PLATFORM) {
			for (Bundle bundle : bundles) {
				if (name.equals(bundle.getSymbolicName())) {
					bundle.start();
				}
			}
		}
		Platform.addLogListener((status, plugin) -> printStatus(status, ""));
		return context;
	}

	/** The entries of the class path that loads this class. */
	private static List<String> classPath() throws Exception {
		List<String> entries = new ArrayList<String>();
		ClassLoader loader = WorkbenchHost.class.getClassLoader();
		if (loader instanceof URLClassLoader) {
			for (URL url : ((URLClassLoader) loader).getURLs()) {
				entries.add(Paths.get(url.toURI()).toString());
			}
		} else {
			entries.addAll(Arrays.asList(System.getProperty("java.class.path").split(File.pathSeparator)));
		}
		return entries;
	}

	private static void printStatus(IStatus status, String indent) {
		System.err.println(indent + (status.getSeverity() == IStatus.ERROR ? "ERROR " : status.getSeverity() == IStatus.WARNING ? "WARNING " : "INFO ")
				+ status.getPlugin() + ": " + status.getMessage()
				+ (status.getException() != null ? " (" + status.getException() + ")" : ""));
		for (IStatus child : status.getChildren()) {
			printStatus(child, indent + "  ");
		}
	}

	/**
	 * Installs the part of this project that holds the class as the plug-in with this id and
	 * activator (null for none), as its plugin.xml would declare it; the framework starts it when
	 * asked. Call after start.
	 */
	public static synchronized Bundle installPlugin(String symbolicName, String activator, Class<?> classOfPart) throws BundleException {
		String location = locationOf(classOfPart);
		Map<String, String> headers = new HashMap<String, String>();
		headers.put(Constants.BUNDLE_MANIFESTVERSION, "2");
		headers.put(Constants.BUNDLE_SYMBOLICNAME, symbolicName);
		headers.put(Constants.BUNDLE_VERSION, "1.0.0");
		if (activator != null) {
			headers.put(Constants.BUNDLE_ACTIVATOR, activator);
		}
		pluginHeaders.put(location, headers);
		Bundle installed = framework.getBundleContext().getBundle(location);
		return installed != null ? installed : framework.getBundleContext().installBundle(location);
	}

	/** Saves the workspace and stops the platform. */
	public static synchronized void stop() throws Exception {
		if (framework == null) {
			return;
		}
		org.eclipse.core.resources.ResourcesPlugin.getWorkspace().save(true, null);
		framework.stop();
		framework.waitForStop(30000);
		framework = null;
		workspace = null;
	}

	private static String locationOf(Class<?> type) {
		try {
			return Paths.get(type.getProtectionDomain().getCodeSource().getLocation().toURI()).toString();
		} catch (Exception e) {
			return null;
		}
	}

	private static String symbolicName(String jar) {
		if (!jar.endsWith(".jar")) {
			return null;
		}
		try (JarFile file = new JarFile(jar)) {
			Manifest manifest = file.getManifest();
			String name = manifest == null ? null : manifest.getMainAttributes().getValue(Constants.BUNDLE_SYMBOLICNAME);
			return name == null ? null : name.split(";")[0].trim();
		} catch (IOException e) {
			return null;
		}
	}

	/** Tells the framework which bundle a class of the class path belongs to. */
	public static class BundleOfClass implements FrameworkUtilHelper {
		public Optional<Bundle> getBundle(Class<?> type) {
			Framework fw = framework;
			String location = type.getProtectionDomain().getCodeSource() == null ? null : locationOf(type);
			if (fw == null || location == null) {
				return Optional.empty();
			}
			return Optional.ofNullable(fw.getBundleContext().getBundle(location));
		}
	}

	/** Bundles whose classes are those of the class path; their entries come from the jar or folder. */
	private static class ClassPathConnector implements ModuleConnector {
		public void initialize(File storage, Map<String, String> configuration) {
		}

		public Optional<BundleActivator> newBundleActivator() {
			return Optional.empty();
		}

		public Optional<ConnectModule> connect(String location) {
			if (!new File(location).exists()) {
				return Optional.empty();
			}
			return Optional.of(() -> new Content(location));
		}
	}

	private static class Content implements ConnectContent {
		private final String location;
		private JarFile jar;

		Content(String location) {
			this.location = location;
		}

		public Optional<Map<String, String>> getHeaders() {
			return Optional.ofNullable(pluginHeaders.get(location));
		}

		public Iterable<String> getEntries() throws IOException {
			if (jar != null) {
				return jar.stream().map(JarEntry::getName).collect(Collectors.toList());
			}
			Path root = Paths.get(location);
			try (Stream<Path> files = Files.walk(root)) {
				return files.filter(p -> !p.equals(root)).map(p -> root.relativize(p).toString().replace(File.separatorChar, '/') + (Files.isDirectory(p) ? "/" : ""))
						.collect(Collectors.toList());
			}
		}

		public Optional<ConnectEntry> getEntry(String path) {
			if (jar != null) {
				JarEntry entry = jar.getJarEntry(path);
				return entry == null ? Optional.empty() : Optional.of(new Entry(path, entry.getSize(), entry.getTime()) {
					public InputStream getInputStream() throws IOException {
						return jar.getInputStream(entry);
					}
				});
			}
			File file = new File(location, path);
			return !file.exists() ? Optional.empty() : Optional.of(new Entry(path, file.length(), file.lastModified()) {
				public InputStream getInputStream() throws IOException {
					return Files.newInputStream(file.toPath());
				}
			});
		}

		public Optional<ClassLoader> getClassLoader() {
			return Optional.of(WorkbenchHost.class.getClassLoader());
		}

		public void open() throws IOException {
			if (jar == null && location.endsWith(".jar")) {
				jar = new JarFile(location);
			}
		}

		public void close() throws IOException {
			if (jar != null) {
				jar.close();
				jar = null;
			}
		}
	}

	private abstract static class Entry implements ConnectContent.ConnectEntry {
		private final String name;
		private final long length;
		private final long modified;

		Entry(String name, long length, long modified) {
			this.name = name;
			this.length = length;
			this.modified = modified;
		}

		public String getName() {
			return name;
		}

		public long getContentLength() {
			return length;
		}

		public long getLastModified() {
			return modified;
		}
	}
}
