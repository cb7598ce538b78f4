/*
 * Searches a single INVITE for "bob" using the SIPRequests search options, with "URI" and "Header
 * values" ticked on a real options page. The comparator's parameters are initialised before the
 * options are drawn, and the boxes are ticked before the search. Each match the comparator says it
 * can replace is replaced with "carol". The test then checks that the request URI and the To
 * header's URI both changed.
 */
package com.ibm.haifa.test.lt.editor.sip.search;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequestMethod;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTransport;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SipPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ToHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionConfiguration;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestConstructionFactory;
import com.ibm.rational.common.test.editor.framework.kernel.search.FieldMatch;
import com.ibm.rational.common.test.editor.framework.kernel.search.QuerySpecification;
import com.ibm.rational.common.test.editor.framework.kernel.search.SearchPageLayout;
import com.ibm.rational.common.test.editor.framework.kernel.search.SearchResult;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.search.ui.text.Match;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Search and replace of a header value and a request URI, with the options the user ticks on the search page. */
public class SIPSearchReplaceTest {

	/**
	 * Depth-first search for buttons with the given text. The return ends only the current level,
	 * so after a nested call the outer loops keep scanning siblings.
	 */
	private static void tick(Composite parent, String label) {
		for (Control c : parent.getChildren()) {
			if (c instanceof Button && label.equals(((Button) c).getText())) {
				((Button) c).setSelection(true);
				// A null event is allowed; SWT builds an empty Event for it.
				c.notifyListeners(SWT.Selection, null);
				return;
			}
			if (c instanceof Composite)
				tick((Composite) c, label);
		}
	}

	@Test
	public void replaceInUriAndHeaderValues(@TempDir Path dir) {
		SipPackage.eINSTANCE.getNsURI();
		SIPTestConstructionFactory f = SIPTestConstructionFactory.instance;
		SIPTestConstructionConfiguration config = new SIPTestConstructionConfiguration();
		config.setDefaultPort(5070);
		config.setDefaultTransport(SIPTransport.UDP_LITERAL);
		config.setDefaultVersion("2.0");
		f.configure(config);
		LTTest test = f.createSIPTestSuite("search", new org.eclipse.core.runtime.Path(dir.toString()));
		f.createDialog(test, "d");
		SendRequest invite = f.createSendRequest(test, SIPRequestMethod.INVITE_LITERAL, "bob@127.0.0.1:5070", "d", false,
				f.createCSeqHeader(1, SIPRequestMethod.INVITE_LITERAL), f.createFromHeader("alice@127.0.0.1", "Alice"),
				f.createToHeader("bob@127.0.0.1", "Bob"), null, null, Arrays.asList(f.createHeader("Subject", "lunch with Bob")), "");

		SIPRequests requests = new SIPRequests();
		SIPSearchComparator comparator = (SIPSearchComparator) requests.getComparator();
		// Parameters are initialised before drawOptions and the ticks, which then set them from
		// the page.
		comparator.initParameters();
		Shell shell = new Shell(Display.getDefault());
		// The shell is the parent of the options; the layout wraps a throwaway combo on the same
		// shell.
		requests.drawOptions(shell, null, new SearchPageLayout(new Combo(shell, SWT.NONE)));
		tick(shell, "URI");
		tick(shell, "Header values");

		SearchResult result = new SearchResult();
		comparator.doSearch(invite, new QuerySpecification("bob", false), result);
		List<String> found = new ArrayList<String>();
		for (Match m : result.getMatches())
			found.add(((FieldMatch) m).getFieldName());
		System.out.println("matches of 'bob': " + found);
		assertTrue(found.contains("Request URI"), found.toString());

		for (Match m : result.getMatches()) {
			FieldMatch match = (FieldMatch) m;
			// Replacement is attempted only where canReplace agrees. Any other match is printed
			// with the comparator's error message instead of failing the test.
			if (comparator.canReplace(match, "carol", "bob"))
				assertTrue(comparator.doReplace(match, "carol", "bob"));
			else
				System.out.println("not replaced: " + match.getFieldName() + ": " + comparator.getErrorMessage());
		}
		// The shell is disposed only after every match has been handled.
		shell.dispose();
		assertEquals("carol@127.0.0.1:5070", invite.getUri());
		ToHeader to = (ToHeader) invite.getHeadersOfType(ToHeader.class.getName()).get(0);
		System.out.println("after replace: uri " + invite.getUri() + ", To " + to.getUri() + " (" + to.getDisplayName() + ")");
		// The To header's URI, found through the "Header values" option, was replaced the same
		// way.
		assertEquals("carol@127.0.0.1", to.getUri());
	}
}
