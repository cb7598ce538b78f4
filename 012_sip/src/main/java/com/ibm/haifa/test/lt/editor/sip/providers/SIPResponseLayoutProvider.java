package com.ibm.haifa.test.lt.editor.sip.providers;

import com.ibm.haifa.test.lt.models.behavior.sip.SIPMessage;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPResponse;
import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;
import com.ibm.rational.common.test.editor.framework.extensions.TextAttributeField;
import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.lt.testeditor.common.DataCorrelatingTextAttrField;

import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Layout provider for the <code>SIPResponse</code> model element.
 * <p>
 * This provider augments its super with a link to the associated request, showing its
 * method and URI. It also contains extra fields to hold the <code>statusCode</code> entered
 * by the user.
 * <p>
 * Inhibits changing the associated request (therefore the dialog as well).
 * @see SIPMessageLayoutProvider#canChangeDialog(SIPMessage)
 *
 */
public class SIPResponseLayoutProvider extends SIPMessageLayoutProvider {
	
	protected StyledText statusCode;
	
	protected StyledText reasonText;
	
	protected Label requestLink;
	
	/**
	 * An attribute field containing the value of the <code>statusCode</code> EInt attribute. 
	 */
	protected class StatusCodeAttrField extends DataCorrelatingTextAttrField {
		
		public StatusCodeAttrField(ExtLayoutProvider layoutProvider) {
			super(layoutProvider);
			setHarvestEnabled(false);
			setFieldHarvestEnabled(true);
			setSubstitutionEnabled(false);
		}

		protected String doDecode(String s) {
			return s;
		}

		protected CBActionElement getRelatedHostElement() {
			return getSIPResponse();
		}

		/**
		 * The filter condition never holds, so getFilterMessage is never needed.
		 */
		protected boolean checkFilterCondition() {
			return false;
		}

		protected String getFilterMessage() {
			return null;
		}

		public String getTextValue() {
			return Integer.toString(getSIPResponse().getStatusCode());
		}

		/**
		 * An emptied field stores status code 0 instead of being passed to parseInt.
		 */
		public void setTextValue(String value) {
			if (value.length() == 0) {
				getSIPResponse().setStatusCode(0);
			} else {
				try {
					getSIPResponse().setStatusCode(Integer.parseInt(value));
				} catch (NumberFormatException exc) {
					// The combined text is not a valid int; the previous status code is kept.
				}
			}
		}

		@Override
		public void verifyText(VerifyEvent e) {
			// Deletions (empty inserted text) are always allowed. Each inserted fragment must
			// parse as an int by itself: "48" passes, while "4a" is vetoed through doit.
			super.verifyText(e);
			if (e.text.length() == 0)
				return;
			try {
				Integer.parseInt(e.text);
			} catch (NumberFormatException exc) {
				e.doit = false;
			}
		}

		public String getFieldName() {
			return "response_code"; //$NON-NLS-1$
		}
	}

	/**
	 * An attribute field containing the value of the <code>reason</code> EString attribute. 
	 */
	protected class ReasonTextAttrField extends TextAttributeField {

		public ReasonTextAttrField(ExtLayoutProvider layoutProvider, Composite parent) {
			super(layoutProvider);
			StyledText textControl = layoutProvider.getFactory().createStyledText(parent, 65540);
			textControl.setLayoutData(new GridData());
			setControl(textControl);
		}

		public String getTextValue() {
			return getSIPResponse().getReason();
		}

		public void setTextValue(String value) {
			getSIPResponse().setReason(value);
		}

		public String getFieldName() {
			return "response_reason"; //$NON-NLS-1$
		}

	}

	@Override
	public boolean refreshControls(CBActionElement element) {
		SIPResponse response = getSIPResponse();
		// Updates the request link text and target before the inherited refresh.
		displayRequestLink(null, response);
 		return super.refreshControls(element);
	}
	
	protected SIPResponse getSIPResponse() {
		return (SIPResponse) getSelection();
	}
	
	/**
	 * The label is created on the first call and reused afterwards. Method INVITE with URI u gives
	 * "INVITE u". Without a request, the label is left as it was and may be null.
	 */
	protected Label displayRequestLink(Composite parent, SIPResponse response) {
		SIPRequest request = response.getRequest();
		if (request != null) {
			StringBuffer requestLinkText = new StringBuffer(request.getMethod().getName());
			requestLinkText.append(" ").append(request.getUri());
			if (requestLink == null) {
				requestLink = getFactory().createHyperlinkLabel(parent, "", this);
			}
			requestLink.setText(requestLinkText.toString());
			// The linked request is kept on the label under "_target_object".
			requestLink.setData("_target_object", request);
		}
		return requestLink;
	}
	
	/**
	 * Inhibit changing the associated dialog in response layouts.
	 */
	@Override
	protected boolean canChangeDialog(SIPMessage message) {
		// A response's dialog follows its request, so it cannot be changed here.
		return false;
	}

}
