/*
 * Declares the callbacks used to build a Cobol Plan. Program, section and paragraph boundaries are
 * opened with begin calls. Nodes, tests, and entry, branch, remote-perform and return statements
 * are created under Object ids, and edges with Object endpoints connect them, with separate true
 * and false edges for tests. getPlan returns the plan, and one overload takes an Eclipse progress
 * monitor.
 */
package com.ibm.haifa.painless.cobol.builder;

import com.ibm.haifa.painless.PainlessAstNode;
import com.ibm.haifa.plan.calculus.Plan;
import com.ibm.haifa.plan.calculus.SyntacticUnit;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

public interface CobolPlanBuilder {
	Plan getPlan();

	Plan getPlan(IProgressMonitor monitor);
	
	void beginProgram(String name, Object node);
	
	void beginSection(String name, SyntacticUnit syntacticUnit);

	void beginParagraph(String name, SyntacticUnit syntacticUnit);

	void createNode(Object id, String label, List<SyntacticUnit> syntacticUnits, List<String> in, List<String> out, List<String> tmp);

	void createTest(Object id, String label, List<SyntacticUnit> syntacticUnits, String variable);

	void createEntryStatement(Object id, String label, List<SyntacticUnit> syntacticUnits);

	void createBranchStatement(Object id, String label, String output, List<SyntacticUnit> syntacticUnits);
	
	void createRemotePerform(Object id, String label, String output, List<SyntacticUnit> syntacticUnits);
	
	void createReturnStatement(Object id, String label, List<SyntacticUnit> syntacticUnits);

	void createEdge(Object from, Object to);

	void createTestTrueEdge(Object source, Object destination);

	void createTestFalseEdge(Object source, Object destination);
	
	/**
	 * Builds a SyntacticUnit from a source position (line, offset, length), movculation and an AST
	 * node, in the form the create methods take in their syntacticUnits lists.
	 */
	SyntacticUnit createSyntacticUnit(int line, int offset, int length, int movculation, PainlessAstNode node);
}
