package com.ibm.haifa.painless.cobol.analyses;

import com.ibm.haifa.painless.cobol.builder.CobolBranch;
import com.ibm.haifa.plan.calculus.ControlFlowConnection;
import com.ibm.haifa.plan.calculus.InControlPort;
import com.ibm.haifa.plan.calculus.OutControlPort;
import com.ibm.haifa.plan.calculus.Plan;
import com.ibm.haifa.plan.calculus.PlanElement;
import com.ibm.haifa.plan.calculus.Specification;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;

/**
 * Decides whether lines startLine to endLine, both inclusive, can be extracted.
 */
public class ExtractabilityChecker {
	
	private static final String copyright = "IBM Confidential OCO Source Materials \u00A9 Copyright IBM Corp.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	
	/**
	 * @deprecated Should use the version taking IProgressMonitor instead.
	 */
	@Deprecated
	public static boolean execute(int startLine, int endLine, Plan plan) {
	  return execute(startLine, endLine, plan, null);
	}

	/**
	 * True only when the control flow leaving the range, apart from extractable branches, reaches
	 * exactly one distinct line. Targets 40 and 41 give false, and so does no target at all,
	 * including when startLine is greater than endLine.
	 */
	public static boolean execute(int startLine, int endLine, Plan plan, IProgressMonitor progressMonitor) {
		Set<Integer> exitTargetLines = new HashSet<Integer>();
		// search over all specifications inside the selection range
		for (int line = startLine; line <= endLine; line++) {
			// Cancellation is checked once per line.
			if (progressMonitor != null && progressMonitor.isCanceled()) {
				throw new OperationCanceledException();
			}
			Collection<PlanElement> elements = plan.elementsByPosition(line);
			if (elements != null) {
				for (PlanElement element : elements) {
					if (element instanceof Specification) {
						// find all out-control connections (more than one if
						// program contains jumps or condition sentences)
						for (OutControlPort port : ((Specification)element).getOutControlPorts()) {
							// get the source line for the target of the out-control connection
							// (if source line > end-line or source line < start-line then connection is out of range!)
							int targetLine = getTargetSourceLine(port);
							if (isOutOfRange(startLine, endLine, targetLine) && !isExtractableJump(port.getOwner()) &&
							    !exitTargetLines.contains(targetLine)) {
								exitTargetLines.add(targetLine);
							}
						}
					}
				}
			}
		}
		if (exitTargetLines.size() == 1) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Branch operations are extractable unless their type text starts with "NEXT SENTENCE"; other
	 * operations never are.
	 */
	private static boolean isExtractableJump(Specification spec) {
	  if (spec.getOperation() instanceof CobolBranch) {
	    CobolBranch branchingPort = (CobolBranch) spec.getOperation();
	    if (branchingPort.getType().startsWith("NEXT SENTENCE")) return false;
	    return true;
	  } 
    return false;
  }

  private static boolean isOutOfRange(int startLine, int endLine, int targetLine) {
		// Both bounds are inside the range.
		if (targetLine < startLine || targetLine > endLine) {
			return true;
		}
		else {return false;}
	}
	
	/**
	 * Follows single out-connections past specifications with no line (-1). If the chain ends
	 * first, -1 is returned, which lies outside any range with startLine of 0 or more.
	 */
	private static int getTargetSourceLine(OutControlPort port) {
		assert port.getConnection() != null;
		InControlPort targetPort = port.getConnection().destination();
		// continue search until reaching a specification with positioning information
		while (targetPort.getOwner()._primaryLine() == -1) {
			Specification owner = targetPort.getOwner();
			assert owner.getOutControlPorts().size() == 1;
			ControlFlowConnection connection = owner.getOutControlPorts().iterator().next().getConnection();
			// if connection is null too that's fine
			if (connection != null) {
				targetPort = connection.destination();
			} else {
				assert targetPort.getOwner()._primaryLine() == -1;
				break;
			}
		}
		return targetPort.getOwner()._primaryLine();
	}	
}
