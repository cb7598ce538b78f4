/*
 * Stand-in for the test editor framework's replacer of matched text in the model.
 */
package com.ibm.rational.common.test.editor.framework.kernel.search;

public interface ISearchMatchTextReplacer {

	boolean supports(FieldMatch fieldMatch);

	boolean canReplace(FieldMatch fieldMatch, String replaceText, String original);

	boolean doReplace(FieldMatch fieldMatch, String replaceText, String original);

	int getDelta();

	String getErrorMessage();
}
