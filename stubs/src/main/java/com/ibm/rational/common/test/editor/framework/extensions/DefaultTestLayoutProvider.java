/*
 * Stand-in for the test editor framework's layout provider of the test element.
 */
package com.ibm.rational.common.test.editor.framework.extensions;

public class DefaultTestLayoutProvider extends ExtLayoutProvider {
}
