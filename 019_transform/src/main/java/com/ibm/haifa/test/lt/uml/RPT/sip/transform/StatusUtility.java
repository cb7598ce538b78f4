package com.ibm.haifa.test.lt.uml.RPT.sip.transform;

import com.ibm.haifa.test.lt.uml.RPT.sip.transform.l10n.ResourceManager;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;

/**
 * Static helper that folds the results of context validation into a single status.
 */
public class StatusUtility {
    // Prevent instance creation
    private StatusUtility() {
    }

    /**
     * 
     * @param pluginId
     *            Plugin id
     * @param sourceOk
     *            is source valid
     * @param sourceErrorMsg
     *            error message for invalid source
     * @param targetOk
     *            is target valid
     * @param targetErrorMsg
     *            error message for invalid target
     * @param propertiesOk
     *            are all required properties set in the context
     * @param errors
     *            messages found during model validation, may be null
     * @return a status for proxy to RPT Transform context validation
     */
    public static IStatus createSipmtkToRptTransformContextValidationStatus(
            String pluginId, boolean sourceOk, String sourceErrorMsg,
            boolean targetOk, String targetErrorMsg, boolean propertiesOk, List errors) {
        // Collects the child statuses; its own message is only seen when two or more children
        // exist.
        MultiStatus multiErrorStatus =
                new MultiStatus(
                    pluginId,
                    1,
                    ResourceManager.StatusUtility_invalidContextMsg,
                    null);
        if (!sourceOk) {
            multiErrorStatus.add(new Status(
                    IStatus.ERROR,
                    pluginId, 1, sourceErrorMsg, null));
        }
        if (!targetOk) {
            multiErrorStatus.add(new Status(
                    IStatus.ERROR,
                    pluginId, 2, targetErrorMsg, null));
        }
        
        //add errors detected during model validation
        if(errors != null && errors.size() > 0) {
        	Iterator it = errors.iterator();
			while(it.hasNext())
			{
				// Each element must be a String, or this throws ClassCastException.
				String error = (String)it.next();     
				// Model problems are added as WARNING with code 5, unlike the ERROR entries for
				// source (code 1) and target (code 2).
				multiErrorStatus.add(new Status(IStatus.WARNING, pluginId, 5, error, null));
			}
        }
        
        // No children gives an OK status, and one child is returned unwrapped. Two or more return
        // the MultiStatus, whose severity is that of its worst child: a bad target plus one
        // warning gives ERROR.
        if (multiErrorStatus.getChildren().length == 0) {
            return new Status(
                    IStatus.OK,
                    pluginId, 1, ResourceManager.StatusUtility_validContextMsg,null);
        } else if (multiErrorStatus.getChildren().length == 1) {
            return multiErrorStatus.getChildren()[0];
        } else {
            return multiErrorStatus;
        }
    }

}
