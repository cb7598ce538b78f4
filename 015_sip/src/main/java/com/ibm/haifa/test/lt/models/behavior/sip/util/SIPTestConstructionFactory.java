package com.ibm.haifa.test.lt.models.behavior.sip.util;

import com.ibm.haifa.test.lt.models.behavior.sip.DialogProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.DialogRegistry;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPDelay;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPDialog;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPMessage;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPMessageProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequestMethod;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPScheme;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTestRegistrarOptions;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTransport;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SendResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SipFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.header.AuthorizationHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.CSeqHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ContactHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ContentTypeHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ExpiresHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.FromHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ProxyAuthenticateHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ProxyAuthorizationHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.RecordRouteHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.RouteHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SimpleHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ToHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ViaHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.WWWAuthenticateHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.misc.TimeUnit;
import com.ibm.haifa.test.lt.tcapi.common.CommonTestUtil;
import com.ibm.haifa.test.lt.tcapi.common.TestConstructionException;
import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.common.models.behavior.CBLoop;
import com.ibm.rational.test.common.models.behavior.util.BehaviorUtil;
import com.ibm.rational.test.lt.models.behavior.common.LTFalseContainer;
import com.ibm.rational.test.lt.models.behavior.common.LTTrueContainer;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTransaction;
import com.ibm.rational.test.lt.models.behavior.lttest.LttestFactory;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IPath;

/**
 * This factory allows creation of SIP test cases.
 * 
 * The user first calls configure that configures the factory (with default transport etc)
 * after that the user calls to create the test -- createSIPTestSuite()
 * After the test was created the user can create dialogs, send/recv requests, send/rec responses and other SIP actions
 * @see SIPTestConstructionConfiguration
 */
public class SIPTestConstructionFactory {

	/**
	 * The one shared factory. Every caller shares its configuration, so a configure call affects
	 * all later constructions.
	 */
	public static final SIPTestConstructionFactory instance = new SIPTestConstructionFactory();
	public static final String SIP_TEST_FILE_EXTENSION = ".testsuite"; //$NON-NLS-1$

	private SIPTestConstructionConfiguration config = null; //creation configuration for the test
	/**
	 * Volatile so that a configure call on one thread is seen by validateConfiguration on another.
	 * Once set, this flag is never cleared; configure only replaces the settings.
	 */
	private volatile boolean configured = false; //true when the factory has been configured , false otherwise
	
	

	/*
	 * Use the shared instance instead of creating new factories
	 */
	private SIPTestConstructionFactory(){
		
	}

	/**
	 * Configures the construction of the current test.
	 * @param config A configuration of the test creation (default port etc.)
	 * @see SIPTestConstructionConfiguration
	 */
	public void configure(SIPTestConstructionConfiguration config){
		this.config = config;
		// The config is stored before the volatile flag is set, so any thread that reads
		// configured as true also sees this config. Swapping these two lines would let another
		// thread pass validation and still read the old config.
		this.configured = true;
	}

	/*
	 * Validate that the construction factory was properly configured
	 */
	private void validateConfiguration(){
		// Every builder that touches the configuration calls this first, so nothing is created
		// before configure.
		if (configured){
			return;
		}
		throw new TestConstructionException("SIPTestConstructionFactory.ConstructionFactoryNotConfigured"); //$NON-NLS-1$
	}
	
	/**
	 * Creates a new SIP test with a dialog registry and a SIP registrar option.
	 * The path parameter indicates where the user want to save this test.
	 * After this call the user can start building the test's bahavior.
	 * @param name The name of the test and the file containing this test.
	 * @param path The path where the user wants this test to be saved.
	 * @return The created test.
	 * @throws IllegalArgumentException
	 * @throws TestConstructionException
	 */
	public LTTest createSIPTestSuite(String name, IPath path) throws IllegalArgumentException, TestConstructionException {
		
		validateConfiguration(); //Validate test configuration
		
		// For example, the name "call" gives the file "call.testsuite" under the given path.
		String fileName = name+SIP_TEST_FILE_EXTENSION;
		path = path.append(fileName); //the test file is the test name with the test suite extension
		
		// The test is bound to the OS form of the full file path, including the extension.
		LTTest lttest = LttestFactory.eINSTANCE.createLTTest(path.toOSString());
		lttest.setName(name);

		// Every test made here holds a dialog registry and registrar options in its options list.
		// createDialog adds its dialogs to the registry it gets from the test.
		List options = lttest.getOptions();

		DialogRegistry dialogRegistry = SipFactory.eINSTANCE.createDialogRegistry(); 
		options.add(dialogRegistry); //add the dialog registry to the test
		
		SIPTestRegistrarOptions regOptions = SipFactory.eINSTANCE.createSIPTestRegistrarOptions();
		options.add(regOptions); //add the registrar to the test

		// If saving fails, the test is not returned and the cause is wrapped in a
		// TestConstructionException. The file may still be missing or partly written.
		try{//save the test to file
			lttest.save();
			return lttest;
		}catch (Exception e){
			e.printStackTrace();
			throw new TestConstructionException("SIPTestConstructionFactory.CannotSaveObject", e); //$NON-NLS-1$
		}
	}
	
	/*
	 * Checks if 'parent' is capable of having 'childType' children.
	 */
	private boolean isValidParent (CBActionElement parent, String childType){
		
		// A null parent is refused here, so createSIPRequest reports it as an invalid parent.
		if (parent == null){
			return false;
		}
		
		if (parent instanceof LTTest){//LTTest can be a parent in all cases
			return true; 
		}
		
		if (parent instanceof CBLoop){//CBLoop can be a parent in all cases
			return true; 
		}
		
		if (parent instanceof LTFalseContainer || parent instanceof LTTrueContainer){//LTFalseContainer and LTTrueContainer can be parents in all cases
			return true; 
		}
		
		if (parent instanceof LTTransaction){ //LTTransaction can be parents in all cases
			return true;
		}
		
		return false;
	}
	
