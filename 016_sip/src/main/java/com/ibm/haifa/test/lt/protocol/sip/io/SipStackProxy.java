/*
 * A single shared instance configures and owns one JAIN SIP stack, hands out its providers and
 * factories, and acts as the stack's listener. The listener callbacks pass requests, responses and
 * timeouts on to MessageDispatcher. init() writes every stack setting into SipClientProperties,
 * including optional TLS settings read from a properties file, and only then creates the stack and
 * the three factories from those properties. start(ip, port) must follow init: it opens UDP and
 * TCP listening points, plus TLS when initTLS has run, registers this object on each provider and
 * starts the stack. The header and address getters call init on demand; the other members assume
 * it has already run.
 */
package com.ibm.haifa.test.lt.protocol.sip.io;

import com.ibm.haifa.sipstack.RPTRouter;
import com.ibm.haifa.test.lt.protocol.sip.Messages;
import com.ibm.haifa.test.lt.protocol.sip.util.SipClientProperties;
import com.ibm.haifa.test.lt.protocol.sip.util.Utils;
import com.ibm.rational.test.lt.kernel.engine.impl.Engine;
import com.ibm.rational.test.lt.kernel.logging.impl.KLog;
import com.ibm.rational.test.lt.kernel.services.RPTStopTestEvent;
import com.ibm.rational.test.lt.kernel.services.RPTStopUserEvent;
import com.ibm.ws.sip.stack.logging.Formatter;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.LinkedList;
import java.util.Properties;
import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sip.DialogTerminatedEvent;
import javax.sip.IOExceptionEvent;
import javax.sip.ListeningPoint;
import javax.sip.RequestEvent;
import javax.sip.ResponseEvent;
import javax.sip.SipException;
import javax.sip.SipFactory;
import javax.sip.SipListener;
import javax.sip.SipProvider;
import javax.sip.SipStack;
import javax.sip.TimeoutEvent;
import javax.sip.TransactionTerminatedEvent;
import javax.sip.address.AddressFactory;
import javax.sip.address.Hop;
import javax.sip.header.HeaderFactory;
import javax.sip.message.MessageFactory;
import javax.sip.message.Request;

/**
 * Singelton of the sip stack
 */
public class SipStackProxy implements SipListener {

	/**
	 * Null until init succeeds; start, stop and getDestinationIPAddress dereference it, so init
	 * must come first.
	 */
	private SipStack sipStack;
	/**
	 * The providers stay null until start creates them; the TLS one stays null unless TLS was
	 * initialized and its listening point was created.
	 */
	private SipProvider _providerTCP;
	private SipProvider _providerUDP;
	private SipProvider _providerTLS;

	// create all the necessary factories
	private MessageFactory msgFactory;
	/**
	 * Created together with msgFactory at the end of init; a null value here is what makes the
	 * matching getter call init.
	 */
	private HeaderFactory headerFactory;
	private AddressFactory addressFactory;
	private boolean _bStarted = false;
	/**
	 * Set before the stack is built, so after any call to init, even one that threw, later calls
	 * return at once.
	 */
	private Boolean _stackInitialized = false;
	/**
	 * Set by initTLS; start reads it to decide whether to open a TLS listening point.
	 */
	private Boolean _tlsInitialized = false;
	private boolean _canInitTLS = false;
	/**
	 * start gives UDP and TCP the same port; tlsPort is fixed inside start and does not depend on
	 * the port argument.
	 */
	private int udpPort;
	private int tcpPort;
	private int tlsPort;

	/**
	 * Created eagerly when the class loads; the private constructor keeps this the only instance.
	 */
	private static SipStackProxy instance = new SipStackProxy();
	private String _localHost = null;
	/**
	 * Guards start so that only the first call that gets past the listening-point setup without
	 * throwing opens ports.
	 */
	private boolean _initiated2 = false;
	private String _startIP;

	public static final String ENABLE_SIPSTACK_LOGGING_PARAM = "enableSipStackLogging"; //$NON-NLS-1$
	public static final String SIP_LOG_LEVEL = "SIPLogLevel"; //$NON-NLS-1$
	public static final String SIP_BIND_TO_NETWORK_IP = "SIPBindToNetworkIP"; //$NON-NLS-1$
	public static final String SIP_BIND_TO_NETWORK_PORT = "SIPBindToNetworkPort"; //$NON-NLS-1$
	public static final String SIP_TLS_PROPERTIES_FILE = "TLSPropertiesFile"; //$NON-NLS-1$
	/**
	 * Replaced by the result of readProps when the TLS properties file exists.
	 */
	private Properties _tlsProps = new Properties();
	public static final String SIP_USE_NEWSTYLE_MULTI_THREADED = "SIPUseNewStyleMultiThreaded"; //$NON-NLS-1$
	public static final String SIP_1AND1_THREADS = "SIPUse1and1Threads"; //$NON-NLS-1$

