package com.ibm.haifa.test.lt.models.behavior.sip.provider;

import com.ibm.haifa.test.lt.models.behavior.sip.SIPMessageProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTestModelEditPlugin;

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

/**
 * SIP message proxy item provider.
 * Contains overridings of item's properties and behavior.
 */
public class SIPMessageProxyItemProvider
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
	public SIPMessageProxyItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class. 
	 */
	public List getPropertyDescriptors(Object object) {
		// The proxy adds no properties of its own, so the list holds only what the superclass
		// supplies. It is still cached after the first call.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

		}
		return itemPropertyDescriptors;
	}

	/**
	 * This returns the SIPMessageProxy icon.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/SIPMessageProxy");
	}

	/**
	 * This returns the label text for the adapted class. 
	 */
	public String getText(Object object) {
		// A null or empty href gives the bare type name. Otherwise the href follows the type name
		// after a space.
		String label = ((SIPMessageProxy)object).getHref();
		return label == null || label.length() == 0 ?
			getString("_UI_SIPMessageProxy_type") :
			getString("_UI_SIPMessageProxy_type") + " " + label;
	}
	
	/**
	 * This handles model notifications by calling updateChildren to update any cached
	 * children and by passing the notification on to the superclass.
	 */
	public void notifyChanged(Notification notification) {
		// No feature gets special handling here. Every change goes to the superclass once the
		// cached children are updated.
		updateChildren(notification);
		super.notifyChanged(notification);
	}

	/**
	 * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}
	 * describing all of the children that can be created under this object.
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// No child types are offered beyond those of the superclass.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		return SIPTestModelEditPlugin.INSTANCE;
	}

}
