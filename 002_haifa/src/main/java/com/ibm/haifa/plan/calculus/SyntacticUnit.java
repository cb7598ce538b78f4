/*
 * Ties a Painless AST node to the source positions it was built from. Positions are kept in
 * insertion order with duplicates dropped by equals, so the first one added stays first. contains
 * checks that every position of another unit lies inside at least one of this unit's positions.
 * toString lists the positions followed by the AST text.
 */
package com.ibm.haifa.plan.calculus;

import com.ibm.haifa.painless.PainlessAstNode;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class SyntacticUnit {
	
	private static final String copyright = "Example Corp Confidential " +
			"OCO Source Materials " +
			"© Copyright Example Corp.  2010.  " +
			" All Rights Reserved. " +
			"The source code for this program is not published or otherwise divested of its trade secrets," +
			" irrespective of what has been deposited with the U.S. Copyright Office.";
	
	private final PainlessAstNode ast;
	/**
	 * The list is exposed live through positions(), so outside edits bypass the duplicate check in
	 * addPosition.
	 */
	private final List<SourcePosition> positions = new LinkedList<SourcePosition>();
	
	public SyntacticUnit(SourcePosition pos, PainlessAstNode ast) {
		if(pos != null) addPosition(pos);
		this.ast = ast;
	}

	public void addPosition(SourcePosition pos) {
		// The duplicate check is a linear scan using SourcePosition.equals, so positions that
		// differ only in type are both kept.
		if(!positions.contains(pos)) positions.add(pos);
	}
	
	public List<SourcePosition> positions() { return positions; }
	
	public SourcePosition firstPosition() { return (positions.size() == 0) ? null : positions.get(0); }
	
	public Iterator<SourcePosition> positionIterator() {
		return positions.iterator();
	}

	public Iterator<SourcePosition> executablePositions() {
		return new ExecutablePositions(positions);
	}

	/**
	 * A unit with no positions is contained in any unit, while a non-empty unit is never contained
	 * in one that has none.
	 */
	public boolean contains(SyntacticUnit su) {
		SourcePosition myPos;
		for(SourcePosition suPos : su.positions) {
			boolean contains = false;
			for(Iterator<SourcePosition> positions = this.positions.iterator(); !contains && positions.hasNext();) {
				myPos = positions.next();
				// The inner loop stops at the first position that covers suPos; one uncovered
				// position makes the whole result false.
				contains = myPos.contains(suPos);					
			}
			if(!contains) return false;
		}
		return true;
	}
	
	public String toString() {
		StringBuilder result = new StringBuilder("SU");
		// Produces text such as "SU at" followed by each position's own string, and then a colon
		// with the AST text when an AST is present.
		if(positions.size() > 0) {
			result.append(" at");
			for(SourcePosition pos : positions) 
				result.append(" " + pos.toString());			
		}
		if(ast != null) {
			result.append(": " + ast.asString());
		}
		return result.toString();
	}

	public PainlessAstNode getAst() {
		return ast;
	}	
}
