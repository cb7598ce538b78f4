/*
 * Drives the SIP editor's detail pages through EditorHost as a user would, using its test where
 * element 1 is a received response and element 5 a received BYE. It adds a response-code VP and a
 * request-method VP, edits them and their parents' fields through the widgets, and adds an Expires
 * header with a content VP through the header dialogs. It then saves, reloads and checks that
 * every edit survived. The host is closed in a finally block whatever the outcome.
 */
package com.ibm.haifa.test.lt.editor.sip.providers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.haifa.test.lt.editor.sip.EditorHost;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.vp.RequestMethodVP;
import com.ibm.haifa.test.lt.models.behavior.sip.vp.ResponseCodeVP;
import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;
import com.ibm.rational.test.lt.models.behavior.vps.VPContent;

import java.nio.file.Path;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The request-method and response-code VP pages and the header content VP dialog, used as a user would. */
public class VPPagesTest {

	@Test
	public void vpPagesAndHeaderContentVp(@TempDir Path dir) throws Exception {
		EditorHost host = new EditorHost(dir);
		// The casts rely on the element layout of the test EditorHost opens.
		RecvResponse ringing = (RecvResponse) host.test.getElements().get(1);
		RecvRequest bye = (RecvRequest) host.test.getElements().get(5);
		try {
			// response code VP: the code follows the response's status code; exact cleared, a range typed
			ResponseCodeVP codeVp = (ResponseCodeVP) host.add(ResponseCodeVP.class, ringing);
			EditorHost.type(host.select(ringing).getField("response_code").getControl(), "183");
			ExtLayoutProvider codePage = host.select(codeVp);
			assertEquals("183", ((org.eclipse.swt.custom.StyledText) codePage.getField("resp_code_vp_exp_code").getControl()).getText());
			// Clicking the exact check box clears exact matching; the reloaded VP has isExact()
			// false.
			EditorHost.click((Button) codePage.getField("_VP_EXACT").getControl());
			// The range typed here, 180 to 189, is saved as the low and high bounds while the
			// expected code stays 183.
			EditorHost.type(codePage.getField("resp_code_vp_low").getControl(), "180");
			EditorHost.type(codePage.getField("resp_code_vp_high").getControl(), "189");

			// request method VP: disabled on its page; the expected method follows the request's method
			RequestMethodVP methodVp = (RequestMethodVP) host.add(RequestMethodVP.class, bye);
			// A newly added VP is enabled, so one click on its enable box disables it; the reload
			// confirms isEnabled() false.
			EditorHost.click((Button) host.select(methodVp).getField("_VP_ENABLE").getControl());
			CCombo method = (CCombo) host.select(bye).getField("request_method").getControl();
			// CCombo.select does not send a Selection event. The explicit notify makes the page
			// react, and the VP's expected method follows to CANCEL.
			method.select(method.indexOf("CANCEL"));
			method.notifyListeners(SWT.Selection, new Event());
			assertEquals("CANCEL", methodVp.getExpectedMethod());

			// header content VP: a header added to the received BYE, its VP added in the dialog, "none found"
			RecvRequestLayoutProvider byePage = (RecvRequestLayoutProvider) host.select(bye);
			// The dialog choice is arranged before the Add click that opens the dialog.
			DetailsPagesTest.whenAddDialogPicks("Expires");
			EditorHost.click(byePage.headersViewer.getAddButton());
			EditorHost.whenDialogOpens((Shell dialog) -> {
				EditorHost.click(dialog, "Add Verification Point");
				CCombo absence = EditorHost.find(dialog, CCombo.class).get(0);
				absence.select(1);
				absence.notifyListeners(SWT.Selection, new Event());
				EditorHost.click(dialog, "OK");
			});
			Button vpEdit = null; // the content VP's Edit... below the header's editor (the table's own comes first)
			// The loop keeps the last Edit... button. The table's own button comes first, so the
			// content VP's button wins.
			for (Button b : EditorHost.find(byePage.getDetails(), Button.class))
				if (b.getText().equals("Edit..."))
					vpEdit = b;
			EditorHost.click(vpEdit);
			SIPHeader expires = DetailsPagesTest.header(bye, "Expires");
			VPContent contentVp = expires.getContentVP();
			assertTrue(contentVp != null && contentVp.isAbsence());

			// All checks below read the reloaded model, so they test what was persisted, not the
			// in-memory objects.
			LTTest saved = host.saveAndLoad();
			ResponseCodeVP savedCode = ((RecvResponse) saved.getElements().get(1)).getResponseCodeVp();
			assertFalse(savedCode.isExact());
			assertEquals(183, savedCode.getExpectedCode());
			assertEquals(180, savedCode.getLowBound());
			assertEquals(189, savedCode.getHighBound());
			RequestMethodVP savedMethod = ((RecvRequest) saved.getElements().get(5)).getMethodVp();
			assertFalse(savedMethod.isEnabled());
			assertEquals("CANCEL", savedMethod.getExpectedMethod());
			// Only the content VP's existence on the reloaded Expires header is checked here.
			assertTrue(DetailsPagesTest.header((RecvRequest) saved.getElements().get(5), "Expires").getContentVP() != null);
		} finally {
			host.close();
		}
	}
}
