/*
 * Adds a SIP verification point page to the test editor's search. It builds check boxes that
 * filter verification points by whether they are enabled, and supplies a comparator that searches
 * inside request-method and response-code verification points. createControl installs a
 * SIPVpComparator whose SearchParameters hold one boolean per filter key, then seeds each check
 * box from those parameters. The shared OptionButtonsListener writes every toggle back into the
 * same parameters, and doSearch reads them through isRelevant, so that parameter object is the
 * only link between the UI and the search.
 */
package com.ibm.haifa.test.lt.editor.sip.search;

import com.ibm.haifa.test.lt.editor.sip.Messages;
import com.ibm.haifa.test.lt.editor.sip.SIPTestEditorPlugin;
import com.ibm.haifa.test.lt.models.behavior.sip.vp.RequestMethodVP;
import com.ibm.haifa.test.lt.models.behavior.sip.vp.ResponseCodeVP;
import com.ibm.rational.common.test.editor.framework.GridDataUtil;
import com.ibm.rational.common.test.editor.framework.kernel.search.IPreviewProvider;
import com.ibm.rational.common.test.editor.framework.kernel.search.QuerySpecification;
import com.ibm.rational.common.test.editor.framework.kernel.search.SearchPageLayout;
import com.ibm.rational.common.test.editor.framework.kernel.search.SearchParameters;
import com.ibm.rational.common.test.editor.framework.kernel.search.SearchResult;
import com.ibm.rational.common.test.editor.framework.search.BasicSearchComparator;
import com.ibm.rational.common.test.editor.framework.search.SearchForTypeHandler;
import com.ibm.rational.test.lt.models.behavior.lttest.VerificationPoint;
import com.ibm.rational.test.lt.testeditor.search.FeatureAwareSearchContributor;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Performs search and filter of verification points  
 */
public class VerificationPointsContibutor extends FeatureAwareSearchContributor {

	/**
	 * A non-static inner class, so it can read the enclosing instance's FIELD_* key strings.
	 * Matches are built and reported through the inherited searchForSubstrings and addMatches
	 * helpers.
	 */
	public class SIPVpComparator extends BasicSearchComparator {
		
		public SIPVpComparator(SearchParameters searchParams) {
			super(searchParams);
			// Defaults are written as soon as the superclass holds the parameters, so a new
			// comparator starts with only enabled verification points in scope.
			initParameters();
		}
		
		@Override
		protected IPreviewProvider getPreviewProvider() {
			return SIPPreviewProvider.getInstance();
		}
		
		/**
		 * Overwrites any values already present, setting each enabled key to true and each
		 * disabled key to false for all four pairs.
		 */
		public void initParameters() {
			SearchParameters params = getParameters();
			params.setBoolean(FIELD_REQ_METHOD_ENABLED,true);
			params.setBoolean(FIELD_REQ_METHOD_DISABLED,false);
			params.setBoolean(FIELD_RESP_CODE_ENABLED,true);
			params.setBoolean(FIELD_RESP_CODE_DISABLED,false);
			params.setBoolean(FIELD_CONTENT_ENABLED,true);
			params.setBoolean(FIELD_CONTENT_DISABLED,false);
			params.setBoolean(FIELD_HEADER_ENABLED,true);
			params.setBoolean(FIELD_HEADER_DISABLED,false);			
		}
		
		/**
		 * Dispatches on the model type, and an object that is neither verification point kind adds
		 * nothing.
		 */
		public boolean doSearch(Object object, QuerySpecification specs, SearchResult result) {
			String searchText = specs.getSearchText();
			boolean caseSensitive = specs.isCaseSensitive();
			
			if (object instanceof RequestMethodVP) {
				RequestMethodVP reqMethodVp = (RequestMethodVP) object;				
				searchInReqMethodVp(reqMethodVp,searchText,caseSensitive, result);				
			}
			
			if (object instanceof ResponseCodeVP) {
				ResponseCodeVP respCodeVp = (ResponseCodeVP) object;				
				searchInResponseCodeVp(respCodeVp,searchText,caseSensitive, result);				
			}
			
			// The result comes from the inherited getCounter() rather than from anything this call
			// added, so it is true whenever that counter is above zero.
			if (getCounter() > 0) {
				return true;
			}
			
			return false;
		}
		
		/**
		 * Example: with the defaults, an enabled point gives true && true and is relevant, while a
		 * disabled point gives false because its disabled key is false. Ticking both boxes makes
		 * every point relevant, and clearing both makes none relevant.
		 */
		private boolean isRelevant(VerificationPoint vp, final String  enField, final String disField) {
			// if enabled and set filter to show enabled, or
			// if disabled and set filter to show disabled, then
			// is relevant
			
			boolean fEnabled = vp.isEnabled();
			if (fEnabled && getParameters().getBoolean(enField) || !fEnabled && getParameters().getBoolean(disField)) {
				return true;
			}
			return false;
		}
		
