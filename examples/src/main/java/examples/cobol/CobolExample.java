package examples.cobol;

import com.ibm.haifa.painless.apps.ArrayValue;
import com.ibm.haifa.painless.apps.JsonPrinter;
import com.ibm.haifa.painless.apps.LongValue;
import com.ibm.haifa.painless.apps.ObjectValue;
import com.ibm.haifa.painless.apps.StringValue;
import com.ibm.haifa.painless.apps.XmlPrinter;
import com.ibm.haifa.painless.cobol.CobolExtractComputationFactory;
import com.ibm.haifa.painless.cobol.CobolSpecific;
import com.ibm.haifa.painless.cobol.analyses.ExtractabilityChecker;
import com.ibm.haifa.painless.cobol.analyses.Reachability;
import com.ibm.haifa.painless.cobol.analyses.SignatureFinder;
import com.ibm.haifa.painless.cobol.analyses.UnreachableParagraphFinder;
import com.ibm.haifa.painless.cobol.analyses.UnstoppableMonitor;
import com.ibm.haifa.painless.cobol.builder.CobolPlanBuilder;
import com.ibm.haifa.painless.cobol.builder.CobolPlanBuilderImpl;
import com.ibm.haifa.painless.cobol.builder.CobolPlanInliner;
import com.ibm.haifa.painless.plan.SubProgram;
import com.ibm.haifa.painless.plan.impl.ProgramPlan;
import com.ibm.haifa.painless.plan.transformations.ExtractComputation;
import com.ibm.haifa.painless.slicer.Confine;
import com.ibm.haifa.painless.slicer.SlicingCriteria;
import com.ibm.haifa.painless.slicer.impl.ProgramSlicer;
import com.ibm.haifa.painless.slicer.impl.SliceFromPosition;
import com.ibm.haifa.painless.slicer.impl.SlicingCriteriaImpl;
import com.ibm.haifa.painless.slicer.impl.SlicingOptionsImpl;
import com.ibm.haifa.plan.calculus.ExitSpecification;
import com.ibm.haifa.plan.calculus.InControlPort;
import com.ibm.haifa.plan.calculus.InDataPort;
import com.ibm.haifa.plan.calculus.InPort;
import com.ibm.haifa.plan.calculus.JoinSpecification;
import com.ibm.haifa.plan.calculus.OutDataPort;
import com.ibm.haifa.plan.calculus.Plan;
import com.ibm.haifa.plan.calculus.PlanElement;
import com.ibm.haifa.plan.calculus.PlanSexpSerializer;
import com.ibm.haifa.plan.calculus.Port;
import com.ibm.haifa.plan.calculus.SourcePosition;
import com.ibm.haifa.plan.calculus.Specification;
import com.ibm.haifa.plan.calculus.SyntacticUnit;
import com.ibm.haifa.plan.calculus.view.PlanDotGenerator;
import com.ibm.haifa.plan.calculus.view.PlanFlowchartGenerator;

import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The library caller: a small COBOL front end that drives {@link CobolPlanBuilderImpl} with one
 * call per statement, then runs the COBOL analyses, slicing, extraction and printers on the plan.
 *
 * <p>Usage: {@code CobolExample FILE SLICE-LINE FIRST-LAST}.
 *
 * <p>The subset read (one statement per line; everything before PROCEDURE DIVISION is skipped
 * except PROGRAM-ID; a line whose first non-blank character is {@code *} is a comment):
 * <ul>
 * <li>{@code NAME SECTION.} starts a section, {@code NAME.} a paragraph; every paragraph holds at
 * least one statement;</li>
 * <li>{@code MOVE a TO b}, {@code COMPUTE x = expr}, {@code ADD/SUBTRACT/MULTIPLY/DIVIDE ...
 * TO/FROM/BY/INTO y [GIVING z]}, {@code DISPLAY ...}, {@code ACCEPT x}, {@code INITIALIZE x},
 * {@code CONTINUE}, {@code EXIT}: the names used and set become the node's variables (quoted
 * literals and numbers are not variables);</li>
 * <li>{@code PERFORM P [THRU Q]} (P, Q a paragraph or a section), {@code GO TO P},
 * {@code STOP RUN}, {@code GOBACK};</li>
 * <li>{@code IF condition} / {@code ELSE} / {@code END-IF}, each on a line of its own; a period
 * ending a statement closes every open IF, and a sentence that ends with an IF gets an
 * {@code END-IF} node on that line, where the branches meet (a PERFORM of the paragraph returns
 * from there). A condition on one variable is tested on it; one on several variables first sets a
 * local {@code *COND-line} from them.</li>
 * </ul>
 */
