/*
 * Assigns depth-first numbers to the control ports of a COBOL plan, entering performed paragraphs
 * at a PERFORM and resuming after a paragraph end only where the calling PERFORM is already
 * numbered. run marks every in-control port -1, then pops ports from an explicit stack seeded with
 * the program's first specification, numbering each unvisited port when it is popped. The stack,
 * the result map and the counter are shared fields that every helper changes, so pushes made by
 * helpers feed the same loop. When a target is already numbered, traverseVisitedNodes walks the
 * recorded paragraph exits of that region to find successors not yet numbered.
 */
package com.ibm.haifa.painless.cobol.analyses;

import com.ibm.haifa.painless.cobol.CobolSpecific;
import com.ibm.haifa.plan.calculus.ControlFlowConnection;
import com.ibm.haifa.plan.calculus.ControlPort;
import com.ibm.haifa.plan.calculus.EndParagraphSpecification;
import com.ibm.haifa.plan.calculus.ExitSpecification;
import com.ibm.haifa.plan.calculus.InControlPort;
import com.ibm.haifa.plan.calculus.JoinSpecification;
import com.ibm.haifa.plan.calculus.OutControlPort;
import com.ibm.haifa.plan.calculus.PerformSpecification;
import com.ibm.haifa.plan.calculus.Plan;
import com.ibm.haifa.plan.calculus.ResumePort;
import com.ibm.haifa.plan.calculus.ResumeSpecification;
import com.ibm.haifa.plan.calculus.ReturnConnection;
import com.ibm.haifa.plan.calculus.ReturnPort;
import com.ibm.haifa.plan.calculus.Specification;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.OperationCanceledException;

public class COBOLContextSensitiveDFS {

    /**
     * Ports waiting to be numbered. push puts a port on top, so the most recently pushed successor
     * is numbered next.
     */
    Deque<ControlPort> stack;
    /**
     * DFS number per port. Both -1 and absence mean not yet visited, because getDfsNumber treats
     * them alike.
     */
    Map<ControlPort, Integer> result;
    /**
     * Next number to hand out. run and completeJoins both take numbers from it, so numbers grow
     * across the whole traversal.
     */
    int dfsNumber = 0;

    public Map<ControlPort, Integer> getResult() {
        return result;
    }

