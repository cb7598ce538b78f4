/*
 * Pairs a SIP response with a flag marking it optional.
 */
package com.ibm.haifa.test.lt.protocol.sip.data;

import javax.sip.message.Response;

public class ResponseData {

   public Response response;
   public boolean optional;
}
