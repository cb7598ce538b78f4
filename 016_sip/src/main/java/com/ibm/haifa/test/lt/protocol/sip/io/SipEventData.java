/*
 * Wraps a SIP request or response event with its type and timestamp. It also carries a
 * dispatch-queue key, a timeout, a lazily created timer task and a list of reference maps.
 * Equality and hashCode use only the wrapped event, so two wrappers around the same event count as
 * one.
 */
package com.ibm.haifa.test.lt.protocol.sip.io;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;

/**
 * This class represents a Response/Request message event
 */
public class SipEventData {
	/**
	 * Sip Response or Request event
	 */
	private EventObject event;
	
	
	/**
	 * SIP event type - response/request
	 */
	private int sipEventType;
	
	/**
	 * Timestamp
	 */
	private long timestamp;
	
	private Object msgDispQueueKey = null;
	
	/**
	 * No setter exists, so every instance reports 10000.
	 */
	private int eventDataTimeoutInMs = 10000;
	
	private SipTimerTask _task;

	private ArrayList _refrences = new ArrayList();
	
	private HashMap refrence;
	
	/**
	 * Ctor with parameters to init the object
	 * @param anEvent EventObject/Sip event
	 * @param aSipEventType Integer/Sip event type 
	 * @param aTimestamp
	 */
	public SipEventData(EventObject anEvent, int aSipEventType, long aTimestamp) {
		event = anEvent;
		sipEventType = aSipEventType;
		timestamp = aTimestamp;
	}
	
	
	public EventObject getEvent() {
		return event;
	}


	public long getTimestamp() {
		return timestamp;
	}


	public int getSipEventType() {
		return sipEventType;
	}


	public Object getMsgDispQueueKey() {
		return msgDispQueueKey;
	}


	public void setMsgDispQueueKey(Object msgDispQueueKey) {
		this.msgDispQueueKey = msgDispQueueKey;
	}


	public int getEventDataTimeoutInMs() {
		return eventDataTimeoutInMs;
	}

	

    @Override
    public boolean equals(Object o) {
        if(!(o instanceof SipEventData))
            return false;
        EventObject tmpEvent = ((SipEventData)o).getEvent();
        return getEvent().equals(tmpEvent);
    }
    
    @Override
    public int hashCode() {
        return getEvent().hashCode();
    }
    
    /**
     * The task is made on the first call. Later calls return it and ignore their delay.
     */
    public SipTimerTask getTimerTask(long delay){
    	if(_task==null)
    		_task = new SipTimerTask(this,delay);
    		return _task;
    	}
    	
    	/**
    	 * Only clears the held reference, so the next getTimerTask makes a new task. Returns false
    	 * when none was held.
    	 */
    	public boolean cancelTimerTask(){
    		if(_task==null)
    			return false;
    		_task=null;
    		return true;
    	}


		/**
		 * Adding is synchronized, but getRefrencesList returns the same live list without locking.
		 */
		public synchronized void addToRefrenceList(HashMap refrence) {
			_refrences.add(refrence);
		}


		public ArrayList<HashMap> getRefrencesList() {
			return _refrences;
		}

}
