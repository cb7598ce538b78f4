/*
 * Supplies the editor-facing view of headers that carry a display name and a URI: a label from the
 * display name, an icon, and settable display name and uri descriptors appended to those of the
 * header superclass. It is also the parent of the From provider, whose descriptor list and change
 * handling come from here. Descriptors are built once and cached. Display name and uri changes
 * refresh only the element's label, and other changes go to the superclass.
 */
package com.ibm.haifa.test.lt.models.behavior.sip.header.provider;

import com.ibm.haifa.test.lt.models.behavior.sip.SIPTestModelEditPlugin;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.header.NameAddressHeader;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

public class NameAddressHeaderItemProvider extends SIPHeaderItemProvider implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	public NameAddressHeaderItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// Must run before the two add calls, which append to the list it leaves in place; the
			// resulting order is inherited entries, display name, then uri.
			super.getPropertyDescriptors(object);
			addDisplayNamePropertyDescriptor(object);
			addUriPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addDisplayNamePropertyDescriptor(Object object) {
		// Descriptor text is looked up through the plugin locator; the description is the shared
		// template with the feature and type keys substituted.
		itemPropertyDescriptors.add(new ItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_NameAddressHeader_displayName_feature"), getString(
						"_UI_PropertyDescriptor_description", "_UI_NameAddressHeader_displayName_feature",
						"_UI_NameAddressHeader_type"), HeaderPackage.eINSTANCE.getNameAddressHeader_DisplayName(),
				true, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	protected void addUriPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(new ItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_NameAddressHeader_uri_feature"), getString("_UI_PropertyDescriptor_description",
						"_UI_NameAddressHeader_uri_feature", "_UI_NameAddressHeader_type"),
				HeaderPackage.eINSTANCE.getNameAddressHeader_Uri(), true,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	@Override
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/NameAddressHeader");
	}

	@Override
	public String getText(Object object) {
		String label = ((NameAddressHeader) object).getDisplayName();
		// A null or empty display name yields only the type label; otherwise the display name
		// follows after one space.
		return label == null || label.length() == 0 ? getString("_UI_NameAddressHeader_type") : getString("_UI_NameAddressHeader_type")
				+ " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// Feature IDs are taken relative to NameAddressHeader, so the same cases hold when a
		// subclass such as the From provider forwards its notifications here.
		switch (notification.getFeatureID(NameAddressHeader.class)) {
		// display name and uri features
		case 4:
		case 5:
			// Label update only; the return keeps the superclass from processing the same
			// notification.
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		}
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
