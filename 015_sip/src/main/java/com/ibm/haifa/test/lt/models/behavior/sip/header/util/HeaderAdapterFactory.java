package com.ibm.haifa.test.lt.models.behavior.sip.header.util;

import com.ibm.haifa.test.lt.models.behavior.sip.header.AbstractAuthenticateHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.AbstractAuthorizationHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.AbstractRouteHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.AuthorizationHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.CSeqHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ContactHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ContentTypeHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ExpiresHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.FromHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.header.NameAddressHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ProxyAuthenticateHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ProxyAuthorizationHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.RAckHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.RecordRouteHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ReferToHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.RouteHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SimpleHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ToHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ViaHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.WWWAuthenticateHeader;
import com.ibm.rational.test.lt.models.behavior.common.LTBlock;
import com.ibm.rational.test.lt.models.behavior.common.LTElementModifier;
import com.ibm.rational.test.lt.models.behavior.common.LTInternational;
import com.ibm.rational.test.lt.models.behavior.data.DataCorrelation;
import com.ibm.rational.test.lt.models.behavior.data.DataSourceHost;
import com.ibm.rational.test.lt.models.behavior.data.SubstituterHost;
import com.ibm.rational.test.lt.models.behavior.vps.VPContentHost;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides an adapter <code>createXXX</code> method for each class of the model. <!--
 * end-user-doc -->
 * @see com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage
 * @generated
 */
