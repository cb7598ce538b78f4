/*
 * Builds per-line lists of one-step control- and data-dependence neighbours by asking the Slicer
 * for depth-1 slices. It then searches those lists for a chain of dependences from a criterion
 * line to a target line. traceSlice fills the records map through recursive sliceLine calls from
 * each criterion line. collectTrace runs traceSlice and then walks the stored lists depth-first
 * with collectTraceRec, and printTrace formats the chain it returns. The records map lives as long
 * as the instance, so lists computed by an earlier trace are reused, not sliced again.
 */
package com.ibm.haifa.painless.slicer.impl;

import com.ibm.haifa.painless.plan.SubProgram;
import com.ibm.haifa.painless.slicer.Slicer;
import com.ibm.haifa.painless.slicer.SlicingCriteria;
import com.ibm.haifa.painless.slicer.SlicingCriterion;
import com.ibm.haifa.painless.slicer.SlicingOptions;
import com.ibm.haifa.plan.calculus.SourcePosition;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;

/**
 * Experimental code to produce control- and data-dependence traces between a given
 * starting line and a given target line.
 *
 */
public class SlicingTrace {
	private static final String copyright = "Acme Confidential OCO Source Materials " +
	"\251 Copyright Acme Ltd.  2010.   All Rights Reserved. " +
	"The source code for this program is not published or otherwise " +
	"divested of its trade secrets, irrespective of what has been " +
	"deposited with the U.S. Copyright Office.";

	/**
	 * Neighbour lists for one line, one for each dependence kind and direction; a null list means
	 * that combination has not been sliced yet, while an empty list means it was sliced and had no
	 * neighbours.
	 */
	static class TraceRecord {
		List<Integer> backwardControl;
		List<Integer> forwardControl;
		List<Integer> backwardData;
		List<Integer> forwardData;
		// Depth with which the neighbours were expanded, per slot; 0 means not expanded, -1 unbounded.
		int[] expandedDepth = {0, 0, 0, 0};
		
		/**
		 * Index into expandedDepth: backward control 0, forward control 1, backward data 2,
		 * forward data 3. Options that follow control edges map to a control slot whatever their
		 * data flag.
		 */
		int slot(SlicingOptions options, boolean backward) {
			return (options.considerControlDependences() ? 0 : 2) + (backward ? 0 : 1);
		}
		
		/**
		 * Expects options that select exactly one dependence kind, as the static control and data
		 * options do; the assertions check this only when assertions are enabled.
		 */
		List<Integer> traceFor(SlicingOptions options, boolean backward) {
			List<Integer> sliceLines;
			if (options.considerControlDependences()) {
				assert !options.considerDataDependences();
				sliceLines = backward ? backwardControl : forwardControl; 
			}
			else {
				assert options.considerDataDependences();
				sliceLines = backward ? backwardData : forwardData; 
			}
			return sliceLines;
		}
		
		void setTraceFor(SlicingOptions options, boolean backward, List<Integer> sliceLines) {
			if (options.considerControlDependences()) {
				assert !options.considerDataDependences();
				if (backward) {
					backwardControl = sliceLines; 
				}
				else {
					forwardControl = sliceLines;
				}
			}
			else {
				assert options.considerDataDependences();
				if (backward) {
					backwardData = sliceLines; 
				}
				else {
					forwardData = sliceLines;
				}
			}   	
		}

	};

	/**
	 * Keyed by source line number and shared by every trace run on this instance.
	 */
	private Map<Integer, TraceRecord> records;
	private Slicer slicer;

	public SlicingTrace(Slicer slicer) {
		records = new HashMap<Integer, TraceRecord>();
		this.slicer = slicer;
	}

	/**
	 * Get contributors from slice.
	 * @param line
	 * @param options
	 * @param backward
	 * @param slice
	 * @return true iff progress was made
	 */
	private boolean addTraceRecord(int line, SlicingOptions options, boolean backward, SubProgram slice) {
		TraceRecord record = records.get(line);
		if (record == null) {
			record = new TraceRecord();
			records.put(line, record);
		}

		if (record.traceFor(options, backward) != null) {
			// this is not expected, we already traced this line-options-backward
			return false;
		}


		// Each position contributes only its first line, so the list holds line numbers in the
		// order the slice yields them, repeats included.
		List<Integer> result = new ArrayList<Integer>();
		Iterator<SourcePosition> positions = slice.getAllPositions();
		while (positions.hasNext()) {
			SourcePosition position = positions.next();
	      	int dep = position.getFirstLine();

	      	result.add(dep);
		}

		record.setTraceFor(options, backward, result);
		// return true iff progress is made
		if (result.size() > 0) {
			return true;
		}

		return false;
	}
	

