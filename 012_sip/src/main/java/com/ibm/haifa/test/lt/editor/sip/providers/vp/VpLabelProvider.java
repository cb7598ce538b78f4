/*
 * A label provider shared by the SIP verification points. The text comes from the parent provider
 * and is passed through MessageFormat with no arguments. A disabled VerificationPoint gets the
 * disabled form of its image.
 */
package com.ibm.haifa.test.lt.editor.sip.providers.vp;

import com.ibm.haifa.test.lt.editor.sip.providers.SIPLabelProvider;
import com.ibm.rational.test.lt.models.behavior.lttest.VerificationPoint;

import java.text.MessageFormat;

import org.eclipse.swt.graphics.Image;

public class VpLabelProvider extends SIPLabelProvider {
	
	public String getText(Object element) {
		String mask = super.getText(element);
		// With no arguments, paired quotes are unescaped, e.g. "''200''" becomes "'200'", and any
		// {0} placeholder stays as written.
		return MessageFormat.format(mask, new Object[0]);
	}
	
	public Image getImage(Object element) { 
		Image image = super.getImage(element);
		if (element instanceof VerificationPoint) { 
			VerificationPoint vp = (VerificationPoint) element;
			if (!vp.isEnabled()) {
				image = getDisabledImage(image);
			}
		} 		
		return image; 
	}

}
