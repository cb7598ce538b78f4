// Stand-in for the vendor SIP stack's address factory: the served NIST factory as it is.
package com.ibm.ws.javax.sip.address;

public class AddressFactoryImpl extends gov.nist.javax.sip.address.AddressFactoryImpl {
}
