/*
 * Stand-in for the test editor framework's replacers of matched text: puts the replacement
 * where the match is, provided the text there is still the original one.
 */
package com.ibm.rational.common.test.editor.framework.search;

import com.ibm.rational.common.test.editor.framework.kernel.search.FieldMatch;

public class SearchMatchReplacers {

	private SearchMatchReplacers() {
	}

	/** value with the match replaced; IllegalStateException if the matched text changed. */
	public static String replace(String value, String replaceText, FieldMatch match, String original) {
		int start = match.getOffset();
		int end = start + match.getLength();
		if (value == null || end > value.length() || (original != null && !value.substring(start, end).equalsIgnoreCase(original)))
			throw new IllegalStateException("The matched text has changed: " + value); //$NON-NLS-1$
		return value.substring(0, start) + replaceText + value.substring(end);
	}

	public static int replaceInt(String value, String replaceText, FieldMatch match, String original) {
		return Integer.parseInt(replace(value, replaceText, match, original));
	}
}
