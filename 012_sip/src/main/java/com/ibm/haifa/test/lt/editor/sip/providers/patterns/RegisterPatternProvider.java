/*
 * Builds a SIP REGISTER scenario in a test's behavior model from the values on
 * RegisterPatternConfigPage. createPattern makes a dummy dialog and shared CSeq, From and To
 * headers. Without authentication it adds one REGISTER that expects 200 OK. With authentication it
 * adds a REGISTER that expects a 401 challenge, then a second REGISTER carrying an Authorization
 * header and CSeq one higher that expects 200. createSendRegister gives each request Contact,
 * optional Authorization, Max-Forwards, Call-ID and Content-Length headers. The page is created
 * lazily by getConfigPage, and createPattern returns null until that has happened.
 */
package com.ibm.haifa.test.lt.editor.sip.providers.patterns;

import com.ibm.haifa.test.lt.editor.sip.Messages;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPDialog;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequestMethod;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.header.AuthorizationHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.CSeqHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ContactHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.FromHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SimpleHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ToHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.WWWAuthenticateHeader;
import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.common.models.behavior.CBLoop;
import com.ibm.rational.test.common.models.behavior.util.BehaviorUtil;
import com.ibm.rational.test.lt.models.behavior.common.LTBlock;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;

public class RegisterPatternProvider extends AbstractPatternProvider {
	
	public static final String REGISTER_PATTERN = 
		Messages.getString("RegisterPatternProvider.PatternTitle"); //$NON-NLS-1$
		/**
		 * Set only by getConfigPage; every header builder below reads from it and assumes it is
		 * non-null.
		 */
		private RegisterPatternConfigPage configPage;

	/**
	 * Passed as the expiry argument of each Contact header built by createContactHeader.
	 */
	private static final long EXP_PERIOD = 1800L;

	public RegisterPatternProvider() {
		
	}
	
	/**
	 * @see com.ibm.haifa.test.lt.editor.sip.providers.patterns.AbstractPatternProvider#getName()
	 */
	public String getName() {
		return REGISTER_PATTERN;
	}

	/**
	 * @see com.ibm.haifa.test.lt.editor.sip.providers.patterns.AbstractPatternProvider#getDescription()
	 */
	public String getDescription() {
		return Messages.getString("RegisterPatternProvider.PatternDescription"); //$NON-NLS-1$
	}

	/**
	 * @see com.ibm.haifa.test.lt.editor.sip.providers.patterns.AbstractPatternProvider#createPattern(com.ibm.rational.test.common.models.behavior.CBActionElement, int)
	 */
	public List createPattern(CBActionElement parent, int insertPoint) {
		ArrayList<LTBlock> elems = new ArrayList<LTBlock>();
		// Without a page created by getConfigPage there are no values to build from, so the result
		// is null, not an empty list.
		if (this.configPage == null) {
			return null;
		}
		LTTest lttest = (LTTest)BehaviorUtil.getTest(parent); 
		SIPDialog dialog = getFactory().createDialog(lttest, createDialogId());
		dialog.setDummyDialog(true);
		CSeqHeader cseq = getFactory().createCSeqHeader(1, SIPRequestMethod.REGISTER_LITERAL);
		ToHeader to = createToHeader();
		FromHeader from = createFromHeader();
		String uri = this.configPage.getRegistrarUri();
		// Inside a loop, createSendRegister passes a null CSeq with the auto flag, so the factory
		// handles numbering instead of using the fixed value 1.
		boolean isAutoCseq = parent instanceof CBLoop;
		if (this.configPage.isAuthEnabled()){
			AuthorizationHeader authorization = createAuthorizationHeader();
			WWWAuthenticateHeader authenticate = createAuthChallengeHeader();
			List<SIPHeader> headers = new ArrayList<SIPHeader>();
			headers.add(authenticate);
			// The first request has no Authorization header; its expected 401 response carries a
			// WWW-Authenticate header built from the page's qop and realm.
			SendRequest sendRegister = createSendRegister(parent, insertPoint, uri, dialog.getDialogID(), isAutoCseq, cseq, from, to, null);
			createRecvResponse(sendRegister, 401, "Authentication required", headers, isAutoCseq); //$NON-NLS-1$
			// The copy keeps the first request's CSeq unchanged while the retry gets the next
			// number, for example 1 then 2.
			CSeqHeader cseq2 = (CSeqHeader)cseq.copy();
			cseq2.setNumber(cseq2.getNumber()+1);
			// Puts the retry right after the first request; for example, insertPoint 3 gives
			// positions 3 and 4, and a negative insertPoint stays -1 for both. From and To are
			// copied so the two requests do not share header objects.
			SendRequest sendRegister2 = createSendRegister(parent, (insertPoint<0)?-1:insertPoint+1, uri, dialog.getDialogID(), isAutoCseq, 
					cseq2, (FromHeader)from.copy(), (ToHeader)to.copy(), authorization);
			createRecvResponse(sendRegister2, 200, "OK", null, isAutoCseq); //$NON-NLS-1$
			((ArrayList) elems).add(sendRegister);
			((ArrayList) elems).add(sendRegister2);
		}else{
			SendRequest sendRegister = createSendRegister(parent, insertPoint, uri, dialog.getDialogID(), isAutoCseq, cseq, from, to, null);
			createRecvResponse(sendRegister, 200, "OK", null, isAutoCseq);		 //$NON-NLS-1$
			((ArrayList) elems).add(sendRegister);
		}
		
		// Holds only the SendRequest elements; each expected response is built by the factory from
		// its request.
		return elems;
	}