public class CobolExample {

	/** One statement of the subset; the object itself is its id for the builder. */
	static class Stmt {
		int line, firstCol, lastCol;
		String kind; // NODE, PERFORM, GOTO, STOP, IF
		String type; // statement verb, e.g. MOVE
		List<String> used = new ArrayList<>(), defined = new ArrayList<>();
		String first, last; // PERFORM range or GO TO target
		List<Stmt> thenPart = new ArrayList<>(), elsePart = new ArrayList<>();
		boolean inElse;
		Object condId; // id of the node that computes a condition on several variables

		@Override
		public String toString() {
			return type + "@" + line;
		}
	}

	static class Paragraph {
		String section; // null outside sections
		String name; // null for statements before the first paragraph header
		int line, col;
		boolean startsSection;
		List<Stmt> body = new ArrayList<>();
	}

	static class Program {
		String name = "PROGRAM";
		List<Paragraph> paragraphs = new ArrayList<>();
	}

	private static final Set<String> KEYWORDS = new HashSet<>(Arrays.asList("TO", "FROM", "BY",
			"INTO", "GIVING", "ROUNDED", "AND", "OR", "NOT", "IS", "EQUAL", "EQUALS", "GREATER",
			"LESS", "THAN", "ZERO", "ZEROS", "ZEROES", "SPACE", "SPACES", "UPON", "OF", "IN",
			"POSITIVE", "NEGATIVE", "NUMERIC", "ALPHABETIC", "THEN", "REMAINDER"));

	private static final Pattern WORD = Pattern.compile("\"[^\"]*\"|'[^']*'|[A-Za-z0-9][A-Za-z0-9-]*");

	/** Names in the text that are variables: no literal, number or keyword. */
	static List<String> names(String text) {
		List<String> result = new ArrayList<>();
		Matcher m = WORD.matcher(text);
		while (m.find()) {
			String w = m.group().toUpperCase();
			if (w.startsWith("\"") || w.startsWith("'") || w.matches("[0-9].*") || KEYWORDS.contains(w)) {
				continue;
			}
			if (!result.contains(w)) {
				result.add(w);
			}
		}
		return result;
	}

	/** Reads the subset described at the top of this class. */
	static Program parse(List<String> lines) {
		Program program = new Program();
		boolean procedure = false;
		String section = null;
		Paragraph current = null;
		LinkedList<Stmt> openIfs = new LinkedList<>();
		for (int i = 0; i < lines.size(); i++) {
			int lineNo = i + 1;
			String raw = lines.get(i);
			String text = raw.trim();
			if (text.isEmpty() || text.startsWith("*")) {
				continue;
			}
			String upper = text.toUpperCase();
			int col = raw.indexOf(text.charAt(0)) + 1;
			if (!procedure) {
				if (upper.startsWith("PROGRAM-ID.")) {
					program.name = upper.substring(11).replace(".", "").trim();
				}
				procedure = upper.startsWith("PROCEDURE DIVISION");
				continue;
			}
			boolean period = upper.endsWith(".");
			String body = period ? upper.substring(0, upper.length() - 1).trim() : upper;
			String[] words = body.split("\\s+");
			if (words.length == 2 && words[1].equals("SECTION") && period) {
				section = words[0];
				current = new Paragraph();
				current.section = section;
				current.startsSection = true;
				current.line = lineNo;
				current.col = col;
				program.paragraphs.add(current);
				continue;
			}
			if (words.length == 1 && period && !isStatementWord(words[0])) {
				if (current != null && current.name == null && current.body.isEmpty()) {
					current.name = words[0]; // the section's first paragraph header
				} else {
					current = new Paragraph();
					current.section = section;
					current.name = words[0];
					program.paragraphs.add(current);
				}
				current.line = lineNo;
				current.col = col;
				continue;
			}
			if (current == null) {
				current = new Paragraph();
				current.line = lineNo;
				current.col = col;
				program.paragraphs.add(current);
			}
			if (body.equals("ELSE")) {
				openIfs.getFirst().inElse = true;
			} else if (body.equals("END-IF")) {
				openIfs.removeFirst();
			} else {
				Stmt s = statement(body, lineNo, col, col + body.length() - 1);
				List<Stmt> into = openIfs.isEmpty() ? current.body
						: openIfs.getFirst().inElse ? openIfs.getFirst().elsePart : openIfs.getFirst().thenPart;
				into.add(s);
				if (s.kind.equals("IF")) {
					openIfs.addFirst(s);
				}
			}
			if (period) {
				openIfs.clear();
				if (current.body.get(current.body.size() - 1).kind.equals("IF")) {
					// the IF's branches meet at the period: an END-IF node there is where the sentence ends
					Stmt end = new Stmt();
					end.line = lineNo;
					end.firstCol = col;
					end.lastCol = col + body.length() - 1;
					end.kind = "NODE";
					end.type = "END-IF";
					current.body.add(end);
				}
			}
		}
		return program;
	}