		private void searchInReqMethodVp(RequestMethodVP reqMethodVp,String searchText, boolean caseSensitive, SearchResult result) {
			if (isRelevant(reqMethodVp,FIELD_REQ_METHOD_ENABLED,FIELD_REQ_METHOD_DISABLED)) {
				// search in method name
				addMatches(searchForSubstrings(reqMethodVp, reqMethodVp.getExpectedMethod(), searchText, caseSensitive, 
					Messages.getString("VerificationPointsContibutor.ExpectedMethod.FieldName"), "req_method_vp_exp_method"), result);		 //$NON-NLS-1$ //$NON-NLS-2$				
			}
			
		}
		
		/**
		 * Each of the three numbers is turned into decimal text with Integer.toString and searched
		 * separately under its own field id; an expected code of 180 is compared as the text
		 * "180".
		 */
		private void searchInResponseCodeVp(ResponseCodeVP respCodeVp,String searchText, boolean caseSensitive, SearchResult result) {
			if (!isRelevant(respCodeVp,FIELD_RESP_CODE_ENABLED,FIELD_RESP_CODE_DISABLED)) {
				return;
			}
			
			// search in expected code
			addMatches(searchForSubstrings(respCodeVp, Integer.toString(respCodeVp.getExpectedCode()), searchText, caseSensitive, 
				Messages.getString("VerificationPointsContibutor.ExpectedCode.FieldName"), "resp_code_vp_exp_code"), result);		 //$NON-NLS-1$ //$NON-NLS-2$
			
			// search in high bound
			addMatches(searchForSubstrings(respCodeVp, Integer.toString(respCodeVp.getHighBound()), searchText, caseSensitive, 
				Messages.getString("VerificationPointsContibutor.HighBound.FieldName"), "resp_code_vp_high"), result);		 //$NON-NLS-1$ //$NON-NLS-2$
			
			// search in low bound
			addMatches(searchForSubstrings(respCodeVp, Integer.toString(respCodeVp.getLowBound()), searchText, caseSensitive, 
				Messages.getString("VerificationPointsContibutor.LowBound.FieldName"), "resp_code_vp_low"), result);		 //$NON-NLS-1$ //$NON-NLS-2$	
		}
	}
	
	/**
	 * These strings are the keys into the comparator's SearchParameters and also the data attached
	 * to each check box. They are instance fields, so the inner comparator and listener reach them
	 * through the enclosing instance.
	 */
	public String FIELD_REQ_METHOD_ENABLED  = "_FIELD_REQ_METHOD_ENABLED"; //$NON-NLS-1$
	public String FIELD_REQ_METHOD_DISABLED = "_FIELD_REQ_METHOD_DISABLED"; //$NON-NLS-1$
	
	public String FIELD_RESP_CODE_ENABLED   = "_FIELD_RESP_CODE_ENABLED"; //$NON-NLS-1$
	public String FIELD_RESP_CODE_DISABLED  = "_FIELD_RESP_CODE_DISABLED"; //$NON-NLS-1$
	
	/**
	 * The content and header pairs get defaults in initParameters, but no check box is built for
	 * them here.
	 */
	public String FIELD_CONTENT_ENABLED     = "_FIELD_CONTENT_ENABLED"; //$NON-NLS-1$
	public String FIELD_CONTENT_DISABLED    = "_FIELD_CONTENT_DISABLED"; //$NON-NLS-1$
	 
	public String FIELD_HEADER_ENABLED      = "_FIELD_HEADER_ENABLED"; //$NON-NLS-1$
	public String FIELD_HEADER_DISABLED     = "_FIELD_HEADER_DISABLED"; //$NON-NLS-1$
	
	/**
	 * Filled by createVpBlock and keyed by the same field id that each button carries as its data.
	 */
	private Map<String, Button> optButtons;
	private OptionButtonsListener optionButtonsListener;
	
	public VerificationPointsContibutor() {
	}

	@Override
	public void updateOptions(SearchPageLayout layout) {
	}

