package com.ibm.haifa.test.lt.protocol.sip.util;

import java.util.Properties;

/**
 * This class is the singleton containing all properties related to SIP protocol clients
 */
public class SipClientProperties {

    private Properties properties;
    /**
     * Created when the class loads, so the defaults below exist before any setProperty call.
     */
    private static SipClientProperties instance = new SipClientProperties();

    /**
     * Constructor
     */
    private SipClientProperties() {

    	properties = new Properties();
    	
    	// Defaults for the JAIN SIP stack. setProperty can replace any of them by key.
    	properties.setProperty("javax.sip.TransactionStack.dispachingThreadNumber", "5");

    	properties.setProperty("javax.sip.trace.level", "4");
		
		properties.setProperty("javax.sip.trace.msg.in", "false");
    	properties.setProperty("javax.sip.trace.msg.out", "false");

    	properties.setProperty("javax.sip.transaction.invite.auto100", "false");
    	
    }

    /**
     * @return properties
     */
    public static Properties getProperties() {
        // Returns the shared object itself, not a copy, so changes made through it are seen by
        // every later caller.
        return instance.properties;
    }

    /**
     * Sets additional property
     * If given key already present then existing property will be overwritten with new value 
     * @param key
     * @param value
     */
    public static void setProperty(String key , String value) {
        instance.properties.setProperty(key, value);
    }

}
