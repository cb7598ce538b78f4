/*
 * Builds the per-test SIP options tab: a background-registration checkbox, a registrar URI text
 * field and a viewer of contact bindings, all bound to the SIPTestRegistrarOptions held among the
 * test's options. The field classes fetch that object through getRegistrarOptions on every read
 * and write, so they follow whichever instance the test holds now. When the test has none, they
 * read as null or false and drop edits. displayOptions must run before refreshOptions or
 * navigateTo, because those use the composite and viewer it creates. navigateTo brings this tab
 * forward and passes contact-binding targets on to the viewer.
 */
package com.ibm.haifa.test.lt.editor.sip;

import com.ibm.haifa.test.lt.editor.sip.ui.BGContactBindingsViewer;
import com.ibm.haifa.test.lt.models.behavior.sip.ContactBinding;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTLSOptions;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTestRegistrarOptions;
import com.ibm.haifa.test.lt.models.behavior.sip.SipFactory;
import com.ibm.haifa.test.lt.tcapi.common.CommonTestUtil;
import com.ibm.rational.common.test.editor.framework.extensions.BooleanAttributeField;
import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;
import com.ibm.rational.common.test.editor.framework.extensions.TextAttributeField;
import com.ibm.rational.common.test.editor.framework.kernel.extensions.LT_HelpListener;
import com.ibm.rational.common.test.editor.framework.kernel.interfaces.ITargetDescriptor;
import com.ibm.rational.common.test.editor.framework.kernel.util.LoadTestWidgetFactory;
import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;
import com.ibm.rational.test.lt.testeditor.common.LtOptionsHandler;

import java.util.List;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.hyades.ui.internal.util.GridDataUtil;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Editor for the per test SIP options
 */