	/*
	 * Creates a SIPRequest according to the specified parameters
	 */
	@SuppressWarnings("unchecked")
	private SIPRequest createSIPRequest(boolean send, CBActionElement parent, int insertPoint, SIPRequestMethod method, String uri, 
			String dialogId, boolean isAutoCseq, CSeqHeader cseq, FromHeader from, ToHeader to, 
			ContentTypeHeader contentType, List via, List headers, String body) throws IllegalArgumentException, TestConstructionException {
		
		validateConfiguration(); //Validate test configuration
		
		/**************************
		 * Null values Validation
		 **************************/
		if (!isValidParent(parent, send? SendRequest.class.getName() : RecvRequest.class.getName())){
			throw new IllegalArgumentException("SIPTestConstructionFactory.InvalidParent " + parent); //$NON-NLS-1$
		}
		if (method == null){
			throw new IllegalArgumentException("SIPTestConstructionFactory.InvalidMethod " + method); //$NON-NLS-1$
		}
		// Only an outgoing request with automatic CSeq turned off needs an explicit CSeq. Received
		// requests and auto-CSeq requests may pass null.
		if (send && !isAutoCseq){
			if (cseq == null){
				throw new IllegalArgumentException("SIPTestConstructionFactory.InvalidCseq " + cseq); //$NON-NLS-1$
			}
		}
		
		/******************************
		 * Find the right dialog first
		 ******************************/
		LTTest test = (LTTest)BehaviorUtil.getTest(parent);//find the current LTTest
		// dialogId must name a dialog already made with createDialog in the same test. A null or
		// unknown id ends construction here, before anything is created.
		SIPDialog dialog = SIPTestUtil.getDialogByID(test, dialogId);//find the dialog
		if (dialog == null){
			throw new IllegalArgumentException("SIPTestConstructionFactory.DialogNotFound " + dialogId); //$NON-NLS-1$
		}
		
		/*************************
		 * Create the SIP request
		 *************************/

		SIPRequest request = send ? SipFactory.eINSTANCE.createSendRequest() : SipFactory.eINSTANCE.createRecvRequest();//create the actual request
		request.setMethod(method);
		request.setUri(uri);
		
		DialogProxy dialogProxy = SipFactory.eINSTANCE.createDialogProxy();//create a proxy to the dialog
		// The request refers to its dialog through a proxy that holds the dialog's id, not through
		// the dialog object itself.
		dialogProxy.setHref(dialog.getId());
		request.setDialogProxy(dialogProxy); //add the proxy to the request
		
		SIPMessageProxy requestProxy = send ? SipFactory.eINSTANCE.createSendRequestProxy() : SipFactory.eINSTANCE.createRecvRequestProxy();
		// The dialog in turn lists the request through a proxy that holds the request's id.
		// Without it, the dialog would not know about this request.
		requestProxy.setHref(request.getId()); //requestProxy points to the new request
		dialog.getChildActions().add(requestProxy); //add the proxy to the current dialog
		
		// A supplied CSeq is added even when isAutoCseq is true.
		if (cseq != null){
			request.getHeaders().add(cseq);//add CSEQ headers
		}

		//add the via headers 
		if (via != null){//add rest of the via
			Iterator iter = via.iterator();
			while (iter.hasNext()){
				request.getHeaders().add(iter.next());
			}			
		}
		
		/*
		 * incoming requests don't have these headers
		 */
		if (send){
			// A default Via is added only when the caller gives none, and it uses the configured
			// default port. This is one reason validateConfiguration must run first.
			if (via == null || via.isEmpty()){
				//add a foregone conclusion via header to the request
				ViaHeader defaultVia = CreateDefaultViaHeader(config.getDefaultPort());
				request.getHeaders().add(defaultVia);//add a default via header
			}

			if (to == null){//add a foregone conclusion to header to the request
				to = CreateDefaultToHeader();//add a default TO header
				request.getHeaders().add(to);
			}

			if (from == null){//add a foregone conclusion from header to the request
				from = CreateDefaultFromHeader();//add a defualt FROM Header
				request.getHeaders().add(from);
			}
			
			request.getHeaders().add(to);
			request.getHeaders().add(from);
						
		}		
		
		//add the rest of the headers
		if (headers != null){
			Iterator iter = headers.iterator();
			while (iter.hasNext()){
				request.getHeaders().add(iter.next());
			}			
		}
		
		// Throws if a non-empty body comes without a content type.
		setMessageBody(request, contentType, body);	

		//set the auto CSEQ flag value
		request.setAutomaticCSeqCreation(isAutoCseq);
		

		//add the request to the parent
		if (insertPoint >= 0){
			CommonTestUtil.insertToParentChildren(parent, request, insertPoint);//add the request as child of parent (in the right place, according to insertPoint)
		}else{
			CommonTestUtil.addToParentChildren(parent, request);//add the request as child of parent (constructor will decide where to add it)
		}

		return request;
	}


	/**
	 * Creates a Send SIP request according to the given parameters. The created SIP request is
	 * added to the end of the given CBActionElement (as last child)
	 * @see #createSIPRequest(boolean, CBActionElement, int, SIPRequestMethod, String, String, boolean, CSeqHeader, FromHeader, ToHeader, ContentTypeHeader, List, List, String)
	 */
	public SendRequest createSendRequest(CBActionElement parent, SIPRequestMethod method, String uri, 
			String dialogId, boolean isAutoCseq, CSeqHeader cseq, FromHeader from, ToHeader to, 
			ContentTypeHeader contentType, List via, List headers, String body) throws IllegalArgumentException, TestConstructionException {

		return (SendRequest)createSIPRequest(true, parent, -1, method, uri, dialogId, isAutoCseq, cseq, from, to, contentType, via, headers, body);		
	}

	/**
	 * Creates a Send SIP request according to the given parameters. The created SIP request is
	 * inserted to the given CBActionElement to the given insertPoint.
	 * @see #createSIPRequest(boolean, CBActionElement, int, SIPRequestMethod, String, String, boolean, CSeqHeader, FromHeader, ToHeader, ContentTypeHeader, List, List, String)
	 */
	public SendRequest createSendRequest(CBActionElement parent, int insertPoint, SIPRequestMethod method, String uri, 
			String dialogId, boolean isAutoCseq, CSeqHeader cseq, FromHeader from, ToHeader to, 
			ContentTypeHeader contentType, List via, List headers, String body) throws IllegalArgumentException, TestConstructionException {

		return (SendRequest)createSIPRequest(true, parent, insertPoint, method, uri, dialogId, isAutoCseq, cseq, from, to, contentType, via, headers, body);		
	}

	
	/**
	 * Creates a Recv SIP request according to the given parameters. The created SIP request is
	 * added to the end of the given CBActionElement (as last child)
	 * @see #createSIPRequest(boolean, CBActionElement, int, SIPRequestMethod, String ,String, boolean, CSeqHeader, FromHeader, ToHeader, ContentTypeHeader, List, List, String)
	 */
	public RecvRequest createRecvRequest(CBActionElement parent, SIPRequestMethod method, String uri, 
			String dialogId, boolean isAutoCseq, CSeqHeader cseq, FromHeader from, ToHeader to, 
			ContentTypeHeader contentType, List via, List headers, String body) throws IllegalArgumentException, TestConstructionException {
		
		// Appends the request by passing -1 as the insert point.
		return createRecvRequest(parent, -1, method, uri, dialogId, isAutoCseq, cseq, from, to, contentType, via, headers, body);		
	}

