package com.ibm.haifa.test.lt.uml.RPT.sip.transform;

import com.ibm.haifa.test.lt.uml.RPT.sip.transform.modeltoRPT.transforms.ModelToTextFileRootTransform;
import com.ibm.xtools.transform.core.ITransformationDescriptor;
import com.ibm.xtools.transform.ui.AbstractTransformGUI;

import org.eclipse.core.resources.IProject;

/**
 *  The TransformGUI is used to customize when the source and target containers 
 *  are shown in the Add Transform dialog
 */
public class TransformGUI extends AbstractTransformGUI 
{

	/**
	 * @see com.ibm.xtools.transform.ui.AbstractTransformGUI#showInTargetContainerTree(ITransformationDescriptor , Object )
	 */
	public boolean showInTargetContainerTree(ITransformationDescriptor descriptor,
			                                 Object suggestedTargetContainer) {

		// Targets are offered only for the root transform; for any other ID the target tree shows
		// nothing.
		boolean isValid = false;

		String tid = descriptor.getId();
		
		// tid must be non-null, or this throws NullPointerException.
		if(tid.equals(ModelToTextFileRootTransform.ID)) 
		{
			if(suggestedTargetContainer == null) 
			{
				isValid = false;
			}
			else if(suggestedTargetContainer instanceof IProject) 
			{
				// Only projects are offered, matching validation, which requires the target
				// container to be an IProject.
				isValid = true;
			}
		}		
		return isValid;
	}
}
