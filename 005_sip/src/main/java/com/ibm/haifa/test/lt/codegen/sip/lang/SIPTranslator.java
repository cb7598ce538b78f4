/*
 * Turns SIP test model elements (sent and received requests and responses, their headers, delays
 * and verification points) into code-generation language elements whose templates are filled with
 * parameters. getTranslationFor dispatches on the model element's type string to one translate
 * method, and hands any other type to the inherited translator. A message first translates its
 * header children into its own element, then gathers them back through getHeaders and gives them
 * to its declTemplate as headers_create_list. Verification points go in as vp_create_list, and the
 * data processors found by buildDataProcessors go in as child_dataprocessor_list. A request's
 * translation returns the request element followed by the elements of each paired response, so one
 * call yields a whole exchange. Language elements come from the inherited config, and the static
 * headerTypes list decides which children count as headers.
 */
package com.ibm.haifa.test.lt.codegen.sip.lang;

import com.ibm.haifa.test.lt.codegen.sip.ISipCodegenConstants;
import com.ibm.haifa.test.lt.codegen.sip.Messages;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPDelay;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPMessage;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SendResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.header.AbstractAuthenticateHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.AbstractAuthorizationHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.AbstractRouteHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.CSeqHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ContactHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ContentTypeHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ExpiresHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.FromHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.RecordRouteHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.RouteHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SimpleHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ToHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ViaHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.vp.RequestMethodVP;
import com.ibm.haifa.test.lt.models.behavior.sip.vp.ResponseCodeVP;
import com.ibm.rational.test.common.models.behavior.util.BehaviorUtil;
import com.ibm.rational.test.lt.codegen.core.config.ConfigurationException;
import com.ibm.rational.test.lt.codegen.core.lang.ILanguageElement;
import com.ibm.rational.test.lt.codegen.core.lang.TranslationException;
import com.ibm.rational.test.lt.codegen.core.model.IModelElement;
import com.ibm.rational.test.lt.codegen.core.template.ITemplate;
import com.ibm.rational.test.lt.codegen.core.template.LangElemCollectionValue;
import com.ibm.rational.test.lt.codegen.lttest.lang.LTTestTranslator;
import com.ibm.rational.test.lt.codegen.lttest.model.ILTTestElementConstants;
import com.ibm.rational.test.lt.models.behavior.data.DataSourceHost;
import com.ibm.rational.test.lt.models.behavior.data.SubstituterHost;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;
import com.ibm.rational.test.lt.models.behavior.vps.VPContent;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * Handles the translation of various SIP actions to code
 * 
 */
public class SIPTranslator extends LTTestTranslator {
        
    /**
     * Type ids that isHeaderType treats as headers; it holds the same fourteen header types that
     * getTranslationFor dispatches. A header type added to the dispatch but not here would still
     * be translated as a child, but getHeaders would drop it from headers_create_list, so its code
     * would never be inlined into the message. The list is shared by all instances and filled once
     * when the class loads.
     */
    static ArrayList<String> headerTypes = new ArrayList<String>();
    
    static {
        // Order does not matter here, because the list is only searched with contains.
        headerTypes.add(ISipCodegenConstants.TYPE_SIP_HEADER_CSEQ);
        headerTypes.add(ISipCodegenConstants.TYPE_SIP_HEADER_SIMPLE);
        headerTypes.add(ISipCodegenConstants.TYPE_SIP_HEADER_VIA);
        headerTypes.add(ISipCodegenConstants.TYPE_SIP_HEADER_TO);
        headerTypes.add(ISipCodegenConstants.TYPE_SIP_HEADER_FROM);
        headerTypes.add(ISipCodegenConstants.TYPE_SIP_HEADER_CONTENT_TYPE);
        headerTypes.add(ISipCodegenConstants.TYPE_SIP_HEADER_CONTACT);
        headerTypes.add(ISipCodegenConstants.TYPE_SIP_HEADER_EXPIRES);
        headerTypes.add(ISipCodegenConstants.TYPE_SIP_HEADER_WWW_AUTHENTICATE);
        headerTypes.add(ISipCodegenConstants.TYPE_SIP_HEADER_PROXY_AUTHENTICATE);
        headerTypes.add(ISipCodegenConstants.TYPE_SIP_HEADER_AUTHORIZATION);
        headerTypes.add(ISipCodegenConstants.TYPE_SIP_HEADER_PROXY_AUTHORIZATION);
        headerTypes.add(ISipCodegenConstants.TYPE_SIP_HEADER_RECORD_ROUTE);
        headerTypes.add(ISipCodegenConstants.TYPE_SIP_HEADER_ROUTE);
    }              

