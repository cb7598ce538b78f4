/*
 * Labels request-method points with VpLabelProvider's text and enabled-state image.
 */
package com.ibm.haifa.test.lt.editor.sip.providers.vp;

public class RequestMethodVPLabelProvider extends VpLabelProvider {

}
