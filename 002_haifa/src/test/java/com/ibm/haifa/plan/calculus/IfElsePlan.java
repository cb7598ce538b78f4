package com.ibm.haifa.plan.calculus;

import com.ibm.haifa.painless.DataType;
import com.ibm.haifa.painless.Operation;
import com.ibm.haifa.painless.ValueDescriptor;
import com.ibm.haifa.painless.values.Constant;
import com.ibm.haifa.painless.values.KnownValue;

/**
 * A small plan as a front end would build it, one specification per source line:
 *
 * <pre>
 * 1 ENTRY main
 * 2 x = input
 * 3 IF x
 * 4   y = x        (true)
 * 5 ELSE y = 0     (false)
 *   join
 * 6 z = y
 * 7 w = x
 * 8 RETURN
 * </pre>
 */
public class IfElsePlan {

	/**
	 * A minimal operation that reports its fixed line as its source location and returns its whole
	 * text from shortText whatever limit is asked; toString gives text@line, such as x = input@2.
	 */
	static class Op implements Operation {
		final String text;
		final int line;

		Op(String text, int line) {
			this.text = text;
			this.line = line;
		}

		public Operation unwrap() { return this; }
		public boolean isCall() { return false; }
		public boolean isReturn() { return false; }
		public boolean isDummy() { return false; }
		public String shortText(int maxlen, String ellipsis, boolean withNumber) { return text; }
		public int mainSourceLocation() { return line; }
		public String toString() { return text + "@" + line; }
	}

	/** A constant as a front end gives it, with a truth value for tests. */
	static class Bool extends Constant {
		static final DataType TYPE = new DataType() { public String shortName() { return "bool"; } };
		/**
		 * Stores 1 for true and 0 for false; isTrue treats any nonzero value as true.
		 */
		Bool(boolean value) { super(TYPE, value ? 1 : 0); }
		public boolean isTrue() { return getLongValue() != 0; }
		public boolean isFalse() { return getLongValue() == 0; }
	}

	/**
	 * Wraps a known value as a global constant descriptor whose type is always Bool.TYPE, whatever
	 * the value's own type.
	 */
	static ValueDescriptor constant(final KnownValue value) {
		return new ValueDescriptor() {
			public boolean isConstant() { return true; }
			public boolean isTemporary() { return false; }
			public DataType type() { return Bool.TYPE; }
			public KnownValue getKnownValue() { return value; }
			public boolean isGlobal() { return true; }
		};
	}

	public final Plan plan = new Plan();
	public EntrySpecification entry;
	public IOSpecification input, thenAssign, elseAssign, useY, useX;
	public TestSpecification test;
	public JoinSpecification join;
	public ExitSpecification exit;

	/**
	 * The slicer tests build criteria and look up reasons with this same position, so criteria and
	 * specifications line up by line.
	 */
	public static SyntacticUnit su(int line) {
		return new SyntacticUnit(new SourcePosition(line, 1, 20), null);
	}

	IOSpecification io(int line, String text, String[] uses, String[] defs) {
		return io(line, text, uses, defs, null);
	}

	IOSpecification io(int line, String text, String[] uses, String[] defs, KnownValue value) {
		IOSpecification spec = plan.createIOSpec(su(line), new Op(text, line), text);
		for (String v : uses)
			spec.addInData(plan.createInDataPort(null, spec, null, v, null));
		for (String v : defs)
			spec.addOutData(plan.createOutDataPort(null, spec, null, v,
					value == null ? null : constant(value)));
		return spec;
	}

	void flow(OutControlPort from, InControlPort to) {
		plan.createCFlowConnection(from, to);
	}

	public IfElsePlan() {
		this(null, null);
	}

	/**
	 * Builds the partial plan (control flow only); x and the y of line 4 may be given known
	 * values.
	 */
	public IfElsePlan(KnownValue x, KnownValue yThen) {
		// PlanPrintersTest asserts specification and port numbers in printed output, so adding or
		// reordering the creations here may change what it expects.
		entry = plan.createEntry(su(1), new Op("ENTRY", 1), "main", "main");
		input = io(2, "x = input", new String[0], new String[] { "x" }, x);
		test = plan.createTest(su(3), new Op("IF x", 3), "IF x");
		test.getInDataPort().setVariableName("x");
		thenAssign = io(4, "y = x", new String[] { "x" }, new String[] { "y" }, yThen);
		elseAssign = io(5, "y = 0", new String[0], new String[] { "y" });
		// Control input 0 takes the then branch and input 1 the else branch, as the flow calls
		// below show.
		join = plan.createJoin("join", 2, 0);
		useY = io(6, "z = y", new String[] { "y" }, new String[] { "z" });
		useX = io(7, "w = x", new String[] { "x" }, new String[] { "w" });
		exit = plan.createExit(su(8), new Op("RETURN", 8), "RETURN", ExitSpecification.ExitType.RETURN);

		flow(entry.getOutControlPort(), input.getInControlPort());
		flow(input.getOutControlPort(), test.getInControlPort());
		flow(test.getTrueOutControlPort(), thenAssign.getInControlPort());
		flow(test.getFalseOutControlPort(), elseAssign.getInControlPort());
		flow(thenAssign.getOutControlPort(), join.getInControlPort(0));
		flow(elseAssign.getOutControlPort(), join.getInControlPort(1));
		flow(join.getOutControlPort(), useY.getInControlPort());
		flow(useY.getOutControlPort(), useX.getInControlPort());
		flow(useX.getOutControlPort(), exit.getInControlPort());
	}

	/** Builds the plan and completes it: control dependence, joins and data flow. */
	public static IfElsePlan completed() {
		return complete(new IfElsePlan());
	}

	public static IfElsePlan complete(IfElsePlan p) {
		new com.ibm.haifa.plan.calculus.building.PartialPlanToPlan().execute(p.plan);
		return p;
	}

	static OutDataPort sourceOf(InDataPort in) {
		DataFlowConnection c = in.getConnection();
		return c == null ? null : c.source();
	}
}