    /**
     * Each branch compares the element's type id, casts getContentAsObject to the model class for
     * that id, and returns that method's collection of language elements. A content object of
     * another class would fail the cast with ClassCastException. The WWW and proxy authenticate
     * pair, and the authorization pair, each share one method that picks its language element from
     * the header's own type. Record-Route and Route both go to translateRouteHeader.
     */
    @Override
    public Collection getTranslationFor(IModelElement modelElement) throws TranslationException {
        String type = modelElement.getType();
        Collection result = null;
        
        // Every translate method below can raise ConfigurationException when a language element or
        // template is not configured, and the catch turns it into the one checked exception this
        // method declares.
        try {                       
            if (type.equals(ISipCodegenConstants.TYPE_SIP_SEND_REQUEST)) {
                result = translateSendRequest((SendRequest) modelElement.getContentAsObject());
            }
            else if (type.equals(ISipCodegenConstants.TYPE_SIP_RECV_REQUEST)) {
                result = translateRecvRequest((RecvRequest) modelElement.getContentAsObject());
            }
            else if (type.equals(ISipCodegenConstants.TYPE_SIP_SEND_RESPONSE)) {
                result = translateSendResponse((SendResponse) modelElement.getContentAsObject());
            }
            else if (type.equals(ISipCodegenConstants.TYPE_SIP_RECV_RESPONSE)) {
                result = translateRecvResponse((RecvResponse) modelElement.getContentAsObject());
            }
            else if (type.equals(ISipCodegenConstants.TYPE_SIP_HEADER_CSEQ)) {
                result = translateCSeqHeader((CSeqHeader) modelElement.getContentAsObject());
            }
            else if (type.equals(ISipCodegenConstants.TYPE_SIP_HEADER_SIMPLE)) {
                result = translateSimpleHeader((SimpleHeader) modelElement.getContentAsObject());
            }
            else if (type.equals(ISipCodegenConstants.TYPE_SIP_HEADER_VIA)) {
                result = translateViaHeader((ViaHeader) modelElement.getContentAsObject());
            }
            else if (type.equals(ISipCodegenConstants.TYPE_SIP_HEADER_FROM)) {
                result = translateFromHeader((FromHeader) modelElement.getContentAsObject());
            }
            else if (type.equals(ISipCodegenConstants.TYPE_SIP_HEADER_TO)) {
                result = translateToHeader((ToHeader) modelElement.getContentAsObject());
            }
            else if (type.equals(ISipCodegenConstants.TYPE_SIP_HEADER_CONTENT_TYPE)) {
                result = translateContentTypeHeader((ContentTypeHeader) modelElement.getContentAsObject());
            }
            else if (type.equals(ISipCodegenConstants.TYPE_SIP_DELAY)) {
                result = translateSIPDelay((SIPDelay) modelElement.getContentAsObject());
            }
            else if (type.equals(ISipCodegenConstants.TYPE_SIP_HEADER_SIMPLE)) {
                result = translateSimpleHeader((SimpleHeader) modelElement.getContentAsObject());
            }
            else if (type.equals(ISipCodegenConstants.TYPE_SIP_HEADER_CONTACT)) {
                result = translateContactHeader((ContactHeader) modelElement.getContentAsObject());
            }
            else if (type.equals(ISipCodegenConstants.TYPE_SIP_HEADER_EXPIRES)) {
                result = translateExpiresHeader((ExpiresHeader) modelElement.getContentAsObject());
            }
            else if (type.equals(ISipCodegenConstants.TYPE_SIP_HEADER_WWW_AUTHENTICATE) || type.equals(ISipCodegenConstants.TYPE_SIP_HEADER_PROXY_AUTHENTICATE)) {
                result = translateAuthenticateHeader((AbstractAuthenticateHeader) modelElement.getContentAsObject());
            }
            else if (type.equals(ISipCodegenConstants.TYPE_SIP_HEADER_AUTHORIZATION) || type.equals(ISipCodegenConstants.TYPE_SIP_HEADER_PROXY_AUTHORIZATION)) {
                result = translateAuthorizationHeader((AbstractAuthorizationHeader) modelElement.getContentAsObject());
            }
            else if (type.equals(ISipCodegenConstants.TYPE_SIP_HEADER_RECORD_ROUTE)) {
                result = translateRouteHeader((RecordRouteHeader) modelElement.getContentAsObject());
            }
            else if (type.equals(ISipCodegenConstants.TYPE_SIP_HEADER_ROUTE)) {
                result = translateRouteHeader((RouteHeader) modelElement.getContentAsObject());
            }
            else {
                // A type id with no branch here is passed unchanged to the inherited translator,
                // which decides its translation.
                result = super.getTranslationFor(modelElement);
            }
        }
        catch (ConfigurationException ce) {
            ce.printStackTrace();
            // The configuration failure is kept as the cause, so callers see a
            // TranslationException carrying the original exception.
            throw new TranslationException(ce);
        }
        
        return result;
    }
    
    /**
     * Builds one header element for a Route or Record-Route header. The instanceof test sends
     * Record-Route headers to their own template, and any other route subtype gets the Route
     * template. The URI and id go to declTemplate, and only the id goes to createTemplate, so the
     * generated declaration carries the data and the creation step refers to it by id.
     */
    private Collection translateRouteHeader(AbstractRouteHeader header) throws ConfigurationException, TranslationException {
        ArrayList<ILanguageElement> list = new ArrayList<ILanguageElement>();
        ILanguageElement headerElem;
        if (header instanceof RecordRouteHeader) {
            headerElem = config.getLanguageElement(ISipCodegenConstants.TYPE_SIP_HEADER_RECORD_ROUTE);
        } else {
            headerElem = config.getLanguageElement(ISipCodegenConstants.TYPE_SIP_HEADER_ROUTE);
        }
        // Every header translation here uses the instance name hdrData, while message translations
        // use sipAction.
        headerElem.setInstanceName("hdrData");
        ITemplate createTemplate = headerElem.getTemplate("createTemplate");
        ITemplate declTemplate = headerElem.getTemplate("declTemplate");

        String id = header.getId();
        
        // process vps
        List vpElements = translateHeaderContentVP(header.getContentVP(), header.getHeaderName());
        // translateHeaderContentVP returns an empty list when the VP is absent or disabled, so
        // vp_create_list is set on every call, possibly to an empty collection. Each VP element is
        // inlined through its own createTemplate.
        declTemplate.setParameterValue("vp_create_list",
                new LangElemCollectionValue(vpElements, "createTemplate", null));

        declTemplate.setParameterValue("id", id);
        declTemplate.setParameterValue("route_header_uri", header.getUri());
        createTemplate.setParameterValue("id", id);
        // This runs after the other parameters are set. buildDataProcessors looks for substituter
        // and harvester containers among headerElem's children and lists them on declTemplate.
        buildDataProcessors(header, headerElem, headerElem.getTemplate("declTemplate"));
        list.add(headerElem);
        return list;
    }

