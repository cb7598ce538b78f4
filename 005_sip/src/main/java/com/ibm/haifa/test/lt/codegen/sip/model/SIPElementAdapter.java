/*
 * Maps SIP action type strings to model elements for code generation. When actionType matches one
 * of the listed SIP constants, the element is wrapped in a ModelElement tagged with that same
 * constant, so the returned type always equals the input type. Any other action type goes to the
 * inherited load-test adapter.
 */
package com.ibm.haifa.test.lt.codegen.sip.model;

import com.ibm.haifa.test.lt.codegen.sip.ISipCodegenConstants;
import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.lt.codegen.core.model.IModelElement;
import com.ibm.rational.test.lt.codegen.core.model.ModelElement;
import com.ibm.rational.test.lt.codegen.lttest.model.LTTestElementAdapter;

public class SIPElementAdapter extends LTTestElementAdapter {
    
    /**
     * The checks run in order and the first match wins. actionType must not be null, because
     * equals is called on it.
     */
    public IModelElement getAdapterFor( CBActionElement elem, String actionType ) {
        // Request and response send/receive actions come first. For example, actionType equal to
        // TYPE_SIP_SEND_REQUEST returns new ModelElement(TYPE_SIP_SEND_REQUEST, elem).
        if(actionType.equals(ISipCodegenConstants.TYPE_SIP_SEND_REQUEST)){
            return new ModelElement(ISipCodegenConstants.TYPE_SIP_SEND_REQUEST, elem);
        }
        if(actionType.equals(ISipCodegenConstants.TYPE_SIP_RECV_REQUEST)){
            return new ModelElement(ISipCodegenConstants.TYPE_SIP_RECV_REQUEST, elem);
        }
        if(actionType.equals(ISipCodegenConstants.TYPE_SIP_SEND_RESPONSE)){
            return new ModelElement(ISipCodegenConstants.TYPE_SIP_SEND_RESPONSE, elem);
        }
        if(actionType.equals(ISipCodegenConstants.TYPE_SIP_RECV_RESPONSE)){
            return new ModelElement(ISipCodegenConstants.TYPE_SIP_RECV_RESPONSE, elem);
        }
        // Each header kind has its own type constant, so each header gets its own model element
        // type rather than a shared header type.
        if(actionType.equals(ISipCodegenConstants.TYPE_SIP_HEADER_CSEQ)){
            return new ModelElement(ISipCodegenConstants.TYPE_SIP_HEADER_CSEQ, elem);
        }
        if(actionType.equals(ISipCodegenConstants.TYPE_SIP_HEADER_VIA)){
            return new ModelElement(ISipCodegenConstants.TYPE_SIP_HEADER_VIA, elem);
        }
        if(actionType.equals(ISipCodegenConstants.TYPE_SIP_HEADER_SIMPLE)){
            return new ModelElement(ISipCodegenConstants.TYPE_SIP_HEADER_SIMPLE, elem);
        }
        if(actionType.equals(ISipCodegenConstants.TYPE_SIP_HEADER_FROM)){
            return new ModelElement(ISipCodegenConstants.TYPE_SIP_HEADER_FROM, elem);
        }
        if(actionType.equals(ISipCodegenConstants.TYPE_SIP_HEADER_TO)){
            return new ModelElement(ISipCodegenConstants.TYPE_SIP_HEADER_TO, elem);
        }
        if(actionType.equals(ISipCodegenConstants.TYPE_SIP_HEADER_CONTENT_TYPE)){
            return new ModelElement(ISipCodegenConstants.TYPE_SIP_HEADER_CONTENT_TYPE, elem);
        }
        if(actionType.equals(ISipCodegenConstants.TYPE_SIP_HEADER_CONTACT)){
            return new ModelElement(ISipCodegenConstants.TYPE_SIP_HEADER_CONTACT, elem);
        }
        if(actionType.equals(ISipCodegenConstants.TYPE_SIP_HEADER_EXPIRES)){
            return new ModelElement(ISipCodegenConstants.TYPE_SIP_HEADER_EXPIRES, elem);
        }
        if(actionType.equals(ISipCodegenConstants.TYPE_SIP_HEADER_WWW_AUTHENTICATE)){
            return new ModelElement(ISipCodegenConstants.TYPE_SIP_HEADER_WWW_AUTHENTICATE, elem);
        }
        if(actionType.equals(ISipCodegenConstants.TYPE_SIP_HEADER_PROXY_AUTHENTICATE)){
            return new ModelElement(ISipCodegenConstants.TYPE_SIP_HEADER_PROXY_AUTHENTICATE, elem);
        }
        if(actionType.equals(ISipCodegenConstants.TYPE_SIP_HEADER_AUTHORIZATION)){
            return new ModelElement(ISipCodegenConstants.TYPE_SIP_HEADER_AUTHORIZATION, elem);
        }
        if(actionType.equals(ISipCodegenConstants.TYPE_SIP_HEADER_PROXY_AUTHORIZATION)){
            return new ModelElement(ISipCodegenConstants.TYPE_SIP_HEADER_PROXY_AUTHORIZATION, elem);
        }
        if(actionType.equals(ISipCodegenConstants.TYPE_SIP_HEADER_RECORD_ROUTE)){
            return new ModelElement(ISipCodegenConstants.TYPE_SIP_HEADER_RECORD_ROUTE, elem);
        }
        if(actionType.equals(ISipCodegenConstants.TYPE_SIP_HEADER_ROUTE)){
            return new ModelElement(ISipCodegenConstants.TYPE_SIP_HEADER_ROUTE, elem);
        }
        // Delay and request-method actions are wrapped in the same way as messages and headers.
        if(actionType.equals(ISipCodegenConstants.TYPE_SIP_DELAY)){
            return new ModelElement(ISipCodegenConstants.TYPE_SIP_DELAY, elem);
        }
        if(actionType.equals(ISipCodegenConstants.TYPE_REQUEST_METHOD_VP)){
            return new ModelElement(ISipCodegenConstants.TYPE_REQUEST_METHOD_VP, elem);
        }
        // Contact bindings get a model element of the same type that SIPTestScriptDefinition uses
        // to look up the translator for binding data processors.
        if(actionType.equals(ISipCodegenConstants.TYPE_CONTACT_BINDING)){
            return new ModelElement(ISipCodegenConstants.TYPE_CONTACT_BINDING, elem);
        }
        // Types not listed above keep the inherited mapping, including its result for unknown
        // types.
        return super.getAdapterFor( elem, actionType );
    }
}
