/*
 * Builds the editor form for a SIP request: a grid of URI controls, field objects that read and
 * write one attribute each of the selected request, and a block of hyperlinks to its responses.
 * Every field class gets the request through getSelection, so each one always acts on whichever
 * element is currently selected. Picking a method in the combo calls methodChanged, which rewrites
 * the CSeq method on the request and then on each of its responses. Editing the URI calls
 * uriChanged, which turns the URI box red when it is blank. Moving the request to another dialog
 * moves its proxy between the dialogs' child lists and repoints the dialog proxies of the request
 * and its responses before the editor is notified.
 */
package com.ibm.haifa.test.lt.editor.sip.providers;

import com.ibm.haifa.test.lt.editor.sip.Messages;
import com.ibm.haifa.test.lt.editor.sip.config.SIPTestEditorPreferences;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPDialog;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPMessage;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPMessageProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequestMethod;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTransport;
import com.ibm.haifa.test.lt.models.behavior.sip.SipFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.header.CSeqHeader;
import com.ibm.rational.common.test.editor.framework.extensions.BooleanAttributeField;
import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;
import com.ibm.rational.common.test.editor.framework.kernel.OptionsComboField;
import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.common.models.behavior.CBTest;
import com.ibm.rational.test.common.models.behavior.util.BehaviorUtil;
import com.ibm.rational.test.lt.testeditor.common.DataCorrelatingTextAttrField;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class SIPRequestLayoutProvider extends SIPMessageLayoutProvider{
	
	/**
	 * Assigned only by the layout that shows the URI field and null otherwise, which is why
	 * setUriBackground checks it before use.
	 */
	protected StyledText uriText;
	protected RequestURIAttrField uriField;
	/**
	 * Assigned by both layouts; the method label's traverse listener moves focus here.
	 */
	protected CCombo	  methodCombo;
	protected ResponseList responseList;
	/**
	 * Read only in createURIBlock, so it picks which of the two layouts gets built.
	 */
	private boolean showUriField=true;
	protected SchemeFieldEditor schemeField;
	/**
	 * In the layout without a URI field this is a disabled placeholder; in the other layout it is
	 * the control created by _transportField.
	 */
	protected CCombo _transportCombo;
	/**
	 * Created only by the layout without a URI field, as a disabled combo showing a single "any
	 * value" item.
	 */
	protected CCombo _schemeCombo;
	private Text _uriText;
	/**
	 * Combo created by schemeField; the scheme label's traverse listener moves focus to it.
	 */
	protected CCombo _cmbScheme;
	private Combo _cmbMethod;
	protected UriTransportField _transportField;
	
	
	/**
	 * Binds the request URI text to the model with no decoding and no filter. Writing a value also
	 * triggers the empty-URI background check. The checkEmpty flag starts true and is read by
	 * uriChanged.
	 */
	protected class RequestURIAttrField extends DataCorrelatingTextAttrField {

		private boolean checkEmpty=true;
		public RequestURIAttrField(ExtLayoutProvider layoutProvider) {
			super(layoutProvider);
		}
		
		public void setCheckEmptyURI(boolean state){
			this.checkEmpty=state;
		}
		
		public boolean isCheckEmptyURI(){
			return checkEmpty;
		}
		@Override
		protected String doDecode(String guiValue) {
			return guiValue;
		}

		@Override
		protected CBActionElement getRelatedHostElement() {
			return getSIPRequest();
		}

		@Override
		protected boolean checkFilterCondition() {
			return false;
		}

		@Override
		protected String getFilterMessage() {
			return null;
		}

		@Override
		public String getTextValue() {
			return getSIPRequest().getUri();
		}

		/**
		 * The model is updated first, so uriChanged sees the stored value and recolors the box to
		 * match it.
		 */
		@Override
		public void setTextValue(String value) {
			getSIPRequest().setUri(value);
			uriChanged(value);

		}

		@Override
		public String getFieldName() {
			return "_URI";
		}
		@Override
		public String getAttributeName() {
			
			return "request_uri";
		}
	}
	/**
	 * Boolean option bound to the request's outbound-proxy flag, unchecked by default.
	 */
	protected class AllowOutboundAttrField extends BooleanAttributeField {

		public AllowOutboundAttrField(ExtLayoutProvider layoutProvider) {
			super(layoutProvider);
		}

		public boolean getBooleanValue() {
			return getSIPRequest().isOutboundProxy();
		}

		public void setBooleanValue(boolean value) {
			getSIPRequest().setOutboundProxy(value);
		}
		
		public Object getDefaultValue(){
			return Boolean.FALSE;
		}
		
		public String getFieldName(){
			return "_OPTION_USE_OUTBOUND_PROXY";
		}
		
	}
	
	/**
	 * Combo positions map directly onto enum values. Reading the model returns
	 * getMethod().getValue() as the index, and a selection at index i becomes
	 * SIPRequestMethod.get(i). For example, picking the item at index 2 stores the method whose
	 * value is 2, so the list of supported methods has to follow the enum's order.
	 */
	protected class RequestMethodAttrField extends OptionsComboField {

		public RequestMethodAttrField(ExtLayoutProvider layoutProvider) {			
			super(layoutProvider, true);
		}	 
		/**
		 * No toggle state is kept, so stateToggled has nothing to do.
		 */
		protected boolean getToggleState() {			
			return false;
		}

		protected void stateToggled(boolean newState) {
			;
		}

		protected int getModelSelectedIndex() {
			return getSIPRequest().getMethod().getValue();						
		}

		/**
		 * After the method is stored, methodChanged brings the CSeq headers of the request and its
		 * responses in line with it.
		 */
		protected Object valueSelected(int selectionIndex) { 
			SIPRequestMethod newMethod= SIPRequestMethod.get(selectionIndex);
			getSIPRequest().setMethod(newMethod);	
			methodChanged(newMethod);
			return newMethod;
		}

		public void widgetDefaultSelected(SelectionEvent e) {		
		}
		/**
		 * The fallback method comes from the editor preferences as an index and is turned into an
		 * enum the same way valueSelected does.
		 */
		public Object getDefaultValue(){
			return SIPRequestMethod.get(SIPTestEditorPreferences.getDefaultRequestMethod());
		}
		
		public String getFieldName(){
			return "request_method";
		}

	}//RequestMethodAttrField
	
	/**
	 * Binds the user-info text of the request. Unlike the URI field, writing here triggers no
	 * background check.
	 */
	protected class UIAttrField extends DataCorrelatingTextAttrField{
		private boolean checkEmpty=true;
		public UIAttrField(ExtLayoutProvider layoutProvider) {
			super(layoutProvider);
		}
		
		public void setCheckEmptyURI(boolean state){
			this.checkEmpty=state;
		}
		
		public boolean isCheckEmptyURI(){
			return checkEmpty;
		}
		@Override
		protected String doDecode(String guiValue) {
			return guiValue;
		}

		@Override
		protected CBActionElement getRelatedHostElement() {
			return getSIPRequest();
		}

		@Override
		protected boolean checkFilterCondition() {
			return false;
		}

		@Override
		protected String getFilterMessage() {
			return null;
		}

		@Override
		public String getTextValue() {
			return getSIPRequest().getUserInfo();
		}

		@Override
		public void setTextValue(String value) {
			getSIPRequest().setUserInfo(value);

		}
		@Override
		public String getFieldName() {
			return "_USERINFO";
		}
		@Override
		public String getAttributeName() {
			return "recv_req_user_info";
			
		}
	}//UIAttrField
	
	/**
	 * Binds the outbound proxy URI text of the request, passed through undecoded and unfiltered.
	 */
	protected class OutboundProxyAttrField extends DataCorrelatingTextAttrField{
		private boolean checkEmpty=true;
		
		public OutboundProxyAttrField(ExtLayoutProvider layoutProvider) {
			super(layoutProvider);
		}
		
		public void setCheckEmptyURI(boolean state){
			this.checkEmpty=state;
		}
		
		public boolean isCheckEmptyURI(){
			return checkEmpty;
		}
		@Override
		protected String doDecode(String guiValue) {
			return guiValue;
		}

		@Override
		protected CBActionElement getRelatedHostElement() {
			return getSIPRequest();
		}

		@Override
		protected boolean checkFilterCondition() {
			return false;
		}

		@Override
		protected String getFilterMessage() {
			return null;
		}

		@Override
		public String getTextValue() {
			return getSIPRequest().getOutboundProxyUri();
		}

		@Override
		public void setTextValue(String value) {
			getSIPRequest().setOutboundProxyUri(value);
		}

		@Override
		public String getFieldName() {
			
			return "_OPTION_USE_OUTBOUND_PROXY";
		}
		@Override
		public String getAttributeName() {
			
			return "request_outbound_Proxy_uri";
		}
		
	}
	/**
	 * Binds the free-text additional URI parameters of the request, stored exactly as typed.
	 */
	protected class AdditionalParamatersURIAttrField extends DataCorrelatingTextAttrField{
		
		private boolean checkEmpty=true;
		public AdditionalParamatersURIAttrField(ExtLayoutProvider layoutProvider) {
			super(layoutProvider);
		}
		
		public void setCheckEmptyURI(boolean state){
			this.checkEmpty=state;
		}
		
		public boolean isCheckEmptyURI(){
			return checkEmpty;
		}
		@Override
		protected String doDecode(String guiValue) {
			return guiValue;
		}

		@Override
		protected CBActionElement getRelatedHostElement() {
			return getSIPRequest();
		}

		@Override
		protected boolean checkFilterCondition() {
			return false;
		}

		@Override
		protected String getFilterMessage() {
			return null;
		}

		@Override
		public String getTextValue() {
			return getSIPRequest().getAdditionalUriParamaters();
		}

		@Override
		public void setTextValue(String value) {
			getSIPRequest().setAdditionalUriParamaters(value);
		}

		@Override
		public String getFieldName() {
			
			return "_ADDITIONAL_URI_PARMAS";
		}
		@Override
		public String getAttributeName() {
			return "additional_uri";
		}
		
	}

	@Override
	public boolean refreshControls(CBActionElement obj) {
		SIPRequest request=getRequest();
		return super.refreshControls(obj);
	}
	
		/**
		 * Paints the URI box in the system red when its text is empty or only whitespace, for
		 * example "  " trims to length 0. Any other text restores the factory background. It does
		 * nothing when uriText is null. Display.getCurrent() is only non-null on the UI thread, so
		 * this must run there. redraw plus update repaints at once instead of waiting for the next
		 * paint cycle.
		 */
		private void setUriBackground(){
			if(uriText==null)
				return;
			Color bgcolor;
			if (uriText.getText().trim().length() == 0)
				bgcolor = Display.getCurrent().getSystemColor(SWT.COLOR_RED);
				else bgcolor = getFactory().getBackgroundColor();
			uriText.setBackground(bgcolor);
			uriText.redraw();
			uriText.update();	
	}
	
	

	
	
	/**
	 * Throws ClassCastException if the current selection is not a SIPRequest. getSIPRequest below
	 * does the same cast.
	 */
	protected SIPRequest getRequest(){
		return (SIPRequest) getSelection();
	}
	
	 /**
	  * Only blocks built by createURIBlock after this call are affected; an existing block is not
	  * rebuilt.
	  */
	 public void setShowUriField(boolean state){
		 showUriField=state;
	 }
	 
	 /**
	  * The outer block has five columns, and either inner group spans all five. The request
	  * argument is not read; the fields fetch the request themselves.
	  */
	 protected Composite createURIBlock(SIPRequest request) {
			Composite uriBlock = (createSashFormBlock(getSashForm(),SWT.NONE));
			GridLayout gridLayout = new GridLayout();
			gridLayout.numColumns = 5;
			uriBlock.setLayout(gridLayout);
			if (showUriField){
				buildURIBlockWithURIField(uriBlock); 
			} else {
				buildURIBlockWithoutURIField(uriBlock);
			}
			
			getFactory().paintBordersFor(uriBlock);
			return uriBlock;
		}

		/**
		 * Builds a receive-style block in a five-column group. The label row is Method, Scheme,
		 * User info (spanning two) and Transport, which makes five cells. The control row below
		 * lines up with it: method combo, scheme placeholder, user-info text, the at-host label,
		 * and transport placeholder.
		 */
		private void buildURIBlockWithoutURIField(Composite uriBlock) {
			Group g = new Group(uriBlock, SWT.NONE);
			GridLayout gridLayout2 = new GridLayout();
			gridLayout2.numColumns = 5;
			g.setLayout(gridLayout2);
			g.setLayoutData(new GridData(SWT.FILL, SWT.LEFT, true, false, 5, 1));
			g.setBackground(uriBlock.getBackground());
			getFactory().createLabel(g, Messages.getString("SIPRequestLayoutProvider.Method.label"));
			getFactory().createLabel(g, Messages.getString("SIPRequestLayoutProvider.Scheme.label"));
			Label UserInfoLabel = getFactory().createLabel(g, Messages.getString("SIPRequestLayoutProvider.UserInfo.label"));
			UserInfoLabel.setLayoutData(new GridData(SWT.FILL, SWT.LEFT, false, false, 2, 1));
			getFactory().createLabel(g, Messages.getString("SIPRequestLayoutProvider.Transport.label"));
			
			RequestMethodAttrField methodField = new RequestMethodAttrField(this);
			methodCombo = (CCombo) methodField.createControl(g, SIPTestEditorPreferences.getSupportedMethods(), SWT.NONE , false); 
			
			/*
			 * Create scheme field control
			 */
			_schemeCombo =  getFactory().createCCombo(g, SWT.NONE);
			// Scheme and transport can't be edited here; the single "any value" item is selected
			// so the combo shows it.
			_schemeCombo.setEnabled(false);
			_schemeCombo.setItems(new String [] {Messages.getString("SIPRequestLayoutProvider.any_value")});
			_schemeCombo.select(0);

			/*
			 * Create user info field control
			 */
			UIAttrField uiField = new UIAttrField(this);
			StyledText text = (StyledText) uiField.createControl(g, 65540, 1); 
			
			getFactory().createLabel(g, Messages.getString("SIPRequestLayoutProvider.at_localHost.label"));
			/*
			 * Create transport field 
			 */
			_transportCombo =  getFactory().createCCombo(g, SWT.NONE);
			_transportCombo.setEnabled(false);
			_transportCombo.setItems(new String [] {Messages.getString("SIPRequestLayoutProvider.any_value")});
			_transportCombo.select(0);
			getFactory().paintBordersFor(g);
		}
		

		/**
		 * Builds a six-column group. Row one holds the Method, Scheme, URI and Transport labels,
		 * with blank labels after URI and Transport as spacers. Row two holds the method combo,
		 * scheme combo, URI text, ";", transport combo and ";". The parameters label spans five
		 * columns. Its text field, also five wide, can't fit in the one cell left, so it starts on
		 * the next row.
		 */
		private void buildURIBlockWithURIField(Composite uriBlock){
			Group g = new Group(uriBlock, SWT.NONE);
			GridLayout gridLayout2 = new GridLayout();
			gridLayout2.numColumns = 6;
			g.setLayout(gridLayout2);
			g.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1));
			g.setBackground(uriBlock.getBackground());
		    Label methodLabel=getFactory().createLabel(g, Messages.getString("SIPRequestLayoutProvider.Method.label"));
		    // Labels can't take focus, so on mnemonic traversal each label's listener sends focus
		    // to its control. The controls are only assigned further down, but the listeners run
		    // later, once they exist.
		    methodLabel.addTraverseListener(new TraverseListener(){
				public void keyTraversed(TraverseEvent e) {
					if (e.doit){
						methodCombo.setFocus();
					}
				}
		    });
		    Label schemeLabel=getFactory().createLabel(g, Messages.getString("SIPRequestLayoutProvider.Scheme.label"));
		    schemeLabel.addTraverseListener(new TraverseListener(){
				public void keyTraversed(TraverseEvent e) {
					if (e.doit){
						_cmbScheme.setFocus();
						// Only this listener cancels the rest of the traversal after moving focus;
						// the other labels leave doit set.
						e.doit=false;
					}
					
				}
			    });
			Label uriLabel=(getFactory().createLabel(g, Messages.getString("SIPRequestLayoutProvider.URI.label")));
			getFactory().createLabel(g, " ");
			uriLabel.addTraverseListener(new TraverseListener(){
				public void keyTraversed(TraverseEvent e) {
					if (e.doit){
						uriText.setFocus();
					}
					
				}
			    });
			Label transportLab=(getFactory().createLabel(g, Messages.getString("SIPRequestLayoutProvider.Transport.label")));
			getFactory().createLabel(g, " ");
			transportLab.addTraverseListener(new TraverseListener(){
				
				public void keyTraversed(TraverseEvent e) {
					if (e.doit){
						_transportCombo.setFocus();
					}
					
				}
			    });
			
			RequestMethodAttrField methodField = new RequestMethodAttrField(this);
			methodCombo = (CCombo) methodField.createControl(g, SIPTestEditorPreferences.getSupportedMethods(),SWT.NONE , false); 
			
			/*
			 * Create scheme field control
			 */
			schemeField = new SchemeFieldEditor(this,SIPTestEditorPreferences.getSchemas());
			_cmbScheme =  schemeField.createControl(g, SWT.NONE);
			
			/*
			 * Create URI Field control
			 */
			uriField = new RequestURIAttrField(this);
			uriText = (StyledText) uriField.createControl(g, 65540, 1); 
			GridData uriData=new GridData(SWT.FILL, SWT.RIGHT, true, false, 1, 1);
			uriData.verticalIndent=1;
			uriText.setLayoutData(uriData);
			uriField.setHarvestEnabled(false, false);
			getFactory().createLabel(g, ";");
			
			/*
			 * Create transport field 
			 */
			List <String> transportList=new ArrayList<String>(SIPTestEditorPreferences.getUriTransports().length);			
			for (int i = 0; i < SIPTestEditorPreferences.getUriTransports().length; i++) {
				SIPTransport transport=SIPTestEditorPreferences.getUriTransports()[i];
				if(transport.equals(SIPTransport.NONE_LITERAL)){
					transportList.add(Messages.getString("SIPRequests.transport.none"));
				} else{
					transportList.add(transport.getLiteral());
				}
				
			}
			_transportField=  new UriTransportField(this,SIPTestEditorPreferences.getUriTransports(),transportList.toArray(new String[0]));
			_transportCombo=_transportField.createControl(g,SWT.NONE);
			getFactory().createLabel(g, ";");
			/*
			 * Create Additional Parameters
			 */
			Label additionalLabel=getFactory().createLabel(g, Messages.getString("SIPRequestLayoutProvider.Parameters.label")); //$NON-NLS-1$
			additionalLabel.setLayoutData(new GridData(SWT.FILL, SWT.RIGHT, false, false, 5, 1));
			AdditionalParamatersURIAttrField additionalField= new AdditionalParamatersURIAttrField(this);
			// Kept final so the parameters label's traverse listener below can capture it.
			final StyledText paramsText = (StyledText) additionalField.createControl(g, 65540, 1); 
			paramsText.setLayoutData(new GridData(SWT.FILL, SWT.RIGHT, false, false, 5, 1));
			paramsText.setEnabled(true);
			getFactory().paintBordersFor(g);
			additionalLabel.addTraverseListener(new TraverseListener(){
				public void keyTraversed(TraverseEvent e) {
					if (e.doit){
						paramsText.setFocus();
					}
					
				}
			    });
			
			
		}
		
	/**
	 * Sets the CSeq method of each of the request's responses to the new method and skips any
	 * response without a CSeq header.
	 */
	private void reconcileResponses(SIPRequestMethod newMethod){
		List respList=getRequest().getAllResponses();
		Iterator iter=respList.iterator();
		while (iter.hasNext()){
			SIPResponse response=(SIPResponse)iter.next();
			CSeqHeader cseq=response.getCSeqHeader();
			if (cseq!=null) 	cseq.setMethod(newMethod);			
		}
	}
	
	
	/**
	 * If the request has no CSeq header, it returns before the headers viewer is reset. Otherwise
	 * it writes the method only when it differs, then resets the headers viewer input.
	 */
	private void reconcileHeaders(SIPRequestMethod newMethod){ 
		CSeqHeader cseq=getRequest().getCSeqHeader();
		if (cseq==null) return;
		if (!cseq.getMethod().equals(newMethod)){
			cseq.setMethod(newMethod);
		}
		headersViewer.setInput();
	}
	
	/**
	 * A two-column block with a "Responses" label on the left and, on the right, a one-column
	 * stack of hyperlink labels, one per response. The labels are kept in responseLinks so they
	 * can be disposed and rebuilt.
	 */
	class ResponseList{
		
		private Composite respListBlock;
		private List responseLinks = new ArrayList();
		private ExtLayoutProvider layoutProvider;
		private Composite responsesBlock;
		
		public ResponseList(Composite parent, ExtLayoutProvider layoutProvider, List responses) {
			this.layoutProvider=layoutProvider;
			responsesBlock = getFactory().createComposite(parent);
			setLayout(responsesBlock, 2);
			GridData gd = new GridData();
			gd.verticalAlignment = GridData.BEGINNING;
			gd.horizontalAlignment = GridData.BEGINNING;
			Label responsesLabel = getFactory().createLabel(responsesBlock, Messages.getString("SIPRequestLayoutProvider.Responses.label"));
			responsesLabel.setLayoutData(gd);

			respListBlock = getFactory().createComposite(responsesBlock);
			setLayout(respListBlock, 1 /* cols */);
			responseLinks = buildLinks(respListBlock, responses);
			layoutProvider.getFactory().paintBordersFor(respListBlock);
		}
		
		public Composite getControl(){
			return responsesBlock;
		}
		
		
		/**
		 * Disposes every existing link before building new ones from the given list. layout(true,
		 * true) then recomputes sizes for the block and all of its descendants, since the number
		 * of rows may have changed.
		 */
		public void refreshLinks(List responses){
			Iterator iter=responseLinks.iterator();
			while (iter.hasNext()){
				Label link=(Label)iter.next();
				link.dispose();
			}
			responseLinks= buildLinks(respListBlock, responses);
			respListBlock.layout(true,true);
		}
		
		/**
		 * Each link reads "statusCode (reason)", for example 200 with reason OK gives "200 (OK)".
		 * The response is stored under "_target_object" on the label, and the layout provider is
		 * passed as the hyperlink handler.
		 */
		private List buildLinks(Composite parent, List responses) {
			List links = new ArrayList(responses.size());
			Iterator iter = responses.iterator();
			while (iter.hasNext()) {
				SIPResponse resp = (SIPResponse) iter.next();
				StringBuffer linkText = new StringBuffer("");
				linkText.append(resp.getStatusCode());
				linkText.append(" (");
				linkText.append(resp.getReason());
				linkText.append(")");
				Label link = layoutProvider.getFactory().createHyperlinkLabel(parent,linkText.toString(), layoutProvider);
				link.setData("_target_object", resp);
				links.add(link);
			}
			return links;
		}
	}
	
	/**
	 * Any message may be moved to another dialog.
	 */
	@Override
	protected boolean canChangeDialog(SIPMessage request){
		return true;
	}
	
	/**
	 * Finds the current dialog by resolving the request's dialog href within the test. Children
	 * are copied to an array first, so proxies can be removed from the live list while looping;
	 * every proxy whose href equals the request id is removed. A new proxy is then appended to the
	 * new dialog. The dialog proxies of the request and its responses point at the new dialog id
	 * before objectChanged and refreshControls run.
	 */
	@Override
	protected void doChangeDialog(SIPDialog newDialog){
		SIPRequest request = getRequest();
		CBTest test=getTestEditor().getTest();
		SIPDialog prevDialog =  (SIPDialog)BehaviorUtil.findElementInTest(test, request.getDialogProxy().getHref());
		Object[] children=prevDialog.getChildActions().toArray();
		for (int i = 0; i < children.length; i++) {
			SIPMessageProxy msgProxy=(SIPMessageProxy)children[i];
			if (msgProxy.getHref().equals(request.getId())){
				prevDialog.getChildActions().remove(msgProxy);
			}
		}
		request.getDialogProxy().setHref(newDialog.getId());
		SIPMessageProxy requestProxy= SipFactory.eINSTANCE.createSIPMessageProxy();
		requestProxy.setHref(request.getId());
		newDialog.getChildActions().add(requestProxy);
		Iterator iter=request.getAllResponses().iterator();
		while(iter.hasNext()){
			SIPResponse response= (SIPResponse)iter.next();
			response.getDialogProxy().setHref(newDialog.getId());	
		}
		
		objectChanged(request);
		refreshControls(request);
	}
	
	SIPRequest getSIPRequest(){
		return (SIPRequest)getSelection();
	}
	
	/**
	 * The request's own CSeq is updated and the headers viewer reset before the responses are
	 * updated.
	 */
	public void methodChanged(SIPRequestMethod newMethod){
		reconcileHeaders(newMethod);
		reconcileResponses(newMethod);
	}
	
	/**
	 * Recolors the URI box only while the URI field's empty check is on; uriField is dereferenced,
	 * so this relies on the layout that creates it.
	 */
	public void uriChanged(String newURI){
		if(uriField.isCheckEmptyURI()){
			setUriBackground();
		}
	}
	
}
