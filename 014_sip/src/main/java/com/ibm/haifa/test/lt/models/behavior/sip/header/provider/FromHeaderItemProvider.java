/*
 * Supplies the editor-facing view of a From header. It reuses the name-address provider's
 * descriptors and change handling, and adds its own icon and a From-specific label built from the
 * display name, with strings and images looked up through the SIP edit plugin.
 */
package com.ibm.haifa.test.lt.models.behavior.sip.header.provider;

import com.ibm.haifa.test.lt.models.behavior.sip.SIPTestModelEditPlugin;
import com.ibm.haifa.test.lt.models.behavior.sip.header.FromHeader;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

public class FromHeaderItemProvider extends NameAddressHeaderItemProvider implements IEditingDomainItemProvider,
	IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	public FromHeaderItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// Adds nothing of its own: the parent supplies the inherited header descriptors plus
			// display name and uri.
			super.getPropertyDescriptors(object);
		}
		return itemPropertyDescriptors;
	}

	@Override
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/FromHeader");
	}

	@Override
	public String getText(Object object) {
		String label = ((FromHeader) object).getDisplayName();
		// An empty or unset display name gives the bare From type label; a display name "Caller"
		// gives the type label, a space, then "Caller".
		return label == null || label.length() == 0 ? getString("_UI_FromHeader_type") : getString("_UI_FromHeader_type")
				+ " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);
		// Display name and uri changes are matched by the parent's switch, which refreshes only
		// the label.
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	@Override
	public ResourceLocator getResourceLocator() {
		return SIPTestModelEditPlugin.INSTANCE;
	}

}