    /**
     * Follows the same pattern as the route headers, with realm, qop, username and password added
     * to declTemplate. The language element is looked up by the header's own type, so one method
     * serves both Authorization and Proxy-Authorization.
     */
    private Collection translateAuthorizationHeader(AbstractAuthorizationHeader header) throws ConfigurationException, TranslationException {
        ArrayList<ILanguageElement> list = new ArrayList<ILanguageElement>();
        ILanguageElement headerElem = config.getLanguageElement(header.getType());
        headerElem.setInstanceName("hdrData");
        ITemplate createTemplate = headerElem.getTemplate("createTemplate");
        ITemplate declTemplate = headerElem.getTemplate("declTemplate");

        String id = header.getId();
        
        // process vps
        List vpElements = translateHeaderContentVP(header.getContentVP(), header.getHeaderName());
        declTemplate.setParameterValue("vp_create_list",
                new LangElemCollectionValue(vpElements, "createTemplate", null));

        declTemplate.setParameterValue("id", id);
        declTemplate.setParameterValue("authorization_header_realm", header.getRealm());
        declTemplate.setParameterValue("authorization_header_qop", header.getQop());
        declTemplate.setParameterValue("authorization_header_username", header.getUsername());
        declTemplate.setParameterValue("authorization_header_passwd", header.getPassword());
        createTemplate.setParameterValue("id", id);
        buildDataProcessors(header, headerElem, headerElem.getTemplate("declTemplate"));
        list.add(headerElem);
        return list;
    }
    
    /**
     * Follows the same pattern as the authorization headers, but only realm and qop are passed
     * besides the id and the VP list, and the template comes from the header's own type, which
     * covers WWW-Authenticate and Proxy-Authenticate.
     */
    private Collection translateAuthenticateHeader(AbstractAuthenticateHeader header) throws ConfigurationException, TranslationException {
        ArrayList<ILanguageElement> list = new ArrayList<ILanguageElement>();
        ILanguageElement headerElem = config.getLanguageElement(header.getType());
        headerElem.setInstanceName("hdrData");
        ITemplate createTemplate = headerElem.getTemplate("createTemplate");
        ITemplate declTemplate = headerElem.getTemplate("declTemplate");

        String id = header.getId();
        
        // process vps
        List vpElements = translateHeaderContentVP(header.getContentVP(), header.getHeaderName());
        declTemplate.setParameterValue("vp_create_list",
                new LangElemCollectionValue(vpElements, "createTemplate", null));

        declTemplate.setParameterValue("id", id);
        declTemplate.setParameterValue("authenticate_header_realm", header.getRealm());
        declTemplate.setParameterValue("authenticate_header_qop", header.getQop());
        createTemplate.setParameterValue("id", id);
        buildDataProcessors(header, headerElem, headerElem.getTemplate("declTemplate"));
        list.add(headerElem);
        return list;
    }

    /**
     * Builds the element for an expected incoming response. The steps run in order: data
     * processors first, then headers translated as children of responseElem, then VPs (response
     * code first, then content), then the declTemplate parameters. The status code check comes
     * after the children were already translated, so a rejected response has still run those
     * translations before the exception.
     */
    private Collection<ILanguageElement> translateRecvResponse(RecvResponse response) throws ConfigurationException, TranslationException {
        ArrayList<ILanguageElement> list = new ArrayList<ILanguageElement>();
        // create receive response element
        ILanguageElement responseElem = config.getLanguageElement(ISipCodegenConstants.TYPE_SIP_RECV_RESPONSE);
        
        responseElem.setInstanceName("sipAction");
        ITemplate createTemplate = responseElem.getTemplate("createTemplate");
        ITemplate declTemplate = responseElem.getTemplate("declTemplate");
        
        buildDataProcessors(response, responseElem, responseElem.getTemplate("declTemplate"));
        
        // translate headers - they should be added to response element
        EList headers = response.getHeaders();
        if (headers.size() > 0) {
            // An empty header list is skipped. Any headers translated here are read back from
            // responseElem's children by getHeaders below, so this step must come before that
            // call.
            translateChildren(responseElem, headers);
        }
        
        // translateResponseCodeVP returns a new ArrayList even when it is empty, and the addAll on
        // the next line relies on that; an immutable empty list would throw
        // UnsupportedOperationException here.
        List<ILanguageElement> vpElements = translateResponseCodeVP(response.getResponseCodeVp());
        vpElements.addAll(translateContentVP(response.getContentVP()));
        
        String id = response.getId();
        
        // The dialog proxy's href is the dialog key; isLastActionInDialog groups actions by the
        // same href.
        declTemplate.setParameterValue("dialog_id", response.getDialogProxy().getHref());
        declTemplate.setParameterValue("id", id);

        // header elements are passed to the response's declTemplate to be inlined there
        List headerElems = getHeaders(responseElem.getChildren());            
        // The accepted range is 100 to 699 inclusive, so 180 and 699 pass while 99 or 700 throw
        // with the localized INVALID_STATUS_CODE message, which is formatted with the bad code.
        if (response.getStatusCode() < 100 || response.getStatusCode() > 699) {
            throw new TranslationException(MessageFormat.format(Messages
                    .getString("SIPTranslator.INVALID_STATUS_CODE"), response.getStatusCode()));
        }
        // Each header child is inlined through its own createTemplate, in the order
        // translateChildren left them.
        declTemplate.setParameterValue("headers_create_list",
                new LangElemCollectionValue(headerElems, "createTemplate", null));
        declTemplate.setParameterValue("response_status_code", Integer.toString(response.getStatusCode()));
        // replaceCRLF escapes carriage returns and line feeds so the body can sit inside a
        // generated string literal.
        declTemplate.setParameterValue("response_body", replaceCRLF(response.getStrBody()));
        // The optional flag and the last-in-dialog flag below are both passed as the text true or
        // false.
        declTemplate.setParameterValue("response_optional", Boolean.toString(response.isOptional()));
        
        declTemplate.setParameterValue("vp_create_list",
                new LangElemCollectionValue(vpElements, "createTemplate", null));
        
        // isLastActionInDialog rescans the whole test on each call.
        declTemplate.setParameterValue("sipact_last_in_dialog", String.valueOf(isLastActionInDialog(response)));

        createTemplate.setParameterValue("id", id);
        // createTemplate gets the status code as well as the id, so the creation step can use it
        // without the declaration.
        createTemplate.setParameterValue("response_status_code", Integer.toString(response.getStatusCode()));
        
        // return translation
        list.add(responseElem);
        return list;
    }

