/*
 * Supplies the editor-facing view of a Proxy-Authenticate header: its own icon and a label built
 * from the realm. Property descriptors, change handling and child descriptors all come from the
 * authenticate header superclass. Strings and images are looked up through the SIP edit plugin.
 */
package com.ibm.haifa.test.lt.models.behavior.sip.header.provider;

import com.ibm.haifa.test.lt.models.behavior.sip.SIPTestModelEditPlugin;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ProxyAuthenticateHeader;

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

public class ProxyAuthenticateHeaderItemProvider extends AbstractAuthenticateHeaderItemProvider implements
		IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider,
		IItemPropertySource {

	public ProxyAuthenticateHeaderItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// Adds no descriptors of its own; the list is whatever the superclass builds, cached
			// in itemPropertyDescriptors.
			super.getPropertyDescriptors(object);
		}
		return itemPropertyDescriptors;
	}

	@Override
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/ProxyAuthenticateHeader");
	}

	@Override
	public String getText(Object object) {
		String label = ((ProxyAuthenticateHeader) object).getRealm();
		// An unset or empty realm gives the bare type label; a realm "lab" gives the type label, a
		// space, then "lab".
		return label == null || label.length() == 0 ? getString("_UI_ProxyAuthenticateHeader_type") : getString("_UI_ProxyAuthenticateHeader_type")
				+ " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);
		// No feature is handled here, so every change reaches the superclass after updateChildren.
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