	/**
	 * Creates a Recv SIP request according to the given parameters. The created SIP request is
	 * inserted to the given CBActionElement to the given insertPoint.
	 * @see #createSIPRequest(boolean, CBActionElement, int, SIPRequestMethod, String, String, boolean, CSeqHeader, FromHeader, ToHeader, ContentTypeHeader, List, List, String)
	 */
	public RecvRequest createRecvRequest(CBActionElement parent, int insertPoint, SIPRequestMethod method, String uri, 
			String dialogId, boolean isAutoCseq, CSeqHeader cseq, FromHeader from, ToHeader to, 
			ContentTypeHeader contentType, List via, List headers, String body) throws IllegalArgumentException, TestConstructionException {

		return (RecvRequest)createSIPRequest(false, parent, insertPoint, method, uri, dialogId, isAutoCseq, cseq, from, to, contentType, via, headers, body);		
	}

	/**
	 * Creates a Recv SIP request according to the given parameters. The created SIP request is
	 * added to the end of the given CBActionElement (as last child).
	 * This function creates only the request with the name of the request inserted and nothing else,
	 * leaving it up to the user to add the rest of required fields.
	 * @see #createSIPRequest(boolean, CBActionElement, int, SIPRequestMethod, String, String, boolean, CSeqHeader, FromHeader, ToHeader, ContentTypeHeader, List, List, String)
	 */
	public RecvRequest createRecvRequest(CBActionElement parent, SIPRequestMethod method, String dialogId, boolean isAutoCseq) 
	throws IllegalArgumentException, TestConstructionException {

		// A minimal received request with no URI, no headers and an empty body. A null CSeq is
		// allowed because the request is not sent.
		return createRecvRequest(parent, method, null, dialogId, isAutoCseq, null, null, null, null, null, null, null);		
	}
	
	/*
	 * Creates a SIPResponse according to the required parameters
	 */
	private SIPResponse createSIPResponse(SIPRequest request, CBActionElement parent, int insertPoint, int statusCode, String reason, 
			ContentTypeHeader contentType, String body, List headers, boolean isAutoCseq) throws IllegalArgumentException, TestConstructionException{
		
		validateConfiguration(); //Validate test configuration
		
		/*****************************************************
		 * Validate input
		 *****************************************************/	
		if (request == null){
			throw new IllegalArgumentException("SIPTestConstructionFactory.InvalidRequest"); //$NON-NLS-1$
		}
		if (parent == null){
			throw new IllegalArgumentException("SIPTestConstructionFactory.NullParent"); //$NON-NLS-1$
		}
		// Only zero and negative codes are rejected here; there is no upper bound.
		if (statusCode <= 0){
			throw new IllegalArgumentException("SIPTestConstructionFactory.InvalidStatusCode " + statusCode); //$NON-NLS-1$
		}
		// The reason phrase must be non-empty.
		if (reason == null || reason.length() == 0){
			throw new IllegalArgumentException("SIPTestConstructionFactory.InvalidReason " + reason); //$NON-NLS-1$
		}
		
		/*****************************************************************************
		 * Create the response on this request, the request can be SendRequest (in this 
		 * case the response should be RecvResponse) or RecvRequest (the response
		 * should be SendResponse)
		 ******************************************************************************/
		boolean send = (request instanceof RecvRequest);
		SIPResponse response = send ? SipFactory.eINSTANCE.createSendResponse() : SipFactory.eINSTANCE.createRecvResponse();
		response.setStatusCode(statusCode);
		response.setReason(reason);
		response.setAutomaticCSeqCreation(isAutoCseq);		
		
		// When the parent is the request itself, the response goes into the request's own response
		// list and is not linked with linkResponseToRequest. Any other parent gets the response as
		// an ordinary child plus an explicit link back to the request.
		if (request != parent){
			SIPTestUtil.linkResponseToRequest(response, request);//link the response to it's request (because the request is not its parent)
			if (insertPoint < 0 ){
				CommonTestUtil.addToParentChildren(parent, response); //add the response as child of parent (constructor will decide where to add it)
			}else{
				CommonTestUtil.insertToParentChildren(parent, response, insertPoint); //add the response as child of parent (in the right place, according to insertPoint)
			}
		} else {//response is child of it's request
			if (insertPoint < 0 ){
				request.getResponses().add(response);
			}else{
				// Here insertPoint indexes the request's response list, not the parent's children.
				// An index past the end of that list makes List.add throw.
				request.getResponses().add(insertPoint, response);
			}
		}
		
		/*
		 * Link the request to it's response
		 */
		SIPTestUtil.linkRequestToResponse(request, response);

		
		//Add the same dialog proxy that the request has to the response!
		DialogProxy dialogProxy = SipFactory.eINSTANCE.createDialogProxy();
		// Gives the response a new proxy with the same href as the request's dialog proxy, so both
		// point at the same dialog. The request must already have a dialog proxy; requests built
		// by createSIPRequest always do.
		dialogProxy.setHref(request.getDialogProxy().getHref());
		response.setDialogProxy(dialogProxy);

		//Handle user defined headers
		if (headers != null){ //Handle user defined headers
			Iterator iter = headers.iterator(); 
			while (iter.hasNext()){
				response.getHeaders().add(iter.next());
			}
		}

		setMessageBody(response, contentType, body);

		return response;		
	}


	/*
	 * Insert the supplied body to the supplied SIP message,
	 * validates that if body is supplied then contentType is supplied too.
	 */
	private void setMessageBody(SIPMessage message, ContentTypeHeader contentType, String body){
		/*
		 * Need to make sure that if the body is set then the content type header is present and supplied by user
		 */
		if (body != null && !body.equals("")){//$NON-NLS-1$
			if (contentType == null){
				throw new IllegalArgumentException("SIPTestConstructionFactory.InvalidBody"); //$NON-NLS-1$
			}
		}
		// A supplied Content-Type is added even when the body is empty.
		if (contentType != null){
			message.getHeaders().add(contentType); //Handle user defined content type
		}

		// A null body is stored as the empty string, so the message body is never null.
		if (body != null){ //Handle user defined body
			message.setStrBody(body);
		}else{
			message.setStrBody(""); //$NON-NLS-1$
		}
	
		// Every message built by this factory has a text body.
		message.setBinary(false);//Currently not binary!		
	}

