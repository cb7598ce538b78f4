/*
 * A transform rule that, for an accepted model or package, runs the SIP test generator over that
 * whole model for the target project. Both constructors install an IsRootCondition, which decides
 * which elements the rule accepts. createTarget does the generation work and returns null.
 */
package com.ibm.haifa.test.lt.uml.RPT.sip.transform.modeltoRPT.rules;

import com.ibm.haifa.test.lt.uml.RPT.sip.transform.l10n.ResourceManager;
import com.ibm.haifa.test.lt.uml.sip.generation.SD2RPT.SD2RPTgen;
import com.ibm.rsa.sipmtk.resources.utils.IsRootCondition;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import org.eclipse.core.resources.IProject;
import org.eclipse.uml2.uml.NamedElement;

/**
 * This rule looks for UML Model elements to transform
 * 
 */
public class ModelRule extends AbstractRule {
    public static final String ID = "calltorpt.test.model.rule";

    /**
     * Read from ResourceManager while this class initializes, so the rule name is the localized
     * one.
     */
    public static final String NAME= ResourceManager.InteractionToRPT_modelRule_name;;

    public ModelRule() {
        super(ID, NAME);
        setAcceptCondition(new IsRootCondition());
    }

    /**
     * @param id rule id
     * @param name rule name
     */
    public ModelRule(String id, String name) {
        super(id, name);
        setAcceptCondition(new IsRootCondition());
    }

    protected Object createTarget(ITransformContext context) {
        
    	
    	//Get the parameters
   		IProject project = (IProject)context.getTargetContainer();
   		// These casts assume the target container is a project and the source a UML package; any
   		// other type throws ClassCastException.
   		NamedElement element = (NamedElement)context.getSource();
   		org.eclipse.uml2.uml.Package model = (org.eclipse.uml2.uml.Package)element;
   		
    	//create generator
    	SD2RPTgen tg = new SD2RPTgen(model);
   		
   		//Generate the Files
    	String projectName = project.getName();
  		//get the selected model name       	
   		
  		String modelName = model.getName();
   		
   		// The generator gets the model itself plus the plain names of the project and the model.
   		// createTarget then returns null, so no target object is handed back to the framework.
   		tg.generateTestsFromModel(projectName, modelName);
    	
        return null;
    }

}