    public void run(Plan plan, InControlPort root, CobolSpecific cobolSpecific,
            AnalysisProgressMonitor monitor) {

        setInitialDFSNumber(plan);
        stack = new LinkedList<ControlPort>();
        // Every in-control port of the first specification is pushed, so the last one pushed is
        // popped and numbered first, starting at 0.
        for (InControlPort entry : cobolSpecific.getFirstSpec()
                .getInControlPorts()) {
            stack.push(entry);
        }

        while (!stack.isEmpty()) {

            // Checked once per popped port. If cancelled, result is left partly filled when
            // OperationCanceledException propagates.
            if (monitor != null && monitor.isCanceled()) {
                throw new OperationCanceledException();
            }

            ControlPort current = stack.pop();
            // A port can be pushed more than once from different predecessors. Only its first pop
            // numbers it, and later pops are skipped.
            if (getDfsNumber(current) == -1) {
                result.put(current, dfsNumber);
                dfsNumber++;

                // At a paragraph end, what follows depends on which PERFORMs are numbered, so
                // endParagraph chooses the resume ports and fall-through to push.
                if (current.getOwner() instanceof EndParagraphSpecification) {
                    endParagraph(
                            (EndParagraphSpecification) current.getOwner(),
                            cobolSpecific);

                } else {
                    // For a PERFORM only the performed paragraph is followed here. The code after
                    // the call is reached only through resume ports that a paragraph end pushes.
                    if (current.getOwner() instanceof PerformSpecification) {
                        InControlPort calledPort = getCalledPort(current);
                        if (getDfsNumber(calledPort) == -1) {
                            stack.push(calledPort);
                        } else {
                            // Performing an already-numbered paragraph numbers nothing new by
                            // itself, so that paragraph's exits are walked to push what lies
                            // beyond them.
                            traverseVisitedNodes(calledPort, cobolSpecific);
                        }
                    } else {
                        for (OutControlPort port : current.getOwner()
                                .getOutControlPorts()) {
                            // A connection that carries syntactic units counts as a goto, and its
                            // target is followed directly.
                            if (isGoto(port)) {
                                if (getDfsNumber(port
                                        .getConnection().destination()) == -1) {
                                    stack.push(port
                                            .getConnection().destination());
                                } else {
                                    // traverse visited subgraph
                                    traverseVisitedNodes(
                                            port
                                                    .getConnection()
                                                    .destination(),
                                            cobolSpecific);
                                }
                            } else {
                                ControlFlowConnection connection = port
                                        .getConnection();
                                // An ordinary edge that is missing or leads to a numbered port
                                // adds nothing new. Instead, the current port is checked as a
                                // paragraph entry with recorded exits, and those exits are walked
                                // to continue past code that is already numbered.
                                if (connection == null
                                        || getDfsNumber(connection
                                                .destination()) != -1) {
                                    InControlPort entryPort = paragraphEntry(current,
                                            cobolSpecific);
                                    if (entryPort != null) {
                                        // paragraph entry that has exits
                                        traverseVisitedNodes(entryPort,
                                                cobolSpecific);
                                    }
                                } else {
                                    stack.push(port
                                            .getConnection().destination());
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Skips and numbers any joins starting at the port. It then returns the port reached if the
     * paragraph-exit map has an entry for it, or null otherwise.
     */
    private InControlPort paragraphEntry(ControlPort current,
            CobolSpecific cobolSpecific) {
        current = completeJoins(current);
        boolean hasExits = cobolSpecific
                .getParagraphExits((InControlPort) current) != null;
        if (hasExits) {
            return (InControlPort) current;
        } else
            return null;
    }

    private ControlPort completeJoins(ControlPort current) {

        // Join ports are numbered here directly instead of being pushed. For example, two chained
        // joins with the counter at 7 get 7 and 8, and the first non-join port after them is
        // returned unnumbered.
        while (current.getOwner() instanceof JoinSpecification) {
            result.put(current, dfsNumber);
            dfsNumber++;
            current = ((JoinSpecification) current
                    .getOwner()).getOutControlPort().getConnection()
                    .destination();
        }
        return current;
    }

    /**
     * Follows the PERFORM's call connection and skips one join if present, returning the performed
     * paragraph's first non-join port. Unlike completeJoins, this does not number the skipped join
     * and skips only one level.
     */
    private InControlPort getCalledPort(ControlPort current) {
        InControlPort destination = ((PerformSpecification) current
                .getOwner()).getCallPort().getConnection().destination();
        if (destination.getOwner() instanceof JoinSpecification) {
            destination = ((JoinSpecification) destination
                    .getOwner()).getOutControlPort().getConnection()
                    .destination();
        }
        return destination;
    }

    /**
     * Ports that were never seeded count as unvisited too, since a missing key also yields -1.
     */
    private int getDfsNumber(ControlPort current) {
        int dfsNumber = -1;
        if (result.containsKey(current)) {
            dfsNumber = result.get(current);
        }
        return dfsNumber;
    }

    /**
     * True only when the port has a connection with a non-empty list of syntactic units. A port
     * with no connection is never a goto.
     */
    private boolean isGoto(OutControlPort port) {
        ControlFlowConnection connection = port
                .getConnection();
        boolean hasUnits = false;
        if(connection != null){
            hasUnits = connection.getSyntacticUnits().size() > 0;
        }
        
        return hasUnits;
    }

    /**
     * Walks already-numbered paragraphs in rounds. It starts from currentEntry's reached exits,
     * and each round replaces the exit list with the exits of the next numbered paragraphs,
     * pushing any unnumbered port it meets. visited keeps a paragraph from being expanded twice in
     * one walk.
     */
    private void traverseVisitedNodes(ControlPort currentEntry,
            CobolSpecific cobolSpecific) {
        List<ControlPort> ends = new ArrayList<ControlPort>();
        addExitsToEnds(currentEntry, ends, cobolSpecific);
        Collection<ControlPort> visited = new LinkedList<ControlPort>();
        ControlPort endOfParagraphWithActiveReturn = null;
        List<ControlPort> nextEnds;
        while ((ends.size() > 0) && (endOfParagraphWithActiveReturn == null)) {
            nextEnds = new ArrayList<ControlPort>();
            for (ControlPort controlPort : ends) {
                // Exit statements are handed back to the main loop instead of being followed.
                if (controlPort.getOwner() instanceof ExitSpecification) {
                    stack.push(controlPort);
                    continue;
                }

                if (controlPort.getOwner() instanceof EndParagraphSpecification) {
                    // At a paragraph end, unnumbered resumes of numbered PERFORMs are pushed.
                    // Without such resumes, the walk falls through into the next paragraph.
                    Set<ResumePort> portsWithoutDFSNumberAndCallWithDFSNumber = getResumePortsWithoutDFSNumberAndCallWithDFSNumber(((EndParagraphSpecification) (controlPort
                            .getOwner())));
                    if (portsWithoutDFSNumberAndCallWithDFSNumber.size() > 0) {
                        for (ResumePort resumePort : portsWithoutDFSNumberAndCallWithDFSNumber) {
                            stack.push(resumePort);
                            ResumeSpecification resumeSpecification = (ResumeSpecification) resumePort
                                    .getOwner();
                            PerformSpecification call = (PerformSpecification) resumeSpecification
                                    .getCall();
                            // A PERFORM numbered after currentEntry sets the stop flag. The flag
                            // is tested only by the while condition, so the rest of this round's
                            // ends are still processed before the walk stops.
                            if (result.get(call.getInControlPort()) > result
                                    .get(currentEntry)) {
                                endOfParagraphWithActiveReturn = controlPort;
                            }
                        }
                    } else {
                        InControlPort nextParagraph = ((EndParagraphSpecification) controlPort
                                .getOwner()).getFallThroughPort().getConnection()
                                .destination();
                        nextParagraphUpdate(cobolSpecific, visited, nextEnds,
                                nextParagraph);
                    }

                } else {
                    // Any other exit leads on through its single successor to the next paragraph,
                    // skipping one join.
                    InControlPort nextParagraph = getNextParagraph(controlPort);
                    if (nextParagraph.getOwner() instanceof ExitSpecification) {
                        stack.push(nextParagraph);
                    } else {
                        nextParagraphUpdate(cobolSpecific, visited, nextEnds,
                                nextParagraph);
                    }
                }
            }
            // The next round works on exits gathered from newly reached numbered paragraphs.
            ends = nextEnds;
        }
    }

    /**
     * Takes an in-control port, replaced by its owner's single out-control port, or an out-control
     * port directly. It returns the connection's destination, skipping one join.
     */
    private InControlPort getNextParagraph(ControlPort controlPort) {
        if (controlPort instanceof InControlPort) {
            assert controlPort.getOwner().getOutControlPorts().size() == 1;
            controlPort = controlPort.getOwner().getOutControlPorts()
                    .iterator().next();
        }

        InControlPort destination = ((OutControlPort) controlPort)
                .getConnection().destination();
        if (destination.getOwner() instanceof JoinSpecification) {
            destination = destination.getOwner()
                    .getOutControlPorts().iterator().next().getConnection()
                    .destination();
        }
        return destination;
    }

    private void nextParagraphUpdate(CobolSpecific cobolSpecific,
            Collection<ControlPort> visited, List<ControlPort> nextEnds,
            InControlPort nextParagraph) {
        // A numbered paragraph not yet seen in this walk adds its exits to the next round. An
        // unnumbered one goes to the stack, and a numbered one already seen is ignored, which
        // stops the walk from cycling.
        if ((getDfsNumber(nextParagraph) != -1)
                && (!visited.contains(nextParagraph))) {
            visited.add(nextParagraph);
            addExitsToEnds(nextParagraph, nextEnds, cobolSpecific);
        } else if (getDfsNumber(nextParagraph) == -1) {
            // add appends at the deque's tail, unlike push, so this port is popped only after
            // everything already on the stack.
            stack.add(nextParagraph);
        }
    }

    private void addExitsToEnds(ControlPort currentEntry,
            List<ControlPort> ends, CobolSpecific cobolSpecific) {
        if (!(currentEntry.getOwner() instanceof ExitSpecification)) {
            // Numbers and skips any joins before the entry, so the exit lookup uses the first
            // non-join port.
            currentEntry = completeJoins(currentEntry);
            Set<OutControlPort> exits = cobolSpecific
                    .getParagraphExits((InControlPort) currentEntry);
            for (ControlPort currentExit : exits) {
                ControlPort tempExit = null;

                if (currentExit instanceof OutControlPort) {
                    assert currentExit.getOwner().getInControlPorts().size() == 1;
                    tempExit = currentExit.getOwner().getInControlPorts()
                            .iterator().next();
                }
                // Keeps only exits whose owner's single in-control port is already numbered, that
                // is, exits the traversal has actually reached.
                if (getDfsNumber(tempExit) != -1) {
                    ends.add(currentExit);
                }

            }
        } else {
            // An exit statement given as an entry has no exits of its own, so it goes back to the
            // main loop.
            stack.push(currentEntry);
        }

    }

    private void endParagraph(
            EndParagraphSpecification endParagraphSpecification,
            CobolSpecific cobolSpecific) {
        // If no resume port qualifies, nothing is pushed from this paragraph end, not even the
        // fall-through.
        Set<ResumePort> resumePorts = getResumePortsWithoutDFSNumberAndCallWithDFSNumber(endParagraphSpecification);
        if (resumePorts.size() > 0) {
            int need_fall_through = 0;
            for (ResumePort resumePort : resumePorts) {
                stack.push(resumePort);
                ResumeSpecification resumeSpecification = (ResumeSpecification) resumePort
                        .getOwner();
                PerformSpecification call = (PerformSpecification) resumeSpecification
                        .getCall();
                Collection<OutControlPort> outControlPorts = (call
                        .getCallPort().getConnection().destination()).getOwner()
                        .getOutControlPorts();
                assert outControlPorts.size() == 1;
                // True when the PERFORM was numbered after the statement that follows the call
                // target. For example, a PERFORM numbered 9 and a target successor numbered 4 give
                // true.
                boolean returnsLater = result
                        .get(call.getInControlPort())
                        > result.get((outControlPorts
                                .iterator().next()).getConnection()
                                .destination());
                if (returnsLater) {
                    need_fall_through++;
                }
            }
            // Falls through only if every qualifying resume satisfies returnsLater. With two
            // resumes where only one does, the count is 1 of 2 and the next paragraph is not
            // entered from here.
            if (need_fall_through == resumePorts.size()) {
                InControlPort fallThroughPort = endParagraphSpecification
                        .getFallThroughPort().getConnection().destination();
                // An unnumbered next paragraph is simply pushed. An already-numbered one is walked
                // through its exits instead.
                if (getDfsNumber(fallThroughPort) == -1) {
                    stack.push(fallThroughPort);
                    return;
                }
                traverseVisitedNodes(fallThroughPort, cobolSpecific);
            }
        }
    }

    /**
     * For each return connection of the paragraph end, keeps the resume destination if it is still
     * unnumbered and the first in-control port of its corresponding call's source specification is
     * numbered.
     */
    private Set<ResumePort> getResumePortsWithoutDFSNumberAndCallWithDFSNumber(
            EndParagraphSpecification endParagraphSpecification) {
        Set<ResumePort> currentresult = new HashSet<ResumePort>();
        ReturnPort returnPort = endParagraphSpecification.getReturnPort();
        for (ReturnConnection connection : returnPort.getConnections()) {
            InControlPort call = connection
                    .getCorrespondingCall().source().getOwner()
                    .getInControlPorts().iterator().next();
            ResumePort resume = connection.destination();
            if ((getDfsNumber(resume) == -1) && (getDfsNumber(call) != -1)) {
                currentresult.add(resume);
            }
        }
        return currentresult;
    }

    /**
     * Builds a fresh result map marking every in-control port of every specification -1. The
     * counter is not reset here.
     */
    private void setInitialDFSNumber(Plan plan) {
        result = new HashMap<ControlPort, Integer>();
        Iterable<Specification> allSpecifications = plan
                .getAllSpecifications();
        for (Specification specification : allSpecifications) {
            for (InControlPort port : specification.getInControlPorts()) {
                result.put(port, -1);
            }
        }
    }

}