	private static boolean isStatementWord(String w) {
		return Arrays.asList("CONTINUE", "EXIT", "GOBACK", "ELSE", "END-IF").contains(w);
	}

	private static Stmt statement(String body, int line, int firstCol, int lastCol) {
		Stmt s = new Stmt();
		s.line = line;
		s.firstCol = firstCol;
		s.lastCol = lastCol;
		String[] w = body.split("\\s+");
		s.type = w[0];
		s.kind = "NODE";
		switch (w[0]) {
		case "MOVE": {
			int to = body.indexOf(" TO ");
			s.used = names(body.substring(4, to));
			s.defined = names(body.substring(to + 4));
			break;
		}
		case "COMPUTE": {
			int eq = body.indexOf('=');
			s.defined = names(body.substring(7, eq));
			s.used = names(body.substring(eq + 1));
			break;
		}
		case "ADD": case "SUBTRACT": case "MULTIPLY": case "DIVIDE": {
			int giving = body.indexOf(" GIVING ");
			String operands = giving < 0 ? body.substring(w[0].length()) : body.substring(w[0].length(), giving);
			s.used = names(operands);
			if (giving >= 0) {
				s.defined = names(body.substring(giving + 8));
			} else {
				Matcher m = Pattern.compile(" (TO|FROM|BY|INTO) ").matcher(body);
				if (!m.find()) {
					throw new IllegalArgumentException("line " + line + ": no TO/FROM/BY/INTO in " + body);
				}
				s.defined = names(body.substring(m.end()));
			}
			break;
		}
		case "DISPLAY":
			s.used = names(body.substring(7));
			break;
		case "ACCEPT": case "INITIALIZE":
			s.defined = names(body.substring(w[0].length()));
			break;
		case "CONTINUE": case "EXIT":
			break;
		case "PERFORM":
			s.kind = "PERFORM";
			s.first = w[1];
			s.last = w.length > 3 && (w[2].equals("THRU") || w[2].equals("THROUGH")) ? w[3] : w[1];
			break;
		case "GO":
			s.kind = "GOTO";
			s.type = "GO TO";
			s.first = w[w.length - 1];
			break;
		case "STOP": case "GOBACK":
			s.kind = "STOP";
			s.type = body;
			break;
		case "IF":
			s.kind = "IF";
			s.used = names(body.substring(2));
			if (s.used.size() != 1) {
				s.condId = new Object();
			}
			break;
		default:
			throw new IllegalArgumentException("line " + line + ": statement outside the subset: " + body);
		}
		return s;
	}

