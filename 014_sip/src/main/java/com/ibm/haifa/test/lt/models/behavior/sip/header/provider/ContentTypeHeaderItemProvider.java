/*
 * Supplies the editor-facing view of a Content-Type header model object: a tree label built from
 * its content type, an icon, and property-sheet descriptors for the content type and subtype added
 * on top of those the header superclass provides. Property descriptors are built lazily once per
 * provider and then reused. Model changes flow into notifyChanged, which refreshes only the
 * element's label for the two content features and passes every other change to the superclass.
 * Strings and images come from the SIP edit plugin's resource locator.
 */
package com.ibm.haifa.test.lt.models.behavior.sip.header.provider;

import com.ibm.haifa.test.lt.models.behavior.sip.SIPTestModelEditPlugin;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ContentTypeHeader;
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

public class ContentTypeHeaderItemProvider extends SIPHeaderItemProvider implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	public ContentTypeHeaderItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// The superclass call must come first: the two add calls below append to
			// itemPropertyDescriptors and rely on it existing afterwards, so the inherited
			// descriptors appear before the content ones.
			super.getPropertyDescriptors(object);
			addContentTypePropertyDescriptor(object);
			addContentSubTypePropertyDescriptor(object);
		}
		// Later calls skip the block and return the cached list, so the object argument only
		// matters on the first call.
		return itemPropertyDescriptors;
	}

	protected void addContentTypePropertyDescriptor(Object object) {
		// Settable descriptor whose description is the shared description template filled with the
		// feature and type keys, shown with the generic value icon.
		itemPropertyDescriptors.add(new ItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_ContentTypeHeader_contentType_feature"), getString(
						"_UI_PropertyDescriptor_description", "_UI_ContentTypeHeader_contentType_feature",
						"_UI_ContentTypeHeader_type"), HeaderPackage.eINSTANCE.getContentTypeHeader_ContentType(),
				true, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	protected void addContentSubTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(new ItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_ContentTypeHeader_contentSubType_feature"), getString(
						"_UI_PropertyDescriptor_description", "_UI_ContentTypeHeader_contentSubType_feature",
						"_UI_ContentTypeHeader_type"), HeaderPackage.eINSTANCE.getContentTypeHeader_ContentSubType(),
				true, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	@Override
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/ContentTypeHeader");
	}

	@Override
	public String getText(Object object) {
		String label = ((ContentTypeHeader) object).getContentType();
		// An unset or empty content type gives the bare type label; otherwise, for a content type
		// "application", the result is the type label, a space, then "application".
		return label == null || label.length() == 0 ? getString("_UI_ContentTypeHeader_type") : getString("_UI_ContentTypeHeader_type")
				+ " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// The feature ID is resolved relative to ContentTypeHeader, so inherited and own features
		// share one numbering here.
		switch (notification.getFeatureID(ContentTypeHeader.class)) {
		// content type and content sub type features
		case 4:
		case 5:
			// Only the label is refreshed (no content refresh), and the return keeps the
			// superclass from handling the same change again.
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