    /**
     * Returns an empty list when there is no VP or it is disabled. Otherwise it returns one
     * element whose createTemplate gets the expected code, the exact flag and both bounds as
     * strings. For example, expected 200, exact false, low 200 and high 299 produce the parameters
     * 200, false, 299 and 200. All four values are set whatever the exact flag says.
     */
    private List<ILanguageElement> translateResponseCodeVP(ResponseCodeVP vp) throws ConfigurationException {
        ArrayList<ILanguageElement> list = new ArrayList<ILanguageElement>();
        if (vp == null || !vp.isEnabled()) {
            return list;
        }
        
        ILanguageElement vpElem = config.getLanguageElement(ISipCodegenConstants.TYPE_RESPONSE_CODE_VP);
        ITemplate createTemplate = vpElem.getTemplate("createTemplate");
        createTemplate.setParameterValue("respcodevp_code", Integer.toString(vp.getExpectedCode()));
        createTemplate.setParameterValue("respcodevp_exact", Boolean.toString(vp.isExact()));
        createTemplate.setParameterValue("respcodevp_high", Integer.toString(vp.getHighBound()));
        createTemplate.setParameterValue("respcodevp_low", Integer.toString(vp.getLowBound()));
        list.add(vpElem);
        return list;
    }

    /**
     * Builds the element for an expected incoming request and, after it, the elements of each
     * response the test sends back. Each entry of getResponses is cast to SendResponse and
     * translated with translateSendResponse, so a bad status code in any reply aborts the whole
     * request translation. Unlike the send-request path, this one adds method and content VPs and
     * a timeout.
     */
    private Collection translateRecvRequest(RecvRequest request) throws ConfigurationException, TranslationException {
        List<ILanguageElement> vpElements;
        ArrayList<ILanguageElement> list = new ArrayList<ILanguageElement>();
        // create receive request element
        ILanguageElement sipRequestElem = config.getLanguageElement(ISipCodegenConstants.TYPE_SIP_RECV_REQUEST);
        ITemplate createTemplate = sipRequestElem.getTemplate("createTemplate");
        ITemplate declTemplate = sipRequestElem.getTemplate("declTemplate");
        sipRequestElem.setInstanceName("sipAction");
        
        buildDataProcessors(request, sipRequestElem, sipRequestElem.getTemplate("declTemplate"));
        
        String id = request.getId();
        // The dialog href goes only to declTemplate, and the id goes to createTemplate here and to
        // declTemplate further down.
        declTemplate.setParameterValue("dialog_id", request.getDialogProxy().getHref());
        createTemplate.setParameterValue("id", id);
        // translate headers - they should be added to request element
        EList headers = request.getHeaders();
        if (headers.size() > 0) {
            translateChildren(sipRequestElem, headers);
        }

        // translate SIP responses
        EList responses = request.getResponses();
        List<ILanguageElement> translatedResponses = new ArrayList<ILanguageElement>();
        Collection<ILanguageElement> allElems = null;
        // The response elements are kept in their own list and never become children of
        // sipRequestElem, so getHeaders does not see them; they are returned beside the request
        // instead.
        for (Iterator iter = responses.iterator(); iter.hasNext();) {
            SendResponse response = (SendResponse) iter.next();
            allElems = translateSendResponse(response);
            translatedResponses.addAll(allElems);
        }
        
        // header elements are passed to the request's declTemplate to be inlined there
        List headerElements = getHeaders(sipRequestElem.getChildren());
        
        // This relies on translateRequestMethodVP returning a mutable list, as the addAll needs.
        vpElements = translateRequestMethodVP(request.getMethodVp());
        vpElements.addAll(translateContentVP(request.getContentVP()));
        
        // Only header-type children are passed here; data processor containers among the children
        // are left to child_dataprocessor_list.
        declTemplate.setParameterValue("headers_create_list", new LangElemCollectionValue(headerElements,
                "createTemplate", null));

        declTemplate.setParameterValue("vp_create_list", new LangElemCollectionValue(vpElements, "createTemplate",
                null));

        // The method is passed to both templates, because createTemplate also needs it.
        declTemplate.setParameterValue("request_method", request.getMethod());
        declTemplate.setParameterValue("request_uri", request.getUri());
        declTemplate.setParameterValue("request_body", replaceCRLF(request.getStrBody()));
        declTemplate.setParameterValue("id", id);

        // The model timeout is multiplied by 1000 as in the seconds case of translateSIPDelay, so
        // 30 becomes 30000. Values above 2147483 wrap around in int arithmetic.
        int timeout = request.getTimeout() * 1000;
        declTemplate.setParameterValue("request_timeout", Integer.toString(timeout));
        declTemplate.setParameterValue("sipact_last_in_dialog", String.valueOf(isLastActionInDialog(request)));
        
        createTemplate.setParameterValue("request_method", request.getMethod());
        // return translation
        list.add(sipRequestElem);
        
        // The returned order is the request element, then each response element in model order.
        for (ILanguageElement element : translatedResponses) {
            list.add(element);
        }
        return list;
    }

    /**
     * Produces one element whose only parameter is delay_duration. It has no instance name or data
     * processors.
     */
    private Collection translateSIPDelay(SIPDelay delay) throws ConfigurationException {
        ArrayList<ILanguageElement> list = new ArrayList<ILanguageElement>();
        // create delay element
        ILanguageElement delayElem = config.getLanguageElement(ISipCodegenConstants.TYPE_SIP_DELAY);
        ITemplate createTemplate = delayElem.getTemplate("createTemplate");
                
        long duration = delay.getDuration();
        // A units value of 0 multiplies the duration by 60000, 1 multiplies it by 1000, and any
        // other value leaves the duration as it is. For example, a duration of 2 gives 120000 with
        // units 0 and 2000 with units 1. The long arithmetic keeps the minutes case from
        // overflowing int.
        switch (delay.getUnits().getValue()) {
            case 0: // minutes
                duration = duration * 60 * 1000;
                break;
            case 1: // seconds
                duration = duration * 1000;
                break;
            default:
                break;
        }
        createTemplate.setParameterValue("delay_duration", Long.toString(duration));
        list.add(delayElem);
        return list;
    }


