/*
 * Shows the test's DialogRegistry option as a single-selection tree in an options tab.
 * Double-clicking a SIPDialog node toggles its expansion, and double-clicking any other node opens
 * it in the test editor. When the editor navigates to a dialog, navigateTo selects it in the tree.
 * displayOptions must run before refreshOptions or navigateTo, because both use the tree viewer it
 * creates.
 */
package com.ibm.haifa.test.lt.editor.sip;

import com.ibm.haifa.test.lt.editor.sip.providers.DialogTreeContentProvider;
import com.ibm.haifa.test.lt.models.behavior.sip.DialogRegistry;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPDialog;
import com.ibm.haifa.test.lt.tcapi.common.CommonTestUtil;
import com.ibm.rational.common.test.editor.framework.kernel.extensions.LT_HelpListener;
import com.ibm.rational.common.test.editor.framework.kernel.interfaces.ITargetDescriptor;
import com.ibm.rational.common.test.editor.framework.kernel.util.ObjectTargetDescriptor;
import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;
import com.ibm.rational.test.lt.testeditor.common.LtOptionsHandler;

import org.eclipse.hyades.test.ui.editor.form.util.WidgetFactory;
import org.eclipse.hyades.ui.internal.util.GridDataUtil;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;

public class DialogRegistryHandler extends LtOptionsHandler
    {
    
    /**
     * Registry looked up once in displayOptions and used as the first viewer input; refreshOptions
     * passes a fresh lookup to the viewer without updating this field.
     */
    private DialogRegistry dialogRegistry;
    
    /**
     * Created in displayOptions and null before it.
     */
    private TreeViewer treeViewer;    
    
    public void displayOptions(Composite contents)
        {
        WidgetFactory widgetFactory = getLayoutProvider().getFactory();
        
        contents.setLayout(new GridLayout(1, false));
        
        widgetFactory.createHeadingLabel(contents, Messages.getString("DialogRegistryHandler.Title")); //$NON-NLS-1$
        
        // The registry is looked up by type among the test's options, the same way refreshOptions
        // does it later.
        this.dialogRegistry = getDialogRegistry();
        
        Composite treeBlock = widgetFactory.createComposite(contents);
        getLayoutProvider().setLayout(treeBlock, 1);
        
        widgetFactory.createLabel(treeBlock, Messages.getString("DialogRegistryHandler.ExistingDialogs")); //$NON-NLS-1$

        // SWT.SINGLE lets at most one node be selected, so the double-click handler's
        // getFirstElement sees the whole selection.
        Tree tree = widgetFactory.createTree(treeBlock, SWT.SINGLE);
        tree.setLayoutData(GridDataUtil.createFill());
        
        treeViewer = new TreeViewer(tree);
        // Both providers are set before setInput, because a JFace viewer needs its content
        // provider in place when the input arrives; the label provider comes from the editor form,
        // so nodes get that form's labels.
        treeViewer.setContentProvider(new DialogTreeContentProvider());        
        treeViewer.setLabelProvider(getTestEditor().getForm().getLabelProvider(true));        
        treeViewer.setInput(dialogRegistry);
        
        treeViewer.addDoubleClickListener(new IDoubleClickListener()
        {
        
        public void doubleClick(DoubleClickEvent event)
            {
            StructuredSelection selection = (StructuredSelection)event.getSelection();
            Object selectedObject = selection.getFirstElement();
            
            // Dialog nodes act as folders: double-click flips between fully collapsed and fully
            // expanded, covering all levels below the dialog.
            if (selectedObject instanceof SIPDialog)
                {
                if (treeViewer.getExpandedState(selectedObject))
                    {
                    treeViewer.collapseToLevel(selectedObject, TreeViewer.ALL_LEVELS);
                    }
                else
                    {
                    treeViewer.expandToLevel(selectedObject, TreeViewer.ALL_LEVELS);
                    }
                }
            else
                {
                // Any non-dialog node is handed to the editor, wrapped in a target descriptor, so
                // the editor shows that element.
                getTestEditor().displayObject(new ObjectTargetDescriptor(selectedObject));
                }
            }
        }
        );
        
        // Pressing help on the tree opens the DIALOG_REGISTRY context.
        LT_HelpListener.addHelpListener(tree, ContextIds.DIALOG_REGISTRY, false);
        }
    
    public void refreshOptions()
        {
        // Looks the registry up again rather than reusing dialogRegistry, so the tree follows the
        // option object the test holds now.
        treeViewer.setInput(getDialogRegistry());
        }
    
    private DialogRegistry getDialogRegistry()
        {
        // Finds the option whose type matches DialogRegistry's class name in the editor's current
        // test.
        return (DialogRegistry)CommonTestUtil.getOptionOfType(getLoadTestEditor().getLtTest(), DialogRegistry.class.getName());
        }
    
    @Override
    public boolean navigateTo(ITargetDescriptor tgt) 
    	{
    	// check if target is a sip dialog - if so, select it
    	CBActionElement primaryTarget = (CBActionElement) tgt.getPrimaryTarget();
    	CBActionElement secondaryTarget = (CBActionElement) tgt.getSecondaryTarget();
    	
    	// Only a target with an LTTest as primary and a SIPDialog as secondary is handled here;
    	// anything else returns false.
    	if ((primaryTarget instanceof LTTest) && (secondaryTarget instanceof SIPDialog))
	    	{	
	    	SIPDialog dialog = (SIPDialog)secondaryTarget;
	    	
	    	// The owning tab is selected and scrolled into view first, so the dialog being
	    	// selected is on screen.
	    	CTabItem tabItem = getParentTab();
            CTabFolder tabFolder = tabItem.getParent();
            tabFolder.setSelection(tabItem);
            tabFolder.showSelection();
            
	    	// The dialog is expanded before being selected, so its children are visible along with
	    	// the highlighted row.
	    	treeViewer.expandToLevel(dialog, TreeViewer.ALL_LEVELS);
	    	treeViewer.setSelection(new StructuredSelection(dialog));
	    	
	    	// Focus moves to the tree so the selection shows as active; returning true reports the
	    	// target as handled.
	    	treeViewer.getTree().setFocus();
	    	return true;
	    	}
    	return false;
    	}

    
    
    }