	/** Drives the builder as a front end does: one call per statement, edges by id. */
	static Plan buildPlan(Program program) {
		CobolPlanBuilder builder = new CobolPlanBuilderImpl(true);
		Map<String, Object> firstOf = new LinkedHashMap<>(); // paragraph or section -> first id
		Map<String, String> qualified = new LinkedHashMap<>(); // name -> name for PERFORM
		for (Paragraph p : program.paragraphs) {
			Object first = firstId(p.body, null);
			if (p.startsSection) {
				firstOf.putIfAbsent(p.section, first);
				qualified.putIfAbsent(p.section, p.section);
			}
			if (p.name != null) {
				firstOf.putIfAbsent(p.name, first);
				qualified.putIfAbsent(p.name, p.section == null ? p.name : p.section + "." + p.name);
			}
		}
		builder.beginProgram(program.name, firstId(program.paragraphs.get(0).body, null));
		for (int i = 0; i < program.paragraphs.size(); i++) {
			Paragraph p = program.paragraphs.get(i);
			SyntacticUnit header = builder.createSyntacticUnit(p.line, p.col, p.line, p.col, null);
			if (p.startsSection) {
				builder.beginSection(p.section, header);
			}
			if (p.name != null) {
				builder.beginParagraph(p.name, header);
			}
			Object next = i + 1 < program.paragraphs.size() ? firstId(program.paragraphs.get(i + 1).body, null) : null;
			emit(builder, p.body, next, firstOf, qualified);
		}
		return builder.getPlan();
	}

	private static Object firstId(List<Stmt> stmts, Object next) {
		if (stmts.isEmpty()) {
			return next;
		}
		Stmt s = stmts.get(0);
		return s.condId != null ? s.condId : s;
	}

	private static void emit(CobolPlanBuilder b, List<Stmt> stmts, Object next,
			Map<String, Object> firstOf, Map<String, String> qualified) {
		for (int i = 0; i < stmts.size(); i++) {
			Stmt s = stmts.get(i);
			Object succ = i + 1 < stmts.size() ? firstId(stmts.subList(i + 1, stmts.size()), null) : next;
			List<SyntacticUnit> sus = new ArrayList<>();
			sus.add(b.createSyntacticUnit(s.line, s.firstCol, s.line, s.lastCol, null));
			switch (s.kind) {
			case "NODE":
				b.createNode(s, s.type, sus, s.used, s.defined, null);
				break;
			case "PERFORM":
				b.createRemotePerform(s, resolve(qualified, s.first, s), resolve(qualified, s.last, s), sus);
				break;
			case "GOTO":
				b.createBranchStatement(s, s.type, s.first, sus);
				succ = firstOf.get(s.first);
				if (succ == null) {
					throw new IllegalArgumentException("line " + s.line + ": no paragraph " + s.first);
				}
				break;
			case "STOP":
				b.createReturnStatement(s, s.type, sus);
				succ = null;
				break;
			case "IF":
				String tested = s.used.isEmpty() ? null : s.used.get(0);
				if (s.condId != null) {
					tested = "*COND-" + s.line;
					List<SyntacticUnit> condSus = new ArrayList<>();
					condSus.add(b.createSyntacticUnit(s.line, s.firstCol, s.line, s.lastCol, null));
					b.createNode(s.condId, "CONDITION", condSus, s.used, List.of(tested), null);
					b.createEdge(s.condId, s);
				}
				b.createTest(s, "IF", sus, tested);
				b.createTestTrueEdge(s, firstId(s.thenPart, succ));
				b.createTestFalseEdge(s, firstId(s.elsePart, succ));
				emit(b, s.thenPart, succ, firstOf, qualified);
				emit(b, s.elsePart, succ, firstOf, qualified);
				succ = null;
				break;
			}
			if (succ != null) {
				b.createEdge(s, succ);
			}
		}
	}

	private static String resolve(Map<String, String> qualified, String name, Stmt s) {
		String q = qualified.get(name);
		if (q == null) {
			throw new IllegalArgumentException("line " + s.line + ": no paragraph or section " + name);
		}
		return q;
	}

	private static String lines(Collection<Integer> lines) {
		return new TreeSet<>(lines).toString();
	}

