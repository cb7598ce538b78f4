/*
 * Creates a counterpart SIP test from a test suite selected in a view and saves it beside the
 * source. ViewDelegate builds the action from the view's site and runs it under a busy cursor. run
 * loads the selected suite and rejects it unless it has a SIP dialog registry. It then asks for a
 * target name, confirms any overwrite, and has CounterpartTestGenerator build the new test before
 * saving it. The loaded source is unloaded on each return path and after the save attempt.
 */
package com.ibm.haifa.test.lt.editor.sip.popup.actions;

import com.ibm.haifa.test.lt.editor.sip.Messages;
import com.ibm.haifa.test.lt.editor.sip.SIPTestEditorPlugin;
import com.ibm.haifa.test.lt.editor.sip.util.CounterpartTestGenerator;
import com.ibm.haifa.test.lt.editor.sip.util.UIUtil;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestUtil;
import com.ibm.rational.common.test.editor.framework.navigator.TestSuiteProxyNode;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;
import com.ibm.rational.test.lt.models.behavior.lttest.LttestFactory;

import java.text.MessageFormat;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.IWorkbenchSite;

public class CreateCounterpartSIPTestAction extends Action {
	/**
	 * Its shell parents every dialog, and its selection provider supplies the suite to act on.
	 */
	private IWorkbenchSite site;

	/**
	 * Menu action delegate for creating a counterpart test 
	 */
	public static class ViewDelegate implements IViewActionDelegate {
		/**
		 * Null until init runs; selectionChanged disables the item only in that state and never
		 * re-enables it.
		 */
		CreateCounterpartSIPTestAction theAction;

		/**
		 * Create the action.
		 * 
		 * @see org.eclipse.ui.IViewActionDelegate#init(org.eclipse.ui.IViewPart)
		 */
		public void init(IViewPart view) {
			theAction = new CreateCounterpartSIPTestAction(view.getSite());
		}

		/**
		 * Run the action.
		 * 
		 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
		 */
		public void run(IAction action) {
			// Keeps a busy cursor up for the whole of run, including the time its dialogs are
			// open.
			BusyIndicator.showWhile(Display.getCurrent(), new Runnable() {
				public void run() {
					theAction.run();
				}
			});
		}

		/**
		 * Update the action object.
		 * 
		 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction,
		 *      org.eclipse.jface.viewers.ISelection)
		 */
		public void selectionChanged(IAction action, ISelection selection) {
			if (theAction == null) {
				action.setEnabled(false);
			}
		}
	}
	
	public CreateCounterpartSIPTestAction(IWorkbenchPartSite site){
		this.site = site;
	}
	
	public void run() {
		LTTest srcTest = getSourceSIPTest();		
		// A null test, returned when the selection is not a proxy node, fails this check too and
		// gets the same error.
		if(!isSIPTest(srcTest)){
			UIUtil.showErrorMessage(site.getShell(),Messages.getString("CreateCounterpartSIPTestAction.INVALID_OPERATION_TARGET"),Messages.getString("CreateCounterpartSIPTestAction.SIP_TEST_ONLY_OPERATION")); //$NON-NLS-1$ //$NON-NLS-2$
			if(srcTest != null){
				srcTest.unload();
			}
			return;
		}
		
		// A source named "Register" proposes "Register_counterpart", which is saved as
		// "Register_counterpart.testsuite".
		String  tgtTestName = generateTargetTestName(srcTest.getName());

		IContainer container = getContainer();
		// With no validator any text is accepted, so an empty entry gives the file name
		// ".testsuite".
		InputDialog tgtNameInputDialog = new InputDialog(site.getShell(), 
				Messages.getString("CreateCounterpartSIPTestAction.CounterpartTestNameDialog.title"), //$NON-NLS-1$
				Messages.getString("CreateCounterpartSIPTestAction.CounterpartTestDialog.label"), //$NON-NLS-1$
				tgtTestName, 
				null);
		if (tgtNameInputDialog.open() == InputDialog.CANCEL){
			srcTest.unload();
			return;
		}
		
		tgtTestName = tgtNameInputDialog.getValue();
		
		String tgtTestFileName = tgtTestName.concat(".testsuite");
		IFile tgtFile = container.getFile(new Path(tgtTestFileName));
		// Declining the overwrite unloads the source and stops before anything is generated.
		if(tgtFile.exists()){
			Object[] args = {tgtTestFileName};
			String msg = MessageFormat.format(Messages.getString("CreateCounterpartSIPTestAction.CounterpartTestDialog.Message.OVERRITE_EXISTING_FILE"),args); //$NON-NLS-1$
			boolean overwrite = MessageDialog.openConfirm(site.getShell(),
					Messages.getString("CreateCounterpartSIPTestAction.CounterpartTestDialog.FILE_EXISTS"), //$NON-NLS-1$ 
					msg);
			if(!overwrite){
				srcTest.unload();
				return;
			}
		}
		
		// The generator gets the folder path and the bare name; tgtFile serves only the existence
		// check.
		IPath tgtPath = container.getFullPath();
		
		CounterpartTestGenerator generator = new CounterpartTestGenerator();
		LTTest tgtTest = generator.generateCounterpartTest(srcTest, tgtPath, tgtTestName);
		
		// A failed save is logged and reported with the intended path, and control still reaches
		// the unload below.
		try {
			tgtTest.save();
		} catch (Exception e) {
			SIPTestEditorPlugin.logError(e);
			UIUtil.showErrorMessage(site.getShell(), Messages.getString("CreateCounterpartSIPTestAction.Error.SAVE_FAILED"), tgtPath.append("./" + tgtTestName + ".testsuite").toOSString(), e); //$NON-NLS-1$ //$NON-NLS-2$
			e.printStackTrace();
		}
		srcTest.unload();
	}

	private IContainer getContainer() {
		// Reads the selection again; run calls this only after a test was loaded from that node,
		// so the node is present.
		IResource resource = getTestSuiteProxyNode().getUnderlyingResource();
		return resource.getParent();
		
	}

	private String generateTargetTestName(String name) {
		if(name == null){
			return null;
		}
		StringBuffer tgtName = new StringBuffer(name);
		tgtName.append("_counterpart"); //$NON-NLS-1$
		return tgtName.toString();
	}

	private ISelectionProvider getSelectionProvider() {
		return site.getSelectionProvider();
	}
	
	private LTTest getSourceSIPTest() {
		TestSuiteProxyNode node = getTestSuiteProxyNode();
		if (node == null)
			return null;
		String srcPath = node.getUnderlyingResource().getFullPath().toOSString();
		LTTest test = LttestFactory.eINSTANCE.loadLTTest(srcPath);
		return test;
	}
	
	private TestSuiteProxyNode getTestSuiteProxyNode(){
		// Only the first selected element is used, so with several suites selected the others are
		// ignored.
		IStructuredSelection selection = (IStructuredSelection)getSelectionProvider().getSelection();
		Object selectedElem = selection.getFirstElement();
		if(!(selectedElem instanceof TestSuiteProxyNode)){
			// A selection that is not a proxy node is printed to standard output, and the null
			// return becomes the invalid-target error in run.
			System.out.println(Messages.getString("CreateCounterpartSIPTestAction.Error.NOT_INSTANCEOF_PROXY_NODE") + selectedElem); //$NON-NLS-1$
			return null;
		}
		TestSuiteProxyNode proxyNode = (TestSuiteProxyNode)selectedElem;  
		return proxyNode;
	}
	
	private boolean isSIPTest(LTTest test){
		if(test != null && SIPTestUtil.getDialogRegistry(test) != null){
			return true;
		}
		return false;
	}
}