	/**
	 * Order matters here. The comparator must exist before createVpBlock reads its parameters, and
	 * the listener and the map must exist before createOptionButton and put use them. An existing
	 * comparator is kept, so its current choices reappear in the rebuilt boxes instead of being
	 * reset to the defaults.
	 */
	public void createControl(Composite parent, SearchPageLayout searchPageLayout, SearchForTypeHandler searchHandler) {
		parent.setLayoutData(GridDataUtil.createFill());
		setMasterHandler(searchHandler);

		if (getComparator() == null) {
			setComparator(new SIPVpComparator(new SearchParameters()));
		}
		
		optionButtonsListener = new OptionButtonsListener();
		optButtons = new HashMap <String, Button>();		
				
		// create Request Method VP section 
		createSeparator(parent);
		createVpBlock(parent, Messages.getString("VerificationPointsContibutor.RequestMethodVp.label"), "icons/obj16/vp_request.GIF", FIELD_REQ_METHOD_DISABLED, FIELD_REQ_METHOD_ENABLED); //$NON-NLS-1$ //$NON-NLS-2$
		
		// create Response Code VP section
		createSeparator(parent);
		createVpBlock(parent, Messages.getString("VerificationPointsContibutor.ResponseCodeVp.label"), "icons/obj16/vp_response.gif", FIELD_RESP_CODE_DISABLED, FIELD_RESP_CODE_ENABLED); //$NON-NLS-1$ //$NON-NLS-2$		
		
				
	}
	
	/**
	 * Adds a horizontal line that spans three grid columns, so it divides one verification point
	 * block from the next.
	 */
	private void createSeparator(Composite parent) {
		 Label label = new Label(parent, SWT.SEPARATOR | SWT.HORIZONTAL);
		 GridData gd = GridDataUtil.createHorizontalFill();
		 gd.horizontalSpan = 3;
		 label.setLayoutData(gd);		
	}
	 
	private Composite createVpBlockComposite(Composite parent, int columns) {
		Composite composite = new Composite(parent, SWT.NONE);
				
		composite.setLayoutData(GridDataUtil.createFill());
		GridLayout layout = new GridLayout(columns, false);
		layout.horizontalSpacing = 20;
		layout.verticalSpacing = 20;
		layout.marginBottom = 10;
		layout.marginHeight = 10;
		
		composite.setLayout(layout);
		return composite;
	}
	
	private void createVpBlock(Composite parent, String title, String iconPath, String disVpOptFieldId, String enVpOptFieldId) {
		
		// Three columns: the title spans all three (see createLabelAndIcon), and the next row
		// holds the State label, the Enabled box and the Disabled box, one per cell.
		Composite vpBlock = createVpBlockComposite(parent, 3);
		createLabelAndIcon(vpBlock, title, iconPath);
		
		Label label = new Label(vpBlock, SWT.HORIZONTAL);
		label.setText(Messages.getString("VerificationPointsContibutor.State.label")); //$NON-NLS-1$
			
		Button optButton = createOptionButton(vpBlock, Messages.getString("VerificationPointsContibutor.State.Enabled.label"), enVpOptFieldId);			 //$NON-NLS-1$
		// The initial tick comes from the comparator's parameters, so with the defaults Enabled is
		// ticked and Disabled is not.
		optButton.setSelection(getComparator().getParameters().getBoolean(enVpOptFieldId));
		optButtons.put(enVpOptFieldId, optButton);
		
		optButton = createOptionButton(vpBlock, Messages.getString("VerificationPointsContibutor.State.Disabled.label"), disVpOptFieldId);			 //$NON-NLS-1$
		optButton.setSelection(getComparator().getParameters().getBoolean(disVpOptFieldId));	
		optButtons.put(disVpOptFieldId, optButton);
	}
	
	private Button createOptionButton(Composite parent, String name, String fieldId) {
		Button optionButton = new Button(parent, SWT.CHECK);
		optionButton.setText(name);
		// The field id travels with the widget as its data, which is how the single shared
		// listener knows which parameter to set.
		optionButton.setData(fieldId);
		optionButton.addSelectionListener(optionButtonsListener);
		return optionButton;
	}
	
	public class OptionButtonsListener extends SelectionAdapter {

		@Override
		public void widgetSelected(SelectionEvent selEvt) {
			Button optionButton = ((Button) selEvt.widget);	
			final String fieldId = (String)optionButton.getData();
			
			// The new value goes straight into the comparator's parameters, so the next doSearch
			// applies it through isRelevant.
			VerificationPointsContibutor.this.getComparator().getParameters().setBoolean(fieldId, optionButton.getSelection());
		}
	}

	@Override
	public String getFeatureID() {
		return "com.ibm.haifa.test.lt.feature.sip"; //$NON-NLS-1$
	}
	
	private void createLabelAndIcon(Composite parent, String labelText, String ico) {
		CLabel label = new CLabel(parent, SWT.LEFT);
		// The icon path passed in is used as the key into the plug-in's image registry.
		label.setImage(SIPTestEditorPlugin.getDefault().getImageRegistry().get(ico));
		label.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING | GridData.VERTICAL_ALIGN_CENTER));
		label.setText(labelText);
		
		GridData gdata = GridDataUtil.createHorizontalFill();
		gdata.horizontalAlignment = 32;
		gdata.horizontalSpan = 3;		
		// This second layout data replaces the one set above, so the title spans all three columns
		// and has the first row to itself.
		label.setLayoutData(gdata);
	}

}
