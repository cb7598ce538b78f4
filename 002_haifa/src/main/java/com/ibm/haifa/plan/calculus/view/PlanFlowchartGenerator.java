/*
 * Renders a Plan as Graphviz dot text. Each basic block becomes a box listing its operations'
 * short text, each test becomes a diamond, and control and data flows between blocks become edges.
 * printGraph sorts the blocks (entries first, then by source line) and feeds each block's
 * specifications through collectSpec and closeNode, which share the open-node state. It records
 * the flows between blocks in maps keyed by block id, and emits those edges only after every block
 * is printed, because a target may have printed nothing or been elided by the statement range.
 */
package com.ibm.haifa.plan.calculus.view;

import com.ibm.haifa.painless.Operation;
import com.ibm.haifa.painless.PainlessAstNode;
import com.ibm.haifa.painless.ValueDescriptor;
import com.ibm.haifa.plan.calculus.BasicBlock;
import com.ibm.haifa.plan.calculus.ControlFlowConnection;
import com.ibm.haifa.plan.calculus.DataFlowConnection;
import com.ibm.haifa.plan.calculus.EntrySpecification;
import com.ibm.haifa.plan.calculus.InDataPort;
import com.ibm.haifa.plan.calculus.JoinSpecification;
import com.ibm.haifa.plan.calculus.OutDataPort;
import com.ibm.haifa.plan.calculus.Plan;
import com.ibm.haifa.plan.calculus.SingleExitSpecification;
import com.ibm.haifa.plan.calculus.SourcePosition;
import com.ibm.haifa.plan.calculus.Specification;
import com.ibm.haifa.plan.calculus.SyntacticUnit;
import com.ibm.haifa.plan.calculus.TestSpecification;

import java.io.PrintStream;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * dotty-based flow chart view
 */
public class PlanFlowchartGenerator implements PlanGraphGenerator {

  private static final String
    copyright = "" +
      "Example Confidential " +
      "OCO Source Materials " +
      "\u00a9 Copyright Example Company  2010.   All Rights Reserved. " +
      "The source code for this program is not published or otherwise divested of " +
      "its trade secrets, irrespective of what has been deposited with " +
      "the U.S. Copyright Office.";

  /**
   * When true, printGraph neither collects nor prints data-flow edges.
   */
  private final boolean ignoreData;

  /**
   * Range filtering applies only when both bounds are non-negative; see outOfRange.
   */
  private final int fromStmt;
  private final int toStmt;

  /**
   * Generator of dotty based textual representation of Plan.
   * @param ignoreData - if set, data connections are ignored
   * @param fromStmt - used with toStmt to filter out part of the plan outside of [fromStmt, toStmt]
   * @param toStmt - used with fromStmt to filter out part of the plan outside of [fromStmt, toStmt]
   */
  public PlanFlowchartGenerator(boolean ignoreData, int fromStmt, int toStmt)
  {
    this.ignoreData = ignoreData;
    this.fromStmt = fromStmt;
    this.toStmt = toStmt;
  }

  private static final boolean printNumbers = true;
  private static final boolean diamondFixedExits = false;
  // maximal node label length before the label is split into several nodes
  private static final int GRAPHVIZ_BUG = Integer.MAX_VALUE;

  /**
   * Block id to the line-range label of each block whose specifications all fall outside the
   * range; an empty string marks a label that has already been printed.
   */
  private Map<Integer, String> ignoredBBs = new HashMap<Integer, String>();

  private PrintStream out;

  /**
   * Set by collectSpec for every specification, including ignored ones, so after a block's loop it
   * holds the block's last specification.
   */
  private Specification lastSpec;
  private Operation lastOperation;
  private boolean insideNode;
  private String nodeLabel;

  /**
   * Block id to the number of its last continuation node when closeNode split its label, so that
   * outgoing edges leave from that last part.
   */
  private final Map<Integer, Integer> lastPartofBB = new HashMap<Integer, Integer>();
    
  private final HashSet<Operation> visited = new HashSet<Operation>();
  /**
   * Key packs the source block id in the high 32 bits and the target block id in the low bits; the
   * value holds the distinct edge labels for that pair.
   */
  private final Map<Long, List<String>> interBBDflow = new HashMap<Long, List<String>>();
  /**
   * Key is bbId << 1 for a single exit or false branch and (bbId << 1) + 1 for a true branch; for
   * example, block 3 uses keys 6 and 7. The value is the target block id.
   */
  private final Map<Integer, Integer> interBBCflow = new LinkedHashMap<Integer, Integer>();
  /**
   * Blocks that produced a visible node (label, test diamond or EXIT); edges are drawn only from
   * and to these or to elided blocks.
   */
  private final Set<Integer> nonemptyBBs = new HashSet<Integer>();
  /**
   * Guards against revisiting ports when data flow loops through join specifications; cleared
   * after each source port.
   */
  private final HashSet<OutDataPort> visitedPorts = new HashSet<OutDataPort>();

