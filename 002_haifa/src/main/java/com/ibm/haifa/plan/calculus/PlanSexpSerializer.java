/*
 * Writes a plan as nested s-expression text to a print stream. serialize stores the mode and
 * stream in fields, prints the header and lets the plan drive the visit. Each visit method opens a
 * tagged form and calls visitSpec, which prints the syntax, the ports grouped by facet, and the
 * semantics. The indent string is shared state: every nested form appends to it and restores the
 * saved copy on the way out, so lines stay aligned under the opening tag.
 */
package com.ibm.haifa.plan.calculus;

import com.ibm.haifa.painless.Postcondition;
import com.ibm.haifa.painless.Semantics;
import com.ibm.haifa.painless.values.Constant;
import com.ibm.haifa.painless.values.KnownValue;
import com.ibm.haifa.plan.calculus.algorithms.PlanVisitor;

import java.io.PrintStream;
import java.util.Collection;
import java.util.Iterator;

/**
 * Prints a Plan as an s-expression.
 */
public class PlanSexpSerializer extends PlanVisitor {

	private static final String copyright = "Example Corp Confidential OCO Source Materials \u00a9 Copyright Example Corp.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	
	/**
	 * Starts with a newline and grows by the width of each enclosing tag.
	 */
	private String indent;
	/**
	 * In minimal mode, plain out-control ports and all out-data ports are skipped, while test
	 * facets still print.
	 */
	private boolean minimal;
	private PrintStream out;

	public void serialize(Plan plan, boolean minimal, PrintStream out) {
		this.minimal = minimal;
		this.out = out;

		out.print("(plan ");
		out.print(plan.getName() != null ? plan.getName() : "unnamed");

		// A newline plus six spaces, the width of "(plan ", so specifications line up under the
		// plan name.
		indent = "\n      ";

		// The plan calls back visitIOSpec, visitJoin or visitTest for each specification.
		plan.visitAllSpecifications(this);

		out.print(")\n");
	}
	
	private void visitSpec(Specification spec, String extraIndent) {
		String saved_indent = this.indent;
		this.indent += extraIndent;

		out.print(spec.getId());
		
		for (SyntacticUnit sunit : spec.getSyntacticUnits()) {
			describeSyntacticUnit(sunit);
		}

		// Anything that is not single-entry must be a JoinSpecification, or this cast fails.
		if (!(spec instanceof SingleEntrySpecification)) {
			JoinSpecification join = (JoinSpecification)spec;
			
			for (int i = 0; i < join.getControlArity(); i++ ) {
				// Facets are numbered from 1 in the output, while ports are fetched by their
				// 0-based index.
				out.print(indent + "(facet " + (i+1));

				String savedFacetIndent = this.indent;
				// Seven spaces match the width of "(facet ".
				this.indent += "       ";
				out.print(indent);

				InControlPort facetInControl = join.getInControlPort(i);
				describePort(facetInControl, true);

				// Only the data ports tied to this facet's in-control port are printed inside it.
				describeInData((Collection)join.getSameFacetDataPorts(facetInControl));

				out.print(")");
				this.indent = savedFacetIndent;
			}
		} else {
			describeInControl(spec.getInControlPorts());
			describeInData(spec.getInDataPorts());
		}

		boolean isTest = spec instanceof TestSpecification;
                                
		// This unbraced if guards the whole if/else below. A test always gets its :true and :false
		// facets, while plain out-control ports print only outside minimal mode.
		if (!minimal || isTest)
		if (isTest) {
			TestSpecification test = (TestSpecification)spec;
			out.print(indent + "(facet :true");
			String new_indent = indent + "       ";
			out.print(new_indent);
			describePort(test.getTrueOutControlPort(), true);
			out.print(")");

			out.print(indent + "(facet :false");
			out.print(new_indent);
			describePort(test.getFalseOutControlPort(), true);
			out.print(")");
		} else {
			// simple control ports:
			describeOutControl(spec.getOutControlPorts());
		}

		if (!minimal) {
			describeOutData(spec.getOutDataPorts());
		}
		
		Semantics semantics = spec.getSemantics();
		if (semantics != null) {
			out.print(indent + "(semantics " + semantics.getName());
                        
                        Postcondition[] postc = semantics.getPostconditions();
                        if (postc != null && postc.length > 0) {
                            out.print(indent + " (postconditions");
                            for (Postcondition postcondition : postc) {
                                out.print(indent + "  (");
                                out.print(postcondition.getClass().getSimpleName());
                                out.print(" \"" + postcondition.expression() + "\")");
                            }
                            out.print(")");
                        }
                        
			out.print(")");
		}
		
		// Restoring the saved indent removes the width added on entry, so sibling specifications
		// start at the same column.
		this.indent = saved_indent;
	}

