package com.ibm.haifa.test.lt.models.behavior.sip.provider;

import com.ibm.haifa.test.lt.models.behavior.sip.util.SipAdapterFactory;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.edit.provider.ChangeNotifier;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides
 * an adapter <code>createXXX</code> method for each class of the model. <!--
 * end-user-doc -->
 * @generated
 */
public class SipItemProviderAdapterFactory extends SipAdapterFactory implements
		ComposeableAdapterFactory, IChangeNotifier {
	/**
	 * This keeps track of the root adapter factory that delegates to this
	 * adapter factory. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected ComposedAdapterFactory parentAdapterFactory;

	/**
	 * This is used to implement {@link org.eclipse.emf.edit.provider.IChangeNotifier}. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected IChangeNotifier changeNotifier = new ChangeNotifier();

	/**
	 * This keeps track of all the supported types checked by
	 * {@link #isFactoryForType isFactoryForType}. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected Collection supportedTypes = new ArrayList();

	/**
	 * This constructs an instance. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public SipItemProviderAdapterFactory() {
		supportedTypes.add(IStructuredItemContentProvider.class);
		supportedTypes.add(ITreeItemContentProvider.class);
		supportedTypes.add(IItemPropertySource.class);
		supportedTypes.add(IEditingDomainItemProvider.class);
		supportedTypes.add(IItemLabelProvider.class);
	}

	/**
	 * This keeps track of the one adapter used for all
	 * {@link SIPMessage} instances. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	protected SIPMessageItemProvider sipMessageItemProvider;

	/**
	 * This creates an adapter for a {@link SIPMessage}. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public Adapter createSIPMessageAdapter() {
		if (sipMessageItemProvider == null) {
			sipMessageItemProvider = new SIPMessageItemProvider(this);
		}

		return sipMessageItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all
	 * {@link DialogProxy} instances. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected DialogProxyItemProvider dialogProxyItemProvider;

	/**
	 * This creates an adapter for a {@link DialogProxy}. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public Adapter createDialogProxyAdapter() {
		if (dialogProxyItemProvider == null) {
			dialogProxyItemProvider = new DialogProxyItemProvider(this);
		}

		return dialogProxyItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all {@link SIPDialog}
	 * instances. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected SIPDialogItemProvider sipDialogItemProvider;

	/**
	 * This creates an adapter for a {@link SIPDialog}. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public Adapter createSIPDialogAdapter() {
		if (sipDialogItemProvider == null) {
			sipDialogItemProvider = new SIPDialogItemProvider(this);
		}

		return sipDialogItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all
	 * {@link SIPMessageProxy} instances. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	protected SIPMessageProxyItemProvider sipMessageProxyItemProvider;

	/**
	 * This creates an adapter for a {@link SIPMessageProxy}. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public Adapter createSIPMessageProxyAdapter() {
		if (sipMessageProxyItemProvider == null) {
			sipMessageProxyItemProvider = new SIPMessageProxyItemProvider(this);
		}

		return sipMessageProxyItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all {@link SIPDelay}
	 * instances. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected SIPDelayItemProvider sipDelayItemProvider;

	/**
	 * This creates an adapter for a {@link SIPDelay}. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Adapter createSIPDelayAdapter() {
		if (sipDelayItemProvider == null) {
			sipDelayItemProvider = new SIPDelayItemProvider(this);
		}

		return sipDelayItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all
	 * {@link SendRequest} instances. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	protected SendRequestItemProvider sendRequestItemProvider;

	/**
	 * This creates an adapter for a {@link SendRequest}. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Adapter createSendRequestAdapter() {
		if (sendRequestItemProvider == null) {
			sendRequestItemProvider = new SendRequestItemProvider(this);
		}

		return sendRequestItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all
	 * {@link RecvResponse} instances. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	protected RecvResponseItemProvider recvResponseItemProvider;

	/**
	 * This creates an adapter for a {@link RecvResponse}. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Adapter createRecvResponseAdapter() {
		if (recvResponseItemProvider == null) {
			recvResponseItemProvider = new RecvResponseItemProvider(this);
		}

		return recvResponseItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all
	 * {@link SendRequestProxy} instances. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	protected SendRequestProxyItemProvider sendRequestProxyItemProvider;

	/**
	 * This creates an adapter for a {@link SendRequestProxy}. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Adapter createSendRequestProxyAdapter() {
		if (sendRequestProxyItemProvider == null) {
			sendRequestProxyItemProvider = new SendRequestProxyItemProvider(
					this);
		}

		return sendRequestProxyItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all
	 * {@link RecvResponseProxy} instances. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	protected RecvResponseProxyItemProvider recvResponseProxyItemProvider;

	/**
	 * This creates an adapter for a {@link RecvResponseProxy}. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public Adapter createRecvResponseProxyAdapter() {
		if (recvResponseProxyItemProvider == null) {
			recvResponseProxyItemProvider = new RecvResponseProxyItemProvider(
					this);
		}

		return recvResponseProxyItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all
	 * {@link RecvRequest} instances. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	protected RecvRequestItemProvider recvRequestItemProvider;

	/**
	 * This creates an adapter for a {@link RecvRequest}. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Adapter createRecvRequestAdapter() {
		if (recvRequestItemProvider == null) {
			recvRequestItemProvider = new RecvRequestItemProvider(this);
		}

		return recvRequestItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all
	 * {@link SendResponse} instances. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	protected SendResponseItemProvider sendResponseItemProvider;

	/**
	 * This creates an adapter for a {@link SendResponse}. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Adapter createSendResponseAdapter() {
		if (sendResponseItemProvider == null) {
			sendResponseItemProvider = new SendResponseItemProvider(this);
		}

		return sendResponseItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all
	 * {@link RecvRequestProxy} instances. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	protected RecvRequestProxyItemProvider recvRequestProxyItemProvider;

	/**
	 * This creates an adapter for a {@link RecvRequestProxy}. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public Adapter createRecvRequestProxyAdapter() {
		if (recvRequestProxyItemProvider == null) {
			recvRequestProxyItemProvider = new RecvRequestProxyItemProvider(
					this);
		}

		return recvRequestProxyItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all
	 * {@link SendResponseProxy} instances. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	protected SendResponseProxyItemProvider sendResponseProxyItemProvider;

	/**
	 * This creates an adapter for a {@link SendResponseProxy}. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public Adapter createSendResponseProxyAdapter() {
		if (sendResponseProxyItemProvider == null) {
			sendResponseProxyItemProvider = new SendResponseProxyItemProvider(
					this);
		}

		return sendResponseProxyItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all
	 * {@link SIPTestRegistrarOptions} instances. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected SIPTestRegistrarOptionsItemProvider sipTestRegistrarOptionsItemProvider;

	/**
	 * This creates an adapter for a {@link SIPTestRegistrarOptions}. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public Adapter createSIPTestRegistrarOptionsAdapter() {
		if (sipTestRegistrarOptionsItemProvider == null) {
			sipTestRegistrarOptionsItemProvider = new SIPTestRegistrarOptionsItemProvider(
					this);
		}

		return sipTestRegistrarOptionsItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all
	 * {@link ContactBinding} instances. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected ContactBindingItemProvider contactBindingItemProvider;

	/**
	 * This creates an adapter for a {@link ContactBinding}. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public Adapter createContactBindingAdapter() {
		if (contactBindingItemProvider == null) {
			contactBindingItemProvider = new ContactBindingItemProvider(this);
		}

		return contactBindingItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all
	 * {@link DialogRegistry} instances. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	protected DialogRegistryItemProvider dialogRegistryItemProvider;

	/**
	 * This creates an adapter for a {@link DialogRegistry}. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public Adapter createDialogRegistryAdapter() {
		if (dialogRegistryItemProvider == null) {
			dialogRegistryItemProvider = new DialogRegistryItemProvider(this);
		}

		return dialogRegistryItemProvider;
	}

	/**
	 * This returns the root adapter factory that contains this factory. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public ComposeableAdapterFactory getRootAdapterFactory() {
		return parentAdapterFactory == null ? this
				: parentAdapterFactory.getRootAdapterFactory();
	}

	/**
	 * This sets the composed adapter factory that contains this factory.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setParentAdapterFactory(
			ComposedAdapterFactory parentAdapterFactory) {
		this.parentAdapterFactory = parentAdapterFactory;
	}

	/**
	 * <!-- begin-user-doc --><!--
	 * end-user-doc -->
	 * @generated
	 */
	public boolean isFactoryForType(Object type) {
		return supportedTypes.contains(type) || super.isFactoryForType(type);
	}

	/**
	 * <!-- begin-user-doc --><!--
	 * end-user-doc -->
	 * @generated
	 */
	public Adapter adapt(Notifier notifier, Object type) {
		return super.adapt(notifier, this);
	}

	/**
	 * <!-- begin-user-doc --><!--
	 * end-user-doc -->
	 * @generated
	 */
	public Object adapt(Object object, Object type) {
		if (isFactoryForType(type)) {
			Object adapter = super.adapt(object, type);
			if (!(type instanceof Class) || (((Class) type).isInstance(adapter))) {
				return adapter;
			}
		}

		return null;
	}

	/**
	 * This adds a listener. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void addListener(INotifyChangedListener notifyChangedListener) {
		changeNotifier.addListener(notifyChangedListener);
	}

	/**
	 * This removes a listener. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void removeListener(INotifyChangedListener notifyChangedListener) {
		changeNotifier.removeListener(notifyChangedListener);
	}

	/**
	 * This delegates to {@link #changeNotifier} and to {@link #parentAdapterFactory}. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void fireNotifyChanged(Notification notification) {
		changeNotifier.fireNotifyChanged(notification);

		if (parentAdapterFactory != null) {
			parentAdapterFactory.fireNotifyChanged(notification);
		}
	}

}