public class SIPTestOptionsHandler extends LtOptionsHandler
	{
	
	private TLSKeyField _tlsKeyField;
	private TLSTrustField _tlsTrustField;
	private TLSKeyPassField _tlsKeyPassField;
	private TLSTrustPassField _tlsTrustPassField;
	/**
	 * The registrar fields are created in displayOptions and stay null until then.
	 */
	private RegistrarURIField _regUriField;
	private UseBGRegistrationField _useBgRegField;
	/**
	 * The contact bindings viewer; refreshOptions checks it for null because it exists only after
	 * displayOptions.
	 */
	private BGContactBindingsViewer _bindingsViewer;
		
	/**
	 * Text field bound to the registrar URI; with no registrar options in the test, getTextValue
	 * gives null and setTextValue does nothing.
	 */
	private class RegistrarURIField extends TextAttributeField
		{
		public RegistrarURIField(ExtLayoutProvider aLayoutProvider)
			{
			super(aLayoutProvider);
			}

		public String getTextValue()
			{
			SIPTestRegistrarOptions regOptions = getRegistrarOptions();
			if (regOptions != null)
				{
				return regOptions.getRegistrarURI();
				}
			return null;
			}

		public void setTextValue(String value)
			{
			SIPTestRegistrarOptions regOptions = getRegistrarOptions();
			if (regOptions != null)
				{
				regOptions.setRegistrarURI(value);
				}
			}

		public String getFieldName()
			{
			return "registrar_uri"; //$NON-NLS-1$
			}
		
		}
	
	private class TLSKeyField extends TextAttributeField
		{
		public TLSKeyField(ExtLayoutProvider aLayoutProvider)
			{
			super(aLayoutProvider);
			}
	
		public String getTextValue()
			{
			SIPTLSOptions tlsOptions = getTLSOptions();
			if (tlsOptions != null)
				{
				return tlsOptions.getKeyFileLocation();
				}
			return null;
			}
	
		public void setTextValue(String value)
			{
			SIPTLSOptions tlsOptions = getTLSOptions();
			if (tlsOptions != null)
				{
				tlsOptions.setKeyFileLocation(value);
				}
			}
	
		public String getFieldName()
			{
			return "tlsKeyFilename"; //$NON-NLS-1$
			}
		
		}
	
	private class TLSTrustField extends TextAttributeField
		{
		public TLSTrustField(ExtLayoutProvider aLayoutProvider)
			{
			super(aLayoutProvider);
			}
	
		public String getTextValue()
			{
			SIPTLSOptions tlsOptions = getTLSOptions();
			if (tlsOptions != null)
				{
				return tlsOptions.getTrustFileLocation();
				}
			return null;
			}
	
		public void setTextValue(String value)
			{
			SIPTLSOptions tlsOptions = getTLSOptions();
			if (tlsOptions != null)
				{
				tlsOptions.setTrustFileLocation(value);
				}
			}
	
		public String getFieldName()
			{
			return "tlsTrustFilename"; //$NON-NLS-1$
			}
		
		}
	
	private class TLSKeyPassField extends TextAttributeField
		{
		public TLSKeyPassField(ExtLayoutProvider aLayoutProvider)
			{
			super(aLayoutProvider);
			}
	
		public String getTextValue()
			{
			SIPTLSOptions tlsOptions = getTLSOptions();
			if (tlsOptions != null)
				{
				return tlsOptions.getKeyFilePassword();
				}
			return null;
			}
	
		public void setTextValue(String value)
			{
			SIPTLSOptions tlsOptions = getTLSOptions();
			if (tlsOptions != null)
				{
				tlsOptions.setKeyFilePassword(value);
				}
			}
	
		public String getFieldName()
			{
			return "tlsKeyPassword"; //$NON-NLS-1$
			}
		
		}
	
	private class TLSTrustPassField extends TextAttributeField
		{
		public TLSTrustPassField(ExtLayoutProvider aLayoutProvider)
			{
			super(aLayoutProvider);
			}
	
		public String getTextValue()
			{
			SIPTLSOptions tlsOptions = getTLSOptions();
			if (tlsOptions != null)
				{
				return tlsOptions.getTrustFilePassword();
				}
			return null;
			}
	
		public void setTextValue(String value)
			{
			SIPTLSOptions tlsOptions = getTLSOptions();
			if (tlsOptions != null)
				{
				tlsOptions.setTrustFilePassword(value);
				}
			}
	
		public String getFieldName()
			{
			return "tlsTrustPassword"; //$NON-NLS-1$
			}
		
		}
	
	/**
	 * Checkbox bound to the background-registration flag; with no registrar options it reads as
	 * unchecked and ignores writes.
	 */
	private class UseBGRegistrationField extends BooleanAttributeField
		{
		public UseBGRegistrationField(ExtLayoutProvider layoutProvider) 
			{
			super(layoutProvider);
			}
	
		public boolean getBooleanValue()
			{
			SIPTestRegistrarOptions regOptions = getRegistrarOptions();
			if (regOptions != null)
				{
				return regOptions.isBackgroundRegistration();
				}
	    	return false;
			}
	
		public void setBooleanValue(boolean value)
			{
			SIPTestRegistrarOptions regOptions = getRegistrarOptions();
			if (regOptions != null)
				{
				regOptions.setBackgroundRegistration(value);
				}
			}
	
		public Object getDefaultValue()
			{
			return null;
			}
	
		public String getFieldName()
			{
			return "use_background_registration"; //$NON-NLS-1$
			}
		
		}

	/**
	 * Composite handed to displayOptions; refreshOptions recomputes its preferred size and sets it
	 * on the enclosing ScrolledComposite.
	 */
	private Composite _parent = null;
	
	
	@Override
	public void displayOptions(Composite contents) 
		{
		// The layout provider's factory must be a LoadTestWidgetFactory, or this cast throws.
		LoadTestWidgetFactory widgetFactory = (LoadTestWidgetFactory) getLayoutProvider().getFactory();
		_parent = contents;
		contents.setLayout(new GridLayout());
		
		// Background registration options
		widgetFactory.createHeadingLabel(contents,
				Messages.getString("SIPTestOptionsHandler.BGRegOptions.title")); //$NON-NLS-1$
	
		Composite registrarOptionsBlock = widgetFactory.createComposite(contents, SWT.NONE);
		registrarOptionsBlock.setLayout(new GridLayout());
		registrarOptionsBlock.setLayoutData(GridDataUtil.createHorizontalFill());
		// Pressing help anywhere in the registrar block opens the BGREG_OPTIONS context.
		LT_HelpListener.addHelpListener(registrarOptionsBlock, ContextIds.BGREG_OPTIONS, false);

		// Each field object is created before its controls and reads the model when asked, not at
		// construction.
		_regUriField = new RegistrarURIField(getLayoutProvider());
		_useBgRegField = new UseBGRegistrationField(getLayoutProvider()); 
		
		Composite backgroundRegBlock = widgetFactory.createComposite(registrarOptionsBlock);
		backgroundRegBlock.setLayout(new GridLayout(2, false));
		_useBgRegField.createControl(registrarOptionsBlock, Messages.getString("SIPTestOptionsHandler.BGRegOptions.UseBGRegLabel"), 1); //$NON-NLS-1$
		
		Composite regURIBlock = widgetFactory.createComposite(registrarOptionsBlock);
		regURIBlock.setLayout(new GridLayout(2, false));
		// Label and text each span one column of the two-column grid, so the label sits to the
		// left of the text.
		_regUriField.createLabel(regURIBlock, Messages.getString("SIPTestOptionsHandler.BGReg.RegistrarURI.label"), 1); //$NON-NLS-1$
		StyledText regUriText = (StyledText) _regUriField.createControl(regURIBlock, SWT.SINGLE|SWT.FLAT, 1); 
		LoadTestWidgetFactory.setCtrlWidth(regUriText, 30, -1);
		
		// Draws borders for the flat text control in this block.
		widgetFactory.paintBordersFor(regURIBlock);
		
		Composite bindingsBlock = widgetFactory.createComposite(contents);
		// The bindings block fills in both directions, so the viewer takes the space left under
		// the registrar options.
		bindingsBlock.setLayoutData(GridDataUtil.createFill());
		bindingsBlock.setLayout(new GridLayout());
		
		// Without a SIPTestRegistrarOptions in the test, the viewer gets a list of its own, so like
		// the fields above it shows nothing and drops edits.
		SIPTestRegistrarOptions regOptions = getRegistrarOptions();
		_bindingsViewer = new BGContactBindingsViewer(getLayoutProvider(), regOptions != null ? regOptions.getBindings() : new BasicEList());
		_bindingsViewer.createContents(bindingsBlock, true);
		
		widgetFactory.paintBordersFor(bindingsBlock);
		
		// Run last, once every control exists, so the viewer gets its input and the scroll area's
		// minimum size counts the whole content.
		refreshOptions();
		
		ScrolledComposite parent = (ScrolledComposite)contents.getParent();

		}

	private void createTLSBlock(Composite contents, LoadTestWidgetFactory widgetFactory)
		{
		widgetFactory.createHeadingLabel(contents,
                								Messages.getString("SIPTestOptionsHandler.tls.groupHeader")); //$NON-NLS-1$
        Composite tlsOptionsBlock = widgetFactory.createComposite(contents, SWT.BORDER);
        tlsOptionsBlock.setLayout(new GridLayout());
        tlsOptionsBlock.setLayoutData(GridDataUtil.createHorizontalFill());
        
        Composite keyOptionsBlock = widgetFactory.createComposite(tlsOptionsBlock, SWT.BORDER);
        keyOptionsBlock.setLayout(new GridLayout(2, false));
        keyOptionsBlock.setLayoutData(GridDataUtil.createHorizontalFill());
        
        widgetFactory.createLabel(keyOptionsBlock, 2, Messages.getString("SIPTestOptionsHandler.tls.key")); //$NON-NLS-1$
        
        _tlsKeyField = new TLSKeyField(getLayoutProvider());
        _tlsKeyField.createLabel(keyOptionsBlock,  											// label parent
        							Messages.getString("SIPTestOptionsHandler.tls.filename"), 	// label text 
        							1);															// horizontal span
		StyledText tlsKeyText = (StyledText) _tlsKeyField.createControl(keyOptionsBlock, 	// text parent
													SWT.SINGLE|SWT.FLAT, 				// style
													1); 								// horizontal span
		LoadTestWidgetFactory.setCtrlWidth(tlsKeyText, 30, -1);

		_tlsKeyPassField = new TLSKeyPassField(getLayoutProvider());
		_tlsKeyPassField.createLabel(keyOptionsBlock,  										// label parent
										Messages.getString("SIPTestOptionsHandler.tls.password"), 	// label text 
										1);														// horizontal span
		StyledText text = (StyledText) _tlsKeyPassField.createControl(keyOptionsBlock, 	// text parent
										SWT.SINGLE|SWT.FLAT, 							// style
										1); 											// horizontal span
		LoadTestWidgetFactory.setCtrlWidth(text, 30, -1);
		
		widgetFactory.paintBordersFor(keyOptionsBlock);

		Composite trustOptionsBlock = widgetFactory.createComposite(tlsOptionsBlock, SWT.BORDER);
		trustOptionsBlock.setLayout(new GridLayout(2, false));
		trustOptionsBlock.setLayoutData(GridDataUtil.createHorizontalFill());

		widgetFactory.createLabel(trustOptionsBlock, 2, Messages.getString("SIPTestOptionsHandler.tls.trust")); //$NON-NLS-1$
		
		_tlsTrustField = new TLSTrustField(getLayoutProvider());
		_tlsTrustField.createLabel(trustOptionsBlock,  										// label parent
									Messages.getString("SIPTestOptionsHandler.tls.filename"), 	// label text 
									1);														// horizontal span
		StyledText tlsTrustText = (StyledText) _tlsTrustField.createControl(trustOptionsBlock, // text parent
													SWT.SINGLE|SWT.FLAT, 					// style
													1); 									// horizontal span
		LoadTestWidgetFactory.setCtrlWidth(tlsTrustText, 30, -1);

		_tlsTrustPassField = new TLSTrustPassField(getLayoutProvider());
		_tlsTrustPassField.createLabel(trustOptionsBlock,  										// label parent
											Messages.getString("SIPTestOptionsHandler.tls.password"), 	// label text 
											1);														// horizontal span
		StyledText tlsTrustPassText = (StyledText) _tlsTrustPassField.createControl(
										trustOptionsBlock, 										// text parent
										SWT.SINGLE|SWT.FLAT, 									// style
										1); 													// horizontal span
		LoadTestWidgetFactory.setCtrlWidth(tlsTrustPassText, 30, -1);

		widgetFactory.paintBordersFor(trustOptionsBlock);
		widgetFactory.paintBordersFor(tlsOptionsBlock);
		}

	
	/**
	 * Reloads the bindings viewer, then sets the ScrolledComposite's minimum size to the content's
	 * preferred size (-1 is SWT.DEFAULT), so scroll bars appear once the tab is smaller than its
	 * content. _parent must have been set by displayOptions, and its parent must be a
	 * ScrolledComposite.
	 */
	@Override
	public void refreshOptions()
		{
		if (_bindingsViewer != null)
			{
			_bindingsViewer.setInput();
			}
		((ScrolledComposite)_parent.getParent()).setMinSize(_parent.computeSize(-1, -1));
		}
	
	private void refreshTLSOptions()
		{
		_regUriField.modelElementChanged(false);
		_useBgRegField.modelElementChanged(false);
		_tlsKeyField.modelElementChanged(false);
		_tlsTrustField.modelElementChanged(false);
		_tlsKeyPassField.modelElementChanged(false);
		_tlsTrustPassField.modelElementChanged(false);
		}

	/**
	 * Finds the test's SIPTestRegistrarOptions by class name on each call; every caller in this
	 * class checks the result for null.
	 */
	private SIPTestRegistrarOptions getRegistrarOptions()
		{
		return (SIPTestRegistrarOptions) CommonTestUtil.getOptionOfType(
								getLoadTestEditor().getLtTest(), 
								SIPTestRegistrarOptions.class.getName());
		}
	
	private SIPTLSOptions getTLSOptions() 
		{
		SIPTLSOptions options = (SIPTLSOptions) CommonTestUtil.getOptionOfType(getLoadTestEditor().getLtTest(), SIPTLSOptions.class.getName());
		if (options == null)
			{
			options = SipFactory.eINSTANCE.createSIPTLSOptions();
			List testOptions = ((LTTest)getTestEditor().getTest()).getOptions();
			testOptions.add(options);
			}
		return options;
		}
	
	@Override
	public boolean navigateTo(ITargetDescriptor tgt) 
		{
		// check if target is a contact binding - if so, show it
		CBActionElement primaryTarget = (CBActionElement) tgt.getPrimaryTarget();
		CBActionElement secondaryTarget = (CBActionElement) tgt.getSecondaryTarget();
		
		// Handles only an LTTest primary paired with a ContactBinding secondary, the pair
		// SIPTestOptionsLayoutProvider builds when redirecting a binding target; anything else
		// returns false.
		if ((primaryTarget instanceof LTTest) && (secondaryTarget instanceof ContactBinding))
			{
			// The tab is selected and scrolled into view before the viewer is asked to show the
			// binding.
			CTabItem tabItem = getParentTab();
			CTabFolder tabFolder = tabItem.getParent();
			tabFolder.setSelection(tabItem);
			tabFolder.showSelection();

			// The whole descriptor goes to the bindings viewer, which gets the binding from it;
			// returning true reports the target as handled.
			_bindingsViewer.navigateTo(null, tgt);
			return true;
			}
		return false;
		}

	}
