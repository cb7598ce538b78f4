// Stand-in for the vendor SIP stack's message parser: the served NIST parser, making every parsed
// message an ExtRequest or ExtResponse.
package com.ibm.ws.javax.sip.message;

import gov.nist.javax.sip.message.SIPMessage;
import gov.nist.javax.sip.message.SIPRequest;
import gov.nist.javax.sip.message.SIPResponse;
import gov.nist.javax.sip.parser.MessageParser;
import gov.nist.javax.sip.parser.MessageParserFactory;
import gov.nist.javax.sip.parser.ParseExceptionListener;
import gov.nist.javax.sip.parser.StringMsgParser;
import gov.nist.javax.sip.stack.SIPTransactionStack;

import java.text.ParseException;

public class ExtMsgParser extends StringMsgParser {

	/** Named by the stack property gov.nist.javax.sip.MESSAGE_PARSER_FACTORY. */
	public static class Factory implements MessageParserFactory {
		public MessageParser createMessageParser(SIPTransactionStack stack) {
			return new ExtMsgParser();
		}
	}

	protected SIPMessage processFirstLine(String firstLine, ParseExceptionListener listener, byte[] msgBuffer)
			throws ParseException {
		SIPMessage m = super.processFirstLine(firstLine, listener, msgBuffer);
		if (m instanceof SIPRequest) {
			ExtRequest r = new ExtRequest();
			r.setRequestLine(((SIPRequest) m).getRequestLine());
			return r;
		}
		if (m instanceof SIPResponse) {
			ExtResponse r = new ExtResponse();
			r.setStatusLine(((SIPResponse) m).getStatusLine());
			return r;
		}
		return m;
	}

	/** The same message as an ExtRequest or ExtResponse (encoded and parsed again). */
	static SIPMessage toExt(SIPMessage m) throws ParseException {
		if (m instanceof ExtRequest || m instanceof ExtResponse)
			return m;
		return new ExtMsgParser().parseSIPMessage(m.encodeAsBytes("UDP"), true, false, null);
	}
}
