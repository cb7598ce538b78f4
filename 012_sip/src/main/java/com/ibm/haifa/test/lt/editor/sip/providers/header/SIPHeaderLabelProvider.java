/*
 * Produces table text for a SIP header by using the base provider's text as a MessageFormat
 * pattern and filling it with the header name.
 */
package com.ibm.haifa.test.lt.editor.sip.providers.header;

import com.ibm.haifa.test.lt.editor.sip.providers.SIPLabelProvider;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;

import java.text.MessageFormat;

public class SIPHeaderLabelProvider extends SIPLabelProvider {
    
    @Override
    public String getText(Object element) {
        SIPHeader header = (SIPHeader)element;
        String mask = super.getText(element);
        return MessageFormat.format(mask, header.getHeaderName());
    }
}