	public static void main(String[] args) throws IOException, InterruptedException {
		if (args.length != 3 || !args[2].matches("\\d+-\\d+")) {
			System.err.println("usage: CobolExample FILE SLICE-LINE FIRST-LAST");
			System.exit(2);
		}
		Path file = Path.of(args[0]);
		int sliceLine = Integer.parseInt(args[1]);
		int first = Integer.parseInt(args[2].split("-")[0]);
		int last = Integer.parseInt(args[2].split("-")[1]);
		Program program = parse(Files.readAllLines(file));

		// The plan built from the front end's calls
		Plan plan = buildPlan(program);
		CobolSpecific cobol = (CobolSpecific) plan.getLanguageSpecific();
		System.out.println("C1 plan " + plan.getName() + ": " + plan.getAllSpecifications().size()
				+ " specifications, paragraphs " + Arrays.toString(cobol.getParagraphs())
				+ ", distinct performs " + cobol.getDistinctPerforms());

		// Performed paragraphs inlined
		Plan inlined = CobolPlanInliner.getInlinedPlan(plan);
		List<String> inlinedOps = new ArrayList<>();
		for (Specification spec : inlined.getAllSpecifications()) {
			if (spec.getOperation() != null && spec._primaryLine() > 0) {
				inlinedOps.add(spec._primaryLine() + ":" + spec.getOperation().shortText(40, "...", false));
			}
		}
		inlinedOps.sort((a, b) -> Integer.compare(Integer.parseInt(a.split(":")[0]), Integer.parseInt(b.split(":")[0])));
		System.out.println("C2 inlined plan: " + inlined.getAllSpecifications().size()
				+ " specifications, statements " + inlinedOps);

		// Unreachable paragraphs and unreached in-ports
		List<String> unreachable = UnreachableParagraphFinder.execute(plan);
		Set<InControlPort> unreached = Reachability.execute(plan, cobol.getDistinctPerforms(),
				UnstoppableMonitor.instance, cobol);
		Set<Integer> unreachedLines = new TreeSet<>();
		for (InControlPort port : unreached) {
			unreachedLines.add(port.getOwner()._primaryLine());
		}
		System.out.println("C3 unreachable paragraphs " + unreachable + ", unreached specifications on lines "
				+ unreachedLines);

		// Can the range be extracted, and its interface
		boolean extractable = ExtractabilityChecker.execute(first, last, plan, null);
		SignatureFinder signature = new SignatureFinder();
		signature.execute(first, last, plan, null);
		System.out.println("C4 lines " + first + "-" + last + " extractable: " + extractable
				+ ", input " + new TreeSet<>(signature.getInput()) + ", output "
				+ new TreeSet<>(signature.getOutput()));

		// Backward and forward slices from a line, on the inlined plan (one component)
		Set<Integer> backward = slice(inlined, sliceLine, true);
		Set<Integer> forward = slice(inlined, sliceLine, false);
		System.out.println("L2 backward slice from line " + sliceLine + ": lines " + backward);
		System.out.println("L2 forward slice from line " + sliceLine + ": lines " + forward);

		// Extract the range, on an inlined plan of its own, as extraction changes the plan
		Plan toExtract = CobolPlanInliner.getInlinedPlan(buildPlan(program));
		// The fine slice starts from the statements of the range; the rest of the program gets the
		// values the range sets from the call, so its uses of them are cut.
		Collection<Port> start = new HashSet<>();
		Collection<InPort> cut = new LinkedList<>();
		for (Specification spec : toExtract.getAllSpecifications()) {
			int line = spec._primaryLine();
			if (line >= first && line <= last) {
				start.addAll(spec.getInControlPorts());
			} else if (line > 0 || spec instanceof ExitSpecification) { // the program's exit uses its globals
				for (InDataPort in : spec.getInDataPorts()) {
					if (in.getConnection() != null && setInRange(in.getConnection().source(), first, last, new HashSet<>())) {
						cut.add(in);
					}
				}
			}
		}
		// the range's uses of values set outside it
		Collection<InDataPort> cutInRange = new LinkedList<>();
		for (InPort in : new Confine(first, last).disconnectedPorts(toExtract)) {
			if (in instanceof InDataPort && !(in.getOwner() instanceof JoinSpecification)) {
				cutInRange.add((InDataPort) in);
			}
		}
		ExtractComputation extract = new ExtractComputation();
		extract.execute(toExtract, start, cutInRange, new CobolExtractComputationFactory(),
				cut, first, last, false);
		System.out.println("C5 extracted computation: lines " + lines(extract.getLines(extract.getFineSliceResult()))
				+ "; rest of the program: lines " + lines(extract.getLines(extract.getCoSliceResult())));
		System.out.println("C5 call in the rest of the program: " + callsIn(extract.getCoSliceResult()));

		// Print the extracted computation and the plan to files
		Path outDir = Path.of("target", "cobol-example");
		Files.createDirectories(outDir);
		Path sexp = outDir.resolve(plan.getName() + "-extracted.sexp");
		try (PrintStream out = new PrintStream(Files.newOutputStream(sexp))) {
			new PlanSexpSerializer().serialize(extract.getFineSliceResult(), true, out);
			System.out.println("L7 extracted computation as s-expression: " + sexp + " (" + Files.readAllLines(sexp).size() + " lines)");
		} catch (RuntimeException e) {
			System.out.println("L7 extracted computation as s-expression: failed, " + e);
		}
		Path dot = outDir.resolve(plan.getName() + ".dot");
		try (PrintStream out = new PrintStream(Files.newOutputStream(dot))) {
			new PlanDotGenerator().printGraph(plan, out);
		}
		Path flow = outDir.resolve(plan.getName() + "-flowchart.dot");
		try (PrintStream out = new PrintStream(Files.newOutputStream(flow))) {
			new PlanFlowchartGenerator(true, 0, -1).printGraph(plan, out);
		}
		System.out.println("L7 plan graph " + dot + " (" + Files.readAllLines(dot).size() + " lines), flowchart "
				+ flow + " (" + Files.readAllLines(flow).size() + " lines)");

		// The results as structured output
		ObjectValue result = new ObjectValue("analysis");
		result.addAttribute("program", new StringValue(plan.getName()));
		result.addAttribute("sliceLine", new LongValue(sliceLine));
		ArrayValue paragraphs = new ArrayValue("unreachable");
		for (String p : unreachable) {
			ObjectValue paragraph = new ObjectValue("paragraph");
			paragraph.addAttribute("name", new StringValue(p));
			paragraphs.addValue(paragraph);
		}
		result.addAttribute("unreachable", paragraphs);
		ArrayValue slice = new ArrayValue("backwardSlice");
		for (int line : backward) {
			ObjectValue element = new ObjectValue("line");
			element.addAttribute("number", new LongValue(line));
			slice.addValue(element);
		}
		result.addAttribute("backwardSlice", slice);
		for (com.ibm.haifa.painless.apps.OutputPrinter printer : List.of(JsonPrinter.INSTANCE, XmlPrinter.INSTANCE)) {
			PrintWriter out = new PrintWriter(System.out);
			System.out.println("L8 " + printer.getType() + ":");
			out.flush();
			result.print(out, "", printer);
			out.println();
			out.flush();
		}
	}

