/*
 * Registers SIP address-of-record/contact bindings with a registrar over and over in the
 * background. On execute, data substitution first rewrites each binding's AOR and contacts. An
 * endless loop then builds, for each binding, a REGISTER send followed by an expected 200
 * response. All bindings run in parallel, and a delay follows each round. When the parallel block
 * finishes for the first time, the shared semaphore is released once. Each AOR keeps a context
 * whose counter supplies the CSeq numbers.
 */
package com.ibm.haifa.test.lt.protocol.sip.io;

import com.ibm.rational.test.lt.datacorrelation.execution.sub.IDataSub;
import com.ibm.rational.test.lt.kernel.action.IContainer;
import com.ibm.rational.test.lt.kernel.action.IKAction;
import com.ibm.rational.test.lt.kernel.action.IKSemaphore;
import com.ibm.rational.test.lt.kernel.action.impl.Condition;
import com.ibm.rational.test.lt.kernel.action.impl.Container;
import com.ibm.rational.test.lt.kernel.action.impl.Parallel;
import com.ibm.rational.test.lt.kernel.action.impl.While;
import com.ibm.ws.sip.stack.util.TokenGenerator;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.sip.InvalidArgumentException;
import javax.sip.SipException;
import javax.sip.address.Address;
import javax.sip.address.AddressFactory;
import javax.sip.address.URI;
import javax.sip.header.CSeqHeader;
import javax.sip.header.CallIdHeader;
import javax.sip.header.ContactHeader;
import javax.sip.header.ExpiresHeader;
import javax.sip.header.FromHeader;
import javax.sip.header.HeaderFactory;
import javax.sip.header.MaxForwardsHeader;
import javax.sip.header.ToHeader;
import javax.sip.header.ViaHeader;
import javax.sip.message.MessageFactory;
import javax.sip.message.Request;
import javax.sip.message.Response;

import org.eclipse.hyades.test.common.event.TypedEvent;

/**
 * The BackgroundRegistrator is able to register endpoints in the SIP proxy/registrar. The registration
 * is performed automatically every predefined interval (600 seconds). Registration concerns binding pairs, each consisting of
 * Address-Of-Record (AOR) and contacts.
 */

public class BackgroundRegistrator extends Container {

    private URI registrarUri;
    private List bindings;
    private Binding currentBinding;
    /**
     * Maps an AOR URI to its RegistrationContext, so every request for the same AOR shares one
     * CSeq counter and dialog id.
     */
    private Hashtable contexts;
    private List subs; 
    private HashMap subsMap;
    private AddressFactory addressFactory;
    private MessageFactory messageFactory;
    private HeaderFactory headerFactory;
    /**
     * Set after the first parallel round finishes, so the semaphore is released at most once per
     * run.
     */
    private boolean registered;
    private IKSemaphore semaphore;  
    
    // Define the static constants:
    private static final long BGREG_DELAY_DUR = 600000;     // 600 sec
    /**
     * Sent as the Expires header of every REGISTER. It is longer than the 600-second delay between
     * rounds.
     */
    private static final int BGREG_EXP_SECONDS = 1800;      // 1800 sec
    
    public BackgroundRegistrator(IContainer parent, String registrarUri, IKSemaphore sem) throws ParseException {
        super(parent, "Background Registrator", "Reg-registrarUri");
        semaphore = sem;
        bindings = new ArrayList();
        contexts = new Hashtable();
        subs = new ArrayList();
        subsMap = new HashMap();
		headerFactory = SipStackProxy.getInstance().getHeaderFactory();
		addressFactory = SipStackProxy.getInstance().getAddressFactory();
		messageFactory = SipStackProxy.getInstance().getMessageFactory();
		// The scheme is added here, so callers pass the URI without "sip:". A malformed value
		// makes the constructor throw ParseException.
		this.registrarUri = addressFactory.createURI("sip:" + registrarUri);
		registered = false;
		currentBinding = null;
    }
    
    // Reset the BackgroungRegistration structure - meaning this structure begin anew
    public void reset()
    {
        // Clearing the flag lets the next run release the semaphore again after its first round.
        // Contexts are kept, so CSeq numbers keep rising.
        registered = false;
        currentBinding = null;
        super.reset();
    }
    
