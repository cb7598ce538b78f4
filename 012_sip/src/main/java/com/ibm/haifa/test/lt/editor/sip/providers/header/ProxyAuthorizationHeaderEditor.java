/*
 * Editor for the Proxy-Authorization header built on the shared authorization-header editor; it
 * only supplies creation of the concrete model header and its class name.
 */
package com.ibm.haifa.test.lt.editor.sip.providers.header;

import com.ibm.haifa.test.lt.models.behavior.sip.header.AbstractAuthorizationHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ProxyAuthorizationHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;

import org.eclipse.swt.widgets.Composite;

public class ProxyAuthorizationHeaderEditor extends AbstractAuthorizationHeaderEditor {
    
    public ProxyAuthorizationHeaderEditor(Composite parent, ExtLayoutProvider provider) {
        super(parent, provider);
    }
    
    protected AbstractAuthorizationHeader createNewHeader() {
        return HeaderFactory.eINSTANCE.createProxyAuthorizationHeader();
    }
    
    @Override
    protected String getHeaderClassName() {
        // Uses the model type's simple class name rather than a literal string.
        return ProxyAuthorizationHeader.class.getSimpleName();
    }
    
    @Override
    public SIPHeader createHeader(String type) {
        // The type argument is ignored; realm, username and password start as empty strings and
        // qop as auth, whereas createNewHeader sets none of these.
        ProxyAuthorizationHeader pah = HeaderFactory.eINSTANCE.createProxyAuthorizationHeader();
        pah.setRealm(""); //$NON-NLS-1$
        pah.setQop("auth"); //$NON-NLS-1$
        pah.setUsername(""); //$NON-NLS-1$
        pah.setPassword(""); //$NON-NLS-1$
        return pah;
    }
}