	/**
	 * Creates a SendResponse according to the given parameters
	 * @see #createSIPResponse(SIPRequest, CBActionElement, int, int, String, ContentTypeHeader, String, List, boolean)
	 */
	public SendResponse createSendResponse(RecvRequest request, CBActionElement parent, int statusCode, String reason, 
			ContentTypeHeader contentType, String body, List headers, boolean isAutoCseq) throws IllegalArgumentException, TestConstructionException{
		
		// Appends the response to the parent by passing -1 as the insert point.
		return (SendResponse)createSIPResponse(request, parent, -1, statusCode, reason, contentType, body, headers, isAutoCseq);
	}	
	
	/**
	 * Creates a SendResponse according to the given parameters. Inserts to the given CBActionElement
	 * to the given insertPoint.
	 * @see #createSIPResponse(SIPRequest, CBActionElement, int, int, String, ContentTypeHeader, String, List, boolean)
	 */
	public SendResponse createSendResponse(RecvRequest request, CBActionElement parent, int insertPoint, int statusCode, String reason, 
			ContentTypeHeader contentType, String body, List headers, boolean isAutoCseq) throws IllegalArgumentException, TestConstructionException{
		
		return (SendResponse)createSIPResponse(request, parent, insertPoint, statusCode, reason, contentType, body, headers, isAutoCseq);
	}	

	/**
	 * Creates a RecvResponse according to the given parameters
	 * @see #createSIPResponse(SIPRequest, CBActionElement, int, int, String, ContentTypeHeader, String, List, boolean)
	 */
	public RecvResponse createRecvResponse(SendRequest request, CBActionElement parent, int statusCode, String reason, 
			ContentTypeHeader contentType, String body, List headers, boolean isAutoCseq) throws IllegalArgumentException, TestConstructionException{
		
		// Appends the response to the parent by passing -1 as the insert point.
		return createRecvResponse(request, parent, -1, statusCode, reason, contentType, body, headers, isAutoCseq);
	}
	
	/**
	 * Creates a RecvResponse according to the given parameters. Inserts to the given CBActionElement
	 * to the given insertPoint.
	 * @see #createSIPResponse(SIPRequest, CBActionElement, int, int, String, ContentTypeHeader, String, List, boolean)
	 */
	public RecvResponse createRecvResponse(SendRequest request, CBActionElement parent, int insertPoint, int statusCode, String reason, 
			ContentTypeHeader contentType, String body, List headers, boolean isAutoCseq) throws IllegalArgumentException, TestConstructionException{
		
		return (RecvResponse)createSIPResponse(request, parent, insertPoint, statusCode, reason, contentType, body, headers, isAutoCseq);
	}	
	
	
	/**
	 * Creates a new SIPDialog according to the given parameters. The created SIPDialog is added to the current LTTest
	 * @param test the LTTest that is currently holding the test execution and constructs the SIP test
	 * @param dialogId The dialog id
	 * @return the created SIP Dialog
	 * @throws IllegalArgumentException
	 */
	public SIPDialog createDialog(LTTest test, String dialogId) throws IllegalArgumentException{

		/*************************************************
		 * Validate input
		 *************************************************/
		if (test == null){
			throw new IllegalArgumentException("SIPTestConstructionFactory.NullTest"); //$NON-NLS-1$
		}
		// The id must be non-empty, because requests and responses find their dialog by this id.
		if (dialogId == null || dialogId.length() == 0){
			throw new IllegalArgumentException("SIPTestConstructionFactory.InvalidDialogId " + dialogId); //$NON-NLS-1$
		}
		
		//Need to check that the dialog is not in the registry yet!
		if (SIPTestUtil.getDialogByID(test, dialogId) != null){
			throw new TestConstructionException("SIPTestConstructionFactory.DialogExists " + dialogId); //$NON-NLS-1$
		}
		
		SIPDialog dialog = SipFactory.eINSTANCE.createSIPDialog();//create a new Dialog

		dialog.setDialogID(dialogId);//set the dialog id to the dialog

		DialogRegistry registry = SIPTestUtil.getDialogRegistry(test);//get the dialog registry of this test
		registry.getDialogs().add(dialog);//add the dialog to the registry

		return dialog;
	}

	/**
	 * Creates a new simple SIP header according to the given parameters.
	 * @param name The name of the header
	 * @param value The value of the header
	 * @return The created simple SIP header
	 * @throws IllegalArgumentException
	 */
	public SimpleHeader createHeader(String name, String value) throws IllegalArgumentException{

		/*************************************************
		 * Validate input
		 *************************************************/
		if (name == null || name.length() == 0){
			throw new IllegalArgumentException("SIPTestConstructionFactory.InvalidCustomHeaderName"); //$NON-NLS-1$
		}
		if (value == null){
			throw new IllegalArgumentException("SIPTestConstructionFactory.InvalidCustomHeaderValue"); //$NON-NLS-1$
		}
		
		SimpleHeader header = HeaderFactory.eINSTANCE.createSimpleHeader();
		header.setHeaderName(name);
		header.setText(value);
		return header;

	}
	
	/**
	 * Creates a new CSEQ header according to the given parameters
	 * @param number The cseq number
	 * @param method The method to insert to the CSEQ header.
	 * @return The created CSeq header
	 * @throws IllegalArgumentException
	 */
	public CSeqHeader createCSeqHeader(int number, SIPRequestMethod method)throws IllegalArgumentException{
		// CSeq numbers start at 1; zero and negative numbers are rejected.
		if (number <= 0){
			throw new IllegalArgumentException("SIPTestConstructionFactory.InvalidCseqNumber " + number); //$NON-NLS-1$
		}
		
		if (method == null){
			throw new IllegalArgumentException("SIPTestConstructionFactory.InvalidMethod " + method); //$NON-NLS-1$
		}
		
		CSeqHeader cseq = HeaderFactory.eINSTANCE.createCSeqHeader(); //add cseq headers
		cseq.setMethod(method);
		cseq.setNumber(number);

		return cseq;
	}
	
