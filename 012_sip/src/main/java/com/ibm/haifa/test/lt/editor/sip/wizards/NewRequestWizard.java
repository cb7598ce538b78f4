/*
 * Builds a new SIP request for a send or receive action. A single page picks the request method
 * and dialog ID. performFinish then creates the request through the supplied action handler and
 * links it to its dialog, creating and registering the dialog when the ID is unknown. It decides
 * on automatic CSeq handling from the parent and the test's loops. For send requests it also fills
 * in headers, copying them from earlier requests and adding defaults for any that are missing;
 * callers then read the result with getRequest.
 */
package com.ibm.haifa.test.lt.editor.sip.wizards;

import com.ibm.haifa.test.lt.editor.sip.Messages;
import com.ibm.haifa.test.lt.editor.sip.SIPTestEditorPlugin;
import com.ibm.haifa.test.lt.editor.sip.providers.SIPRequestActionHandler;
import com.ibm.haifa.test.lt.editor.sip.providers.SendRequestActionHandler;
import com.ibm.haifa.test.lt.models.behavior.sip.DialogProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.DialogRegistry;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPDialog;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPMessage;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPMessageProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequestMethod;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTransport;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SipFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.header.CSeqHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ContactHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ContentTypeHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.FromHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SimpleHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ToHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ViaHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestUtil;
import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.common.models.behavior.CBLoop;
import com.ibm.rational.test.common.models.behavior.util.BehaviorUtil;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.wizard.Wizard;

/**
 * The wizard for creating a new SIP Request on SIPRecvRequest or SIPSendRequest action.
 */
public class NewRequestWizard extends Wizard {
	private static final String METHOD_PAGE = "method page"; //$NON-NLS-1$

	private NewRequestWizardPage methodPage;
	private LTTest test;
	private SIPRequest request;
	private SIPRequestActionHandler actionHandler;
	/**
	 * True only when the handler is a SendRequestActionHandler; it picks the window title and
	 * banner image, while the header-building branch in performFinish tests the created request's
	 * type instead.
	 */
	private boolean fSend;
	/**
	 * May be null, in which case performFinish skips all automatic CSeq decisions and auto stays
	 * false.
	 */
	private CBActionElement parent;
	
	public NewRequestWizard(CBActionElement parent, LTTest test, SIPRequestActionHandler actionHandler) {
		this.test = test;
		this.parent=parent;
		this.actionHandler=actionHandler;
		if (actionHandler instanceof SendRequestActionHandler) {
			fSend=true;
			setWindowTitle(Messages.getString("NewRequestWizard.SendRequestTitle")); //$NON-NLS-1$
		} else {
			fSend=false;
			setWindowTitle(Messages.getString("NewRequestWizard.RecvRequestTitle")); //$NON-NLS-1$
		}
	}

