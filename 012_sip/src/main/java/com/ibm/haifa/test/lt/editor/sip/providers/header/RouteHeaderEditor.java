/*
 * Route variant of the shared route header editor, differing from the Record-Route one only in the
 * model header it creates and the class name it reports.
 */
package com.ibm.haifa.test.lt.editor.sip.providers.header;

import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.header.RouteHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;

import org.eclipse.swt.widgets.Composite;

public class RouteHeaderEditor extends AbstractRouteHeaderEditor {
    
    public RouteHeaderEditor(Composite parent, ExtLayoutProvider provider) {
        super(parent, provider);
    }

    @Override
    public SIPHeader createHeader(String type) {
        // The type argument is unused; a fresh header is returned with no fields set here.
        return HeaderFactory.eINSTANCE.createRouteHeader();
    }

    @Override
    protected String getHeaderClassName() {
        return RouteHeader.class.getSimpleName();
    }
}
