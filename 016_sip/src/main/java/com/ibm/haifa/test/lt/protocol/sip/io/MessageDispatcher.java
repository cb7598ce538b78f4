package com.ibm.haifa.test.lt.protocol.sip.io;

import com.ibm.haifa.test.lt.protocol.sip.data.VUMapHelper;
import com.ibm.haifa.test.lt.protocol.sip.util.SIPExecutionSubComponent;
import com.ibm.rational.test.lt.core.logging.ILTExecutionSubComponent;
import com.ibm.rational.test.lt.core.logging.IPDExecutionLog;
import com.ibm.rational.test.lt.core.logging.PDExecutionLog;
import com.ibm.rational.test.lt.kernel.engine.impl.Kernel;
import com.ibm.rational.test.lt.kernel.impl.Time;

import java.text.ParseException;
import java.util.EventObject;
import java.util.Hashtable;

import javax.sip.RequestEvent;
import javax.sip.ResponseEvent;

/**
 * Process-wide singleton. The one instance is created when the class loads, so getInstance never
 * returns null.
 */
public class MessageDispatcher {

	public static MessageDispatcher getInstance() {
		return instance;
	}

	public void onSipAction(SipAction sipAction, int transport) throws ParseException {

		if (pdlog.wouldLog(subComponent, 15)) {
			pdlog.log(subComponent, "RPPH0019F_MSG_DISP_ACTION", 15, new String[] { sipAction.getName()}); //$NON-NLS-1$
		}
		
		SipEventData sipEventData = VUMapHelper.getInstance().handleSIPAction(sipAction);
		
		// this scenario is when:
		// Sip action is receiving a statefull transaction (message received w/o request response) 
		// and there is no message arrived (in the corresponding event queue) thus we still don't 
		// have a subjectObject for the recvSIPAction as yet OR the transaction to refer to doesn't 
		// exist or the corresponding event queue is missing (m_eventQueueMap)
		if(sipEventData == null){
			// No matching event data yet, so the action only gets this state and no event data is
			// attached.
			sipAction.setSipActionState(3);
			return;
		}else if(sipAction instanceof RecvResponseAction){
			RecvResponseAction recv = (RecvResponseAction)sipAction;
			int statusCodeExpected = ( (SipResponseAction) sipAction ).getResponse().getStatusCode();
			// status code of the arrived response
			ResponseEvent resEvent = (ResponseEvent)sipEventData.getEvent();
			// This assumes the event stored for a RecvResponseAction is a ResponseEvent; any other
			// event type makes the cast throw ClassCastException.
			int statusCodeArrived = resEvent.getResponse().getStatusCode();
			//handle only if different then fail immediately flag (Expecting-not arrived)
			if ( statusCodeExpected != statusCodeArrived &&
					recv.getBehavior() == 2) {
				// the sip action must be canceled w/o events firing, 
				// no assertion should be checked and the corresponding vu canceled (by EXCEPTION-use getPhase method) 
				// thus notifying to terminate the action therafter unless it is a "continue test on failure"
				sipAction.cancelTimerTask();
				// The trailing true tells the VU map to discard this action. Unlike onSipEvent,
				// the action is not handed to the kernel dispatcher here; only its state changes.
				VUMapHelper.getInstance().handleSIPEvent(sipEventData, transport, true);
				sipAction.setSipActionState(7);
				return;
			}
		}
		sipAction.setSipEventData(sipEventData);
		sipAction.setSipActionState(4);

	}

