package com.ibm.haifa.test.lt.editor.sip.providers;

import com.ibm.rational.common.test.editor.framework.extensions.ExtContentProvider;

/**
 * Content provider for SIPDelay model element.
 *  
 */
public class SIPDelayContentProvider extends ExtContentProvider {
}
