package com.ibm.haifa.test.lt.models.behavior.sip.provider;

import com.ibm.haifa.test.lt.models.behavior.sip.SIPTestModelEditPlugin;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SipFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.SipPackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.ibm.haifa.test.lt.models.behavior.sip.SendRequest} object.
 * 
 */
public class SendRequestItemProvider
	extends SIPRequestItemProvider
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
	public SendRequestItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
		// Adds nothing of its own. Only the inherited descriptors are listed, built on the first
		// call and cached.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

		}
		return itemPropertyDescriptors;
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
		if (childrenFeatures == null) {
			// The superclass features come first, so inherited children precede Responses and
			// RecvResponseProxy in the order getChildren returns them.
			super.getChildrenFeatures(object);
			childrenFeatures.add(SipPackage.eINSTANCE.getSendRequest_Responses());
			childrenFeatures.add(SipPackage.eINSTANCE.getSendRequest_RecvResponseProxy());
		}
		return childrenFeatures;
	}

	/**
	 * Returns the feature to use for adding the given child; delegates to the superclass.
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the SendRequest icon.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/SendRequest");
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public String getText(Object object) {
		// The object must be a SendRequest, or the cast throws ClassCastException.
		String label = ((SendRequest)object).getVersion();
		// A null or empty version gives the bare type name. Otherwise the version follows a space,
		// for example the type name then " 2.0".
		return label == null || label.length() == 0 ?
			getString("_UI_SendRequest_type") :
			getString("_UI_SendRequest_type") + " " + label;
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

		// Feature IDs are relative to SendRequest. The responses and the response proxy refresh the
		// children without a label update, and every other ID, inherited features included, is
		// handled by the superclass.
		switch (notification.getFeatureID(SendRequest.class)) {
			case SipPackage.SEND_REQUEST__RESPONSES:
			case SipPackage.SEND_REQUEST__RECV_RESPONSE_PROXY:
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
		// Inherited child options are collected first. Then one new RecvResponse is offered for
		// Responses and one new RecvResponseProxy for RecvResponseProxy.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add
			(createChildParameter
				(SipPackage.eINSTANCE.getSendRequest_Responses(),
				 SipFactory.eINSTANCE.createRecvResponse()));

		newChildDescriptors.add
			(createChildParameter
				(SipPackage.eINSTANCE.getSendRequest_RecvResponseProxy(),
				 SipFactory.eINSTANCE.createRecvResponseProxy()));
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
