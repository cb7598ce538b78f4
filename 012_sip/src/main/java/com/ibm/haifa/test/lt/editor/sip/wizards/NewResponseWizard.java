/*
 * A one-page wizard that adds a new SIP response, either sent or received depending on the action
 * handler type, to a test. The page supplies the status code and, when no parent request was
 * given, the request to answer. performFinish builds the response through the action handler and
 * places it either in the parent request's response list or next to the current selection in the
 * test tree. It then links it back to the request, gives it its own proxy to the request's dialog
 * and, for sent responses, adds automatic headers. getResponse returns null until performFinish
 * has run.
 */
package com.ibm.haifa.test.lt.editor.sip.wizards;

import com.ibm.haifa.test.lt.editor.sip.Messages;
import com.ibm.haifa.test.lt.editor.sip.SIPTestEditorPlugin;
import com.ibm.haifa.test.lt.editor.sip.providers.SIPResponseActionHandler;
import com.ibm.haifa.test.lt.editor.sip.providers.SendResponseActionHandler;
import com.ibm.haifa.test.lt.models.behavior.sip.DialogProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPMessage;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRecvMessageBehavior;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPScheme;
import com.ibm.haifa.test.lt.models.behavior.sip.SendResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SipFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.header.CSeqHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ContactHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.FromHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SimpleHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ToHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ViaHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestUtil;
import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;

import java.util.List;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;

public class NewResponseWizard extends Wizard {
	/**
	 * Page name passed to NewResponseWizardPage.
	 */
	private final static String RESPONSE_PAGE = "response page";

	private NewResponseWizardPage responsePage;
	private LTTest test;
	private SIPResponse response;
	private SIPRequest parentRequest;
	private SIPResponseActionHandler actionHandler;
	private boolean fSend;
	
	private CBActionElement parent;

	/**
	 * The handler type decides fSend, and fSend selects both the window title here and the banner
	 * image in addPages.
	 */
	public NewResponseWizard(CBActionElement parent, LTTest test, SIPResponseActionHandler actionHandler, SIPRequest parentRequest) {
		super();
		this.test = test;
		this.parent = parent;
		this.actionHandler = actionHandler;
		this.parentRequest = parentRequest;
		if (actionHandler instanceof SendResponseActionHandler) {
			fSend = true;
			setWindowTitle(Messages.getString("NewResponseWizard.SendResponseTitle")); //$NON-NLS-1$
		} else {
			fSend = false;
			setWindowTitle(Messages.getString("NewResponseWizard.RecvResponseTitle")); //$NON-NLS-1$;
		}
	}
	
