package com.ibm.haifa.test.lt.models.behavior.sip.provider;

import com.ibm.haifa.test.lt.models.behavior.sip.SIPResponse;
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
 * SIP response item provider.
 * Contains overridings of item's properties and behavior.
 */
public class SIPResponseItemProvider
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
	public SIPResponseItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class. 
	 */
	public List getPropertyDescriptors(Object object) {
		// The superclass fills the shared cache with the SIPMessage descriptors first, and Status
		// Code and Reason are then appended after them. Later calls return the cached list without
		// repeating either step.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
			addStatusCodePropertyDescriptor(object);
			addReasonPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Status Code feature. 
	 */
	protected void addStatusCodePropertyDescriptor(Object object) {
		// The integral image marks the status code as a whole-number property in the property
		// sheet.
		itemPropertyDescriptors.add
		(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SIPResponse_statusCode_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SIPResponse_statusCode_feature", "_UI_SIPResponse_type"),
				 SipPackage.eINSTANCE.getSIPResponse_StatusCode(),
				 true,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Reason feature. 
	 */
	protected void addReasonPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
		(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SIPResponse_reason_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SIPResponse_reason_feature", "_UI_SIPResponse_type"),
				 SipPackage.eINSTANCE.getSIPResponse_Reason(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This returns the SIPResponse icon.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/SIPResponse");
	}

	/**
	 * This returns the label text for the adapted class. 
	 */
	public String getText(Object object) {
		// The label shows the version, not the status code or reason. A null or empty version
		// gives the bare response type name.
		String label = ((SIPResponse)object).getVersion();
		return label == null || label.length() == 0 ?
			getString("_UI_SIPResponse_type") :
			getString("_UI_SIPResponse_type") + " " + label;
	}
	
	/**
	 * This handles model notifications by calling updateChildren to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// IDs are counted within SIPResponse, with inherited features keeping their SIPMessage
		// numbers. Status code and reason only relabel the item and return. Every other ID goes to
		// the SIPMessage handling, which updates cached children again before running its own switch.
		switch (notification.getFeatureID(SIPResponse.class)) {
			case SipPackage.SIP_RESPONSE__STATUS_CODE:
			case SipPackage.SIP_RESPONSE__REASON:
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
		// Responses offer exactly the child types of SIPMessage.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		return SIPTestModelEditPlugin.INSTANCE;
	}

}
