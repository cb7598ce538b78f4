/*
 * Serves as the EMF adapter factory for the SIP model package. isFactoryForType accepts the
 * package object and objects whose EClass belongs to it. createAdapter passes each target through
 * the modelSwitch instance, whose case methods each call the matching create...Adapter method.
 * Every create method shown returns null, so createAdapter gives null for each target unless a
 * subclass overrides the create method that its case reaches. The constructor fills the shared
 * static package field, which isFactoryForType compares against.
 */
package com.ibm.haifa.test.lt.models.behavior.sip.util;

import com.ibm.haifa.test.lt.models.behavior.sip.ContactBinding;
import com.ibm.haifa.test.lt.models.behavior.sip.DialogProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.DialogRegistry;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvRequestProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.RecvResponseProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPDelay;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPDialog;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPMessage;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPMessageProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTLSOptions;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTestRegistrarOptions;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequestProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.SendResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.SendResponseProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.SipPackage;
import com.ibm.rational.test.lt.models.behavior.common.LTBlock;
import com.ibm.rational.test.lt.models.behavior.common.LTElementModifier;
import com.ibm.rational.test.lt.models.behavior.common.LTInternational;
import com.ibm.rational.test.lt.models.behavior.data.DataCorrelation;
import com.ibm.rational.test.lt.models.behavior.data.DataSourceHost;
import com.ibm.rational.test.lt.models.behavior.data.SubstituterHost;
import com.ibm.rational.test.lt.models.behavior.lttest.Option;
import com.ibm.rational.test.lt.models.behavior.lttest.ProxyElement;
import com.ibm.rational.test.lt.models.behavior.vps.VPContentHost;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class SipAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 */
	protected static SipPackage modelPackage;

	/**
	 * Sets the static modelPackage only while it is still null, so the first instance stores
	 * SipPackage.eINSTANCE and later instances reuse that same reference.
	 */
	public SipAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = SipPackage.eINSTANCE;
		}
	}

	/**
	 * Returns true for the cached package object itself, or for an EObject whose EClass reports
	 * that package; objects whose EClass comes from another package, and non-EObjects such as null
	 * or a plain String, give false.
	 */
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			// Compares packages by reference with ==, not equals, so only the exact cached
			// SipPackage instance matches.
			if (((EObject) object).eClass().getEPackage() == modelPackage) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}


	/**
	 * Maps each model type to its create method: the case chosen follows the target's type, and
	 * each case ignores its argument and returns whatever its create method gives, which is null
	 * here unless overridden.
	 */
	protected SipSwitch modelSwitch =
		new SipSwitch() {
		public Object caseSIPMessage(SIPMessage object) {
			return createSIPMessageAdapter();
		}
		public Object caseDialogProxy(DialogProxy object) {
			return createDialogProxyAdapter();
		}
		public Object caseSIPRequest(SIPRequest object) {
			return createSIPRequestAdapter();
		}
		public Object caseSIPResponse(SIPResponse object) {
			return createSIPResponseAdapter();
		}
		public Object caseSIPDialog(SIPDialog object) {
			return createSIPDialogAdapter();
		}
		public Object caseSIPMessageProxy(SIPMessageProxy object) {
			return createSIPMessageProxyAdapter();
		}
		public Object caseSIPDelay(SIPDelay object) {
			return createSIPDelayAdapter();
		}
		public Object caseSendRequest(SendRequest object) {
			return createSendRequestAdapter();
		}
		public Object caseRecvResponse(RecvResponse object) {
			return createRecvResponseAdapter();
		}
		public Object caseSendRequestProxy(SendRequestProxy object) {
			return createSendRequestProxyAdapter();
		}
		public Object caseRecvResponseProxy(RecvResponseProxy object) {
			return createRecvResponseProxyAdapter();
		}
		public Object caseRecvRequest(RecvRequest object) {
			return createRecvRequestAdapter();
		}
		public Object caseSendResponse(SendResponse object) {
			return createSendResponseAdapter();
		}
		public Object caseRecvRequestProxy(RecvRequestProxy object) {
			return createRecvRequestProxyAdapter();
		}
		public Object caseSendResponseProxy(SendResponseProxy object) {
			return createSendResponseProxyAdapter();
		}
		public Object caseSIPTestRegistrarOptions(SIPTestRegistrarOptions object) {
			return createSIPTestRegistrarOptionsAdapter();
		}
		public Object caseContactBinding(ContactBinding object) {
			return createContactBindingAdapter();
		}
		public Object caseDialogRegistry(DialogRegistry object) {
			return createDialogRegistryAdapter();
		}
		public Object caseSIPTLSOptions(SIPTLSOptions object) {
			return createSIPTLSOptionsAdapter();
		}
		// These cases cover types from the imported common, data, lttest and vps packages, so a
		// SIP object that is also one of those types can still be routed to a create method for
		// that inherited type.
		public Object caseLTBlock(LTBlock object) {
			return createLTBlockAdapter();
		}
		public Object caseLTElementModifier(LTElementModifier object) {
			return createLTElementModifierAdapter();
		}
		public Object caseLTInternational(LTInternational object) {
			return createLTInternationalAdapter();
		}
		public Object caseDataCorrelation(DataCorrelation object) {
			return createDataCorrelationAdapter();
		}
		public Object caseDataSourceHost(DataSourceHost object) {
			return createDataSourceHostAdapter();
		}
		public Object caseSubstituterHost(SubstituterHost object) {
			return createSubstituterHostAdapter();
		}
		public Object caseProxyElement(ProxyElement object) {
			return createProxyElementAdapter();
		}
		public Object caseVPContentHost(VPContentHost object) {
			return createVPContentHostAdapter();
		}
		public Object caseOption(Option object) {
			return createOptionAdapter();
		}
		// Fallback for an EObject that no other case handled; it hands off to
		// createEObjectAdapter.
		public Object defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};
	/**
	 * Casts the target to EObject, so a Notifier that is not an EObject throws ClassCastException
	 * here; the result is cast to Adapter, which lets a null result pass through. Example: a
	 * SendRequest target reaches caseSendRequest, which calls createSendRequestAdapter and so
	 * returns null here.
	 */
	public Adapter createAdapter(Notifier target) {
		return (Adapter)modelSwitch.doSwitch((EObject)target);
	}
	/**
	 * Each create method is an override point: a subclass returns an adapter for that model type,
	 * and the null returned here means no adapter is made for it.
	 */
	public Adapter createSIPMessageAdapter() {
		return null;
	}
	public Adapter createDialogProxyAdapter() {
		return null;
	}
	public Adapter createSIPDialogAdapter() {
		return null;
	}
	public Adapter createSIPMessageProxyAdapter() {
		return null;
	}
	public Adapter createSIPRequestAdapter() {
		return null;
	}
	public Adapter createSIPResponseAdapter() {
		return null;
	}
	public Adapter createSIPDelayAdapter() {
		return null;
	}
	public Adapter createSendRequestAdapter() {
		return null;
	}
	public Adapter createRecvResponseAdapter() {
		return null;
	}
	public Adapter createSendRequestProxyAdapter() {
		return null;
	}
	public Adapter createRecvResponseProxyAdapter() {
		return null;
	}
	public Adapter createRecvRequestAdapter() {
		return null;
	}
	public Adapter createSendResponseAdapter() {
		return null;
	}
	public Adapter createRecvRequestProxyAdapter() {
		return null;
	}
	public Adapter createSendResponseProxyAdapter() {
		return null;
	}
	public Adapter createSIPTestRegistrarOptionsAdapter() {
		return null;
	}
	public Adapter createContactBindingAdapter() {
		return null;
	}
	public Adapter createDialogRegistryAdapter() {
		return null;
	}
	public Adapter createSIPTLSOptionsAdapter() {
		return null;
	}
	/**
	 * The create methods from here on serve the types imported from other model packages and are
	 * reached through the matching cases in modelSwitch.
	 */
	public Adapter createLTBlockAdapter() {
		return null;
	}
	public Adapter createDataCorrelationAdapter() {
		return null;
	}
	public Adapter createDataSourceHostAdapter() {
		return null;
	}
	public Adapter createSubstituterHostAdapter() {
		return null;
	}
	public Adapter createLTElementModifierAdapter() {
		return null;
	}
	public Adapter createLTInternationalAdapter() {
		return null;
	}
	public Adapter createVPContentHostAdapter() {
		return null;
	}
	public Adapter createProxyElementAdapter() {
		return null;
	}
	public Adapter createOptionAdapter() {
		return null;
	}
	/**
	 * Reached through defaultCase when no type-specific case handled the target; overriding it
	 * supplies an adapter for every such object.
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}
}
