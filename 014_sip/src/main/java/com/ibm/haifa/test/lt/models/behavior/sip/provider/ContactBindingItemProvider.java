package com.ibm.haifa.test.lt.models.behavior.sip.provider;

import com.ibm.haifa.test.lt.models.behavior.sip.ContactBinding;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTestModelEditPlugin;
import com.ibm.haifa.test.lt.models.behavior.sip.SipPackage;
import com.ibm.rational.test.lt.models.behavior.data.DataFactory;
import com.ibm.rational.test.lt.models.behavior.data.DataPackage;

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
import org.eclipse.emf.edit.provider.ITableItemLabelProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * Item provider for ContactBinding. It exposes address of record and contacts as settable
 * properties, substituters as tree children, and the two attributes as table columns.
 */
public class ContactBindingItemProvider extends ItemProviderAdapter implements
		IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, ITableItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public ContactBindingItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
		// The list is built on the first call and cached for this provider, so later calls return
		// it unchanged whatever object is passed.
		if (itemPropertyDescriptors == null) {
			// This must run first because the superclass creates the itemPropertyDescriptors list
			// that the two add calls append to.
			super.getPropertyDescriptors(object);

			addAddressOfRecordPropertyDescriptor(object);
			addContactsPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Address Of Record feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addAddressOfRecordPropertyDescriptor(Object object) {
		// The cast assumes the adapter factory is a ComposeableAdapterFactory; any other factory
		// fails here with ClassCastException. Using the root factory lets the descriptor find
		// providers across the whole composed set. The true argument makes the property settable.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ContactBinding_addressOfRecord_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ContactBinding_addressOfRecord_feature", "_UI_ContactBinding_type"),
				 SipPackage.eINSTANCE.getContactBinding_AddressOfRecord(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Contacts feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addContactsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ContactBinding_contacts_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ContactBinding_contacts_feature", "_UI_ContactBinding_type"),
				 SipPackage.eINSTANCE.getContactBinding_Contacts(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This returns the children features for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public Collection getChildrenFeatures(Object object) {
		// This is built once and cached. The superclass call creates childrenFeatures before the
		// add, and the order of this list sets the order of children in the tree.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(DataPackage.eINSTANCE.getSubstituterHost_Substituters());
		}
		return childrenFeatures;
	}

	/**
	 * This returns the ContactBinding icon.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/ContactBinding"); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public String getText(Object object) {
		String label = ((ContactBinding)object).getAddressOfRecord();
		// A null or empty address of record gives the bare type name. Otherwise the result is the
		// type name, one space, then the value, so "x" yields the type name followed by " x".
		return label == null || label.length() == 0 ?
			getString("_UI_ContactBinding_type") :
			getString("_UI_ContactBinding_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// feature IDs of ContactBinding
		switch (notification.getFeatureID(ContactBinding.class)) {
			// Feature ID 1 asks viewers to refresh the notifier's children without relabelling it.
			case 1:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
			// Feature IDs 2 and 3 only update the notifier's label and leave its children
			// untouched.
			case 2:
			case 3:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		// This is reached only for feature IDs not handled above.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Two kinds of substituter are offered, and both go into the same substituters feature.
		newChildDescriptors.add
			(createChildParameter
				(DataPackage.eINSTANCE.getSubstituterHost_Substituters(),
				 DataFactory.eINSTANCE.createSubstituter()));

		newChildDescriptors.add
			(createChildParameter
				(DataPackage.eINSTANCE.getSubstituterHost_Substituters(),
				 DataFactory.eINSTANCE.createBuiltInSubstituter()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public ResourceLocator getResourceLocator() {
		return SIPTestModelEditPlugin.INSTANCE;
	}

	/**
	 * Column 0 of the table shows the address of record and column 1 shows the contacts.
	 */
	private static final int AOR_COL_INDEX = 0;

	private static final int CONTACTS_COL_INDEX = 1;

	public String getColumnText(Object object, int columnIndex) {
		ContactBinding item = (ContactBinding)object;

		switch (columnIndex) {
			case AOR_COL_INDEX:
				return item.getAddressOfRecord();
			case CONTACTS_COL_INDEX:
				return item.getContacts();
		}
		// Any other column index yields null text.
		return null;
	}

	public Object getColumnImage(Object object, int columnIndex) {
		// No column shows an image.
		return null;
	}
}
