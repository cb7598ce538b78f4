/*
 * Model error checker for content verification points that never reports an error: hasErrors
 * returns false for every element it receives.
 */
package com.ibm.haifa.test.lt.editor.sip.providers.checkers;

import com.ibm.rational.common.test.editor.framework.extensions.ModelErrorChecker;
import com.ibm.rational.test.common.models.behavior.CBActionElement;

public class ContentVPChecker extends ModelErrorChecker {

	public ContentVPChecker() {
	}

	@Override
	public boolean hasErrors(CBActionElement actionElement) {
		return false;
	}

}