	public void onSipEvent(EventObject sipEvent, int transport) throws ParseException {
		// The guard keeps the full request or response from being turned into text unless this
		// level is logged. Events that are neither requests nor responses are logged with an empty
		// message.
		if (pdlog.wouldLog(subComponent, 15)) {
			String message = ""; //$NON-NLS-1$
			if (sipEvent instanceof ResponseEvent) {
				ResponseEvent responseEvent = (ResponseEvent) sipEvent;
				message = responseEvent.getResponse().toString();
			} else if (sipEvent instanceof RequestEvent) {
				RequestEvent requestEvent = (RequestEvent) sipEvent;
				message = requestEvent.getRequest().toString();
			}
			
			pdlog.log(subComponent, "RPPH0018F_MSG_DISP_SIP_EVENT", 15, new String[] { message}); //$NON-NLS-1$
		}
		SipEventData sipEventData=null;					// event data (the sip event + timestamp)
		SipAction sipAction=null;						// sip action matchinh the  sip event
		// The arrival time is taken before matching, so lookup time in the VU map does not count
		// toward it.
		long timeInTestOnRcv= Time.currentTimeMillis();	// the time the event is arrived
		sipEventData = new SipEventData(sipEvent, transport, timeInTestOnRcv);
		sipAction=VUMapHelper.getInstance().handleSIPEvent(sipEventData, transport);
		if (sipAction == null){
			/*
			 * When this code is reached, it means that we received a response trx (or new request trx)
			 * and we want to ignore the event.
			 */			
			return;
		}
		else if(sipAction instanceof RecvResponseAction){
			RecvResponseAction recv = (RecvResponseAction)sipAction;
			int statusCodeExpected = recv.getResponse().getStatusCode();
			// status code of the arrived response
			ResponseEvent resEvent = (ResponseEvent)sipEventData.getEvent();
			int statusCodeArrived = resEvent.getResponse().getStatusCode();
			//handle only if different then fail immediately flag (Expecting-not arrived)
			if ( statusCodeExpected != statusCodeArrived &&
					recv.getBehavior() == 2) {
				// notify VU map to discard this action (beside writing to event queue also)
				VUMapHelper.getInstance().handleSIPEvent(sipEventData, transport, true);
				// dispatch the action as decided (may be belonging to another stateful transactions account)
				sipAction.setSipActionState(7);
				Kernel.getDispatcher().dispatch(sipAction);
				return;
			}
		}
		// Flag, event data and state are all set before dispatch, so the dispatcher sees a
		// complete action.
		sipAction.setDispatched(true); // this is to mark that event was dispatched
		sipAction.setSipEventData(sipEventData);
		// dispatch the action as decided (may be belonging to another stateful transactions account)
		sipAction.setSipActionState(4);
		Kernel.getDispatcher().dispatch(sipAction);
	}
	
	public void onSipActionTimeout(SipAction sipAction) {
		if (pdlog.wouldLog(subComponent, 15)) {
			pdlog.log(subComponent, "RPPH0017F_MSG_DISP_ACTION_TIME_OUT", 15, new String[] { sipAction.getName()}); //$NON-NLS-1$
		}
		VUMapHelper.getInstance().handleSipActionTimeout(sipAction);
		//the state of the sip action to timeout (thus to be discarded or un-blocked [continue on failure])
        sipAction.setDispatched(true); // this is to mark that action timeout occurred
        // dispatch the action as decided (may be belonging to another stateful transactions account)
		sipAction.setSipActionState(5);
		Kernel.getDispatcher().dispatch(sipAction);
	}
	
	
	//called when event has timeout to reach a requested trx
	public void onSipEventTimeout(EventObject sipEvent) {
		// Event timeouts always use this fixed transport value, whatever the original event's
		// transport was.
		int transport = 3;
		long timeInTestOnRcv= Time.currentTimeMillis();	// the time the event is arrived
		SipEventData sipEventData = new SipEventData(sipEvent, transport, timeInTestOnRcv);
		VUMapHelper.getInstance().handleSipEventTimeout(sipEventData);
	}

	private static MessageDispatcher instance = new MessageDispatcher();
	
	/**
	 * Shared by every user of the class. Hashtable locks each single call, but a check followed by
	 * a put is not atomic.
	 */
	public static Hashtable<String, String > nameToIpsTable= new Hashtable<String, String>(); // used local ips as key
	
	public static Hashtable<String, SipDialog> localidAndToheaderToDialogTable = new Hashtable<String, SipDialog>(); 
	
	IPDExecutionLog pdlog = PDExecutionLog.INSTANCE;
	ILTExecutionSubComponent subComponent = SIPExecutionSubComponent.INSTANCE;

}
