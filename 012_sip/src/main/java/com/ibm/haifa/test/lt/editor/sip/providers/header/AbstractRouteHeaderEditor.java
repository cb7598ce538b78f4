package com.ibm.haifa.test.lt.editor.sip.providers.header;

import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage;
import com.ibm.rational.common.test.editor.framework.extensions.ExtLayoutProvider;
import com.ibm.rational.common.test.editor.framework.kernel.interfaces.ITargetDescriptor;
import com.ibm.rational.common.test.editor.framework.kernel.util.FieldTargetDescriptor;

import org.eclipse.hyades.ui.internal.util.GridDataUtil;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * An editor for Route header
 * 
 * 
 */
public abstract class AbstractRouteHeaderEditor extends AbstractHeaderEditor {

	/* Fields */
	private HeaderDCTextAttrField uriField;

	/**
	 * Create a new Route header editor.
	 * 
	 * @param parent A parent composite of the editor.
	 * @param provider An extended layout provider.
	 */
	public AbstractRouteHeaderEditor(final Composite parent, final ExtLayoutProvider provider) {
		super(parent, provider);

		setLayout(new GridLayout(2, false));

		// The single field is feature ID 7 of the Route class. It is created after super() so it
		// can register.
		this.uriField = new HeaderDCTextAttrField(HeaderPackage.ABSTRACT_ROUTE_HEADER__URI,
				"route_header_uri"); //$NON-NLS-1$

		this.uriField.createLabel(this, Messages.getString("AbstractRouteHeaderEditor.URI.label"), 1); //$NON-NLS-1$
		StyledText uriText = (StyledText) this.uriField.createControl(this, 8388612, 1);
		GridData gd = GridDataUtil.createHorizontalFill();
		uriText.setLayoutData(gd);
		
		provider.getFactory().paintBordersFor(this);
	}

	/**
	 * Called when navigation is requested to the the target object.
	 * That is usually the result of the user selecting a validation error 
	 * @param targetDsc The target object to navigate to 
	 */	
	@Override
	public void navigateTo (ITargetDescriptor targetDsc)
	{
		if (!(targetDsc instanceof FieldTargetDescriptor) ) {
			super.navigateTo(targetDsc);
		}
		else
		{
			// Every field target goes to the URI field whatever its field name. Other descriptor
			// types go to the base implementation, which does nothing.
			FieldTargetDescriptor fieldTextTarget = (FieldTargetDescriptor) targetDsc;
			uriField.navigateTo(fieldTextTarget);
		}
	}

	@Override
	protected void doSetFocus() {
		if (!isDisposed() && uriField != null) {
			uriField.setFocus();
		}
	}
}
