/*
 * Records SIP load-test statistics into the engine's statistics tree, keyed by a pair of local and
 * remote domain names. Each public report method first asks the SipAction whether statistics at a
 * given level should be reported. It then fetches the DomainCounters for its category (messages,
 * calls, requests or verification points) and increments a counter or submits a data point. The
 * counters object for a domain pair is created on first use under the node path SIP Statistics /
 * category / Local Domain / local name / Remote Domain / remote name, and cached in a two-level
 * map for that category. Inside DomainCounters each statistic is looked up lazily and cached in
 * its own field, and all callers share the single instance returned by getInstance.
 */
package com.ibm.haifa.test.lt.protocol.sip.io;

import com.ibm.rational.test.lt.kernel.engine.impl.Engine;
import com.ibm.rational.test.lt.kernel.statistics.IScalar;
import com.ibm.rational.test.lt.kernel.statistics.IStat;
import com.ibm.rational.test.lt.kernel.statistics.IStatTree;
import com.ibm.rational.test.lt.kernel.statistics.impl.StatType;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class SipStatistics {
		
	/**
	 * Built eagerly when the class is loaded, so the constructor's call to
	 * Engine.INSTANCE.getStatTree() runs at that moment and the root it reads is kept for the life
	 * of the class.
	 */
	private static SipStatistics instance = new SipStatistics();
	
	/**
	 * Holds the statistics for one domain pair in one category. The same class serves all four
	 * categories, and each report method calls only the getters for its own category. So a node
	 * under SIP Messages only ever gets the message statistics, a node under SIP Calls only the
	 * call statistics, and so on. Each getter follows one pattern: on the first call it asks
	 * parentNode for the stat with a fixed label and type, casts it, and keeps it in its field;
	 * later calls return the cached object without touching the tree.
	 */
	private class DomainCounters {
		
		/**
		 * The Remote Domain / remote-name node found by the enclosing lookup method; every
		 * statistic of this pair is a child of it.
		 */
		private IStatTree parentNode;
		
		DomainCounters(IStatTree parent){
			parentNode = parent;
		}
		
		private IScalar sentMessagesNumber = null;
		
		/**
		 * Label and SCALAR type together select the child; the result is cast to IScalar, which
		 * the report methods then increment by one.
		 */
		private IScalar getSentMessagesNumber(){
			if(sentMessagesNumber == null){
				sentMessagesNumber = (IScalar)parentNode.getStat("Sent Messages Number", StatType.SCALAR);
			}			
			return sentMessagesNumber;
		}
		
		private IScalar receivedMessagesNumber = null;
		
		private IScalar getReceivedMessagesNumber(){
			if(receivedMessagesNumber == null){
				receivedMessagesNumber = (IScalar)parentNode.getStat("Received Messages Number", StatType.SCALAR);
			}			
			return receivedMessagesNumber;
		}
		
		private IStat msgPropagationTime = null;
		
		/**
		 * Asked for as a RANGE stat and cast to IStat rather than IScalar, because the caller
		 * feeds it values through submitDataPoint instead of counting.
		 */
		private IStat getMsgPropagationTime(){
			if(msgPropagationTime == null){
				msgPropagationTime = (IStat)parentNode.getStat("Propagation Time", StatType.RANGE);
			}			
			return msgPropagationTime;
		}
		
		private IScalar outgoingCallAttempts = null;
		
		private IScalar getOutgoingCallAttempts(){
			if(outgoingCallAttempts == null){
				outgoingCallAttempts = (IScalar)parentNode.getStat("Outgoing Call Attempts", StatType.SCALAR);
			}			
			return outgoingCallAttempts;
		}
		
		private IScalar incomingCallAttempts = null;
		
		private IScalar getIncomingCallAttempts(){
			if(incomingCallAttempts == null){
				incomingCallAttempts = (IScalar)parentNode.getStat("Incoming Call Attempts", StatType.SCALAR);
			}			
			return incomingCallAttempts;
		}
		
		private IStat timeToFirstResonse = null;
		
		/**
		 * Also a RANGE stat fed through submitDataPoint, here with the value passed to
		 * submitTimeToFirstResonse.
		 */
		private IStat getTimeToFirstResonse(){
			if(timeToFirstResonse == null){
				timeToFirstResonse = (IStat)parentNode.getStat("Time To First Response", StatType.RANGE);
			}			
			return timeToFirstResonse;
		}
		
		private IStat timeToAnswer = null;
		
		/**
		 * The only DISTRIBUTION stat in the class; like the range stats it is cast to IStat and
		 * receives values through submitDataPoint.
		 */
		private IStat getTimeToAnswer(){
			if(timeToAnswer == null){
				timeToAnswer = (IStat)parentNode.getStat("Time To Answer", StatType.DISTRIBUTION);
			}			
			return timeToAnswer;
		}
		
		private IScalar sentRequestsNumber = null;
		
		private IScalar getSentRequestsNumber(){
			if(sentRequestsNumber == null){
				sentRequestsNumber = (IScalar)parentNode.getStat("Sent Requests Number", StatType.SCALAR);
			}			
			return sentRequestsNumber;
		}
		
		private IScalar receivedRequestsNumber = null;
		
		private IScalar getReceivedRequestsNumber(){
			if(receivedRequestsNumber == null){
				receivedRequestsNumber = (IScalar)parentNode.getStat("Received Requests Number", StatType.SCALAR);
			}			
			return receivedRequestsNumber;
		}
		
		private IScalar requestsSucceeded = null;
		
		private IScalar getRequestsSucceeded(){
			if(requestsSucceeded == null){
				requestsSucceeded = (IScalar)parentNode.getStat("Requests Succeeded", StatType.SCALAR);
			}			
			return requestsSucceeded;
		}
		
		private IScalar requestsFailedWith3xx = null;
		
		private IScalar getRequestsFailedWith3xx(){
			if(requestsFailedWith3xx == null){
				requestsFailedWith3xx = (IScalar)parentNode.getStat("Requests Failed With 3xx", StatType.SCALAR);
			}			
			return requestsFailedWith3xx;
		}
		
		private IScalar requestsFailedWith4xx = null;
		
		private IScalar getRequestsFailedWith4xx(){
			if(requestsFailedWith4xx == null){
				requestsFailedWith4xx = (IScalar)parentNode.getStat("Requests Failed With 4xx", StatType.SCALAR);
			}			
			return requestsFailedWith4xx;
		}
		
		private IScalar requestsFailedWith5xx = null;
		
		private IScalar getRequestsFailedWith5xx(){
			if(requestsFailedWith5xx == null){
				requestsFailedWith5xx = (IScalar)parentNode.getStat("Requests Failed With 5xx", StatType.SCALAR);
			}			
			return requestsFailedWith5xx;
		}
		
		private IScalar requestsFailedWith6xx = null;
		
		private IScalar getRequestsFailedWith6xx(){
			if(requestsFailedWith6xx == null){
				requestsFailedWith6xx = (IScalar)parentNode.getStat("Requests Failed With 6xx", StatType.SCALAR);
			}			
			return requestsFailedWith6xx;
		}
		
		private IScalar requestsTimedOut = null;
		
		private IScalar getRequestsTimedOut(){
			if(requestsTimedOut == null){
				requestsTimedOut = (IScalar)parentNode.getStat("Requests Timed Out", StatType.SCALAR);
			}			
			return requestsTimedOut;
		}
		
		private IScalar reqINVITESucceeded = null;
		
		/**
		 * The INVITE and BYE getters mirror the generic request outcome counters under the same
		 * requests node, with the method name in the label. They are incremented by separate
		 * report methods that use a higher reporting level.
		 */
		private IScalar getINVITESucceeded(){
			if(reqINVITESucceeded == null){
				reqINVITESucceeded = (IScalar)parentNode.getStat("INVITE Succeeded", StatType.SCALAR);
			}			
			return reqINVITESucceeded;
		}
		
		private IScalar reqINVITEFailedWith3xx = null;
		
		private IScalar getINVITEFailedWith3xx(){
			if(reqINVITEFailedWith3xx == null){
				reqINVITEFailedWith3xx = (IScalar)parentNode.getStat("INVITE Failed With 3xx", StatType.SCALAR);
			}			
			return reqINVITEFailedWith3xx;
		}
		
		private IScalar reqINVITEFailedWith4xx = null;
		
		private IScalar getINVITEFailedWith4xx(){
			if(reqINVITEFailedWith4xx == null){
				reqINVITEFailedWith4xx = (IScalar)parentNode.getStat("INVITE Failed With 4xx", StatType.SCALAR);
			}			
			return reqINVITEFailedWith4xx;
		}
		
		private IScalar reqINVITEFailedWith5xx = null;
		
		private IScalar getINVITEFailedWith5xx(){
			if(reqINVITEFailedWith5xx == null){
				reqINVITEFailedWith5xx = (IScalar)parentNode.getStat("INVITE Failed With 5xx", StatType.SCALAR);
			}			
			return reqINVITEFailedWith5xx;
		}
		
		private IScalar reqINVITEFailedWith6xx = null;
		
		private IScalar getINVITEFailedWith6xx(){
			if(reqINVITEFailedWith6xx == null){
				reqINVITEFailedWith6xx = (IScalar)parentNode.getStat("INVITE Failed With 6xx", StatType.SCALAR);
			}			
			return reqINVITEFailedWith6xx;
		}
		
		private IScalar reqINVITETimedOut = null;
		
		private IScalar getINVITETimedOut(){
			if(reqINVITETimedOut == null){
				reqINVITETimedOut = (IScalar)parentNode.getStat("INVITE Timed Out", StatType.SCALAR);
			}			
			return reqINVITETimedOut;
		}
		
		private IScalar reqBYESucceeded = null;
		
		private IScalar getBYESucceeded(){
			if(reqBYESucceeded == null){
				reqBYESucceeded = (IScalar)parentNode.getStat("BYE Succeeded", StatType.SCALAR);
			}			
			return reqBYESucceeded;
		}
		
		private IScalar reqBYEFailedWith3xx = null;
		
		private IScalar getBYEFailedWith3xx(){
			if(reqBYEFailedWith3xx == null){
				reqBYEFailedWith3xx = (IScalar)parentNode.getStat("BYE Failed With 3xx", StatType.SCALAR);
			}			
			return reqBYEFailedWith3xx;
		}
		
		private IScalar reqBYEFailedWith4xx = null;
		
		private IScalar getBYEFailedWith4xx(){
			if(reqBYEFailedWith4xx == null){
				reqBYEFailedWith4xx = (IScalar)parentNode.getStat("BYE Failed With 4xx", StatType.SCALAR);
			}			
			return reqBYEFailedWith4xx;
		}
		
		private IScalar reqBYEFailedWith5xx = null;
		
		private IScalar getBYEFailedWith5xx(){
			if(reqBYEFailedWith5xx == null){
				reqBYEFailedWith5xx = (IScalar)parentNode.getStat("BYE Failed With 5xx", StatType.SCALAR);
			}			
			return reqBYEFailedWith5xx;
		}
		
		private IScalar reqBYEFailedWith6xx = null;
		
		private IScalar getBYEFailedWith6xx(){
			if(reqBYEFailedWith6xx == null){
				reqBYEFailedWith6xx = (IScalar)parentNode.getStat("BYE Failed With 6xx", StatType.SCALAR);
			}			
			return reqBYEFailedWith6xx;
		}
		
		private IScalar reqBYETimedOut = null;
		
		private IScalar getBYETimedOut(){
			if(reqBYETimedOut == null){
				reqBYETimedOut = (IScalar)parentNode.getStat("BYE Timed Out", StatType.SCALAR);
			}			
			return reqBYETimedOut;
		}
		
		private IScalar vpPassed = null;
		
		/**
		 * The VP getters live under the SIP Verification Points branch; the labels PASS, FAIL and
		 * INCONCLUSIVE pair with incVPPassed, incVPFailed and incVPInconclusive.
		 */
		private IScalar getVPPassed(){
			if(vpPassed == null){
				vpPassed = (IScalar)parentNode.getStat("VP PASS", StatType.SCALAR);
			}			
			return vpPassed;
		}
		
		private IScalar vpFailed = null;
		
		private IScalar getVPFailed(){
			if(vpFailed == null){
				vpFailed = (IScalar)parentNode.getStat("VP FAIL", StatType.SCALAR);
			}			
			return vpFailed;
		}
		
		private IScalar vpInconclusive = null;
		
		private IScalar getVPInconclusive(){
			if(vpInconclusive == null){
				vpInconclusive = (IScalar)parentNode.getStat("VP INCONCLUSIVE", StatType.SCALAR);
			}			
			return vpInconclusive;
		}
		
		private IScalar msgsWithVPPassed = null;
		
		/**
		 * The MSG VP labels are counters separate from the plain VP ones, kept under the same
		 * verification-points node and reported at their own level.
		 */
		private IScalar getMsgsWithVPPassed(){
			if(msgsWithVPPassed == null){
				msgsWithVPPassed = (IScalar)parentNode.getStat("MSG VP PASS", StatType.SCALAR);
			}			
			return msgsWithVPPassed;
		}
		
		private IScalar msgsWithVPFailed = null;
		
		private IScalar getMsgsWithVPFailed(){
			if(msgsWithVPFailed == null){
				msgsWithVPFailed = (IScalar)parentNode.getStat("MSG VP FAIL", StatType.SCALAR);
			}			
			return msgsWithVPFailed;
		}
		
		private IScalar msgsWithVPInconclusive = null;
		
		private IScalar getMsgsWithVPInconclusive(){
			if(msgsWithVPInconclusive == null){
				msgsWithVPInconclusive = (IScalar)parentNode.getStat("MSG VP INCONCLUSIVE", StatType.SCALAR);
			}			
			return msgsWithVPInconclusive;
		}
	
	}
	
	/**
	 * Returns the instance made at class load; there is no lazy creation and no setter to replace
	 * it.
	 */
	public static SipStatistics getInstance(){
		return instance;
	}
	
	/**
	 * Finds or creates the counters for a domain pair in the messages category. It walks the tree
	 * from the root down to the remote-domain node on every call. Then, under m_MsgsMutex, it gets
	 * or creates the inner map for the local name and the DomainCounters for the remote name. For
	 * example, the first report for local L1 and remote R1 creates an inner map under L1 and a
	 * DomainCounters bound to SIP Statistics / SIP Messages / Local Domain / L1 / Remote Domain /
	 * R1. A later call with L1 and R1 returns that same object, and one with L1 and R2 adds a
	 * second entry to the same inner map.
	 */
	public DomainCounters getSIPMessagesCounters(String localDomainName, String remoteDomainName){
		
		// A missing name of either kind means no counters; every report method checks for this
		// null and then records nothing.
		if (localDomainName == null || remoteDomainName == null) {
			return null;
		}
		
		DomainCounters dc = null;
		Map remoteDomainsHash = null;
		// The tree walk runs outside the lock and is repeated even when the counters are already
		// cached; its result matters only when a new DomainCounters is built.
		IStatTree currentNode = statRoot.getStat("SIP Statistics", StatType.STRUCTURE);
		currentNode = currentNode.getStat("SIP Messages", StatType.STRUCTURE);
		currentNode = currentNode.getStat("Local Domain", StatType.STRUCTURE);
		currentNode = currentNode.getStat(localDomainName, StatType.STRUCTURE);
		
		// Get-or-create of the inner map is one locked step, so two threads reporting the same new
		// local name end up sharing one inner map.
		synchronized(m_MsgsMutex){
			remoteDomainsHash = (Map)localSIPMsgsDomainsHash.get(localDomainName);
			if(remoteDomainsHash == null){
				remoteDomainsHash = new HashMap(30);
				localSIPMsgsDomainsHash.put(localDomainName, remoteDomainsHash);
			}
		}
		currentNode = currentNode.getStat("Remote Domain", StatType.STRUCTURE);
		currentNode = currentNode.getStat(remoteDomainName, StatType.STRUCTURE);
		
		// Lookup and insert of the counters are again one locked step, so a domain pair maps to
		// one DomainCounters even when first reported from several threads at once.
		synchronized(m_MsgsMutex){
			if (remoteDomainName != null){
				dc = (DomainCounters)remoteDomainsHash.get(remoteDomainName);
				if(dc == null){
					dc = new DomainCounters(currentNode);
					remoteDomainsHash.put(remoteDomainName, dc);
				}
			}
		}
		
		// The object returned is the cached one, so the stats fetched lazily inside it are shared
		// by every later report for this pair in this category.
		return dc;
	}
	
	/**
	 * Same get-or-create as getSIPMessagesCounters, but under the SIP Calls branch, with its own
	 * outer map and its own lock m_callsMutex. A pair reported both as messages and as calls
	 * therefore gets two separate DomainCounters on two separate tree nodes.
	 */
	public DomainCounters getSIPCallsCounters(String localDomainName, String remoteDomainName){
		
		if (localDomainName == null || remoteDomainName == null) {
			return null;
		}
		
		DomainCounters dc = null;
		Map remoteDomainsHash = null;
		IStatTree currentNode = statRoot.getStat("SIP Statistics", StatType.STRUCTURE);
		currentNode = currentNode.getStat("SIP Calls", StatType.STRUCTURE);
		currentNode = currentNode.getStat("Local Domain", StatType.STRUCTURE);
		currentNode = currentNode.getStat(localDomainName, StatType.STRUCTURE);
		
		synchronized(m_callsMutex){
			remoteDomainsHash = (Map)localSIPCallsDomainsHash.get(localDomainName);
			if(remoteDomainsHash == null){
				// The outer map for calls is a Hashtable, but the inner maps it stores are
				// HashMaps, accessed here only inside blocks on m_callsMutex.
				remoteDomainsHash = new HashMap(30);
				localSIPCallsDomainsHash.put(localDomainName, remoteDomainsHash);
			}
		}
		currentNode = currentNode.getStat("Remote Domain", StatType.STRUCTURE);
		currentNode = currentNode.getStat(remoteDomainName, StatType.STRUCTURE);
		
		synchronized(m_callsMutex){
			if (remoteDomainName != null){
				dc = (DomainCounters)remoteDomainsHash.get(remoteDomainName);
				if(dc == null){
					dc = new DomainCounters(currentNode);
					remoteDomainsHash.put(remoteDomainName, dc);
				}
			}
		}
		
		return dc;
	}
	
	/**
	 * Get-or-create under the SIP Requests branch. Unlike the messages and calls versions it takes
	 * no lock of its own; it uses containsKey followed by get or put on Hashtables, whose
	 * individual calls are each synchronized.
	 */
	public DomainCounters getSIPRequestsCounters(String localDomainName, String remoteDomainName){
		
		if (localDomainName == null || remoteDomainName == null) {
			return null;
		}
		
		DomainCounters dc = null;
		Hashtable remoteDomainsHash = null;
		IStatTree currentNode = statRoot.getStat("SIP Statistics", StatType.STRUCTURE);
		currentNode = currentNode.getStat("SIP Requests", StatType.STRUCTURE);
		currentNode = currentNode.getStat("Local Domain", StatType.STRUCTURE);
		currentNode = currentNode.getStat(localDomainName, StatType.STRUCTURE);
		
		// The inner map is read back with a cast to Hashtable, which holds because this method is
		// the only place that puts values into localSIPReqsDomainsHash and it always puts a
		// Hashtable.
		if(localSIPReqsDomainsHash.containsKey(localDomainName)){
			remoteDomainsHash = (Hashtable)localSIPReqsDomainsHash.get(localDomainName);
		}
		else{
			remoteDomainsHash = new Hashtable(30);
			localSIPReqsDomainsHash.put(localDomainName, remoteDomainsHash);			
		}
		currentNode = currentNode.getStat("Remote Domain", StatType.STRUCTURE);
		currentNode = currentNode.getStat(remoteDomainName, StatType.STRUCTURE);
		
		// A pair seen before returns its cached counters; a new remote name gets a DomainCounters
		// bound to the node just walked to.
		if(remoteDomainsHash.containsKey(remoteDomainName)){
			dc = (DomainCounters)remoteDomainsHash.get(remoteDomainName);
		}
		else{
			dc = new DomainCounters(currentNode);
			remoteDomainsHash.put(remoteDomainName, dc);			
		}
		
		return dc;
	}
	
	/**
	 * Get-or-create under the SIP Verification Points branch, built the same way as
	 * getSIPRequestsCounters, with containsKey checks on Hashtables and no extra lock.
	 */
	public DomainCounters getSIPVPsCounters(String localDomainName, String remoteDomainName){
		
		if (localDomainName == null || remoteDomainName == null) {
			return null;
		}
		
		DomainCounters dc = null;
		Hashtable remoteDomainsHash = null;
		IStatTree currentNode = statRoot.getStat("SIP Statistics", StatType.STRUCTURE);
		currentNode = currentNode.getStat("SIP Verification Points", StatType.STRUCTURE);
		currentNode = currentNode.getStat("Local Domain", StatType.STRUCTURE);
		currentNode = currentNode.getStat(localDomainName, StatType.STRUCTURE);
		
		// The same cast reasoning applies: only this method fills localSIPVPsDomainsHash, always
		// with Hashtable values.
		if(localSIPVPsDomainsHash.containsKey(localDomainName)){
			remoteDomainsHash = (Hashtable)localSIPVPsDomainsHash.get(localDomainName);
		}
		else{
			remoteDomainsHash = new Hashtable(30);
			localSIPVPsDomainsHash.put(localDomainName, remoteDomainsHash);			
		}
		currentNode = currentNode.getStat("Remote Domain", StatType.STRUCTURE);
		currentNode = currentNode.getStat(remoteDomainName, StatType.STRUCTURE);
		
		if(remoteDomainsHash.containsKey(remoteDomainName)){
			dc = (DomainCounters)remoteDomainsHash.get(remoteDomainName);
		}
		else{
			dc = new DomainCounters(currentNode);
			remoteDomainsHash.put(remoteDomainName, dc);			
		}
		
		return dc;
	}

	/**
	 * The initial capacities (10 for the outer maps, 30 for the inner ones) only size the maps;
	 * they grow past these as more domains are reported.
	 */
	private SipStatistics(){
		localSIPMsgsDomainsHash = new HashMap(10);
		localSIPCallsDomainsHash = new Hashtable(10);
		localSIPReqsDomainsHash = new Hashtable(10);
		localSIPVPsDomainsHash = new Hashtable(10);		
		// The root is read once here; every lookup method starts its walk from this saved node.
		statRoot = Engine.INSTANCE.getStatTree();
	}
	
	private IStatTree statRoot;
	private IStatTree statDomainNodeParent;
	
	/**
	 * Maps a local domain name to a map from remote domain name to DomainCounters for the messages
	 * category; read and written only inside blocks on m_MsgsMutex.
	 */
	private Map localSIPMsgsDomainsHash; 
	/**
	 * Same shape for the calls category, read and written only inside blocks on m_callsMutex.
	 */
	private Map localSIPCallsDomainsHash;
	/**
	 * Same shape for requests, and the next field for verification points; their inner maps are
	 * Hashtables and access takes no extra lock.
	 */
	private Map localSIPReqsDomainsHash; 
	private Map localSIPVPsDomainsHash;
	
	/**
	 * One lock per category, used only for get-or-create of the outer and inner entries in the
	 * messages and calls maps.
	 */
	private Object m_MsgsMutex = new Object();
	private Object m_callsMutex = new Object();

	// methods to report statistics	
	
	public void incSentMessagesNumber(SipAction action, String localDomainName, String remoteDomainName){
		// Every report method follows this shape. The action's wouldReportStatistics gate with a
		// fixed level comes first, so when it refuses, no tree walk, map entry or statistic is
		// created at all. Most counters use level 40.
		if (action.wouldReportStatistics(40)) {
			DomainCounters dc = getSIPMessagesCounters(localDomainName, remoteDomainName);		
			if (dc != null){
				dc.getSentMessagesNumber().increment();
			}
		}
	}
	
	public void incReceivedMessagesNumber(SipAction action, String localDomainName, String remoteDomainName){
		if (action.wouldReportStatistics(40)) {
			DomainCounters dc = getSIPMessagesCounters(localDomainName, remoteDomainName);		
			if (dc != null){
				dc.getReceivedMessagesNumber().increment();
			}
		}
	}
	
	public void submitMsgPropagationTime(SipAction action, String localDomainName, String remoteDomainName, long value){
		// Propagation time is gated at level 100 rather than 40; the value is passed unchanged to
		// the range stat in the messages branch.
		if (action.wouldReportStatistics(100)) {
			DomainCounters dc = getSIPMessagesCounters(localDomainName, remoteDomainName);
			if(dc != null){
				dc.getMsgPropagationTime().submitDataPoint(value);
			}		
		}
	}	
	
	/**
	 * Call-attempt counts go to the calls branch, so they are kept apart from the message counts
	 * for the same domain pair.
	 */
	public void incOutgoingCallAttempts(SipAction action, String localDomainName, String remoteDomainName){
		if (action.wouldReportStatistics(40)) {
			DomainCounters dc = getSIPCallsCounters(localDomainName, remoteDomainName);		
			if (dc != null){
				dc.getOutgoingCallAttempts().increment();				
			}
		}
	}
	
	public void incIncomingCallAttempts(SipAction action, String localDomainName, String remoteDomainName){
		if (action.wouldReportStatistics(40)) {
			DomainCounters dc = getSIPCallsCounters(localDomainName, remoteDomainName);		
			if (dc != null){
				dc.getIncomingCallAttempts().increment();
			}
		}
	}
	
	/**
	 * First-response and answer times are data points in the calls branch, submitted at level 40
	 * like the call-attempt counts.
	 */
	public void submitTimeToFirstResonse(SipAction action, String localDomainName, String remoteDomainName, long value){
		if (action.wouldReportStatistics(40)) {
			DomainCounters dc = getSIPCallsCounters(localDomainName, remoteDomainName);		
			if (dc != null){
				dc.getTimeToFirstResonse().submitDataPoint(value);
			}
		}
	}
	
	public void submitTimeToAnswer(SipAction action, String localDomainName, String remoteDomainName, long value){
		if (action.wouldReportStatistics(40)) {
			DomainCounters dc = getSIPCallsCounters(localDomainName, remoteDomainName);		
			if (dc != null){
				dc.getTimeToAnswer().submitDataPoint(value);
			}
		}
	}
	
	/**
	 * The request counters share one DomainCounters per pair with the INVITE and BYE counters
	 * below, all under the SIP Requests branch.
	 */
	public void incSentRequestsNumber(SipAction action, String localDomainName, String remoteDomainName){
		if (action.wouldReportStatistics(40)) {
			DomainCounters dc = getSIPRequestsCounters(localDomainName, remoteDomainName);		
			if (dc != null){
				dc.getSentRequestsNumber().increment();
			}
		}
	}
	
	public void incReceivedRequestsNumber(SipAction action, String localDomainName, String remoteDomainName){
		if (action.wouldReportStatistics(40)) {
			DomainCounters dc = getSIPRequestsCounters(localDomainName, remoteDomainName);		
			if (dc != null){
				dc.getReceivedRequestsNumber().increment();
			}
		}
	}
	
	public void incRequestsSucceeded(SipAction action, String localDomainName, String remoteDomainName){
		if (action.wouldReportStatistics(40)) {
			DomainCounters dc = getSIPRequestsCounters(localDomainName, remoteDomainName);		
			if (dc != null){
				dc.getRequestsSucceeded().increment();
			}
		}
	}
	
	/**
	 * The 3xx, 4xx, 5xx and 6xx variants each have their own counter; the caller picks which one
	 * to call, since nothing here inspects a status code.
	 */
	public void incRequestsFailedWith3xx(SipAction action, String localDomainName, String remoteDomainName){
		if (action.wouldReportStatistics(40)) {
			DomainCounters dc = getSIPRequestsCounters(localDomainName, remoteDomainName);		
			if (dc != null){
				dc.getRequestsFailedWith3xx().increment();
			}
		}
	}
	
	public void incRequestsFailedWith4xx(SipAction action, String localDomainName, String remoteDomainName){
		if (action.wouldReportStatistics(40)) {
			DomainCounters dc = getSIPRequestsCounters(localDomainName, remoteDomainName);		
			if (dc != null){
				dc.getRequestsFailedWith4xx().increment();
			}
		}
	}
	
	public void incRequestsFailedWith5xx(SipAction action, String localDomainName, String remoteDomainName){
		if (action.wouldReportStatistics(40)) {
			DomainCounters dc = getSIPRequestsCounters(localDomainName, remoteDomainName);		
			if (dc != null){
				dc.getRequestsFailedWith5xx().increment();
			}
		}
	}
	
	public void incRequestsFailedWith6xx(SipAction action, String localDomainName, String remoteDomainName){
		if (action.wouldReportStatistics(40)) {
			DomainCounters dc = getSIPRequestsCounters(localDomainName, remoteDomainName);		
			if (dc != null){
				dc.getRequestsFailedWith6xx().increment();
			}
		}
	}
	
	public void incRequestsTimedOut (SipAction action, String localDomainName, String remoteDomainName){
		if (action.wouldReportStatistics(40)) {
			DomainCounters dc = getSIPRequestsCounters(localDomainName, remoteDomainName);		
			if (dc != null){
				dc.getRequestsTimedOut().increment();
			}
		}
	}
	
	/**
	 * INVITE outcome counters are gated at level 100 instead of the 40 used by the generic request
	 * outcome counters; whether both are recorded for one request depends on which methods the
	 * caller invokes.
	 */
	public void incINVITESucceeded(SipAction action, String localDomainName, String remoteDomainName){
		if (action.wouldReportStatistics(100)) {
			DomainCounters dc = getSIPRequestsCounters(localDomainName, remoteDomainName);		
			if (dc != null){
				dc.getINVITESucceeded().increment();
			}
		}
	}
	
	public void incINVITEFailedWith3xx(SipAction action, String localDomainName, String remoteDomainName){
		if (action.wouldReportStatistics(100)) {
			DomainCounters dc = getSIPRequestsCounters(localDomainName, remoteDomainName);		
			if (dc != null){
				dc.getINVITEFailedWith3xx().increment();
			}
		}
	}
	
	public void incINVITEFailedWith4xx(SipAction action, String localDomainName, String remoteDomainName){
		if (action.wouldReportStatistics(100)) {
			DomainCounters dc = getSIPRequestsCounters(localDomainName, remoteDomainName);		
			if (dc != null){
				dc.getINVITEFailedWith4xx().increment();
			}
		}
	}
	
	public void incINVITEFailedWith5xx(SipAction action, String localDomainName, String remoteDomainName){
		if (action.wouldReportStatistics(100)) {
			DomainCounters dc = getSIPRequestsCounters(localDomainName, remoteDomainName);		
			if (dc != null){
				dc.getINVITEFailedWith5xx().increment();
			}
		}
	}
	
	public void incINVITEFailedWith6xx(SipAction action, String localDomainName, String remoteDomainName){
		if (action.wouldReportStatistics(100)) {
			DomainCounters dc = getSIPRequestsCounters(localDomainName, remoteDomainName);		
			if (dc != null){
				dc.getINVITEFailedWith6xx().increment();
			}
		}
	}
	
	public void incINVITETimedOut (SipAction action, String localDomainName, String remoteDomainName){
		if (action.wouldReportStatistics(100)) {
			DomainCounters dc = getSIPRequestsCounters(localDomainName, remoteDomainName);		
			if (dc != null){
				dc.getINVITETimedOut().increment();
			}
		}
	}
	
	/**
	 * BYE outcome counters are also gated at level 100 and stored in the same requests
	 * DomainCounters as the INVITE ones.
	 */
	public void incBYESucceeded(SipAction action, String localDomainName, String remoteDomainName){
		if (action.wouldReportStatistics(100)) {
			DomainCounters dc = getSIPRequestsCounters(localDomainName, remoteDomainName);		
			if (dc != null){
				dc.getBYESucceeded().increment();
			}
		}
	}
	
	public void incBYEFailedWith3xx(SipAction action, String localDomainName, String remoteDomainName){
		if (action.wouldReportStatistics(100)) {
			DomainCounters dc = getSIPRequestsCounters(localDomainName, remoteDomainName);		
			if (dc != null){
				dc.getBYEFailedWith3xx().increment();
			}
		}
	}
	
	public void incBYEFailedWith4xx(SipAction action, String localDomainName, String remoteDomainName){
		if (action.wouldReportStatistics(100)) {
			DomainCounters dc = getSIPRequestsCounters(localDomainName, remoteDomainName);		
			if (dc != null){
				dc.getBYEFailedWith4xx().increment();
			}
		}
	}
	
	public void incBYEFailedWith5xx(SipAction action, String localDomainName, String remoteDomainName){
		if (action.wouldReportStatistics(100)) {
			DomainCounters dc = getSIPRequestsCounters(localDomainName, remoteDomainName);		
			if (dc != null){
				dc.getBYEFailedWith5xx().increment();
			}
		}
	}
	
	public void incBYEFailedWith6xx(SipAction action, String localDomainName, String remoteDomainName){
		if (action.wouldReportStatistics(100)) {
			DomainCounters dc = getSIPRequestsCounters(localDomainName, remoteDomainName);		
			if (dc != null){
				dc.getBYEFailedWith6xx().increment();
			}
		}
	}
	
	public void incBYETimedOut (SipAction action, String localDomainName, String remoteDomainName){
		if (action.wouldReportStatistics(100)) {
			DomainCounters dc = getSIPRequestsCounters(localDomainName, remoteDomainName);		
			if (dc != null){
				dc.getBYETimedOut().increment();
			}
		}
	}
	
	/**
	 * Verification-point verdicts go to the SIP Verification Points branch at level 40.
	 */
	public void incVPPassed(SipAction action, String localDomainName, String remoteDomainName){
		if (action.wouldReportStatistics(40)) {
			DomainCounters dc = getSIPVPsCounters(localDomainName, remoteDomainName);		
			if (dc != null){
				dc.getVPPassed().increment();
			}
		}
	}

	public void incVPFailed(SipAction action, String localDomainName, String remoteDomainName){
		if (action.wouldReportStatistics(40)) {
			DomainCounters dc = getSIPVPsCounters(localDomainName, remoteDomainName);		
			if (dc != null){
				dc.getVPFailed().increment();
			}
		}
	}
	
	public void incVPInconclusive(SipAction action, String localDomainName, String remoteDomainName){
		if (action.wouldReportStatistics(40)) {
			DomainCounters dc = getSIPVPsCounters(localDomainName, remoteDomainName);		
			if (dc != null){
				dc.getVPInconclusive().increment();
			}
		}
	}
	
	/**
	 * The message-level verdict counters are gated at level 60, and these three methods are the
	 * only ones that use that level.
	 */
	public void incMsgsWithVPPassed(SipAction action, String localDomainName, String remoteDomainName){
		if (action.wouldReportStatistics(60)) {
			DomainCounters dc = getSIPVPsCounters(localDomainName, remoteDomainName);		
			if (dc != null){
				dc.getMsgsWithVPPassed().increment();
			}
		}
	}
	
	public void incMsgsWithVPFailed(SipAction action, String localDomainName, String remoteDomainName){
		if (action.wouldReportStatistics(60)) {
			DomainCounters dc = getSIPVPsCounters(localDomainName, remoteDomainName);		
			if (dc != null){
				dc.getMsgsWithVPFailed().increment();
			}
		}
	}
	
	public void incMsgsWithVPInconclusive(SipAction action, String localDomainName, String remoteDomainName){
		if (action.wouldReportStatistics(60)) {
			DomainCounters dc = getSIPVPsCounters(localDomainName, remoteDomainName);		
			if (dc != null){
				dc.getMsgsWithVPInconclusive().increment();
			}
		}
	}
	
}
