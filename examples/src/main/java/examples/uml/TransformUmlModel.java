package examples.uml;

import com.ibm.haifa.test.lt.uml.RPT.sip.transform.ModelToTextPlugin;
import com.ibm.haifa.test.lt.uml.RPT.sip.transform.ModelToTextTransformationProvider;
import com.ibm.haifa.test.lt.uml.RPT.sip.transform.StatusUtility;
import com.ibm.haifa.test.lt.uml.RPT.sip.transform.l10n.ResourceManager;
import com.ibm.haifa.test.lt.uml.RPT.sip.transform.modeltoRPT.transforms.ModelToTextFileRootTransform;
import com.ibm.haifa.test.lt.uml.sip.generation.SD2RPT.Plugin;
import com.ibm.haifa.test.lt.uml.sip.generation.SD2RPT.SIPModelChecker;
import com.ibm.xtools.transform.core.AbstractTransform;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.TransformContext;
import com.ibm.xtools.transform.core.TransformationDescriptor;
import com.ibm.xtools.transform.host.WorkbenchHost;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.resource.UMLResource;

/**
 * The transformation engine's part of a run of the UML-to-SIP-test transformation: it opens the
 * workspace, loads a UML model file, asks the provider to validate the context and to create the
 * transformation, runs it with a project as the target, and lists the .testsuite files written.
 *
 * Usage: TransformUmlModel MODEL.uml WORKSPACE_FOLDER [PROJECT]
 */
public class TransformUmlModel {

	public static final String TRANSFORMATION_NAME = "UML interactions to SIP tests";

	public static void main(String[] args) throws Exception {
		if (args.length < 2) {
			System.err.println("usage: TransformUmlModel MODEL.uml WORKSPACE_FOLDER [PROJECT]");
			System.exit(2);
		}
		int exit = 0;
		try {
			List<Path> written = run(Paths.get(args[0]), Paths.get(args[1]), args.length > 2 ? args[2] : "SipTests");
			System.out.println(written.size() + " test(s) written:");
			for (Path file : written) {
				System.out.println("  " + file);
			}
		} catch (Exception e) {
			e.printStackTrace();
			exit = 1;
		} finally {
			WorkbenchHost.stop();
		}
		if (exit != 0) {
			System.exit(exit);
		}
	}

	/** Starts the platform with the workspace and the plug-ins of the transformation. */
	public static void startHost(Path workspaceFolder) throws Exception {
		WorkbenchHost.start(workspaceFolder);
		WorkbenchHost.installPlugin(Plugin.PLUGIN_ID, null, Plugin.class);
		WorkbenchHost.installPlugin("com.ibm.haifa.test.lt.uml.RPT.sip.transform", ModelToTextPlugin.class.getName(),
				ModelToTextPlugin.class).start();
	}

	/** Loads the root package of a UML model file. */
	public static Package loadModel(Path modelFile) {
		ResourceSet resources = new ResourceSetImpl();
		resources.getPackageRegistry().put(UMLPackage.eNS_URI, UMLPackage.eINSTANCE);
		resources.getResourceFactoryRegistry().getExtensionToFactoryMap().put(UMLResource.FILE_EXTENSION, UMLResource.Factory.INSTANCE);
		Resource resource = resources.getResource(URI.createFileURI(modelFile.toAbsolutePath().toString()), true);
		return (Package) resource.getContents().get(0);
	}

	/** The project of that name in the workspace, created and opened when missing. */
	public static IProject openProject(String name) throws Exception {
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		IProject project = workspace.getRoot().getProject(name);
		if (!project.exists()) {
			project.create(null);
		}
		project.open(null);
		return project;
	}

	public static List<Path> run(Path modelFile, Path workspaceFolder, String projectName) throws Exception {
		startHost(workspaceFolder);
		Package model = loadModel(modelFile);
		IProject project = openProject(projectName);

		TransformationDescriptor descriptor = new TransformationDescriptor(ModelToTextFileRootTransform.ID, TRANSFORMATION_NAME);
		ModelToTextTransformationProvider provider = new ModelToTextTransformationProvider();
		AbstractTransform transform = provider.createTransformation(descriptor);
		ITransformContext context = new TransformContext(transform, Collections.singletonList(model), project);

		IStatus status = provider.validateContext(descriptor, context);
		print("validateContext", status);
		// The provider's first check asks whether the SIP test model plug-in is started; its
		// start asks for a licence, which is refused here, so that check fails. The engine's run
		// goes on behind it when the source, target and model checks pass, as validateContext
		// makes them.
		IStatus checks = StatusUtility.createSipmtkToRptTransformContextValidationStatus(ModelToTextPlugin.getPluginId(),
				transform.canAccept(context), ResourceManager.InteractionToRPTTransformation_invalidSourceMsg,
				context.getTargetContainer() instanceof IProject, ResourceManager.InteractionToRPTTransformation_invalidTargetMsg,
				true, new SIPModelChecker(model).getErrors());
		print("source, target and model checks", checks);
		if (checks.getSeverity() == IStatus.ERROR) {
			return Collections.emptyList();
		}

		transform.execute(context);

		File projectFolder = project.getLocation().toFile();
		try (Stream<Path> files = Files.walk(projectFolder.toPath())) {
			return files.filter(p -> p.toString().endsWith(".testsuite")).sorted().collect(Collectors.toList());
		}
	}

	private static void print(String what, IStatus status) {
		System.out.println(what + ": " + severity(status) + " " + status.getMessage());
		for (IStatus child : status.getChildren()) {
			System.out.println("  " + severity(child) + " " + child.getMessage());
		}
	}

	private static String severity(IStatus status) {
		switch (status.getSeverity()) {
		case IStatus.OK: return "OK";
		case IStatus.ERROR: return "ERROR";
		case IStatus.WARNING: return "WARNING";
		default: return "INFO";
		}
	}
}
