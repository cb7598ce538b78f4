/*
 * Stand-in for the load-test editor's default action handler.
 */
package com.ibm.rational.test.lt.testeditor.main.providers.action;

import com.ibm.rational.common.test.editor.framework.extensions.ExtActionHandler;

public class DefaultLtHandler extends ExtActionHandler {
}