	private WWWAuthenticateHeader createAuthChallengeHeader() {
		return getFactory().createWWWAuthenticateHeader(this.configPage.getQop(), this.configPage.getRealm());
	}

	private AuthorizationHeader createAuthorizationHeader() {
		String qop = this.configPage.getQop();
		String realm = this.configPage.getRealm();
		String username = this.configPage.getUsername();
		String password = this.configPage.getPassword();
		return getFactory().createAuthorizationHeader(qop, realm, username, password);
	}

	private ContactHeader createContactHeader() {
		return getFactory().createContactHeader(this.configPage.getContactUri(), this.configPage.getAORDispName(), 
				EXP_PERIOD, 1.0f);
	}

	/**
	 * Passes the request as both factory arguments and fills the remaining slots with nulls, so
	 * only the status, reason, headers and auto-CSeq flag vary.
	 */
	private RecvResponse createRecvResponse(SendRequest request, int statusCode, String reason, List headers, boolean isAutoCseq) {
		return getFactory().createRecvResponse(request, request, statusCode, reason, null, null, headers, isAutoCseq);
	}

	private FromHeader createFromHeader() {
		return getFactory().createFromHeader(this.configPage.getAORUri(), 
				this.configPage.getAORDispName());
	}

	private ToHeader createToHeader() {
		return getFactory().createToHeader(this.configPage.getAORUri(), 
				this.configPage.getAORDispName());
	}
	
	/**
	 * The Contact header goes first, and Authorization is added only for the authenticated retry.
	 * When isAutoCseq is true, the supplied cseq is ignored.
	 */
	private SendRequest createSendRegister(CBActionElement parent, int insPoint, String uri, String dialogId,
			boolean isAutoCseq, CSeqHeader cseq, FromHeader from, ToHeader to,
			AuthorizationHeader auth) {
		List<SIPHeader> headers = new ArrayList<SIPHeader>();
		headers.add(createContactHeader());
		if (auth != null){
			headers.add(auth);
		}
		CSeqHeader localCseq = cseq;
		if (isAutoCseq){
			localCseq = null;
		}
		SendRequest request = getFactory().createSendRequest(parent, insPoint, SIPRequestMethod.REGISTER_LITERAL, 
				uri, dialogId, isAutoCseq, localCseq, 
				from, to, 
				null, null, headers, null);
		// Max-Forwards is fixed at 70, while Call-ID and Content-Length are marked for automatic
		// computation instead of being given text. All three are appended after the factory has
		// built the request.
		SimpleHeader maxForwards = HeaderFactory.eINSTANCE.createSimpleHeader();
		maxForwards.setHeaderName("Max-Forwards"); //$NON-NLS-1$
		maxForwards.setText("70"); //$NON-NLS-1$
		SimpleHeader callId = HeaderFactory.eINSTANCE.createSimpleHeader();
		callId.setHeaderName("Call-ID"); //$NON-NLS-1$
		callId.setAutoCompute(true);
		SimpleHeader contentLength = HeaderFactory.eINSTANCE.createSimpleHeader();
		contentLength.setHeaderName("Content-Length"); //$NON-NLS-1$
		contentLength.setAutoCompute(true);
		EList<SIPHeader> regHeaders = request.getHeaders();
		regHeaders.add(maxForwards);
		regHeaders.add(callId);
		regHeaders.add(contentLength);
		return request;
	}

	/**
	 * Joins the message-bundle prefix, the AOR URI and the current time in milliseconds, so two
	 * calls with the same AOR in the same millisecond produce the same ID.
	 */
	private String createDialogId() {
		StringBuffer buf = new StringBuffer(Messages.getString("RegisterPatternProvider.DialogPrefix")); //$NON-NLS-1$
		buf.append(this.configPage.getAORUri());
		buf.append(System.currentTimeMillis());
		return buf.toString();
	}
	
	/**
	 * @see com.ibm.haifa.test.lt.editor.sip.providers.patterns.AbstractPatternProvider#getConfigPage()
	 */
	public IPatternConfigPage getConfigPage() {
		if(this.configPage == null) {
			this.configPage = new RegisterPatternConfigPage("config"); //$NON-NLS-1$
		}
		return this.configPage;
	}
	
	/**
	 * @see com.ibm.haifa.test.lt.editor.sip.providers.patterns.AbstractPatternProvider#initConfigPage(String)
	 */
	protected IPatternConfigPage initConfigPage(String pageName) {
		// Returns a new page without storing it in configPage, so createPattern does not read
		// values from pages made here.
		return new RegisterPatternConfigPage(pageName);
	}


}
