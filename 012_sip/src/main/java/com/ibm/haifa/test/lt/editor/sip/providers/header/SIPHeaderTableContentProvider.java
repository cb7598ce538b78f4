/*
 * Supplies the headers of one SIPMessage as the rows of a structured viewer, holding the message
 * given at construction and replacing it when the viewer's input changes to a different object.
 */
package com.ibm.haifa.test.lt.editor.sip.providers.header;

import com.ibm.haifa.test.lt.models.behavior.sip.SIPMessage;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class SIPHeaderTableContentProvider implements IStructuredContentProvider {

    private SIPMessage _message;
    
    public SIPHeaderTableContentProvider(SIPMessage message) {
        _message = message;
    }
    
    public void dispose() {
    }

    public void inputChanged(Viewer viewer, Object oldModel, Object newMessage) {
        if (oldModel == newMessage){
            return;
        }
        _message = (SIPMessage) newMessage;
        if(_message == null) {
            return;
        }
    }

    public Object[] getElements(Object inputElement) {
        // Reads the held message, not inputElement, so rows come from the last message set.
        return _message.getHeaders().toArray();
    }
}