  private int bbFirstLine;
  private int bbLastLine;

  /**
   * True while the current block lies wholly outside the statement range.
   */
  private boolean elidedBlock;

  /**
   * Outputs textual representation of a Plan in textual dotty-based format
   * @param plan - {@link Plan} to generate dotty representation for
   * @param out - {@link PrintStream} to output the result
   */
  @Override
  public void printGraph(Plan plan, PrintStream out)
  {
    this.out = out;
    // title
    out.println("digraph \"" + (plan.getName() != null ? plan.getName() : "unnamed") + "\" {");
    out.println("center=1;");
    out.println("node [fontname=\"Courier New bold\", fontsize=10, shape=box, height=0.1];");
    out.println("edge [fontname=Arial, fontsize=10, arrowsize=0.5, weight=2];");
    // name
    if (plan.getName() != null && plan.getEntries().size() > 1) {
      out.println("PlanName [label=\"" + plan.getName() + "\", fontname=Arial, shape=tripleoctagon];");
    }

    // Basic blocks must be computed before getBasicBlocks and the getBasicBlockId calls below.
    plan.computeBasicBlocks(false);
    ignoredBBs.clear();

    Collection<BasicBlock> basicBlocks = plan.getBasicBlocks();
    // Orders entry blocks first, then by primary line of the first specification, breaking equal
    // lines by block id, so no two distinct blocks compare equal and the TreeSet drops none.
    SortedSet<BasicBlock> sortedBBs = new TreeSet<BasicBlock>(
        new Comparator<BasicBlock>() {
          @Override
          public int compare(BasicBlock b1, BasicBlock b2) {
            boolean e1 = b1.getFirstSpec().isEntry();
            boolean e2 = b2.getFirstSpec().isEntry();
            if (e1 && !e2) return -1;
            if (!e1 && e2) return 1;
            int l1 = b1.getFirstSpec()._primaryLine();
            int l2 = b2.getFirstSpec()._primaryLine();
            if (l1 == l2 && b1 != b2) return b1.getId() - b2.getId();
            return l1 - l2;
          }       
        });
    
    sortedBBs.addAll(basicBlocks);

    for (BasicBlock bb : sortedBBs) {
      Iterator<Specification> iter = bb.iterator();
      if (!iter.hasNext()) {
        continue;
      }
      Specification firstSpec = iter.next();

      // skip out of range block
      elidedBlock = true;
      {
        int firstLine = -1;
        int lastLine = -1;
        // Scans forward until it meets an in-range specification, remembering the first line seen
        // and the last non-negative line; firstSpec then stays at the first in-range
        // specification.
        while (true) {
          int line = firstSpec._primaryLine();
          if (firstLine < 0) {
            firstLine = line;
          }
          if (line >= 0) {
            lastLine = line;
          }
          if (!outOfRange(firstSpec)) {
            elidedBlock = false;
            break;
          }
          if(!iter.hasNext()) {
            break;
          }
          firstSpec = iter.next();
        }
        // The label is "first-last", for example "12-15", or a single line, or "-" when no line
        // was known; it is printed later as a dashed "elided" box if some edge targets this block.
        if (elidedBlock) {
          String label = "";
          if (firstLine >= 0) {
            if (lastLine >= 0) {
              label = firstLine + "-" + lastLine;
            } else
              label += firstLine;
          } else {
            if (lastLine >= 0)
              label += lastLine;
            else
              label = "-";
          }
          ignoredBBs.put(bb.getId(), label);
        }
      }
      int bbId = bb.getId();
      if (!elidedBlock) {
        // A named entry gets a double hexagon with a dashed edge into the block's node.
        if (firstSpec.isEntry()) {
          if (((EntrySpecification) firstSpec).getName() != null) {
            out.println("EntryName" + bbName(bbId, false)
                + " [label =\"" + ((EntrySpecification) firstSpec).getName()
                + "\", shape=hexagon, peripheries=2];");
            out.println("EntryName" + bbName(bbId, false)
                + " -> " + bbName(bbId, false) + " [style=dashed];");
          }
        }
      }

      bbFirstLine = -1;
      bbLastLine = -1;

      // Opening text of the block's box; collectSpec prints it lazily, only when the block has a
      // first visible operation.
      String startNode = bbName(bbId, false)
          + " [group=" + bbName(bbId, false) + ", label=\"";
      insideNode = false;
      for (Specification spec : bb) {
        collectSpec(spec, startNode, bbId);
      }

      // Closes any box still open, or prints an EXIT ellipse for a block ending in an exit.
      closeNode();
      // A test's branches were already recorded by collectSpec; any other last specification is
      // cast to SingleExitSpecification, and its successor is stored under the fall-through key.
      if (!(lastSpec instanceof TestSpecification)) {
        ControlFlowConnection next = ((SingleExitSpecification)lastSpec).getOutControlPort().getConnection();
        if (next != null) {
          interBBCflow.put(bbId << 1, next.destination().getOwner().getBasicBlockId());
        }
      }

      if (!ignoreData) {
        for (Specification spec : bb) {
          collectInterBlockDFlows(spec, bbId);
        }
      }
    }
    // Edges are written after all nodes, so that empty blocks can be skipped and elided targets
    // labelled.
    addInterBlockCFlows();
    if (!ignoreData) {
      addInterBlockDFlows();
    }
    out.println("}");

    visited.clear();
    ignoredBBs.clear();
    nonemptyBBs.clear();
    interBBDflow.clear();
    interBBCflow.clear();
    // lastPartofBB and visitedPorts are not cleared here.
    lastOperation = null;
    lastSpec = null;
  }

