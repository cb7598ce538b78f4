/*
 * Labels response-code points with VpLabelProvider's text and enabled-state image.
 */
package com.ibm.haifa.test.lt.editor.sip.providers.vp;

public class ResponseCodeVPLabelProvider extends VpLabelProvider {

}
