/*
 * Adds nothing to ExtContentProvider; every behavior comes from it unchanged.
 */
package com.ibm.haifa.test.lt.editor.sip.providers;

import com.ibm.rational.common.test.editor.framework.extensions.ExtContentProvider;

public class SendResponseContentProvider extends ExtContentProvider
{
}
