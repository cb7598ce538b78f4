/*
 * Editor for the Proxy-Authenticate header, reusing the shared authenticate-header editor and only
 * supplying how its concrete model object is created and named.
 */
package com.ibm.haifa.test.lt.editor.sip.providers.header;

import com.ibm.haifa.test.lt.models.behavior.sip.header.AbstractAuthenticateHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ProxyAuthenticateHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;

import org.eclipse.swt.widgets.Composite;

public class ProxyAuthenticateHeaderEditor extends AbstractAuthenticateHeaderEditor {
    
    public ProxyAuthenticateHeaderEditor(Composite parent, ExtLayoutProvider provider) {
        super(parent, provider);
    }
    
    protected AbstractAuthenticateHeader createNewHeader() {
        return HeaderFactory.eINSTANCE.createProxyAuthenticateHeader();
    }
    
    @Override
    protected String getHeaderClassName() {
        // Uses the model type's simple class name rather than a literal string.
        return ProxyAuthenticateHeader.class.getSimpleName();
    }
    
    @Override
    public SIPHeader createHeader(String type) {
        // The type argument is ignored; the new header starts with an empty realm and qop set to
        // auth, whereas createNewHeader returns one without these defaults.
        ProxyAuthenticateHeader pah = HeaderFactory.eINSTANCE.createProxyAuthenticateHeader();
        pah.setRealm(""); //$NON-NLS-1$
        pah.setQop("auth"); //$NON-NLS-1$
        return pah;
    }
}
