/*
 * Record-Route variant of the shared route header editor: all editing comes from the base class,
 * and this class only creates the model header and names its type.
 */
package com.ibm.haifa.test.lt.editor.sip.providers.header;

import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.header.RecordRouteHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;

import org.eclipse.swt.widgets.Composite;

public class RecordRouteHeaderEditor extends AbstractRouteHeaderEditor {
    
    public RecordRouteHeaderEditor(Composite parent, ExtLayoutProvider provider) {
        super(parent, provider);
    }

    @Override
    public SIPHeader createHeader(String type) {
        // Ignores type and returns a freshly created header without setting any fields.
        return HeaderFactory.eINSTANCE.createRecordRouteHeader();
    }

    @Override
    protected String getHeaderClassName() {
        return RecordRouteHeader.class.getSimpleName();
    }
}
