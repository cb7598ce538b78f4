/*
 * Holds the COBOL-specific facts about a plan that analyses such as the context-sensitive DFS
 * read: the paragraph names, the first specification of the program and of each paragraph, the
 * fall-through connection into each paragraph, and the exits recorded for each paragraph entry.
 * Nothing here computes these facts; they are filled in through setters and add methods and read
 * back by name or port. Lookups with unknown keys return null from the maps. getParagraphExits
 * throws a NullPointerException if setParagraphExits was never called.
 */
package com.ibm.haifa.painless.cobol;

import com.ibm.haifa.painless.Module;
import com.ibm.haifa.painless.slicer.ReasonInSlice;
import com.ibm.haifa.plan.calculus.ControlFlowConnection;
import com.ibm.haifa.plan.calculus.InControlPort;
import com.ibm.haifa.plan.calculus.LanguageSpecific;
import com.ibm.haifa.plan.calculus.OutControlPort;
import com.ibm.haifa.plan.calculus.Plan;
import com.ibm.haifa.plan.calculus.SourcePosition;
import com.ibm.haifa.plan.calculus.Specification;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;

public class CobolSpecific implements LanguageSpecific {

  private static final String copyright = "IBM Confidential OCO Source Materials \u00A9 Copyright IBM Corp.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

  private String[] paragraphs;

  private Map<String, Specification> firstSpecOfParagraph = new HashMap<String, Specification>();
  private Map<String, ControlFlowConnection> fallThruInto = new HashMap<String, ControlFlowConnection>();
  private Map<InControlPort, Set<OutControlPort>> paragraphExits;
  private Specification firstSpec;
 
  public String[] getParagraphs() {
    return paragraphs;
  }

  /**
   * Shared empty array passed to toArray only for its element type. A non-empty list gets a new
   * array of the right size, while an empty list yields this shared array itself.
   */
  private static String[] string_array = new String[0];
  
  public void setParagraphs(List<String> paragraphs) {
    this.paragraphs = paragraphs.toArray(string_array);
  }

  public Specification getFirstSpecOfParagraph(String paragraph) {
    return this.firstSpecOfParagraph.get(paragraph);
  }
  
  public void addFirstSpec(String paragraph, Specification first) {
    // A later call with the same paragraph name replaces the earlier specification.
    firstSpecOfParagraph.put(paragraph, first);
  }
 
  
  public void addFirstSpecsOfParagraph(Map<String, Specification> firstSpecs) {
    // Entries from firstSpecs overwrite existing entries with the same paragraph name and leave
    // the others in place.
    firstSpecOfParagraph.putAll(firstSpecs);
  }
  
  public ControlFlowConnection getFallThroughInto(String paragraph) {
    return fallThruInto.get(paragraph);
  }
  
  public void addFallThroughInto(String paragraph, ControlFlowConnection connection) {
    fallThruInto.put(paragraph, connection);
  }

	/**
	 * Does nothing, so the slice positions and the plan are left as given.
	 */
	public void removeRedundanciesFromSlice(
			SortedMap<SourcePosition, ReasonInSlice> positions, Plan plan) {
	}
	
	private int distinctPerforms;

	public int getDistinctPerforms() {
		return distinctPerforms;
	}

	public void setDistinctPerforms(int distinctPerforms) {
		this.distinctPerforms = distinctPerforms;
	}

	public Set<OutControlPort> getParagraphExits(InControlPort in) {
		return paragraphExits.get(in);
	}

  public Specification getFirstSpec() {
    return firstSpec;
  }

  public void setFirstSpec(Specification firstSpec) {
    this.firstSpec = firstSpec;
  }
  
	

	public void setParagraphExits(
			Map<InControlPort, Set<OutControlPort>> paragraphExits) {
		this.paragraphExits = paragraphExits;
	}

	@Deprecated
	public Map<InControlPort, Set<OutControlPort>> getAllParagraphExits() {
		return paragraphExits;
	}

	public Module getModule() {
		return null;
	}
  
}
