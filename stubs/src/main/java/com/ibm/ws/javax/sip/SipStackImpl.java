// Stand-in for the vendor SIP stack: the served NIST stack, with the vendor stack's behaviour that
// the code expects: received messages are MessageExt, a message sent in a transaction knows where it
// goes (MessageExt's remote address and port: the transaction's peer), and with
// com.ibm.sip.automatic.transaction.support=true each new request (but ACK) reaches the listener
// with a server transaction already made for it.
package com.ibm.ws.javax.sip;

import com.ibm.ws.javax.sip.message.ExtMsgParser;

import gov.nist.javax.sip.message.SIPMessage;
import gov.nist.javax.sip.message.SIPRequest;
import gov.nist.javax.sip.stack.MessageChannel;
import gov.nist.javax.sip.stack.SIPClientTransaction;
import gov.nist.javax.sip.stack.SIPServerTransaction;
import gov.nist.javax.sip.stack.SIPServerTransactionImpl;
import gov.nist.javax.sip.stack.SIPTransactionImpl;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.sip.ListeningPoint;
import javax.sip.ObjectInUseException;
import javax.sip.PeerUnavailableException;
import javax.sip.SipListener;
import javax.sip.SipProvider;

public class SipStackImpl extends gov.nist.javax.sip.SipStackImpl {
	private final boolean automaticTransactions;
	private final Map<SipListener, SipListener> listenerWrappers = new HashMap<SipListener, SipListener>();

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
		return automaticTransactions ? new SipProviderImpl(provider, listenerWrappers) : provider;
	}

	public SIPClientTransaction createClientTransaction(SIPRequest request, MessageChannel channel) {
		SIPClientTransaction transaction = super.createClientTransaction(request, channel);
		request.setRemoteAddress(((SIPTransactionImpl) transaction).getPeerInetAddress());
		request.setRemotePort(transaction.getPeerPort());
		return transaction;
	}

	public SIPServerTransaction createServerTransaction(MessageChannel channel) {
		return new SIPServerTransactionImpl(this, channel) {
			public void sendMessage(SIPMessage response) throws IOException {
				response.setRemoteAddress(getPeerInetAddress());
				response.setRemotePort(getPeerPort());
				super.sendMessage(response);
			}
		};
	}
}
