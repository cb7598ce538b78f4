/*
 * Writes a Plan as a Graphviz digraph to a PrintStream. printGraph writes the graph-wide defaults,
 * recomputes the basic blocks, and then visits each specification of each block in order. Each
 * visit writes one node and every edge leaving it. Nodes are named "S" plus the specification id,
 * so an edge can be written before its target node appears. The out field is set by printGraph and
 * used by every helper, so the helpers only work inside a printGraph call, and one instance can
 * serve only one call at a time.
 */
package com.ibm.haifa.plan.calculus.view;

import com.ibm.haifa.painless.Operation;
import com.ibm.haifa.painless.PainlessAstNode;
import com.ibm.haifa.painless.Semantics;
import com.ibm.haifa.plan.calculus.BasicBlock;
import com.ibm.haifa.plan.calculus.CallConnection;
import com.ibm.haifa.plan.calculus.ControlFlowConnection;
import com.ibm.haifa.plan.calculus.DataFlowConnection;
import com.ibm.haifa.plan.calculus.EndParagraphSpecification;
import com.ibm.haifa.plan.calculus.EntrySpecification;
import com.ibm.haifa.plan.calculus.IOSpecification;
import com.ibm.haifa.plan.calculus.InControlPort;
import com.ibm.haifa.plan.calculus.InDataPort;
import com.ibm.haifa.plan.calculus.JoinSpecification;
import com.ibm.haifa.plan.calculus.OutControlPort;
import com.ibm.haifa.plan.calculus.OutDataPort;
import com.ibm.haifa.plan.calculus.PerformSpecification;
import com.ibm.haifa.plan.calculus.Plan;
import com.ibm.haifa.plan.calculus.Port;
import com.ibm.haifa.plan.calculus.ResumePort;
import com.ibm.haifa.plan.calculus.ReturnConnection;
import com.ibm.haifa.plan.calculus.ReturnPort;
import com.ibm.haifa.plan.calculus.SourcePosition;
import com.ibm.haifa.plan.calculus.Specification;
import com.ibm.haifa.plan.calculus.SyntacticUnit;
import com.ibm.haifa.plan.calculus.TestSpecification;
import com.ibm.haifa.plan.calculus.UnaryControlPort;

import java.io.PrintStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * A graph generator that produces Graphviz dot descriptions of Plan objects.
 * 
 */
public class PlanDotGenerator implements PlanGraphGenerator
{
    private static final String copyright = "Example Confidential OCO Source Materials " +
    "\u00a9 Copyright Example Corp.  2010.   All Rights Reserved. The source code for this " +
    "program is not published or otherwise divested of its trade secrets, irrespective " +
    "of what has been deposited with the U.S. Copyright Office.";
    
    /**
     * Set at the start of each printGraph call; visitSpec and the describe helpers all print
     * through it.
     */
    private PrintStream out;
    
    /**
     * Whether basic block information is shown for specifications.
     */
    private static final boolean showBB = false;
    
    /**
     * Whether information about roles of variables is shown.
     */
    private static final boolean showRoles = false;
    
    /**
     * Whether AST text is shown in the labels of data-flow edges.
     */
    private static final boolean showAst = true;

    /**
     * When the operation runs too long, show this many characters of it.
     */
    private int textLimit = 40;
    
    /**
     * Whether semantics names are shown.
     */
    private boolean printSemantics = true;

    /* (non-Javadoc)
     * @see com.ibm.haifa.plan.calculus.view.PlanGraphGenerator#printGraph(com.ibm.haifa.plan.calculus.Plan, java.io.PrintStream)
     */
    @Override
    public void printGraph(Plan plan, PrintStream out)
    {
        // Must be assigned before any helper runs, because the helpers read the field rather than
        // the parameter.
        this.out = out;

        out.println("digraph unnamed {");
        out.println("center=1;");
        out.println("graph [fontname=\"Arial\", fontsize=14, labeljust=l];");
        // Defaults are boxed nodes and small arrows with light-blue edge text; visitSpec switches
        // most nodes to record shape, and individual edges override the colors.
        out.println("node [fontname=\"Courier New bold\", fontsize=10, shape=box, height=0.1, weight=10];");
        out.println("edge [fontname=Arial, fontsize=10, arrowsize=0.5, fontcolor=deepskyblue, labelfontcolor=deepskyblue];");
        
        // Blocks are recomputed here, just before getBasicBlocks is read, so nodes are emitted in
        // the order of the current blocks.
        plan.computeBasicBlocks(false);
        for (BasicBlock bb : plan.getBasicBlocks())
        {
            for (Specification spec : bb)
            {
                visitSpec(spec);
            }
        }

        // Everything between the header and this brace forms the single digraph, so all helper
        // output must come before it.
        out.println("}");
    }

