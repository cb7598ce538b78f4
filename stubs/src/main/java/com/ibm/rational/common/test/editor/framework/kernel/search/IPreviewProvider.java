/*
 * Stand-in for the test editor framework's search preview provider: the text a match is in.
 */
package com.ibm.rational.common.test.editor.framework.kernel.search;

public interface IPreviewProvider {

	String getText(FieldMatch fieldMatch);
}
