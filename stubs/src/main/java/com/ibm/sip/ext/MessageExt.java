// Stand-in for the vendor SIP stack's message extension: where a message came from or went to.
package com.ibm.sip.ext;

import java.net.InetAddress;

public interface MessageExt {
	InetAddress getRemoteAddress();
	int getRemotePort();
}
