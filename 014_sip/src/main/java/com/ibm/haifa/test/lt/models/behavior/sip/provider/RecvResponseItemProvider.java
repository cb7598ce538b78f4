package com.ibm.haifa.test.lt.models.behavior.sip.provider;

import com.ibm.haifa.test.lt.models.behavior.sip.RecvResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTestModelEditPlugin;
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
 * This is the item provider adapter for a {@link com.ibm.haifa.test.lt.models.behavior.sip.RecvResponse} object.
 */
public class RecvResponseItemProvider extends SIPResponseItemProvider
		implements
			IEditingDomainItemProvider,	
			IStructuredItemContentProvider,	
			ITreeItemContentProvider,	
			IItemLabelProvider,	
			IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public RecvResponseItemProvider(AdapterFactory adapterFactory) {
		// adapterFactory must be a ComposeableAdapterFactory, because every descriptor below casts
		// it to reach the root factory.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
		// Descriptors are built once and cached on this provider, so the object passed on the
		// first call decides the list and later calls get the same list back.
		if (itemPropertyDescriptors == null) {
			// Must run first: the superclass creates the list and fills in the inherited
			// descriptors, and the adds below would throw NullPointerException on a null list.
			super.getPropertyDescriptors(object);

			addOptionalPropertyDescriptor(object);
			addResponseCodeVpPropertyDescriptor(object);
			addSendRequestProxyPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Optional feature.
	 */
	protected void addOptionalPropertyDescriptor(Object object) {
		// The root adapter factory is passed so that values of this feature get their labels and
		// icons from whichever factory adapts them. The property is settable and shows the boolean
		// value icon.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_RecvResponse_optional_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RecvResponse_optional_feature", "_UI_RecvResponse_type"),
				 SipPackage.eINSTANCE.getRecvResponse_Optional(),
				 true,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Response Code Vp feature.
	 */
	protected void addResponseCodeVpPropertyDescriptor(Object object) {
		// No value icon is given here. ResponseCodeVp is also a children feature, so it shows both
		// in the property sheet and as a child in the tree.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_RecvResponse_responseCodeVp_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RecvResponse_responseCodeVp_feature", "_UI_RecvResponse_type"),
				 SipPackage.eINSTANCE.getRecvResponse_ResponseCodeVp(),
				 true));
	}

	/**
	 * This adds a property descriptor for the Send Request Proxy feature.
	 */
	protected void addSendRequestProxyPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_RecvResponse_sendRequestProxy_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RecvResponse_sendRequestProxy_feature", "_UI_RecvResponse_type"),
				 SipPackage.eINSTANCE.getRecvResponse_SendRequestProxy(),
				 true));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 */
	@Override
	public Collection getChildrenFeatures(Object object) {
		// Cached like the descriptors, with inherited features first. When a child fits more than
		// one feature, the inherited lookup takes the first one listed, so this order decides
		// where an added or moved child ends up.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(VpsPackage.eINSTANCE.getVPContentHost_ContentVP());
			childrenFeatures.add(SipPackage.eINSTANCE.getRecvResponse_ResponseCodeVp());
		}
		return childrenFeatures;
	}

	/**
	 * Delegates to the superclass.
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// Keeps the inherited lookup: the first feature from getChildrenFeatures that accepts the
		// child.
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the RecvResponse icon.
	 */
	@Override
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/RecvResponse");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// A null or empty version gives the type name alone; a version of 2.0 gives the type name,
		// a space, then 2.0.
		String label = ((RecvResponse)object).getVersion();
		return label == null || label.length() == 0 ?
			getString("_UI_RecvResponse_type") :
			getString("_UI_RecvResponse_type") + " " + label;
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

		// IDs are relative to RecvResponse and must follow the package's feature numbering.
		// Handled cases return without reaching the superclass; any other feature is passed on.
		switch (notification.getFeatureID(RecvResponse.class)) {
			case SipPackage.RECV_RESPONSE__CONTENT_VP: // features whose change refreshes the children
			case SipPackage.RECV_RESPONSE__RESPONSE_CODE_VP:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
			case SipPackage.RECV_RESPONSE__OPTIONAL: // feature whose change refreshes the label
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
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
		// Inherited child options come first. Each entry pairs a containment feature with a
		// prototype object that is newly created on every call.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add
			(createChildParameter
				(VpsPackage.eINSTANCE.getVPContentHost_ContentVP(),
				 VpsFactory.eINSTANCE.createVPContent()));

		newChildDescriptors.add
			(createChildParameter
				(SipPackage.eINSTANCE.getRecvResponse_ResponseCodeVp(),
				 VpFactory.eINSTANCE.createResponseCodeVP()));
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