  /**
   * When the label exceeds GRAPHVIZ_BUG, it is cut at the last "\l" before the limit minus 7. The
   * chunk is printed ending in "...", and the rest continues in a chained node named BBnP1, BBnP2
   * and so on. The count of parts is stored in lastPartofBB.
   */
  private void closeNode() {
    if (insideNode) {
      int current = 0;
      while (nodeLabel.length() > GRAPHVIZ_BUG) {
        int cut = nodeLabel.lastIndexOf("\\l", GRAPHVIZ_BUG - 7);
        if (cut < 0) {
          cut = GRAPHVIZ_BUG - 7;
        }
        out.println(nodeLabel.substring(0, cut) + "\\l...\\r\"];");
        if (cut < 0) {
          int next = nodeLabel.indexOf("\\l", cut);
          if (next < 0) {
            nodeLabel = null;
          } else {
            nodeLabel = "...\\l" + nodeLabel.substring(next + 2);
          }
        } else {
          nodeLabel = "..." + nodeLabel.substring(cut);
        }
        if (nodeLabel != null) {
          String bbName = bbName(lastSpec.getBasicBlockId(), false);
          out.print(bbName);
          if (current > 0) {
            out.print("P" + current);
          }
          current ++;
          String newName = bbName + "P" + current;
          out.println( " -> " + newName + ";");
          out.print(newName + " [group=\"" + bbName + "\", label=\"");
        }
      }

      if (current > 0) {
        lastPartofBB.put(lastSpec.getBasicBlockId(), current);
      }

      if (nodeLabel != null) {
        out.print(nodeLabel);
        out.println("\"];");
      }
      insideNode = false;
    } else if (lastSpec.isExit() && !elidedBlock) {
      int bbId = lastSpec.getBasicBlockId();
      out.println(bbName(bbId, false) + " [group=\"" + bbName(bbId, false)
                  + "\", label=\"" + "EXIT" +  "\", shape=ellipse];");
      nonemptyBBs.add(bbId);
    }
  }

