package com.ibm.haifa.test.lt.models.behavior.sip.provider;

import com.ibm.haifa.test.lt.models.behavior.sip.SIPTestModelEditPlugin;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTestRegistrarOptions;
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
 * This is the item provider adapter for a {@link com.ibm.haifa.test.lt.models.behavior.sip.SIPTestRegistrarOptions} object.
 * 
 */
public class SIPTestRegistrarOptionsItemProvider
	extends ItemProviderAdapter
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public SIPTestRegistrarOptionsItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
		// Built once and cached in the inherited field. Later calls return the same list, even
		// when asked for a different object.
		if (itemPropertyDescriptors == null) {
			// The superclass call creates the list and adds the inherited descriptors. It must run
			// before the add methods below, which append to that field and would fail while it is
			// null.
			super.getPropertyDescriptors(object);

			addBackgroundRegistrationPropertyDescriptor(object);
			addRegistrarURIPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Background Registration feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addBackgroundRegistrationPropertyDescriptor(Object object) {
		// The cast throws unless the adapter factory is a ComposeableAdapterFactory. The root
		// factory lets the property sheet label the value through every composed provider, and the
		// true argument makes the property editable.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SIPTestRegistrarOptions_backgroundRegistration_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SIPTestRegistrarOptions_backgroundRegistration_feature", "_UI_SIPTestRegistrarOptions_type"),
				 SipPackage.eINSTANCE.getSIPTestRegistrarOptions_BackgroundRegistration(),
				 true,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Registrar URI feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addRegistrarURIPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SIPTestRegistrarOptions_registrarURI_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SIPTestRegistrarOptions_registrarURI_feature", "_UI_SIPTestRegistrarOptions_type"),
				 SipPackage.eINSTANCE.getSIPTestRegistrarOptions_RegistrarURI(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public Collection getChildrenFeatures(Object object) {
		// Cached like the descriptors. The features listed here decide which children the tree
		// shows and which feature add, remove and move commands target.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(SipPackage.eINSTANCE.getSIPTestRegistrarOptions_Bindings());
		}
		return childrenFeatures;
	}

	/**
	 * This returns the SIPTestRegistrarOptions icon.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/SIPTestRegistrarOptions");
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public String getText(Object object) {
		SIPTestRegistrarOptions sipTestRegistrarOptions = (SIPTestRegistrarOptions)object;
		// The label is the type name plus the background-registration flag, for example the type
		// name followed by " false".
		return getString("_UI_SIPTestRegistrarOptions_type") + " " + sipTestRegistrarOptions.isBackgroundRegistration();
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are updated before any viewer notification fires, so a refresh sees the
		// current children.
		updateChildren(notification);

		// Feature IDs are relative to SIPTestRegistrarOptions. IDs 1 and 3 only update the label,
		// and ID 2 refreshes content without a label update. Any other ID falls through to the
		// superclass.
		switch (notification.getFeatureID(SIPTestRegistrarOptions.class)) {
			case 1:
			case 3:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			case 2:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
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
		// Inherited child options come first. The Bindings feature then offers a new
		// ContactBinding, created afresh on each call.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add
			(createChildParameter
				(SipPackage.eINSTANCE.getSIPTestRegistrarOptions_Bindings(),
				 SipFactory.eINSTANCE.createContactBinding()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public ResourceLocator getResourceLocator() {
		return SIPTestModelEditPlugin.INSTANCE;
	}

}
