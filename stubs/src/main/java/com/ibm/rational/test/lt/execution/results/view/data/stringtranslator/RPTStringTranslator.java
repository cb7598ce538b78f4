/*
 * Stand-in for the results view's translator of statistics counter names. The host's own
 * counter names are not part of this project, so the base knows none: it translates nothing
 * and hands names back unchanged.
 */
package com.ibm.rational.test.lt.execution.results.view.data.stringtranslator;

public class RPTStringTranslator {

	public boolean canTranslate(String string) {
		return false;
	}

	public String translateString(String string) {
		return string;
	}
}
