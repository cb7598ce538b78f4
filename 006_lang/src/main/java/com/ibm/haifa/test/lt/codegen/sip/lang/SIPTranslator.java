/*
 * Turns the SIP actions and headers of a load test model into code-generation language elements
 * whose templates are filled with parameter values. getTranslationFor dispatches on the model
 * element's type string to one translate method per kind. Each of these fetches a language element
 * from config, sets its instance name, fills its "declTemplate" and "createTemplate" parameters,
 * and returns it in a collection. Request and response translators first translate their headers
 * as children, then use the static headerTypes list to pick the header children for
 * "headers_create_list", and append translated nested responses after the message element itself.
 * buildDataProcessors attaches substituter and harvester containers and lists them for the
 * template.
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
import com.ibm.haifa.test.lt.models.behavior.sip.SIPScheme;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTransport;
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
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.header.RecordRouteHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.RouteHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SimpleHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ToHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ViaHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.vp.RequestMethodVP;
import com.ibm.haifa.test.lt.models.behavior.sip.vp.ResponseCodeVP;
import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.common.models.behavior.CBLoop;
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
import com.ibm.rational.test.lt.models.behavior.data.Substituter;
import com.ibm.rational.test.lt.models.behavior.data.SubstituterHost;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;
import com.ibm.rational.test.lt.models.behavior.vps.VPContent;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;

public class SIPTranslator extends LTTestTranslator {

	/**
	 * Element type strings that getHeaders accepts as headers. A child of a message element whose
	 * type is not in this list is left out of headers_create_list, even though it remains a child.
	 * The three literal names are the same names used to look up the special simple-header
	 * language elements, so elements reporting one of those types are kept as headers too.
	 */
	static ArrayList<String> headerTypes = new ArrayList<String>();

	static {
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
        headerTypes.add(ISipCodegenConstants.TYPE_SIP_HEADER_ROUTE);
        headerTypes.add("SIP-ETag");
        headerTypes.add("SIP-If-Match");
        headerTypes.add("RPT-OUTBOUND_ROUTE_HEADER");
	}

	static int functionCounter;

	/**
	 * Picks a translator by comparing the element's type with the SIP constants in order, and
	 * casts getContentAsObject to the matching model class. Types not matched here go to
	 * LTTestTranslator. A ConfigurationException from any language element lookup is printed and
	 * rethrown wrapped in a TranslationException, so callers only see TranslationException.
	 */
	public Collection getTranslationFor(IModelElement modelElement) throws TranslationException {
		String type = modelElement.getType();
		try {
            if (type.equals(ISipCodegenConstants.TYPE_SIP_SEND_REQUEST))
			{
				return translateSendRequest((SendRequest) modelElement.getContentAsObject());

			} else if (type.equals(ISipCodegenConstants.TYPE_SIP_RECV_REQUEST))
			{
				return translateRecvRequest((RecvRequest) modelElement.getContentAsObject());

			} else if (type.equals(ISipCodegenConstants.TYPE_SIP_SEND_RESPONSE))
			{
				return translateSendResponse((SendResponse) modelElement.getContentAsObject());

			} else if (type.equals(ISipCodegenConstants.TYPE_SIP_RECV_RESPONSE))
			{
				return translateRecvResponse((RecvResponse) modelElement.getContentAsObject());
			} else if (type.equals(ISipCodegenConstants.TYPE_SIP_HEADER_CSEQ))
			{
				return translateCSeqHeader((CSeqHeader) modelElement.getContentAsObject());

			} else if (type.equals(ISipCodegenConstants.TYPE_SIP_HEADER_SIMPLE))
			{	
				// Simple headers are routed further by header name. "SIP-ETag" must match exactly
				// in case, while the If-Match and outbound-route names match in any case. Any
				// other name gets the generic simple-header translation.
				SimpleHeader header=(SimpleHeader)modelElement.getContentAsObject();
                if(header.getHeaderName().equals("SIP-ETag")){
                	return translateSipETagHeader(header);
                }
                else if (header.getHeaderName().equalsIgnoreCase("SIP-If-Match")){
                	return translateSipIfMatchHeader(header);
                }
                else if (header.getHeaderName().equalsIgnoreCase("RPT-OUTBOUND_ROUTE_HEADER")){
                	return translateOutboundProxyHeader(header);
                }
                else
                	return translateSimpleHeader(header);
			} else if (type.equals(ISipCodegenConstants.TYPE_SIP_HEADER_VIA))
			{
				return translateViaHeader((ViaHeader) modelElement.getContentAsObject());

			} else if (type.equals(ISipCodegenConstants.TYPE_SIP_HEADER_FROM))
			{
				return translateFromHeader((FromHeader) modelElement.getContentAsObject());

			} else if (type.equals(ISipCodegenConstants.TYPE_SIP_HEADER_TO))
			{
				return translateToHeader((ToHeader) modelElement.getContentAsObject());

			} else if (type.equals(ISipCodegenConstants.TYPE_SIP_HEADER_CONTENT_TYPE))
			{
				return translateContentTypeHeader((ContentTypeHeader) modelElement.getContentAsObject());

			} else if (type.equals(ISipCodegenConstants.TYPE_SIP_DELAY))
			{
				return translateSipDelay((SIPDelay) modelElement.getContentAsObject());
			} else if (type.equals(ISipCodegenConstants.TYPE_SIP_HEADER_SIMPLE))
			{
				return translateSimpleHeader((SimpleHeader)modelElement.getContentAsObject());
			} else if (type.equals(ISipCodegenConstants.TYPE_SIP_HEADER_CONTACT))
			{
				return translateContactHeader((ContactHeader) modelElement.getContentAsObject());
			} else if (type.equals(ISipCodegenConstants.TYPE_SIP_HEADER_EXPIRES))
			{
				return translateExpiresHeader((ExpiresHeader) modelElement.getContentAsObject());
			} else if (type.equals(ISipCodegenConstants.TYPE_SIP_HEADER_WWW_AUTHENTICATE) ||
					type.equals(ISipCodegenConstants.TYPE_SIP_HEADER_PROXY_AUTHENTICATE))
			{
				// Both authenticate kinds share one translator, which looks up its language
				// element by the header's own type, so each kind still gets its own templates.
				return translateAuthenticateHeader((AbstractAuthenticateHeader) modelElement.getContentAsObject());
			} else if (type.equals(ISipCodegenConstants.TYPE_SIP_HEADER_AUTHORIZATION) ||
					type.equals(ISipCodegenConstants.TYPE_SIP_HEADER_PROXY_AUTHORIZATION))
			{
				return translateAuthorizationHeader((AbstractAuthorizationHeader) modelElement.getContentAsObject());
			} else if (type.equals(ISipCodegenConstants.TYPE_SIP_HEADER_RECORD_ROUTE))
			{
				// Record-Route and Route share one translator, which tells them apart with
				// instanceof to choose the language element.
				return translateRouteHeader((RecordRouteHeader) modelElement.getContentAsObject());
			} else if (type.equals(ISipCodegenConstants.TYPE_SIP_HEADER_ROUTE))
			{
				return translateRouteHeader((RouteHeader) modelElement.getContentAsObject());
			}  
            else return super.getTranslationFor(modelElement);
					
		}
		catch (ConfigurationException ce) { 
			ce.printStackTrace();
			throw new TranslationException(ce);
		}

	}
    
	
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private Collection translateOutboundProxyHeader(SimpleHeader header) throws ConfigurationException, TranslationException {
		ArrayList list = new ArrayList();
		ILanguageElement headerElem = config.getLanguageElement(
				"RPT-OUTBOUND_ROUTE_HEADER");
		ITemplate createTemplate = headerElem.getTemplate("createTemplate");
		ITemplate declTemplate = headerElem.getTemplate("declTemplate");
        headerElem.setInstanceName("hdrData");
        
        buildDataProcessors(header, headerElem, headerElem.getTemplate("declTemplate")); 
		  
		String id = header.getId();
		declTemplate.setParameterValue("id", id);		
		declTemplate.setParameterValue("request_outbound_Proxy_uri", header.getValue());
		createTemplate.setParameterValue("id", id);  
		
		list.add(headerElem);
		return list;
	}
	
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private Collection translateSipETagHeader(SimpleHeader header) throws ConfigurationException, TranslationException {
		ArrayList list = new ArrayList();
		ILanguageElement headerElem = config.getLanguageElement(
				"SIP-ETag");
		ITemplate createTemplate = headerElem.getTemplate("createTemplate");
		ITemplate declTemplate = headerElem.getTemplate("declTemplate");
        headerElem.setInstanceName("hdrData");
		String id = header.getId();
		List vpElements = translateHeaderContentVP(header.getContentVP(), header.getHeaderName());
		declTemplate.setParameterValue("vp_create_list", new LangElemCollectionValue(vpElements,"createTemplate",null));
		declTemplate.setParameterValue("id", id);		
		declTemplate.setParameterValue("etag_value", header.getValue());
		createTemplate.setParameterValue("id", id);  
		createTemplate.setParameterValue("etag_value", header.getValue());
		list.add(headerElem);
		buildDataProcessors(header, headerElem, headerElem.getTemplate("declTemplate")); 
		return list;
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private Collection translateSipIfMatchHeader(SimpleHeader header) throws ConfigurationException, TranslationException {
		ArrayList list = new ArrayList();
		ILanguageElement headerElem = config.getLanguageElement(
				"SIP-If-Match");
		ITemplate createTemplate = headerElem.getTemplate("createTemplate");
		ITemplate declTemplate = headerElem.getTemplate("declTemplate");
        headerElem.setInstanceName("hdrData");
		String id = header.getId();
		List vpElements = translateHeaderContentVP(header.getContentVP(), header.getHeaderName());
		declTemplate.setParameterValue("vp_create_list", new LangElemCollectionValue(vpElements,"createTemplate",null));
		declTemplate.setParameterValue("id", id);		
		declTemplate.setParameterValue("etag_value", header.getValue());
		createTemplate.setParameterValue("id", id);  
		createTemplate.setParameterValue("etag_value", header.getValue());
		list.add(headerElem);
		buildDataProcessors(header, headerElem, headerElem.getTemplate("declTemplate")); 
		return list;
	}

	/**
	 * The header's URI is passed to declTemplate as route_header_uri. The id goes to both
	 * templates, so the created header can refer to its declaration.
	 */
	private Collection translateRouteHeader(AbstractRouteHeader header) throws ConfigurationException, TranslationException {
		ArrayList list = new ArrayList();
		ILanguageElement headerElem;
		if (header instanceof RecordRouteHeader) {
			headerElem = config.getLanguageElement(ISipCodegenConstants.TYPE_SIP_HEADER_RECORD_ROUTE);
		} else
			headerElem = config.getLanguageElement(ISipCodegenConstants.TYPE_SIP_HEADER_ROUTE);
		headerElem.setInstanceName("hdrData");

		ITemplate createTemplate = headerElem.getTemplate("createTemplate");
		ITemplate declTemplate = headerElem.getTemplate("declTemplate");
		String id = header.getId();
		List vpElements = translateHeaderContentVP(header.getContentVP(), header.getHeaderName());
		declTemplate.setParameterValue("vp_create_list", new LangElemCollectionValue(vpElements,"createTemplate",null));
		declTemplate.setParameterValue("id", id);		
		String uri = header.getUri();		
		declTemplate.setParameterValue("route_header_uri", uri);
		createTemplate.setParameterValue("id", id);
		buildDataProcessors(header, headerElem, headerElem.getTemplate("declTemplate")); 
		list.add(headerElem);
		return list;
	}

	/**
	 * Replaces every underscore with a hyphen; the regex "_" has no special characters, so it
	 * matches literally. For example "pool_col_1" becomes "pool-col-1". Used on substituted
	 * strings before they become URIs or hosts.
	 */
	private String replaceUnderscore(String orig) {
		String retVal = orig.replaceAll("_", "-");
		return retVal;
	}

	/*
	 * Used for both Authorization and Proxy-Authorization headers,
	 * both processed as AbstractAuthorizationHeader.
	 */
	private Collection translateAuthorizationHeader(AbstractAuthorizationHeader header) throws ConfigurationException, TranslationException {
		ArrayList list = new ArrayList();
		ILanguageElement headerElem = config.getLanguageElement(header.getType());
		headerElem.setInstanceName("hdrData");
		
		ITemplate createTemplate = headerElem.getTemplate("createTemplate");
		ITemplate declTemplate = headerElem.getTemplate("declTemplate");
		String id = header.getId();
		List vpElements = translateHeaderContentVP(header.getContentVP(), header.getHeaderName());
		declTemplate.setParameterValue("vp_create_list",new LangElemCollectionValue(vpElements,"createTemplate",null));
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
	 * Like translateAuthorizationHeader, the language element is chosen by header.getType(),
	 * covering WWW-Authenticate and Proxy-Authenticate. Only realm and qop are passed on besides
	 * the id and verification list.
	 */
	private Collection translateAuthenticateHeader(AbstractAuthenticateHeader header) throws ConfigurationException, TranslationException {
		ArrayList list = new ArrayList();
		ILanguageElement headerElem = config.getLanguageElement(header.getType());
		headerElem.setInstanceName("hdrData");

		ITemplate createTemplate = headerElem.getTemplate("createTemplate");
		ITemplate declTemplate = headerElem.getTemplate("declTemplate");
		String id = header.getId();
		List vpElements = translateHeaderContentVP(header.getContentVP(), header.getHeaderName());
		declTemplate.setParameterValue("vp_create_list",new LangElemCollectionValue(vpElements,"createTemplate",null));
		declTemplate.setParameterValue("id", id);
		declTemplate.setParameterValue("authenticate_header_realm", header.getRealm());
		declTemplate.setParameterValue("authenticate_header_qop", header.getQop());
		createTemplate.setParameterValue("id", id);
		buildDataProcessors(header, headerElem, headerElem.getTemplate("declTemplate")); 
		list.add(headerElem);
		return list;
	}



	/**
	 * Builds the element for a response the test waits for. Data processors and header children
	 * are attached first, then verification points are built, and the status code is checked
	 * against 100 to 699 inclusive. For example 99 or 700 throws a TranslationException with a
	 * formatted message, while 100 and 699 pass. The check runs after children are attached, so a
	 * failing element is already partly built when the exception leaves.
	 */
	private Collection<ILanguageElement> translateRecvResponse(RecvResponse response) throws ConfigurationException, TranslationException {
		ArrayList<ILanguageElement> list = new ArrayList<ILanguageElement>();
		ILanguageElement responseElem = config.getLanguageElement(
				ISipCodegenConstants.TYPE_SIP_RECV_RESPONSE);
		responseElem.setInstanceName("sipAction");
		ITemplate createTemplate = responseElem.getTemplate("createTemplate");
		ITemplate declTemplate = responseElem.getTemplate("declTemplate");
                
		buildDataProcessors(response, responseElem, responseElem.getTemplate("declTemplate"));
		
		EList headers = response.getHeaders();
		// translateChildren is only called when the response has headers, so an empty header list
		// adds no children.
		if (headers.size()>0) {
			translateChildren(responseElem,headers);
		}
		
		// The response-code verification point, if enabled, comes first, and the content
		// verification point is appended after it. Both helpers return an empty list when their
		// verification point is null or disabled.
		List<ILanguageElement> vpElements = translateResponseCodeVP(response.getResponseCodeVp());
		vpElements.addAll(translateContentVP(response.getContentVP()));
		String id = response.getId();
		declTemplate.setParameterValue("dialog_id", response.getDialogProxy().getHref());
		declTemplate.setParameterValue("id", id);
		// Children include the data processor containers added by buildDataProcessors as well as
		// translated headers; getHeaders keeps only the header types.
		List headerElems = getHeaders(responseElem.getChildren());
		if ((response.getStatusCode()<100) || (response.getStatusCode()>699)) {
			throw new TranslationException(MessageFormat.format(Messages.getString("SIPTranslator.INVALID_STATUS_CODE"),response.getStatusCode()));
		}
		declTemplate.setParameterValue("headers_create_list",
				new LangElemCollectionValue(headerElems,"createTemplate",null));
		declTemplate.setParameterValue("response_status_code", Integer.toString(response.getStatusCode()));
		// The body is escaped so it can sit inside a generated string literal; a null body becomes
		// an empty string.
		declTemplate.setParameterValue("response_body", replaceCRLF(response.getStrBody()));
		declTemplate.setParameterValue("response_optional", Boolean.toString(response.isOptional()));
		declTemplate.setParameterValue("vp_create_list",new LangElemCollectionValue(vpElements,"createTemplate",null));
		// Passed as "true" or "false", computed over every SIP message in the test that shares
		// this dialog.
		declTemplate.setParameterValue("sipact_last_in_dialog", String.valueOf(isLastActionInDialog(response)));
		createTemplate.setParameterValue("id", id);
		createTemplate.setParameterValue("response_status_code", Integer.toString(response.getStatusCode()));
		list.add(responseElem);
		return list;
	}

	/**
	 * Returns a mutable ArrayList so translateRecvResponse can append the content verification
	 * point to it. The expected code, the exact flag and the low and high bounds are all passed as
	 * decimal strings, for example 200 becomes "200".
	 */
	private List<ILanguageElement> translateResponseCodeVP(ResponseCodeVP vp) throws ConfigurationException {
		ArrayList<ILanguageElement> list = new ArrayList<ILanguageElement>();
		if (vp == null || !vp.isEnabled())
			return list;
		ILanguageElement vpElem = config.getLanguageElement(ISipCodegenConstants.TYPE_RESPONSE_CODE_VP);
		ITemplate createTemplate = vpElem.getTemplate("createTemplate");
		createTemplate.setParameterValue("respcodevp_code", Integer.toString(vp.getExpectedCode()));
		createTemplate.setParameterValue("respcodevp_exact", Boolean.toString(vp.isExact()));
		createTemplate.setParameterValue("respcodevp_high", Integer.toString(vp.getHighBound()));
		createTemplate.setParameterValue("respcodevp_low", Integer.toString(vp.getLowBound()));
		list.add(vpElem);
		return list;
	}

	@SuppressWarnings("unchecked")
	private Collection translateRecvRequest(RecvRequest request) throws ConfigurationException, TranslationException {
		ArrayList<ILanguageElement> list = new ArrayList<ILanguageElement>();
		ILanguageElement sipRequestElem = config.getLanguageElement(
				ISipCodegenConstants.TYPE_SIP_RECV_REQUEST);
		ITemplate createTemplate = sipRequestElem.getTemplate("createTemplate");
		ITemplate declTemplate = sipRequestElem.getTemplate("declTemplate");
		sipRequestElem.setInstanceName("sipAction");
		
		
		// Removes every request_uri substituter from the model before data processors are built,
		// so no substituter element is generated for the URI of a received request. This changes
		// the model's own list. The cast requires RecvRequest to be a SubstituterHost.
		List substituters = ((SubstituterHost)request).getSubstituters();
		Iterator subIter = substituters.iterator();
		while (subIter.hasNext())
		{
			Substituter sub = (Substituter) subIter.next();
				 if (sub.getSubstitutedAttribute().equals("request_uri")){
					subIter.remove();
				}
		}
		
		buildDataProcessors(request, sipRequestElem, sipRequestElem.getTemplate("declTemplate"));

		String id = request.getId();
		declTemplate.setParameterValue("dialog_id", request.getDialogProxy().getHref());
		createTemplate.setParameterValue("id", id);
		EList headers = request.getHeaders();
		if (headers.size()>0) {
			translateChildren(sipRequestElem,headers);
		}
		EList responses = request.getResponses(); 
		List<ILanguageElement> translatedResponses = new ArrayList<ILanguageElement>();
		
		Iterator iter = responses.iterator();
		// Only enabled responses are translated. Their elements are collected here and added to
		// the result after the request element, in model order.
		while (iter.hasNext()) {
			SendResponse _send = (SendResponse)iter.next();
			if (_send.isEnabled()) {
				translatedResponses.addAll(translateSendResponse(_send));
			}
		}

		// Header children are collected only after translateChildren has run, so the list reflects
		// the headers just translated.
		List headerElements = getHeaders(sipRequestElem.getChildren());
		List<ILanguageElement> vpElements = translateRequestMethodVP(request.getMethodVp());
		vpElements.addAll(translateContentVP(request.getContentVP()));
		declTemplate.setParameterValue("headers_create_list",
				new LangElemCollectionValue(headerElements,"createTemplate",null));
		declTemplate.setParameterValue("vp_create_list",
				new LangElemCollectionValue(vpElements,"createTemplate",null));
		declTemplate.setParameterValue("request_method", request.getMethod());
		String uri = request.getUri();
		
		declTemplate.setParameterValue("request_uri", uri); 
		declTemplate.setParameterValue("request_body", replaceCRLF(request.getStrBody()));
		declTemplate.setParameterValue("id", id);
		// The model timeout is in seconds and the template expects milliseconds, so 30 becomes
		// "30000". Int arithmetic is used, so very large timeouts would wrap.
		int timeout = request.getTimeout() * 1000;
		declTemplate.setParameterValue("request_timeout", Integer.toString(timeout));
		declTemplate.setParameterValue("sipact_last_in_dialog", String.valueOf(isLastActionInDialog(request)));
		// Unlike isLastActionInDialog, the first-action check only considers enabled requests.
		declTemplate.setParameterValue("sipact_first_in_dialog", String.valueOf(isFirstActionInDialog(request)));
		declTemplate.setParameterValue("recv_req_user_info", request.getUserInfo());
		createTemplate.setParameterValue("request_method", request.getMethod());
		// The request element always comes first in the returned collection, followed by the reply
		// elements.
		list.add(sipRequestElem); 
		for (ILanguageElement element :translatedResponses) {
			list.add(element);
		}
		return list;
	}

	private Collection translateSipDelay(SIPDelay delay) throws ConfigurationException {
		ArrayList<ILanguageElement> list = new ArrayList<ILanguageElement>();
		ILanguageElement delayElem = config.getLanguageElement(ISipCodegenConstants.TYPE_SIP_DELAY);
		ITemplate createTemplate = delayElem.getTemplate("createTemplate");
		// Duration is held as a long so that the conversion to milliseconds does not wrap in int
		// range. For example 2 minutes becomes 120000 and 3 seconds becomes 3000.
		long duration = delay.getDuration();
		// unit 0 is minutes, 1 is seconds; anything else is already milliseconds
		switch(delay.getUnits().getValue()) {
		case 0:
			duration *= 60000;
			break;
		case 1:
			duration *= 1000;
			break;
		}
		createTemplate.setParameterValue("delay_duration", Long.toString(duration));
		list.add(delayElem);
		return list;
	}

	/**
	 * Only createTemplate is filled: content type and subtype, plus a header-content verification
	 * point if one is enabled. No id or data processors are set for this header.
	 */
	private Collection translateContentTypeHeader(ContentTypeHeader header) throws ConfigurationException, TranslationException {
		ArrayList list = new ArrayList();
		ILanguageElement headerElem = config.getLanguageElement(ISipCodegenConstants.TYPE_SIP_HEADER_CONTENT_TYPE);
		ITemplate createTemplate = headerElem.getTemplate("createTemplate");
		headerElem.setInstanceName("hdrData");
		List vpElements = translateHeaderContentVP(header.getContentVP(), header.getHeaderName());
		createTemplate.setParameterValue("vp_create_list", new LangElemCollectionValue(vpElements,"createTemplate",null));
		createTemplate.setParameterValue("content_type", header.getContentType());
		createTemplate.setParameterValue("content_subtype", header.getContentSubType());
		list.add(headerElem);
		return list;
	}

	/**
	 * The URI from the model is used unless a substituter targets to_header_uri. In that case the
	 * first such substituter's string, with underscores turned into hyphens, replaces the URI. For
	 * example "ds_name" becomes "ds-name".
	 */
	private Collection translateToHeader(ToHeader header) throws ConfigurationException, TranslationException {
		ArrayList<Object> list = new ArrayList<Object>();
		ILanguageElement headerElem = config.getLanguageElement(ISipCodegenConstants.TYPE_SIP_HEADER_TO);
		headerElem.setInstanceName("hdrData");
		
		ITemplate createTemplate = headerElem.getTemplate("createTemplate");
		ITemplate declTemplate = headerElem.getTemplate("declTemplate");
		String id = header.getId();
		List vpElements = translateHeaderContentVP(header.getContentVP(), header.getHeaderName());
		declTemplate.setParameterValue("vp_create_list",new LangElemCollectionValue(vpElements,"createTemplate",null));
		declTemplate.setParameterValue("id", id);
		declTemplate.setParameterValue("to_header_display_name", header.getDisplayName());
		declTemplate.setParameterValue("nameaddr_schema_value", header.getScheme());
		String uri = header.getUri();		
		if (header instanceof SubstituterHost) {
			List substituters = ((SubstituterHost)header).getSubstituters();
			Iterator iter = substituters.iterator();
			while (iter.hasNext()) {
				Substituter sub = (Substituter) iter.next();
				if (sub.getSubstitutedAttribute().equals("to_header_uri")) {
					uri = replaceUnderscore(sub.getSubstitutedString());
					break;
				}
			}
		}
		declTemplate.setParameterValue("to_header_uri", uri);
		createTemplate.setParameterValue("id", id);  
		buildDataProcessors(header, headerElem, headerElem.getTemplate("declTemplate"));
		list.add(headerElem); 
		return list;
	}

	/**
	 * Same as translateToHeader, with from_header_uri as the substituted attribute name and
	 * From-specific display name parameter.
	 */
	private Collection translateFromHeader(FromHeader header) throws ConfigurationException, TranslationException {
		ArrayList list = new ArrayList();
		ILanguageElement headerElem = config.getLanguageElement(ISipCodegenConstants.TYPE_SIP_HEADER_FROM);
		ITemplate createTemplate = headerElem.getTemplate("createTemplate");
		ITemplate declTemplate = headerElem.getTemplate("declTemplate");
		headerElem.setInstanceName("hdrData"); 
		String id = header.getId();
		List vpElements = translateHeaderContentVP(header.getContentVP(), header.getHeaderName());
		declTemplate.setParameterValue("vp_create_list",new LangElemCollectionValue(vpElements,"createTemplate",null));
		declTemplate.setParameterValue("id", id);
		declTemplate.setParameterValue("from_header_display_name", header.getDisplayName());
		declTemplate.setParameterValue("nameaddr_schema_value", header.getScheme());
		String uri = header.getUri();
		if (header instanceof SubstituterHost) {
			List substituters = ((SubstituterHost)header).getSubstituters();
			Iterator iter = substituters.iterator();
			while (iter.hasNext()) {
				Substituter sub = (Substituter) iter.next();
				if (sub.getSubstitutedAttribute().equals("from_header_uri")) {
					uri = replaceUnderscore(sub.getSubstitutedString());
					break;
				}
			}
		}
		declTemplate.setParameterValue("from_header_uri", uri);
		createTemplate.setParameterValue("id", id);  
		buildDataProcessors(header, headerElem, headerElem.getTemplate("declTemplate"));
		list.add(headerElem);
		return list;
	}

	/**
	 * Splits the contact URI into a host expression and a port for the templates. The host value
	 * is source text, either a quoted literal or a getLocalHost() call, because it is emitted into
	 * generated code as is.
	 */
	private Collection translateContactHeader(ContactHeader header) throws ConfigurationException, TranslationException {
		ArrayList list = new ArrayList();
		ILanguageElement headerElem = config.getLanguageElement(ISipCodegenConstants.TYPE_SIP_HEADER_CONTACT);
		ITemplate createTemplate = headerElem.getTemplate("createTemplate");
		ITemplate declTemplate = headerElem.getTemplate("declTemplate");
		headerElem.setInstanceName("hdrData");
		String id = header.getId();
		List vpElements = translateHeaderContentVP(header.getContentVP(), header.getHeaderName());
		declTemplate.setParameterValue("vp_create_list",new LangElemCollectionValue(vpElements,"createTemplate",null));
		declTemplate.setParameterValue("id", id);
		declTemplate.setParameterValue("contact_header_display_name", header.getDisplayName());
		buildDataProcessors(header, headerElem, headerElem.getTemplate("declTemplate"));
		String uri = header.getUri(); 
		String host = "";
		// lastIndexOf finds the port separator for plain hosts. Inside a bracketed IPv6 address
		// the last colon may belong to the address, which is why the bracket cases below do not
		// use it for the host.
		int colIndex = uri.lastIndexOf(":");
		int ipv6Index = uri.indexOf("]");
		// With a closing bracket, the host is everything up to and including it. For example
		// "[::1]:5060" yields the host "\"[::1]\"".
		if (ipv6Index > -1) {
			host = "\"" + uri.substring(0, ipv6Index+1) + "\"";
		} else {
			String userInfo = "";
			int atIndex = uri.indexOf("@"); 
			if (atIndex >= 0 ) {
				host = uri.substring(atIndex+1, (colIndex > -1 ? colIndex : uri.length()));
				userInfo = uri.substring(0, atIndex+1);
			}
			else
				host = uri.substring(0, (colIndex > -1 ? colIndex : uri.length()));
			// The marker "<<local-host>>" becomes a getLocalHost() call instead of a string
			// literal, so the host is resolved when the test runs. For example
			// "<<local-host>>:5070" gives host getLocalHost() and port "5070".
			if (host.equals("<<local-host>>"))
				host="getLocalHost()";
			else
				host = "\"" + host + "\"";
			if (!userInfo.isEmpty())
				host = "\"" + userInfo + "\" + " + host;
		}
		
		String port = "";
		// Without a bracket, the port is the text after the last colon, or empty when there is no
		// colon, for example "host" gives "". With brackets, it is the text after "]:". For
		// example "[::1]:5060" gives a bracket index of 4, so the port is the substring from index
		// 6, which is "5060".
		if(uri.indexOf("[") == -1 && colIndex > -1) {
			port = uri.substring(colIndex+1);
		} else if (uri.indexOf("]:")> -1) {
			port = uri.substring(ipv6Index+2, uri.length());
		}
		
		// A contact_header_uri_host substituter replaces the whole computed host, including any
		// user info. The port computed above is kept.
		if (header instanceof SubstituterHost) {
			List substituters = ((SubstituterHost)header).getSubstituters();
			Iterator iter = substituters.iterator();
			while (iter.hasNext()) {
				Substituter sub = (Substituter) iter.next();
				if (sub.getSubstitutedAttribute().equals("contact_header_uri_host")) {
					host = replaceUnderscore(sub.getSubstitutedString());
					break;
				}
			}
		}
		declTemplate.setParameterValue("nameaddr_schema_value", header.getScheme());
		declTemplate.setParameterValue("contact_header_uri_host", host);
		declTemplate.setParameterValue("contact_header_uri_port", port);
		declTemplate.setParameterValue("contact_header_uri", uri);

		// The q value gets an 'f' suffix so the generated code reads it as a float literal, for
		// example "0.7" becomes "0.7f". A null or empty q is passed as "-1".
		if (header.getQ()!=null && !header.getQ().isEmpty()) {
			StringBuffer qval = new StringBuffer(header.getQ());
			qval.append('f');
			declTemplate.setParameterValue("contact_header_q_value", qval.toString());
		} else
			declTemplate.setParameterValue("contact_header_q_value", "-1");

		// An expires value is passed as given, and a null or empty one becomes "-1", matching the
		// q convention.
		if (header.getExpires()!=null && !header.getExpires().isEmpty())
			declTemplate.setParameterValue("contact_header_exp_value", header.getExpires());
		else
			declTemplate.setParameterValue("contact_header_exp_value", "-1");

		createTemplate.setParameterValue("id", id);  
		list.add(headerElem);
		return list;
	}

	/**
	 * The integer duration is passed as a decimal string together with the id. Data processors go
	 * on declTemplate.
	 */
	private Collection translateExpiresHeader(ExpiresHeader header) throws ConfigurationException, TranslationException {
		ArrayList list = new ArrayList();
		ILanguageElement headerElem = config.getLanguageElement(ISipCodegenConstants.TYPE_SIP_HEADER_EXPIRES);
		ITemplate createTemplate = headerElem.getTemplate("createTemplate");
		ITemplate declTemplate = headerElem.getTemplate("declTemplate");
		headerElem.setInstanceName("hdrData");
		String id = header.getId();
		declTemplate.setParameterValue("id", id);
		declTemplate.setParameterValue("expires_header_exp_value", Integer.toString(header.getDuration()));  
		createTemplate.setParameterValue("id", id);
		buildDataProcessors(header, headerElem, headerElem.getTemplate("declTemplate")); 
		list.add(headerElem);
		return list;
	}
	/**
	 * Builds the element for a response the test sends. It is called from the dispatcher and from
	 * translateRecvRequest for each enabled reply. The status code is checked against 100 to 699
	 * as in translateRecvResponse. The reason phrase goes only to createTemplate, and no
	 * verification points are built.
	 */
	private Collection<ILanguageElement> translateSendResponse(SIPResponse response) throws ConfigurationException, TranslationException {
		ArrayList<ILanguageElement> list = new ArrayList<ILanguageElement>();
		ILanguageElement responseElem = config.getLanguageElement(
				ISipCodegenConstants.TYPE_SIP_SEND_RESPONSE);
		responseElem.setInstanceName("sipAction");
		ITemplate createTemplate = responseElem.getTemplate("createTemplate");
		ITemplate declTemplate = responseElem.getTemplate("declTemplate");
		buildDataProcessors(response, responseElem, responseElem.getTemplate("declTemplate"));
		EList headers = response.getHeaders();
		if (headers.size()>0) {
			translateChildren(responseElem,headers);
		}

		String id = response.getId();
		declTemplate.setParameterValue("dialog_id", response.getDialogProxy().getHref()); 
		declTemplate.setParameterValue("id", id);
		List headerElems = getHeaders(responseElem.getChildren());
		if ((response.getStatusCode()<100) || (response.getStatusCode()>699)) {
			throw new TranslationException(MessageFormat.format(Messages.getString("SIPTranslator.INVALID_STATUS_CODE"),response.getStatusCode()));
		}
		
		declTemplate.setParameterValue("headers_create_list",
				new LangElemCollectionValue(headerElems,"createTemplate",null));
		declTemplate.setParameterValue("response_status_code", Integer.toString(response.getStatusCode()));
		declTemplate.setParameterValue("response_body", replaceCRLF(response.getStrBody()));
		declTemplate.setParameterValue("sipact_last_in_dialog", String.valueOf(isLastActionInDialog(response)));
		createTemplate.setParameterValue("id", id);
		createTemplate.setParameterValue("response_reason", response.getReason());
		createTemplate.setParameterValue("response_status_code", Integer.toString(response.getStatusCode()));
		list.add(responseElem); 
		return list;
	}

	/**
	 * Fills only createTemplate. The host becomes a getLocalHost() call for the "<<local-host>>"
	 * marker, otherwise a quoted literal. Port and ttl are passed as decimal strings.
	 */
	private Collection translateViaHeader(ViaHeader header) throws ConfigurationException, TranslationException {
		ArrayList<Object> list = new ArrayList<Object>();
		ILanguageElement headerElem = config.getLanguageElement(ISipCodegenConstants.TYPE_SIP_HEADER_VIA);
		ITemplate createTemplate = headerElem.getTemplate("createTemplate");
		headerElem.setInstanceName("hdrData");
		String host;
		if (header.getHost().equals("<<local-host>>"))
			host="getLocalHost()";
		else
			host = "\"" + header.getHost() +"\"";
		List vpElements = translateHeaderContentVP(header.getContentVP(), header.getHeaderName());
		createTemplate.setParameterValue("vp_create_list",new LangElemCollectionValue(vpElements,"createTemplate",null));
		createTemplate.setParameterValue("via_header_host", host);
		createTemplate.setParameterValue("via_header_maddr", header.getMaddr());
		createTemplate.setParameterValue("via_header_port", Integer.toString(header.getPort()));
		createTemplate.setParameterValue("via_header_received", header.getReceived());
		// An inherited transport is taken from the parent request, which must be a SIPRequest. A
		// request with transport NONE yields UDP, so the Via header always names a concrete
		// transport in that case.
		if (header.getTransport().equals(SIPTransport.INHERITFROMREQUESTURI_LITERAL))
		{
			SIPRequest req = (SIPRequest)header.getParent();
			if (req.getTransport().equals(SIPTransport.NONE_LITERAL))
				createTemplate.setParameterValue("via_header_transport", SIPTransport.UDP_LITERAL.toString());
			else
				createTemplate.setParameterValue("via_header_transport", req.getTransport().getLiteral());
		}
		else
			createTemplate.setParameterValue("via_header_transport", header.getTransport());
		createTemplate.setParameterValue("via_header_ttl", Integer.toString(header.getTtl()));
		createTemplate.setParameterValue("via_header_version", header.getVersion());
		list.add(headerElem); 
		return list;
	}

	/**
	 * Used for any header name without a dedicated translator. header_type is always the literal
	 * "Header". The header value has CRLF pairs escaped with a folding indent for both templates.
	 * Data processors are built after the element is added to the list, which holds the same
	 * reference.
	 */
	private Collection translateSimpleHeader(SimpleHeader header) throws ConfigurationException, TranslationException {
		ArrayList<Object> list = new ArrayList<Object>();
		ILanguageElement headerElem = config.getLanguageElement(ISipCodegenConstants.TYPE_SIP_HEADER_SIMPLE);
		//set template
		ITemplate createTemplate = headerElem.getTemplate("createTemplate");
		ITemplate declTemplate = headerElem.getTemplate("declTemplate");
		headerElem.setInstanceName("hdrData");

		String id = header.getId();
		List vpElements = translateHeaderContentVP(header.getContentVP(), header.getHeaderName());
        declTemplate.setParameterValue("vp_create_list",new LangElemCollectionValue(vpElements,"createTemplate",null));
		declTemplate.setParameterValue("header_type", "Header"); 
		declTemplate.setParameterValue("id", id);
		declTemplate.setParameterValue("header_name", header.getHeaderName());
		declTemplate.setParameterValue("simple_header_value", replaceHeaderCRLF(header.getValue()));
		createTemplate.setParameterValue("id", id);
		createTemplate.setParameterValue("header_name", header.getHeaderName());
		createTemplate.setParameterValue("simple_header_value", replaceHeaderCRLF(header.getValue()));
		list.add(headerElem); 
		buildDataProcessors(header, headerElem, headerElem.getTemplate("declTemplate")); 
		return list;
	}

	/**
	 * Only the sequence number, as a decimal string, and the method are passed. There is no id,
	 * declaration template or data processors for this header.
	 */
	private Collection translateCSeqHeader(CSeqHeader header) throws ConfigurationException {
		ArrayList<Object> list = new ArrayList<Object>();
		ILanguageElement headerElem = config.getLanguageElement(ISipCodegenConstants.TYPE_SIP_HEADER_CSEQ);
		//set template
		ITemplate createTemplate = headerElem.getTemplate("createTemplate");
		headerElem.setInstanceName("hdrData");
		createTemplate.setParameterValue("cseq_header_number", Integer.toString(header.getNumber()));
		createTemplate.setParameterValue("cseq_header_method", header.getMethod());
		list.add(headerElem); 
		return list;
	}

	/**
	 * Builds the element for a request the test sends, followed by the elements of the enabled
	 * responses it expects. Data processors are built first, then dialog and action ids are set,
	 * then header children are translated, including the synthetic outbound proxy header when
	 * needed, then the reply elements are built.
	 */
	private List<ILanguageElement> translateSendRequest(SIPRequest requestModel) throws ConfigurationException, TranslationException {
		ArrayList<ILanguageElement> list = new ArrayList<ILanguageElement>();
		ILanguageElement sipRequestElem = config.getLanguageElement(
				ISipCodegenConstants.TYPE_SIP_SEND_REQUEST);
		ITemplate createTemplate = sipRequestElem.getTemplate("createTemplate");
		ITemplate declTemplate = sipRequestElem.getTemplate("declTemplate");
		sipRequestElem.setInstanceName("sipAction");

		buildDataProcessors(requestModel, sipRequestElem, sipRequestElem.getTemplate("declTemplate"));

		String id = requestModel.getId();
		declTemplate.setParameterValue("dialog_id", requestModel.getDialogProxy().getHref());  
		// Passed as a Boolean object rather than a string; it is true when any ancestor of the
		// request is a loop.
		declTemplate.setParameterValue("auto_cseq", isLocatedUnderLoop(requestModel));
		// An empty starterID is passed when the dialog has no starter, so the template never
		// receives null.
		String starterId = "";
		if (requestModel.getDialog().getStarterID() != null)
		    starterId = requestModel.getDialog().getStarterID();
		
		declTemplate.setParameterValue("actionID", requestModel.getAction().getId());
		declTemplate.setParameterValue("starterID", starterId);
		
		createTemplate.setParameterValue("id", id); 
		EList headers = requestModel.getHeaders();
		//outbound_proxy
		 if (requestModel .isOutboundProxy()){
			SimpleHeader outbound = HeaderFactory.eINSTANCE.createSimpleHeader();
			String ur = requestModel.getOutboundProxyUri();
			outbound.setHeaderName("RPT-OUTBOUND_ROUTE_HEADER");
			outbound.setText(ur);
			headers.add(outbound);	
		}
		
		if (headers.size()>0) {
			translateChildren(sipRequestElem,headers);
		}
		EList responses = requestModel.getResponses();
		List<ILanguageElement> translatedResponses = new ArrayList<ILanguageElement>();
		Iterator iter = responses.iterator();
		// Only enabled expected responses are translated. They are added to the result after the
		// request element, in model order.
		while (iter.hasNext()) {
			RecvResponse rec = (RecvResponse)iter.next();
			if (rec.isEnabled())
				translatedResponses.addAll(translateRecvResponse(rec));
		}
		List headerElements = getHeaders(sipRequestElem.getChildren());
		
		declTemplate.setParameterValue("headers_create_list",
				new LangElemCollectionValue(headerElements,"createTemplate",null));
		declTemplate.setParameterValue("request_method", requestModel.getMethod());
		String uri = requestModel.getUri();
		SIPScheme scheme = requestModel.getScheme();
		SIPTransport transport = requestModel.getTransport();
		// The first request_uri substituter, if any, supplies the URI with underscores turned into
		// hyphens. The converted string is also written back into that substituter in the model.
		if (requestModel instanceof SubstituterHost) {
			List substituters = ((SubstituterHost)requestModel).getSubstituters();
			Iterator iterator = substituters.iterator();
			while (iterator.hasNext()) {
				Substituter sub = (Substituter) iterator.next();
				if (sub.getSubstitutedAttribute().equals("request_uri")) {
					uri = replaceUnderscore(sub.getSubstitutedString());
					sub.setSubstitutedString(uri);
					break;
				}
			}
		}
		declTemplate.setParameterValue("request_uri", uri); 
		// Scheme and transport are passed as the model enum objects, not as strings.
		declTemplate.setParameterValue("nameaddr_schema_value", scheme);
		declTemplate.setParameterValue("via_header_transport", transport);
		declTemplate.setParameterValue("request_body", replaceCRLF(requestModel.getStrBody()));
		declTemplate.setParameterValue("id", id);
		declTemplate.setParameterValue("sipact_last_in_dialog", String.valueOf(isLastActionInDialog(requestModel)));
		createTemplate.setParameterValue("request_method", requestModel.getMethod());
		list.add(sipRequestElem); 
		for (ILanguageElement responseElem :translatedResponses) {
			list.add(responseElem);
		}
		return list;
	}

	/**
	 * Walks up the parent chain and returns true at the first CBLoop ancestor. It returns false
	 * once a parent is null. Every parent is cast to CBActionElement.
	 */
	public static boolean isLocatedUnderLoop(SIPMessage action){
		CBActionElement temp = action;
		while(temp.getParent() != null)
		{
			temp = (CBActionElement)temp.getParent();
			if(temp instanceof CBLoop)
				return true;
		}
		return false;	
	}


	/**
	 * translateSubstituterContainer and translateHarvesterContainer are called on the host
	 * object's lists. Then every child of langElem whose type is a harvester or substituter
	 * container is flattened into one list, each container followed by its direct children. For
	 * example, one substituter container with two substituters gives three entries. The list is
	 * set as child_dataprocessor_list on the given template, which callers pass as declTemplate.
	 */
	protected void buildDataProcessors(Object modelObj, ILanguageElement langElem, ITemplate template)
			throws ConfigurationException, TranslationException
	{
		boolean isSubsHost = modelObj instanceof SubstituterHost;
		boolean isHarvHost = modelObj instanceof DataSourceHost;

		if (isSubsHost) {
			List substituters = ((SubstituterHost)modelObj).getSubstituters();
			translateSubstituterContainer(langElem, substituters);
		}

		if (isHarvHost) {
			List dataSources = ((DataSourceHost) modelObj).getDataSources();
			translateHarvesterContainer(langElem, dataSources);
		}
		//prepare dataprocessors list set declTemplate list parameter
		List<ILanguageElement> dataProcessors = new ArrayList<ILanguageElement>();
		Iterator dpIter = langElem.getChildren().iterator();
		while (dpIter.hasNext()) {
			ILanguageElement child = (ILanguageElement) dpIter.next();
			// Other children, such as headers already translated, are skipped here, so calling
			// this after translateChildren does not mix headers into the data processor list.
			if (child.getType().equals(ILTTestElementConstants.TYPE_HARVESTER_CONTAINER) ||
				child.getType().equals(ILTTestElementConstants.TYPE_SUBSTITUTER_CONTAINER))
			{
				dataProcessors.add(child);
				Iterator iter = child.getChildren().iterator();
				while (iter.hasNext())
					dataProcessors.add((ILanguageElement) iter.next());
			}
		}
		
		template.setParameterValue("child_dataprocessor_list",
				new LangElemCollectionValue(dataProcessors,"createTemplate",null));
	}


	/**
	 * Turns each carriage return into the two characters backslash and r, and each line feed into
	 * backslash and n. The doubled backslashes are needed because replaceAll treats a backslash in
	 * the replacement as an escape. For example "a", CR, LF, "b" becomes a\r\nb as plain text. A
	 * null body becomes "".
	 */
	private String replaceCRLF(String body) {
		if (body == null)
			return "";
		String res1 = body.replaceAll("\r","\\\\r");
		String result = res1.replaceAll("\n", "\\\\n");
		return result;
	}

	@SuppressWarnings("rawtypes")
	private List<ILanguageElement> getHeaders(List children) {
		ArrayList<ILanguageElement> headers = new ArrayList();
		Iterator iter = children.iterator();
		while (iter.hasNext()) {
			ILanguageElement element = (ILanguageElement)iter.next();
			if (isHeaderType(element.getType())) {
				headers.add(element);
			}
		}
		return headers;
	}

	/**
	 * A linear search of the static list, which is filled once in the static initializer.
	 */
	private boolean isHeaderType(String type) {
		return (headerTypes.contains(type));
	}

	/**
	 * Returns an empty list when the verification point is null or disabled. Otherwise it returns
	 * one element carrying the expected method. The list is mutable so translateRecvRequest can
	 * append the content verification point.
	 */
	private List<ILanguageElement> translateRequestMethodVP(RequestMethodVP vp) throws ConfigurationException, TranslationException {
		ArrayList<ILanguageElement> list = new ArrayList<ILanguageElement>();
		if (vp == null || !vp.isEnabled())
			return list;
		ILanguageElement vpElem = config.getLanguageElement(ISipCodegenConstants.TYPE_REQUEST_METHOD_VP);
		ITemplate createTemplate = vpElem.getTemplate("createTemplate");
		createTemplate.setParameterValue("request_method_vp_method", vp.getExpectedMethod()); 
		list.add(vpElem);
		return list;
	}

	/**
	 * The message content verification element is looked up by its full class name.
	 * processContentVP fills it using the verification point and its absence flag, which is read
	 * from vp before the call.
	 */
	private List<ILanguageElement> translateContentVP(VPContent vp) throws ConfigurationException, TranslationException {
		ArrayList<ILanguageElement> list = new ArrayList<ILanguageElement>();
		if (vp == null || !vp.isEnabled())
			return list;
		ILanguageElement contentVPElem = config.getLanguageElement("com.ibm.haifa.test.lt.protocol.sip.vp.SIPMessageContentVP");
		boolean absence = vp.isAbsence();
		processContentVP(vp, contentVPElem, absence);
		list.add(contentVPElem);
		return list;
	}

	/**
	 * Like translateContentVP, but for a header-content verification element. header_name is set
	 * on createTemplate before processContentVP runs, so the generated check targets the named
	 * header.
	 */
	private List<ILanguageElement> translateHeaderContentVP(VPContent vp, String headerName) throws ConfigurationException, TranslationException {
		ArrayList<ILanguageElement> list = new ArrayList<ILanguageElement>();
		if (vp == null || !vp.isEnabled())
			return list;
		ILanguageElement contentVPElem = config.getLanguageElement("com.ibm.haifa.test.lt.protocol.sip.vp.SIPHeaderContentVP");
		ITemplate template = contentVPElem.getTemplate("createTemplate");
		template.setParameterValue("header_name", headerName);
		boolean absence = vp.isAbsence();
		processContentVP(vp, contentVPElem, absence);
		list.add(contentVPElem);
		return list;
	}


	/**
	 * Collects every send and receive request or response in the test, keeps those whose dialog
	 * href equals this action's, and compares the last one with the action. Disabled actions are
	 * kept, so a disabled later action in the same dialog makes this one not last. The order is
	 * the order getElementsOfType returns.
	 */
	private boolean isLastActionInDialog(SIPMessage action) {
		String dialogId = action.getDialogProxy().getHref();
		LTTest test = (LTTest)BehaviorUtil.getTest(action);
		ArrayList allSipMsgActions = BehaviorUtil.getElementsOfType(test,
				new String[] { RecvResponse.class.getName(), SendResponse.class.getName(),
				RecvRequest.class.getName(), SendRequest.class.getName() }, null);
		ArrayList<SIPMessage> thisDialogActions = new ArrayList<SIPMessage>();
		for (Object act: allSipMsgActions) {
			SIPMessage msg = (SIPMessage) act;
			if (msg.getDialogProxy().getHref().equals(dialogId)) {
				thisDialogActions.add(msg);
			}
		}
		SIPMessage lastAction = thisDialogActions.get(thisDialogActions.size()-1);
		return (lastAction.equals(action));
	}

	/**
	 * Only enabled requests of the same dialog are considered, and the action is compared with the
	 * first of them. Responses never count as first.
	 */
	private boolean isFirstActionInDialog(SIPMessage action) {
		String dialogId = action.getDialogProxy().getHref();
		LTTest test = (LTTest)BehaviorUtil.getTest(action);
		ArrayList allSipMsgActions = BehaviorUtil.getElementsOfType(test,
				new String[] { RecvRequest.class.getName(), SendRequest.class.getName()}, null);
		ArrayList<SIPMessage> thisDialogActions = new ArrayList<SIPMessage>();
		for (Object act: allSipMsgActions) {
			SIPMessage msg = (SIPMessage) act;
			if (msg.isEnabled() && msg.getDialogProxy().getHref().equals(dialogId))  {
				thisDialogActions.add(msg);
			}
		}
		SIPMessage firstAction = thisDialogActions.get(0);
		return firstAction.equals(action);
	}
	
	/**
	 * Only CRLF pairs are replaced, each with the escaped text \r\n followed by two spaces, so a
	 * continuation line starts with whitespace. For example "a", CR, LF, "b" becomes a\r\n  b. A
	 * lone CR or LF is left as it is, and a null value becomes "".
	 */
	private String replaceHeaderCRLF(String headerValue){
		if (headerValue == null)
			return "";
		String res1 = headerValue.replaceAll("\r\n", "\\\\r\\\\n  ");
		return res1;
	}

}
