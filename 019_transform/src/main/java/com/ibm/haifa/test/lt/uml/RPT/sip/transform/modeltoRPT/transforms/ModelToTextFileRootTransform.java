/*
 * Root transformation that wraps a ModelToTextFileTransform as its main transform and registers a
 * ModelRule to run at initialization. canAccept decides whether the selected sources include a
 * model to work on. The provider calls canAccept during context validation to choose between an OK
 * source and an error message.
 */
package com.ibm.haifa.test.lt.uml.RPT.sip.transform.modeltoRPT.transforms;

import com.ibm.haifa.test.lt.uml.RPT.sip.transform.modeltoRPT.rules.ModelRule;
import com.ibm.rsa.sipmtk.resources.utils.UMLUtils;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.ITransformationDescriptor;
import com.ibm.xtools.transform.core.RootTransform;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Root transformation that generates RPT tests from a selected UML model
 * or root package.
 * 
 */
public class ModelToTextFileRootTransform extends RootTransform {
   
    public static final String ID = "com.ibm.haifa.test.lt.uml.sip.RPT.transform.interactionToRPT.root";

    /**
     * @param descriptor
     */
    public ModelToTextFileRootTransform(ITransformationDescriptor descriptor) {
        super(descriptor);

        ModelToTextFileTransform mainTransform = new ModelToTextFileTransform(
                ModelToTextFileTransform.ID);
        mainTransform.setName(descriptor.getName());
        // The init rule is added first, so it is already registered when initialize runs with the
        // main transform.
        setupInitialize();
        initialize(mainTransform, false);
    }

    private void setupInitialize() {
    	addToInit(new ModelRule(ModelRule.ID, ModelRule.NAME));
    }


    /**
     * Scans the source list and stops at the first EObject that is a model or root package. A
     * source that is not a list, or an empty list, gives false, and entries that are not EObjects,
     * such as files, are skipped.
     */
    public boolean canAccept(ITransformContext context)
	{
		boolean accepted = false;
		
		//Check if we have at least one Selected Model in a list of source elements
		if(context.getSource() instanceof List){
			Object element;
			for (Iterator iter = ((List)context.getSource()).iterator(); iter.hasNext() && !accepted;) {
				element = iter.next();
				if(element instanceof EObject)
				{
					// An EObject that does not match sets accepted back to false, but the loop
					// ends as soon as it is true, so one match anywhere in the list is enough.
					accepted = UMLUtils.isModelOrRootPackage(element);
				}
			}
		
		}


		return accepted;
	}
    
}