	public TypedEvent getStartEvent() {
		TypedEvent typedevent = new TypedEvent();
		this.getName();
		typedevent.setEventType("com.ibm.haifa.test.lt.BGRegistrationStart");
		typedevent.setName("Background Registration");

		typedevent.setText("Started registration. Registrar URI: " + registrarUri.toString());
		return typedevent;
	}

	public TypedEvent getStopEvent() {
		TypedEvent typedevent = new TypedEvent();
		this.getName();
		typedevent.setEventType("com.ibm.haifa.test.lt.BGRegistrationStop");
		typedevent.setName("Background Registration");

		typedevent.setText("Stopped registration.");
		return typedevent;
	}
    
    /**
     * Add a binding pair into the list.
     */
	public Binding addBinding(String addressOfRecord, String contacts) {
		// An empty AOR or empty contacts returns null and adds nothing, so callers must check the
		// result.
		if (addressOfRecord.equals("") || contacts.equals(""))
			return null;
		Binding binding = new Binding(addressOfRecord, contacts);
		bindings.add(binding);
		return binding;
	}

	private ContactHeader createContact(String contactString) throws InvalidArgumentException, ParseException {
		String schema = "sip";
		URI uri = addressFactory.createURI(schema + ":" + contactString);
		Address na = addressFactory.createAddress(uri);
		ContactHeader header = headerFactory.createContactHeader(na);
		return header;
	}

	/**
	 * Create Register request
	 */
	private SendRegisterAction createSendRequest(IContainer parent, URI addressOfRecord) throws SipException,
			UnknownHostException, ParseException, InvalidArgumentException {
		// RC may arrive to different AOR so we must handle each
		RegistrationContext context = (RegistrationContext) contexts.get(addressOfRecord);
		// The context is created on first use and reused afterwards, so the counter carries over
		// between requests for the same AOR.
		if (context == null) {
			context = new RegistrationContext(addressOfRecord);
			contexts.put(addressOfRecord, context);
		}

		// Build a Register request with mandatory headers
		CallIdHeader callIdHeader = SipStackProxy.getInstance().getProvider().getNewCallId();
		// This starting CSeq is overwritten on every send by SendRegisterAction.execute.
		CSeqHeader cseqHeader = headerFactory.createCSeqHeader(context.count, "REGISTER");
		// The Via, including its branch id, is built once here. Each later send changes only the
		// CSeq of this same request.
		ViaHeader via = headerFactory.createViaHeader(InetAddress.getLocalHost().getHostAddress(), SipStackProxy.getInstance().getUdpPort(), "UDP", TokenGenerator.instance().createBranchId());
		List viaHeaders = new ArrayList(1);
		viaHeaders.add(via);
		ToHeader to = headerFactory.createToHeader(addressFactory.createAddress(addressOfRecord), null);
		// To carries no tag, while From gets a new token as its tag. Both address the AOR.
		FromHeader from = headerFactory.createFromHeader(addressFactory.createAddress(addressOfRecord), TokenGenerator.instance().createToken());
		MaxForwardsHeader maxForwards = headerFactory.createMaxForwardsHeader(70);
		Request request = messageFactory.createRequest(registrarUri, "REGISTER", callIdHeader, cseqHeader, from, to, viaHeaders, maxForwards);

		// create send request action from this request
		SendRegisterAction sendRegisterAction = new SendRegisterAction(parent, request, context);
		return sendRegisterAction;
	}

	/**
	 * Create a response for the Register request
	 */
	private RecvResponseAction createRecvResponse(IContainer parent, URI addressOfRecord, Request request) throws ParseException {

		// This assumes createSendRequest already stored a context for this AOR. Otherwise context
		// is null and the next lines throw.
		RegistrationContext context = (RegistrationContext) contexts
				.get(addressOfRecord);
		RecvResponseAction recvResponseAction = new RecvResponseAction(parent,
				"BGRegistrationResponse", "BGRegisterResponse - "
						+ addressOfRecord.toString(), false);
		Response response = null;

		// Build the response
		List destinationList = new ArrayList();
		// The expected reply is a 200 built from the request itself, so it carries the request's
		// headers.
		response = messageFactory.createResponse(200, request);
		recvResponseAction.init(response,context.dialogId,1);
		return recvResponseAction;
	}

