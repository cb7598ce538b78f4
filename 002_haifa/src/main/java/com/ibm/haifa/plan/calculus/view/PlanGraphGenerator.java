package com.ibm.haifa.plan.calculus.view;

import com.ibm.haifa.plan.calculus.Plan;

import java.io.PrintStream;

/**
 * Generic interface for graph generators of a Plan.
 */
public interface PlanGraphGenerator {

  /**
   * Outputs textual representation of a Plan
   * @param plan - {@link Plan} to generate the representation for
   * @param out - {@link PrintStream} to output the result
   */
   public void printGraph(Plan plan, PrintStream out);
}
