/*
 * Supplies the root transformation for one descriptor id and validates a transform context before
 * that transformation runs. createTransformation builds a ModelToTextFileRootTransform only when
 * the descriptor id matches. validateContext sends that same id to a specific check. The check
 * first requires four platform bundles to be present and started, then asks the transform whether
 * it accepts the source, and checks that the target is a project. It then runs the model checker
 * on the first model or root package in the source list, and StatusUtility folds all these results
 * into one status.
 */
package com.ibm.haifa.test.lt.uml.RPT.sip.transform;

import com.ibm.haifa.test.lt.uml.RPT.sip.transform.l10n.ResourceManager;
import com.ibm.haifa.test.lt.uml.RPT.sip.transform.modeltoRPT.transforms.ModelToTextFileRootTransform;
import com.ibm.haifa.test.lt.uml.sip.generation.SD2RPT.SIPModelChecker;
import com.ibm.rsa.sipmtk.resources.utils.UMLUtils;
import com.ibm.xtools.transform.core.AbstractTransform;
import com.ibm.xtools.transform.core.AbstractTransformationProvider;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.ITransformationDescriptor;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.osgi.framework.Bundle;

/**
 * A provider for proxy transformations from rsa to rpt
 * 
 */
public class ModelToTextTransformationProvider extends
        AbstractTransformationProvider {

    /**
     * Overrides super in order to provide specific roots
     * 
     * @see com.ibm.xtools.transform.core.AbstractTransformationProvider#createTransformation(com.ibm.xtools.transform.core.ITransformationDescriptor)
     */
    public AbstractTransform createTransformation(
            ITransformationDescriptor descriptor) {

        ModelToTextFileRootTransform transform = null;
        // Any other descriptor id yields null, so this provider creates nothing for it.
        if (ModelToTextFileRootTransform.ID.equals(descriptor.getId())) {
            transform = new ModelToTextFileRootTransform(descriptor);
        }
        return transform;
    }

    public IStatus validateContext(ITransformationDescriptor descriptor,
            ITransformContext context) {

        // The root transform gets its own, more specific validation
        if (ModelToTextFileRootTransform.ID.equals(descriptor.getId()))
            return validateContextForSipmtkToRptTransform(descriptor, context);

        // Every other id falls back to the default validation of the superclass.
        return super.validateContext(descriptor, context);
    }

    private IStatus validateContextForSipmtkToRptTransform(
            ITransformationDescriptor descriptor, ITransformContext context) {

        String sourceErrMsg =
                ResourceManager.InteractionToRPTTransformation_invalidSourceMsg;
        String sourceErrMsg2 =
                ResourceManager.InteractionToRPTTransformation_invalidSourceMsgUnopenModelFileSelected;

        String targetErrMsg =
                ResourceManager.InteractionToRPTTransformation_invalidTargetMsg;

        String pluginId = ModelToTextPlugin.getPluginId();

        //Check RPT
        final String[] rpt_plugins =
            { "com.ibm.rational.test.common.models.behavior",
             "com.ibm.rational.test.lt.models.behavior",
             "com.ibm.haifa.test.lt.tcapi.common",
             "com.ibm.haifa.test.lt.models.behavior.sip" 
             };
        Bundle rptbundle;
        for (int i = 0; i < rpt_plugins.length; i++) {
        	rptbundle = Platform.getBundle(rpt_plugins[i]);
            // A bundle that is missing, or only INSTALLED or RESOLVED rather than starting or
            // active, counts as unavailable. The first such bundle ends validation with a single
            // ERROR status, and none of the later checks run.
            if (rptbundle == null || rptbundle.getState() == Bundle.INSTALLED || rptbundle.getState() == Bundle.RESOLVED)
            
                // return with error when RPT is not installed
                // this is to prevent runtime error maybe due to java class not found
                return new Status(
                    IStatus.ERROR,
                    pluginId, -1, ResourceManager.InteractionToRPTTransformation_RPTNotInstalled,null);
        }
        
        String srcMsg = sourceErrMsg;
        AbstractTransform transform = context.getTransform();
        // The root transform's canAccept is true only when the source is a list holding an EObject
        // that is a model or root package, so a selected file is rejected here.
        boolean isSourceOk = transform.canAccept(context);
        if(isSourceOk == false) {
        	//case if model file is not open -> will be able to create transformation
	        if(context.getSource() instanceof List){
	        	
	        	// Only the first source element is looked at: if it is an IFile with extension
	        	// "emx", the message becomes the one for an unopened model file. An empty list, or
	        	// any other first element, keeps the generic source message.
	        	if(((List)context.getSource()).size()>0){
	        		Object src = ((List)context.getSource()).get(0);
	        		if(src!=null && src instanceof IFile){
	        			IFile file = (IFile)src;
	        			if("emx".equals(file.getFileExtension()))
	        				srcMsg = sourceErrMsg2;
	        		}
	        	}
	        	else {
	        		srcMsg = sourceErrMsg;
	        	}
	        }
        }
        //check target Container. It should be an IProject
        Object target = context.getTargetContainer();
        // A null target fails this test, because instanceof is false for null.
        boolean isTargetOk = target instanceof IProject;
        
        // No context properties are checked, so this stays true.
        boolean arePropertiesOk = true;   
        List errors; 
        // Model errors are gathered even when the source was rejected; StatusUtility adds each one
        // as a WARNING child.
        errors = createErrorList(context);
        return StatusUtility.createSipmtkToRptTransformContextValidationStatus(
            pluginId, isSourceOk, srcMsg, isTargetOk, targetErrMsg,
            arePropertiesOk, errors);

    }

    /**
     * Returns the checker's errors for the first source element that is a model or root package
     * and stops there, so later models in the selection are not checked. It returns null when the
     * source is not a list or holds no such element, and StatusUtility then adds no warnings.
     */
    private List createErrorList(ITransformContext context) {
    	if(context.getSource() instanceof List){
        	
        	for (Iterator iter = ((List)context.getSource()).iterator(); iter.hasNext();) {
        		Object element = iter.next();
        		if (element instanceof EObject && UMLUtils.isModelOrRootPackage(element))
        		{
        			//=== Validate model
            		org.eclipse.uml2.uml.Package model = (org.eclipse.uml2.uml.Package)element;
        			SIPModelChecker checker = new SIPModelChecker(model);
        			return checker.getErrors();				
        		}
        		
        	}
        }

    	return null;
    }
}
