/*
 * Builds a mirror-image SIP test in which each request or response the source test receives is
 * sent, and each one it sends is received. generateCounterpartTest first recreates every source
 * dialog ID in the target. It then walks the source elements in order through processElement,
 * which recurses into loops and if branches and creates each counterpart under the matching target
 * parent. A request is converted before its responses, and requestRegistry maps each source
 * request to its target so processResponse can attach a response to the right counterpart.
 */
package com.ibm.haifa.test.lt.editor.sip.util;

import com.ibm.haifa.test.lt.editor.sip.SIPTestEditorPlugin;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPDelay;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPDialog;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPMessage;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequestMethod;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPScheme;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTransport;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SendResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.header.CSeqHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ContactHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ContentTypeHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.FromHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SimpleHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ToHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ViaHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionConfiguration;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestUtil;
import com.ibm.haifa.test.lt.tcapi.common.CommonTestConstructionFactory;
import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.common.models.behavior.CBLoop;
import com.ibm.rational.test.common.models.behavior.loop.CBLoopCondition;
import com.ibm.rational.test.lt.models.behavior.common.CommonFactory;
import com.ibm.rational.test.lt.models.behavior.common.LTCondition;
import com.ibm.rational.test.lt.models.behavior.common.LTFalseContainer;
import com.ibm.rational.test.lt.models.behavior.common.LTIf;
import com.ibm.rational.test.lt.models.behavior.common.LTLeftOperand;
import com.ibm.rational.test.lt.models.behavior.common.LTRightOperand;
import com.ibm.rational.test.lt.models.behavior.common.LTTrueContainer;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.EList;

public class CounterpartTestGenerator
{
	/**
	 * Keyed by source request object; filled by processRequest and read by processResponse, so a
	 * response whose request was not converted earlier gets a null counterpart. The map is never
	 * cleared, so entries build up over repeated calls on one instance.
	 */
	private HashMap<SIPRequest, SIPRequest> requestRegistry = new HashMap<SIPRequest, SIPRequest>();
	
	/**
	 * Settings are passed to the shared factory instance, so they are in place for every element
	 * built afterwards.
	 */
	public CounterpartTestGenerator()
	{
		SIPTestConstructionConfiguration conf = new SIPTestConstructionConfiguration();
		conf.setDefaultPort(5555);
		conf.setDefaultTransport(SIPTransport.UDP_LITERAL);
		conf.setDefaultVersion("2.0");
		SIPTestConstructionFactory.instance.configure(conf);

	}
	
	public LTTest generateCounterpartTest(LTTest test, IPath tgtPath, String tgtTestName)
	{
		LTTest tgtTest = null;
		
		tgtTest = SIPTestConstructionFactory.instance.createSIPTestSuite(tgtTestName, tgtPath);
		processTestWideData(test, tgtTest);
		Iterator iter = test.getElements().iterator();
		while(iter.hasNext())
		{
			CBActionElement element = (CBActionElement)iter.next();
			processElement(element, (CBActionElement)tgtTest, tgtTest);
		}
		return tgtTest;
	}
	
	/**
	 * Requests and responses are matched with instanceof, so subclasses such as RecvRequest or
	 * SendResponse land here; delays, ifs and loops are matched on the exact getType string. An
	 * element matching none of these branches produces no target element.
	 */
	private void processElement(CBActionElement element, CBActionElement parent, LTTest tgtTest)
	{

		if (element instanceof SIPRequest)
		{
			processRequest((SIPRequest)element, parent, tgtTest);
		}
		else if (element instanceof SIPResponse)
		{
			processResponse((SIPResponse)element, parent, tgtTest);
		}
		else if (element.getType().equals(SIPDelay.class.getName()))		
		{
			processSIPDelay((SIPDelay)element, parent, tgtTest);
		}
		else if (element.getType().equals(LTIf.class.getName()))		
			{
				processLTIf((LTIf)element, parent, tgtTest);
			}
		else if (element.getType().equals(CBLoop.class.getName()))
		{
			processCBLoop((CBLoop)element, parent, tgtTest);
		}
		
		
	}
	
