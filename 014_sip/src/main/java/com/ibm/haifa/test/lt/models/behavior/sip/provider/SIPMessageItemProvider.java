package com.ibm.haifa.test.lt.models.behavior.sip.provider;

import com.ibm.haifa.test.lt.models.behavior.sip.SIPMessage;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTestModelEditPlugin;
import com.ibm.haifa.test.lt.models.behavior.sip.SipPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderFactory;
import com.ibm.rational.test.lt.models.behavior.data.DataFactory;
import com.ibm.rational.test.lt.models.behavior.data.DataPackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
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
 * SIP message item provider.
 * Contains overridings of item's properties and behavior.
 */
public class SIPMessageItemProvider
	extends ItemProviderAdapter
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	
	/**
	 * This constructs an instance from a factory. 
	 */
	public SIPMessageItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class. 
	 */
	public List getPropertyDescriptors(Object object) {
		// Descriptors are built once per provider and cached. The superclass creates the list
		// first, so the adds below run only on the first call. The add order is the order the
		// properties are listed, and subclasses append theirs after these.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
			addVersionPropertyDescriptor(object);
			addStrBodyPropertyDescriptor(object);
			addBinBodyPropertyDescriptor(object);
			addDialogProxyPropertyDescriptor(object);
			addBinaryPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Version feature. 
	 */
	protected void addVersionPropertyDescriptor(Object object) {
		// The adapter factory must be a ComposeableAdapterFactory or this cast fails. The root
		// factory is passed on so that property values are adapted by the whole composed factory.
		itemPropertyDescriptors.add
		(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SIPMessage_version_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SIPMessage_version_feature", "_UI_SIPMessage_type"),
				 SipPackage.eINSTANCE.getSIPMessage_Version(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Str Body feature. 
	 */
	protected void addStrBodyPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
		(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SIPMessage_strBody_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SIPMessage_strBody_feature", "_UI_SIPMessage_type"),
				 SipPackage.eINSTANCE.getSIPMessage_StrBody(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Bin Body feature. 
	 */
	protected void addBinBodyPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
		(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SIPMessage_binBody_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SIPMessage_binBody_feature", "_UI_SIPMessage_type"),
				 SipPackage.eINSTANCE.getSIPMessage_BinBody(),
				 true,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Dialog Proxy feature. 
	 */
	protected void addDialogProxyPropertyDescriptor(Object object) {
		// Unlike the other descriptors here, this one is given no value image.
		itemPropertyDescriptors.add
		(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SIPMessage_dialogProxy_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SIPMessage_dialogProxy_feature", "_UI_SIPMessage_type"),
				 SipPackage.eINSTANCE.getSIPMessage_DialogProxy(),
				 true));
	}

	/**
	 * This adds a property descriptor for the Binary feature. 
	 */
	protected void addBinaryPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
		(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SIPMessage_binary_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SIPMessage_binary_feature", "_UI_SIPMessage_type"),
				 SipPackage.eINSTANCE.getSIPMessage_Binary(),
				 true,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or 
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 */
	public Collection getChildrenFeatures(Object object) {
		// Cached like the property descriptors. These three features are what getChildren walks
		// and what add, remove and move commands choose from, so a child held under any other
		// feature is not shown as a child.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(DataPackage.eINSTANCE.getDataSourceHost_DataSources());
			childrenFeatures.add(DataPackage.eINSTANCE.getSubstituterHost_Substituters());
			childrenFeatures.add(SipPackage.eINSTANCE.getSIPMessage_Headers());
		}
		return childrenFeatures;
	}

	/**
	 * Uses the default lookup of the feature holding the given child.
	 */
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the SIPMessage icon.
	 */
	public Object getImage(Object object) {
		// The path is resolved by the plugin's resource locator, so the icon must exist in the
		// plugin under this name.
		return getResourceLocator().getImage("full/obj16/SIPMessage");
	}

	/**
	 * This returns the label text for the adapted class. 
	 */
	public String getText(Object object) {
		// A null or empty version gives the bare type name. A version of "2.0" gives the type
		// name, a space, then "2.0".
		String label = ((SIPMessage)object).getVersion();
		return label == null || label.length() == 0 ?
			getString("_UI_SIPMessage_type") :
			getString("_UI_SIPMessage_type") + " " + label;
	}
	
	/**
	 * This handles model notifications by calling updateChildren to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	public void notifyChanged(Notification notification) {
		// Cached children are brought up to date before any viewer is told of the change.
		updateChildren(notification);

		// Feature IDs are counted within SIPMessage. Data sources, substituters and headers refresh
		// the item's content without relabelling it, while version, bodies and binary only relabel
		// it. Both groups return early, so the superclass never sees them; every other ID is left
		// to the superclass.
		switch (notification.getFeatureID(SIPMessage.class)) {
			case SipPackage.SIP_MESSAGE__DATA_SOURCES:
			case SipPackage.SIP_MESSAGE__SUBSTITUTERS:
			case SipPackage.SIP_MESSAGE__HEADERS:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
			case SipPackage.SIP_MESSAGE__VERSION:
			case SipPackage.SIP_MESSAGE__STR_BODY:
			case SipPackage.SIP_MESSAGE__BIN_BODY:
			case SipPackage.SIP_MESSAGE__BINARY:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}
	 * describing all of the children that can be created under this object.
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// Each entry pairs a containment feature with a new, unattached instance. The data-source
		// and substituter entries use the same features listed in getChildrenFeatures, and every
		// header type goes under the Headers feature.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add
			(createChildParameter
				(DataPackage.eINSTANCE.getDataSourceHost_DataSources(),
				 DataFactory.eINSTANCE.createCorrelationHarvester()));

		newChildDescriptors.add
			(createChildParameter
				(DataPackage.eINSTANCE.getDataSourceHost_DataSources(),
				 DataFactory.eINSTANCE.createDatapoolHarvester()));

		newChildDescriptors.add
			(createChildParameter
				(DataPackage.eINSTANCE.getDataSourceHost_DataSources(),
				 DataFactory.eINSTANCE.createBuiltInDataSource()));

		newChildDescriptors.add
			(createChildParameter
				(DataPackage.eINSTANCE.getDataSourceHost_DataSources(),
				 DataFactory.eINSTANCE.createArbitrary()));

		newChildDescriptors.add
			(createChildParameter
				(DataPackage.eINSTANCE.getSubstituterHost_Substituters(),
				 DataFactory.eINSTANCE.createSubstituter()));

		newChildDescriptors.add
			(createChildParameter
				(DataPackage.eINSTANCE.getSubstituterHost_Substituters(),
				 DataFactory.eINSTANCE.createBuiltInSubstituter()));

		newChildDescriptors.add
			(createChildParameter
				(SipPackage.eINSTANCE.getSIPMessage_Headers(),
				 HeaderFactory.eINSTANCE.createContentTypeHeader()));

		newChildDescriptors.add
			(createChildParameter
				(SipPackage.eINSTANCE.getSIPMessage_Headers(),
				 HeaderFactory.eINSTANCE.createCSeqHeader()));

		newChildDescriptors.add
			(createChildParameter
				(SipPackage.eINSTANCE.getSIPMessage_Headers(),
				 HeaderFactory.eINSTANCE.createFromHeader()));

		newChildDescriptors.add
			(createChildParameter
				(SipPackage.eINSTANCE.getSIPMessage_Headers(),
				 HeaderFactory.eINSTANCE.createSimpleHeader()));

		newChildDescriptors.add
			(createChildParameter
				(SipPackage.eINSTANCE.getSIPMessage_Headers(),
				 HeaderFactory.eINSTANCE.createToHeader()));

		newChildDescriptors.add
			(createChildParameter
				(SipPackage.eINSTANCE.getSIPMessage_Headers(),
				 HeaderFactory.eINSTANCE.createViaHeader()));

		newChildDescriptors.add
			(createChildParameter
				(SipPackage.eINSTANCE.getSIPMessage_Headers(),
				 HeaderFactory.eINSTANCE.createProxyAuthenticateHeader()));

		newChildDescriptors.add
			(createChildParameter
				(SipPackage.eINSTANCE.getSIPMessage_Headers(),
				 HeaderFactory.eINSTANCE.createProxyAuthorizationHeader()));

		newChildDescriptors.add
			(createChildParameter
				(SipPackage.eINSTANCE.getSIPMessage_Headers(),
				 HeaderFactory.eINSTANCE.createExpiresHeader()));

		newChildDescriptors.add
			(createChildParameter
				(SipPackage.eINSTANCE.getSIPMessage_Headers(),
				 HeaderFactory.eINSTANCE.createContactHeader()));

		newChildDescriptors.add
			(createChildParameter
				(SipPackage.eINSTANCE.getSIPMessage_Headers(),
				 HeaderFactory.eINSTANCE.createWWWAuthenticateHeader()));

		newChildDescriptors.add
			(createChildParameter
				(SipPackage.eINSTANCE.getSIPMessage_Headers(),
				 HeaderFactory.eINSTANCE.createAuthorizationHeader()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		// Every provider in this package resolves its strings and images through this same plugin
		// instance.
		return SIPTestModelEditPlugin.INSTANCE;
	}

}