    /**
     * Unlike most headers, the content-type element uses only a createTemplate: the VP list, type
     * and subtype all go there, no id is set, and buildDataProcessors is not called.
     */
    private Collection translateContentTypeHeader(ContentTypeHeader header) throws ConfigurationException, TranslationException {
        ArrayList<ILanguageElement> list = new ArrayList<ILanguageElement>();
        // create SIP header element
        ILanguageElement headerElem = config.getLanguageElement(ISipCodegenConstants.TYPE_SIP_HEADER_CONTENT_TYPE);
        ITemplate createTemplate = headerElem.getTemplate("createTemplate");

        headerElem.setInstanceName("hdrData");
        // process vps
        List vpElements = translateHeaderContentVP(header.getContentVP(), header.getHeaderName());
        createTemplate.setParameterValue("vp_create_list",
                new LangElemCollectionValue(vpElements, "createTemplate", null));

        // Type and subtype are passed as two separate parameters; joining them is left to the
        // template.
        createTemplate.setParameterValue("content_type", header.getContentType());
        createTemplate.setParameterValue("content_subtype", header.getContentSubType());
        // return generated code
        list.add(headerElem);
        return list;
    }
    
    /**
     * Builds the To header element. Display name and URI go to declTemplate, the id goes to both
     * templates, and data processors are collected last.
     */
    private Collection translateToHeader(ToHeader header) throws ConfigurationException, TranslationException {
        ArrayList<ILanguageElement> list = new ArrayList<ILanguageElement>();
        // create SIP header element
        ILanguageElement headerElem = config.getLanguageElement(ISipCodegenConstants.TYPE_SIP_HEADER_TO);
        headerElem.setInstanceName("hdrData");
        ITemplate createTemplate = headerElem.getTemplate("createTemplate");
        ITemplate declTemplate = headerElem.getTemplate("declTemplate");

        String id = header.getId();
        
        // process vps
        List vpElements = translateHeaderContentVP(header.getContentVP(), header.getHeaderName());
        declTemplate.setParameterValue("vp_create_list",
                new LangElemCollectionValue(vpElements, "createTemplate", null));

        declTemplate.setParameterValue("id", id);
        declTemplate.setParameterValue("to_header_display_name", header.getDisplayName());
        declTemplate.setParameterValue("to_header_uri", header.getUri());
        createTemplate.setParameterValue("id", id);
        buildDataProcessors(header, headerElem, headerElem.getTemplate("declTemplate"));
        list.add(headerElem);
        return list;
    }

    /**
     * Builds the From header element the same way as translateToHeader, with its own parameter
     * names for display name and URI.
     */
    private Collection translateFromHeader(FromHeader header) throws ConfigurationException, TranslationException {
        ArrayList<ILanguageElement> list = new ArrayList<ILanguageElement>();
        // create SIP header element
        ILanguageElement headerElem = config.getLanguageElement(ISipCodegenConstants.TYPE_SIP_HEADER_FROM);
        ITemplate createTemplate = headerElem.getTemplate("createTemplate");
        ITemplate declTemplate = headerElem.getTemplate("declTemplate");

        headerElem.setInstanceName("hdrData");
        
        String id = header.getId();
        
        // process vps
        List vpElements = translateHeaderContentVP(header.getContentVP(), header.getHeaderName());
        declTemplate.setParameterValue("vp_create_list",
                new LangElemCollectionValue(vpElements, "createTemplate", null));

        declTemplate.setParameterValue("id", id);
        declTemplate.setParameterValue("from_header_display_name", header.getDisplayName());
        declTemplate.setParameterValue("from_header_uri", header.getUri());
        createTemplate.setParameterValue("id", id);
        buildDataProcessors(header, headerElem, headerElem.getTemplate("declTemplate"));
        list.add(headerElem);
        return list;
    }

    /**
     * Builds the Contact header element like the To and From headers, plus a q value and an expiry
     * value. The expiry is passed straight from getExpires, while the Expires header converts its
     * int duration itself.
     */
    private Collection translateContactHeader(ContactHeader header) throws ConfigurationException, TranslationException {
        ArrayList<ILanguageElement> list = new ArrayList<ILanguageElement>();
        // create SIP header element
        ILanguageElement headerElem = config.getLanguageElement(ISipCodegenConstants.TYPE_SIP_HEADER_CONTACT);
        ITemplate createTemplate = headerElem.getTemplate("createTemplate");
        ITemplate declTemplate = headerElem.getTemplate("declTemplate");

        headerElem.setInstanceName("hdrData");
        
        String id = header.getId();
        
        // process vps
        List vpElements = translateHeaderContentVP(header.getContentVP(), header.getHeaderName());
        declTemplate.setParameterValue("vp_create_list",
                new LangElemCollectionValue(vpElements, "createTemplate", null));

        declTemplate.setParameterValue("id", id);
        declTemplate.setParameterValue("contact_header_display_name", header.getDisplayName());
        declTemplate.setParameterValue("contact_header_uri", header.getUri());
        StringBuffer qval = new StringBuffer(header.getQ());
        qval.append('f'); // emit the q value as a float literal
        declTemplate.setParameterValue("contact_header_q_value", qval.toString());
        declTemplate.setParameterValue("contact_header_exp_value", header.getExpires());
        createTemplate.setParameterValue("id", id);
        buildDataProcessors(header, headerElem, headerElem.getTemplate("declTemplate"));
        list.add(headerElem);
        return list;
    }