	private static Set<Integer> slice(Plan plan, int line, boolean backward) {
		SlicingCriteria criteria = new SlicingCriteriaImpl();
		criteria.setSlicingOptions(new SlicingOptionsImpl(true, true, -1));
		criteria.addCriterion(new SliceFromPosition(new SourcePosition(line, 1, line, 80)));
		ProgramSlicer slicer = new ProgramSlicer(new ProgramPlan(plan));
		SubProgram sub = backward ? slicer.backwardSlice(criteria) : slicer.forwardSlice(criteria);
		return sub.collectSourceLines();
	}

	/** Whether the value comes from a statement in the range, directly or through joins. */
	private static boolean setInRange(OutDataPort source, int first, int last, Set<Specification> seen) {
		Specification owner = source.getOwner();
		if (!seen.add(owner)) {
			return false;
		}
		if (owner instanceof JoinSpecification) {
			for (InDataPort in : owner.getInDataPorts()) {
				if (in.getVariableName().equals(source.getVariableName()) && in.getConnection() != null
						&& setInRange(in.getConnection().source(), first, last, seen)) {
					return true;
				}
			}
			return false;
		}
		return owner._primaryLine() >= first && owner._primaryLine() <= last;
	}

	private static String callsIn(Plan coSlice) {
		List<String> calls = new ArrayList<>();
		for (Specification spec : coSlice.getAllSpecifications()) {
			if (spec.getOperation() != null && spec.getOperation().toString().startsWith(ExtractComputation.newCallToFineSliceOperationName)) {
				List<String> in = new ArrayList<>(), out = new ArrayList<>();
				spec.getInDataPorts().forEach(p -> in.add(p.getVariableName()));
				spec.getOutDataPorts().forEach(p -> out.add(p.getVariableName()));
				calls.add(spec.getOperation() + " in " + new TreeSet<>(in) + " out " + new TreeSet<>(out));
			}
		}
		return calls.toString();
	}
}
