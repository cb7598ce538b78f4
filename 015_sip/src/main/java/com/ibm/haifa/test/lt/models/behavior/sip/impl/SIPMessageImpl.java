package com.ibm.haifa.test.lt.models.behavior.sip.impl;

import com.ibm.haifa.test.lt.models.behavior.sip.DialogProxy;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPDialog;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPMessage;
import com.ibm.haifa.test.lt.models.behavior.sip.SipPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.header.CSeqHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.rational.test.common.models.behavior.util.BehaviorUtil;
import com.ibm.rational.test.lt.models.behavior.common.LTElementModifier;
import com.ibm.rational.test.lt.models.behavior.common.LTInternational;
import com.ibm.rational.test.lt.models.behavior.common.impl.LTBlockImpl;
import com.ibm.rational.test.lt.models.behavior.data.CorrelationHarvester;
import com.ibm.rational.test.lt.models.behavior.data.DataCorrelation;
import com.ibm.rational.test.lt.models.behavior.data.DataSource;
import com.ibm.rational.test.lt.models.behavior.data.DataSourceHost;
import com.ibm.rational.test.lt.models.behavior.data.Substituter;
import com.ibm.rational.test.lt.models.behavior.data.SubstituterHost;

import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>SIP Message</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.impl.SIPMessageImpl#getDataSources <em>Data Sources</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.impl.SIPMessageImpl#getSubstituters <em>Substituters</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.impl.SIPMessageImpl#getVersion <em>Version</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.impl.SIPMessageImpl#getHeaders <em>Headers</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.impl.SIPMessageImpl#getStrBody <em>Str Body</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.impl.SIPMessageImpl#getBinBody <em>Bin Body</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.impl.SIPMessageImpl#getDialogProxy <em>Dialog Proxy</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.impl.SIPMessageImpl#isBinary <em>Binary</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.impl.SIPMessageImpl#isAutomaticCSeqCreation <em>Automatic C Seq Creation</em>}</li>
 * </ul>
 * </p>
 *
 * @model
 */
public class SIPMessageImpl extends LTBlockImpl implements SIPMessage {
	/**
	 * The cached value of the '{@link #getDataSources() <em>Data Sources</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDataSources()
	 * @ordered
	 */
	protected EList dataSources = null;

	/**
	 * The cached value of the '{@link #getSubstituters() <em>Substituters</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSubstituters()
	 * @ordered
	 */
	protected EList substituters = null;

	/**
	 * The default value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVersion()
	 * @ordered
	 */
	protected static final String VERSION_EDEFAULT = "2.0"; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVersion()
	 * @ordered
	 */
	protected String version = VERSION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getHeaders() <em>Headers</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getHeaders()
	 * @ordered
	 */
	protected EList headers = null;

	/**
	 * The default value of the '{@link #getStrBody() <em>Str Body</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStrBody()
	 * @ordered
	 */
	protected static final String STR_BODY_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getStrBody() <em>Str Body</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStrBody()
	 * @ordered
	 */
	protected String strBody = STR_BODY_EDEFAULT;

	/**
	 * The cached value of the '{@link #getBinBody() <em>Bin Body</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBinBody()
	 * @ordered
	 */
	protected EList binBody = null;

	/**
	 * The cached value of the '{@link #getDialogProxy() <em>Dialog Proxy</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDialogProxy()
	 * @ordered
	 */
	protected DialogProxy dialogProxy = null;

	/**
	 * Default (empty) body.
	 */
	protected static final byte[] BODY_EDEFAULT = new byte[0];

	/**
	 * The default value of the '{@link #isBinary() <em>Binary</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isBinary()
	 * @ordered
	 */
	protected static final boolean BINARY_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isBinary() <em>Binary</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isBinary()
	 * @ordered
	 */
	protected boolean binary = BINARY_EDEFAULT;

	/**
	 * The default value of the '{@link #isAutomaticCSeqCreation() <em>Automatic C Seq Creation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isAutomaticCSeqCreation()
	 * @ordered
	 */
	protected static final boolean AUTOMATIC_CSEQ_CREATION_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isAutomaticCSeqCreation() <em>Automatic C Seq Creation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isAutomaticCSeqCreation()
	 * @ordered
	 */
	protected boolean automaticCSeqCreation = AUTOMATIC_CSEQ_CREATION_EDEFAULT;