    /**
     * Builds the Expires header element, the only header element built here with an id but no VP
     * list.
     */
    private Collection translateExpiresHeader(ExpiresHeader header) throws ConfigurationException, TranslationException {
        ArrayList<ILanguageElement> list = new ArrayList<ILanguageElement>();
        // create SIP header element
        ILanguageElement headerElem = config.getLanguageElement(ISipCodegenConstants.TYPE_SIP_HEADER_EXPIRES);
        ITemplate createTemplate = headerElem.getTemplate("createTemplate");
        ITemplate declTemplate = headerElem.getTemplate("declTemplate");

        headerElem.setInstanceName("hdrData");
        
        String id = header.getId();
        
        declTemplate.setParameterValue("id", id);
        // The int duration becomes its decimal text, so 3600 is passed as 3600.
        declTemplate.setParameterValue("expires_header_exp_value", Integer.toString(header.getDuration()));
        createTemplate.setParameterValue("id", id);
        buildDataProcessors(header, headerElem, headerElem.getTemplate("declTemplate"));
        list.add(headerElem);
        return list;
    }

    /**
     * Takes SIPResponse so it can serve any response model, but its callers, getTranslationFor and
     * translateRecvRequest, pass SendResponse. It follows translateRecvResponse except that it has
     * no VPs and no optional flag, and createTemplate also receives the reason phrase. The same
     * 100 to 699 status check applies and runs after the headers were translated.
     */
    private Collection<ILanguageElement> translateSendResponse(SIPResponse response) throws ConfigurationException, TranslationException {
        ArrayList<ILanguageElement> list = new ArrayList<ILanguageElement>();
        // create send response element
        ILanguageElement responseElem = config.getLanguageElement(ISipCodegenConstants.TYPE_SIP_SEND_RESPONSE);
        
        responseElem.setInstanceName("sipAction");
        ITemplate createTemplate = responseElem.getTemplate("createTemplate");
        ITemplate declTemplate = responseElem.getTemplate("declTemplate");
        
        buildDataProcessors(response, responseElem, responseElem.getTemplate("declTemplate"));
        
        // translate headers - they should be added to response element
        EList headers = response.getHeaders();
        if (headers.size() > 0) {
            translateChildren(responseElem, headers);
        }
        
        String id = response.getId();
        
        // This uses the same dialog href key as the other message translations, so
        // isLastActionInDialog can match this response to its dialog.
        declTemplate.setParameterValue("dialog_id", response.getDialogProxy().getHref());
        declTemplate.setParameterValue("id", id);

        // header elements are passed to the response's declTemplate to be inlined there
        List headerElems = getHeaders(responseElem.getChildren());            
        if (response.getStatusCode() < 100 || response.getStatusCode() > 699) {
            throw new TranslationException(MessageFormat.format(Messages
                    .getString("SIPTranslator.INVALID_STATUS_CODE"), response.getStatusCode()));
        }
        declTemplate.setParameterValue("headers_create_list",
                new LangElemCollectionValue(headerElems, "createTemplate", null));
    
        declTemplate.setParameterValue("response_status_code", Integer.toString(response.getStatusCode()));
        declTemplate.setParameterValue("response_body", replaceCRLF(response.getStrBody()));
        
        declTemplate.setParameterValue("sipact_last_in_dialog", String.valueOf(isLastActionInDialog(response)));

        createTemplate.setParameterValue("id", id);
        // The reason phrase is passed only to createTemplate, next to the status code.
        createTemplate.setParameterValue("response_reason", response.getReason());
        createTemplate.setParameterValue("response_status_code", Integer.toString(response.getStatusCode()));
        // return translation
        list.add(responseElem);
        return list;
    }
    
    /**
     * Builds the Via header element using only createTemplate, with no id and no data processors.
     * Port and ttl become decimal strings, and the host is turned into Java source text rather
     * than a plain value.
     */
    private Collection translateViaHeader(ViaHeader header) throws ConfigurationException, TranslationException {
        ArrayList<ILanguageElement> list = new ArrayList<ILanguageElement>();
        // create SIP header element
        ILanguageElement headerElem = config.getLanguageElement(ISipCodegenConstants.TYPE_SIP_HEADER_VIA);
        ITemplate createTemplate = headerElem.getTemplate("createTemplate");
        headerElem.setInstanceName("hdrData");
        String host;
        // The marker <<local-host>> becomes an expression that the generated code evaluates when
        // it runs, giving that machine's address at that time. Any other host becomes a quoted
        // string literal, so proxy becomes "proxy".
        if (header.getHost().equals("<<local-host>>")) {
            host = "InetAddress.getLocalHost().getHostAddress()";
        } else {
            host = "\"" + header.getHost() + "\"";
        }
        
        // process vps
        List vpElements = translateHeaderContentVP(header.getContentVP(), header.getHeaderName());
        createTemplate.setParameterValue("vp_create_list",
                new LangElemCollectionValue(vpElements, "createTemplate", null));
        
        createTemplate.setParameterValue("via_header_host", host);
        createTemplate.setParameterValue("via_header_maddr", header.getMaddr());
        // Port and ttl are converted with Integer.toString, while maddr, received, transport and
        // version are passed as the model returns them.
        createTemplate.setParameterValue("via_header_port", Integer.toString(header.getPort()));
        createTemplate.setParameterValue("via_header_received", header.getReceived());
        createTemplate.setParameterValue("via_header_transport", header.getTransport());
        createTemplate.setParameterValue("via_header_ttl", Integer.toString(header.getTtl()));
        createTemplate.setParameterValue("via_header_version", header.getVersion());
        list.add(headerElem);
        return list;
    }

