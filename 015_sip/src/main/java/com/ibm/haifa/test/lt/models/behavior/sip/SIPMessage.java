/*
 * Common model contract for SIP requests and responses: a version, headers, a string body, a
 * binary body list with a binary flag, the dialog proxy and dialog, and a switch for automatic
 * CSeq creation. It also joins the block, international, data source and substituter contracts.
 */
package com.ibm.haifa.test.lt.models.behavior.sip;

import com.ibm.haifa.test.lt.models.behavior.sip.header.CSeqHeader;
import com.ibm.rational.test.lt.models.behavior.common.LTBlock;
import com.ibm.rational.test.lt.models.behavior.common.LTInternational;
import com.ibm.rational.test.lt.models.behavior.data.DataSourceHost;
import com.ibm.rational.test.lt.models.behavior.data.SubstituterHost;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * @model
 */
public interface SIPMessage extends LTBlock, LTInternational,
		DataSourceHost, SubstituterHost {

	/**
	 * @model
	 */
	public String getVersion();

	public void setVersion(String value);

	/**
	 * @model
	 */
	public EList getHeaders();

	/**
	 * @model
	 */
	public String getStrBody();

	public void setStrBody(String value);

	/**
	 * @model
	 */
	public EList getBinBody();

	/**
	 * @model
	 */
	public DialogProxy getDialogProxy();

	public void setDialogProxy(DialogProxy dialogProxy);

	/**
	 * @model
	 */
	public boolean isBinary();

	public void setBinary(boolean binary);

	/**
	 * @model
	 */
	public boolean isAutomaticCSeqCreation();

	public void setAutomaticCSeqCreation(boolean isAutomaticCSeqCreation);

	/**
	 * @model
	 */
	public CSeqHeader getCSeqHeader();

	/**
	 * Unlike the model getters, this returns a plain List rather than an EList, selected by the
	 * header name given.
	 */
	public List getHeadersOfType(String headerName);

	/**
	 * @model
	 */
	public SIPDialog getDialog();
}