	/**
	 * Creates a new SIP test VIA header according to the given parameters.
	 * 
	 * @param host the host to insert to the via. if null then the default is inserted.
	 * @param port the port number for the via. if 0 then the default is inserted.
	 * @param maddr The multicast address
	 * @param received Specifies desired host name where the request is being sent.
	 * @param transport The transport part of the via.
	 * @param ttl the ttl to insert into the via.
	 * @param version the version of the via.
	 * @return The created via header.
	 * @throws IllegalArgumentException
	 */
	public ViaHeader createViaHeader(String host, int port, String maddr, String received,
			SIPTransport transport, int ttl, String version) throws IllegalArgumentException{

		validateConfiguration(); //Validate test configuration
		
		/**************************
		 * Validate input
		 **************************/		
		if (port < 0){
			throw new IllegalArgumentException("SIPTestConstructionFactory.InvalidPort " + port); //$NON-NLS-1$
		}
		
		if (ttl < 0){
			throw new IllegalArgumentException("SIPTestConstructionFactory.InvalidTtl " + ttl); //$NON-NLS-1$
		}
		
		/*************************
		 * Create the VIA header
		 *************************/
		
		ViaHeader via = HeaderFactory.eINSTANCE.createViaHeader();
		// A null host becomes the <<local-host>> placeholder, the same value
		// CreateDefaultViaHeader uses.
		via.setHost((host!=null)?host:"<<local-host>>"); //$NON-NLS-1$

		// Negative ports are rejected above, so 0 here always means "use the configured default
		// port". Port 0 itself can never be set through this method.
		via.setPort((port == 0)?config.getDefaultPort():port);

		via.setMaddr((maddr!=null)?maddr:""); //$NON-NLS-1$

		// ttl is stored as given; 0 is allowed.
		via.setTtl(ttl);

		// A null transport or version falls back to the configured default, so this method depends
		// on configure having been called.
		via.setTransport((transport!=null)?transport:config.getDefaultTransport());

		via.setReceived((received!=null)?received:""); //$NON-NLS-1$

		via.setVersion((version!=null)?version:config.getDefaultVersion());

		return via;
	}

	/**
	 * Creates a new SIP test FROM header according to the given parameters.
	 * 
	 * @param uri The URI of the FROM header, must not be null
	 * @return the created From header
	 * @throws IllegalArgumentException
	 */
	public FromHeader createFromHeader(String uri, String displayName) throws IllegalArgumentException{

		validateConfiguration(); //Validate test configuration
		
		/**************************
		 * Validate input
		 **************************/		
		if (uri == null){
			throw new IllegalArgumentException("SIPTestConstructionFactory.InvalidUri " + uri); //$NON-NLS-1$
		}
		
		/*************************
		 * Create the FROM header
		 *************************/
		FromHeader from = HeaderFactory.eINSTANCE.createFromHeader(); //add from headers
		from.setUri(uri);
		from.setDisplayName((displayName!=null)?displayName:""); //$NON-NLS-1$
		return from;
	}

	/**
	 * Creates a new SIP test TO header according to the given parameters.
	 * 
	 * @param uri The URI of the TO header
	 * @return the created To header
	 * @throws IllegalArgumentException
	 */
	public ToHeader createToHeader(String uri, String displayName) throws IllegalArgumentException{

		validateConfiguration(); //Validate test configuration
		
		/**************************
		 * Validate input
		 **************************/		
		if (uri == null){
			throw new IllegalArgumentException("SIPTestConstructionFactory.InvalidUri " + uri); //$NON-NLS-1$
		}
		
		/*************************
		 * Create the TO header
		 *************************/
		ToHeader to = HeaderFactory.eINSTANCE.createToHeader(); //add TO headers
		to.setUri(uri);
		to.setDisplayName((displayName!=null)?displayName:""); //$NON-NLS-1$
		return to;
	}

	/**
	 * Creates a new SIP Record-Route header according to the given parameters.
	 * 
	 * @param uri Specifies where request messages should be forwarded.
	 * @return the created Record-Route header
	 * @throws IllegalArgumentException
	 */
	public RecordRouteHeader createRecordRouteHeader(String uri) throws IllegalArgumentException{

		validateConfiguration(); //Validate test configuration
		
		/**************************
		 * Validate input
		 **************************/		
		if (uri == null){
			throw new IllegalArgumentException("SIPTestConstructionFactory.InvalidUri " + uri); //$NON-NLS-1$
		}
		
		/**********************************
		 * Create the Record-Route header
		 **********************************/
		RecordRouteHeader rr = HeaderFactory.eINSTANCE.createRecordRouteHeader(); //add Record-Route headers
		rr.setUri(uri);

		return rr;
	}

	/**
	 * Creates a new SIP(S) Route header according to the given parameters.
	 * 
	 * @param uri Specifies where request messages should be forwarded.
	 * @return The created Route Header
	 * @throws IllegalArgumentException
	 */
	public RouteHeader createRouteHeader(String uri) throws IllegalArgumentException{

		validateConfiguration(); //Validate test configuration
		
		/**************************
		 * Validate input
		 **************************/		
		if (uri == null){
			throw new IllegalArgumentException("SIPTestConstructionFactory.InvalidUri " + uri); //$NON-NLS-1$
		}
		
		/**************************
		 * Create the Route header
		 **************************/
		RouteHeader r = HeaderFactory.eINSTANCE.createRouteHeader(); //add Route headers
		r.setUri(uri);
		return r;
	}

	/**
	 *  Creates a new CONTACT header according to the given parameters.
	 * 
	 * @param uri Specifies where request messages should be forwarded.
	 * @return The created Contact Header
	 * @throws IllegalArgumentException
	 */
	public ContactHeader createContactHeader(String uri, String displayName, long expirationPeriod, float q) throws IllegalArgumentException{

		validateConfiguration(); //Validate test configuration
		
		/**************************
		 * Validate input
		 **************************/		
		if (uri == null){
			throw new IllegalArgumentException("SIPTestConstructionFactory.InvalidUri " + uri); //$NON-NLS-1$
		}
		
		// -1 is the exact sentinel for "no q value". Any other q must satisfy 0 < q <= 1, so 0 and
		// 1.5 are rejected and 0.5 is accepted.
		if ((q != -1) && (q <= 0 || q > 1)){//q must be above 0 and up to 1 (inclusive), -1 means no q value
			throw new IllegalArgumentException("SIPTestConstructionFactory.InvalidQValue " + q); //$NON-NLS-1$
		}
		
		/**************************************
		 * Create the Contact Header
		 **************************************/
		ContactHeader contact = HeaderFactory.eINSTANCE.createContactHeader(); //add Contact Header
		contact.setUri(uri);
		contact.setDisplayName((displayName != null)?displayName:""); //$NON-NLS-1$
		// A period of zero or less leaves the expires parameter out; for example, 3600 is stored
		// as the text "3600". This differs from createExpiresHeader, where zero is a valid value.
		if (expirationPeriod > 0){
			contact.setExpires(String.valueOf(expirationPeriod));
		}
		
		if (q != -1){
			// The float is stored as text, for example 0.5 becomes "0.5".
			contact.setQ(String.valueOf(q));
		}
		
		return contact;
	}