	public void addPages() {
		responsePage = new NewResponseWizardPage(RESPONSE_PAGE, test, actionHandler, parentRequest);
		if (fSend) {
			responsePage.setImageDescriptor(
					SIPTestEditorPlugin.imageDescriptorFromPlugin(
							"com.ibm.haifa.test.lt.editor.sip", "icons/wizban/snd_resp.gif")); //$NON-NLS-1$
		}
		else {	// Rcv
			responsePage.setImageDescriptor(
					SIPTestEditorPlugin.imageDescriptorFromPlugin(
							"com.ibm.haifa.test.lt.editor.sip", "icons/wizban/rcvresp_wiz.gif")); //$NON-NLS-1$
		}
		addPage( responsePage );
	}

	
	/**
	 * Status 180, for example, gives reason text from getReasonText(180). Being in 100..199, it
	 * also marks a received response as no-fail-and-continue, since provisional responses may or
	 * may not arrive.
	 */
	public boolean performFinish() {
		response = actionHandler.createNewResponse();
		
		int status = responsePage.getSelectedStatus();
		response.setStatusCode( status );
		if (response instanceof RecvResponse && status >= 100 && status < 200)
			((RecvResponse)response).setRecvBehavior(SIPRecvMessageBehavior.NO_FAIL_AND_CONTINUE_LITERAL);
		response.setReason( SIPTestEditorPlugin.getReasonText(status) );
		
		SIPRequest request;
		// With a parent request, the response joins that request's response list directly. In
		// insert mode it goes at the index of the selected response, pushing it down. For example,
		// [A, B, C] with B selected becomes [A, new, B, C]. If the selection is not in the list,
		// nothing is inserted.
		if (parentRequest != null) {
			request = parentRequest;
			List responseList = parentRequest.getResponses();
			if (actionHandler.isInsertMode()) {
				IStructuredSelection sel = actionHandler.getSelection();
				Object selectedResponse = sel.getFirstElement();
				Object[] respObjects = responseList.toArray();
				int n = responseList.size();
				for (int i=0; i<n; i++) {
					if (respObjects[i].equals(selectedResponse)) {
						responseList.add(i, response);
						break;
					}
				}
			}
			else
				responseList.add(response);
		}
		else {
			// Without a parent request, the request comes from the page and the response is placed
			// in the tree through SIPTestUtil.linkResponseToRequest. In insert mode it uses the
			// selected element itself as the anchor.
			request = responsePage.getSelectedRequest();
			if (actionHandler.isInsertMode()) {
				IStructuredSelection sel = actionHandler.getSelection();
				CBActionElement insertPoint = (CBActionElement)sel.getFirstElement();
				SIPTestUtil.linkResponseToRequest(response, request, insertPoint, false);
			}
			else {
				IStructuredSelection sel = actionHandler.getSelection();
				CBActionElement parent = (CBActionElement)sel.getFirstElement();
				// In append mode the anchor is the selected element's last child, or the element
				// itself when it has no children.
				List contents = parent.eContents();
				if (contents != null && !contents.isEmpty())
					SIPTestUtil.linkResponseToRequest(response, request, (CBActionElement) contents.get(contents.size()-1), true);
				else
					SIPTestUtil.linkResponseToRequest(response, request, parent, true);
			}
		}
			
		// Linking runs in both directions: the response was tied to the request above, and now the
		// request records the response.
		SIPTestUtil.linkRequestToResponse(request, response);
		
		// set the dialog proxy
		final DialogProxy dialogProxy = SipFactory.eINSTANCE.createDialogProxy();
		// A new DialogProxy object carrying the request's href, so the response refers to the same
		// dialog through its own proxy.
		dialogProxy.setHref(request.getDialogProxy().getHref());
		response.setDialogProxy(dialogProxy);
		boolean auto = false;
		// Automatic CSeq creation is inherited only when the wizard's parent element is a
		// SIPMessage; otherwise it is off.
		if (this.parent!=null && this.parent instanceof SIPMessage)
			auto = ((SIPMessage)this.parent).isAutomaticCSeqCreation();
		response.setAutomaticCSeqCreation(auto);
		
		if (response instanceof SendResponse) {
			// add CallID auto (header)
			SimpleHeader callId = SIPTestConstructionFactory.CreateAutoCallIdHeader();
			response.getHeaders().add(callId);
			
			// add Content_Length auto (header)
			SimpleHeader contentLength = SIPTestConstructionFactory.CreateAutoContentLengthHeader();
			response.getHeaders().add(contentLength);
			
			// add To auto (header)
			ToHeader to = SIPTestConstructionFactory.CreateAutoToHeader();	
			response.getHeaders().add(to);	
			
			// add From auto (header)			
			FromHeader from = SIPTestConstructionFactory.CreateAutoFromHeader();
			response.getHeaders().add(from);
			
			// add Via auto (header)
			ViaHeader via  = SIPTestConstructionFactory.CreateAutoViaHeader(false);
			response.getHeaders().add(via);
			
			// add CSeq auto (header)
			CSeqHeader cseq = SIPTestConstructionFactory.CreateAutoCseqHeader();
			// The CSeq method mirrors the method of the request being answered.
			if (parentRequest != null)
				cseq.setMethod(parentRequest.getMethod());
			else cseq.setMethod(request.getMethod());
			response.getHeaders().add(cseq);
		}
		
		// A 200 sent in answer to INVITE, SUBSCRIBE, REFER or UPDATE gets a Contact header built
		// from the UDPListeningPort preference. A port of 5060, for example, gives the URI
		// "<<local-host>>:5060".
		if ((request.getMethod().getLiteral().equals("INVITE") ||	request.getMethod().getLiteral().equals("SUBSCRIBE")
				|| request.getMethod().getLiteral().equals("REFER") || request.getMethod().getLiteral().equals("UPDATE")) &&
				response instanceof SendResponse && response.getStatusCode() == 200 && request != null)
		{
			// add Contact Header
			IPreferenceStore prefStore = SIPTestEditorPlugin.getDefault().getPreferenceStore();
			String localPort = prefStore.getString("UDPListeningPort");
			ContactHeader contactHeader = HeaderFactory.eINSTANCE.createContactHeader();
			contactHeader.setScheme(SIPScheme.SIP_LITERAL);
			contactHeader.setUri("<<local-host>>:" + localPort);
			response.getHeaders().add(contactHeader);
		}
		
		if (!(response instanceof RecvResponse)) // SendResponse
		{	
			// Sent responses to a PUBLISH parent request get a SIP-ETag header whose text is the
			// "<<SIP-ETag>>" placeholder.
			if (parentRequest != null && parentRequest.getMethod().getLiteral().equals("PUBLISH"))
			{
				// add SIP-ETag header
				SimpleHeader sipETag = HeaderFactory.eINSTANCE.createSimpleHeader();
				sipETag.setHeaderName("SIP-ETag");
				sipETag.setText("<<SIP-ETag>>");
				response.getHeaders().add(sipETag);
			}
		}
		
		return true;
	}


	/**
	 * Finish is enabled exactly when the single page reports itself complete.
	 */
	public boolean canFinish() {
		return responsePage.isPageComplete();
	}

	
	public SIPResponse getResponse() {
		return response;
	}

}
