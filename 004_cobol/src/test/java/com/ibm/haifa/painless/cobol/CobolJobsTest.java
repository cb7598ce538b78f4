/*
 * Drives the COBOL layer end to end on one small four-paragraph program: build() feeds a
 * CobolPlanBuilder the statements and edges a front end would send, and each test checks the
 * resulting Plan either directly or after CobolPlanInliner, UnreachableParagraphFinder,
 * ExtractabilityChecker, SignatureFinder or ExtractComputation with the COBOL factory. Every test
 * builds its own plan, so no state passes between tests. The helper su turns a source line into
 * one syntactic unit, and lines turns a plan back into the set of its statements' primary lines.
 */
package com.ibm.haifa.painless.cobol;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.haifa.painless.cobol.analyses.ExtractabilityChecker;
import com.ibm.haifa.painless.cobol.analyses.SignatureFinder;
import com.ibm.haifa.painless.cobol.analyses.UnreachableParagraphFinder;
import com.ibm.haifa.painless.cobol.builder.CobolPlanBuilder;
import com.ibm.haifa.painless.cobol.builder.CobolPlanBuilderImpl;
import com.ibm.haifa.painless.cobol.builder.CobolPlanInliner;
import com.ibm.haifa.painless.plan.transformations.ExtractComputation;
import com.ibm.haifa.plan.calculus.EntrySpecification;
import com.ibm.haifa.plan.calculus.ExitSpecification;
import com.ibm.haifa.plan.calculus.InDataPort;
import com.ibm.haifa.plan.calculus.InPort;
import com.ibm.haifa.plan.calculus.JoinSpecification;
import com.ibm.haifa.plan.calculus.PerformSpecification;
import com.ibm.haifa.plan.calculus.Plan;
import com.ibm.haifa.plan.calculus.Port;
import com.ibm.haifa.plan.calculus.Specification;
import com.ibm.haifa.plan.calculus.SyntacticUnit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

/** The COBOL layer's jobs on one small program, built with the calls a COBOL front end makes. */
class CobolJobsTest {

	/*
	 * 10 MAIN.      11 MOVE A TO B   12 PERFORM P1 THRU P2   13 STOP RUN
	 * 20 P1.        21 COMPUTE C = B + 1   22 IF C   23 MOVE 1 TO D   (END-IF)   25 MOVE C TO E
	 * 30 P2.        31 DISPLAY E
	 * 40 DEAD.      41 MOVE 0 TO A
	 */
	private static Plan build() {
		// All nodes are created first and the edges after them, naming both ends by node id; each
		// statement follows the beginParagraph of the paragraph it belongs to.
		CobolPlanBuilder b = new CobolPlanBuilderImpl(true);
		// The program's first statement is given by the id "n11", the MOVE created two lines
		// below.
		b.beginProgram("PROG", "n11");
		// Only the first unit of the list is passed, since a paragraph header takes a single unit.
		b.beginParagraph("MAIN", su(b, 10).get(0));
		b.createNode("n11", "MOVE", su(b, 11), List.of("A"), List.of("B"), null);
		// No edge leads into P1: the range P1 THRU P2 is reached only through this PERFORM, which
		// is why the plan has more than one connected component before inlining.
		b.createRemotePerform("n12", "P1", "P2", su(b, 12));
		// STOP RUN gets no outgoing edge, so the flow of MAIN ends here.
		b.createReturnStatement("n13", "STOP RUN", su(b, 13));
		b.beginParagraph("P1", su(b, 20).get(0));
		b.createNode("n21", "COMPUTE", su(b, 21), List.of("B"), List.of("C"), null);
		// The test reads C; its two successors are set by createTestTrueEdge and
		// createTestFalseEdge, not by createEdge.
		b.createTest("n22", "IF", su(b, 22), "C");
		// A null list means no variables are read, as MOVE 1 TO D reads none.
		b.createNode("n23", "MOVE", su(b, 23), null, List.of("D"), null);
		b.createNode("n25", "MOVE", su(b, 25), List.of("C"), List.of("E"), null);
		b.beginParagraph("P2", su(b, 30).get(0));
		b.createNode("n31", "DISPLAY", su(b, 31), List.of("E"), null, null);
		b.beginParagraph("DEAD", su(b, 40).get(0));
		b.createNode("n41", "MOVE", su(b, 41), null, List.of("A"), null);
		b.createEdge("n11", "n12");
		b.createEdge("n12", "n13");
		b.createEdge("n21", "n22");
		b.createTestTrueEdge("n22", "n23");
		b.createTestFalseEdge("n22", "n25");
		b.createEdge("n23", "n25");
		b.createEdge("n25", "n31");
		// P2 falls through into DEAD, yet findsTheParagraphNeverFallenInto still expects DEAD to
		// be reported.
		b.createEdge("n31", "n41");
		return b.getPlan();
	}

