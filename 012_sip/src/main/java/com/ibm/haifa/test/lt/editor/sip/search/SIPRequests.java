/*
 * Supplies the option controls for searching SIP requests and a comparator to run the search. The
 * constructor hands SIPSearchHandler a new SIPSearchComparator with fresh SearchParameters.
 * drawOptions adds a two-column block of five option buttons, one per searchable request field,
 * and hooks the search text combo.
 */
package com.ibm.haifa.test.lt.editor.sip.search;

import com.ibm.haifa.test.lt.editor.sip.Messages;
import com.ibm.rational.common.test.editor.framework.GridDataUtil;
import com.ibm.rational.common.test.editor.framework.kernel.search.SearchPageLayout;
import com.ibm.rational.common.test.editor.framework.kernel.search.SearchParameters;
import com.ibm.rational.common.test.editor.framework.search.ISearchOptionsProvider;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Contains search options for a SIP-Requests search.
 */
public class SIPRequests extends SIPSearchHandler implements
		ISearchOptionsProvider {

	public SIPRequests() {
		super(new SIPSearchComparator(new SearchParameters()));
	}

	public void drawOptions(Composite parent, IConfigurationElement ce,
			SearchPageLayout layout) {

		Composite fieldsBlock = new Composite(parent, SWT.NONE);
		fieldsBlock.setLayoutData(GridDataUtil.createHorizontalFill());
		fieldsBlock.setLayout(new GridLayout(2, false));

		Label label = new Label(fieldsBlock, SWT.HORIZONTAL);
		label.setText(Messages.getString("SIPRequests.Fields.label")); //$NON-NLS-1$
		GridData gd = new GridData();
		// The heading label spans both columns so the buttons below it line up two per row.
		gd.horizontalSpan = 2;
		label.setLayoutData(gd);

		// The third argument of each button is a field id, and these ids match the parameter keys
		// that SIPSearchComparator.doSearch reads, including FIELD_HEADER_VALUE for header values.
		createOptionButton(fieldsBlock, Messages.getString("SIPRequests.Method.label"), "request_method"); //$NON-NLS-1$
		createOptionButton(fieldsBlock, Messages.getString("SIPRequests.Uri.label"), "request_uri"); //$NON-NLS-1$
		createOptionButton(fieldsBlock, Messages.getString("SIPRequests.Body.label"), "message_body"); //$NON-NLS-1$
		createOptionButton(fieldsBlock, Messages.getString("SIPRequests.HeaderNames.label"), "header_name"); //$NON-NLS-1$
		createOptionButton(fieldsBlock, Messages.getString("SIPRequests.HeaderValues.label"), SIPSearchComparator.FIELD_HEADER_VALUE); //$NON-NLS-1$
		// SIPSearchHandler.canSearch reads the text of this same combo to decide whether a search
		// can start.
		hookComboBox(layout.getCmbTextSearch());
	}

	public void updateOptions(Composite parent, IConfigurationElement ce,
			SearchPageLayout layout) {
	}
}