  private void collectSpec(Specification spec, String startText, int bbId)
  {
    lastSpec = spec;

    if (ignoreSpec(spec)) {
      return;
    }
    // Out-of-range specifications inside a kept block add no text, but a test among them still
    // draws its diamond.
    boolean ignore = elidedBlock || outOfRange(spec);

    boolean isTest = spec instanceof TestSpecification;

    Operation operation = spec.getOperation();
    if (operation != null) {
      operation = operation.unwrap();
    }

    // We ignore multiple specifications for the same operation
    if (!isTest && operation == lastOperation) {
      return;
    }

    if (!ignore && operation != null) {

      lastOperation = operation;

      if (bbFirstLine == -1) {
        bbFirstLine = operation.mainSourceLocation();
      }
      bbLastLine = operation.mainSourceLocation();

      // An operation already shown earlier, but not immediately before, is reported on standard
      // error and skipped.
      if (!isTest && visited.contains(operation)) {
        System.err.println("Following found non-consecutively:" + operation.toString());
        return;
      }
      visited.add(operation);

      String shortText = operation.shortText(40, "...", true);
      // Each operation becomes one left-justified line ("\l") in the box label; the box header is
      // printed on the first such line.
      if (!isTest && shortText != null) {
        if (!insideNode) {
          out.print(startText);
          nodeLabel = "";

          insideNode = true;

          nonemptyBBs.add(bbId);
        }
        nodeLabel += shortText + "\\l";
      }
    }

    // A test ends the current box. It draws diamond Tn below it and records the false branch at
    // even key bbId << 1 and the true branch at the odd key.
    if (isTest) {
      if (!elidedBlock) {
        if (ignore) {
          nodeLabel += "...\\n";
        }
        closeNode();
        bbFirstLine = -1;
        out.println(testName(bbId) + " [shape=diamond" + ", group=" + bbName(bbId, false) 
                    + ", label=\"" + operation.shortText(0, "", false) +"\"];");
        insideNode = false;
        out.println(bbName(bbId, false) + ":s -> " + testName(bbId) + ":n");
        nonemptyBBs.add(bbId);
      }

      TestSpecification test = (TestSpecification) spec;
      ControlFlowConnection ft_conn = test.getFalseOutControlPort().getConnection();
      if (ft_conn != null) {
        interBBCflow.put((bbId << 1), ft_conn.destination().getOwner().getBasicBlockId());
      }
      ControlFlowConnection br_conn = test.getTrueOutControlPort().getConnection();
      if (br_conn != null) {
        interBBCflow.put((bbId << 1) + 1, br_conn.destination().getOwner().getBasicBlockId());
      }
    }
  }

  private boolean ignoreSpec(Specification spec)
  {
    // Specifications without syntactic units are skipped unless they are exits, which closeNode
    // may still draw as EXIT.
    if (spec.getSyntacticUnits().size() == 0 && !spec.isExit()) {
      return true;
    }
    return false;
  }

  private boolean outOfRange(Specification spec)
  {
    // With filtering on, a specification with no executable position counts as out of range;
    // otherwise its first position's first line is tested against the inclusive bounds.
    if (fromStmt < 0 || toStmt < 0) {
      return false;
    }
    Iterator<SourcePosition> positions = spec.executablePositions();
    if (!positions.hasNext()) {
      return true;
    }
    int line = positions.next().getFirstLine();
    return line < fromStmt || line > toStmt;
  }

  private void collectInterBlockDFlows(final Specification spec, int bbId) {
    // Join outputs are not sources; flows reach past joins through collectDFlowThrough.
    if (spec instanceof JoinSpecification) {
      return;
    }

    for (OutDataPort src : spec.getOutDataPorts()) {
      collectDFlowThrough(bbId, src, src);
      visitedPorts.clear();
    }
  }

  /**
   * Follows connections from thru. A destination owned by a join is continued through the join's
   * corresponding output port, so a value is traced to its real consumers while src stays the
   * original producer.
   */
  private void collectDFlowThrough(int bbId, OutDataPort src, OutDataPort thru) {
    if (visitedPorts.contains(thru)) {
      return;
    }
    visitedPorts.add(thru);

    Set<DataFlowConnection> connections = thru.getConnections();
    for (DataFlowConnection conn : connections) {
      InDataPort dest = conn.destination();
      if (!(dest.getOwner() instanceof JoinSpecification)) {
        recordDFlow(bbId, src, dest);
      } else {
        OutDataPort joinOut
          = ((JoinSpecification) dest.getOwner()).getCorrespondingOutDataPort(dest);
        collectDFlowThrough(bbId, src, joinOut);
      }
    }
  }

