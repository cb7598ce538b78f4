/*
 * Plugs SIP support into the load test code generator's extension preferences. It names the SIP
 * structure definition type and widens the inherited list of supported model element types with
 * the SIP action, header and delay classes. It claims a feature list only when that list holds the
 * SIP feature value. Its type names come from ISipCodegenConstants, so they follow the model
 * classes.
 */
package com.ibm.haifa.test.lt.codegen.sip.config;

import com.ibm.haifa.test.lt.codegen.sip.ISipCodegenConstants;
import com.ibm.rational.test.lt.codegen.lttest.config.LTTestExtensionPreferences;
import com.ibm.rational.test.lt.models.behavior.lttest.LTFeature;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SIPExtensionPreferences extends LTTestExtensionPreferences {

    public String getStructureDefinitionType() {
        return ISipCodegenConstants.EXT_TYPE_SIP;
    }

    @Override
    public String[] getSupportedModelElementTypes() {
        // Inherited types come first, then the nineteen SIP class names in fixed order. No
        // duplicate check is made, so a name the superclass already reports would appear twice.
        ArrayList<String> types = new ArrayList<String>();
        String[] superTypes = super.getSupportedModelElementTypes();
        for (int idx = 0; idx < superTypes.length; idx++)
            types.add(superTypes[idx]);
        types.add(ISipCodegenConstants.TYPE_SIP_DELAY);
        types.add(ISipCodegenConstants.TYPE_SIP_HEADER_CONTENT_TYPE);
        types.add(ISipCodegenConstants.TYPE_SIP_HEADER_CSEQ);
        types.add(ISipCodegenConstants.TYPE_SIP_HEADER_FROM);
        types.add(ISipCodegenConstants.TYPE_SIP_HEADER_SIMPLE);
        types.add(ISipCodegenConstants.TYPE_SIP_HEADER_TO);
        types.add(ISipCodegenConstants.TYPE_SIP_HEADER_VIA);
        types.add(ISipCodegenConstants.TYPE_SIP_RECV_REQUEST);
        types.add(ISipCodegenConstants.TYPE_SIP_RECV_RESPONSE);
        types.add(ISipCodegenConstants.TYPE_SIP_SEND_REQUEST);
        types.add(ISipCodegenConstants.TYPE_SIP_SEND_RESPONSE);
        types.add(ISipCodegenConstants.TYPE_SIP_HEADER_CONTACT);
        types.add(ISipCodegenConstants.TYPE_SIP_HEADER_EXPIRES);
        types.add(ISipCodegenConstants.TYPE_SIP_HEADER_WWW_AUTHENTICATE);
        types.add(ISipCodegenConstants.TYPE_SIP_HEADER_PROXY_AUTHENTICATE);
        types.add(ISipCodegenConstants.TYPE_SIP_HEADER_AUTHORIZATION);
        types.add(ISipCodegenConstants.TYPE_SIP_HEADER_PROXY_AUTHORIZATION);
        types.add(ISipCodegenConstants.TYPE_SIP_HEADER_RECORD_ROUTE);
        types.add(ISipCodegenConstants.TYPE_SIP_HEADER_ROUTE);
        // toArray fills this presized array; for example, five inherited types give an array of 24
        // names.
        String[] rtnVal = new String[types.size()];
        types.toArray(rtnVal);
        return rtnVal;
    }


	@SuppressWarnings("unchecked")
	public LTTestExtensionPreferences supportsFeatures(List featureList) {
        // Scans until the first LTFeature whose value equals the SIP feature id and returns this;
        // an empty list, or one without that value, yields null. Each element is cast to
        // LTFeature, so any other element type throws ClassCastException, while a feature whose
        // value is null simply fails the comparison.
        Iterator iter = featureList.iterator();
        while (iter.hasNext()) {
            String feature = ((LTFeature) iter.next()).getValue();
            if ("com.ibm.haifa.test.lt.feature.sip".equals(feature))
                return this;
        }
		return null;
	}
}