    /**
     * Generate definition(s) for a specification and the connections coming out of it.
     */
    private void visitSpec(Specification spec)
    {
        boolean isIO = spec instanceof IOSpecification;
        boolean isTest = spec instanceof TestSpecification;
        boolean isJoin = spec instanceof JoinSpecification;

        // The same "S"+id name is used when this node is the target of other nodes' edges, so both
        // references resolve to one node.
        String name = specNameForNode(spec);
        
        out.print(name + " [");
        // Record shape lets the label use Graphviz fields ("|"), row/column flips ("{}") and named
        // ports ("<T>"); IO specifications keep the plain box.
        if (!isIO)
            out.print("shape=record, ");
        out.print("label=\"");
        
        if (isJoin)
        {
            // Builds a top row of numbered input fields 1..arity, padded with escaped spaces,
            // followed by a field named out. For arity 2 it prints "{{<1>-...1...-| <2>-...2...-}
            // | <out>". Incoming edges attach to these numbers through facet.
            String sep = "{{";
            for (int i=1; i<=((JoinSpecification)spec).getControlArity(); i++)
            {
                out.print(sep+"<"+i+">-\\ \\ \\ \\ \\ "+i+"\\ \\ \\ \\ \\ \\ -");
                sep = "| ";
            }
            out.print("} | <out>");
        }
        else if (isTest)
            out.print("{<in>");

        String l = spec.getLabel();
        // "\l" makes dot end the label line left-justified.
        if (l != null && l.length() > 0)
            out.print(quote(l)+":\\l");
            
        Semantics semantics = spec.getSemantics();
        if (spec instanceof EntrySpecification)
        {
            EntrySpecification entry = (EntrySpecification)spec;
            if (entry.getName() != null)
                out.print(quote(entry.getName()+"\\n"));
        }
        // A semantics named "default" is never printed; the rest are printed only while
        // printSemantics is on.
        if (printSemantics && semantics != null && !"default".equals(semantics.getName()))
            out.print(quote(semantics.getName())+"\\n");
        // For auxiliary semantics the node shows the source positions of its syntactic units
        // between < and > instead of the operation text; if there are no units, nothing is added.
        if (semantics != null && semantics.isAuxiliary())
        {
            Collection<SyntacticUnit> syntacticUnits = spec.getSyntacticUnits();
            if (syntacticUnits.size() > 0)
            {
                out.print("<");
                for (SyntacticUnit sunit : syntacticUnits)
                {
                    describeSyntacticUnit(sunit);
                }
                out.print(">\\n");
            }
        }
        else
        {
            Operation operation = spec.getOperation();
            if (operation!=null)
            {
                // The operation text is shortened according to textLimit (default 40) with "..."
                // as the marker.
                String shortText = operation.shortText(textLimit, "...", true);
                if (shortText != null)
                {
                    // In dot, "\l" left-justifies the line before it. Adding a final newline,
                    // which quote turns into "\l", keeps the last line of multi-line text aligned
                    // with the others instead of centered.
                    if (shortText.contains("\n") && shortText.charAt(shortText.length()-1) != '\n')
                        shortText += "\n";
                    out.print(quote(shortText));
                }
            }
        }

        if (isTest)
            out.print(" | {<T>T | <F>F}}");
        else if (isJoin)
            out.print("}");

        out.println("\"];");
        
        OutControlPort fallThrough = spec.getFallThroughPort();
        // Only connected ports get edges. A test's fall-through is its false branch, so the edge
        // leaves the bottom of the F field; other nodes use their bottom side.
        if (fallThrough.getConnection() != null)
        {
            String outPort = spec instanceof TestSpecification ? "F:s" : "s";
            describeControlEdge(name, fallThrough, outPort, true);
        }
        if (isTest)
        {
            OutControlPort trueBranch = ((TestSpecification)spec).getTrueOutControlPort();
            // The true branch leaves from the bottom of the T field.
            if (trueBranch.getConnection() != null)
                describeControlEdge(name, trueBranch, "T:s", true);
        }
        if (spec instanceof PerformSpecification)
        {
            OutControlPort callPort = ((PerformSpecification)spec).getCallPort();
            // Call edges leave from the east side, which keeps them apart from the downward
            // fall-through edges.
            if (callPort.getConnection() != null)
                describeControlEdge(name, callPort, "e", true);
        }
        if (spec instanceof EndParagraphSpecification)
        {
            // An end-paragraph node gets one dotted Return edge for each connection on its return
            // port.
            describeReturnEdges(name, ((EndParagraphSpecification)spec).getReturnPort());
        }

        // One blue edge per data-flow connection of each output data port, so a port with three
        // consumers produces three edges.
        for (OutDataPort src : spec.getOutDataPorts())
        {
            Set<DataFlowConnection> connections = src.getConnections();

            boolean singleTarget = connections.size()==1;
            boolean firstPort = true;
            for (DataFlowConnection conn : connections)
            {
                InDataPort dest = conn.destination(); 
                Specification targetSpec = dest.getOwner();
                
                String srcRole = src.getRole();
                @SuppressWarnings("unused")
                String dstRole = dest.getRole();
                String srcVar = src.getVariableName();
                String destVar = dest.getVariableName();

                // For a join target this is its input field number, so the edge ends on that
                // field; otherwise it is empty and the edge ends on the node.
                String facet = facet(dest, targetSpec);
                
                boolean hasSrcRole = srcRole != null && srcRole.length() > 0;

                out.print(name);
                // Data leaving a join starts at its out field.
                if (isJoin)
                    out.print(":out");
                out.print(" -> "+specNameForNode(targetSpec));
                if (facet.length() > 0)
                    out.print(":"+facet);
                out.print(" [color=blue");
                
                if (src.getKnownValue() != null)
                {
                    out.print(", fontcolor=magenta");
                }

                String sunits = sunitsAsString(conn.getSyntacticUnits());

                String label = "";
                if (src.variableNameDefined())
                {
                    label += srcVar;
                }
                if (src.getKnownValue()!=null)
                {
                    label += " = " + src.getKnownValue().toString();
                }
                if (dest.variableNameDefined() && !destVar.equals(srcVar))
                    label += "/"+destVar;
                if (!"".equals(sunits))
                    label += "<"+sunits+">";
                if (!"".equals(label))
                    out.print(", label=\""+quote(label)+"\"");
                // The taillabel attribute is opened only when the first AST is found, and end then
                // holds the closing quote. If no unit has an AST, nothing is printed and the
                // attribute is left out. Several ASTs are joined with "/".
                String sep = ", taillabel=\"";
                String end = "";
                for (SyntacticUnit su : src.getSyntacticUnits())
                {
                    PainlessAstNode ast;
                    if (showAst && (ast = su.getAst()) != null)
                    {
                        out.print(sep + quote(ast.asString()));
                        sep = "/";
                        end = "\"";
                    }
                }
                out.print(end);
                // The same open-only-when-needed pattern builds headlabel from the destination
                // units' ASTs.
                sep = ", headlabel=\"";
                end = "";
                
                for (SyntacticUnit su : dest.getSyntacticUnits())
                {
                    PainlessAstNode ast;
                    if (showAst && (ast = su.getAst()) != null)
                    {
                        out.print(sep + quote(ast.asString()));
                        sep = "/";
                        end = "\"";
                    }
                }
                out.print(end);
                out.println("];");
                firstPort = false;
            }
        }
        // An input port that has a constant and no incoming connection gets its own ellipse node,
        // with a blue edge into this specification. Tests are skipped.
        if (!isTest)
            {
                // Also print out constants as "virtual ports"
                for (InDataPort in : spec.getInDataPorts())
                {
                    if (in.getConstant() != null && in.getConnection() == null)
                    {
                        String portName = portName(in);
                        out.println(portName+" [shape=ellipse, color=blue, fontcolor=blue, label=\""+quote(in.getConstant().toString())+"\"];");
                        out.println(portName + " -> "+name+" [color=blue];");
                    }
                }
            }
    }
    
