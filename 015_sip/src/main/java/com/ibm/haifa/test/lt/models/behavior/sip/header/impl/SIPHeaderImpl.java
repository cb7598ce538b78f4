package com.ibm.haifa.test.lt.models.behavior.sip.header.impl;

import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.rational.test.lt.models.behavior.common.LTElementModifier;
import com.ibm.rational.test.lt.models.behavior.common.LTInternational;
import com.ibm.rational.test.lt.models.behavior.common.impl.LTBlockImpl;
import com.ibm.rational.test.lt.models.behavior.data.CorrelationHarvester;
import com.ibm.rational.test.lt.models.behavior.data.DataCorrelation;
import com.ibm.rational.test.lt.models.behavior.data.DataSource;
import com.ibm.rational.test.lt.models.behavior.data.DataSourceHost;
import com.ibm.rational.test.lt.models.behavior.data.Substituter;
import com.ibm.rational.test.lt.models.behavior.data.SubstituterHost;
import com.ibm.rational.test.lt.models.behavior.vps.VPContent;
import com.ibm.rational.test.lt.models.behavior.vps.VPContentHost;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>SIP Header</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.header.impl.SIPHeaderImpl#getDataSources <em>Data Sources</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.header.impl.SIPHeaderImpl#getSubstituters <em>Substituters</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.header.impl.SIPHeaderImpl#getContentVP <em>Content VP</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.header.impl.SIPHeaderImpl#isAutoCompute <em>Auto Compute</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public abstract class SIPHeaderImpl extends LTBlockImpl implements SIPHeader
{
    /**
     * The cached value of the '{@link #getDataSources() <em>Data Sources</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDataSources()
     * @generated
     * @ordered
     */
	protected EList dataSources = null;

    /**
     * The cached value of the '{@link #getSubstituters() <em>Substituters</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getSubstituters()
     * @generated
     * @ordered
     */
	protected EList substituters = null;

    /**
     * The cached value of the '{@link #getContentVP() <em>Content VP</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getContentVP()
     * @generated
     * @ordered
     */
	protected VPContent contentVP = null;

    /**
     * The default value of the '{@link #isAutoCompute() <em>Auto Compute</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isAutoCompute()
     * @generated
     * @ordered
     */
	protected static final boolean AUTO_COMPUTE_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isAutoCompute() <em>Auto Compute</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isAutoCompute()
     * @generated
     * @ordered
     */
	protected boolean autoCompute = AUTO_COMPUTE_EDEFAULT;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	protected SIPHeaderImpl()
	{
		super();
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	protected EClass eStaticClass()
	{
		return HeaderPackage.Literals.SIP_HEADER;
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public EList getDataSources()
	{
		if(dataSources == null) {
			dataSources = new EObjectContainmentEList(DataSource.class, this, 3);
		}
		return dataSources;
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public EList getSubstituters()
	{
		if(substituters == null) {
			substituters = new EObjectContainmentEList(Substituter.class, this, 4);
		}
		return substituters;
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public VPContent getContentVP()
	{
		return contentVP;
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public NotificationChain basicSetContentVP(VPContent newContentVP,
		NotificationChain msgs)
	{
		VPContent oldContentVP = contentVP;
		contentVP = newContentVP;
		if(eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, HeaderPackage.SIP_HEADER__CONTENT_VP, oldContentVP,
				newContentVP);
			if(msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public void setContentVP(VPContent newContentVP)
	{
		if(newContentVP != contentVP) {
			NotificationChain msgs = null;
			if(contentVP != null)
				msgs = ((InternalEObject)contentVP).eInverseRemove(this, -6, null, msgs);
			if(newContentVP != null)
				msgs = ((InternalEObject)newContentVP).eInverseAdd(this, -6, null, msgs);
			msgs = basicSetContentVP(newContentVP, msgs);
			if(msgs != null) msgs.dispatch();
		} else if(eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeaderPackage.SIP_HEADER__CONTENT_VP, newContentVP, newContentVP));
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public boolean isAutoCompute()
	{
		return autoCompute;
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public void setAutoCompute(boolean newAutoCompute)
	{
		boolean oldAutoCompute = autoCompute;
		autoCompute = newAutoCompute;
		if(eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, HeaderPackage.SIP_HEADER__AUTO_COMPUTE, oldAutoCompute,
			autoCompute));
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public String getCharset(String attribute)
	{

		//Default
		return "UTF-8";
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public void substitutersToDisplay()
	{
		throw new UnsupportedOperationException();
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public void dataSourcesToDisplay()
	{
		throw new UnsupportedOperationException();
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public String getAttributeValue(String attribute)
	{
		throw new UnsupportedOperationException();
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
		NotificationChain msgs)
	{
		switch(featureID) {
		case HeaderPackage.SIP_HEADER__DATA_SOURCES:
			return ((InternalEList)getDataSources()).basicRemove(otherEnd, msgs);
		case HeaderPackage.SIP_HEADER__SUBSTITUTERS:
			return ((InternalEList)getSubstituters()).basicRemove(otherEnd, msgs);
		case HeaderPackage.SIP_HEADER__CONTENT_VP:
			return basicSetContentVP(null, msgs);
		default:
			return super.eInverseRemove(otherEnd, featureID, msgs);
		}
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch(featureID) {
		case HeaderPackage.SIP_HEADER__DATA_SOURCES:
			return getDataSources();
		case HeaderPackage.SIP_HEADER__SUBSTITUTERS:
			return getSubstituters();
		case HeaderPackage.SIP_HEADER__CONTENT_VP:
			return getContentVP();
		case HeaderPackage.SIP_HEADER__AUTO_COMPUTE:
			return isAutoCompute() ? Boolean.TRUE : Boolean.FALSE;
		default:
			return super.eGet(featureID, resolve, coreType);
		}
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public void eSet(int featureID, Object newValue)
	{
		switch(featureID) {
		case HeaderPackage.SIP_HEADER__DATA_SOURCES:
			getDataSources().clear();
			getDataSources().addAll((Collection)newValue);
			return;
		case HeaderPackage.SIP_HEADER__SUBSTITUTERS:
			getSubstituters().clear();
			getSubstituters().addAll((Collection)newValue);
			return;
		case HeaderPackage.SIP_HEADER__CONTENT_VP:
			setContentVP((VPContent)newValue);
			return;
		case HeaderPackage.SIP_HEADER__AUTO_COMPUTE:
			setAutoCompute(((Boolean)newValue).booleanValue());
			return;
		default:
			super.eSet(featureID, newValue);
			return;
		}
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public void eUnset(int featureID)
	{
		switch(featureID) {
		case HeaderPackage.SIP_HEADER__DATA_SOURCES:
			getDataSources().clear();
			return;
		case HeaderPackage.SIP_HEADER__SUBSTITUTERS:
			getSubstituters().clear();
			return;
		case HeaderPackage.SIP_HEADER__CONTENT_VP:
			setContentVP((VPContent)null);
			return;
		case HeaderPackage.SIP_HEADER__AUTO_COMPUTE:
			setAutoCompute(AUTO_COMPUTE_EDEFAULT);
			return;
		default:
			super.eUnset(featureID);
			return;
		}
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public boolean eIsSet(int featureID)
	{
		switch(featureID) {
		case HeaderPackage.SIP_HEADER__DATA_SOURCES:
			return dataSources != null && !dataSources.isEmpty();
		case HeaderPackage.SIP_HEADER__SUBSTITUTERS:
			return substituters != null && !substituters.isEmpty();
		case HeaderPackage.SIP_HEADER__CONTENT_VP:
			return contentVP != null;
		case HeaderPackage.SIP_HEADER__AUTO_COMPUTE:
			return autoCompute != AUTO_COMPUTE_EDEFAULT;
		default:
			return super.eIsSet(featureID);
		}
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated NOT
     */
	public String toModel(final String value)
	{
		return value;
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated NOT
     */
	public String toDisplay(final String value)
	{
		return value;
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated NOT
     */
	public void modifyText(final String attr, final String text, final String newString,
                final String oldString, final int modOffset)
	{
        final int newStrLen = newString != null ? newString.length() : 0;
        final String prevText =
            new StringBuilder(text.substring(0, modOffset))
                    .append(oldString).append(text.substring(modOffset + newStrLen)).toString();
        final int diff = text.length() - prevText.length();

        for(int i = 0; i < getDataSources().size(); i++) {
            final DataSource datasource = (DataSource) getDataSources().get(i);
            if(datasource instanceof CorrelationHarvester) {
                final CorrelationHarvester correlationharvester = (CorrelationHarvester) datasource;
                if(correlationharvester.getHarvestedAttribute().equals(attr)) {
                    correlationharvester.modifyText(modOffset, diff, diff);
                }
            }
        }
        for(int j = 0; j < getSubstituters().size(); j++) {
            final Substituter substituter = (Substituter) getSubstituters().get(j);
            if(substituter.getSubstitutedAttribute().equals(attr)) {
                substituter.modifyText(modOffset, diff, diff);
            }
        }
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated NOT
     */
	public boolean isAsciified(String attribute)
	{

		//Default
		return false;
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated NOT
     */
	public void modifyText(final int modOffset, final int diff, final int diffUI)
	{
		throw new UnsupportedOperationException();
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated NOT
     */
	public String getHeaderName()
	{
		throw new UnsupportedOperationException();
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated NOT
     */
	public String getValue()
	{
		throw new UnsupportedOperationException();
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated NOT
     */
	public void setValue(String value)
	{
		throw new UnsupportedOperationException();
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated NOT
     */
	public SIPHeader copy()
	{
		throw new UnsupportedOperationException();
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class baseClass)
	{
		if(baseClass == DataCorrelation.class) {
			return -1;
		}
		if(baseClass == DataSourceHost.class) {
			switch(derivedFeatureID) {
			case HeaderPackage.SIP_HEADER__DATA_SOURCES:
				return 0;
			default:
				return -1;
			}
		}
		if(baseClass == SubstituterHost.class) {
			switch(derivedFeatureID) {
			case HeaderPackage.SIP_HEADER__SUBSTITUTERS:
				return 0;
			default:
				return -1;
			}
		}
		if(baseClass == VPContentHost.class) {
			switch(derivedFeatureID) {
			case HeaderPackage.SIP_HEADER__CONTENT_VP:
				return 0;
			default:
				return -1;
			}
		}
		if(baseClass == LTElementModifier.class) {
			return -1;
		}
		if(baseClass == LTInternational.class) {
			return -1;
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass)
	{
		if(baseClass == DataCorrelation.class) {
			return -1;
		}
		if(baseClass == DataSourceHost.class) {
			switch(baseFeatureID) {
			case 0:
				return HeaderPackage.SIP_HEADER__DATA_SOURCES;
			default:
				return -1;
			}
		}
		if(baseClass == SubstituterHost.class) {
			switch(baseFeatureID) {
			case 0:
				return HeaderPackage.SIP_HEADER__SUBSTITUTERS;
			default:
				return -1;
			}
		}
		if(baseClass == VPContentHost.class) {
			switch(baseFeatureID) {
			case 0:
				return HeaderPackage.SIP_HEADER__CONTENT_VP;
			default:
				return -1;
			}
		}
		if(baseClass == LTElementModifier.class) {
			return -1;
		}
		if(baseClass == LTInternational.class) {
			return -1;
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	public String toString()
	{
		if(eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (autoCompute: ");
		result.append(autoCompute);
		result.append(')');
		return result.toString();
	}

} //SIPHeaderImpl
