/*
 * Runs the UML-to-SIP transformation inside the platform that WorkbenchHost starts. The @BeforeAll
 * method starts the host, installs the generation and transformation plug-ins, and opens the
 * SipTests project; the tests share that plug-in and project. Each test loads its own copy of
 * call.uml or proxied-call.uml from the examples folder. The tests check validation and the model
 * checker's messages, sometimes after editing the model to introduce faults. They also execute the
 * transformation and read back the generated test suites.
 */
package com.ibm.haifa.test.lt.uml.RPT.sip.transform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.haifa.test.lt.models.behavior.sip.RecvRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPDialog;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPMessage;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SendResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.header.CSeqHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ToHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.WWWAuthenticateHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestUtil;
import com.ibm.haifa.test.lt.uml.RPT.sip.transform.l10n.ResourceManager;
import com.ibm.haifa.test.lt.uml.RPT.sip.transform.modeltoRPT.transforms.ModelToTextFileRootTransform;
import com.ibm.haifa.test.lt.uml.sip.generation.SD2RPT.Plugin;
import com.ibm.haifa.test.lt.uml.sip.generation.SD2RPT.SIPModelChecker;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;
import com.ibm.rational.test.lt.models.behavior.lttest.LttestFactory;
import com.ibm.xtools.transform.core.AbstractTransform;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.TransformContext;
import com.ibm.xtools.transform.core.TransformationDescriptor;
import com.ibm.xtools.transform.host.WorkbenchHost;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.uml2.uml.Comment;
import org.eclipse.uml2.uml.Interaction;
import org.eclipse.uml2.uml.Message;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.resource.UMLResource;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

/**
 * Validation, transformation of the example's two models (the call's BYE answered
 * by a digest challenge) and the start of the transformation plug-in, run in the platform that
 * the workbench host starts.
 */
public class ModelToTextTransformationTest {

	/**
	 * A relative path, resolved against the working directory the tests run in.
	 */
	static final Path MODELS = Paths.get("../examples/uml");
	static final TransformationDescriptor DESCRIPTOR = new TransformationDescriptor(ModelToTextFileRootTransform.ID, "UML to SIP");
	static Bundle transformPlugin;
	static IProject project;

	@BeforeAll
	static void startHost() throws Exception {
		// The host must be started before plug-ins are installed and before the workspace is used.
		WorkbenchHost.start(Paths.get("target/workspace"));
		WorkbenchHost.installPlugin(Plugin.PLUGIN_ID, null, Plugin.class);
		// The transformation plug-in is installed and also started here;
		// theTransformationPluginStarts asserts that it is ACTIVE.
		transformPlugin = WorkbenchHost.installPlugin("com.ibm.haifa.test.lt.uml.RPT.sip.transform", ModelToTextPlugin.class.getName(), ModelToTextPlugin.class);
		transformPlugin.start();
		project = ResourcesPlugin.getWorkspace().getRoot().getProject("SipTests");
		// The project may remain from an earlier run in the same workspace folder; it is created
		// only when it is absent.
		if (!project.exists()) {
			project.create(null);
		}
		project.open(null);
	}

	static Package load(String file) {
		ResourceSet resources = new ResourceSetImpl();
		// Maps the .uml extension to the UML resource factory in this resource set only; touching
		// UMLPackage.eINSTANCE makes sure the UML metamodel is initialized before the file is
		// read.
		resources.getResourceFactoryRegistry().getExtensionToFactoryMap().put(UMLResource.FILE_EXTENSION, UMLResource.Factory.INSTANCE);
		UMLPackage.eINSTANCE.getName();
		// A new resource set on each call gives every test an independent copy that it can edit.
		// The first root object must be a Package, or the cast fails.
		return (Package) resources.getResource(URI.createFileURI(MODELS.resolve(file).toAbsolutePath().toString()), true).getContents().get(0);
	}