	public static final LinkedList<String> s_filterList = new LinkedList<String>();

	/**
	 * called by the sipStack
	 */
	public void processRequest(RequestEvent event) {
		try {
			// The second argument tags the event kind for the dispatcher, 1 here and 2 for
			// responses; parse errors are printed and dropped so the exception does not reach the
			// stack's thread.
			MessageDispatcher.getInstance().onSipEvent(event, 1);
		} catch (ParseException e) {
			e.printStackTrace();
		}

	}

	/**
	 * called by the sipStack
	 */
	public void processResponse(ResponseEvent event) {
		try {
			MessageDispatcher.getInstance().onSipEvent(event, 2);
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	/**
	 * called by the sipStack
	 */
	public void processTimeout(TimeoutEvent event) {
		// Timeouts go to a separate dispatcher entry point without a tag.
		MessageDispatcher.getInstance().onSipEventTimeout(event);
	}

	private SipStackProxy() {
	}

	/**
	 * Get the UDP provider
	 * 
	 * @return sip provider of udp
	 */
	public SipProvider getProvider() {
		return getProvider("udp"); //$NON-NLS-1$
	}

	/**
	 * Get the Provider by transport
	 * 
	 * @param transport -
	 *            the transport properties. Can be one of UDP, TCP, TLS
	 * @return sip provider of the requested transport
	 */
	public SipProvider getProvider(String transport) {
		// Matching ignores case, so "tls" and "TLS" give the same provider; any other string
		// returns null, and so does every transport before start.
		if (transport.equalsIgnoreCase("UDP")) //$NON-NLS-1$
			return _providerUDP;
		if (transport.equalsIgnoreCase("TCP"))//$NON-NLS-1$
			return _providerTCP;
		if (transport.equalsIgnoreCase("TLS")) //$NON-NLS-1$
			return _providerTLS;
		return null;
	}

	/**
	 * Get the message factory
	 * 
	 * @return message factory
	 */
	public MessageFactory getMessageFactory() {
		// Unlike the header and address getters, this one does not trigger init, so it returns
		// null until init has run.
		return msgFactory;
	}

	/**
	 * Get the header factory
	 * 
	 * @return header factory
	 */

	public HeaderFactory getHeaderFactory() {
		// A failure inside init surfaces as IllegalStateException; if an earlier init already
		// failed, init returns at once and null is returned here.
		if (this.headerFactory == null) {
			try {
				this.init();
			} catch (UnknownHostException e) {
				e.printStackTrace();
			}
		}

		return headerFactory;
	}

	/**
	 * Get the address factory
	 * 
	 * @return address factory
	 */

	public AddressFactory getAddressFactory() {
		if (this.addressFactory == null) {
			try {
				this.init();
			} catch (UnknownHostException e) {
				e.printStackTrace();
			}
		}
		return addressFactory;
	}

	/**
	 * initialize
	 */
	public synchronized void init() throws UnknownHostException {

		// The method is synchronized, so a second caller waits until the first finishes and then
		// sees the flag set.
		if (_stackInitialized)
			return;
		else {
			synchronized (_stackInitialized) {
				if (_stackInitialized )
					return;
				_stackInitialized = true;
			}
		}

		try {

			Runtime runtime = Runtime.getRuntime();
			// Used below as the application and dispatch thread count unless SIPUse1and1Threads is
			// set; for example, a 4-processor machine gets 4 of each.
			int nrOfProcessors = runtime.availableProcessors();

			String siploglevel = System.getProperty(SIP_LOG_LEVEL);
			if (siploglevel != null)
				SipClientProperties
						.setProperty("com.ibm.sip.log.level", siploglevel); //$NON-NLS-1$
			else
				SipClientProperties.setProperty("com.ibm.sip.log.level","NONE");

			String sipstackLogging = System.getProperty(ENABLE_SIPSTACK_LOGGING_PARAM);
			// The property's value is used as the log file path; the file is overwritten (append
			// is false) and output is also copied to the console.
			if (sipstackLogging != null)
				try{
					Logger log = Logger.getLogger("com.ibm.ws");
	        		Formatter formatter = new Formatter();
	        		FileHandler fileHandler = new FileHandler(sipstackLogging,false);
	        		
	        		log.addHandler(fileHandler);
	        		log.addHandler(new ConsoleHandler());
	        		
	        		// Handlers are read after both are added, so the new ones and any already on
	        		// the logger all get level ALL and the stack formatter; any error is printed
	        		// and init goes on.
	        		Handler[] handlers = log.getHandlers();
	        		
	                log.setLevel(Level.ALL);
	                for(int i = 0; i < handlers.length; i++) {
	                    final Handler handler = handlers[i];                         
	                    handler.setLevel(Level.ALL);
	                    handler.setFormatter(formatter);
	                }
				}catch(Exception e){
					e.printStackTrace();
				}

			
			// Every setting from here on must be in SipClientProperties before createSipStack
			// reads them below, so these calls have to stay above it.
			SipClientProperties.setProperty(
					"com.ibm.sip.auto.reply.100.trying", "-1");
			SipClientProperties.setProperty(
					"com.ibm.sip.automatic.transaction.support", "true");
			SipClientProperties.setProperty("javax.sip.STACK_NAME",
					"RPT_SIP_STACK"); //$NON-NLS-1$
			SipClientProperties.setProperty("javax.sip.AUTOMATIC_DIALOG_SUPPORT",
					"false"); //$NON-NLS-1$

			// Either 1 dispatch and 1 application thread, or as many of each
			// as there are processors.
			if (System.getProperty(SIP_1AND1_THREADS) != null) { 
				SipClientProperties.setProperty(
						"com.ibm.sip.stack.application.threads", Integer
								.toString(1));
				SipClientProperties.setProperty(
						"com.ibm.sip.stack.dispatch.threads", Integer
								.toString(1));
				KLog.log("Sipstack: use 1 dispatch and 1 application threads");
			} else {
				SipClientProperties.setProperty(
						"com.ibm.sip.stack.application.threads", Integer
								.toString(nrOfProcessors));
				SipClientProperties.setProperty(
						"com.ibm.sip.stack.dispatch.threads", Integer
								.toString(nrOfProcessors));
			}

			boolean style = true;
			// The mere presence of the property turns dispatch.all to "false"; by default it is
			// "true".
			if (System.getProperty(SIP_USE_NEWSTYLE_MULTI_THREADED) != null) { 
				style = false; // Use new style threads.
				KLog.log("Sipstack: use new style threads");
			}
			SipClientProperties.setProperty("com.ibm.sip.stack.dispatch.all",
					Boolean.toString(style));
			

			// The path MTU is set to Integer.MAX_VALUE.
			SipClientProperties.setProperty("com.ibm.sip.stack.path.mtu",
					Integer.toString(0x7fffffff));

			// The stack's router, later queried by getDestinationIPAddress, is this class.
			SipClientProperties.setProperty("javax.sip.ROUTER_PATH",
					RPTRouter.class.getName());

			// Don't ACK 2xx responses automatically.
			SipClientProperties.setProperty("com.ibm.sip.client.transaction.automatic.ack",
					Boolean.FALSE.toString());
			
			SipClientProperties.setProperty("com.ibm.sip.stack.udp.buffer.size", "1048576");
			
			String sipTLSPropsFileName = System
					.getProperty(SIP_TLS_PROPERTIES_FILE);
			// TLS is configured only when the property is set and the file exists; a missing file
			// is skipped silently, so start opens no TLS port.
			if (sipTLSPropsFileName != null) {
				File propsFile = new File(sipTLSPropsFileName);
				if (propsFile.exists()) {
					this._tlsProps = readProps(sipTLSPropsFileName);
					initTLS(propsFile, _tlsProps.getProperty("keyFileName"),
							_tlsProps.getProperty("keyFilePass"), _tlsProps
									.getProperty("trustFileName"), _tlsProps
									.getProperty("trustFilePass"));
				}
			}

			SipFactory sipFactory = SipFactory.getInstance();
			// Selects the package prefix from which SipFactory loads the stack implementation.
			sipFactory.setPathName("com.ibm.ws");//$NON-NLS-1$

			sipStack = SipFactory.getInstance().createSipStack(
					SipClientProperties.getProperties());

			msgFactory = SipFactory.getInstance().createMessageFactory();
			headerFactory = SipFactory.getInstance().createHeaderFactory();
			addressFactory = SipFactory.getInstance().createAddressFactory();

		} catch (Exception e) {
			// Any failure, including one from the factories, is rethrown unchecked, and
			// _stackInitialized stays true.
			throw new IllegalStateException(e);
		}
	}
	
	/**
	 * Parses key=value lines: blank lines, lines starting with "#" and a lone "=" are skipped,
	 * keys and values are trimmed, and values pass through Utils.escape. Any read error becomes an
	 * RPTStopTestEvent with no stack trace.
	 */
	public Properties readProps(String fileName) {
		Properties props = new Properties();
		FileInputStream fstream = null;
		DataInputStream in = null;
		try {
			fstream = new FileInputStream(fileName);

			// Convert our input stream to a
			// BufferedReader
			in = new DataInputStream(fstream);
			BufferedReader d = new BufferedReader(new InputStreamReader(in));
			String strLine;
			// Continue to read lines while
			// there are still some left to read

			while ((strLine = d.readLine()) != null) {
				strLine = strLine.trim();
				if (!strLine.isEmpty() && !strLine.startsWith("#")
						&& !strLine.equals("=")) { //$NON-NLS-1$
					// The limit of 2 keeps later "=" in the value: "keyFilePass = a=b" gives key
					// "keyFilePass" and value escape("a=b"), while "name" with no "=" maps to "".
					String[] set = strLine.split("=", 2); //$NON-NLS-1$
					if (set != null) {
						if (set.length == 1)
							props.put(set[0].trim(), "");
						else
							props.put(set[0].trim(), Utils.escape(set[1].trim()));
					}
				}
			}

		} catch (FileNotFoundException e) {
			RPTStopTestEvent evt = new RPTStopTestEvent(Messages.getString("SipStackProxy.tlspropertiesfilenotgood")); //$NON-NLS-1$
			evt.setShowStackTrace(false);
			throw evt;
		} catch (IOException e) {
			RPTStopTestEvent evt = new RPTStopTestEvent(Messages.getString("SipStackProxy.tlspropertiesfilenotgood")); //$NON-NLS-1$
			evt.setShowStackTrace(false);
			throw evt;
		}
		try {
			// Closing the DataInputStream also closes the FileInputStream it wraps.
			in.close();
		} catch (IOException e) {
			RPTStopTestEvent evt = new RPTStopTestEvent(Messages.getString("SipStackProxy.tlspropertiesfilenotgood")); //$NON-NLS-1$
			evt.setShowStackTrace(false);
			throw evt;
		}

		return props;
	}
	
	/**
	 * Init for TLS support, load keys and certificates
	 * param: keyFile The key file name
	 * keyPass: The key file password
	 * trustFile: The trustore file name
	 * trustPass: The trustore password name
	 */
	public void initTLS(File propsFile, String keyFile,
			String keyPass, String trustFile, String trustPass) {
		// Runs only once; the flag is set before any property is written.
		if(_tlsInitialized)
			return;
		else{
			synchronized(_tlsInitialized){
				if (_tlsInitialized)
					return;
				_tlsInitialized = true;
			}
		}
		// init for TLS
		SipClientProperties.setProperty("com.ibm.sip.tls.provider", "IBMJSSE2"); //$NON-NLS-1$
		SipClientProperties.setProperty("com.ibm.sip.tls.protocol", "TLS"); //$NON-NLS-1$

		SipClientProperties.setProperty("com.ibm.sip.tls.key.store.type", "JKS"); //$NON-NLS-1$
		SipClientProperties
				.setProperty("com.ibm.sip.tls.trust.store.type", "JKS"); //$NON-NLS-1$

		// Fill out the data

		// check on the key store
		if (keyFile != null && !keyFile.isEmpty()) {
			if (keyFile.indexOf("\\") == -1 && keyFile.indexOf("/") == -1) { 
				// a bare file name is looked up next to the properties file
				SipClientProperties.setProperty("com.ibm.sip.tls.key.store.file",
						new File(propsFile.getParentFile(), keyFile).getPath());
			} else {
				SipClientProperties.setProperty("com.ibm.sip.tls.key.store.file",
						keyFile);
			}
		}
		if (keyPass != null)
			SipClientProperties.setProperty("com.ibm.sip.tls.key.store.password", keyPass); //$NON-NLS-1$

		// check on the trustore
		if (trustFile != null && !trustFile.isEmpty()) {
			// For example, "trust.jks" with properties at /opt/tls/tls.properties becomes
			// /opt/tls/trust.jks; if the properties path has no parent, the name stays relative.
			if (trustFile.indexOf("\\") == -1 && trustFile.indexOf("/") == -1) { 
				SipClientProperties
						.setProperty(
								"com.ibm.sip.tls.trust.store.file",
								new File(propsFile.getParentFile(), trustFile).getPath());
			} else {
				SipClientProperties .setProperty("com.ibm.sip.tls.trust.store.file",
											trustFile);
			}
		}
		if (trustPass != null)
			SipClientProperties .setProperty("com.ibm.sip.tls.trust.store.password", //$NON-NLS-1$
							trustPass);

	}

	/**
	 * start sip stack on a specified port and nic
	 * 
	 * @param ip
	 *            address to listen on.
	 * @param port
	 *            port to lisnten on.
	 * @throws SipException
	 */
	public synchronized void start(String ip, int port) throws SipException {
		// Later calls return at once, whatever ip and port they pass.
		if (_initiated2)
			return;

		try {
			// For example, start(ip, 5060) listens on UDP 5060 and TCP 5060.
			udpPort = port;
			tcpPort = port;

			_startIP = ip;
			ListeningPoint udpLP = sipStack.createListeningPoint(ip, udpPort,
					"UDP"); //$NON-NLS-1$
			this._providerUDP = sipStack.createSipProvider(udpLP);
			// Each provider registers this object, so every transport's events reach the process*
			// methods above.
			this._providerUDP.addSipListener(this);

			ListeningPoint tcpLP = sipStack.createListeningPoint(ip, tcpPort,
					"TCP"); //$NON-NLS-1$
			this._providerTCP = sipStack.createSipProvider(tcpLP);
			this._providerTCP.addSipListener(this);

			if (this._tlsInitialized) {
				tlsPort = 5556;
				ListeningPoint tlsLP = sipStack.createListeningPoint(
						this._startIP,
						tlsPort, "TLS"); //$NON-NLS-1$

				this._providerTLS = sipStack.createSipProvider(tlsLP);
				this._providerTLS.addSipListener(this);

			}
			sipStack.start();
			_bStarted = true;

		} catch (Exception e) {
			// TLS failures are tolerated; anything else is fatal
			if (e.getMessage() == null || !(e.getMessage().indexOf("TLS") > -1))
				throw new IllegalStateException(e);
			// When the message mentions "TLS", the stack is started with the providers created
			// before the failure; _providerTLS is then null, which ensureTLSConfiguredOK detects.
			sipStack.start();
			_bStarted = true;
		}

		// Reached only when no exception escapes, so after an IllegalStateException a later call
		// runs the setup again.
		this._initiated2 = true;
	}

	public synchronized void stop() throws SipException {
		// The start flags are not reset, so calling start after stop returns without reopening
		// anything.
		sipStack.stop();
	}

	public static SipStackProxy getInstance() {
		return instance;
	}

	/**
	 * get the next destination address.
	 * 
	 * @param request
	 *            the request to route
	 * @return destination address
	 */
	public String getDestinationIPAddress(Request request) {
		Hop hop = null;
		try {
			hop = sipStack.getRouter().getNextHop(request);
		} catch (SipException e) {
			e.printStackTrace();
			return null;
		}

		return hop.getHost() + ":" + hop.getPort() + " ;transport="
				+ hop.getTransport();
	}

	public int getUdpPort() {
		// Zero until start has run.
		return udpPort;
	}

	/**
	 * Returns the local IP address rather than the host name.
	 * 
	 * @return String that represent the current listening host.
	 */
	public String getLocalHost() {
		// The result is cached; SIPBindToNetworkIP is used as given, and if the local host lookup
		// fails the field stays null, so the next call tries again.
		if (_localHost == null) {
			// Override for a network interface.
			String netIP = System.getProperty(SipStackProxy.SIP_BIND_TO_NETWORK_IP);
			if (netIP != null)
				_localHost = netIP;
			else {
				try {
					_localHost = InetAddress.getLocalHost().getHostAddress();
				} catch (UnknownHostException e) {
					e.printStackTrace();
				}
			}

		}

		return _localHost;
	}
	
	/**
	 * Call this method to ensure that TLS is configured OK.
	 */
	public void ensureTLSConfiguredOK(){
		// A null TLS provider stops the user with a message chosen by whether a schedule is
		// running.
		if(getProvider("TLS") == null){
			// TLS is not configured ok.
			String message = null;
			if (Engine.getInstance().isScheduleRun())
				message = Messages.getString("SipStackProxy.tlsnotconfigured");
			else
				message = Messages.getString("SipStackProxy.tlscannotrunintest");
			RPTStopUserEvent stopTest = new RPTStopUserEvent(message);
			stopTest.setSeverity(1);
			stopTest.setShowStackTrace(false);
			
			throw stopTest;
		}
	}

	/**
	 * IO errors and transaction or dialog terminations reported by the stack are ignored.
	 */
	public void processIOException(IOExceptionEvent arg0) {
	}

	public void processTransactionTerminated(TransactionTerminatedEvent arg0) {
	}

	public void processDialogTerminated(DialogTerminatedEvent arg0) {
	}
}