	/**
	 * Creates a new CONTENT_TYPE header according to the given parameters.
	 * 
	 * @param type The type of the header
	 * @param subtype The subtype of the header.
	 * @return The created CONTENT_Type Header
	 * @throws IllegalArgumentException
	 */
	public ContentTypeHeader createContentTypeHeader(String type, String subtype) throws IllegalArgumentException{

		validateConfiguration(); //Validate test configuration
		
		/**************************************
		 * Validate input
		 **************************************/ 
		if (type == null || type.length() == 0){
			throw new IllegalArgumentException("SIPTestConstructionFactory.InvalidContentType " + type); //$NON-NLS-1$
		}
		if (subtype == null || subtype.length() == 0){
			throw new IllegalArgumentException("SIPTestConstructionFactory.InvalidContentSubType " + subtype); //$NON-NLS-1$
		}
		/**************************************
		 * Create the CONTENT-TYPE header
		 **************************************/
		ContentTypeHeader contentType = HeaderFactory.eINSTANCE.createContentTypeHeader(); //Content-Type
		contentType.setContentType(type);

		contentType.setContentSubType(subtype);

		return contentType;
	}

	/**
	 * Creates a new EXPIRES header according to the given parameters.
	 * 
	 * @param expirationPeriod The expiration period.
	 * @return The created EXPIRES header
	 * @throws IllegalArgumentException
	 */
	public ExpiresHeader createExpiresHeader(int expirationPeriod) throws IllegalArgumentException{
		
		validateConfiguration(); //Validate test configuration
		
		/**************************************
		 * Validate input
		 **************************************/ 
		if (expirationPeriod < 0){
			throw new IllegalArgumentException("SIPTestConstructionFactory.InvalidExpiration " + expirationPeriod); //$NON-NLS-1$
		}
		
		/**************************************
		 * Create the EXPIRES header
		 **************************************/
		ExpiresHeader expHeader = HeaderFactory.eINSTANCE.createExpiresHeader(); //Expiration header
		expHeader.setDuration(expirationPeriod);
		return expHeader;
	}
	
	/**
	 * Creates a new WWW_AUTHENTICATE header according to the given parameters.
	 * 
	 * @param qop The qop attribute 
	 * @param realm The realm attribute
	 * @return The created WWW_AUTHENTICATE header
	 * @throws IllegalArgumentException
	 */
	public WWWAuthenticateHeader createWWWAuthenticateHeader(String qop, String realm) throws IllegalArgumentException{
		
		validateConfiguration(); //Validate test configuration
		
		/**************************************
		 * Validate input
		 **************************************/ 
		if (qop == null || qop.length() == 0){
			throw new IllegalArgumentException("SIPTestConstructionFactory.InvalidQop " + qop); //$NON-NLS-1$
		}
		
		if (realm == null || realm.length() == 0){
			throw new IllegalArgumentException("SIPTestConstructionFactory.InvalidRealm " + realm); //$NON-NLS-1$
		}
		
		/**************************************
		 * Create the WWW_AUTHENTICATE header
		 **************************************/
		WWWAuthenticateHeader header = HeaderFactory.eINSTANCE.createWWWAuthenticateHeader();
		header.setQop(qop);
		header.setRealm(realm);
		return header;
	}
	
	/**
	 * Creates a new ProxyAuthenticate header according to the given parameters.
	 * 
	 * @param qop The qop attribute
	 * @param realm The realm attribute
	 * @return The created proxy authenticate header
	 * @throws IllegalArgumentException
	 */
	public ProxyAuthenticateHeader createProxyAuthenticateHeader(String qop, String realm) throws IllegalArgumentException{
		
		validateConfiguration(); //Validate test configuration
		
		/**************************************
		 * Validate input
		 **************************************/ 
		if (qop == null || qop.length() == 0){
			throw new IllegalArgumentException("SIPTestConstructionFactory.InvalidQop " + qop); //$NON-NLS-1$
		}
		
		if (realm == null || realm.length() == 0){
			throw new IllegalArgumentException("SIPTestConstructionFactory.InvalidRealm " + realm); //$NON-NLS-1$
		}
		
		/**************************************
		 * Create the PROXY_AUTHENTICATE header
		 **************************************/
		ProxyAuthenticateHeader header = HeaderFactory.eINSTANCE.createProxyAuthenticateHeader();
		header.setQop(qop);
		header.setRealm(realm);
		return header;
	}
	
	/**
	 * Creates a new authorization header according to the given parameters.
	 * 
	 * @param qop The qop attribute
	 * @param realm The realm attribute
	 * @param username The username attribute
	 * @param password  The password attribute
	 * @return The created authorization header
	 * @throws IllegalArgumentException
	 */
	public AuthorizationHeader createAuthorizationHeader(String qop, String realm, String username, String password) 
	throws IllegalArgumentException{
		
		validateConfiguration(); //Validate test configuration
		
		/**************************************
		 * Validate input
		 **************************************/ 
		if (qop == null || qop.length() == 0){
			throw new IllegalArgumentException("SIPTestConstructionFactory.InvalidQop " + qop); //$NON-NLS-1$
		}
		
		if (realm == null || realm.length() == 0){
			throw new IllegalArgumentException("SIPTestConstructionFactory.InvalidRealm " + realm); //$NON-NLS-1$
		}
		
		// The username must be non-empty, while an empty password is accepted. Only a null
		// password is rejected.
		if (username == null || username.length() == 0){
			throw new IllegalArgumentException("SIPTestConstructionFactory.InvalidUri " + username); //$NON-NLS-1$
		}
		
		if (password == null){
			throw new IllegalArgumentException("SIPTestConstructionFactory.InvalidPassword " + password); //$NON-NLS-1$
		}
		
		/**************************************
		 * Create the AuthorizationHeader
		 **************************************/
		AuthorizationHeader header = HeaderFactory.eINSTANCE.createAuthorizationHeader();
		header.setQop(qop);
		header.setRealm(realm);
		header.setUsername(username);
		header.setPassword(password);
		
		return header;
	}
	
