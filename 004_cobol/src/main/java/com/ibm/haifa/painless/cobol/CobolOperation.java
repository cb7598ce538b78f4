/*
 * Represents one COBOL plan step as an operation whose text is its type with the first source line
 * appended. Optional call and return type strings make isCall or isReturn true. toString adds
 * these strings after '>' and '<' markers, then '@' and the line.
 */
package com.ibm.haifa.painless.cobol;

import com.ibm.haifa.painless.Operation;

public class CobolOperation implements Operation {

  private static final String copyright = "IBM Confidential OCO Source Materials \u00A9 Copyright IBM Corp.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

  protected String callType = null;

  protected String returnType = null;
	
	protected int firstLine;
	protected String type;
  
  public CobolOperation(String type, int firstLine) {
		this.type = type + " "+ firstLine;
    this.firstLine = firstLine;
  }
  
  public boolean isCall() {
    if (callType != null) return true;
    else return false;
  }
  
  public boolean isReturn() {
    if (returnType != null) return true;
    else return false;
  }
  
	public String getType(){
		return type;
	}
	
	@Override
	public int mainSourceLocation() {
		return firstLine;
	}

  public String getCallType() {
    return callType;
  }

  public void setCallType(String callType) {
    this.callType = callType;
  }

  public String getReturnType() {
    return returnType;
  }

  public void setReturnType(String returnType) {
    this.returnType = returnType;
  }

	/**
	 * Ignores maxlen, ellipsis and withNumber and returns the full type text, which includes the
	 * line number.
	 */
	public String shortText(int maxlen, String ellipsis, boolean withNumber) {
		return type;
	}
	
	@Override
	public String toString(){
		return type
      + ((callType != null) ? (">" + callType) : "")
      + ((returnType != null) ? ("<" + returnType) : "")
      + "@" + firstLine;
	}

  public Operation unwrap() {
    return this;
  }

  /** Type text of the end-of-paragraph mark that the plan builder inserts. */
  public static final String END_PARAGRAPH = "End Paragraph";

  /**
   * Only the end-of-paragraph mark stands for no statement of the program.
   */
  public boolean isDummy() {
    // Matches only because the constructor appends a space and the line, as in "End Paragraph 40".
    // A type that starts with the same words but has no following space does not match.
    return type.startsWith(END_PARAGRAPH + " ");
  }
}
