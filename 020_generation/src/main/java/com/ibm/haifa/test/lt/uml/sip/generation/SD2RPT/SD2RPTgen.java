/*
 * Generates SIP test suites from UML sequence diagrams, taking either every interaction derived
 * from a package or one given interaction. For each lifeline stereotyped as a tester, it names a
 * test after the interaction and the represented element and makes sure the target folder exists
 * in the named workspace project. It then fills the test from the interaction and saves it.
 * Exceptions from the top-level run are printed to standard error rather than thrown.
 */
package com.ibm.haifa.test.lt.uml.sip.generation.SD2RPT;

import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionConfiguration;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionFactory;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.hyades.ui.internal.util.ResourceUtil;
import org.eclipse.uml2.uml.Interaction;
import org.eclipse.uml2.uml.Lifeline;

public class SD2RPTgen
{
	/**
	 * Set only by the package constructor; when it is null, generation uses the single interaction
	 * field instead.
	 */
	org.eclipse.uml2.uml.Package model;
	Interaction[] interacts;
	/**
	 * Stereotype name that marks a lifeline as a tester.
	 */
	String tstStereotype = "Tester";
	Interaction interaction=null;

	public SD2RPTgen(org.eclipse.uml2.uml.Package inputModel)
	{
		model = inputModel;
	}
	
	public SD2RPTgen(Interaction interact) {
		interaction=interact;
	}

	public void generateTestsFromModel(final String projectName, final String folderName)
	{
		try {
			// The constructor used decides the path: a package yields many interactions, otherwise
			// only the one given interaction is processed.
			if(model!=null) {
				interacts = Uml2SDUtil.buildMethodSequences(model);
				generateTests(projectName,folderName);
			}
			else {
				generateTests(projectName,interaction,folderName);
			}
		} catch(final Exception e) {
			System.err.println(e);
		}
	}
	
	private void generateTests(final String projectName,final String folderName) {
		for(int i = 0; i < interacts.length; i++) {
			Lifeline[] testers = Uml2SDUtil.getTesters(interacts[i], tstStereotype);
			
			for(int j = 0; j < testers.length; j++) {
				// The test name is the interaction name, an underscore, then the represented
				// element's name, e.g. "Register" and "Client" give "Register_Client".
				createSIPTest(projectName, interacts[i].getName()+"_"+testers[j].getRepresents().getName(), testers[j], interacts[i],folderName);
			}
		}
	}
	
	private void generateTests(final String projectName, final Interaction interaction,final String folderName) {
		Lifeline[] testers = Uml2SDUtil.getTesters(interaction, tstStereotype);
		
		for(int j = 0; j < testers.length; j++) {
			createSIPTest(projectName, interaction.getName()+"_"+testers[j].getRepresents().getName(), testers[j], interaction,folderName);
		}
	}
	
	private void createSIPTest(final String projectName, String filename, final Lifeline tester, final Interaction interaction,final String folderName) {
		final IProject project = createProject(projectName);
		if(project==null)
			return;
		final IFolder folder = project.getFolder(folderName);
		try {
			if (!folder.exists())
				folder.create(true, true, new NullProgressMonitor());
		} catch (final CoreException e) {}
		
		final IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		final IPath path = folder.getFullPath();
		//Guard condition. Create the container if missing; stop creating the test when that fails.
		if(root.findMember(path) == null) {
			try {
				ResourceUtil.createContainer(root.getFolder(path), null);
			}
			catch(final CoreException e) {
				return;
			}
		}
		
		final SIPTestConstructionConfiguration config = SipRptUtil.createConfiguration();	
		new Plugin();
		// Colons are replaced because the name becomes a file name, e.g. "Reg:1_UA" becomes
		// "Reg_1_UA".
		filename = filename.replace(':', '_');
		LTTest lttest = SIPTestConstructionFactory.instance.createSIPTestSuite(filename, path);
		
		// The test is filled from the tester's messages before save, so the saved file holds the
		// generated steps.
		SipRptTest.createNewRPTTest(tester, interaction, lttest, config);
				
			try {
				lttest.save();
			}
			catch(final Exception e) {
				System.err.println(e);
			}
			
	}
	
	private IProject createProject(final String name) {
        final IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
    	// getProject returns a handle whether or not the project exists; nothing is created here.
    	IProject project = workspaceRoot.getProject(name);
    	return project;
	}
}