    /**
     * Builds the element for a header given only by name and value. Both are set on both
     * templates, so either one can emit them.
     */
    private Collection translateSimpleHeader(SimpleHeader header) throws ConfigurationException, TranslationException {
        ArrayList<ILanguageElement> list = new ArrayList<ILanguageElement>();
        // create SIP header element
        ILanguageElement headerElem = config.getLanguageElement(ISipCodegenConstants.TYPE_SIP_HEADER_SIMPLE);
        ITemplate createTemplate = headerElem.getTemplate("createTemplate");
        ITemplate declTemplate = headerElem.getTemplate("declTemplate");

        headerElem.setInstanceName("hdrData");
        
        String id = header.getId();
        
        // process vps
        List vpElements = translateHeaderContentVP(header.getContentVP(), header.getHeaderName());
        declTemplate.setParameterValue("vp_create_list",
                new LangElemCollectionValue(vpElements, "createTemplate", null));

        declTemplate.setParameterValue("id", id);
        declTemplate.setParameterValue("header_name", header.getHeaderName());
        
        declTemplate.setParameterValue("simple_header_value", header.getValue());
        createTemplate.setParameterValue("id", id);
        createTemplate.setParameterValue("header_name", header.getHeaderName());
        
        createTemplate.setParameterValue("simple_header_value", header.getValue());
        list.add(headerElem);
        // The element is already in list, but it is the same object, so the data processor
        // parameter set here still appears in the returned translation.
        buildDataProcessors(header, headerElem, headerElem.getTemplate("declTemplate"));        
        return list;
    }
    
    /**
     * Builds the CSeq header element: only the number and method go to createTemplate. CSeq has no
     * id, no VP and no data processors, which is why this method declares only
     * ConfigurationException.
     */
    private Collection translateCSeqHeader(CSeqHeader header) throws ConfigurationException {
        ArrayList<ILanguageElement> list = new ArrayList<ILanguageElement>();
        // create SIP header element
        ILanguageElement headerElem = config.getLanguageElement(ISipCodegenConstants.TYPE_SIP_HEADER_CSEQ);
        ITemplate createTemplate = headerElem.getTemplate("createTemplate");
        headerElem.setInstanceName("hdrData");
        createTemplate.setParameterValue("cseq_header_number", Integer.toString(header.getNumber()));
        createTemplate.setParameterValue("cseq_header_method", header.getMethod());
        list.add(headerElem);
        return list;
    }    

    /**
     * The counterpart of translateRecvRequest for outgoing requests. Each entry of getResponses is
     * cast to RecvResponse and translated after the request's children, and the result is the
     * request element followed by those responses. No VP list and no timeout are set.
     */
    private List<ILanguageElement> translateSendRequest(SIPRequest requestModel) throws ConfigurationException, TranslationException {
        ArrayList<ILanguageElement> list = new ArrayList<ILanguageElement>();
        // create send request element
        ILanguageElement sipRequestElem = config.getLanguageElement(ISipCodegenConstants.TYPE_SIP_SEND_REQUEST);
        ITemplate createTemplate = sipRequestElem.getTemplate("createTemplate");
        ITemplate declTemplate = sipRequestElem.getTemplate("declTemplate");
        sipRequestElem.setInstanceName("sipAction");
        
        buildDataProcessors(requestModel, sipRequestElem, sipRequestElem.getTemplate("declTemplate"));
        
        String id = requestModel.getId();
        
        // The dialog href here is the same key isLastActionInDialog compares for this request.
        declTemplate.setParameterValue("dialog_id", requestModel.getDialogProxy().getHref());
        createTemplate.setParameterValue("id", id);
        /*
         * don't set the headers - they should be added to sipRequestElem as
         * children elements
         */
        // translate headers
        EList headers = requestModel.getHeaders();
        if (headers.size() > 0) {
            translateChildren(sipRequestElem, headers);
        }
        
        // translate SIP responses
        EList responses = requestModel.getResponses();
        List<ILanguageElement> translatedResponses = new ArrayList<ILanguageElement>();
        Collection<ILanguageElement> allElems = null;
        for (Iterator iter = responses.iterator(); iter.hasNext();) {
            RecvResponse response = (RecvResponse) iter.next();
            allElems = translateRecvResponse(response);
            translatedResponses.addAll(allElems);
        }
        
        // header elements are passed to the request's declTemplate to be inlined there
        List headerElements = getHeaders(sipRequestElem.getChildren());
        declTemplate.setParameterValue("headers_create_list",
                new LangElemCollectionValue(headerElements, "createTemplate", null));
        
        
        declTemplate.setParameterValue("request_method", requestModel.getMethod());
        declTemplate.setParameterValue("request_uri", requestModel.getUri());
        declTemplate.setParameterValue("request_body", replaceCRLF(requestModel.getStrBody()));
        declTemplate.setParameterValue("id", id);
        
        // This flag tells whether this request is the final message in its dialog among all
        // request and response actions of the test.
        declTemplate.setParameterValue("sipact_last_in_dialog", String.valueOf(isLastActionInDialog(requestModel)));
        
        
        createTemplate.setParameterValue("request_method", requestModel.getMethod());
        // return translation
        list.add(sipRequestElem);
        
        for (ILanguageElement responseElem: translatedResponses) {
            list.add(responseElem);
        }
        return list;
    }
    
    /**
     * Gathers a model object's data processors into the child_dataprocessor_list parameter of the
     * given template. The instanceof tests let any model object be passed. One that is neither
     * kind of host adds nothing of its own, but the scan of existing children still runs.
     */
    @SuppressWarnings("unchecked")
    protected void buildDataProcessors(Object modelObj, ILanguageElement langElem, ITemplate template) throws ConfigurationException, TranslationException {
        boolean isSubsHost = modelObj instanceof SubstituterHost;
        boolean isHarvHost = modelObj instanceof DataSourceHost;
        
        if (isSubsHost) {
            List substituters = ((SubstituterHost) modelObj).getSubstituters();
            translateSubstituterContainer(langElem, substituters);
        }
        
        if (isHarvHost) {
            List harvesters = ((DataSourceHost) modelObj).getDataSources();
            translateHarvesterContainer(langElem, harvesters);
        }
        
        ArrayList<ILanguageElement> dataProcessors = new ArrayList<ILanguageElement>();
        // The scan keeps only harvester and substituter containers and puts each container
        // directly before its own direct children. For example, a substituter container holding
        // two substituters contributes three entries in that order. Headers and other children are
        // ignored, so this scan gives the same result whether headers were translated before or
        // after.
        for (Iterator dpIter = langElem.getChildren().iterator(); dpIter.hasNext();) {
            ILanguageElement child = (ILanguageElement) dpIter.next();
            if (child.getType().equals(ILTTestElementConstants.TYPE_HARVESTER_CONTAINER) || child.getType().equals(ILTTestElementConstants.TYPE_SUBSTITUTER_CONTAINER)) {
                dataProcessors.add(child);
                for (Object element: child.getChildren()) {
                    dataProcessors.add((ILanguageElement) element); 
                }                    
            }
        }
        // The parameter is set even when no containers exist, as an empty collection, and each
        // entry is rendered through its createTemplate.
        template.setParameterValue("child_dataprocessor_list", new LangElemCollectionValue(dataProcessors, "createTemplate", null));
    }
    
