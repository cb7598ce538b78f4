/*
 * Stand-in for the load-test editor's details-page layout provider.
 */
package com.ibm.rational.test.lt.testeditor.main.providers;

import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;

public class LtLayoutProvider extends ExtLayoutProvider {
}