    private String portName(InDataPort in)
    {
        // The "C" prefix keeps constant node names apart from "S" specification names even when
        // the ids are equal.
        return "C" + in.getId();
    }

    private String quote(String raw)
    {
        // Escapes double quotes as \" and turns line breaks into "\l". CRLF is replaced before LF
        // so no stray CR is left. For example, a"b followed by a newline and c becomes a\"b\lc.
        return raw.replaceAll("\"", "\\\\\"").replaceAll("\r\n", "\\\\l").replaceAll("\n", "\\\\l");
    }

    private void describeControlEdge(String name, UnaryControlPort<? extends ControlFlowConnection> outControl, String outPortName, boolean constrainsRank)
    {
        // Callers only pass ports whose connection is non-null, so conn is dereferenced without a
        // check.
        ControlFlowConnection conn = (ControlFlowConnection)outControl.getConnection();
            
        String ctrlSunits = sunitsAsString(conn.getSyntacticUnits());
        String dataSunits = "/" + sunitsAsString(conn.getCopyAssignmentsSyntacticUnits());
        
        InControlPort destination = conn.destination();
        Specification targetSpec = destination.getOwner();
        out.print(name+":"+outPortName + " -> "+specNameForNode(targetSpec)+":"+inPortForGraph(destination, targetSpec)+" [style=\"dashed");
        if (conn instanceof CallConnection)
        {
            out.print(",bold\", label=Call, fontcolor=black");
        }
        else
        {
            out.print("\"");
            if (!"".equals(ctrlSunits) || !"/".equals(dataSunits))
                out.print(", label=\"<"+quote(ctrlSunits)+quote(dataSunits)+">\", fontcolor=black");
        }
        // constraint=false would keep the edge out of dot's rank layout; every call in this class
        // passes true.
        if (!constrainsRank)
            out.print(", constraint=false");
        out.println("];");
    }

