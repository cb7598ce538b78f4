package com.ibm.haifa.test.lt.protocol.sip.io;

import com.ibm.haifa.test.lt.protocol.sip.util.SIPExecutionSubComponent;
import com.ibm.rational.test.lt.core.logging.ILTExecutionSubComponent;
import com.ibm.rational.test.lt.core.logging.IPDExecutionLog;
import com.ibm.rational.test.lt.core.logging.PDExecutionLog;
import com.ibm.rational.test.lt.kernel.action.IKAction;
import com.ibm.rational.test.lt.kernel.impl.KSubsystem;
import com.ibm.rational.test.lt.kernel.services.util.TESUtil;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.sip.SipException;
import javax.sip.SipProvider;

/**
 * Represents a series of actions to be executed by SIP thread.
 */
public class SIPSubSystem extends KSubsystem  {
	
	/**
	 * Every instance shares the same SipStackProxy singleton.
	 */
	private SipStackProxy		_sipStackProxy;
	/**
	 * Cached for the whole JVM; the first successful lookup fixes the value for all instances.
	 */
	private static String 		s_localHost;
	private static int				s_listeningPort		= -1;
	/**
	 * Set once so the address report in enqueue is logged only once per JVM.
	 */
	private static Boolean _reportedIPs = false;
	IPDExecutionLog		pdlog		=PDExecutionLog.INSTANCE;
	ILTExecutionSubComponent subComponent = SIPExecutionSubComponent.INSTANCE;
	
	/**
	 * Constructor. 
	 * 
	 * @param name String. User written name of this sip thread.
	 *
	 */
	public SIPSubSystem(String name) {
		super(name);
		_sipStackProxy		= SipStackProxy.getInstance();
		try {
			// Stack failures are printed and swallowed, so construction completes even when the
			// stack did not start.
			_sipStackProxy.init();
			_sipStackProxy.start(getLocalHost(), getListeningPort("udp"));
		} catch (UnknownHostException e) {
			e.printStackTrace();
		} catch (SipException e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Starts execution of the actions list.
	 */
	public void run() {
		super.run();
	}
	
    public void shutdown(){
		try {
			_sipStackProxy.stop();
		} catch (SipException e) {
			e.printStackTrace();
		}
    }
    
    public void addPort(int port){
    		System.out.println(port);
    }
	
    private static List<String> getLocalInterfaces() {
		List<String> ips = new ArrayList<String>();
		try {
			InetAddress localhost = InetAddress.getLocalHost();
			InetAddress[] allMyIps = InetAddress.getAllByName(localhost.getCanonicalHostName());
			// A single address yields an empty list, so a non-empty result always means more than
			// one address.
			if (allMyIps != null && allMyIps.length > 1) {
				for (int i =0; i < allMyIps.length; i++) {
					ips.add(allMyIps[i].getHostAddress());
				}
				return ips;
			} else {
				return ips;		//return empty list
			}
		} catch (UnknownHostException e) {
			return ips;			//return empty list
		}
	}
    
	/**
	 * Get the IP address we are listening on
	 * @return
	 */
	public static String getLocalHost(){
		if(s_localHost == null){
			// The system property overrides the resolved address and is used as given.
			String netIP = System.getProperty("SIPBindToNetworkIP");
			if(netIP != null){
				s_localHost = netIP;
			}
			else {
				try {
					s_localHost = InetAddress.getLocalHost().getHostAddress();
				} catch (UnknownHostException e) {
					// On failure the address stays null, and the lookup is retried on the next
					// call.
					e.printStackTrace();
				}
			}
		}
		return s_localHost;
	}// end - getLocalHost()
	
	/**
	 * Get the TCP/UDP port we are listening on
	 * @return
	 */
	public static int getListeningPort(){
		// -1 means the port is not yet resolved.
		if(s_listeningPort == -1){
			String port = System.getProperty("SIPBindToNetworkPort");
			if(port != null){
				// A non-numeric property value throws NumberFormatException and leaves the port
				// unresolved.
				s_listeningPort = new Integer(port).intValue();
			}
			else{
				s_listeningPort = 5555;
			}
		}
		return s_listeningPort;
	}// end - getListeningPort()
	
	/**
	 * Get the TCP/UDP or TLS port we are listening on
	 * @return
	 */
	public static int getListeningPort(String transport){
		// TLS always gets port 5556, regardless of the property.
		if(transport.equalsIgnoreCase("TLS")){
			return 5556;
		}
		// Any other transport string shares the same cached port.
		if(s_listeningPort == -1){
			String port = System.getProperty("SIPBindToNetworkPort");
			if(port != null){
				s_listeningPort = new Integer(port).intValue();
			}
			else s_listeningPort = 5555;
		}
		return s_listeningPort;
	}// end - getListeningPort(String)
	
	public void enqueue(IKAction action) {
		if(!_reportedIPs){
			synchronized(_reportedIPs) {
				if (_reportedIPs)
				{
					return;
				}
				_reportedIPs = true;
			}
			String message = null;
			// A single space is the warning text when no warning applies.
			String errorMessage = " ";
			//list all the local IP addresses
			List<String> interfaces = getLocalInterfaces();
			int severity = 0;
			String netIP = System.getProperty("SIPBindToNetworkIP");
			//give an error (severity) if System variable (System.Properties) has not been set and the host has multiple local interfaces
			if(interfaces.size() > 0 && netIP == null) {
				severity = 2;
				StringBuilder msg = new StringBuilder();
				for (String ip : interfaces) {
					msg.append(ip).append("\n");
				}
				errorMessage = pdlog.prepareMessage(subComponent, "sipsubsystem.errorMessage", 
						19, new String[] {msg.toString()});
	
			}
			// Only whether a TLS provider exists decides which message template is used.
			SipProvider tlsProv = SipStackProxy.getInstance().getProvider("TLS");
			if(tlsProv == null){
				message = pdlog.prepareMessage(subComponent, "sipsubsystem.message", 
						19, new String[] {getLocalHost(),Integer.toString(getListeningPort("udp")),errorMessage});
			} 
			else { 
				message = pdlog.prepareMessage(subComponent, "sipsubsystem.messagewithtls", 
						19, new String[] {getLocalHost(),Integer.toString(getListeningPort("udp")),getLocalHost(),Integer.toString(getListeningPort("tls")), errorMessage});
			}
			// Severity is 2 when the multi-address warning applies, otherwise 0.
			TESUtil.getAction().getTestLogManager().reportMessage(message.toString(), severity, 40);
		}
		
	}
}