	private void describeSyntacticUnit(SyntacticUnit sunit) {
		out.print(indent + "(syntax");
		Iterator<SourcePosition> iter = sunit.positionIterator();
		while (iter.hasNext()) {
			SourcePosition pos = iter.next();
			// Each position prints as its two-character type code and first line, for example "
			// :EX 12".
			out.print(" :" + pos.getType().getCode() + " " + pos.getFirstLine());
		}
		out.print(")");
	}
	
	private void describeInControl(
			Collection<InControlPort> inControlPorts) {
		for (InControlPort port : inControlPorts) {
			out.print(indent);
				describePort(port, true);	
		}
	}
	
	private void describeOutControl(
			Collection<OutControlPort> outControlPorts) {
		for (OutControlPort port : outControlPorts) {
			out.print(indent);
			describePort(port, true);
		}
	}
	
	/**
	 * A join's facet list is null when the join was built with no data items, and holds null holes
	 * where data ports were removed; neither is printed.
	 */
	private void describeInData(
			Collection<InDataPort> inDataPorts) {
		if (inDataPorts == null)
			return;
		for (InDataPort port : inDataPorts) {
			if (port == null)
				continue;
			out.print(indent);
			describePort(port, true);
		}
	}
	
	private void describeOutData(
			Collection<OutDataPort> outDataPorts) {
		for (OutDataPort port : outDataPorts) {
			out.print(indent);
			describePort(port, true);
		}
	}
	
	/**
	 * Traced example: an in-data port 7 with no role, variable v and source out-data port 3 prints
	 * (in-data 7 :no-role v :from (out-data 3)).
	 */
	private void describePort(Port port, boolean detailed) {
		boolean isInput = port instanceof InPort;
		boolean isData = port instanceof DataPort;

		out.print(isInput ? "(in-" : "(out-");
		out.print(isData ? "data " : "control ");
		out.print(port.getId());

		if (detailed) {
			if (isData) {
				String role = ((DataPort)port).getRole();
				if (role != null && role.length() != 0) {
					out.print(" " + role);
				} else {
					out.print(" :no-role");
				}
				
				String name = ((DataPort)port).getVariableName();
				if (name != null && name.length() != 0) {
					out.print(" " + name);
				} else {
					out.print(" :no-name");
				}
				KnownValue val = ((DataPort)port).getKnownValue();
				Constant constant = val == null? null : val.constantValue();
				if (constant != null){
					// A known value is shown only when it reduces to a constant, and then as a
					// long.
					out.print(" :constant " + constant.getLongValue());
				}
			}

			// Input ports and out-control ports expose a single connection. Out-data ports can fan
			// out, so they are handled separately below.
			Connection connection = null;
			if (isInput) {
				connection = ((InPort)port).getConnection();
			} else if (!isData) {
				connection = ((OutControlPort)port).getConnection();
			}
			if (connection != null) {
				describeConnection(connection, isInput);
			}

			if (!isInput && isData) {
				for (Connection outConnection : ((OutDataPort)port).getConnections()) {
					describeConnection(outConnection, false);
				}
			}
		}
		out.print(")");
	}

	private void describeConnection(Connection connection, boolean incoming) {
		if (incoming) {
			out.print( " :from ");
			// The far end is printed with detailed set to false, which writes only its kind and
			// id. This means printing never follows connections further, even along cycles.
			describePort(connection.source(), false);
		} else {
			out.print( " :to ");
			describePort(connection.destination(), false);
		}
	}

	@Override
	public void visitIOSpec(IOSpecification spec) {
		out.print(indent + "(IOSpec ");
		// Eight spaces match the width of "(IOSpec "; the join and test tags below are six wide.
		visitSpec(spec, "        ");
		out.print(")");
	}

	@Override
	public void visitJoin(JoinSpecification spec) {
		out.print(indent + "(Join ");
		visitSpec(spec, "      ");
		out.print(")");
	}

	@Override
	public void visitTest(TestSpecification spec) {
		out.print(indent + "(Test ");
		visitSpec(spec, "      ");
		out.print(")");
	}
}