	/**
	 * Each slicer call asks for a single dependence step of one kind, and the recursion in
	 * sliceLine supplies the further steps. With depth 1, the short constructor sets control-path
	 * completion to the control flag and makeExecutable to false.
	 */
	private static final SlicingOptions control = new SlicingOptionsImpl(true, false, 1);
	private static final SlicingOptions data = new SlicingOptionsImpl(false, true, 1);
	/**
	 * Decides whether a line's stored neighbours should be walked again. Never after an unbounded
	 * expansion (done negative); otherwise when the requested depth is unbounded or larger.
	 * Example: done 2 with depth 3 gives true, with depth 2 false; done 0 with any nonzero depth
	 * gives true.
	 */
	private static boolean deeper(int depth, int done) {
		return done >= 0 && (depth < 0 || depth > done);
	}
	/**
	 * Depth drops by one per step. Starting from -1 it stays negative, so the depth != 0 test
	 * never stops the recursion, and only the path stack and the already-stored lists end it.
	 */
	private void sliceLine(int line, SlicingOptions options, boolean backward, int depth, Stack<Integer> stack) {
		
		if (stack.contains(line)) {
			// loop on line, no further progress -- stop
			return;
		}
		
		stack.push(line);
		
		SlicingCriteria sc = new SlicingCriteriaImpl();
		sc.addCriterion(new SliceFromPosition(new SourcePosition(line, -1, -1)));

		TraceRecord record = records.get(line);
		if (record == null) {
			record = new TraceRecord();
			records.put(line, record);
		}

		// On the first visit for this kind and direction, slice, store the neighbours, then
		// recurse into them. If depth is 0 the list is stored but expandedDepth stays 0, so a
		// later visit with more depth can still expand it through the else branch.
		if (options.considerControlDependences() && 
				(backward ? record.backwardControl : record.forwardControl) == null) {
			sc.setSlicingOptions(control);
			
			SubProgram slice = backward ? slicer.backwardSlice(sc) : slicer.forwardSlice(sc);

			boolean progress = addTraceRecord(line, control, backward, slice);

			if (progress && depth != 0) {
				record.expandedDepth[record.slot(control, backward)] = depth;
				Iterator<SourcePosition> positions = slice.getAllPositions();
				while (positions.hasNext()) {
					SourcePosition position = positions.next();
					sliceLine(position.getFirstLine(), options, backward, depth - 1, stack);
				}
			}
		}

		else if (options.considerControlDependences() && deeper(depth, record.expandedDepth[record.slot(control, backward)])) {
			// Reuses the stored list without calling the slicer again; recording the new depth
			// first stops a later visit with the same or less depth from repeating this walk.
			record.expandedDepth[record.slot(control, backward)] = depth;
			for (Integer next : record.traceFor(control, backward)) {
				sliceLine(next, options, backward, depth - 1, stack);
			}
		}

		// Data dependences are handled after control ones on the same criteria object, which is
		// switched to the data options here; both kinds run when the options select both.
		if (options.considerDataDependences() && (backward ? record.backwardData : record.forwardData) == null) {
			sc.setSlicingOptions(data);
			SubProgram slice = backward ? slicer.backwardSlice(sc) : slicer.forwardSlice(sc);

			boolean progress = addTraceRecord(line, data, backward, slice);

			if (progress && depth != 0) {
				record.expandedDepth[record.slot(data, backward)] = depth;
				Iterator<SourcePosition> positions = slice.getAllPositions();
				while (positions.hasNext()) {
					SourcePosition position = positions.next();
					sliceLine(position.getFirstLine(), options, backward, depth - 1, stack);
				}
			}
		}
		
		else if (options.considerDataDependences() && deeper(depth, record.expandedDepth[record.slot(data, backward)])) {
			record.expandedDepth[record.slot(data, backward)] = depth;
			for (Integer next : record.traceFor(data, backward)) {
				sliceLine(next, options, backward, depth - 1, stack);
			}
		}
		
		// Popping restores the path so the same line can be reached again from another branch,
		// where expandedDepth decides whether it is walked again.
		stack.pop();
	}
	
	/**
	 * Computes the trace records for the lines of the slicing criteria,
	 * one dependence level at a time.
	 * 
	 * @param sc slicing criteria
	 * @param backward whether to trace backward or forward
	 */
	public void traceSlice(SlicingCriteria sc, boolean backward) {
		// get the default slicing options
		SlicingOptions options = sc.getSlicingOptions();

		// for each line in the slicing criterion, compute the trace records based on the options
		Iterator<SlicingCriterion> inputLines = sc.getCriterionIterator();
		// Each criterion line starts with an empty path stack but shares the records map, so lines
		// already expanded from an earlier criterion are walked again only when deeper allows.
		while (inputLines.hasNext()) {
			sliceLine(inputLines.next().getPosition().getFirstLine(), options, backward, options.depth(), new Stack<Integer>());
		}
	}
	
	/**
	 * One step of a printed trace: the kind of dependence followed and the line it reaches.
	 */
	private static class TraceLink {
		public boolean control;
		public int line;
		
		public TraceLink(boolean control, int line) {
			this.control = control;
			this.line = line;
		}
		
