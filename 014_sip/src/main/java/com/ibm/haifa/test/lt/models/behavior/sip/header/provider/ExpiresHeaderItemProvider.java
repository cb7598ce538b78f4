/*
 * Supplies the editor-facing view of an Expires header model object: a label showing its duration,
 * an icon, and a settable duration descriptor added after those inherited from the header
 * superclass. Descriptors are built once and cached in itemPropertyDescriptors. Duration changes
 * refresh only the element's label, while all other changes go to the superclass.
 */
package com.ibm.haifa.test.lt.models.behavior.sip.header.provider;

import com.ibm.haifa.test.lt.models.behavior.sip.SIPTestModelEditPlugin;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ExpiresHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage;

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

public class ExpiresHeaderItemProvider extends SIPHeaderItemProvider implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	public ExpiresHeaderItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// Runs before the duration descriptor is appended, which relies on the list existing
			// after this call and puts the inherited entries first.
			super.getPropertyDescriptors(object);
			addDurationPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addDurationPropertyDescriptor(Object object) {
		// Uses the integral value icon for the numeric duration, unlike the generic icon of the
		// other header descriptors here.
		itemPropertyDescriptors.add(new ItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_ExpiresHeader_duration_feature"), getString("_UI_PropertyDescriptor_description",
						"_UI_ExpiresHeader_duration_feature", "_UI_ExpiresHeader_type"), HeaderPackage.eINSTANCE
						.getExpiresHeader_Duration(), true, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE));
	}

	@Override
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/ExpiresHeader");
	}

	@Override
	public String getText(Object object) {
		ExpiresHeader expiresHeader = (ExpiresHeader) object;
		// There is no empty check: the duration is always appended, so a duration of 3600 gives
		// the type label, a space, then 3600.
		return getString("_UI_ExpiresHeader_type") + " " + expiresHeader.getDuration();
	}

	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(ExpiresHeader.class)) {
		// duration feature
		case 4:
			// Only the label is refreshed, and returning skips the superclass handling for this
			// feature.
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
