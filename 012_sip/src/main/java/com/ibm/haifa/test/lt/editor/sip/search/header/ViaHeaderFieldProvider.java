/*
 * Exposes seven fields of a Via header to search and replace. Host, maddr, received and version
 * are plain text, port and TTL are the decimal text of ints, and transport is its enum literal.
 * Each method branches on the same seven field IDs, so a new field must be added to getFieldText,
 * getFieldValues, replace and getFieldName together. canReplace accepts only non-negative ints for
 * port and TTL and any text for the other fields. replace converts edited port, TTL and transport
 * text back to their model types before calling the matching setter.
 */
package com.ibm.haifa.test.lt.editor.sip.search.header;

import com.ibm.haifa.test.lt.models.behavior.sip.SIPTransport;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ViaHeader;
import com.ibm.rational.common.test.editor.framework.kernel.search.FieldMatch;
import com.ibm.rational.common.test.editor.framework.search.SearchMatchReplacers;

import java.util.HashMap;
import java.util.Map;

public class ViaHeaderFieldProvider implements ISIPHeaderFieldProvider
{

	/*
	 * @see com.ibm.haifa.test.lt.editor.sip.search.header.ISIPHeaderFieldProvider#getFieldText(com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader,
	 *      java.lang.String)
	 */
	public String getFieldText(SIPHeader header, String fieldId)
	{
		// The cast comes before every ID test, so a header that is not a ViaHeader throws
		// ClassCastException even for an unknown ID.
		ViaHeader via = (ViaHeader) header;
		// IDs are compared case-sensitively, so "via_header_ttl" matches no branch and yields
		// null.
		if (fieldId.equals("via_header_host"))
		{
			return via.getHost();
		}
		else if (fieldId.equals("via_header_maddr"))
		{
			return via.getMaddr();
		}
		else if (fieldId.equals("via_header_port"))
		{
			return Integer.toString(via.getPort());
		}
		else if (fieldId.equals("via_header_received"))
		{
			return via.getReceived();
		}
		else if (fieldId.equals("via_header_transport"))
		{
			// Requires a non-null transport, or getLiteral throws NullPointerException.
			return via.getTransport().getLiteral();
		}
		else if (fieldId.equals("via_header_TTL"))
		{
			return Integer.toString(via.getTtl());
		}
		else if (fieldId.equals("via_header_version"))
		{
			return via.getVersion();
		}
		return null;
	}

	/*
	 * @see com.ibm.haifa.test.lt.editor.sip.search.header.ISIPHeaderFieldProvider#getFieldValues(com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader)
	 */
	public Map<String, String> getFieldValues(SIPHeader header)
	{
		ViaHeader via = (ViaHeader) header;
		// All seven fields are computed up front, so every getter runs even when search needs only
		// one field; HashMap keeps any null string values as entries.
		Map<String, String> fields = new HashMap<String, String>();
		fields.put("via_header_host", via.getHost());
		fields.put("via_header_maddr", via.getMaddr());
		fields.put("via_header_port", Integer.toString(via.getPort()));
		fields.put("via_header_received", via.getReceived());
		fields.put("via_header_transport", via.getTransport().getLiteral());
		fields.put("via_header_TTL", Integer.toString(via.getTtl()));
		fields.put("via_header_version", via.getVersion());
		return fields;
	}

	/*
	 * @see com.ibm.haifa.test.lt.editor.sip.search.header.ISIPHeaderFieldProvider#canReplace(com.ibm.rational.common.test.editor.framework.kernel.search.FieldMatch,
	 *      java.lang.String, java.lang.String)
	 */
	public boolean canReplace(FieldMatch fieldMatch, String replaceText, String original)
	{

		String fieldId = fieldMatch.getFieldId();
		// Only the two int-backed fields are validated: "5060" passes and "-1" fails, while "udp"
		// or "99999999999" throw NumberFormatException and fail. Text fields, including transport,
		// accept anything here.
		if (fieldId.equals("via_header_port") || fieldId.equals("via_header_TTL"))
		{
			try
			{
				int val = Integer.parseInt(replaceText);
				return val >= 0;
			}
			catch (NumberFormatException e)
			{
				return false;
			}
		}
		return true;
	}

