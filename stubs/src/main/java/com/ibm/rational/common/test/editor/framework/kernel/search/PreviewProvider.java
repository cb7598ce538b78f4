/*
 * Stand-in for the test editor framework's default search preview provider.
 */
package com.ibm.rational.common.test.editor.framework.kernel.search;

public class PreviewProvider implements IPreviewProvider {

	public String getText(FieldMatch fieldMatch) {
		return null;
	}
}