	public void addPages() {

		methodPage = new NewRequestWizardPage(METHOD_PAGE, test);
		if (fSend) {
			methodPage.setImageDescriptor(SIPTestEditorPlugin.imageDescriptorFromPlugin("com.ibm.haifa.test.lt.editor.sip", "icons/wizban/sndreq_wiz.gif")); //$NON-NLS-1$ //$NON-NLS-2$
		} else {
			methodPage.setImageDescriptor(SIPTestEditorPlugin.imageDescriptorFromPlugin("com.ibm.haifa.test.lt.editor.sip", "icons/wizban/rcvreq_wiz.gif")); //$NON-NLS-1$ //$NON-NLS-2$
		} 
		addPage(methodPage);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.Wizard#performFinish()
	 */
	public boolean performFinish() {
		
		SIPRequestMethod method = methodPage.getSelectedMethod();
		String dialogID = methodPage.getSelectedDialogID();
		
		// The dummy flag only matters when the dialog does not exist yet: a new dialog created for
		// PUBLISH or REGISTER is marked as a dummy dialog, and an existing dialog is left
		// unchanged.
		boolean dummy = (SIPRequestMethod.PUBLISH_LITERAL.equals(method) || SIPRequestMethod.REGISTER_LITERAL.equals(method) ? true : false );
		SIPDialog dialog = getSelectedDialog(dialogID, dummy);

		// The empty body, empty URI and NONE transport are starting values; for send requests the
		// URI, transport and body are overwritten below when an earlier request exists to copy
		// from.
		request = actionHandler.createNewRequest();
		request.setMethod(method);
		request.setStrBody("");
		request.setBinary(false);
		request.setUri("");
		request.setTransport(SIPTransport.NONE_LITERAL);
		// The request and the dialog point at each other by ID: the request holds a DialogProxy
		// with the dialog's ID, and the dialog's child actions get a message proxy with the
		// request's ID.
		DialogProxy dialogProxy = SipFactory.eINSTANCE.createDialogProxy();
		dialogProxy.setHref(dialog.getId());
		request.setDialogProxy(dialogProxy);
		SIPMessageProxy requestProxy = actionHandler.createSIPRequestProxy();
		requestProxy.setHref(request.getId());
		dialog.getChildActions().add(requestProxy);
		
		
		//The following code is used to track any requirement for automatic CSeq handling for the new request.
		boolean auto=false;
		// Any one of three conditions turns on automatic CSeq: the parent is a loop, the parent is
		// a SIP message with automatic CSeq, or the dialog already has a starter ID. The starter
		// ID is checked before it can be cleared below, so a dialog with a stale starter still
		// gives this request auto CSeq.
		if (parent!=null) {
			if (parent instanceof CBLoop) auto =true;
			//If the parent to the request is another SIPMessage action with automatic CSeq
			if ((parent instanceof SIPMessage) && ((SIPMessage)parent).isAutomaticCSeqCreation()) auto=true;
			//If there is an automatic CSeq method dialog in the test
			if (!dialog.getStarterID().equals("")) auto=true;
			
			//Mark the new request as having auto CSeq when needed.
			request.setAutomaticCSeqCreation(auto);
			// sendRequests covers only elements under the parent, while loops is searched across
			// the whole test.
			ArrayList sendRequests = BehaviorUtil.getElementsOfType(parent, new String[]{SendRequest.class.getName()}, null);
			// With no loops in the test, the dialog's starter ID is cleared, returning it to
			// manual numbering. Otherwise, when auto is on and the parent holds no SendRequest
			// yet, this request's action ID becomes the dialog's starter.
			ArrayList loops = BehaviorUtil.getElementsOfType(test, new String[]{CBLoop.class.getName()}, null);
			
			//In case there are no loop action, we can clear the dialog's started ID since we should be back to manual 
			//CSeq numbering mode
			if (loops.size() ==0 ) dialog.setStarterID("");
			//If the parent holds no send requests yet, the new request starts the automatic CSeq dialog.
			else if (auto && (sendRequests.size() == 0)) dialog.setStarterID(request.getAction().getId());

		}
		
		// adds the CSeq Header for the send request
		if(request instanceof SendRequest) {
		
		
			//If no automatic CSeq is needed add a CSeq header
			if (!auto) addCSeqHeader(dialog, method);
			//The last request in the dialog is used to complete the request construction
		    SIPRequest lastRequest = SIPTestUtil.getLastRequestInDialog(dialog, true);
		    
			// When the dialog has no earlier request, none of the copying below happens, and the
			// request is built only from defaults.
			if (lastRequest != null) {
				// Scans every send request in the whole test, not just this dialog, and keeps the
				// last one in list order whose method matches the new request's. Only its body and
				// Content-Type headers are used.
				List<SendRequest> sendRequestsInTest = SIPTestUtil.getSendRequests(SIPTestUtil.getTest(dialog));
				
				SIPRequest lastSameMethodRequest = null;
				Iterator<SendRequest> iterator = sendRequestsInTest.iterator();
				while (iterator.hasNext()) {
					SIPRequest req = iterator.next();
					if (req.getMethod().equals(request.getMethod())) {
						lastSameMethodRequest=req;
					}
				}
				
				// Routing data (URI, transport, scheme and extra URI parameters) comes from the
				// dialog's last request.
				request.setUri(lastRequest.getUri());
				request.setTransport(lastRequest.getTransport());
				request.setScheme(lastRequest.getScheme());
				request.setAdditionalUriParamaters(lastRequest.getAdditionalUriParamaters());

				// The outbound proxy URI is copied only when it is non-empty, and the
				// outbound-proxy flag is only ever set to true here, never cleared.
				if (lastRequest.getOutboundProxyUri()!=null && !lastRequest.getOutboundProxyUri().equals("") ) {
					request.setOutboundProxyUri(lastRequest.getOutboundProxyUri());
				}

				if (lastRequest.isOutboundProxy()) {
					request.setOutboundProxy(true);
				}
								
				
		        // Copies of every header except CSeq and Content-Type are added, so the last
		        // request keeps its own header objects.
		        List lastRequestHeaders = lastRequest.getHeaders();
		        Iterator lastRequestHeaderIterator = lastRequestHeaders.iterator();
		        while (lastRequestHeaderIterator.hasNext()) {
		        	SIPHeader header = (SIPHeader) lastRequestHeaderIterator.next();
		        	//Ignore the CSeq header.
		        	//a new header will be added when sending the request later on.
		        	if (header.getType().equals(CSeqHeader.class.getName())) continue;
		        	//Ignore the Content-Type header because a correct header value 
		        	//is added later on when adding a string body
		        	if (header.getType().equals(ContentTypeHeader.class.getName())) continue;

		        	request.getHeaders().add(header.copy())	;
		        }

		        // Any simple header, including the ones just copied, whose text is exactly
		        // "<<Auto>>" is switched to auto-compute.
		        List simpleHeaders = request.getHeadersOfType(SimpleHeader.class.getName());
		        Iterator simpleHeaderIterator = simpleHeaders.iterator();
		        while (simpleHeaderIterator.hasNext()) {
		        	SimpleHeader simple = (SimpleHeader) simpleHeaderIterator.next();
		        	if (simple.getText()!=null && simple.getText().equals("<<Auto>>")) {
		        		simple.setAutoCompute(true);
		        	}
		        	
		        }
		        
		        // if methods match then also pull the String body as well.
				if (lastSameMethodRequest!=null) {
						// The body and its Content-Type headers come from the matching-method
						// request rather than from the last one. For example, a new INVITE whose
						// dialog last held a BYE takes its URI and headers from the BYE but its
						// body from the latest INVITE in the test.
						if (lastSameMethodRequest.getStrBody()!=null ) {
							request.setStrBody(lastSameMethodRequest.getStrBody());
							List<SIPHeader> ctHeaders = lastSameMethodRequest.getHeadersOfType(ContentTypeHeader.class.getName());
							if (ctHeaders!=null && ctHeaders.size()>0) {
								for (SIPHeader header:ctHeaders) {
									request.getHeaders().add(header.copy());
								}
							}
						}

				}
			}
			
			//Pull all headers for necessary checks of existence
			List requestToHeader = request.getHeadersOfType(ToHeader.class.getName());
			// These lists are taken after copying and before any defaults are added, so the checks
			// below only see headers that were copied from earlier requests.
			List requestFromHeader = request.getHeadersOfType(FromHeader.class.getName());
			List requestViaHeader = request.getHeadersOfType(ViaHeader.class.getName());
			List requestSimpleHeader = request.getHeadersOfType(SimpleHeader.class.getName());			
			
			
			// create default via header if necessary
			if (requestViaHeader.isEmpty()) {
				// The default Via is built from the UDPListeningPort value in the plugin
				// preference store; the Contact header below uses the same port.
				ViaHeader via = SIPTestConstructionFactory.CreateDefaultViaHeader(SIPTestEditorPlugin.getDefault().getPreferenceStore().getInt("UDPListeningPort")); //$NON-NLS-1$
				request.getHeaders().add(via);
			}
			
			//Create default To header if necessary
			if (requestToHeader.isEmpty()) {
				ToHeader toHeader = SIPTestConstructionFactory.CreateDefaultToHeader();
				request.getHeaders().add(toHeader);
			}
			
			//Create default FROM header if necessary
			if (requestFromHeader.isEmpty()) {
				FromHeader fromHeader = SIPTestConstructionFactory.CreateDefaultFromHeader();
				request.getHeaders().add(fromHeader);
			}
			
	        // Header names are compared without regard to case, so a copied "max-forwards" header
	        // counts as present and no second one is added.
	        boolean hasMaxForward = false;
	        Iterator maxForwardsIterator = requestSimpleHeader.iterator();
	        while (maxForwardsIterator.hasNext()) {
	        	SimpleHeader maxForwardsHeader = (SimpleHeader) maxForwardsIterator.next();
	        	if (maxForwardsHeader.getHeaderName().equalsIgnoreCase("Max-Forwards")) {
	        		hasMaxForward=true;
	        		break;
	        	}
	        }
	        
	        if (!hasMaxForward) {
	        	SimpleHeader maxForwardsHeader = SIPTestConstructionFactory.CreateAutoMaxForwardsHeader();
	        	request.getHeaders().add(maxForwardsHeader);
	        }
	        
	        boolean hasContentLength = false;
	        Iterator contentLengthIterator = requestSimpleHeader.iterator();
	        while (contentLengthIterator.hasNext()) {
	        	SimpleHeader contentLengthHeader = (SimpleHeader) contentLengthIterator.next();
	        	if (contentLengthHeader.getHeaderName().equalsIgnoreCase("Content-Length")) {
	        		hasContentLength=true;
	        		break;
	        	}
	        }
	        
	        if (!hasContentLength) {
	        	SimpleHeader contentLengthHeader = SIPTestConstructionFactory.CreateAutoContentLengthHeader();
	        	request.getHeaders().add(contentLengthHeader);
	        }
	        
	        boolean hasCallId = false;
	        Iterator callIdIterator = requestSimpleHeader.iterator();
	        while (callIdIterator.hasNext()) {
	        	SimpleHeader callIdHeader = (SimpleHeader) callIdIterator.next();
	        	if (callIdHeader.getHeaderName().equalsIgnoreCase("Call-ID")) {
	        		hasCallId=true;
	        		break;
	        	}
	        }
	        
	        if (!hasCallId) {
	        	SimpleHeader callIdHeader = SIPTestConstructionFactory.CreateAutoCallIdHeader();
	        	request.getHeaders().add(callIdHeader);
	        }

	        // without a body, no Content-Type header is kept
	        if ( request.getStrBody()!=null && !request.getStrBody().isEmpty() ) {
	        } else {
	        	// When the body is null or empty, every Content-Type header is removed. For
	        	// example, a Content-Type copied alongside an empty body at the step above is
	        	// dropped here.
	        	List requestContentTypeHeader = request.getHeadersOfType(ContentTypeHeader.class.getName());
	        	Iterator contentTypeIterator = requestContentTypeHeader.iterator();
		        while (contentTypeIterator.hasNext()) {
		        	SIPHeader ctHeader = (SIPHeader)contentTypeIterator.next();
		        	request.getHeaders().remove(ctHeader);
		        }
	        }
	         

	        // For PUBLISH, SUBSCRIBE and NOTIFY, the Event header is looked for in the last
	        // request. Any Event header found there was already copied onto the new request, so a
	        // default is added only when it was missing there or when there is no last request.
	        if (method.equals(SIPRequestMethod.PUBLISH_LITERAL) || method.equals(SIPRequestMethod.SUBSCRIBE_LITERAL) || method.equals(SIPRequestMethod.NOTIFY_LITERAL)) {
	        	if(lastRequest!=null) {
	        		List lastSimpleHeader = lastRequest.getHeadersOfType(SimpleHeader.class.getName());
	        		boolean eventCopied = false;
	        		Iterator lastSimpleHeaderIterator = lastSimpleHeader.iterator();
	        		while (lastSimpleHeaderIterator.hasNext()) {
	        			SimpleHeader header = (SimpleHeader) lastSimpleHeaderIterator.next();
	        			if (header.getHeaderName().equalsIgnoreCase("Event")) {
	        					eventCopied=true;
	        					break;
	        			}
	        		}
	        		if (!eventCopied){
	        			SimpleHeader eventHeader = SIPTestConstructionFactory.CreateDefaultEventHeader();
	        			request.getHeaders().add(eventHeader);
	        		}
	        	} else {		
	        		SimpleHeader eventHeader = SIPTestConstructionFactory.CreateDefaultEventHeader();
	        		request.getHeaders().add(eventHeader);
	        	}
	        }
				
	        // NOTIFY needs a Subscription-State header; unlike Event, it is checked on the new
	        // request's own simple headers.
	        if ((method.equals(SIPRequestMethod.NOTIFY_LITERAL))) {
	        	boolean subsStateCopied = false;
	        	List subsStateHeaders = request.getHeadersOfType(SimpleHeader.class.getName());
	        	Iterator subsStateIterator = subsStateHeaders.iterator();
	        	while (subsStateIterator.hasNext()) {
	        		SimpleHeader subsStateHeader = (SimpleHeader) subsStateIterator.next();
	        		if (subsStateHeader.getHeaderName().equalsIgnoreCase("Subscription-State")) {
	        			subsStateCopied=true;
	        			break;
	        		}
	        	}
	        	if (!subsStateCopied) {
	        		SimpleHeader subsStateHeader = SIPTestConstructionFactory.CreateDefaultSubsStateHeader();
	        		request.getHeaders().add(subsStateHeader);
	        	}
	        }

	        // REFER gets a default Refer-To header unless one was copied.
	        if ((method.equals(SIPRequestMethod.REFER_LITERAL))) {
	        	boolean referToCopied = false;
	        	List referHeaders = request.getHeadersOfType(SimpleHeader.class.getName());
	        	Iterator referIterator = referHeaders.iterator();
	        	while (referIterator.hasNext()) {
	        		SimpleHeader referHeader = (SimpleHeader) referIterator.next();
	        		if (referHeader.getHeaderName().equalsIgnoreCase("Refer-To")) {
	        			referToCopied=true;
	        			break;
	        		}
	        	}
	        	if (!referToCopied) {
	        		SimpleHeader referToHeader = SIPTestConstructionFactory.CreateDefaultReferToHeader();
	        		request.getHeaders().add(referToHeader);
	        	}
	        }
	        
	        // PRACK gets a default RAck header unless one was copied.
	        if ((method.equals(SIPRequestMethod.PRACK_LITERAL))) {
	        	boolean rackCopied = false;
	        	List rackHeaders = request.getHeadersOfType(SimpleHeader.class.getName());
	        	Iterator rackIterator = rackHeaders.iterator();
	        	while (rackIterator.hasNext()) {
	        		SimpleHeader referHeader = (SimpleHeader) rackIterator.next();
	        		if (referHeader.getHeaderName().equalsIgnoreCase("RAck")) {
	        			rackCopied=true;
	        			break;
	        		}
	        	}
	        	if (!rackCopied) {
	        		SimpleHeader rackHeader = SIPTestConstructionFactory.CreateDefaultRackHeader();
	        		request.getHeaders().add(rackHeader);
	        	}
	        }
	        
	        // These five methods get a default Contact header, on the UDP listening port, when
	        // none was copied.
	        if (method.equals(SIPRequestMethod.SUBSCRIBE_LITERAL) ||
	        	method.equals(SIPRequestMethod.INVITE_LITERAL) || 
	        	method.equals(SIPRequestMethod.REFER_LITERAL) ||
	        	method.equals(SIPRequestMethod.UPDATE_LITERAL) ||
	        	method.equals(SIPRequestMethod.NOTIFY_LITERAL)) {

	        	List contactHeader = request.getHeadersOfType(ContactHeader.class.getName());
	        	if (contactHeader.isEmpty()) {
	        		ContactHeader contact = SIPTestConstructionFactory.CreateDefaultContactHeader(SIPTestEditorPlugin.getDefault().getPreferenceStore().getInt("UDPListeningPort")); //$NON-NLS-1$
	        		request.getHeaders().add(contact);
	        	}
	        }
			
		}

		// Always reports success; receive requests skip the whole header-building branch and keep
		// only the starting values and the dialog link.
		return true;
	}

	/**
	 * Reads the request field, so it must run after the request is created. It is called only when
	 * auto is false, and the number comes from SIPTestUtil using the test, the dialog, the method
	 * and whether this is a send request.
	 */
	private void addCSeqHeader(SIPDialog dialog, SIPRequestMethod method) {
		CSeqHeader cseq = HeaderFactory.eINSTANCE.createCSeqHeader();
		cseq.setMethod(request.getMethod());
		cseq.setNumber(SIPTestUtil.generateCSeqNumber(test,dialog,method,(request instanceof SendRequest)));
		request.getHeaders().add(cseq);
	}

	public boolean canFinish() {
		return methodPage.isPageComplete();
	}
	
	/**
	 * Looks the ID up in the test. An unknown ID gives a new dialog with that ID and the given
	 * dummy flag, added to the test's dialog registry, so later requests with the same ID find it.
	 */
	protected SIPDialog getSelectedDialog(String id, boolean dummy) {
		
		SIPDialog dialog = SIPTestUtil.getDialogByID(test, id);
		if (dialog == null) {
			dialog = SipFactory.eINSTANCE.createSIPDialog();
			dialog.setDialogID(id);
			DialogRegistry registry = SIPTestUtil.getDialogRegistry(test);
			dialog.setDummyDialog(dummy);
			registry.getDialogs().add(dialog);
		}
		return dialog;
	}
	
	/**
	 * @return	created SIP request 
	 */
	public SIPRequest getRequest() {

		// Null until performFinish has run.
		return request;
	}
	

}