	/**
	 * Every line gets the same span, columns 12 to 30, in a one-element list, the form the
	 * builder's statement calls take.
	 */
	private static List<SyntacticUnit> su(CobolPlanBuilder b, int line) {
		List<SyntacticUnit> result = new ArrayList<SyntacticUnit>();
		result.add(b.createSyntacticUnit(line, 12, line, 30, null));
		return result;
	}

	/**
	 * Specifications with a primary line of 0 or less are skipped, so only those tied to a source
	 * line are counted.
	 */
	private static Set<Integer> lines(Plan plan) {
		Set<Integer> result = new HashSet<Integer>();
		for (Specification spec : plan.getAllSpecifications()) {
			if (spec._primaryLine() > 0) {
				result.add(spec._primaryLine());
			}
		}
		return result;
	}

	@Test
	void buildsThePlanOfTheProgram() {
		Plan plan = build();
		CobolSpecific cobol = (CobolSpecific) plan.getLanguageSpecific();
		assertArrayEquals(new String[] {"MAIN", "P1", "P2", "DEAD", "*END"}, cobol.getParagraphs());
		// The single PERFORM statement in the program gives one distinct perform.
		assertEquals(1, cobol.getDistinctPerforms());
		// The paragraph headers 10, 20, 30 and 40 and the STOP RUN on 13 are not among the
		// expected lines.
		assertEquals(Set.of(11, 12, 21, 22, 23, 25, 31, 41), lines(plan));
		assertTrue(plan.elementsByPosition(12).stream().anyMatch(e -> e instanceof PerformSpecification));
	}

	@Test
	void joinsAnEntryWithTheFlowIntoItsStatement() {
		CobolPlanBuilder b = new CobolPlanBuilderImpl(true);
		b.beginProgram("PROG", "n11");
		b.beginParagraph("MAIN", su(b, 10).get(0));
		b.createNode("n11", "MOVE", su(b, 11), List.of("A"), List.of("B"), null);
		// The ENTRY gets the id "n13", the same id as the MOVE created next; that shared id ties
		// the ENTRY to the statement it enters.
		b.createEntryStatement("n13", "ALT", su(b, 12));
		b.createNode("n13", "MOVE", su(b, 13), List.of("B"), List.of("C"), null);
		b.createReturnStatement("n14", "STOP RUN", su(b, 14));
		b.createEdge("n11", "n13");
		b.createEdge("n13", "n14");
		// line 13 is entered from line 11 and from the ENTRY, through one join of two ports
		Plan plan = b.getPlan();
		assertTrue(plan.getAllSpecifications().stream()
				.anyMatch(s -> s instanceof JoinSpecification && s.getInControlPorts().size() == 2));
	}

	@Test
	void inliningJoinsThePerformedRangeIntoOneComponent() {
		Plan plan = build();
		assertTrue(plan.collectConnectedComponents() > 1);
		Plan inlined = CobolPlanInliner.getInlinedPlan(plan);
		assertEquals(1, inlined.collectConnectedComponents());
		assertFalse(inlined.getAllSpecifications().stream().anyMatch(s -> s instanceof PerformSpecification));
		assertTrue(lines(inlined).containsAll(Set.of(11, 21, 22, 23, 25, 31)));
	}