	/**
	 * Keeps the name and pacing settings, takes a clone of the loop condition instead of the
	 * source object, then converts each child into the new loop.
	 */
	private void processCBLoop(CBLoop loopElem, CBActionElement parent, LTTest tgtTest)
	{
		CBLoop newLoop = CommonTestConstructionFactory.instance.createLoop(
									parent,
									loopElem.isEnablePacing(),
									loopElem.getPacingRate(),
									loopElem.getPacingRatePeriod(),
									loopElem.isInitialDelay(),
									loopElem.isRandomDistribution(),
									loopElem.getName(),
									(CBLoopCondition)loopElem.getLoopCondition().doClone());
		
		Iterator iter = loopElem.getElements().iterator();
		while(iter.hasNext())
		{
			CBActionElement element = (CBActionElement)iter.next();
			processElement(element, newLoop, tgtTest);
		}
		
	}
	
	
	/**
	 * Builds a new condition, copying case sensitivity, negation and each operand's charset and
	 * value, then converts true-branch and false-branch children into the new if's containers. A
	 * null true container ends the method, so the false branch is then not visited.
	 */
	private void processLTIf(LTIf ifElem, CBActionElement parent, LTTest tgtTest)
	{
		LTCondition condition = ifElem.getCondition();
		LTCondition tgtCondition = CommonFactory.eINSTANCE.createLTCondition();
		
		tgtCondition.setCaseSensitive(condition.isCaseSensitive());
		tgtCondition.setNegation(condition.isNegation());
		
		LTLeftOperand tgtLeftOp = CommonFactory.eINSTANCE.createLTLeftOperand();
		LTLeftOperand leftOp = condition.getLeftOperand();
		tgtLeftOp.setCharset(leftOp.getCharset());
		tgtLeftOp.setValue(leftOp.getValue());
		tgtCondition.setLeftOperand(tgtLeftOp);
		
		LTRightOperand rightOp = condition.getRightOperand();
		LTRightOperand tgtRightOp = CommonFactory.eINSTANCE.createLTRightOperand();
		tgtRightOp.setCharset(rightOp.getCharset());
		tgtRightOp.setValue(rightOp.getValue());
		tgtCondition.setRightOperand(tgtRightOp);
		
		
		LTIf tgtIf = CommonTestConstructionFactory.instance.createIf(parent, tgtCondition);
			    
			LTTrueContainer trueContainer = ifElem.getTrueContainer();
			if (trueContainer == null) return;
			Iterator iter = trueContainer.getElements().iterator();
		     
  			  while(iter.hasNext())
			{
			    	CBActionElement element = (CBActionElement)iter.next();
			    	processElement(element, tgtIf.getTrueContainer(), tgtTest);					
			}
			LTFalseContainer falseContainer = ifElem.getFalseContainer();
			    if (falseContainer == null){
			    	return;
						    	
			    	}
			    
			    Iterator iter1 = falseContainer.getElements().iterator();
				    while(iter1.hasNext())
				{
					    	CBActionElement element = (CBActionElement)iter1.next();
				    	processElement(element, tgtIf.getFalseContainer(), tgtTest);					
				    													}
	}
	
	/**
	 * Only duration and units carry over.
	 */
	private void processSIPDelay(SIPDelay delay, CBActionElement parent, LTTest tgtTest)
	{
		SIPTestConstructionFactory.instance.createSIPDelay(parent, delay.getDuration(), delay.getUnits());
	
	}
	
	/**
	 * Returns a copy of the first Content-Type header, or null when the message has none.
	 */
	private ContentTypeHeader getTargetContentTypeHeader(SIPMessage message)
	{
		
		List headers = message.getHeadersOfType(ContentTypeHeader.class.getName());
		if (headers.isEmpty())
			return null;
		
		return (ContentTypeHeader)((SIPHeader)headers.get(0)).copy();
	}
	
