// Stand-in for the data-correlation string: a value read from an action, with its charset.
package com.ibm.rational.test.lt.datacorrelation.execution;

public class DCString {
	public String str;
	public boolean ascii;
	private String charset;

	public String getCharset() {
		return charset;
	}

	public void setCharset(String charset) {
		this.charset = charset;
	}

	public String toString() {
		return str;
	}
}
