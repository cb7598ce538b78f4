package com.ibm.haifa.test.lt.models.behavior.sip.provider;

import com.ibm.haifa.test.lt.models.behavior.sip.DialogRegistry;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTestModelEditPlugin;
import com.ibm.haifa.test.lt.models.behavior.sip.SipFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.SipPackage;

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
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * Item provider for DialogRegistry. It shows the registry's dialogs as tree children, offers new
 * SIPDialog children, and always labels itself with the bare type name.
 */
public class DialogRegistryItemProvider
	extends
	ItemProviderAdapter
	implements
	IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	public DialogRegistryItemProvider(final AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	@Override

	public List getPropertyDescriptors(final Object object) {
		if (this.itemPropertyDescriptors == null) {
			// Nothing is appended to the list the superclass creates, so only the superclass
			// descriptors appear.
			super.getPropertyDescriptors(object);

		}
		return this.itemPropertyDescriptors;
	}

	/**
	 * This returns the children features for the adapted class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	@Override
	public Collection getChildrenFeatures(final Object object) {
		if (this.childrenFeatures == null) {
			// The superclass call creates childrenFeatures before the add; without it the add
			// would hit a null list. The result is cached after the first call.
			super.getChildrenFeatures(object);
			this.childrenFeatures.add(SipPackage.eINSTANCE.getDialogRegistry_Dialogs());
		}
		return this.childrenFeatures;
	}

	/**
	 * This returns the DialogRegistry icon. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 */
	public Object getImage(final Object object) {
		return getResourceLocator().getImage("full/obj16/DialogRegistry"); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public String getText(final Object object) {
		// The label never depends on the registry's state.
		return getString("_UI_DialogRegistry_type");
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached children and by
	 * creating a viewer notification, which it passes to {@link #fireNotifyChanged}. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public void notifyChanged(final Notification notification) {
		updateChildren(notification);

		// feature IDs of DialogRegistry
		switch (notification.getFeatureID(DialogRegistry.class)) {
			// Feature ID 1 refreshes the registry's children with no label update, which fits the
			// constant label.
			case 1:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children that can be created
	 * under this object. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	@Override
	protected void collectNewChildDescriptors(final Collection newChildDescriptors, final Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Each new child offered here is a SIPDialog placed in the dialogs feature.
		newChildDescriptors.add(createChildParameter(
			SipPackage.eINSTANCE.getDialogRegistry_Dialogs(),
			SipFactory.eINSTANCE.createSIPDialog()));
	}

	/**
	 * Return the resource locator for this item provider's resources. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 */
	public ResourceLocator getResourceLocator() {
		return SIPTestModelEditPlugin.INSTANCE;
	}

}