	@Test
	void findsTheParagraphNeverFallenInto() {
		List<String> unreachable = UnreachableParagraphFinder.execute(build());
		assertTrue(unreachable.contains("DEAD"));
		assertFalse(unreachable.contains("MAIN"));
	}

	@Test
	void checksTheRangeAndFindsItsInterface() {
		Plan plan = build();
		assertTrue(ExtractabilityChecker.execute(21, 25, plan, null));
		assertFalse(ExtractabilityChecker.execute(12, 21, plan, null));
		SignatureFinder signature = new SignatureFinder();
		signature.execute(21, 25, plan, null);
		// B is read at 21 before any statement in the range writes it; C, D and E are written at
		// 21, 23 and 25.
		assertEquals(Set.of("B", "C"), signature.getInput());
		assertEquals(Set.of("C", "D", "E"), signature.getOutput());
	}

	@Test
	void extractsTheRangeWithTheCobolFactory() throws Exception {
		Plan plan = CobolPlanInliner.getInlinedPlan(build());
		Collection<Port> start = new HashSet<Port>();
		Collection<InPort> cut = new LinkedList<InPort>();
		for (Specification spec : plan.getAllSpecifications()) {
			if (spec._primaryLine() >= 21 && spec._primaryLine() <= 25) {
				start.addAll(spec.getInControlPorts());
			} else if (spec._primaryLine() == 31 || spec instanceof ExitSpecification) { // uses of C, D, E
				cut.addAll(spec.getInDataPorts());
			}
		}
		ExtractComputation extract = new ExtractComputation();
		// The bounds 21 and 25 are passed again as lines, after the start ports, an empty list of
		// in-data ports, the COBOL factory and the cut ports.
		extract.execute(plan, start, new LinkedList<InDataPort>(), new CobolExtractComputationFactory(), cut, 21, 25,
				false);
		// The fine slice holds the four statements of the range; END-IF on 24 has no
		// specification.
		assertEquals(Set.of(21, 22, 23, 25), new HashSet<Integer>(extract.getLines(extract.getFineSliceResult())));
		// the rest of the program keeps 11, 12 and 31 and calls the extracted computation instead
		assertEquals(Set.of(11, 12, 31), new HashSet<Integer>(extract.getLines(extract.getCoSliceResult())));
		// The call that replaces the range is found by the prefix of its operation's string.
		assertTrue(extract.getCoSliceResult().getAllSpecifications().stream().anyMatch(s -> s.getOperation() != null
				&& s.getOperation().toString().startsWith(ExtractComputation.newCallToFineSliceOperationName)));
	}

	@Test
	void placesTheCallOfARangeFromTheFirstStatementAtTheStart() throws Exception {
		Plan plan = CobolPlanInliner.getInlinedPlan(build());
		Collection<Port> start = new HashSet<Port>();
		Collection<InPort> cut = new LinkedList<InPort>();
		for (Specification spec : plan.getAllSpecifications()) {
			if (spec._primaryLine() >= 11 && spec._primaryLine() <= 21) {
				start.addAll(spec.getInControlPorts());
			} else if (spec._primaryLine() > 21 || spec instanceof ExitSpecification) {
				cut.addAll(spec.getInDataPorts());
			}
		}
		ExtractComputation extract = new ExtractComputation();
		extract.execute(plan, start, new LinkedList<InDataPort>(), new CobolExtractComputationFactory(), cut, 11, 21,
				false);
		// If no call was placed, findFirst().get() throws NoSuchElementException, which fails the
		// test.
		Specification call = extract.getCoSliceResult().getAllSpecifications().stream().filter(s -> s.getOperation() != null
				&& s.getOperation().toString().startsWith(ExtractComputation.newCallToFineSliceOperationName)).findFirst().get();
		// The call's first control in-port comes straight from the EntrySpecification: a range
		// that starts at the program's first statement leaves nothing before the call.
		assertTrue(call.getInControlPorts().iterator().next().getConnection().source().getOwner() instanceof EntrySpecification);
	}
}