  /**
   * Drops constant sources and same-block flows. It also drops the flow when both sides have a
   * descriptor and neither is global; flows with a global or missing descriptor on either side are
   * kept.
   */
  private void recordDFlow(int bbId, OutDataPort src, InDataPort dest) {
    Specification targetSpec = dest.getOwner();
    if (src.isConstant()) {
      return;
    }
    ValueDescriptor srcDesc = src.getValueDescriptor();
    ValueDescriptor destDesc = dest.getValueDescriptor();
    if (srcDesc != null && !srcDesc.isGlobal() && destDesc != null && !destDesc.isGlobal()) {
      return;
    }
    int ownerBB = targetSpec.getBasicBlockId();
    if (ownerBB == bbId) {
      return;
    }

    // The label joins distinct source expressions with "->", then "=>" before the first new
    // destination expression. For example, source "x" and destination "y" give "x=>y". The "=>" is
    // used only if some source expression was added.
    String label = "";
    String sep = "";
    String iosep = "";
    List<String> exps = new LinkedList<String>();
    for (SyntacticUnit su : src.getSyntacticUnits()) {
      PainlessAstNode ast = su.getAst();
      if (ast != null) {      
        String exp = ast.asString();
        if (!exps.contains(exp)) {
          exps.add(exp);
          label += sep + exp;
          sep = "->";
          iosep = "=>";
        }
      }
    }
    sep = iosep;
    for (SyntacticUnit su : dest.getSyntacticUnits()) {
      PainlessAstNode ast = su.getAst();
      if (ast != null) {      
        String exp = ast.asString();
        if (!exps.contains(exp)) {
          exps.add(exp);
          label += sep + exp;
          sep = "->";
        }
      }
    }

    if (label != "") {
      // For example, bbId 2 and ownerBB 5 give (2L << 32) + 5; addInterBlockDFlows splits it back
      // with >> 32 and an int cast.
      long key = (((long) bbId)<<32) + ownerBB;
      List<String> current = interBBDflow.get(key);
      if (current == null) {
        current = new LinkedList<String>();
        interBBDflow.put(key, current);
      }
      if (!current.contains(label)) {
        current.add(label);
      }
    }
  }

  /**
   * Follows fall-through links from a block that printed nothing until it reaches a visible or
   * elided block. It returns 0 if the chain ends; for example, 4 → 7 → 9 returns 9 when only 9 is
   * nonempty.
   */
  private int nonemptyBB(int bbId) {
    while (bbId > 0 && !nonemptyBBs.contains(bbId) && !ignoredBBs.containsKey(bbId)) {
      Integer next = interBBCflow.get(bbId << 1);
      if (next == null) {
        return 0;
      } else {
        bbId = next;
      }
    }
    return bbId;
  }

  private int getInterBBCflow(int key) {
    Integer val = interBBCflow.get(key);
    return (val == null) ? 0 : val;
  }

  private void addInterBlockCFlows() {
    for (int key : interBBCflow.keySet()) {
      int bbId = key >> 1;
      if (!nonemptyBBs.contains(bbId)) {
        continue;
      }
      // An even key is a fall-through or false branch; the block is a test exactly when its odd
      // key exists.
      boolean isFallThru = (key % 2) == 0;
      boolean isTest = getInterBBCflow(key | 1) != 0;
      int target = nonemptyBB(getInterBBCflow(key));
      if (target <= 0) {
        continue;
      }

      String targetBB = bbName(target, false);
      String label = ignoredBBs.get(target);
      // An elided target is printed once as a dashed box with its line range; resetting its label
      // to "" stops later edges from printing it again.
      if (ignoredBBs.containsKey(target) && !"".equals(label)) {
        out.println(targetBB 
                    + " [label=\"elided\\n" + label + "\", shape=box, style=dashed];");
        ignoredBBs.put(target, "");
      }

      if (isTest) {
        if (isFallThru) {
          out.println(testName(bbId) +  " -> " + targetBB + ":n [taillabel=N];");
        } else {
          out.println(testName(bbId) + " -> " + targetBB + ":n [taillabel=Y];");
        }
      } else {
        // Plain edges leave from the last split part of the source block's box.
        out.println(bbName(bbId, true) + ":s -> " + targetBB + ":n;");
      }
    }
  }

  private void addInterBlockDFlows() {
    // Switches the default edge style, so the data edges that follow are blue and lightly
    // weighted.
    out.println("edge [color=blue, fontcolor=deepskyblue, weight=1];");

    for (long key : interBBDflow.keySet()) {
      int fromBB = (int)(key >> 32);
      int toBB = (int)key;
      // Data flows touching an elided block are omitted.
      if (ignoredBBs.containsKey(fromBB) || ignoredBBs.containsKey(toBB)) {
        continue;
      }
      out.print(bbName(fromBB, true) + " -> " + bbName(toBB, false) + " [label = \"");
      for (String label : interBBDflow.get(key)) {
        out.print(label + "\\l");
      }
      out.println("\"];");

    }
  }

  /**
   * With exit set, the name refers to the last split part of the block when closeNode split it,
   * for example "BB3P2".
   */
  private String bbName(int bbId, boolean exit) {
    String bbName = "BB" + bbId;
    if (exit) {
      Integer last = lastPartofBB.get(bbId);
      if (last != null) {
        bbName += "P" + last;
      }
    }
    return bbName;
  }

  private String testName(int bbId) {
    String testName = "T" + bbId;
    return testName;
  }
}
