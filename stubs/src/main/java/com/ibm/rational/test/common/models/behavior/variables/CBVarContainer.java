/*
 * Stand-in for the test model's container of variables (only tested for with instanceof).
 */
package com.ibm.rational.test.common.models.behavior.variables;

import com.ibm.rational.test.common.models.behavior.CBActionElement;

public interface CBVarContainer extends CBActionElement {
}