	/**
	 * RegistrationContext = one for each AOR
	 */
	class RegistrationContext {

		public URI addressOfRecord;
		public int count;
		public String dialogId;

		private RegistrationContext(URI addressOfRecord) {
			this.addressOfRecord = addressOfRecord;
			// For example, AOR sip:bob@host gives the dialog id "BGreg_sip:bob@host". The counter
			// starts at 1.
			this.dialogId = "BGreg_" + addressOfRecord.toString();
			this.count = 1;
		}
	}
    
    public void addDataSub(IDataSub ds) {
        subs.add(ds);
    }
    
    /**
     * This runs in three passes. First the container-level subs fill subsMap. Then each binding's
     * own subs fill that binding's map, with currentBinding pointing at it during the call.
     * Finally the special keys are copied into the binding fields. After the method ends,
     * currentBinding is left at the last binding.
     */
    private void performDataSubstitution()
    {
       
        IDataSub ds = null;
        Iterator subsIter = subs.iterator();
        while(subsIter.hasNext()) {
            ds = (IDataSub)subsIter.next();
            ds.substituteData(this, subsMap);
        }
       	Iterator iter = bindings.iterator();
       	
       	while(iter.hasNext()) {
       	    currentBinding = (Binding)iter.next();
       	    Iterator iterator = currentBinding.subs.iterator();
       	    while(iterator.hasNext()) {
                ds = (IDataSub)iterator.next();
                ds.substituteData(this, currentBinding.subsMap);
            }	
       	}
        Iterator iter1 = bindings.iterator();
        while(iter1.hasNext()) {
            Binding binding = (Binding)iter1.next();
            Iterator entries = binding.subsMap.entrySet().iterator();
            while(entries.hasNext()) {
                Map.Entry entry = (Map.Entry)entries.next();
	            String strKey = (String)entry.getKey();
	            String strValue = (String)entry.getValue();
	            // Only binding_AOR and binding_contacts are used. For example,
	            // {binding_AOR=bob@host} replaces aor with "bob@host", and any other key is
	            // ignored.
	            if(strKey.equals("binding_AOR")){
	                binding.aor = strValue;  
	            }
	            if(strKey.equals("binding_contacts")){
	                binding.contacts = strValue;
	            }
	        }
        }      
    }
    
    /**
     * A binding is an address of record (AOR) with a list of contacts
     *
     */
    
    public class Binding {

        public String aor;
        public String contacts;
        /**
         * These data subs run only for this binding and write into subsMap.
         */
        public List subs;
        public HashMap subsMap;
        
        /**
         * Constructor
         */
        private Binding(String aor, String contacts) {
            this.aor = aor;
            this.contacts = contacts;
            subs = new ArrayList();
            subsMap = new HashMap();
        }
        
		public void addDataSub(IDataSub ds) {
			subs.add(ds);
		}
	}
    
    /**
     * Set action for only the SendRegisterAction.   
     */
	class SendRegisterAction extends SendRequestAction {
		private RegistrationContext context;

		/**
		 * Constructor
		 */
		public SendRegisterAction(IContainer parent, Request request,
				RegistrationContext context) {
			super(parent, "SendRegisterRequest", "SendRegisterRequest-"
					+ context.addressOfRecord.toString(), false);
			this.context = context;
			super.init(request, context.dialogId);
		}

		public void execute() {
			try {
				// Update the CSeq according to the context
				((CSeqHeader) request.getHeader("CSeq"))
						.setSeqNumber(context.count++);
				super.execute();
			} catch (InvalidArgumentException ex) {
				// execute cannot declare InvalidArgumentException, so it is rethrown unchecked.
				throw new RuntimeException(ex);
			}
		}
	}
    
	class TrueCondition extends Condition {
		private TrueCondition(IContainer parent) {
			super(parent);
		}