	/**
	 * A RecvRequest becomes a SendRequest: From, To and Via are copied or defaulted, addressing
	 * comes from the previous request in the same dialog when one exists, and method-specific
	 * headers are added. Any other request becomes a RecvRequest needing only method, dialog ID
	 * and the automatic CSeq flag. Responses are converted afterwards under the target request.
	 */
	private void processRequest(SIPRequest request, CBActionElement parent, LTTest tgtTest)
	{		
		List fromList = request.getHeadersOfType(FromHeader.class.getName());
		FromHeader from = null;
		if (!fromList.isEmpty())
			from = (FromHeader)fromList.get(0);
	
		
		List toList = request.getHeadersOfType(ToHeader.class.getName());
		ToHeader to = null;
		if (!toList.isEmpty())
			to = (ToHeader)toList.get(0);
		
		
		List viaList = request.getHeadersOfType(ViaHeader.class.getName());

		getTargetContentTypeHeader(request);
		
		String dialogId = request.getDialog().getDialogID();
		SIPRequestMethod method = request.getMethod();
		CSeqHeader cseq = request.getCSeqHeader();
		// An explicit source CSeq is copied. Without one, and with automatic creation off, a
		// number is generated against the target dialog of the same ID, which exists because
		// processTestWideData ran first. With automatic creation on and no header, tgtCseq stays
		// null.
		CSeqHeader tgtCseq = null;
		if (cseq != null)
		{
			tgtCseq = (CSeqHeader)cseq.copy();
		} 
		else if (!request.isAutomaticCSeqCreation())
		{
			SIPDialog tgtDialog = SIPTestUtil.getDialogByID(tgtTest, dialogId);
			int cseqNum = SIPTestUtil.generateCSeqNumber(tgtTest, tgtDialog,
				method, request instanceof SendRequest);
			tgtCseq = SIPTestConstructionFactory.instance.createCSeqHeader(cseqNum, method);
			
		}
		
		SIPRequest tgtRequest = null;
		if (request instanceof RecvRequest)
		{

			// Missing From and To headers get factory defaults; present ones are copied rather
			// than reused.
			if (from == null) {
				 from = SIPTestConstructionFactory.CreateDefaultFromHeader();
			} 
			else 
			{
				from = (FromHeader)from.copy();
			}
			if (to == null) {
			
				to = SIPTestConstructionFactory.CreateDefaultToHeader();

			} else {
				to = (ToHeader)to.copy();
				
			}
			//get default from prefPage
			
			if (viaList.isEmpty())
			{
				
				// With no source Via, a default Via for the UDPListeningPort preference is put at
				// position 0; otherwise copyViaHeaders copies every source Via in order.
				ViaHeader via = SIPTestConstructionFactory.CreateDefaultViaHeader(SIPTestEditorPlugin.getDefault().getPreferenceStore().getInt("UDPListeningPort"));
				viaList.add(0,via);

			}
			else
			{
			    viaList = copyViaHeaders(request);
			
		    }
			
			request.getDialog();
			// When an earlier request exists in the same dialog, its transport, URI, scheme, extra
			// URI parameters and outbound proxy settings are reused for the new request.
			SIPRequest prevRequestInDialog = SIPTestUtil.getPrevRequestInDialog(request, true);
			SIPTransport transport;
			String uri;
			SIPScheme scheme;
			String uriParams;
			String outboundProxy;
			if (prevRequestInDialog != null){
				 transport = prevRequestInDialog.getTransport();
				 uri = prevRequestInDialog.getUri();
				 scheme = prevRequestInDialog.getScheme();
				 uriParams = prevRequestInDialog.getAdditionalUriParamaters();
				 outboundProxy= prevRequestInDialog.getOutboundProxyUri();
				 
		 tgtRequest = SIPTestConstructionFactory.instance.createSendRequest(parent, method, uri, dialogId, 
					request.isAutomaticCSeqCreation(), tgtCseq, from, to, null, viaList, createMandatoryHeaders(),null);
					
										tgtRequest.setTransport(transport);
					tgtRequest.setScheme(scheme);
					
					tgtRequest.setAdditionalUriParamaters(uriParams);
					
					// The proxy URI is set only when non-null and non-empty, and the proxy flag
					// only when true; otherwise the factory's values stay.
					if (prevRequestInDialog.getOutboundProxyUri()!= null && !prevRequestInDialog.getOutboundProxyUri().equals(""))
				    {
					tgtRequest.setOutboundProxyUri(outboundProxy);
				    }
					
					if (prevRequestInDialog.isOutboundProxy()){
						
						tgtRequest.setOutboundProxy(true);
						}
				 
				
				 
			}
			
			else 
			{
			   
			 
			 
				// With no earlier request in the dialog, the URI is left empty.
				tgtRequest = SIPTestConstructionFactory.instance.createSendRequest(parent, method, "", dialogId, 
					request.isAutomaticCSeqCreation(), tgtCseq, from, to, null, viaList, createMandatoryHeaders(),null);
				
			}


			// PUBLISH, SUBSCRIBE and NOTIFY get a default event header, NOTIFY also a subscription
			// state header, REFER a refer-to header, PRACK a RAck header, and INVITE, SUBSCRIBE,
			// NOTIFY, REFER and UPDATE a Contact on the UDP listening port. For example, a NOTIFY
			// gets event, subscription state and Contact headers.
			if (tgtRequest.getMethod().equals(SIPRequestMethod.PUBLISH_LITERAL) || tgtRequest.getMethod().equals(SIPRequestMethod.SUBSCRIBE_LITERAL) || tgtRequest.getMethod().equals(SIPRequestMethod.NOTIFY_LITERAL))
			{
				SimpleHeader event = SIPTestConstructionFactory.CreateDefaultEventHeader();
				tgtRequest.getHeaders().add(event);
				
			}
			
			
			
			if (tgtRequest.getMethod().equals(SIPRequestMethod.NOTIFY_LITERAL))
			{
				SimpleHeader subsState = SIPTestConstructionFactory.CreateDefaultSubsStateHeader();
				tgtRequest.getHeaders().add(subsState);
				
			}
			
			
			////Refer
			if (tgtRequest.getMethod().equals(SIPRequestMethod.REFER_LITERAL))
			{
				
				SimpleHeader referTo = SIPTestConstructionFactory.CreateDefaultReferToHeader();
				tgtRequest.getHeaders().add(referTo);
				
			}
			
			
			
		
			
			if (tgtRequest.getMethod().equals(SIPRequestMethod.PRACK_LITERAL)){
				
				SimpleHeader rack = SIPTestConstructionFactory.CreateDefaultRackHeader();
				
				
				tgtRequest.getHeaders().add(rack);
				
			}
			
			
			
			
			
			if (tgtRequest.getMethod().equals(SIPRequestMethod.INVITE_LITERAL) || tgtRequest.getMethod().equals(SIPRequestMethod.SUBSCRIBE_LITERAL) || tgtRequest.getMethod().equals(SIPRequestMethod.NOTIFY_LITERAL)|| tgtRequest.getMethod().equals(SIPRequestMethod.REFER_LITERAL) || tgtRequest.getMethod().equals(SIPRequestMethod.UPDATE_LITERAL))
			{
				ContactHeader contact= SIPTestConstructionFactory.CreateDefaultContactHeader(SIPTestEditorPlugin.getDefault().getPreferenceStore().getInt("UDPListeningPort"));
				tgtRequest.getHeaders().add(contact);
			}

		}
		else
		{
			// The receiving side needs no addressing, so no source headers are copied here.
			tgtRequest = SIPTestConstructionFactory.instance.createRecvRequest(parent, method, dialogId,
					request.isAutomaticCSeqCreation());
			
		}
		
	// Must come before the response loop, because processResponse finds the target request through
	// the registry.
	registerRequest(request, tgtRequest);
	

	
		
		
		Iterator iter = request.getResponses().iterator();
		while(iter.hasNext())
		{
			SIPResponse response = (SIPResponse)iter.next();
			processResponse(response, tgtRequest, tgtTest);						
		}
		
	}

	
	/**
	 * Transport and scheme of the source request decide TLS versus UDP defaults. A response that
	 * is not a SendResponse becomes a SendResponse on the registered target, which the cast
	 * requires to be a RecvRequest. A SendResponse becomes a RecvResponse on a target SendRequest.
	 */
	private void processResponse(SIPResponse response, CBActionElement parent, LTTest tgtTest)
	{
		
		SIPRequest request = response.getRequest();
		SIPRequest tgtRequest = getRegisteredRequest(request);
		
		SIPTransport transport = request.getTransport();

		SIPScheme scheme = request.getScheme();

		
		ContentTypeHeader tgtContentType = getTargetContentTypeHeader(response);
		
		boolean isAutoCseq = response.isAutomaticCSeqCreation();
		if (!(response instanceof SendResponse))
		{
			// Status code, reason, body and a copy of Content-Type come from the source;
			// copyOtherHeaders adds the rest except the header types regenerated below.
			SendResponse sendResp = SIPTestConstructionFactory.instance.createSendResponse(
								(RecvRequest)tgtRequest,
								parent,
								response.getStatusCode(),
								response.getReason(),
								tgtContentType,
								response.getStrBody(),
								copyOtherHeaders(response),
								isAutoCseq);
			// A 200 answer to INVITE, SUBSCRIBE, REFER or UPDATE gets a default Contact only if
			// the copied headers hold none. TLS transport or SIPS scheme selects the
			// TLSListeningPort preference, otherwise UDPListeningPort. For example, a 200 to an
			// INVITE over TLS gets a Contact on the TLS listening port.
			if ((request.getMethod().equals(SIPRequestMethod.INVITE_LITERAL) || request.getMethod().equals(SIPRequestMethod.SUBSCRIBE_LITERAL) || request.getMethod().equals(SIPRequestMethod.REFER_LITERAL)|| request.getMethod().equals(SIPRequestMethod.UPDATE_LITERAL)) && response.getStatusCode() == 200)
			{
				ContactHeader contactHeader;
				List contacts = sendResp.getHeadersOfType(ContactHeader.class.getName());
				if (contacts.size() == 0)
				{
					if (transport.equals(SIPTransport.TLS_LITERAL)|| scheme.equals(SIPScheme.SIPS_LITERAL) )
					{
						  contactHeader = SIPTestConstructionFactory.CreateDefaultContactHeader(SIPTestEditorPlugin.getDefault().getPreferenceStore().getInt("TLSListeningPort"));
						
					}
					else
					{
						contactHeader = SIPTestConstructionFactory.CreateDefaultContactHeader(SIPTestEditorPlugin.getDefault().getPreferenceStore().getInt("UDPListeningPort"));
					}
	
				sendResp.getHeaders().add(contactHeader);
				}	
			}
			
			// To, From, CSeq and Via, which copyOtherHeaders leaves out, are regenerated here; the
			// Via is flagged secure for TLS transport or SIPS scheme.
			List<SIPHeader> autoHeaders = createAutomaticHeaders();		

		
				if(transport.equals(SIPTransport.TLS_LITERAL)|| scheme.equals(SIPScheme.SIPS_LITERAL))
			{
				autoHeaders.add(SIPTestConstructionFactory.CreateAutoViaHeader(true));
			}
			else
			{
				autoHeaders.add(SIPTestConstructionFactory.CreateAutoViaHeader(false));
			}
			
			// The automatic CSeq is found by header name and given the target request's method.
			Iterator iterator = autoHeaders.iterator();
			while(iterator.hasNext())
			{
				SIPHeader autoHeader = (SIPHeader)iterator.next();
				if (autoHeader.getHeaderName().equals("CSeq"))
				{
					CSeqHeader cseq = (CSeqHeader)autoHeader;
					cseq.setMethod(tgtRequest.getMethod());
				}
			}
			
			EList headers = sendResp.getHeaders();
			for(SIPHeader header : autoHeaders)
			{
				headers.add(header);
			}
		}
		else
		{
			// Only status code, reason and the automatic CSeq flag carry over to the expected
			// response.
			SIPTestConstructionFactory.instance.createRecvResponse(
							(SendRequest)tgtRequest,
							parent,
							response.getStatusCode(),
							response.getReason(),
							isAutoCseq);
			
		}
		
	}
	
		
	/**
	 * Returns copies of every Via in their original order.
	 */
	private List<SIPHeader> copyViaHeaders(SIPMessage message)
	{
		List<SIPHeader> tgtHeaders = new ArrayList<SIPHeader>();
		
		Iterator iter = message.getHeadersOfType(ViaHeader.class.getName()).iterator();
		while(iter.hasNext())
		{
			ViaHeader srcHeader = (ViaHeader)iter.next();
			tgtHeaders.add(srcHeader.copy());
		}
		
		return tgtHeaders;
	}
	
