package com.ibm.haifa.test.lt.models.behavior.sip.provider;

import com.ibm.haifa.test.lt.models.behavior.sip.RecvRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTestModelEditPlugin;
import com.ibm.haifa.test.lt.models.behavior.sip.SipFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.SipPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.vp.VpFactory;
import com.ibm.rational.test.lt.models.behavior.vps.VpsFactory;
import com.ibm.rational.test.lt.models.behavior.vps.VpsPackage;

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
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * Item provider for RecvRequest, building on the SIPRequest provider. It adds method VP and
 * timeout properties and four child features on top of the inherited ones.
 */
public class RecvRequestItemProvider extends SIPRequestItemProvider implements
		IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public RecvRequestItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// The superclass call creates the list and fills the inherited descriptors, so the two
			// own descriptors always follow them.
			super.getPropertyDescriptors(object);

			addMethodVpPropertyDescriptor(object);
			addTimeoutPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Method Vp feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addMethodVpPropertyDescriptor(Object object) {
		// Unlike the timeout descriptor, this one passes no image argument. The true argument
		// makes it settable.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_RecvRequest_methodVp_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RecvRequest_methodVp_feature", "_UI_RecvRequest_type"),
				 SipPackage.eINSTANCE.getRecvRequest_MethodVp(),
				 true));
	}

	/**
	 * This adds a property descriptor for the Timeout feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addTimeoutPropertyDescriptor(Object object) {
		// INTEGRAL_VALUE_IMAGE marks the timeout as an integer-valued property.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_RecvRequest_timeout_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RecvRequest_timeout_feature", "_UI_RecvRequest_type"),
				 SipPackage.eINSTANCE.getRecvRequest_Timeout(),
				 true,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE));
	}

	/**
	 * This returns the children features for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public Collection getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			// Inherited child features come first. The order of the four below then sets the tree
			// order and decides which feature getChildFeature picks when a child fits more than
			// one.
			super.getChildrenFeatures(object);
			childrenFeatures.add(VpsPackage.eINSTANCE.getVPContentHost_ContentVP());
			// Method VP is registered both as a property above and as a child feature here.
			childrenFeatures.add(SipPackage.eINSTANCE.getRecvRequest_MethodVp());
			childrenFeatures.add(SipPackage.eINSTANCE.getRecvRequest_Responses());
			childrenFeatures.add(SipPackage.eINSTANCE.getRecvRequest_SendResponseProxy());
		}
		return childrenFeatures;
	}

	/**
	 * This returns the feature used to add the given child; it delegates to the superclass.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// This delegates unchanged, so the chosen feature follows the order of childrenFeatures.
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the RecvRequest icon.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/RecvRequest"); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public String getText(Object object) {
		String label = ((RecvRequest)object).getVersion();
		// A null or empty version gives the bare type name. Otherwise the result is the type name,
		// one space, then the version.
		return label == null || label.length() == 0 ?
			getString("_UI_RecvRequest_type") :
			getString("_UI_RecvRequest_type") + " " + label;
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

		// feature IDs of RecvRequest
		switch (notification.getFeatureID(RecvRequest.class)) {
			// The timeout only updates the label.
			case SipPackage.RECV_REQUEST__TIMEOUT:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			// The content VP, method VP, responses and response proxy refresh the notifier's children
			// without relabelling it.
			case SipPackage.RECV_REQUEST__CONTENT_VP:
			case SipPackage.RECV_REQUEST__METHOD_VP:
			case SipPackage.RECV_REQUEST__RESPONSES:
			case SipPackage.RECV_REQUEST__SEND_RESPONSE_PROXY:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		// Feature IDs not listed above, including inherited ones, are left to the SIPRequest
		// provider.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	protected void collectNewChildDescriptors(Collection newChildDescriptors,
			Object object) {
		// The inherited child descriptors are added first, and the four below follow them.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add
			(createChildParameter
				(VpsPackage.eINSTANCE.getVPContentHost_ContentVP(),
				 VpsFactory.eINSTANCE.createVPContent()));

		newChildDescriptors.add
			(createChildParameter
				(SipPackage.eINSTANCE.getRecvRequest_MethodVp(),
				 VpFactory.eINSTANCE.createRequestMethodVP()));

		newChildDescriptors.add
			(createChildParameter
				(SipPackage.eINSTANCE.getRecvRequest_Responses(),
				 SipFactory.eINSTANCE.createSendResponse()));

		newChildDescriptors.add
			(createChildParameter
				(SipPackage.eINSTANCE.getRecvRequest_SendResponseProxy(),
				 SipFactory.eINSTANCE.createSendResponseProxy()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return SIPTestModelEditPlugin.INSTANCE;
	}

}
