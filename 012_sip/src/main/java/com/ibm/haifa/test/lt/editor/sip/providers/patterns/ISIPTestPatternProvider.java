package com.ibm.haifa.test.lt.editor.sip.providers.patterns;

import com.ibm.rational.test.common.models.behavior.CBActionElement;

import java.util.List;

/**
 * Interface representing pattern providers.<br>
 * Pattern providers provide the logic for Generating a previously defined pattern, configuring it, and adding the members (blocks and actions) to the model.
 * 
 */
public interface ISIPTestPatternProvider {

	/**
	 * createPattern returns the top-level elements it built. Responses attached to requests are
	 * not in that list.
	 */
	public String getName();
	public String getDescription();
	public List createPattern(CBActionElement parent, int loc);	
	public IPatternConfigPage getConfigPage();
}
