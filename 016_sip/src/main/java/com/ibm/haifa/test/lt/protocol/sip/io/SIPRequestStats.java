/*
 * Holds one protected statistics-tree reference for subclasses, initially null.
 */
package com.ibm.haifa.test.lt.protocol.sip.io;

import com.ibm.rational.test.lt.kernel.statistics.IStatTree;

public class SIPRequestStats 
{
	protected IStatTree requestElemRT = null;

}