	/**
	 * Compares exact type names: CSeq, To, From, Via and Content-Type give false, because those
	 * are regenerated or passed separately.
	 */
	private boolean isOtherHeader(SIPHeader header)
	{
		String headerType = header.getType();
		if (headerType.equals(CSeqHeader.class.getName()))
			return false;
		if (headerType.equals(ToHeader.class.getName()))
			return false;
		if (headerType.equals(FromHeader.class.getName()))
			return false;
		if (headerType.equals(ViaHeader.class.getName()))
			return false;
		if (headerType.equals(ContentTypeHeader.class.getName()))
			return false;
		return true;
	}
	
	/**
	 * Keeps source order and copies each accepted header.
	 */
	private List<SIPHeader> copyOtherHeaders(SIPMessage message)
	{

		List<SIPHeader> tgtHeaders = new ArrayList<SIPHeader>();
		
		Iterator<SIPHeader> iter = message.getHeaders().iterator();
		while(iter.hasNext())
		{
			SIPHeader srcHeader = iter.next();
			if (isOtherHeader(srcHeader))
				tgtHeaders.add(srcHeader.copy());
		}
		return tgtHeaders;
	}
	
	private void registerRequest(SIPRequest srcRequest, SIPRequest tgtRequest)
	{
		requestRegistry.put(srcRequest, tgtRequest);
	}
	/**
	 * Returns null for a request never registered.
	 */
	private SIPRequest getRegisteredRequest(SIPRequest srcRequest)
	{
		return requestRegistry.get(srcRequest);
	}
	
