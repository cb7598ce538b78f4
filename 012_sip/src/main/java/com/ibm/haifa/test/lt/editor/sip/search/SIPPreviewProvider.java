/*
 * Turns a search match back into the text of the field it was found in, so a search result can
 * show a preview line. getText reads the match's parent element and field id, picks the model
 * getter for that id, and converts numeric fields to decimal strings. Header fields other than the
 * header name are resolved by a SIPHeaderSearchAdapter. One shared instance is created lazily by
 * getInstance.
 */
package com.ibm.haifa.test.lt.editor.sip.search;

import com.ibm.haifa.test.lt.editor.sip.search.header.ISIPHeaderFieldProvider;
import com.ibm.haifa.test.lt.editor.sip.search.header.SIPHeaderSearchAdapter;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPMessage;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.vp.RequestMethodVP;
import com.ibm.haifa.test.lt.models.behavior.sip.vp.ResponseCodeVP;
import com.ibm.rational.common.test.editor.framework.kernel.search.FieldMatch;
import com.ibm.rational.common.test.editor.framework.kernel.search.PreviewProvider;

/**
 * Provides the preview lines for search results.
 */
class SIPPreviewProvider extends PreviewProvider {
	
	/**
	 * Created on the first getInstance call and reused by every later call.
	 */
	private static SIPPreviewProvider instance;
	
	private SIPPreviewProvider() {
	}
	
	public static SIPPreviewProvider getInstance() {
		if(instance == null) {
			instance = new SIPPreviewProvider();
		}
		
		return instance;
	}
	
    /**
     * The branch order matters: the fixed ids are tested before the SIPHeader fallback, so a
     * header match with id header_name yields the header name, while any other id on a header goes
     * to the adapter. Each branch casts the parent to the type its id implies, so a parent of
     * another type throws ClassCastException. An id that fits no branch on a non-header parent
     * yields null.
     */
    public String getText(FieldMatch fieldMatch) {
        Object element = fieldMatch.getParent();
        String fieldId = fieldMatch.getFieldId();
        
        if(fieldId.equals("request_method")) { //$NON-NLS-1$
        	SIPRequest request = (SIPRequest) element;
        	return request.getMethod().getName();
        } 
        else if(fieldId.equals("request_uri")) { //$NON-NLS-1$
        	SIPRequest request = (SIPRequest) element;
        	return request.getUri();
        } 
        else if(fieldId.equals("message_body")) { //$NON-NLS-1$
        	SIPMessage message = (SIPMessage) element;
        	return message.getStrBody();
        }
        else if(fieldId.equals("header_name")) { //$NON-NLS-1$
        	SIPHeader header = (SIPHeader) element;
        	return header.getHeaderName();
        } 
        else if(fieldId.equals("response_code")) { //$NON-NLS-1$
        	SIPResponse response = (SIPResponse) element;
        	// For example, status code 180 previews as the string 180.
        	return Integer.toString(response.getStatusCode());
        } 
        else if(fieldId.equals("response_reason")) { //$NON-NLS-1$
        	SIPResponse response = (SIPResponse) element;
        	return response.getReason();
        } 
        else if(fieldId.equals("req_method_vp_exp_method")) { //$NON-NLS-1$
        	RequestMethodVP reqMethodVp = (RequestMethodVP) element;
        	return reqMethodVp.getExpectedMethod();
        }
        else if(fieldId.equals("resp_code_vp_low")) { //$NON-NLS-1$
        	ResponseCodeVP respCodeVp = (ResponseCodeVP) element;
        	return Integer.toString(respCodeVp.getLowBound());
        }
        else if(fieldId.equals("resp_code_vp_high")) { //$NON-NLS-1$
        	ResponseCodeVP respCodeVp = (ResponseCodeVP) element;
        	return Integer.toString(respCodeVp.getHighBound());
        }
        else if(fieldId.equals("resp_code_vp_exp_code")) { //$NON-NLS-1$
        	ResponseCodeVP respCodeVp = (ResponseCodeVP) element;
        	return Integer.toString(respCodeVp.getExpectedCode());
        }
        else if(element instanceof SIPHeader) {
        	// header field values are resolved by the generic header field provider
        	SIPHeader header = (SIPHeader) element;
        	ISIPHeaderFieldProvider headerFieldProvider = new SIPHeaderSearchAdapter();
    	    return headerFieldProvider.getFieldText(header, fieldId);
    	} 
	    return null;
	}
}
