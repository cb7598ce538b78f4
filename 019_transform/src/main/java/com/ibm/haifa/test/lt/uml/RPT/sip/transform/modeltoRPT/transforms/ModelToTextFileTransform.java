/*
 * Kind transformation that dispatches UML elements by their metaclass and sends both Model and
 * Package elements to ModelRule instances. Both constructors end by registering these two rules,
 * so either way of building the transform gives the same dispatch.
 */
package com.ibm.haifa.test.lt.uml.RPT.sip.transform.modeltoRPT.transforms;

import com.ibm.haifa.test.lt.uml.RPT.sip.transform.modeltoRPT.rules.ModelRule;
import com.ibm.xtools.transform.core.ITransformationDescriptor;
import com.ibm.xtools.uml.transform.core.UMLKindTransform;

import org.eclipse.uml2.uml.UMLPackage;

/**
 * A transformation that hands UML models and packages to the model rule
 * 
 */
public class ModelToTextFileTransform extends UMLKindTransform {
    
    public static final String ID = "com.ibm.haifa.test.lt.uml.sip.RPT.transform.interactionToRPT";

    /**
     * @param descriptor
     */
    public ModelToTextFileTransform(ITransformationDescriptor descriptor) {
        super(descriptor);
        initializeTransform();
    }

    /**
     * @param id
     */
    public ModelToTextFileTransform(String id) {
        super(id);
        initializeTransform();
    }

    private void initializeTransform() {
        UMLPackage uml2 = UMLPackage.eINSTANCE;
        // Each kind gets its own ModelRule with the default id and name, so that rule's root
        // condition still filters which packages are actually processed.
        addByKind(uml2.getModel(), 		new ModelRule());
        addByKind(uml2.getPackage(), 	new ModelRule());
    }

    
}