    private void describeReturnEdges(String name, ReturnPort returnPort)
    {
        for (ReturnConnection conn : returnPort.getConnections())
        {
            ResumePort destination = conn.destination();
            Specification targetSpec = destination.getOwner();
            // Return edges run from the bottom of the end paragraph into the east side of the
            // resuming specification, the side where call edges leave.
            out.print(name+":s -> "+specNameForNode(targetSpec)+":e [style=\"dotted,bold\", label=Return, fontcolor=black];");
        }
    }

    private String sunitsAsString(Collection<SyntacticUnit> sunits)
    {
        String result = "";
        String sep = "";
        for (SyntacticUnit su : sunits)
        {
            if (su.positions().size() > 0)
                result += sep + su.firstPosition().getFirstLine();
            sep = ",";
        }
        return result;
    }
    
    private String facet(Port destination, Specification targetSpec)
    {
        if (targetSpec instanceof JoinSpecification)
            return Integer.toString(((JoinSpecification)targetSpec).getInputFacetIndex(destination)+1);
        return "";
    }

    private String inPortForGraph(InControlPort destination, Specification targetSpec)
    {
        String facet = facet(destination, targetSpec);
        // Control edges enter from the top: a join's numbered field as "2:n", other nodes as "n".
        return facet.length() == 0 ? "n" : facet + ":n";
    }

    private String specNameForNode(Specification spec)
    {
        return "S" + spec.getId();
    }

    /**
     * Prints each position as its type code and first line, with single spaces between positions.
     */
    private void describeSyntacticUnit(SyntacticUnit sunit)
    {
        Iterator<SourcePosition> iter = sunit.positionIterator();
        String sep = "";
        while (iter.hasNext())
        {
            SourcePosition pos = iter.next();
            out.print(sep + pos.getType().getCode() + " " + pos.getFirstLine());
            sep = " ";
        }
    }

    /**
     * Takes effect on later printGraph calls, since the limit is read while each node is written.
     */
    public void setTextLimit(int textLimit) {
		this.textLimit = textLimit;
	}
    public void printSemantics(boolean printSemantics) {
    	this.printSemantics = printSemantics;
    }
}