		/**
		 * Renders, for example, "<-C- 12" for a backward control step or "-D-> 12" for a forward
		 * data step.
		 */
		public String toString(boolean backward) {
			String result = "-" + (control ? "C" : "D") + "-";
			if (backward) {
				result = "<" + result;
			}
			else {
				result = result + ">";
			}
			result += " " + line;
			return result;
		}
	}
	
	/**
	 * Returns the first chain found, trying criteria in order. The list starts with the criterion
	 * line and ends with the target; it is null when no criterion reaches the target within the
	 * options' depth.
	 */
	public List<TraceLink> collectTrace(OutputStream out, SlicingCriteria sc, boolean backward, int target) {
		
		traceSlice(sc, backward);

		List<TraceLink> result = null;
		// now trace the target
		int line;
		Iterator<SlicingCriterion> iter = sc.getCriterionIterator();
		SlicingOptions options = sc.getSlicingOptions();
		line = -1;
		while (iter.hasNext() && result == null) {
			line = iter.next().getPosition().getFirstLine();
			
			// Each criterion gets a fresh visited map, so lines already ruled out from one start
			// are searched again from the next.
			result = collectTraceRec(options, options.depth(), backward, line, target, new HashMap<Integer, Integer>());
			if (result != null) {
				// prepend the starting line of the trace
				result.add(0, new TraceLink(true, line));
			}
			// Criteria are tried in turn until one yields a trace.
		}
		
		return result;
	}
	private List<TraceLink> collectTraceRec(SlicingOptions options, int depth, boolean backward, int start, int target, Map<Integer, Integer> visited) {
		Integer searched = visited.get(start);
		// A recorded depth of 0 or below blocks any revisit. Otherwise the line is retried only
		// with more depth left, e.g. recorded at 3 and then reached with 4.
		if (searched != null && (searched <= 0 || depth <= searched)) {
			return null;
		}
		// Visited lines keep the depth they were searched with, so during one search a line is
		// explored again only when reached with more depth left.
		visited.put(start, depth);
		
		// Only records that sliceLine filled can be searched, so this relies on traceSlice having
		// run with the same options and direction.
		TraceRecord record = records.get(start);
		if (record == null) {
			System.err.println("Missing record for line "+ start);
			return null;
		}
		
		List<Integer> dataTrace = null;
		if (options.considerDataDependences()) {
			dataTrace = backward ? record.backwardData : record.forwardData;
			if (dataTrace == null) {
				System.err.println("Missing data trace for line "+ start);
				return null;
			}
			
			
			// A direct data edge to the target wins over a control edge from the same line, and
			// both are checked before any deeper search.
			if (dataTrace.contains(target)) {
				ArrayList<TraceLink> result = new ArrayList<TraceLink>();
				result.add(new TraceLink(false, target));
				return result;
			}
		}
		
		List<Integer> controlTrace = null;
		if (options.considerControlDependences()) {
			controlTrace = backward ? record.backwardControl : record.forwardControl;
			if (controlTrace == null) {
				System.err.println("Missing control trace for line "+ start);
				return null;
			}

			if (controlTrace.contains(target)) {
				ArrayList<TraceLink> result = new ArrayList<TraceLink>();
				result.add(new TraceLink(true, target));
				return result;
			}
		}
		
		// At depth 1 only the direct checks above apply; with a negative starting depth this test
		// never matches.
		if (depth == 1) {
			// stop looking
			return null;
		}
		
		// Data neighbours are searched before control neighbours, so the result is the first chain
		// found, not the shortest.
		if (dataTrace != null) {
			Iterator<Integer> iterator = dataTrace.iterator();
			while (iterator.hasNext()) {
				Integer next = iterator.next();
				List<TraceLink> result = collectTraceRec(options, depth - 1, backward, next, target, visited);
				if (result != null) {
					result.add(0, new TraceLink(false, next));
					return result;
				}
			}
		}
		
		if (controlTrace != null) {
			Iterator<Integer> iterator = controlTrace.iterator();
			while (iterator.hasNext()) {
				Integer next = iterator.next();
				List<TraceLink> result = collectTraceRec(options, depth - 1, backward, next, target, visited);
				if (result != null) {
					result.add(0, new TraceLink(true, next));
					return result;
				}
			}
		}
		
		return null;
	}
	
	public void printTrace(PrintStream out, SlicingCriteria sc, int target, boolean backward) {
		List<TraceLink> trace = collectTrace(out, sc, backward, target);
		if (trace != null) {
			Iterator<TraceLink> iter = trace.iterator();
			// The first link is the criterion line, so only its number is printed; later links
			// carry an arrow for the direction.
			out.print(iter.next().line);
			while (iter.hasNext()) {
				TraceLink rec = iter.next();
				out.print(" " + rec.toString(backward));
			}
			out.println();
		}
		else {
			out.println("No path to " + target);
		}

	}
}
