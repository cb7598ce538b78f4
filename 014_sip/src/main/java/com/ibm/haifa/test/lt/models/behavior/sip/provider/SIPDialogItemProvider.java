package com.ibm.haifa.test.lt.models.behavior.sip.provider;

import com.ibm.haifa.test.lt.models.behavior.sip.SIPDialog;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTestModelEditPlugin;
import com.ibm.haifa.test.lt.models.behavior.sip.SipFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.SipPackage;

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
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.ibm.haifa.test.lt.models.behavior.sip.SIPDialog} object.
 */
public class SIPDialogItemProvider extends ItemProviderAdapter
	implements IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public SIPDialogItemProvider(AdapterFactory adapterFactory) {
		// adapterFactory must be a ComposeableAdapterFactory, because the Dialog ID descriptor
		// casts it to reach the root factory.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// Must run before the add: it creates the list. The list is built once and cached, so
			// later calls ignore their object.
			super.getPropertyDescriptors(object);

			addDialogIDPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Dialog ID feature.
	 */
	protected void addDialogIDPropertyDescriptor(Object object) {
		// The property is settable and shows the generic value icon. The same dialog ID also makes
		// up the label.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SIPDialog_dialogID_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SIPDialog_dialogID_feature", "_UI_SIPDialog_type"),
				 SipPackage.eINSTANCE.getSIPDialog_DialogID(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 */
	@Override
	public Collection getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			// The base class starts an empty list, so ChildActions is the only children feature,
			// and every child added or moved here that fits goes into it.
			super.getChildrenFeatures(object);
			childrenFeatures.add(SipPackage.eINSTANCE.getSIPDialog_ChildActions());
		}
		return childrenFeatures;
	}

	/**
	 * This returns the SIPDialog icon.
	 */
	@Override
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/SIPDialog");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// A null or empty dialog ID gives the type name alone; otherwise the ID follows the type
		// name after a space.
		String label = ((SIPDialog)object).getDialogID();
		return label == null || label.length() == 0 ?
			getString("_UI_SIPDialog_type") :
			getString("_UI_SIPDialog_type") + " " + label;
	}


	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Runs before any viewer notification so that cached children already match the model when
		// viewers refresh.
		updateChildren(notification);

		// IDs are relative to SIPDialog and must follow the package's feature numbering. The dialog
		// ID refreshes only the label and the child actions only the children; both return early,
		// and other features go to the superclass.
		switch (notification.getFeatureID(SIPDialog.class)) {
			case SipPackage.SIP_DIALOG__DIALOG_ID: // feature whose change refreshes the label
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			case SipPackage.SIP_DIALOG__CHILD_ACTIONS: // feature whose change refreshes the children
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// All five options target ChildActions, each with one newly created proxy prototype per
		// call, and they are added in this order.
		newChildDescriptors.add
			(createChildParameter
				(SipPackage.eINSTANCE.getSIPDialog_ChildActions(),
				 SipFactory.eINSTANCE.createSIPMessageProxy()));

		newChildDescriptors.add
			(createChildParameter
				(SipPackage.eINSTANCE.getSIPDialog_ChildActions(),
				 SipFactory.eINSTANCE.createSendRequestProxy()));

		newChildDescriptors.add
			(createChildParameter
				(SipPackage.eINSTANCE.getSIPDialog_ChildActions(),
				 SipFactory.eINSTANCE.createRecvResponseProxy()));

		newChildDescriptors.add
			(createChildParameter
				(SipPackage.eINSTANCE.getSIPDialog_ChildActions(),
				 SipFactory.eINSTANCE.createRecvRequestProxy()));

		newChildDescriptors.add
			(createChildParameter
				(SipPackage.eINSTANCE.getSIPDialog_ChildActions(),
				 SipFactory.eINSTANCE.createSendResponseProxy()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// Every string key and icon path used by this provider is looked up through this plugin.
		return SIPTestModelEditPlugin.INSTANCE;
	}

}