	/**
	 * Creates a new ProxyAuthorization header according to the given parameters.
	 * 
	 * @param qop The qop attribute
	 * @param realm The realm attribute
	 * @param username The username attribute
	 * @param password  The password attribute
	 * @return The created proxy authorization header
	 * @throws IllegalArgumentException
	 */
	public ProxyAuthorizationHeader createProxyAuthorizationHeader(String qop, String realm, String username, String password) 
	throws IllegalArgumentException{
		
		validateConfiguration(); //Validate test configuration
		
		/**************************************
		 * Validate input
		 **************************************/ 
		if (qop == null || qop.length() == 0){
			throw new IllegalArgumentException("SIPTestConstructionFactory.InvalidQop " + qop); //$NON-NLS-1$
		}
		
		if (realm == null || realm.length() == 0){
			throw new IllegalArgumentException("SIPTestConstructionFactory.InvalidRealm " + realm); //$NON-NLS-1$
		}
		
		// The same rules as createAuthorizationHeader: a non-empty username and a non-null
		// password.
		if (username == null || username.length() == 0){
			throw new IllegalArgumentException("SIPTestConstructionFactory.InvalidUri " + username); //$NON-NLS-1$
		}
		
		if (password == null){
			throw new IllegalArgumentException("SIPTestConstructionFactory.InvalidPassword " + password); //$NON-NLS-1$
		}
		
		/**************************************
		 * Create the ProxyAuthorizationHeader
		 **************************************/
		ProxyAuthorizationHeader header = HeaderFactory.eINSTANCE.createProxyAuthorizationHeader();
		header.setQop(qop);
		header.setRealm(realm);
		header.setUsername(username);
		header.setPassword(password);
		
		return header;
	}
	
	/**
	 * Creates a new SIP Delay according to the given parameters.
	 * 
	 * @param duration The duration of the delay.
	 * @param units The time units of the duration
	 * @return The created SIP delay
	 * @throws IllegalArgumentException
	 */
	public SIPDelay createSIPDelay(CBActionElement parent, int insertPoint, int duration, TimeUnit units) 
	throws IllegalArgumentException{
		return doCreateSIPDelay(parent, insertPoint, duration, units);
	}
	
	/**
	 * Creates a new SIP delay according to the given parameters. The delay is inserted as child in the given parent
	 * and set to the default position (end of the parent's children)
	 * @param parent
	 * @param duration
	 * @param units
	 * @return
	 * @see #createSIPDelay(CBActionElement, int, int, TimeUnit)
	 */
	public SIPDelay createSIPDelay(CBActionElement parent, int duration, TimeUnit units) 
	throws IllegalArgumentException{
		return doCreateSIPDelay(parent, -1, duration, units);
	}
	
	
	/**
	 * Shared by both createSIPDelay overloads. A negative insertPoint appends the delay; otherwise
	 * it is inserted at that index.
	 */
	private SIPDelay doCreateSIPDelay(CBActionElement parent, int insertPoint, int duration, TimeUnit units) 
	throws IllegalArgumentException{
		
		validateConfiguration(); //Validate test configuration
		
		/**************************************
		 * Validate input
		 **************************************/ 
		
		if (!isValidParent(parent, SIPDelay.class.getName())){
			throw new IllegalArgumentException("SIPTestConstructionFactory.InvalidParentType " + ((parent != null) ? parent.getType() : null));//$NON-NLS-1$
		}
		
		// A zero duration is accepted.
		if (duration < 0){
			throw new IllegalArgumentException("SIPTestConstructionFactory.InvalidDuration " + duration); //$NON-NLS-1$
		}
		
		if (units == null){
			throw new IllegalArgumentException("SIPTestConstructionFactory.InvalidUnits " + units); //$NON-NLS-1$
		}
		

		SIPDelay delay = SipFactory.eINSTANCE.createSIPDelay();
		delay.setDuration(duration);
		delay.setUnits(units);
		
		//add the delay to it's parent
		if (insertPoint < 0)
			CommonTestUtil.addToParentChildren(parent, delay); //add default
		else
			CommonTestUtil.insertToParentChildren(parent, delay, insertPoint);//add to the specified place
		
		return delay;
		
	}
	
	
	/**
	 * Creates a receive response for a sent request, without content type, body or extra headers.
	 * @param request SIP request
	 * @param parent The parent action element for the response
	 * @param statusCode The status code of the response
	 * @param reason The reason of the response
	 * @param isAutoCseq the status of the Auto CSEQ flag
	 * @return the created RecvResponse
	 * @throws IllegalArgumentException
	 * @throws TestConstructionException
	 */
	public RecvResponse createRecvResponse(SendRequest request, CBActionElement parent, int statusCode, String reason,
			boolean isAutoCseq) throws IllegalArgumentException, TestConstructionException{
		
		// Appends a response with an empty body, no content type and no extra headers.
		return createRecvResponse(request, parent, -1, statusCode, reason, null, null, null, isAutoCseq);
	}
	
	/**
	 * This function creates an auto-generated Call ID header.
	 * @return The created Call ID header
	 */
	public static SimpleHeader CreateAutoCallIdHeader(){
		SimpleHeader callId = HeaderFactory.eINSTANCE.createSimpleHeader();
		callId.setHeaderName("Call-ID");//add header callId headers (default)//$NON-NLS-1$
		callId.setAutoCompute(true);
		return callId;
	}
	
	/**
	 * This function creates an auto-generated UDP Via header.
	 * @return The created UDP Via header
	 */
	public static ViaHeader CreateAutoViaHeader(){
		return CreateAutoViaHeader(false);
	}
	
	/**
	 * This function creates an auto-generated Via header.
	 * @param isTLS true if a TLS Via is needed, false otherwise (transport defaults to UDP)
	 * @return The created Via header
	 */
	public static ViaHeader CreateAutoViaHeader(boolean isTLS){
		ViaHeader via = HeaderFactory.eINSTANCE.createViaHeader();
		
		// These ports are fixed, 5556 for TLS and 5555 for UDP, not the configured default. The
		// Via is marked auto-compute.
		if (isTLS){
			via.setTransport(SIPTransport.TLS_LITERAL);//insert default transport
			via.setPort(5556);
		}else{
			via.setTransport(SIPTransport.UDP_LITERAL);//insert default transport
			via.setPort(5555);//insert default port
		}
		
		via.setAutoCompute(true);
		via.setVersion("2.0");//insert version to via//$NON-NLS-1$
		via.setTtl(0);//insert default TTL
		
		return via;
	}
	
	/**
	 * This function creates an auto-generated Content Length header.
	 * @return The created Content Length header
	 */	
	public static SimpleHeader CreateAutoContentLengthHeader(){
		SimpleHeader contentLength = HeaderFactory.eINSTANCE.createSimpleHeader();
		contentLength.setHeaderName("Content-Length");//$NON-NLS-1$
		contentLength.setAutoCompute(true);
		
		return contentLength;
	}	

