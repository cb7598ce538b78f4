/*
 * Wraps one SIP header together with a type string, optional header text, an optional content
 * verification point, and the data substituters and harvesters attached to it. Substituters and
 * harvesters collect in lists through the add methods, and the getters return those same lists, so
 * callers see later additions. Sub-header name/value pairs go into a separate string map, where a
 * repeated name replaces the earlier value.
 */
package com.ibm.haifa.test.lt.protocol.sip.data;

import com.ibm.haifa.test.lt.protocol.sip.vp.SIPHeaderContentVP;
import com.ibm.rational.test.lt.datacorrelation.execution.harvest.IDataHarvester;
import com.ibm.rational.test.lt.datacorrelation.execution.sub.IDataSub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sip.header.Header;

public class HeaderData {
	
	private Header header;
	private List substituters;
	private List harvesters;
	/**
	 * Created empty in the constructor and exposed only through getSubsMap; nothing in this class
	 * fills it.
	 */
	private HashMap hdrSubsMap;
	private String _headerType;
	private String _headerText;
	private Map<String, String> _subHeaderToValueMap = new HashMap<String, String>();
	
	public String getType() {
		return _headerType;
	}
	
	private SIPHeaderContentVP headerContentVp = null;
	
	
	
	public HeaderData(Header hdr, String type) {
		this.header = hdr;
		substituters = new ArrayList();
		harvesters = new ArrayList();
		hdrSubsMap = new HashMap();
		this._headerType = type;
	}



	public List getHarvesters() {
		return harvesters;
	}



	public Header getHeader() {
		return header;
	}



	public List getSubstituters() {
		return substituters;
	}
	
	
	public void addDataSub(IDataSub subContainer) {
		substituters.add(subContainer);
	}
	
	public void addDataHarvester(IDataHarvester dh) {
		harvesters.add(dh);
	}



	public HashMap getSubsMap(){
		return hdrSubsMap;
	}



	public SIPHeaderContentVP getContentVP() {
		return headerContentVp;
	}



	public void setHeaderContentVp(SIPHeaderContentVP headerContentVp) {
		this.headerContentVp = headerContentVp;
	}
	
	public void addToMap(String name, String value)	{
		_subHeaderToValueMap.put(name, value);
	}
	
	public Map getMap()	{
		return _subHeaderToValueMap;
	}
	
	/**
	 * Returns null for a name that was never added.
	 */
	public String getMapVal(String key) {
		return _subHeaderToValueMap.get(key);
	}

	public void setHeader(Header header) {
		this.header = header;
	}
	
	public String getheaderText() {
		return _headerText;
	}
	
	public void setHeaderText(String text) {
		_headerText = text;
	}
}
