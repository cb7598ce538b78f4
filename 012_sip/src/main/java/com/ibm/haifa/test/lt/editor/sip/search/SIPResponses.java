/*
 * Supplies the option controls for searching SIP responses and a comparator to run the search. The
 * constructor hands SIPSearchHandler a new SIPSearchComparator with fresh SearchParameters.
 * drawOptions adds a two-column block of five option buttons, one per searchable response field,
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
 * Contains search options for a SIP-Responses search.
 */
public class SIPResponses extends SIPSearchHandler implements
		ISearchOptionsProvider {

	public SIPResponses() {
		super(new SIPSearchComparator(new SearchParameters()));
	}

	public void drawOptions(Composite parent, IConfigurationElement ce,
			SearchPageLayout layout) {
		
		Composite fieldsBlock = new Composite(parent, SWT.NONE);
		fieldsBlock.setLayoutData(GridDataUtil.createHorizontalFill());
		fieldsBlock.setLayout(new GridLayout(2, false));

		Label label = new Label(fieldsBlock, SWT.HORIZONTAL);
		label.setText(Messages.getString("SIPResponses.Fields.label"));  //$NON-NLS-1$
		GridData gd = new GridData();
		// The heading label spans both columns so the buttons below it line up two per row.
		gd.horizontalSpan = 2;
		label.setLayoutData(gd);

		// The ids match the parameter keys read by SIPSearchComparator.doSearch; request method
		// and URI are not offered here, and doSearch searches those fields only in a SIPRequest.
		createOptionButton(fieldsBlock, Messages.getString("SIPResponses.StatusCode.label"), "response_code"); //$NON-NLS-1$
		createOptionButton(fieldsBlock, Messages.getString("SIPResponses.ReasonText.label"), "response_reason"); //$NON-NLS-1$
		createOptionButton(fieldsBlock, Messages.getString("SIPResponses.Body.label"), "message_body"); //$NON-NLS-1$
		createOptionButton(fieldsBlock, Messages.getString("SIPResponses.HeaderNames.label"), "header_name"); //$NON-NLS-1$
		createOptionButton(fieldsBlock, Messages.getString("SIPResponses.HeaderValues.label"), SIPSearchComparator.FIELD_HEADER_VALUE); //$NON-NLS-1$
		// SIPSearchHandler.canSearch reads the text of this combo to decide whether a search can
		// start.
		hookComboBox(layout.getCmbTextSearch());
	}

	public void updateOptions(Composite parent, IConfigurationElement ce,
			SearchPageLayout layout) {
	}
}
