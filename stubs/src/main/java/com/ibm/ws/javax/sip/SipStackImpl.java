// Stand-in for the vendor SIP stack: the served NIST stack, with the vendor stack's behaviour that
// the code expects: received messages are MessageExt, and with
// com.ibm.sip.automatic.transaction.support=true each new request (but ACK) reaches the listener
// with a server transaction already made for it.
package com.ibm.ws.javax.sip;

import com.ibm.ws.javax.sip.message.ExtMsgParser;

import java.util.Properties;

import javax.sip.ListeningPoint;
import javax.sip.ObjectInUseException;
import javax.sip.PeerUnavailableException;
import javax.sip.SipProvider;

public class SipStackImpl extends gov.nist.javax.sip.SipStackImpl {
	private final boolean automaticTransactions;

	public SipStackImpl(Properties properties) throws PeerUnavailableException {
		super(withParser(properties));
		automaticTransactions = Boolean.parseBoolean(properties.getProperty("com.ibm.sip.automatic.transaction.support"));
	}

	private static Properties withParser(Properties properties) {
		Properties p = new Properties();
		p.putAll(properties);
		p.setProperty("gov.nist.javax.sip.MESSAGE_PARSER_FACTORY", ExtMsgParser.Factory.class.getName());
		return p;
	}

	public SipProvider createSipProvider(ListeningPoint listeningPoint) throws ObjectInUseException {
		SipProvider provider = super.createSipProvider(listeningPoint);
		return automaticTransactions ? new SipProviderImpl(provider) : provider;
	}
}
