package com.ibm.haifa.test.lt.models.behavior.sip.provider;

import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTestModelEditPlugin;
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
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * SIP request item provider.
 * Contains overridings of item's properties and behavior.
 */
public class SIPRequestItemProvider
	extends SIPMessageItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	
	/**
	 * This constructs an instance from a factory. 
	 */
	public SIPRequestItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class. 
	 */
	public List getPropertyDescriptors(Object object) {
		// The superclass fills the shared cache with the SIPMessage descriptors first, and Method
		// and Uri are then appended after them. Later calls return the cached list without
		// repeating either step.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
			addMethodPropertyDescriptor(object);
			addUriPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Method feature. 
	 */
	protected void addMethodPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
		(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SIPRequest_method_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SIPRequest_method_feature", "_UI_SIPRequest_type"),
				 SipPackage.eINSTANCE.getSIPRequest_Method(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Uri feature. 
	 */
	protected void addUriPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
		(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SIPRequest_uri_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SIPRequest_uri_feature", "_UI_SIPRequest_type"),
				 SipPackage.eINSTANCE.getSIPRequest_Uri(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This returns the SIPRequest icon.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/SIPRequest");
	}

	/**
	 * This returns the label text for the adapted class. 
	 */
	public String getText(Object object) {
		// The label shows the version, not the method or URI. A null or empty version gives the
		// bare request type name.
		String label = ((SIPRequest)object).getVersion();
		return label == null || label.length() == 0 ?
			getString("_UI_SIPRequest_type") :
			getString("_UI_SIPRequest_type") + " " + label;
	}
	
	/**
	 * This handles model notifications by calling updateChildren to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// IDs are counted within SIPRequest, with inherited features keeping their SIPMessage
		// numbers. Method and URI only relabel the item and return. Every other ID goes to the
		// SIPMessage handling, which updates cached children again before running its own switch.
		switch (notification.getFeatureID(SIPRequest.class)) {
			case SipPackage.SIP_REQUEST__METHOD:
			case SipPackage.SIP_REQUEST__URI:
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
		// Requests offer exactly the child types of SIPMessage.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		return SIPTestModelEditPlugin.INSTANCE;
	}

}
