// Stand-in for one element of a content verification point: a text (or regular expression) that
// must be found in, or must be absent from, the checked content.
package com.ibm.rational.test.lt.execution.core;

public interface IContentVPElement {
	String getText();
	boolean isRegularExpression();
	boolean isNegative();
}
