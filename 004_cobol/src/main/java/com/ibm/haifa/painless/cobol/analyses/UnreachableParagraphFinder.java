/*
 * Reports the names of paragraphs judged unreachable in a COBOL plan. execute runs Reachability
 * over the plan's distinct performs to get the set of unreachable in-control ports, then walks the
 * paragraphs in the order getParagraphs gives them. A paragraph is reported when it has no
 * fall-through connection, when its fall-through comes from an entry specification with a null
 * operation, or when that connection's destination is among the unreachable ports. The first
 * paragraph is exempt only in the fall-through case.
 */
package com.ibm.haifa.painless.cobol.analyses;

import com.ibm.haifa.painless.cobol.CobolSpecific;
import com.ibm.haifa.plan.calculus.ControlFlowConnection;
import com.ibm.haifa.plan.calculus.EntrySpecification;
import com.ibm.haifa.plan.calculus.InControlPort;
import com.ibm.haifa.plan.calculus.Plan;
import com.ibm.haifa.plan.calculus.Specification;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;

public class UnreachableParagraphFinder {

    private static final String copyright =
        "Example Vendor Confidential OCO Source Materials © Copyright Example Vendor Inc.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    /**
     * Passes a null monitor, so the analysis can never be cancelled.
     */
    public static List<String> execute(Plan plan) {
        CobolSpecific cobolSpecific = (CobolSpecific)plan.getLanguageSpecific();
        return execute(plan, null);
    }

    public static List<String> execute(Plan plan, final IProgressMonitor progressMonitor) {
        final CobolSpecific cobolSpecific = (CobolSpecific)plan.getLanguageSpecific();
        CobolSpecific languageSpecific = (CobolSpecific)plan.getLanguageSpecific();
        // Adapts the optional Eclipse monitor to the analysis monitor; a null monitor reports not
        // cancelled.
        final AnalysisProgressMonitor monitor = new AnalysisProgressMonitor() {
            @Override
            public boolean isCanceled() {
                return progressMonitor != null && progressMonitor.isCanceled();
            }
        };
        Set<InControlPort> unreachablePorts;
        try {
            unreachablePorts =
                Reachability.execute(plan, languageSpecific.getDistinctPerforms(), monitor, cobolSpecific);
        } catch (AnalysisCanceledException e) {
            // Analysis states and transformers stored on the plan are cleared before cancellation
            // is rethrown as Eclipse's OperationCanceledException.
            plan.cleanAbstractInterpretationStatesAndTransformers();
            throw new OperationCanceledException();
        }

        List<String> result = new LinkedList<String>();
        boolean firstParagraph = true;
        for (String paragraph : languageSpecific.getParagraphs()) {
            ControlFlowConnection conn = languageSpecific.getFallThroughInto(paragraph);
            if (conn != null) {
                Specification from = conn.source().getOwner();
                // firstParagraph condition is to avoid reporting the first paragraph
                // of the program, which is clearly reachable.
                if (!firstParagraph &&
                    (from instanceof EntrySpecification && from.getOperation() == null || unreachablePorts.contains(
                                                                                                                    conn.destination()))) {
                    result.add(paragraph);
                }
            } else {
                // A paragraph with no fall-through connection is reported whatever its position,
                // including the first one.
                result.add(paragraph);
            }
            firstParagraph = false;
        }
        return result;
    }

}