public class HeaderAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected static HeaderPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public HeaderAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = HeaderPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object. <!-- begin-user-doc --> This implementation returns <code>true</code> if the object is either the model's package or is an instance object
	 * of the model. <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject) object).eClass().getEPackage() == modelPackage) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected HeaderSwitch modelSwitch = new HeaderSwitch() {
		@Override
		public Object caseRecordRouteHeader(RecordRouteHeader object) {
			return createRecordRouteHeaderAdapter();
		}

		@Override
		public Object caseAbstractRouteHeader(AbstractRouteHeader object) {
			return createAbstractRouteHeaderAdapter();
		}

		@Override
		public Object caseRouteHeader(RouteHeader object) {
			return createRouteHeaderAdapter();
		}

		@Override
		public Object caseContentTypeHeader(ContentTypeHeader object) {
			return createContentTypeHeaderAdapter();
		}

		@Override
		public Object caseCSeqHeader(CSeqHeader object) {
			return createCSeqHeaderAdapter();
		}

		@Override
		public Object caseFromHeader(FromHeader object) {
			return createFromHeaderAdapter();
		}

		@Override
		public Object caseNameAddressHeader(NameAddressHeader object) {
			return createNameAddressHeaderAdapter();
		}

		@Override
		public Object caseSimpleHeader(SimpleHeader object) {
			return createSimpleHeaderAdapter();
		}

		@Override
		public Object caseToHeader(ToHeader object) {
			return createToHeaderAdapter();
		}

		@Override
		public Object caseViaHeader(ViaHeader object) {
			return createViaHeaderAdapter();
		}

		@Override
		public Object caseAbstractAuthenticateHeader(AbstractAuthenticateHeader object) {
			return createAbstractAuthenticateHeaderAdapter();
		}

		@Override
		public Object caseAbstractAuthorizationHeader(AbstractAuthorizationHeader object) {
			return createAbstractAuthorizationHeaderAdapter();
		}

		@Override
		public Object caseProxyAuthenticateHeader(ProxyAuthenticateHeader object) {
			return createProxyAuthenticateHeaderAdapter();
		}

		@Override
		public Object caseProxyAuthorizationHeader(ProxyAuthorizationHeader object) {
			return createProxyAuthorizationHeaderAdapter();
		}

		@Override
		public Object caseExpiresHeader(ExpiresHeader object) {
			return createExpiresHeaderAdapter();
		}

		@Override
		public Object caseContactHeader(ContactHeader object) {
			return createContactHeaderAdapter();
		}

		@Override
		public Object caseWWWAuthenticateHeader(WWWAuthenticateHeader object) {
			return createWWWAuthenticateHeaderAdapter();
		}

		@Override
		public Object caseAuthorizationHeader(AuthorizationHeader object) {
			return createAuthorizationHeaderAdapter();
		}

		@Override
		public Object caseRAckHeader(RAckHeader object) {
			return createRAckHeaderAdapter();
		}

		@Override
		public Object caseReferToHeader(ReferToHeader object) {
			return createReferToHeaderAdapter();
		}

		@Override
		public Object caseSIPHeader(SIPHeader object) {
			return createSIPHeaderAdapter();
		}

		@Override
		public Object caseLTBlock(LTBlock object) {
			return createLTBlockAdapter();
		}

		@Override
		public Object caseDataCorrelation(DataCorrelation object) {
			return createDataCorrelationAdapter();
		}

		@Override
		public Object caseDataSourceHost(DataSourceHost object) {
			return createDataSourceHostAdapter();
		}

		@Override
		public Object caseSubstituterHost(SubstituterHost object) {
			return createSubstituterHostAdapter();
		}

		@Override
		public Object caseVPContentHost(VPContentHost object) {
			return createVPContentHostAdapter();
		}

		@Override
		public Object caseLTElementModifier(LTElementModifier object) {
			return createLTElementModifierAdapter();
		}

		@Override
		public Object caseLTInternational(LTInternational object) {
			return createLTInternationalAdapter();
		}

		@Override
		public Object defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	/**
	 * Creates an adapter for the <code>target</code>. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return (Adapter) modelSwitch.doSwitch((EObject) target);
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.haifa.test.lt.models.behavior.sip.header.RecordRouteHeader <em>Record Route Header</em>}'. <!-- begin-user-doc --> This default implementation returns
	 * null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.haifa.test.lt.models.behavior.sip.header.RecordRouteHeader
	 * @generated
	 */
	public Adapter createRecordRouteHeaderAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.haifa.test.lt.models.behavior.sip.header.AbstractRouteHeader <em>Abstract Route Header</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.haifa.test.lt.models.behavior.sip.header.AbstractRouteHeader
	 * @generated
	 */
	public Adapter createAbstractRouteHeaderAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.haifa.test.lt.models.behavior.sip.header.RouteHeader <em>Route Header</em>}'. <!-- begin-user-doc --> This default implementation returns null
	 * so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.haifa.test.lt.models.behavior.sip.header.RouteHeader
	 * @generated
	 */
	public Adapter createRouteHeaderAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.haifa.test.lt.models.behavior.sip.header.ContentTypeHeader <em>Content Type Header</em>}'. <!-- begin-user-doc --> This default implementation
	 * returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.haifa.test.lt.models.behavior.sip.header.ContentTypeHeader
	 * @generated
	 */
	public Adapter createContentTypeHeaderAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader <em>SIP Header</em>}'. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader
	 * @generated
	 */
	public Adapter createSIPHeaderAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.haifa.test.lt.models.behavior.sip.header.CSeqHeader <em>CSeq Header</em>}'. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.haifa.test.lt.models.behavior.sip.header.CSeqHeader
	 * @generated
	 */
	public Adapter createCSeqHeaderAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.haifa.test.lt.models.behavior.sip.header.FromHeader <em>From Header</em>}'. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.haifa.test.lt.models.behavior.sip.header.FromHeader
	 * @generated
	 */
	public Adapter createFromHeaderAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.haifa.test.lt.models.behavior.sip.header.NameAddressHeader <em>Name Address Header</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.haifa.test.lt.models.behavior.sip.header.NameAddressHeader
	 * @generated
	 */
	public Adapter createNameAddressHeaderAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.haifa.test.lt.models.behavior.sip.header.SimpleHeader <em>Simple Header</em>}'. <!-- begin-user-doc --> This default implementation returns null
	 * so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.haifa.test.lt.models.behavior.sip.header.SimpleHeader
	 * @generated
	 */
	public Adapter createSimpleHeaderAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.haifa.test.lt.models.behavior.sip.header.ToHeader <em>To Header</em>}'. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.haifa.test.lt.models.behavior.sip.header.ToHeader
	 * @generated
	 */
	public Adapter createToHeaderAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.haifa.test.lt.models.behavior.sip.header.ViaHeader <em>Via Header</em>}'. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.haifa.test.lt.models.behavior.sip.header.ViaHeader
	 * @generated
	 */
	public Adapter createViaHeaderAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.haifa.test.lt.models.behavior.sip.header.AbstractAuthenticateHeader <em>Abstract Authenticate Header</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.haifa.test.lt.models.behavior.sip.header.AbstractAuthenticateHeader
	 * @generated
	 */
	public Adapter createAbstractAuthenticateHeaderAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.haifa.test.lt.models.behavior.sip.header.AbstractAuthorizationHeader <em>Abstract Authorization Header</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.haifa.test.lt.models.behavior.sip.header.AbstractAuthorizationHeader
	 * @generated
	 */
	public Adapter createAbstractAuthorizationHeaderAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.haifa.test.lt.models.behavior.sip.header.ProxyAuthenticateHeader <em>Proxy Authenticate Header</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.haifa.test.lt.models.behavior.sip.header.ProxyAuthenticateHeader
	 * @generated
	 */
	public Adapter createProxyAuthenticateHeaderAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.haifa.test.lt.models.behavior.sip.header.ProxyAuthorizationHeader <em>Proxy Authorization Header</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.haifa.test.lt.models.behavior.sip.header.ProxyAuthorizationHeader
	 * @generated
	 */
	public Adapter createProxyAuthorizationHeaderAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.haifa.test.lt.models.behavior.sip.header.ExpiresHeader <em>Expires Header</em>}'. <!-- begin-user-doc --> This default implementation returns
	 * null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.haifa.test.lt.models.behavior.sip.header.ExpiresHeader
	 * @generated
	 */
	public Adapter createExpiresHeaderAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.haifa.test.lt.models.behavior.sip.header.ContactHeader <em>Contact Header</em>}'. <!-- begin-user-doc --> This default implementation returns
	 * null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.haifa.test.lt.models.behavior.sip.header.ContactHeader
	 * @generated
	 */
	public Adapter createContactHeaderAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.haifa.test.lt.models.behavior.sip.header.WWWAuthenticateHeader <em>WWW Authenticate Header</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.haifa.test.lt.models.behavior.sip.header.WWWAuthenticateHeader
	 * @generated
	 */
	public Adapter createWWWAuthenticateHeaderAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.haifa.test.lt.models.behavior.sip.header.AuthorizationHeader <em>Authorization Header</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.haifa.test.lt.models.behavior.sip.header.AuthorizationHeader
	 * @generated
	 */
	public Adapter createAuthorizationHeaderAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.haifa.test.lt.models.behavior.sip.header.RAckHeader <em>RAck Header</em>}'. <!-- begin-user-doc --> This default implementation returns null
	 * so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.haifa.test.lt.models.behavior.sip.header.RAckHeader
	 * @generated
	 */
	public Adapter createRAckHeaderAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.haifa.test.lt.models.behavior.sip.header.ReferToHeader <em>Refer To Header</em>}'. <!-- begin-user-doc --> This default implementation returns
	 * null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.haifa.test.lt.models.behavior.sip.header.ReferToHeader
	 * @generated
	 */
	public Adapter createReferToHeaderAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.rational.test.lt.models.behavior.common.LTBlock <em>LT Block</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.rational.test.lt.models.behavior.common.LTBlock
	 * @generated
	 */
	public Adapter createLTBlockAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.rational.test.lt.models.behavior.data.DataCorrelation <em>Data Correlation</em>}'. <!-- begin-user-doc --> This default implementation returns null
	 * so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.rational.test.lt.models.behavior.data.DataCorrelation
	 * @generated
	 */
	public Adapter createDataCorrelationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.rational.test.lt.models.behavior.data.DataSourceHost <em>Data Source Host</em>}'. <!-- begin-user-doc --> This default implementation returns
	 * null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.rational.test.lt.models.behavior.data.DataSourceHost
	 * @generated
	 */
	public Adapter createDataSourceHostAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.rational.test.lt.models.behavior.data.SubstituterHost <em>Substituter Host</em>}'. <!-- begin-user-doc --> This default implementation returns
	 * null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.rational.test.lt.models.behavior.data.SubstituterHost
	 * @generated
	 */
	public Adapter createSubstituterHostAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.rational.test.lt.models.behavior.common.LTInternational <em>LT International</em>}'. <!-- begin-user-doc --> This default implementation returns
	 * null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.rational.test.lt.models.behavior.common.LTInternational
	 * @generated
	 */
	public Adapter createLTInternationalAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.rational.test.lt.models.behavior.vps.VPContentHost <em>VP Content Host</em>}'. <!-- begin-user-doc --> This default implementation returns
	 * null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.rational.test.lt.models.behavior.vps.VPContentHost
	 * @generated
	 */
	public Adapter createVPContentHostAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.rational.test.lt.models.behavior.common.LTElementModifier <em>LT Element Modifier</em>}'. <!-- begin-user-doc --> This default implementation
	 * returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.rational.test.lt.models.behavior.common.LTElementModifier
	 * @generated
	 */
	public Adapter createLTElementModifierAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case. <!-- begin-user-doc --> This default implementation returns null. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

} // HeaderAdapterFactory
