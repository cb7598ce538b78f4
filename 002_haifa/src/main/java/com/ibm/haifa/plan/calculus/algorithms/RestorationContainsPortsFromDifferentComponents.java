package com.ibm.haifa.plan.calculus.algorithms;

/**
 * Thrown when the ports to restore do not all lie in one strongly connected component.
 */
public class RestorationContainsPortsFromDifferentComponents extends RuntimeException {

	private static final long serialVersionUID = 1L;
}
