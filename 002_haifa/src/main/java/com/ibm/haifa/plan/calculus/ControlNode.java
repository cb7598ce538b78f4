package com.ibm.haifa.plan.calculus;

/*
 * Marker interface for nodes that are control nodes.
 */

public interface ControlNode {
}
