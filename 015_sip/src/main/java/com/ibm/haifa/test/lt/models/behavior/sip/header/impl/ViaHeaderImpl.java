package com.ibm.haifa.test.lt.models.behavior.sip.header.impl;

import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTransport;
import com.ibm.haifa.test.lt.models.behavior.sip.SendRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ViaHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.util.SIPTestUtil;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Via Header</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.header.impl.ViaHeaderImpl#getMaddr <em>Maddr</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.header.impl.ViaHeaderImpl#getPort <em>Port</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.header.impl.ViaHeaderImpl#getTransport <em>Transport</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.header.impl.ViaHeaderImpl#getReceived <em>Received</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.header.impl.ViaHeaderImpl#getTtl <em>Ttl</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.header.impl.ViaHeaderImpl#getVersion <em>Version</em>}</li>
 *   <li>{@link com.ibm.haifa.test.lt.models.behavior.sip.header.impl.ViaHeaderImpl#getHost <em>Host</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class ViaHeaderImpl extends SIPHeaderImpl implements ViaHeader
{
    /**
     * The default value of the '{@link #getMaddr() <em>Maddr</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getMaddr()
     * @generated
     * @ordered
     */
	protected static final String MADDR_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getMaddr() <em>Maddr</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getMaddr()
     * @generated
     * @ordered
     */
	protected String maddr = MADDR_EDEFAULT;

    /**
     * The default value of the '{@link #getPort() <em>Port</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getPort()
     * @generated
     * @ordered
     */
	protected static final int PORT_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getPort() <em>Port</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getPort()
     * @generated
     * @ordered
     */
	protected int port = PORT_EDEFAULT;

    /**
     * The default value of the '{@link #getTransport() <em>Transport</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getTransport()
     * @generated
     * @ordered
     */
	protected static final SIPTransport TRANSPORT_EDEFAULT = SIPTransport.INHERITFROMREQUESTURI_LITERAL;

    /**
     * The cached value of the '{@link #getTransport() <em>Transport</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getTransport()
     * @generated
     * @ordered
     */
	protected SIPTransport transport = TRANSPORT_EDEFAULT;

    /**
     * The default value of the '{@link #getReceived() <em>Received</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getReceived()
     * @generated
     * @ordered
     */
	protected static final String RECEIVED_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getReceived() <em>Received</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getReceived()
     * @generated
     * @ordered
     */
	protected String received = RECEIVED_EDEFAULT;

    /**
     * The default value of the '{@link #getTtl() <em>Ttl</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getTtl()
     * @generated
     * @ordered
     */
	protected static final int TTL_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getTtl() <em>Ttl</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getTtl()
     * @generated
     * @ordered
     */
	protected int ttl = TTL_EDEFAULT;

    /**
     * The default value of the '{@link #getVersion() <em>Version</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getVersion()
     * @generated
     * @ordered
     */
	protected static final String VERSION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getVersion() <em>Version</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getVersion()
     * @generated
     * @ordered
     */
	protected String version = VERSION_EDEFAULT;

    /**
     * The default value of the '{@link #getHost() <em>Host</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getHost()
     * @generated
     * @ordered
     */
	protected static final String HOST_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getHost() <em>Host</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getHost()
     * @generated
     * @ordered
     */
	protected String host = HOST_EDEFAULT;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	protected ViaHeaderImpl()
	{
		super();
        
        setType(com.ibm.haifa.test.lt.models.behavior.sip.header.ViaHeader.class.getName());

	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	protected EClass eStaticClass()
	{
		return HeaderPackage.Literals.VIA_HEADER;
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public String getMaddr()
	{
		return maddr;
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public void setMaddr(String newMaddr)
	{
		String oldMaddr = maddr;
		maddr = newMaddr;
		if(eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, HeaderPackage.VIA_HEADER__MADDR, oldMaddr, maddr));
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public int getPort()
	{
		return port;
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public void setPort(int newPort)
	{
		int oldPort = port;
		port = newPort;
		if(eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, HeaderPackage.VIA_HEADER__PORT, oldPort, port));
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public SIPTransport getTransport()
	{
		return transport;
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public void setTransport(SIPTransport newTransport)
	{
		SIPTransport oldTransport = transport;
		transport = newTransport == null ? TRANSPORT_EDEFAULT : newTransport;
		if(eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, HeaderPackage.VIA_HEADER__TRANSPORT, oldTransport,
			transport));
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public String getReceived()
	{
		return received;
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public void setReceived(String newReceived)
	{
		String oldReceived = received;
		received = newReceived;
		if(eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, HeaderPackage.VIA_HEADER__RECEIVED, oldReceived,
			received));
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public int getTtl()
	{
		return ttl;
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public void setTtl(int newTtl)
	{
		int oldTtl = ttl;
		ttl = newTtl;
		if(eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, HeaderPackage.VIA_HEADER__TTL, oldTtl, ttl));
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public String getVersion()
	{
		return version;
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public void setVersion(String newVersion)
	{
		String oldVersion = version;
		version = newVersion;
		if(eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, HeaderPackage.VIA_HEADER__VERSION, oldVersion, version));
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public String getHost()
	{
		if (isAutoCompute())
			return "<<Auto>>";
		return host;
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public void setHost(String newHost)
	{
		String oldHost = host;
		host = newHost;
		if(eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, HeaderPackage.VIA_HEADER__HOST, oldHost, host));
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch(featureID) {
		case HeaderPackage.VIA_HEADER__MADDR:
			return getMaddr();
		case HeaderPackage.VIA_HEADER__PORT:
			return new Integer(getPort());
		case HeaderPackage.VIA_HEADER__TRANSPORT:
			return getTransport();
		case HeaderPackage.VIA_HEADER__RECEIVED:
			return getReceived();
		case HeaderPackage.VIA_HEADER__TTL:
			return new Integer(getTtl());
		case HeaderPackage.VIA_HEADER__VERSION:
			return getVersion();
		case HeaderPackage.VIA_HEADER__HOST:
			return getHost();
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
		case HeaderPackage.VIA_HEADER__MADDR:
			setMaddr((String)newValue);
			return;
		case HeaderPackage.VIA_HEADER__PORT:
			setPort(((Integer)newValue).intValue());
			return;
		case HeaderPackage.VIA_HEADER__TRANSPORT:
			setTransport((SIPTransport)newValue);
			return;
		case HeaderPackage.VIA_HEADER__RECEIVED:
			setReceived((String)newValue);
			return;
		case HeaderPackage.VIA_HEADER__TTL:
			setTtl(((Integer)newValue).intValue());
			return;
		case HeaderPackage.VIA_HEADER__VERSION:
			setVersion((String)newValue);
			return;
		case HeaderPackage.VIA_HEADER__HOST:
			setHost((String)newValue);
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
		case HeaderPackage.VIA_HEADER__MADDR:
			setMaddr(MADDR_EDEFAULT);
			return;
		case HeaderPackage.VIA_HEADER__PORT:
			setPort(PORT_EDEFAULT);
			return;
		case HeaderPackage.VIA_HEADER__TRANSPORT:
			setTransport(TRANSPORT_EDEFAULT);
			return;
		case HeaderPackage.VIA_HEADER__RECEIVED:
			setReceived(RECEIVED_EDEFAULT);
			return;
		case HeaderPackage.VIA_HEADER__TTL:
			setTtl(TTL_EDEFAULT);
			return;
		case HeaderPackage.VIA_HEADER__VERSION:
			setVersion(VERSION_EDEFAULT);
			return;
		case HeaderPackage.VIA_HEADER__HOST:
			setHost(HOST_EDEFAULT);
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
		case HeaderPackage.VIA_HEADER__MADDR:
			return MADDR_EDEFAULT == null ? maddr != null : !MADDR_EDEFAULT.equals(maddr);
		case HeaderPackage.VIA_HEADER__PORT:
			return port != PORT_EDEFAULT;
		case HeaderPackage.VIA_HEADER__TRANSPORT:
			return transport != TRANSPORT_EDEFAULT;
		case HeaderPackage.VIA_HEADER__RECEIVED:
			return RECEIVED_EDEFAULT == null ? received != null : !RECEIVED_EDEFAULT.equals(received);
		case HeaderPackage.VIA_HEADER__TTL:
			return ttl != TTL_EDEFAULT;
		case HeaderPackage.VIA_HEADER__VERSION:
			return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
		case HeaderPackage.VIA_HEADER__HOST:
			return HOST_EDEFAULT == null ? host != null : !HOST_EDEFAULT.equals(host);
		default:
			return super.eIsSet(featureID);
		}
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
		result.append(" (maddr: ");
		result.append(maddr);
		result.append(", port: ");
		result.append(port);
		result.append(", transport: ");
		result.append(transport);
		result.append(", received: ");
		result.append(received);
		result.append(", ttl: ");
		result.append(ttl);
		result.append(", version: ");
		result.append(version);
		result.append(", host: ");
		result.append(host);
		result.append(')');
		return result.toString();
	}

    @Override
	public String getValue()
	{
        if (isAutoCompute()) {
            setHost("<<Auto>>");
            return "<<Auto>>";
        }
        
        final StringBuffer   buf  = new StringBuffer();
        
        buf.append("SIP/");
        if (version == null || version.equals(""))
            buf.append("2.0");
        else
            buf.append(getVersion());
        
        buf.append("/");

        if (transport == null || transport.equals(""))
            buf.append("UDP"); //predefined behavior
        else{
            if (getParent() instanceof SendRequest) {
                SendRequest r = (SendRequest) getParent();
                // inherit from the request's transport if via is inherit from requesturi
                if (getTransport().equals(SIPTransport.INHERITFROMREQUESTURI_LITERAL)){
                    if (getParent() instanceof SIPRequest && SIPTestUtil.shouldSendTLS((SendRequest) getParent()))
                        buf.append(SIPTransport.TLS_LITERAL);
                    else if (r.getTransport().equals(SIPTransport.NONE_LITERAL))
                        buf.append(SIPTransport.UDP_LITERAL);
                    else
                        buf.append(r.getTransport()); 
                }
                else
                    buf.append(getTransport());
            }
            else
                buf.append(getTransport());
        }
            
        buf.append(" ");
        buf.append(getHost());
        buf.append(":");
        buf.append(getPort());
        
        if (maddr != null && !maddr.equals("")) {
            buf.append("; maddr=");
            buf.append(getMaddr());
        }
        
        if (received != null && !received.equals("")) {
            buf.append("; received=");
            buf.append(getReceived());
        }
        
        if (ttl > 0) {
            buf.append("; ttl=");
            buf.append(getTtl());
        }

        return buf.toString();
	}

    @Override
	public String getHeaderName()
	{
		return "Via";
	}
    
    @Override
    public SIPHeader copy(){
        final ViaHeader   newHeader = HeaderFactory.eINSTANCE.createViaHeader();
        
        newHeader.setHost(this.getHost());
        newHeader.setPort(this.getPort());
        newHeader.setTtl(this.getTtl());
        newHeader.setMaddr(this.getMaddr());
        newHeader.setTransport(this.getTransport());
        newHeader.setVersion(this.getVersion());
        newHeader.setReceived(this.getReceived());
        
        return newHeader;
    }
    
    @Override
	public String getAttributeValue(String attribute){
        if (attribute.equals("via_header_host")) {
            return getHost();
            
        } else if (attribute.equals("via_header_maddr")){
            return getMaddr();
            
        } else if (attribute.equals("via_header_port")){
            return Integer.toString(getPort());
            
        } else if (attribute.equals("via_header_received")){
            return getReceived();
            
        } else if (attribute.equals("via_header_transport")){
            return getTransport().getLiteral();
            
        } else if (attribute.equals("via_header_TTL")){
            return Integer.toString(getTtl());
            
        } else if (attribute.equals("via_header_version")){
            return getVersion();
            
        }
        
        return super.getAttributeValue(attribute);
    }

} //ViaHeaderImpl