	/*
	 * @see com.ibm.haifa.test.lt.editor.sip.search.header.ISIPHeaderFieldProvider#replace(com.ibm.rational.common.test.editor.framework.kernel.search.FieldMatch,
	 *      java.lang.String, java.lang.String)
	 */
	public boolean replace(FieldMatch fieldMatch, String replaceTest, String original)
	{
		// The match's parent is the header and its field ID picks one branch; each branch returns
		// at once, so one call rewrites exactly one field.
		ViaHeader via = (ViaHeader) fieldMatch.getParent();
		String fieldId = fieldMatch.getFieldId();
		String strVal = null;
		int intVal = 0;
		if (fieldId.equals("via_header_host"))
		{
			strVal = SearchMatchReplacers.replace(via.getHost(), replaceTest, fieldMatch, original);
			via.setHost(strVal);
			return true;
		}
		if (fieldId.equals("via_header_maddr"))
		{
			strVal = SearchMatchReplacers.replace(via.getMaddr(), replaceTest, fieldMatch, original);
			via.setMaddr(strVal);
			return true;
		}
		if (fieldId.equals("via_header_port"))
		{
			// replaceInt receives the port as decimal text, e.g. 5060 becomes "5060", and returns
			// the int passed to setPort.
			intVal = SearchMatchReplacers.replaceInt(Integer.toString(via.getPort()), replaceTest, fieldMatch, original);
			via.setPort(intVal);
			return true;
		}
		if (fieldId.equals("via_header_received"))
		{
			strVal = SearchMatchReplacers.replace(via.getReceived(), replaceTest, fieldMatch, original);
			via.setReceived(strVal);
			return true;
		}
		if (fieldId.equals("via_header_transport"))
		{
			// The edited text starts from the transport's literal, the same form search showed,
			// and SIPTransport.getByName turns it back into an enum value.
			strVal = SearchMatchReplacers.replace(via.getTransport().getLiteral(), replaceTest, fieldMatch, original);
			via.setTransport(SIPTransport.getByName(strVal));
			return true;
		}
		if (fieldId.equals("via_header_version"))
		{
			strVal = SearchMatchReplacers.replace(via.getVersion(), replaceTest, fieldMatch, original);
			via.setVersion(strVal);
			return true;
		}
		if (fieldId.equals("via_header_TTL"))
		{
			intVal = SearchMatchReplacers.replaceInt(Integer.toString(via.getTtl()), replaceTest, fieldMatch, original);
			via.setTtl(intVal);
			return true;
		}
		// An unknown ID leaves the header unchanged and reports failure.
		return false;
	}

	/*
	 * @see com.ibm.haifa.test.lt.editor.sip.search.header.ISIPHeaderFieldProvider#getFieldName(com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader,
	 *      java.lang.String)
	 */
	public String getFieldName(SIPHeader header, String fieldId)
	{
		// Uses the same seven IDs as getFieldText; each label comes from Messages, which marks a
		// missing bundle key instead of throwing.
		if (fieldId.equals("via_header_host"))
		{
			return Messages.getString("ViaHeaderFieldProvider.Host.FieldName");
		}
		else if (fieldId.equals("via_header_maddr"))
		{
			return Messages.getString("ViaHeaderFieldProvider.Maddr.FieldName");
		}
		else if (fieldId.equals("via_header_port"))
		{
			return Messages.getString("ViaHeaderFieldProvider.Port.FieldName");
		}
		else if (fieldId.equals("via_header_received"))
		{
			return Messages.getString("ViaHeaderFieldProvider.Received.FieldName");
		}
		else if (fieldId.equals("via_header_transport"))
		{
			return Messages.getString("ViaHeaderFieldProvider.Transport.FieldName");
		}
		else if (fieldId.equals("via_header_TTL"))
		{
			return Messages.getString("ViaHeaderFieldProvider.Ttl.FieldName");
		}
		else if (fieldId.equals("via_header_version"))
		{
			return Messages.getString("ViaHeaderFieldProvider.Version.FieldName");
		}
		return null;
	}

}
