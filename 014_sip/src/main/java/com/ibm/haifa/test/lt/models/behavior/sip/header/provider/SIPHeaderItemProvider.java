package com.ibm.haifa.test.lt.models.behavior.sip.header.provider;

import com.ibm.haifa.test.lt.models.behavior.sip.SIPTestModelEditPlugin;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.rational.test.lt.models.behavior.data.DataFactory;
import com.ibm.rational.test.lt.models.behavior.data.DataPackage;
import com.ibm.rational.test.lt.models.behavior.vps.VpsFactory;
import com.ibm.rational.test.lt.models.behavior.vps.VpsPackage;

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
import org.eclipse.emf.edit.provider.ITableItemLabelProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class SIPHeaderItemProvider
	extends ItemProviderAdapter
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		ITableItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public SIPHeaderItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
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
	 * @generated
	 */
	@Override
	public Collection getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(DataPackage.eINSTANCE.getDataSourceHost_DataSources());
			childrenFeatures.add(DataPackage.eINSTANCE.getSubstituterHost_Substituters());
			childrenFeatures.add(VpsPackage.eINSTANCE.getVPContentHost_ContentVP());
		}
		return childrenFeatures;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// Check the type of the specified child object and return the proper feature to use for
		// adding (see {@link AddCommand}) it as a child.

		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the SIPHeader icon.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/SIPHeader");
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getText(Object object) {
		return getString("_UI_SIPHeader_type");
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// Feature IDs of the child containment features
		switch (notification.getFeatureID(SIPHeader.class)) {
			case 1:
			case 2:
			case 3:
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
	 * @generated
	 */
	@Override
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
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
				(VpsPackage.eINSTANCE.getVPContentHost_ContentVP(),
				 VpsFactory.eINSTANCE.createVPContent()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return SIPTestModelEditPlugin.INSTANCE;
	}

	public static final int NAME_COL_INDEX = 0;
	
	public static final int VALUE_COL_INDEX = 1;
	
	public String getColumnText(Object object, int columnIndex) {
		SIPHeader elem = (SIPHeader)object;
		if (columnIndex == NAME_COL_INDEX)
			return elem.getHeaderName();
		if (columnIndex == VALUE_COL_INDEX)
			return elem.getValue();
		return null;
	}

	public Object getColumnImage(Object object, int columnIndex) {
		return null;
	}
}
