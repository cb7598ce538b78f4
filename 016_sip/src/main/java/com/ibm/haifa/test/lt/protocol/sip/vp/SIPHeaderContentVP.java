package com.ibm.haifa.test.lt.protocol.sip.vp;

import com.ibm.haifa.test.lt.protocol.sip.Messages;
import com.ibm.rational.test.lt.execution.core.IContentVPElement;
import com.ibm.rational.test.lt.execution.core.impl.ContentVP;

import java.text.MessageFormat;
import java.util.ListIterator;

import javax.sip.header.Header;
import javax.sip.message.Message;

import org.eclipse.hyades.test.common.event.VerdictEvent;

/**
 * Verification point for checking the content of the requested SIP header.
 */
public class SIPHeaderContentVP extends ContentVP implements ISIPHeaderVP {

	/** requested header name */
	private String headerName;
	
	public SIPHeaderContentVP(IContentVPElement[] elements, String headerName) {
		super(elements);
		this.headerName = headerName;
	}

	public SIPHeaderContentVP(IContentVPElement[] elements, String headerName, boolean failIfNoneAreFound) {
		super(elements, failIfNoneAreFound);
		this.headerName = headerName;
	}

	
	/**
	 * @see com.ibm.haifa.test.lt.protocol.sip.vp.ISIPHeaderVP#verifySIPHeader(javax.sip.message.Message)
	 */
	public VerdictEvent verifySIPHeader(Message message) {

		
		// Verify the recognized headers with the requested name
	    VerdictEvent verdict = null;
		// Recognized headers are tried first. The first one with verdict 1 ends the search;
		// otherwise the last checked verdict is kept for the final result.
		ListIterator<Header> iter = message.getHeaders(headerName);
		while (iter.hasNext()) {
			 	
				Header header = iter.next();
				String value = getValue(header);
			    
			    verdict = verifyContentVP(value);
			    verdict.setEventType("com.ibm.haifa.test.lt.protocol.sip.vp.SIPHeaderContentVP");
			    verdict.setName(MessageFormat.format(Messages
						.getString("SIPHeaderContentVP.VerdictName"),
						new Object[] { this.headerName }));
			   
			    
			    if(verdict.getVerdict() == 1)return verdict;
		}
		
	   // No passing recognized header, check the unrecognized headers
		ListIterator unrecognizedHeadersIter = message.getUnrecognizedHeaders();
		// Unrecognized headers arrive as raw "Name: value" strings. The name is split off and
		// compared exactly, case included.
		while( unrecognizedHeadersIter.hasNext() ){
			String header = (String)unrecognizedHeadersIter.next();
			String tstHeaderName =  getName( header );
			if( tstHeaderName.equals( headerName ) ){
				String value = getValue( header );
				VerdictEvent headerVerdict = verifyContentVP(value);
				headerVerdict.setEventType("com.ibm.haifa.test.lt.protocol.sip.vp.SIPHeaderContentVP");
				headerVerdict.setName(MessageFormat.format(Messages
						.getString("SIPHeaderContentVP.VerdictName"),
						new Object[] { this.headerName })); //$NON-NLS-1$//$NON-NLS-1$
				verdict = headerVerdict;
				if(headerVerdict.getVerdict() == 1){
					return headerVerdict;
				}					
			}
		}
		
		// No header of that name was found at all, so a fresh verdict is built with verdict 3 and
		// reason 2.
		if( verdict == null ){
			verdict = new VerdictEvent();
			verdict.setReason(2);
			verdict.setVerdict(3);
		}
		// Name and fail text are set on every path that did not return early, replacing the text
		// of the last verdict.
		verdict.setName(MessageFormat.format(Messages
				.getString("SIPHeaderContentVP.VerdictName"),
				new Object[] { this.headerName }));
		verdict.setText(MessageFormat.format(Messages
				.getString("SIPHeaderContentVP.VerdictText.Fail"),
				new Object[] { this.headerName }));
		return verdict;

	}
	
	/**
	 * Extract  name from header
	 * Sample input : FunctionHeader: id: flowRemove, topic: ---, addr: null
	 * Result: FunctionHeader
	 */
	private static String getName( String header ){
		// Requires a colon. With none, indexOf gives -1 and substring throws.
		int index = header.indexOf(":"); // $NON-NLS-1$
		String name = header.substring(0,index).trim();
		return name;
	}
	
	
	/**
	 * Extract value from header
	 * Sample input : FunctionHeader: id: flowRemove, topic: ---, addr: null
	 * Result: id: flowRemove, topic: ---, addr: null
	 */
	private static String getValue( String header ){
		// Skips the colon and one following space. For "A: b" the index is 1+2=3, giving "b".
		int index = header.indexOf(":")+2; // $NON-NLS-1$
		String value = header.substring(index);
		return value;
	}
	
	/**
	 * Extract value from header
	 */
	private static String getValue( Header header ){
		String name = header.getName();
		String value = null;
		// Assumes toString starts with the name, a colon and one space. For the name "To" the
		// value starts at index 2+2=4.
		int index = name.length()+2; // $NON-NLS-1$ //$NON-NLS-1$
		value = header.toString().substring(index);
		return value;
	}
}