	/** The checks of validateContext after its bundle check: source, target and model. */
	static IStatus checks(ModelToTextTransformationProvider provider, ITransformContext context, Package model) {
		// Passes true for the third check, so only the source, target and model results can add
		// errors.
		return StatusUtility.createSipmtkToRptTransformContextValidationStatus(ModelToTextPlugin.getPluginId(),
				context.getTransform().canAccept(context), ResourceManager.InteractionToRPTTransformation_invalidSourceMsg,
				context.getTargetContainer() instanceof IProject, ResourceManager.InteractionToRPTTransformation_invalidTargetMsg,
				true, new SIPModelChecker(model).getErrors());
	}

	static Message message(Package model, String name) {
		// Assumes the model holds an Interaction named Call; a missing message name returns null.
		Interaction call = (Interaction) model.getPackagedElement("Call");
		return call.getMessage(name);
	}

	@Test
	public void validatesAGoodModelAndReportsTheFaultsOfAnother() {
		ModelToTextTransformationProvider provider = new ModelToTextTransformationProvider();
		AbstractTransform transform = provider.createTransformation(DESCRIPTOR);
		Package good = load("call.uml");
		ITransformContext context = new TransformContext(transform, Collections.singletonList(good), project);

		// validateContext stops at its bundle check with RPTNotInstalled, which is why checks() is
		// used to reach the remaining checks.
		IStatus status = provider.validateContext(DESCRIPTOR, context);
		assertEquals(IStatus.ERROR, status.getSeverity());
		assertEquals(ResourceManager.InteractionToRPTTransformation_RPTNotInstalled, status.getMessage());
		assertTrue(checks(provider, context, good).isOK());

		Package faulty = load("call.uml");
		Comment invite = message(faulty, "INVITE").getOwnedComments().get(0);
		// The multiline regex removes every line that starts with "To:", including its newline,
		// from the INVITE's comment body.
		invite.setBody(invite.getBody().replaceAll("(?m)^To:.*\n", ""));
		// The trailing space leaves a status code with no reason phrase; the double space in the
		// expected message comes from this name.
		message(faulty, "180 Ringing").setName("180 ");
		// A String target is not an IProject, which produces the first child error.
		ITransformContext faultyContext = new TransformContext(transform, Collections.singletonList(faulty), "not a project");
		IStatus faults = checks(provider, faultyContext, faulty);
		assertEquals(IStatus.ERROR, faults.getSeverity());
		IStatus[] children = faults.getChildren();
		// Three children in order: invalid target, missing To header and missing reason phrase.
		// The source check passes because the transform accepts the context.
		assertEquals(3, children.length);
		assertEquals(ResourceManager.InteractionToRPTTransformation_invalidTargetMsg, children[0].getMessage());
		assertEquals("Interaction Call, tester caller: the request INVITE has no To header.", children[1].getMessage());
		assertEquals("Interaction Call, tester caller: the response 180  has no reason phrase.", children[2].getMessage());
	}

	@Test
	public void checksAModelWithABareStatusCodeAShortNameAndALifelineThatRepresentsNothing() {
		// The added lifeline "observer" represents nothing and must not produce an error.
		Package model = load("call.uml");
		((Interaction) model.getPackagedElement("Call")).createLifeline("observer");
		message(model, "180 Ringing").setName("180");
		// A bare "180" is reported, while the short name "OK" is not, so exactly one error is
		// expected.
		message(model, "200 OK").setName("OK");
		assertEquals(List.of("Interaction Call, tester caller: the response 180 has no reason phrase."),
				new SIPModelChecker(model).getErrors());
	}