	/**
	 * Creates a target dialog for each source dialog ID. It has to run before elements are
	 * converted, because requests are created with, and look up, dialogs by ID.
	 */
	@SuppressWarnings("unchecked")
	private void processTestWideData(LTTest srcTest, LTTest tgtTest)
	{

		Iterator iter = SIPTestUtil.getDialogs(srcTest).iterator();
		while(iter.hasNext())
		{
			SIPDialog dialog = (SIPDialog)iter.next();
			 SIPTestConstructionFactory.instance.createDialog(tgtTest, dialog.getDialogID());
		}
	}
	
	/**
	 * A fresh list on each call, used for each new SendRequest.
	 */
	private  List<SIPHeader> createMandatoryHeaders()
	{
		List<SIPHeader> mandatoryHeaders = new ArrayList<SIPHeader>();
		mandatoryHeaders.add(SIPTestConstructionFactory.CreateAutoMaxForwardsHeader());
		mandatoryHeaders.add(SIPTestConstructionFactory.CreateAutoCallIdHeader());
		mandatoryHeaders.add(SIPTestConstructionFactory.CreateAutoContentLengthHeader());
		
		return mandatoryHeaders;
	}
	
	/**
	 * A fresh list on each call; processResponse appends a Via to it and sets the CSeq method.
	 */
	private List<SIPHeader> createAutomaticHeaders()
	{
		List<SIPHeader> autoHeaders = new ArrayList<SIPHeader>();
		autoHeaders.add(SIPTestConstructionFactory.CreateAutoCallIdHeader());
		autoHeaders.add(SIPTestConstructionFactory.CreateAutoContentLengthHeader());
		autoHeaders.add(SIPTestConstructionFactory.CreateAutoToHeader());
		autoHeaders.add(SIPTestConstructionFactory.CreateAutoFromHeader());
		autoHeaders.add(SIPTestConstructionFactory.CreateAutoCseqHeader());
		
		return autoHeaders;
	}
}
