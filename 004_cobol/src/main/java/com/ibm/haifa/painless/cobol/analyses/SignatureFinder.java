/*
 * Finds the global variables that a range of source lines reads and writes. execute first collects
 * the in-control ports of specifications lying wholly inside the range, then for each port's
 * owning specification records the variable names of global in-data ports as uses and of global
 * out-data ports as definitions. The results are read through getInput and getOutput after
 * execute; both are null before the first call, and each call replaces them with fresh sets.
 */
package com.ibm.haifa.painless.cobol.analyses;

import com.ibm.haifa.plan.calculus.DataPort;
import com.ibm.haifa.plan.calculus.InDataPort;
import com.ibm.haifa.plan.calculus.OutDataPort;
import com.ibm.haifa.plan.calculus.Plan;
import com.ibm.haifa.plan.calculus.PlanElement;
import com.ibm.haifa.plan.calculus.Port;
import com.ibm.haifa.plan.calculus.SourcePosition;
import com.ibm.haifa.plan.calculus.Specification;
import com.ibm.haifa.plan.calculus.SyntacticUnit;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;

public class SignatureFinder {

	private static final String copyright = "Example Vendor Confidential OCO Source Materials © Copyright Example Vendor Inc.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	Set<String> definitions;
	Set<String> uses;

	public Set<String> getOutput() {
		return definitions;
	}

	public Set<String> getInput() {
		return uses;
	}

	@Deprecated
	public void execute(int startLine, int endLine, Plan plan) {
		execute(startLine, endLine, plan, null);
	}

	public void execute(int startLine, int endLine, Plan plan, IProgressMonitor progressMonitor) {
		// The range check runs only when assertions are enabled; with them off,
		// ExtractabilityChecker is not called at all.
		assert ExtractabilityChecker.execute(startLine, endLine, plan, progressMonitor);
		Set<Port> ports = findControlPorts(startLine, endLine, plan);

		uses = new HashSet<String>();
		definitions = new HashSet<String>();
		for (Port port : ports) {
			// Cancellation is checked once per port, so an aborted run leaves both sets partly
			// filled.
			if (progressMonitor != null && progressMonitor.isCanceled()) {
				throw new OperationCanceledException();
			}
			for (InDataPort inport : port.getOwner().getInDataPorts()) {
				if (isGlobal(inport)) {
					uses.add(inport.getVariableName());
				}
			}
			for (OutDataPort inport : port.getOwner().getOutDataPorts()) {
				if (isGlobal(inport)) {
					definitions.add(inport.getVariableName());
				}
			}
		}
	}

	/**
	 * A port with no value descriptor is treated as non-global.
	 */
	private static boolean isGlobal(DataPort port) {
		if (port.getValueDescriptor() != null && port.getValueDescriptor().isGlobal()) {
			return true;
		}
		return false;
	}

	protected static Set<Port> findControlPorts(int startLine, int endLine, Plan plan) {
		plan.ensureDominationRelations();
		Set<Port> result = new HashSet<Port>();
		// The range is inclusive at both ends and empty when startLine exceeds endLine; a
		// specification found on several lines adds the same ports again, which the set absorbs.
		for (int line = startLine; line <= endLine; line++) {
			Collection<PlanElement> elements = plan.elementsByPosition(line);
			if (elements != null) {
				for (PlanElement element : elements) {
					if (element instanceof Specification) {
						Specification specification = (Specification) element;
						if (isInRange(startLine, endLine, specification)) {
							result.addAll(((Specification) element).getInControlPorts());
						}
					}
				}
			}
		}

		return result;
	}

	private static boolean isInRange(int startLine, int endLine, Specification specification) {
		for (SyntacticUnit su : specification.getSyntacticUnits()) {
			for (Iterator<SourcePosition> positions = su.executablePositions(); positions.hasNext();) {
				SourcePosition position = positions.next();
				if (position.getFirstLine() < startLine || position.getLastLine() > endLine) {
					return false;
				}
			}
		}
		return true;
	}

}