	@Test
	public void transformsTheInteractionsIntoSipTests() throws Exception {
		ModelToTextTransformationProvider provider = new ModelToTextTransformationProvider();
		AbstractTransform transform = provider.createTransformation(DESCRIPTOR);
		Package call = load("call.uml");
		// Message index 5 is the answer to BYE. It is turned into a 401 whose comment gains a
		// WWW-Authenticate line with qop "auth,auth-int".
		Message byeAnswer = ((Interaction) call.getPackagedElement("Call")).getMessages().get(5);
		byeAnswer.setName("401 Unauthorized");
		Comment comment = byeAnswer.getOwnedComments().get(0);
		comment.setBody(comment.getBody() + "\nWWW-Authenticate: Digest realm=\"lab\", nonce=\"n1\", qop=\"auth,auth-int\"");
		// Both models are transformed in one run into the project. Each model gets its own folder,
		// and each of its testers gets its own .testsuite file.
		transform.execute(new TransformContext(transform, List.of(call, load("proxied-call.uml")), project));
		Path folder = Paths.get(project.getFullPath().toOSString()); // the test model takes workspace paths while the workspace runs

		LTTest caller = LttestFactory.eINSTANCE.loadLTTest(folder.resolve("CallModel/Call_caller.testsuite").toString());
		assertTrue(SIPTestUtil.isSIPTest(caller));
		List<SendRequest> requests = SIPTestUtil.getSendRequests(caller);
		assertEquals(List.of("INVITE", "ACK", "BYE"), requests.stream().map(r -> r.getMethod().getName()).toList());
		SendRequest invite = requests.get(0);
		// The request URI and the To URI keep the host and port written in the model.
		assertEquals("bob@127.0.0.1:5070", invite.getUri());
		// Only 180 and 200 are attached to the INVITE as its responses.
		assertEquals(List.of(180, 200), invite.getResponses().stream().map(r -> ((SIPResponse) r).getStatusCode()).toList());
		assertEquals("bob@127.0.0.1:5070", header(invite, ToHeader.class).getUri());
		// The ACK carries CSeq 1, the same number as the INVITE.
		assertEquals(1, header(requests.get(1), CSeqHeader.class).getNumber());
		assertTrue(invite.getStrBody().startsWith("v=0"));
		// The BYE's first response is the edited 401, and its qop keeps the whole quoted value
		// "auth,auth-int".
		assertEquals("auth,auth-int", header((SIPMessage) requests.get(2).getResponses().get(0), WWWAuthenticateHeader.class).getQop());
		List<SIPDialog> dialogs = SIPTestUtil.getDialogs(caller);
		assertEquals(1, dialogs.size());
		// The caller has a single dialog, which holds three child actions.
		assertEquals(3, dialogs.get(0).getChildActions().size());

		LTTest alice = LttestFactory.eINSTANCE.loadLTTest(folder.resolve("ProxiedCallModel/ProxiedCall_alice.testsuite").toString());
		assertEquals(2, SIPTestUtil.getSendRequests(alice).size());
		LTTest bob = LttestFactory.eINSTANCE.loadLTTest(folder.resolve("ProxiedCallModel/ProxiedCall_bob.testsuite").toString());
		List<RecvRequest> received = SIPTestUtil.getRecvRequests(bob);
		assertEquals(List.of("INVITE", "ACK"), received.stream().map(r -> r.getMethod().getName()).toList());
		SendResponse ok = (SendResponse) received.get(0).getResponses().get(0);
		assertEquals("OK", ok.getReason());
		// The dialog found by its ID string must be the same object as bob's first dialog.
		assertSame(SIPTestUtil.getDialogs(bob).get(0), SIPTestUtil.getDialogByID(bob, "Dialog alice@127.0.0.1 bob@127.0.0.1:5070"));
	}

	/**
	 * Returns the first header of the given type or null, so a missing header makes the caller's
	 * chained getter throw.
	 */
	static <T> T header(SIPMessage message, Class<T> type) {
		for (Object header : message.getHeaders()) {
			if (type.isInstance(header)) {
				return type.cast(header);
			}
		}
		return null;
	}

	@Test
	public void theTransformationPluginStarts() {
		// The bundle must be ACTIVE after the explicit start in startHost, and the plug-in's
		// default instance must be set.
		assertEquals(Bundle.ACTIVE, transformPlugin.getState());
		assertNotNull(ModelToTextPlugin.getDefault());
		assertEquals("com.ibm.haifa.test.lt.uml.RPT.sip.transform", ModelToTextPlugin.getPluginId());
	}
}