    /**
     * Escapes line breaks for generated source text. replaceAll takes a regular expression, and
     * the replacement written as four backslashes and r in source is the text backslash backslash
     * r, which the replacement syntax reads as one literal backslash followed by r. So a body
     * whose lines are separated by CR LF comes back on one line, with each break written as the
     * four characters backslash r backslash n.
     */
    private String replaceCRLF(String body) {
        String res1 = body.replaceAll("\r", "\\\\r");
        String result = res1.replaceAll("\n", "\\\\n");
        return result;
    }

    /**
     * Keeps only the children whose type id is in headerTypes, in their original order. Every
     * entry must be an ILanguageElement, or the cast fails.
     */
    private List<ILanguageElement> getHeaders(List children) {
        ArrayList<ILanguageElement> headers = new ArrayList<ILanguageElement>();
        for (Iterator iter = children.iterator(); iter.hasNext();) {
            ILanguageElement element = (ILanguageElement) iter.next();
            if (isHeaderType(element.getType())) {
                headers.add(element);
            }
        }
        return headers;
    }

    private boolean isHeaderType(String type) {
        return headerTypes.contains(type);
    }
    
    /**
     * Returns an empty mutable list when there is no VP or it is disabled. Otherwise it returns
     * one element whose createTemplate carries the expected method name.
     */
    private List<ILanguageElement> translateRequestMethodVP(RequestMethodVP vp)
            throws ConfigurationException, TranslationException {
        ArrayList<ILanguageElement> list = new ArrayList<ILanguageElement>();
        if (vp == null || !vp.isEnabled()) {
            return list;
        }
        
        ILanguageElement vpElem = config.getLanguageElement(ISipCodegenConstants.TYPE_REQUEST_METHOD_VP);
        ITemplate createTemplate = vpElem.getTemplate("createTemplate");

        createTemplate.setParameterValue("request_method_vp_method", vp.getExpectedMethod());

        list.add(vpElem);
        return list;
    }

    /**
     * Builds the message-body VP, whose language element is looked up by a fixed id string rather
     * than a constant. The inherited processContentVP receives the element and the absence flag
     * read from the VP. The result is an empty mutable list when there is no VP or it is disabled.
     */
    private List<ILanguageElement> translateContentVP(VPContent vp) throws ConfigurationException, TranslationException {
        ArrayList<ILanguageElement> list = new ArrayList<ILanguageElement>();

        if (vp == null || !vp.isEnabled()) {
            return list;
        }
        
        ILanguageElement contentVPElem = config.getLanguageElement("com.ibm.haifa.test.lt.protocol.sip.vp.SIPMessageContentVP");

        boolean absence = vp.isAbsence();
        processContentVP(vp, contentVPElem, absence);
        
        list.add(contentVPElem);
        return list;
    }

    /**
     * Works like translateContentVP but uses the header VP element and first sets header_name on
     * its createTemplate. The name comes from getHeaderName of the header being translated.
     */
    private List<ILanguageElement> translateHeaderContentVP(VPContent vp, String headerName)
            throws ConfigurationException, TranslationException {
        ArrayList<ILanguageElement> list = new ArrayList<ILanguageElement>();

        if (vp == null || !vp.isEnabled()) {
            return list;
        }
        
        ILanguageElement contentVPElem = config.getLanguageElement("com.ibm.haifa.test.lt.protocol.sip.vp.SIPHeaderContentVP");
        ITemplate crtTemplate = contentVPElem.getTemplate("createTemplate");
        
        crtTemplate.setParameterValue("header_name", headerName);
        
        boolean absence = vp.isAbsence();
        processContentVP(vp, contentVPElem, absence);
        
        list.add(contentVPElem);
        return list;
    }
    
    /**
     * Decides whether action is the final message of its dialog. It collects every send and
     * receive request and response in the action's test, keeps those whose dialog href equals this
     * one, and compares the last one kept with action using equals. "Last" follows the order
     * getElementsOfType returns.
     */
    private boolean isLastActionInDialog(SIPMessage action) {
        String dialogId = action.getDialogProxy().getHref();
        LTTest test = (LTTest) BehaviorUtil.getTest(action);
        ArrayList allSipMsgActions = BehaviorUtil.getElementsOfType(test, new String[] {
                RecvResponse.class.getName(), SendResponse.class.getName(), RecvRequest.class.getName(), SendRequest.class.getName() }, null);
        
        ArrayList<SIPMessage> thisDialogActions = new ArrayList<SIPMessage>();        
        for (Object act: allSipMsgActions) {
            SIPMessage msg = (SIPMessage)act;
            // The dialog is matched by href string equality, so two dialog proxies with the same
            // href count as the same dialog.
            if (msg.getDialogProxy().getHref().equals(dialogId)) {
                thisDialogActions.add(msg);
            }
        }
        
        // This takes the final entry. When action is among its test's elements the filtered list
        // holds at least that action, but an empty list would throw IndexOutOfBoundsException
        // here.
        SIPMessage lastAction = thisDialogActions.get(thisDialogActions.size() - 1);
        return lastAction.equals(action);
    }        
}
