/*
 * Maps fixed English names of SIP statistics, counters and domains to the localized text fetched
 * through Messages, and hands any other string to the superclass translator. A static table of
 * label and message-key pairs is evaluated once, when the class is initialized. Each instance
 * copies that table into its own HashMap on the first call to either canTranslate or
 * translateString, whichever comes first. Both methods look in that map before the superclass, so
 * a label listed here gets this table's text even if the superclass would also translate it. The
 * two methods share only the map; neither depends on the other being called first.
 */
package com.ibm.haifa.test.lt.execution.results.sip;

import com.ibm.rational.test.lt.execution.results.view.data.stringtranslator.RPTStringTranslator;

import java.util.HashMap;
import java.util.Map;

/**
 * Translator for the labels of SIP result counters. It adds nothing beyond the two overridden
 * methods and a private helper; all state is the lazily filled map plus the shared static table.
 * Callers use it like any RPTStringTranslator: ask canTranslate for a string, then translateString
 * for the text. Because the local map is consulted first, the superclass only ever sees strings
 * absent from the table below (or, in translateString, strings whose stored value is null). Adding
 * a label therefore needs only a new row in the table; neither method has to change.
 */
public class SIPStatStringTranslator extends RPTStringTranslator {

	/**
	 * Per-instance lookup from exact English label to translated text. It stays null until the
	 * first call to canTranslate or translateString, and each of those checks for null and fills
	 * it through initTransMap before reading it. Once filled it is never cleared or rebuilt, so
	 * later edits to the static table's rows would not reach an instance that has already built
	 * its map. Keys are compared with String.equals through hashing, so matching is exact and case
	 * sensitive.
	 */
	private Map<String, String> transMap;
	/**
	 * Rows of two strings: index 0 is the English label matched against incoming text, index 1 is
	 * the translated value. Every value is computed by Messages.getString when the class is
	 * initialized, not on each lookup, so whatever that call returns at load time is what every
	 * instance later hands out. The message keys are passed exactly as written and must match the
	 * resource entries character for character. Each row needs at least two elements, or
	 * initTransMap throws ArrayIndexOutOfBoundsException while copying it. The label "SIP
	 * Verification Points" appears in two rows with the same message key; the later put replaces
	 * the earlier with the same value.
	 */
	private final static String[][] translations = new String[][]{
			{"SIP Statistics", Messages.getString("SIPStatStringTranslator.SIPStatistics")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"SIP Calls", Messages.getString("SIPStatStringTranslator.SIPCalls")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"SIP Messages", Messages.getString("SIPStatStringTranslator.SIPMessages")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"SIP Requests", Messages.getString("SIPStatStringTranslator.SIPRequests")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"SIP Verification Points", Messages.getString("SIPStatStringTranslator.SIPVerificationPoints")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Local Domain", Messages.getString("SIPStatStringTranslator.LocalDomain")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"All Domains", Messages.getString("SIPStatStringTranslator.AllDomains")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Remote Domain", Messages.getString("SIPStatStringTranslator.RemoteDomain")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Incoming Call Attempts", Messages.getString("SIPStatStringTranslator.IncomingCallAttempts")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Outgoing Call Attempts", Messages.getString("SIPStatStringTranslator.OutgoingCallAttempts")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Average Time To Answer Standard Deviation For All Domains For Interval", Messages.getString("SIPStatStringTranslator.AvgTimeToAnswerStdDevAllDomainsForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Average Time To Answer Standard Deviation For All Domains For Run", Messages.getString("SIPStatStringTranslator.AvgTimeToAnswerStdDevAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Average Time To First Response Standard Deviation For All Domains For Interval", Messages.getString("SIPStatStringTranslator.AvgTimeToFirstResponseDevAllDomainsForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Average Time To First Response Standard Deviation For All Domains For Run", Messages.getString("SIPStatStringTranslator.AvgTimeToFirstResponseDevAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Average Time To Answer Standard Deviation For Domain For Interval", Messages.getString("SIPStatStringTranslator.AvgTimeToAnswerStdDevForDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Average Time To Answer Standard Deviation For Domain For Run", Messages.getString("SIPStatStringTranslator.AvgTimeToAnswerStdDevForDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Average Time To First Response Standard Deviation For Domain For Interval", Messages.getString("SIPStatStringTranslator.AvgTimeToFirstResponseDevForDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Average Time To First Response Standard Deviation For Domain For Run", Messages.getString("SIPStatStringTranslator.AvgTimeToFirstResponseDevForDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Received Messages Number", Messages.getString("SIPStatStringTranslator.ReceivedMessagesNumber")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Sent Messages Number", Messages.getString("SIPStatStringTranslator.SentMessagesNumber")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"BYE Failed With 3xx", Messages.getString("SIPStatStringTranslator.ByeFailedWith3xx")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"BYE Failed With 4xx", Messages.getString("SIPStatStringTranslator.ByeFailedWith4xx")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"BYE Failed With 5xx", Messages.getString("SIPStatStringTranslator.ByeFailedWith5xx")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"BYE Failed With 6xx", Messages.getString("SIPStatStringTranslator.ByeFailedWith6xx")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"BYE Succeeded", Messages.getString("SIPStatStringTranslator.ByeSucceeded")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"BYE Timed Out", Messages.getString("SIPStatStringTranslator.ByeTimedOut")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"INVITE Failed With 3xx", Messages.getString("SIPStatStringTranslator.InviteFailedWith3xx")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"INVITE Failed With 4xx", Messages.getString("SIPStatStringTranslator.InviteFailedWith4xx")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"INVITE Failed With 5xx", Messages.getString("SIPStatStringTranslator.InviteFailedWith5xx")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"INVITE Failed With 6xx", Messages.getString("SIPStatStringTranslator.InviteFailedWith6xx")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"INVITE Succeeded", Messages.getString("SIPStatStringTranslator.InviteSucceeded")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"INVITE Timed Out", Messages.getString("SIPStatStringTranslator.InviteTimedOut")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Received Requests Number", Messages.getString("SIPStatStringTranslator.ReceivedRequestsNumber")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Sent Requests Number", Messages.getString("SIPStatStringTranslator.SentRequestsNumber")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Requests Failed With 3xx", Messages.getString("SIPStatStringTranslator.RequestsFailedWith3xx")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Requests Failed With 4xx", Messages.getString("SIPStatStringTranslator.RequestsFailedWith4xx")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Requests Failed With 5xx", Messages.getString("SIPStatStringTranslator.RequestsFailedWith5xx")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Requests Failed With 6xx", Messages.getString("SIPStatStringTranslator.RequestsFailedWith6xx")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Requests Succeeded", Messages.getString("SIPStatStringTranslator.RequestsSucceeded")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Requests Timed Out", Messages.getString("SIPStatStringTranslator.RequestsTimedOut")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"SIP Verification Points", Messages.getString("SIPStatStringTranslator.SIPVerificationPoints")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"SIP Counters", Messages.getString("SIPStatStringTranslator.SIPCounters")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Responses Received", Messages.getString("SIPStatStringTranslator.ResponsesReceived")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Requests Sent", Messages.getString("SIPStatStringTranslator.RequestsSent")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Time To Answer", Messages.getString("SIPStatStringTranslator.TimeToAnswer")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Time To First Response", Messages.getString("SIPStatStringTranslator.TimeToFirstResponse")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Successes", Messages.getString("SIPStatStringTranslator.Successes")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Failures", Messages.getString("SIPStatStringTranslator.Failures")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Total Messages Sent By All Domains For Run", Messages.getString("SIPStatStringTranslator.TotalMessagesSentByAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Total Messages Sent By All Domains For Interval", Messages.getString("SIPStatStringTranslator.TotalMessagesSentByAllDomainsForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Total Messages Received By All Domains For Run", Messages.getString("SIPStatStringTranslator.TotalMessagesReceivedByAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Total Messages Received By All Domains For Interval", Messages.getString("SIPStatStringTranslator.TotalMessagesReceivedByAllDomainsForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Total Messages Sent By Domain For Run", Messages.getString("SIPStatStringTranslator.TotalMessagesSentByDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Total Messages Sent By Domain For Interval", Messages.getString("SIPStatStringTranslator.TotalMessagesSentByDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Total Messages Received By Domain For Run", Messages.getString("SIPStatStringTranslator.TotalMessagesReceivedByDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Total Messages Received By Domain For Interval", Messages.getString("SIPStatStringTranslator.TotalMessagesReceivedByDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Total Outgoing Call Attempts For All Domains For Run", Messages.getString("SIPStatStringTranslator.TotalOutgoingCallAttemptsAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Total Outgoing Call Attempts For All Domains For Interval", Messages.getString("SIPStatStringTranslator.TotalOutgoingCallAttemptsAllDomainsForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Total Incoming Call Attempts For All Domains For Run", Messages.getString("SIPStatStringTranslator.TotalIncomingCallAttemptsAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Total Incoming Call Attempts For All Domains For Interval", Messages.getString("SIPStatStringTranslator.TotalIncomingCallAttemptsAllDomainsForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Average Time To First Response For All Domains For Run", Messages.getString("SIPStatStringTranslator.AvgTimeToFirstResponseAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Average Time To First Response For All Domains For Interval", Messages.getString("SIPStatStringTranslator.AvgTimeToFirstResponseAllDomainsForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Minimum Time To First Response For All Domains For Run", Messages.getString("SIPStatStringTranslator.MinTimeToFirstResponseAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Minimum Time To First Response For All Domains For Interval", Messages.getString("SIPStatStringTranslator.MinTimeToFirstResponseAllDomainsForINterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Maximum Time To First Response For All Domains For Run", Messages.getString("SIPStatStringTranslator.MaxTimeToFirstResponseAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Maximum Time To First Response For All Domains For Interval", Messages.getString("SIPStatStringTranslator.MaxTimeToFirstResponseAllDomainsForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Average Time To Answer For All Domains For Run", Messages.getString("SIPStatStringTranslator.AvgTimeToAnswerAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Average Time To Answer For All Domains For Interval", Messages.getString("SIPStatStringTranslator.AvgTimeToAnswerAllDomainsForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Minimum Time To Answer For All Domains For Run", Messages.getString("SIPStatStringTranslator.MinTimeToAnswerAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Minimum Time To Answer For All Domains For Interval", Messages.getString("SIPStatStringTranslator.MinTimeToAnswerAllDomainsForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Maximum Time To Answer For All Domains For Run", Messages.getString("SIPStatStringTranslator.MaxTimeToAnswerAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Maximum Time To Answer For All Domains For Interval", Messages.getString("SIPStatStringTranslator.MaxTimeToAnswerAllDomainsForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Total Outgoing Call Attempts For Domain For Run", Messages.getString("SIPStatStringTranslator.TotalOutgoingCallAttemptsForDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Total Outgoing Call Attempts For Domain For Interval", Messages.getString("SIPStatStringTranslator.TotalOutgoingCallAttemptsForDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Total Incoming Call Attempts For Domain For Run", Messages.getString("SIPStatStringTranslator.TotalIncomingCallAttemptsForDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Total Incoming Call Attempts For Domain For Interval", Messages.getString("SIPStatStringTranslator.TotalIncomingCallAttemptsForDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Average Time To First Response For Domain For Run", Messages.getString("SIPStatStringTranslator.AvgTimeToFirstResponseForDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Average Time To First Response For Domain For Interval", Messages.getString("SIPStatStringTranslator.AvgTimeToFirstResponseForDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Minimum Time To First Response For Domain For Run", Messages.getString("SIPStatStringTranslator.MinTimeToFirstResponseForDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Minimum Time To First Response For Domain For Interval", Messages.getString("SIPStatStringTranslator.MinTimeToFirstResponseForDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Maximum Time To First Response For Domain For Run", Messages.getString("SIPStatStringTranslator.MaxTimeToFirstResponseForDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Maximum Time To First Response For Domain For Interval", Messages.getString("SIPStatStringTranslator.MaxTimeToFirstResponseForDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Average Time To Answer For Domain For Run", Messages.getString("SIPStatStringTranslator.AvgTimeToAnswerForDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Average Time To Answer For Domain For Interval", Messages.getString("SIPStatStringTranslator.AvgTimeToAnswerForDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Minimum Time To Answer For Domain For Run", Messages.getString("SIPStatStringTranslator.MinTimeToAnswerForDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Minimum Time To Answer For Domain For Interval", Messages.getString("SIPStatStringTranslator.MinTimeToAnswerForDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Maximum Time To Answer For Domain For Run", Messages.getString("SIPStatStringTranslator.MaxTimeToAnswerForDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Maximum Time To Answer For Domain For Interval", Messages.getString("SIPStatStringTranslator.MaxTimeToAnswerForDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Total Requests Sent By All Domains For Run", Messages.getString("SIPStatStringTranslator.TotalRequestsSentAllDomainsRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Total Requests Sent By All Domains For Interval", Messages.getString("SIPStatStringTranslator.TotalRequestsSentAllDomainsInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Total Requests Received By All Domains For Run", Messages.getString("SIPStatStringTranslator.TotalRequestsReceivedAllDomainsRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Total Requests Received By All Domains For Interval", Messages.getString("SIPStatStringTranslator.TotalRequestsReceivedAllDomainsInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Requests Rate For All Domains For Run", Messages.getString("SIPStatStringTranslator.RequestRateAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Requests Rate For All Domains For Interval", Messages.getString("SIPStatStringTranslator.RequestRateAllDomainsForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Requests Succeeded For All Domains For Run", Messages.getString("SIPStatStringTranslator.RequestSucceededForAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Requests Succeeded For All Domains For Interval", Messages.getString("SIPStatStringTranslator.RequestSucceededForAllDomainsForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Requests Failed With 3xx For All Domains For Run", Messages.getString("SIPStatStringTranslator.RequestsFailed3xxForAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Requests Failed With 3xx For All Domains For Interval", Messages.getString("SIPStatStringTranslator.RequestsFailed3xxForAllDomainsForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Requests Failed With 4xx For All Domains For Run", Messages.getString("SIPStatStringTranslator.RequestsFailed4xxForAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Requests Failed With 4xx For All Domains For Interval", Messages.getString("SIPStatStringTranslator.RequestsFailed4xxForAllDomainsForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Requests Failed With 5xx For All Domains For Run", Messages.getString("SIPStatStringTranslator.RequestsFailed5xxForAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Requests Failed With 5xx For All Domains For Interval", Messages.getString("SIPStatStringTranslator.RequestsFailed5xxForAllDomainsForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Requests Failed With 6xx For All Domains For Run", Messages.getString("SIPStatStringTranslator.RequestsFailed6xxForAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Requests Failed With 6xx For All Domains For Interval", Messages.getString("SIPStatStringTranslator.RequestsFailed6xxForAllDomainsForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Requests Timed Out For All Domains For Run", Messages.getString("SIPStatStringTranslator.RequestsTimedOutForAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Requests Timed Out For All Domains For Interval", Messages.getString("SIPStatStringTranslator.RequestsTimedOutForAllDomainsForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent Requests Succeeded For All Domains For Run", Messages.getString("SIPStatStringTranslator.PercentRequestsSucceededAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent Requests Succeeded For All Domains For Interval", Messages.getString("SIPStatStringTranslator.PercentRequestsSucceededAllDomainsForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent Requests Failed With 3xx For All Domains For Run", Messages.getString("SIPStatStringTranslator.PercentRequestsFailed3xxAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent Requests Failed With 3xx For All Domains For Interval", Messages.getString("SIPStatStringTranslator.PercentRequestsFailed3xxAllDomainsForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent Requests Failed With 4xx For All Domains For Run", Messages.getString("SIPStatStringTranslator.PercentRequestsFailed4xxAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent Requests Failed With 4xx For All Domains For Interval", Messages.getString("SIPStatStringTranslator.PercentRequestsFailed4xxAllDomainsForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent Requests Failed With 5xx For All Domains For Run", Messages.getString("SIPStatStringTranslator.PercentRequestsFailed5xxAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent Requests Failed With 5xx For All Domains For Interval", Messages.getString("SIPStatStringTranslator.PercentRequestsFailed5xxAllDomainsForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent Requests Failed With 6xx For All Domains For Run", Messages.getString("SIPStatStringTranslator.PercentRequestsFailed6xxAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent Requests Failed With 6xx For All Domains For Interval", Messages.getString("SIPStatStringTranslator.PercentRequestsFailed6xxAllDomainsForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent Requests Timed Out For All Domains For Run", Messages.getString("SIPStatStringTranslator.PercentRequestsTimedOutAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent Requests Timed Out For All Domains For Interval", Messages.getString("SIPStatStringTranslator.PercentRequestsTimedOutAllDomainsForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"INVITE Requests Succeeded For All Domains For Run", Messages.getString("SIPStatStringTranslator.InvitesSucceededAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"INVITE Requests Succeeded For All Domains For Interval", Messages.getString("SIPStatStringTranslator.InvitesSucceededAllDomainsForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"INVITE Requests Failed With 3xx For All Domains For Run", Messages.getString("SIPStatStringTranslator.InvitesFailed3xxAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"INVITE Requests Failed With 3xx For All Domains For Interval", Messages.getString("SIPStatStringTranslator.InvitesFailed3xxAllDomainsForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"INVITE Requests Failed With 4xx For All Domains For Run", Messages.getString("SIPStatStringTranslator.InvitesFailed4xxAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"INVITE Requests Failed With 4xx For All Domains For Interval", Messages.getString("SIPStatStringTranslator.InvitesFailed4xxAllDomainsForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"INVITE Requests Failed With 5xx For All Domains For Run", Messages.getString("SIPStatStringTranslator.InvitesFailed5xxAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"INVITE Requests Failed With 5xx For All Domains For Interval", Messages.getString("SIPStatStringTranslator.InvitesFailed5xxAllDomainsForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"INVITE Requests Failed With 6xx For All Domains For Run", Messages.getString("SIPStatStringTranslator.InvitesFailed6xxAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"INVITE Requests Failed With 6xx For All Domains For Interval", Messages.getString("SIPStatStringTranslator.InvitesFailed6xxAllDomainsForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"INVITE Requests Timed Out For All Domains For Run", Messages.getString("SIPStatStringTranslator.InvitesTimedOutAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"INVITE Requests Timed Out For All Domains For Interval", Messages.getString("SIPStatStringTranslator.InvitesTimedOutAllDomainsForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent INVITE Requests Succeeded For All Domains For Run", Messages.getString("SIPStatStringTranslator.PercentInvitesSucceededAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent INVITE Requests Succeeded For All Domains For Interval", Messages.getString("SIPStatStringTranslator.PercentInvitesSucceededAllDomainsForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent INVITE Requests Failed With 3xx For All Domains For Run", Messages.getString("SIPStatStringTranslator.PercentInvitesFailed3xxAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent INVITE Requests Failed With 3xx For All Domains For Interval", Messages.getString("SIPStatStringTranslator.PercentInvitesFailed3xxAllDomainsForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent INVITE Requests Failed With 4xx For All Domains For Run", Messages.getString("SIPStatStringTranslator.PercentInvitesFailed4xxAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent INVITE Requests Failed With 4xx For All Domains For Interval", Messages.getString("SIPStatStringTranslator.PercentInvitesFailed4xxAllDomainsForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent INVITE Requests Failed With 5xx For All Domains For Run", Messages.getString("SIPStatStringTranslator.PercentInvitesFailed5xxAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent INVITE Requests Failed With 5xx For All Domains For Interval", Messages.getString("SIPStatStringTranslator.PercentInvitesFailed5xxAllDomainsForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent INVITE Requests Failed With 6xx For All Domains For Run", Messages.getString("SIPStatStringTranslator.PercentInvitesFailed6xxAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent INVITE Requests Failed With 6xx For All Domains For Interval", Messages.getString("SIPStatStringTranslator.PercentInvitesFailed6xxAllDomainsForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent INVITE Requests Timed Out For All Domains For Run", Messages.getString("SIPStatStringTranslator.PercentInvitesTimedOutAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent INVITE Requests Timed Out For All Domains For Interval", Messages.getString("SIPStatStringTranslator.PercentInvitesTimedOutAllDomainsForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"BYE Requests Succeeded For All Domains For Run", Messages.getString("SIPStatStringTranslator.ByeSucceededAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"BYE Requests Succeeded For All Domains For Interval", Messages.getString("SIPStatStringTranslator.ByeSucceededAllDomainsForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"BYE Requests Failed With 3xx For All Domains For Run", Messages.getString("SIPStatStringTranslator.ByeFailed3xxAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"BYE Requests Failed With 3xx For All Domains For Interval", Messages.getString("SIPStatStringTranslator.ByeFailed3xxAllDomainsForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"BYE Requests Failed With 4xx For All Domains For Run", Messages.getString("SIPStatStringTranslator.ByeFailed4xxAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"BYE Requests Failed With 4xx For All Domains For Interval", Messages.getString("SIPStatStringTranslator.ByeFailed4xxAllDomainsForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"BYE Requests Failed With 5xx For All Domains For Run", Messages.getString("SIPStatStringTranslator.ByeFailed5xxAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"BYE Requests Failed With 5xx For All Domains For Interval", Messages.getString("SIPStatStringTranslator.ByeFailed5xxAllDomainsForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"BYE Requests Failed With 6xx For All Domains For Run", Messages.getString("SIPStatStringTranslator.ByeFailed6xxAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"BYE Requests Failed With 6xx For All Domains For Interval", Messages.getString("SIPStatStringTranslator.ByeFailed6xxAllDomainsForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"BYE Requests Timed Out For All Domains For Run", Messages.getString("SIPStatStringTranslator.ByeTimedOutAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"BYE Requests Timed Out For All Domains For Interval", Messages.getString("SIPStatStringTranslator.ByeTimedOutAllDomainsForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Total Requests Sent By Domain For Run", Messages.getString("SIPStatStringTranslator.TotalRequestsSentByDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Total Requests Sent By Domain For Interval", Messages.getString("SIPStatStringTranslator.TotalRequestsSentByDomainForINterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Total Requests Received By Domain For Run", Messages.getString("SIPStatStringTranslator.TotalRequestsReceivedByDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Total Requests Received By Domain For Interval", Messages.getString("SIPStatStringTranslator.TotalRequestsReceivedByDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Incoming Requests Rate For Domain For Run", Messages.getString("SIPStatStringTranslator.IncomingRequestsRateForDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Incoming Requests Rate For Domain For Interval", Messages.getString("SIPStatStringTranslator.IncomingRequestsRateForDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Outgoing Requests Rate For Domain For Run", Messages.getString("SIPStatStringTranslator.OutgoingRequestsRateForDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Outgoing Requests Rate For Domain For Interval", Messages.getString("SIPStatStringTranslator.OutgoingRequestsRateForDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Requests Succeeded For Domain For Run", Messages.getString("SIPStatStringTranslator.RequestsSucceededForDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Requests Succeeded For Domain For Interval", Messages.getString("SIPStatStringTranslator.RequestsSucceededForDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Requests Failed With 3xx For Domain For Run", Messages.getString("SIPStatStringTranslator.RequestsFailed3xxForDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Requests Failed With 3xx For Domain For Interval", Messages.getString("SIPStatStringTranslator.RequestsFailed3xxForDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Requests Failed With 4xx For Domain For Run", Messages.getString("SIPStatStringTranslator.RequestsFailed4xxForDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Requests Failed With 4xx For Domain For Interval", Messages.getString("SIPStatStringTranslator.RequestsFailed4xxForDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Requests Failed With 5xx For Domain For Run", Messages.getString("SIPStatStringTranslator.RequestsFailed5xxForDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Requests Failed With 5xx For Domain For Interval", Messages.getString("SIPStatStringTranslator.RequestsFailed5xxForDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Requests Failed With 6xx For Domain For Run", Messages.getString("SIPStatStringTranslator.RequestsFailed6xxForDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Requests Failed With 6xx For Domain For Interval", Messages.getString("SIPStatStringTranslator.RequestsFailed6xxForDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Requests Timed Out For Domain For Run", Messages.getString("SIPStatStringTranslator.RequestsTimedOutForDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Requests Timed Out For Domain For Interval", Messages.getString("SIPStatStringTranslator.RequestsTimedOutForDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent Requests Succeeded For Domain For Run", Messages.getString("SIPStatStringTranslator.PercentRequestsSucceededForDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent Requests Succeeded For Domain For Interval", Messages.getString("SIPStatStringTranslator.PercentRequestsSucceededForDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent Requests Failed With 3xx For Domain For Run", Messages.getString("SIPStatStringTranslator.PercentRequestsFailed3xxForDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent Requests Failed With 3xx For Domain For Interval", Messages.getString("SIPStatStringTranslator.PercentRequestsFailed3xxForDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent Requests Failed With 4xx For Domain For Run", Messages.getString("SIPStatStringTranslator.PercentRequestsFailed4xxForDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent Requests Failed With 4xx For Domain For Interval", Messages.getString("SIPStatStringTranslator.PercentRequestsFailed4xxForDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent Requests Failed With 5xx For Domain For Run", Messages.getString("SIPStatStringTranslator.PercentRequestsFailed5xxForDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent Requests Failed With 5xx For Domain For Interval", Messages.getString("SIPStatStringTranslator.PercentRequestsFailed5xxForDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent Requests Failed With 6xx For Domain For Run", Messages.getString("SIPStatStringTranslator.PercentRequestsFailed6xxForDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent Requests Failed With 6xx For Domain For Interval", Messages.getString("SIPStatStringTranslator.PercentRequestsFailed6xxForDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent Requests Timed Out For Domain For Run", Messages.getString("SIPStatStringTranslator.PercentRequestsTimedOutForDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent Requests Timed Out For Domain For Interval", Messages.getString("SIPStatStringTranslator.PercentRequestsTimedOutForDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"INVITE Requests Succeeded For Domain For Run", Messages.getString("SIPStatStringTranslator.InvitesSucceededForDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"INVITE Requests Succeeded For Domain For Interval", Messages.getString("SIPStatStringTranslator.InvitesSucceededForDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"INVITE Requests Failed With 3xx For Domain For Run", Messages.getString("SIPStatStringTranslator.InvitesFailed3xxForDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"INVITE Requests Failed With 3xx For Domain For Interval", Messages.getString("SIPStatStringTranslator.InvitesFailed3xxForDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"INVITE Requests Failed With 4xx For Domain For Run", Messages.getString("SIPStatStringTranslator.InvitesFailed4xxForDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"INVITE Requests Failed With 4xx For Domain For Interval", Messages.getString("SIPStatStringTranslator.InvitesFailed4xxForDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"INVITE Requests Failed With 5xx For Domain For Run", Messages.getString("SIPStatStringTranslator.InvitesFailed5xxForDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"INVITE Requests Failed With 5xx For Domain For Interval", Messages.getString("SIPStatStringTranslator.InvitesFailed5xxForDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"INVITE Requests Failed With 6xx For Domain For Run", Messages.getString("SIPStatStringTranslator.InvitesFailed6xxForDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"INVITE Requests Failed With 6xx For Domain For Interval", Messages.getString("SIPStatStringTranslator.InvitesFailed6xxForDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"INVITE Requests Timed Out For Domain For Run", Messages.getString("SIPStatStringTranslator.InvitesTimedOutForDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"INVITE Requests Timed Out For Domain For Interval", Messages.getString("SIPStatStringTranslator.InvitesTimedOutForDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent INVITE Requests Succeeded For Domain For Run", Messages.getString("SIPStatStringTranslator.PercentInvitesSucceededForDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent INVITE Requests Succeeded For Domain For Interval", Messages.getString("SIPStatStringTranslator.PercentInvitesSucceededForDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent INVITE Requests Failed With 3xx For Domain For Run", Messages.getString("SIPStatStringTranslator.PercentInvitesFailed3xxForDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent INVITE Requests Failed With 3xx For Domain For Interval", Messages.getString("SIPStatStringTranslator.PercentInvitesFailed3xxForDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent INVITE Requests Failed With 4xx For Domain For Run", Messages.getString("SIPStatStringTranslator.PercentInvitesFailed4xxForDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent INVITE Requests Failed With 4xx For Domain For Interval", Messages.getString("SIPStatStringTranslator.PercentInvitesFailed4xxForDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent INVITE Requests Failed With 5xx For Domain For Run", Messages.getString("SIPStatStringTranslator.PercentInvitesFailed5xxForDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent INVITE Requests Failed With 5xx For Domain For Interval", Messages.getString("SIPStatStringTranslator.PercentInvitesFailed5xxForDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent INVITE Requests Failed With 6xx For Domain For Run", Messages.getString("SIPStatStringTranslator.PercentInvitesFailed6xxForDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent INVITE Requests Failed With 6xx For Domain For Interval", Messages.getString("SIPStatStringTranslator.PercentInvitesFailed6xxForDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent INVITE Requests Timed Out For Domain For Run", Messages.getString("SIPStatStringTranslator.PercentInvitesTimedOutForDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent INVITE Requests Timed Out For Domain For Interval", Messages.getString("SIPStatStringTranslator.PercentInvitesTimedOutForDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"BYE Requests Succeeded For Domain For Run", Messages.getString("SIPStatStringTranslator.ByeSucceededForDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"BYE Requests Succeeded For Domain For Interval", Messages.getString("SIPStatStringTranslator.ByeSucceededForDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"BYE Requests Failed With 3xx For Domain For Run", Messages.getString("SIPStatStringTranslator.ByeFailed3xxForDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"BYE Requests Failed With 3xx For Domain For Interval", Messages.getString("SIPStatStringTranslator.ByeFailed3xxForDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"BYE Requests Failed With 4xx For Domain For Run", Messages.getString("SIPStatStringTranslator.ByeFailed4xxForDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"BYE Requests Failed With 4xx For Domain For Interval", Messages.getString("SIPStatStringTranslator.ByeFailed4xxForDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"BYE Requests Failed With 5xx For Domain For Run", Messages.getString("SIPStatStringTranslator.ByeFailed5xxForDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"BYE Requests Failed With 5xx For Domain For Interval", Messages.getString("SIPStatStringTranslator.ByeFailed5xxForDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"BYE Requests Failed With 6xx For Domain For Run", Messages.getString("SIPStatStringTranslator.ByeFailed6xxForDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"BYE Requests Failed With 6xx For Domain For Interval", Messages.getString("SIPStatStringTranslator.ByeFailed6xxForDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"BYE Requests Timed Out For Domain For Run", Messages.getString("SIPStatStringTranslator.ByeTimedOutForDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"BYE Requests Timed Out For Domain For Interval", Messages.getString("SIPStatStringTranslator.ByeTimedOutForDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Total VP Passed For All Domains For Run", Messages.getString("SIPStatStringTranslator.TotalVpsPassedForAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Total VP Failed For All Domains For Run", Messages.getString("SIPStatStringTranslator.TotalVpsFailedForAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Total VP Inconclusive For All Domains For Run", Messages.getString("SIPStatStringTranslator.TotalVpsInconclusiveForAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Total VP Passed For All Domains For Interval", Messages.getString("SIPStatStringTranslator.TotalVpsPassedForAllDomainsForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Total VP Failed For All Domains For Interval", Messages.getString("SIPStatStringTranslator.TotalVpsFailedForAllDomainsForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Total VP Inconclusive For All Domains For Interval", Messages.getString("SIPStatStringTranslator.TotalVpsInconclusiveForAllDomainsForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent VP Passed For All Domains For Run", Messages.getString("SIPStatStringTranslator.PercentVpsPassedForAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent VP Passed For All Domains For Interval", Messages.getString("SIPStatStringTranslator.PercentVpsPassedForAllDomainsForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Total Messages With VP Passed For All Domains For Run", Messages.getString("SIPStatStringTranslator.TotalMessagesWithVpsPassedAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Total Messages With VP Passed For All Domains For Interval", Messages.getString("SIPStatStringTranslator.TotalMessagesWithVpsPassedAllDomainsForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Total Messages With VP Failed For All Domains For Run", Messages.getString("SIPStatStringTranslator.TotalMessagesWithVpsFailedAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Total Messages With VP Failed For All Domains For Interval", Messages.getString("SIPStatStringTranslator.TotalMessagesWithVpsFailedAllDomainsForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Total Messages With VP Inconclusive For All Domains For Run", Messages.getString("SIPStatStringTranslator.TotalMessagesWithVpsInconclusiveAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Total Messages With VP Inconclusive For All Domains For Interval", Messages.getString("SIPStatStringTranslator.TotalMessagesWithVpsInconclusiveAllDomainsForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"MSG VP FAIL", Messages.getString("SIPStatStringTranslator.MessagesWithVpFailed")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"MSG VP INCONCLUSIVE", Messages.getString("SIPStatStringTranslator.MessagesWithVpInconclusive")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"MSG VP PASS", Messages.getString("SIPStatStringTranslator.MessagesWithVpPassed")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"VP FAIL", Messages.getString("SIPStatStringTranslator.VpFailed")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"VP INCONCLUSIVE", Messages.getString("SIPStatStringTranslator.VpInconclusive")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"VP PASS", Messages.getString("SIPStatStringTranslator.VpPassed")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent Messages With VP Passed For All Domains For Run", Messages.getString("SIPStatStringTranslator.PercentMessagesWithVpsPassedAllDomainsForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent Messages With VP Passed For All Domains For Interval", Messages.getString("SIPStatStringTranslator.PercentMessagesWithVpsPassedAllDomainsForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Total VP Passed For Domain For Run", Messages.getString("SIPStatStringTranslator.TotalVpsPassedForDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Total VP Passed For Domain For Interval", Messages.getString("SIPStatStringTranslator.TotalVpsPassedForDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Total VP Failed For Domain For Run", Messages.getString("SIPStatStringTranslator.TotalVpsFailedForDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Total VP Failed For Domain For Interval", Messages.getString("SIPStatStringTranslator.TotalVpsFailedForDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Total VP Inconclusive For Domain For Run", Messages.getString("SIPStatStringTranslator.TotalVpsInconclusiveForDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Total VP Inconclusive For Domain For Interval", Messages.getString("SIPStatStringTranslator.TotalVpsInconclusiveForDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent VP Passed For Domain For Run", Messages.getString("SIPStatStringTranslator.PercentVpsPassedForDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent VP Passed For Domain For Interval", Messages.getString("SIPStatStringTranslator.PercentVpsPassedForDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Total Messages With VP Passed For Domain For Run", Messages.getString("SIPStatStringTranslator.TotalMessagesWithVpsPassedForDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Total Messages With VP Passed For Domain For Interval", Messages.getString("SIPStatStringTranslator.TotalMessagesWithVpsPassedForDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Total Messages With VP Failed For Domain For Run", Messages.getString("SIPStatStringTranslator.TotalMessagesWithVpsFailedForDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Total Messages With VP Failed For Domain For Interval", Messages.getString("SIPStatStringTranslator.TotalMessagesWithVpsFailedForDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Total Messages With VP Inconclusive For Domain For Run", Messages.getString("SIPStatStringTranslator.TotalMessagesWithVpsInconclusiveForDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Total Messages With VP Inconclusive For Domain For Interval", Messages.getString("SIPStatStringTranslator.TotalMessagesWithVpsInconclusiveForDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent Messages With VP Passed For Domain For Run", Messages.getString("SIPStatStringTranslator.PercentMessagesWithVpsPassedForDomainForRun")}, //$NON-NLS-1$ //$NON-NLS-2$
			{"Percent Messages With VP Passed For Domain For Interval", Messages.getString("SIPStatStringTranslator.PercentMessagesWithVpsPassedForDomainForInterval")}, //$NON-NLS-1$ //$NON-NLS-2$
	};

	/**
	 * Reports whether this translator has text for the string, counting both its own table and
	 * whatever the superclass accepts. For example, "BYE Timed Out" is a key in the local map, so
	 * the method returns true without consulting the superclass; for a label not in the table,
	 * such as "Some Other Counter", the answer is whatever super.canTranslate returns for it. The
	 * local test uses containsKey, which looks at keys only, so a row is reported as translatable
	 * here regardless of the value stored for it.
	 */
	@Override
	public boolean canTranslate(String string) {
		// Builds the map on first use, because translateString may not have been called yet and
		// the map would otherwise still be null when containsKey runs below.
		if (transMap == null) {
			// After this call transMap holds one entry per distinct label in the table, and the
			// null test above will not trigger again for this instance.
			initTransMap();
		}
		// The table is searched first; only on a miss does control go to the superclass. The match
		// is the whole string, exact and case sensitive: "SIP Calls" is found, but "sip calls" or
		// "SIP Calls " with a trailing space are not and fall through to the superclass check. A
		// null argument is not a key in the map, because every table key is a string literal, so
		// null also reaches the superclass unchanged.
		if (!transMap.containsKey(string)) {
			// Defers to the inherited check, so strings the base translator already handles stay
			// translatable through this subclass. Only when both the local table and the
			// superclass reject the string does the method report false.
			if (!super.canTranslate(string)) {
				// Reached only when the string is neither a key in the local table nor accepted by
				// the superclass.
				return false;
			}
		}
		// Covers both successful paths: a hit in the local map, or a miss there that the
		// superclass accepts.
		return true;
	}

	/**
	 * Copies every row of the static table into a fresh HashMap, label as key and translated text
	 * as value. It reads the table in order from the first row to the last, so when a label occurs
	 * more than once the value from the last such row is the one kept. It is called only from the
	 * null checks in the two public methods, which ensures it runs once per instance under
	 * single-threaded use. It does not translate anything itself; all message lookups already
	 * happened when the static table was initialized.
	 */
	private void initTransMap() {
		// A new map is created rather than cleared and reused, so this method also works on the
		// first call, when the field is still null, and replaces the whole map if it were ever
		// called again.
		transMap = new HashMap<String, String>();
		// The loop runs over the outer array length, i.e. the number of rows, not the row width;
		// each row contributes exactly one entry from its first two elements and any further
		// elements would be ignored.
		for (int i = 0; i < translations.length; i++) {
			// HashMap.put replaces any earlier value under the same key, so a repeated label ends
			// with the value of its last row. For "SIP Verification Points" both rows use the same
			// message key, so the stored value is the same whichever row wins. A null translated
			// value would be stored as-is, because HashMap accepts null values.
			transMap.put(translations[i][0], translations[i][1]);
		}
	}

	/**
	 * Returns the localized text for a label, preferring the local table and otherwise returning
	 * whatever the superclass produces. Trace for "INVITE Timed Out": the map holds the value
	 * computed from the key SIPStatStringTranslator.InviteTimedOut, get returns it, it is
	 * non-null, and it is returned without calling the superclass. Trace for a string not in the
	 * table: get returns null, so the result is super.translateString of the same string,
	 * unchanged. Callers may use this without calling canTranslate first, since the map is built
	 * here as well.
	 */
	@Override
	public String translateString(String string) {
		// Same lazy build as in canTranslate, needed because this method may be the first one
		// invoked on the instance.
		if (transMap == null) {
			// Fills the map once for this instance so the get below never runs against a null
			// field.
			initTransMap();
		}
		// Exact, case-sensitive lookup of the whole string; a label with different casing or extra
		// spaces misses and is treated like an unknown string. A null argument also misses, since
		// the map holds no null key.
		String result = transMap.get(string);
		// A null result covers two cases that are handled alike: the string is not a key in the
		// table, or its stored value is null. Unlike canTranslate, which tests keys only, this
		// test looks at the value, so the two methods agree on local labels as long as each
		// translated value in the table is non-null.
		if (result == null) {
			// Hands the unmodified string to the inherited translation. Whatever that returns,
			// including null, is passed straight back to the caller without further checks.
			result = super.translateString(string);
		}
		// Either the local table's value or the superclass result; the method adds no formatting,
		// trimming or caching of its own beyond the map built once per instance.
		return result;
	}
}