	/**
	 * Feature IDs 3 to 11 are shared by the setters' notifications, eGet, eSet, eUnset, eIsSet,
	 * eInverseRemove and the base/derived ID mappings, so renumbering one place means renumbering
	 * all of them.
	 */
	protected SIPMessageImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SipPackage.Literals.SIP_MESSAGE;
	}

	/**
	 * Data sources, substituters and headers are containment lists created on first access; a list
	 * that was never created and an empty one both read as not set.
	 */
	public EList getDataSources() {
		if (dataSources == null) {
			dataSources = new EObjectContainmentEList(DataSource.class, this, 3);
		}
		return dataSources;
	}

	public EList getSubstituters() {
		if (substituters == null) {
			substituters = new EObjectContainmentEList(Substituter.class, this, 4);
		}
		return substituters;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String newVersion) {
		String oldVersion = version;
		version = newVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SipPackage.SIP_MESSAGE__VERSION, oldVersion, version));
	}

	public EList getHeaders() {
		if (headers == null) {
			headers = new EObjectContainmentEList(SIPHeader.class, this, 6);
		}
		return headers;
	}

	public String getStrBody() {
		return strBody;
	}

	public void setStrBody(String newStrBody) {
		String oldStrBody = strBody;
		strBody = newStrBody;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SipPackage.SIP_MESSAGE__STR_BODY, oldStrBody, strBody));
	}

	public EList getBinBody() {
		if (binBody == null) {
			// The body bytes are stored boxed as Byte values in feature 8.
			binBody = new EDataTypeUniqueEList(Byte.class, this, 8);
		}
		return binBody;
	}

	/**
	 * A proxy reference is resolved on first read and the field is replaced with the result. A
	 * RESOLVE notification is sent only when resolution returned a different object.
	 */
	public DialogProxy getDialogProxy() {
		if (dialogProxy != null && dialogProxy.eIsProxy()) {
			InternalEObject oldDialogProxy = (InternalEObject)dialogProxy;
			dialogProxy = (DialogProxy)eResolveProxy(oldDialogProxy);
			if (dialogProxy != oldDialogProxy) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, SipPackage.SIP_MESSAGE__DIALOG_PROXY, oldDialogProxy, dialogProxy));
			}
		}
		return dialogProxy;
	}

	/**
	 * This returns the field without resolving it; eGet uses it when resolve is false.
	 */
	public DialogProxy basicGetDialogProxy() {
		return dialogProxy;
	}

	/**
	 * The message holds its dialog proxy, so setting it makes this message the proxy's container
	 * (the proxy is saved with the message).
	 */
	public void setDialogProxy(DialogProxy newDialogProxy) {
		if (newDialogProxy == dialogProxy)
			return;
		NotificationChain msgs = null;
		if (dialogProxy != null)
			msgs = ((InternalEObject)dialogProxy).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 9, null, msgs);
		if (newDialogProxy != null)
			msgs = ((InternalEObject)newDialogProxy).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 9, null, msgs);
		DialogProxy oldDialogProxy = dialogProxy;
		dialogProxy = newDialogProxy;
		if (msgs != null) msgs.dispatch();
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SipPackage.SIP_MESSAGE__DIALOG_PROXY, oldDialogProxy, dialogProxy));
	}

	public boolean isBinary() {
		return binary;
	}

	public void setBinary(boolean newBinary) {
		boolean oldBinary = binary;
		binary = newBinary;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SipPackage.SIP_MESSAGE__BINARY, oldBinary, binary));
	}

	public boolean isAutomaticCSeqCreation() {
		return automaticCSeqCreation;
	}

	public void setAutomaticCSeqCreation(boolean newAutomaticCSeqCreation) {
		boolean oldAutomaticCSeqCreation = automaticCSeqCreation;
		automaticCSeqCreation = newAutomaticCSeqCreation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SipPackage.SIP_MESSAGE__AUTOMATIC_CSEQ_CREATION, oldAutomaticCSeqCreation, automaticCSeqCreation));
	}

	/**
	 * aAttrID must be non-null; any ID other than the two listed gives null.
	 */
	public String getAttributeValue(String aAttrID) {
		if (aAttrID.equals("message_body")) {
			return getStrBody();
		} else if (aAttrID.equals("message_version")) {
			return getVersion();
		} else {
			return null;
		}
	}

	public void substitutersToDisplay() {
		throw new UnsupportedOperationException();
	}

	/**
	 * The same charset is returned for every attribute.
	 */
	public String getCharset(String attribute) {		
		return "UTF-8";
	}

	public void dataSourcesToDisplay() {
		throw new UnsupportedOperationException();
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SipPackage.SIP_MESSAGE__DATA_SOURCES:
				return ((InternalEList)getDataSources()).basicRemove(otherEnd, msgs);
			case SipPackage.SIP_MESSAGE__SUBSTITUTERS:
				return ((InternalEList)getSubstituters()).basicRemove(otherEnd, msgs);
			case SipPackage.SIP_MESSAGE__HEADERS:
				return ((InternalEList)getHeaders()).basicRemove(otherEnd, msgs);
			case SipPackage.SIP_MESSAGE__DIALOG_PROXY:
				dialogProxy = null;
				return msgs;
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SipPackage.SIP_MESSAGE__DATA_SOURCES:
				return getDataSources();
			case SipPackage.SIP_MESSAGE__SUBSTITUTERS:
				return getSubstituters();
			case SipPackage.SIP_MESSAGE__VERSION:
				return getVersion();
			case SipPackage.SIP_MESSAGE__HEADERS:
				return getHeaders();
			case SipPackage.SIP_MESSAGE__STR_BODY:
				return getStrBody();
			case SipPackage.SIP_MESSAGE__BIN_BODY:
				return getBinBody();
			case SipPackage.SIP_MESSAGE__DIALOG_PROXY:
				if (resolve) return getDialogProxy();
				return basicGetDialogProxy();
			case SipPackage.SIP_MESSAGE__BINARY:
				return isBinary() ? Boolean.TRUE : Boolean.FALSE;
			case SipPackage.SIP_MESSAGE__AUTOMATIC_CSEQ_CREATION:
				return isAutomaticCSeqCreation() ? Boolean.TRUE : Boolean.FALSE;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SipPackage.SIP_MESSAGE__DATA_SOURCES:
				getDataSources().clear();
				getDataSources().addAll((Collection)newValue);
				return;
			case SipPackage.SIP_MESSAGE__SUBSTITUTERS:
				getSubstituters().clear();
				getSubstituters().addAll((Collection)newValue);
				return;
			case SipPackage.SIP_MESSAGE__VERSION:
				setVersion((String)newValue);
				return;
			case SipPackage.SIP_MESSAGE__HEADERS:
				getHeaders().clear();
				getHeaders().addAll((Collection)newValue);
				return;
			case SipPackage.SIP_MESSAGE__STR_BODY:
				setStrBody((String)newValue);
				return;
			case SipPackage.SIP_MESSAGE__BIN_BODY:
				getBinBody().clear();
				getBinBody().addAll((Collection)newValue);
				return;
			case SipPackage.SIP_MESSAGE__DIALOG_PROXY:
				setDialogProxy((DialogProxy)newValue);
				return;
			case SipPackage.SIP_MESSAGE__BINARY:
				// newValue must be a non-null Boolean; null throws a NullPointerException on
				// unboxing.
				setBinary(((Boolean)newValue).booleanValue());
				return;
			case SipPackage.SIP_MESSAGE__AUTOMATIC_CSEQ_CREATION:
				setAutomaticCSeqCreation(((Boolean)newValue).booleanValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SipPackage.SIP_MESSAGE__DATA_SOURCES:
				getDataSources().clear();
				return;
			case SipPackage.SIP_MESSAGE__SUBSTITUTERS:
				getSubstituters().clear();
				return;
			case SipPackage.SIP_MESSAGE__VERSION:
				setVersion(VERSION_EDEFAULT);
				return;
			case SipPackage.SIP_MESSAGE__HEADERS:
				getHeaders().clear();
				return;
			case SipPackage.SIP_MESSAGE__STR_BODY:
				setStrBody(STR_BODY_EDEFAULT);
				return;
			case SipPackage.SIP_MESSAGE__BIN_BODY:
				getBinBody().clear();
				return;
			case SipPackage.SIP_MESSAGE__DIALOG_PROXY:
				// Unsetting clears the reference to null, which eIsSet reports as not set.
				setDialogProxy((DialogProxy)null);
				return;
			case SipPackage.SIP_MESSAGE__BINARY:
				setBinary(BINARY_EDEFAULT);
				return;
			case SipPackage.SIP_MESSAGE__AUTOMATIC_CSEQ_CREATION:
				setAutomaticCSeqCreation(AUTOMATIC_CSEQ_CREATION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SipPackage.SIP_MESSAGE__DATA_SOURCES:
				return dataSources != null && !dataSources.isEmpty();
			case SipPackage.SIP_MESSAGE__SUBSTITUTERS:
				return substituters != null && !substituters.isEmpty();
			case SipPackage.SIP_MESSAGE__VERSION:
				// The default is "2.0", so only another version, or null, counts as set.
				return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
			case SipPackage.SIP_MESSAGE__HEADERS:
				return headers != null && !headers.isEmpty();
			case SipPackage.SIP_MESSAGE__STR_BODY:
				// The default is "", so a null body counts as set while "" does not.
				return STR_BODY_EDEFAULT == null ? strBody != null : !STR_BODY_EDEFAULT.equals(strBody);
			case SipPackage.SIP_MESSAGE__BIN_BODY:
				return binBody != null && !binBody.isEmpty();
			case SipPackage.SIP_MESSAGE__DIALOG_PROXY:
				return dialogProxy != null;
			case SipPackage.SIP_MESSAGE__BINARY:
				return binary != BINARY_EDEFAULT;
			case SipPackage.SIP_MESSAGE__AUTOMATIC_CSEQ_CREATION:
				return automaticCSeqCreation != AUTOMATIC_CSEQ_CREATION_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * attrValue must be non-null, because the character iterator cannot be built over null.
	 */
	public String toModel(String attrValue) {
		attrValue = escape(attrValue);
		return attrValue;
	}

	/**
	 * Doubles backslashes (except those followed by 'r' or 'n', which are kept single) and
	 * escapes double quotes.
	 */
	public static String escape( String aRegexFragment ) {
		// Example: the 4 characters a\b" become the 6 characters a\\b\".
		final StringBuilder result = new StringBuilder();
		final StringCharacterIterator iterator = new StringCharacterIterator(aRegexFragment);
		char character =  iterator.current();
		// index follows the iterator's position, so charAt(index + 1) is the character after the
		// current one.
		int index = 0;
		while (character !=  CharacterIterator.DONE ){
			if (character  == '\\') {
				// A backslash followed by 'r' or 'n' is kept single; any other is doubled.
				if (aRegexFragment.length() < (index + 2) ||
						aRegexFragment.charAt(index + 1)!='r' && aRegexFragment.charAt(index + 1)!='n') {
					result.append("\\\\");
				}
				else {
					result.append(character);
				}
			}
			else if (character == '\"') {
				result.append("\\\"");
			}
			else {
				//the char is not a special one
				//add it to the result as is
				result.append(character);
			}
			character = iterator.next();
			++index;
		}
		return result.toString();
	}

	public String toDisplay(String attrValue) {
		if (attrValue.indexOf("\\\\") > -1){
			attrValue = attrValue.replace("\\\\","\\");
		}
		if (attrValue.indexOf("\\\"") > -1) {
			// This uses a regex, so the pattern escapes the backslash twice; each backslash-quote
			// pair becomes a plain quote.
			attrValue = attrValue.replaceAll("\\\\\"","\"");
		}
		return attrValue;
	}

	public void modifyText(String attr, String strFromModel, String insertString,
			String currStrFromDisplay, int offset) {

		// A null insertString counts as zero inserted characters.
		int numOfInsertedChars = insertString != null ? insertString.length() : 0;

		// offset plus the inserted length must not exceed strFromModel.length(), or substring
		// throws.
		String restOfText = strFromModel.substring(offset + numOfInsertedChars);
		String prevText = strFromModel.substring(0, offset) + currStrFromDisplay + restOfText;
		// Example: model "abXYcd" (6), offset 2, insert "XY", display text "" gives prevText
		// "abcd" (4) and diff 2. A positive diff means the model text grew.
		int diff = strFromModel.length() - prevText.length();

		//the diff will be modified on the corelations
		//the uiDiff will be modified on the substitutes

		int uiDiff = diff;
		// Only correlation harvesters whose harvested attribute is attr are shifted; other data
		// sources are left as they are.
		for (int i = 0; i < getDataSources().size(); i++) {
			DataSource dataSource = (DataSource)getDataSources().get(i);
			if (dataSource instanceof CorrelationHarvester) {
				CorrelationHarvester dataSourceXML = (CorrelationHarvester)dataSource;
				if (dataSourceXML.getHarvestedAttribute().equals(attr)) {
					dataSourceXML.modifyText(offset, diff, uiDiff);
				}
			}
		}

		for (int i = 0; i < getSubstituters().size(); i++) {
			Substituter substituter = (Substituter)getSubstituters().get(i);				

			if (substituter.getSubstitutedAttribute().equals(attr)) {
				// Substituters receive uiDiff as both the model and the display shift.
				substituter.modifyText(offset, uiDiff, uiDiff);
			}
		}
	}

	public boolean isAsciified(String attribute) {

		return false;
	}

	public void modifyText(int offset, int diff, int uiDiff) {		
		throw new UnsupportedOperationException();
	}

	/**
	 * The local features 3 and 4 map to feature 0 of DataSourceHost and SubstituterHost. The other
	 * listed interfaces have no features here, so they map to -1. Keep this in step with
	 * eDerivedStructuralFeatureID.
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class baseClass) {
		if (baseClass == DataCorrelation.class) {
			switch (derivedFeatureID) {
				default: return -1;
			}
		}
		if (baseClass == DataSourceHost.class) {
			switch (derivedFeatureID) {
				case SipPackage.SIP_MESSAGE__DATA_SOURCES: return 0;
				default: return -1;
			}
		}
		if (baseClass == SubstituterHost.class) {
			switch (derivedFeatureID) {
				case SipPackage.SIP_MESSAGE__SUBSTITUTERS: return 0;
				default: return -1;
			}
		}
		if (baseClass == LTElementModifier.class) {
			switch (derivedFeatureID) {
				default: return -1;
			}
		}
		if (baseClass == LTInternational.class) {
			switch (derivedFeatureID) {
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * This is the inverse of eBaseStructuralFeatureID: feature 0 of DataSourceHost or
	 * SubstituterHost maps back to local feature 3 or 4.
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		if (baseClass == DataCorrelation.class) {
			switch (baseFeatureID) {
				default: return -1;
			}
		}
		if (baseClass == DataSourceHost.class) {
			switch (baseFeatureID) {
				case 0: return SipPackage.SIP_MESSAGE__DATA_SOURCES;
				default: return -1;
			}
		}
		if (baseClass == SubstituterHost.class) {
			switch (baseFeatureID) {
				case 0: return SipPackage.SIP_MESSAGE__SUBSTITUTERS;
				default: return -1;
			}
		}
		if (baseClass == LTElementModifier.class) {
			switch (baseFeatureID) {
				default: return -1;
			}
		}
		if (baseClass == LTInternational.class) {
			switch (baseFeatureID) {
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (version: ");
		result.append(version);
		result.append(", strBody: ");
		result.append(strBody);
		result.append(", binBody: ");
		result.append(binBody);
		result.append(", binary: ");
		result.append(binary);
		result.append(", automaticCSeqCreation: ");
		result.append(automaticCSeqCreation);
		result.append(')');
		return result.toString();
	}

	/**
	 * This returns the first CSeqHeader in header order, or null when there is none.
	 */
	public CSeqHeader getCSeqHeader() {
		for (Iterator iter = getHeaders().iterator(); iter.hasNext();) {
			SIPHeader header = (SIPHeader) iter.next();
			if (header instanceof CSeqHeader) {
				return (CSeqHeader) header;
			} 
		} // for
		return null;
	}

	/**
	 * A new list is built on each call, so changing it does not change the message's headers.
	 */
	public List getHeadersOfType(String aTypeName) {
		List list = new ArrayList();
		for (Iterator iter = getHeaders().iterator(); iter.hasNext();) {
			SIPHeader header = (SIPHeader) iter.next();
			if (header.getType().equals(aTypeName)) {
				list.add(header);
			} // if header
		} // for
		return list;
	}

	/**
	 * A dialog proxy must be set, because its href is used to look up the dialog in the enclosing
	 * test.
	 */
	public SIPDialog getDialog() {
		return (SIPDialog) BehaviorUtil.findElementInTest(BehaviorUtil.getTest(this), getDialogProxy().getHref());
	}

} // SIPMessageImpl