	/**
	 * This function creates a Max Forwards header with the value 70.
	 * @return The created Max Forward header.
	 */	
	public static SimpleHeader CreateAutoMaxForwardsHeader(){
		SimpleHeader maxForwards = HeaderFactory.eINSTANCE.createSimpleHeader();
		maxForwards.setHeaderName("Max-Forwards");//$NON-NLS-1$
		// Unlike the auto headers, Max-Forwards is a fixed text value and is not marked
		// auto-compute.
		maxForwards.setText("70");//$NON-NLS-1$
		
		return maxForwards;
	}

	/**
	 * This function creates a foregone conclusion FROM Header.
	 * @return The created FROM header
	 */	
	public static FromHeader CreateDefaultFromHeader(){
		// A bare From header with no URI set and no auto-compute. createSIPRequest uses it when
		// the caller gives no From.
		FromHeader from = HeaderFactory.eINSTANCE.createFromHeader(); //from header
		return from;
	}

	/**
	 * This function creates a foregone conclusion TO Header.
	 * @return The created TO header
	 */	
	public static ToHeader CreateDefaultToHeader(){
		// A bare To header with no URI set and no auto-compute. createSIPRequest uses it when the
		// caller gives no To.
		ToHeader to = HeaderFactory.eINSTANCE.createToHeader(); //create a default to header
		return to;
	}
	
	/**
	 * This function creates a default Content-Type Header.
	 * @return The created Content-Type header
	 */	
	public static ContentTypeHeader CreateDefaultContentTypeHeader(){
		ContentTypeHeader cType = HeaderFactory.eINSTANCE.createContentTypeHeader(); //create Content-Type header
		// Empty type and subtype are set directly here, bypassing the non-empty checks in
		// createContentTypeHeader.
		cType.setContentType("");//$NON-NLS-1$
		cType.setContentSubType("");//$NON-NLS-1$
		
		return cType;
	}

	/**
	 * This function creates a default Refer-To Header.
	 * @return The created Refer-To header
	 */	
	public static SimpleHeader CreateDefaultReferToHeader(){
		SimpleHeader referTo = HeaderFactory.eINSTANCE.createSimpleHeader(); //create Refer-To header
		referTo.setHeaderName("Refer-To");//$NON-NLS-1$
		referTo.setText("\"\"<SIP:refer-to-URI>"); //$NON-NLS-1$
		return referTo;
	}
	
	/**
	 * This function creates a default RAck Header.
	 * @return The created RAck header
	 */	
	public static SimpleHeader CreateDefaultRackHeader(){
		SimpleHeader rack = HeaderFactory.eINSTANCE.createSimpleHeader(); //create RAck header
		// Only the name is set; the value is left for the caller.
		rack.setHeaderName("RAck");//$NON-NLS-1$
		return rack;
	}
	
	/**
	 * This function creates a default Event Header.
	 * @return The created Event header
	 */	
	public static SimpleHeader CreateDefaultEventHeader(){
		SimpleHeader event = HeaderFactory.eINSTANCE.createSimpleHeader(); //create Event header
		// Only the name is set; the value is left for the caller.
		event.setHeaderName("Event");//$NON-NLS-1$
		return event;
	}
	

	/**
	 * This function creates a default Subscription State Header.
	 * @return The created SubsState header
	 */	
	public static SimpleHeader CreateDefaultSubsStateHeader(){
		SimpleHeader SubsState = HeaderFactory.eINSTANCE.createSimpleHeader(); //create Subscription-State header
		// Only the name is set; the value is left for the caller.
		SubsState.setHeaderName("Subscription-State");//$NON-NLS-1$
		return SubsState;
	}
	
	
	/**
	 * This function creates an auto-generated To header.
	 * @return The created To header
	 */	
	public static ToHeader CreateAutoToHeader(){
		// Unlike CreateDefaultToHeader, this header is marked auto-compute.
		ToHeader autoTo = HeaderFactory.eINSTANCE.createToHeader();
		autoTo.setAutoCompute(true);
		return autoTo;
	}
	
	/**
	 * This function creates an auto-generated From header.
	 * @return The created From header
	 */	
	public static FromHeader CreateAutoFromHeader(){
		// Unlike CreateDefaultFromHeader, this header is marked auto-compute.
		FromHeader autoFrom = HeaderFactory.eINSTANCE.createFromHeader();
		autoFrom.setAutoCompute(true);
		return autoFrom;
	}
	
	/**
	 * This function creates an auto-generated Cseq header.
	 * @return The created Cseq header
	 */	
	public static CSeqHeader CreateAutoCseqHeader(){
		CSeqHeader autoCseq = HeaderFactory.eINSTANCE.createCSeqHeader(); //add cseq headers
		autoCseq.setAutoCompute(true);
		return autoCseq;
	}
	
	/**
	 * This function creates a default Via header whose transport is inherited from the request URI.
	 * @return The created Via header
	 */
	public static ViaHeader CreateDefaultViaHeader(int port){
		// The port comes from the caller; createSIPRequest passes the configured default port.
		ViaHeader via = HeaderFactory.eINSTANCE.createViaHeader();
		
		via.setHost("<<local-host>>"); //add local host to via//$NON-NLS-1$
		via.setPort(port); //Add a port number to the via header
		
		//insert an empty maddr parameter
		via.setMaddr("");//$NON-NLS-1$
		
		via.setTtl(0); //insert back a zero ttl
		
		//take the transport from the request URI
		via.setTransport(SIPTransport.INHERITFROMREQUESTURI_LITERAL);
		
		//insert an empty 'received' parameter
		via.setReceived("");//$NON-NLS-1$
		
		//Add a version to the via header
		via.setVersion("2.0");//$NON-NLS-1$

		return via;
	}
	
	/**
	 * This function creates a default contact header.
	 * @param port the port to insert to the contact header's URI
	 * @return The created contact header.
	 */
	public static ContactHeader CreateDefaultContactHeader(int port){
		ContactHeader contact = HeaderFactory.eINSTANCE.createContactHeader(); //add Contact Header (default)
		contact.setScheme(SIPScheme.SIP_LITERAL);//default scheme
		// For example, port 5060 gives the URI "<<local-host>>:5060" with the SIP scheme.
		contact.setUri("<<local-host>>:" + port);//$NON-NLS-1$
		
		return contact;
	}

}