		public void execute() {
			// The loop condition is always true, so the loop never ends on its own.
			setResultBoolean(true);
		}

	}

	class MainLoop extends While {
		/**
		 * Kept so that finish can recognise the end of the registration round.
		 */
		private Parallel parallelContainer;

		/**
		 * Constructor
		 */
		public MainLoop(IContainer parent) {
			super(parent);
			setCondition(new TrueCondition(this));
		}

		private void addActions() throws SipException, UnknownHostException,
				InvalidArgumentException, ParseException {

			parallelContainer = new Parallel(this, "BGReg parallel",
					"BGReg parallel");
			// Each binding gets its own container, named "0", "1" and so on, and all of them run
			// side by side inside the parallel block.
			int b = 0;
			Iterator iter = bindings.iterator();
			while (iter.hasNext()) {

				Container bindContainer = new Container(parallelContainer,
						"bind", String.valueOf(b++));
				parallelContainer.add(bindContainer);

				Binding binding = (Binding) iter.next();

				URI aorUri = addressFactory.createURI("sip:" + binding.aor);
				SendRequestAction sendRequest = createSendRequest(
						bindContainer, aorUri);
				
				
				// For example, "a@h1;q=0.5;expires=300,b@h2" gives two Contact headers. The first
				// has q 0.5 and expires 300. Unknown parameters are skipped.
				String[] contacts = binding.contacts.split(",");
				for (int i = 0; i < contacts.length; i++) {

					String contact = contacts[i];
					String[] contactParts = contact.split(";");
					ContactHeader contactHeader = createContact(contactParts[0]);
					for (int j = 1; j < contactParts.length; j++) {
						String part = contactParts[j];
						if (part.startsWith("q=")) {
							StringBuffer qval = new StringBuffer(part.substring(
									2, part.length()));
							// The "f" suffix turns "0.5" into "0.5f", which Float.parseFloat
							// accepts. A value that cannot be parsed is silently ignored.
							qval.append('f');
							try {
								float f = Float.parseFloat(qval.toString());
								contactHeader.setQValue(f);
							} catch (NumberFormatException ex) {
								// TODO: LOG ERROR
							}

						} else if (part.startsWith("expires=")) {
							try {
								// Index 8 skips the "expires=" prefix.
								int expires = Integer.parseInt(part.substring(
										8, part.length()));
								contactHeader.setExpires(expires);
							} catch (NumberFormatException ex) {
								// TODO: LOG ERROR
							}
						}
					}
					sendRequest.getRequest().addHeader(contactHeader);
				}
			
				// This is added after the contacts. A per-contact expires parameter can differ
				// from it.
				ExpiresHeader expHeader = headerFactory.createExpiresHeader(BGREG_EXP_SECONDS);
				sendRequest.getRequest().addHeader(expHeader);
				// Add Send register to binding Container
				bindContainer.add(sendRequest);
				bindContainer.add(createRecvResponse(bindContainer, aorUri,
						sendRequest.getRequest()));
			}
			// Each loop pass is one parallel registration round followed by the delay.
			add(parallelContainer);
			add(new SIPDelay(BGREG_DELAY_DUR, this));
		}

		public void finish(IKAction child) {
			// This fires only when the parallel block finishes while registered is false, which is
			// the first round after construction or reset.
			if ((child == parallelContainer) && (registered == false ))
			{
				registered = true;
				semaphore.release();
			}
			
			super.finish(child);
		}
		
		/**
		 * Execute the loop
		 */
		public void executeLoop() {
			try {
				addActions();
				super.executeLoop();
			} catch (Exception e) {
				// If building the actions throws, the loop is finished before the error is
				// rethrown, so it does not go on with missing actions.
				finish();
				throw new IllegalStateException(e);
			}
		}
	}
	
	public void execute()
    {
        // This must run before MainLoop builds its requests, because addActions reads the
        // substituted aor and contacts.
        performDataSubstitution();
        add(new MainLoop(this));
	    super.execute();
    }

    public Binding getCurrentBinding()
    {
       // Returns null before substitution has run and after reset.
       return currentBinding;
    }
}
