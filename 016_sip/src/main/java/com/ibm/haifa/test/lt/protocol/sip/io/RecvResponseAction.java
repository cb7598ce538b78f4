/*
 * Receives one expected SIP response inside a load test and checks it, as a state machine that
 * execute advances: init, start, wait, response ready or timeout, data harvesting, finish. While
 * waiting, execute arms a timer and returns; the message dispatcher either delivers the response
 * or, through onTime, reports the timeout, and a later execute call resumes from the stored state.
 * A received response updates the shared SipDialog (dialog state, To and remote headers,
 * authentication headers, ETag) and feeds SipStatistics. It also emits message events and runs
 * verification points, whose verdicts are parented to those events and rolled up into one verdict
 * per message. On timeout the behavior value decides whether the response is skipped, only
 * reported, or stops the test.
 */
package com.ibm.haifa.test.lt.protocol.sip.io;

import com.ibm.haifa.test.lt.protocol.sip.Messages;
import com.ibm.haifa.test.lt.protocol.sip.vp.SIPResponseCodeVP;
import com.ibm.haifa.test.lt.protocol.sip.vp.VPVerificationResult;
import com.ibm.rational.test.lt.kernel.action.IContainer;
import com.ibm.rational.test.lt.kernel.services.RPTStopTestEvent;

import java.text.MessageFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import javax.sip.ResponseEvent;
import javax.sip.header.CSeqHeader;
import javax.sip.header.HeaderAddress;
import javax.sip.header.ProxyAuthenticateHeader;
import javax.sip.header.SIPETagHeader;
import javax.sip.header.ToHeader;
import javax.sip.header.WWWAuthenticateHeader;
import javax.sip.message.Response;

import org.eclipse.hyades.test.common.event.ExecutionEvent;
import org.eclipse.hyades.test.common.event.VerdictEvent;

public class RecvResponseAction extends SipResponseAction implements ISipTimerClient {

    private int _behavior;// receive response behavior: 0 = exit test, 2 = ignore
    // (allowed to exist, but not required to arrive)

    private int _respTimeoutInMS; // ms

    private SIPResponseCodeVP _responseCodeVp;

    private Response receivedResponse = null;

    private boolean _isLastResponseInRequest = false;

    public RecvResponseAction(IContainer parent, String name, String id, boolean lastInDialog) {
        super(parent, name, id, lastInDialog);

        // Ten seconds unless setTimeout later supplies a positive value; the timer armed in state
        // 3 uses this value.
        _respTimeoutInMS = 10000;// default value: 10 secs.

    }

    public void execute() {
        if (_testStopped) return;
        Response resp = getResponse();
        try {
            if (_testStopped)// may have been stopped meanwhile
                doFinish();

            // Each pass reads the stored state and runs one step; steps that store a new state
            // break only the switch, so the loop continues with that state, while state 3 leaves
            // the loop and state 7 returns.
            loop: while (true) {
                switch (getSipActionState()) {
                    case 1:// init
                        ((CSeqHeader) resp.getHeader(CSeqHeader.NAME)).getMethod();
                        start();// prepare the sip action registration in SipDialog, according to
                        // the response in the by reference set.
                        processDataSubstitution();
                        setSipActionState(2);
                        break;
                    case 2:// start
                        if (wouldLog(19)) {
                            StringBuffer sb = new StringBuffer();
                            sb.append(resp.getSIPVersion());
                            sb.append(" "); //$NON-NLS-1$
                            sb.append(resp.getStatusCode());
                            sb.append(" "); //$NON-NLS-1$
                            sb.append(resp.getReasonPhrase());
                            pdlog.log(
                                    subComponent,
                                    "RPPH0014I_RCVRSP_START", 19, new String[] { sb.toString() }); //$NON-NLS-1$
                        }
                        // With a transaction, the dispatcher is told the action has started and
                        // the loop then re-reads whatever state is left stored; with no
                        // transaction there is nothing to wait for, so the action goes straight to
                        // the timeout path.
                        if (getSipDialog().getSipTransaction() != null)// response to transaction
                            MessageDispatcher.getInstance().onSipAction(this,
                                                            2);
                        else
                            setSipActionState(5);
                        break;
                    case 3:// wait for notification from message dispatcher thread
                        if (wouldLog(19))
                            pdlog.log(
                                    subComponent,
                                    "RPPH0008I_WAIT_FOR_SIP_EVENT", 19, new int[] { _respTimeoutInMS }); //$NON-NLS-1$

                        // Arms the timer with the response timeout; when it fires, onTime reports
                        // the timeout to the dispatcher. Leaving the loop returns from execute,
                        // and a later call resumes from whichever state is then stored.
                        setTaskDelay(_respTimeoutInMS);
                        schedualeTask();// schedule behavior refresh for resp.
                        // timedout.
                        break loop;
                    case 4:// incoming message ready
                        // Cancelled first so the armed timeout cannot also be raised for a
                        // response that has already arrived.
                        cancelTimerTask();
                        if (wouldLog(19))
                            pdlog.log(
                                    subComponent,
                                    "RPPH0009I_MSG_READY", 19); //$NON-NLS-1$
                        processReceivedResponse();
                        setSipActionState(6);
                        break;
                    case 5:// time out
                        if (wouldLog(19))
                            pdlog.log(
                                    subComponent,
                                    "RPPH0011I_TIME_OUT", 19); //$NON-NLS-1$
                        processResponseTimeout();
                        setSipActionState(6);
                        break;
                    case 6:// process data harvesters
                        processDataHarvesters();
                        setSipActionState(7);
                        break;
                    case 7:// finish
                        // Cancelled again because the timeout path and the no-transaction path
                        // reach this state without passing through state 4.
                        cancelTimerTask();
                        if (wouldLog(19)) {
                            // receivedResponse is only set by processReceivedResponse, so null
                            // here means the timeout path was taken; the finish log prints the
                            // expected response from getResponse, not the received one.
                            if (receivedResponse!=null) {
                                StringBuffer sb = new StringBuffer();
                                sb.append(getResponse().getSIPVersion());
                                sb.append(" "); //$NON-NLS-1$
                                sb.append(getResponse().getStatusCode());
                                sb.append(" "); //$NON-NLS-1$
                                sb.append(getResponse().getReasonPhrase());
                                pdlog.log(
                                    subComponent,
                                    "RPPH0015I_RCVRSP_FINISH", 19, new String[] { sb.toString() }); //$NON-NLS-1$
                            } else
                                pdlog.log(
                                    subComponent,
                                    "RPPH0015I_RCVRSP_FINISH", 19, new String[] {"timed-out"}); //$NON-NLS-1$
                        }

                        doFinish();
                        return;
                }
            }

        }
        catch (ParseException ex)// shouldn't happen. problem with data.
        {
            if (wouldLog(49))
                pdlog.log(
                        subComponent, 
                        "RPPH0010W_RT_EXCEPTION", 49, ex); //$NON-NLS-1$
            // Logged at level 49, then rethrown unchecked, since execute declares no checked
            // exceptions.
            throw new RuntimeException(ex);
        }

    }

    /**
     * Takes the dispatcher's response event, updates the dialog from its headers, and, when a
     * transaction with a send time exists, records statistics, emits message events and runs the
     * verification points.
     */
    private void processReceivedResponse() throws ParseException {
        if (_testStopped)// may have been stopped meanwhile
            doFinish();
        
        // _eventData holds the dispatcher's event and its arrival timestamp; the response is kept
        // both as receivedResponse and as actualMessage.
        ResponseEvent event = (ResponseEvent) _eventData.getEvent();
        receivedResponse = event.getResponse();
        actualMessage = receivedResponse;

        long rptRcvTime = _eventData.getTimestamp();
        long rptSndTime = 0;
        // Send time stays 0 when the dialog has no last sent request event; a 0 send time
        // suppresses the propagation sample and the sndTime and propagation_time properties below.
        if (getSipDialog() != null && getSipDialog().getLastSendReqEvent() != null)
            rptSndTime = getSipDialog().getLastSendReqEvent().getTimestamp();
            
        try{
        	// Any exception while reading the reason phrase stops processing as an unchecked
        	// exception before the dialog or statistics are changed.
        	receivedResponse.getReasonPhrase();
        }catch(Exception e){throw new RuntimeException (e);}
        
        if (wouldLog(19))
            pdlog.log(
                    subComponent,
                    "RPPH0013I_PROC_IN_MESSAGE", 19, new String[] { receivedResponse.toString() }); //$NON-NLS-1$

        // a tagged To header of a non-REGISTER response moves the dialog to its remote state
        if (_sipDialog.getDialogState() == 2) {
            ToHeader toHeader = (ToHeader) receivedResponse.getHeader(ToHeader.NAME);
            if (!((CSeqHeader) receivedResponse.getHeader(CSeqHeader.NAME)).getMethod().equals(
            		    "REGISTER") && toHeader.getTag() != null) { //$NON-NLS-1$
                _sipDialog.setToHeader(toHeader);
                // The remote header gets a clone, so the dialog's To header and remote header are
                // separate objects.
                _sipDialog.setRemoteHeader((HeaderAddress) toHeader.clone());
                _sipDialog.setDialogState(3);
            }
        }

        int respStatusCode = receivedResponse.getStatusCode();
        // Problems found in authentication headers collect here; they are only attached to the
        // regular message event below, so they are not recorded when that event is not emitted or
        // when the statistics block is skipped.
        ArrayList<String> errors = new ArrayList<String>();

        if (respStatusCode == 401) {

            ListIterator hdrIt;
            hdrIt = receivedResponse.getHeaders(WWWAuthenticateHeader.NAME);
            if (hdrIt != null) {
                int nWWWAuthHdrs = 0;
                WWWAuthenticateHeader wwwAuthHdr = null;
                // Only the first WWW-Authenticate header is stored in the dialog; each further one
                // is still consumed from the iterator and adds an error. With three headers, the
                // first is stored and two identical errors are added.
                while (hdrIt.hasNext()) {
                    nWWWAuthHdrs++;
                    if (nWWWAuthHdrs > 1) {
                        hdrIt.next();
                        errors.add("Single WWWAuthenticateHeader only is supported"); //$NON-NLS-1$
                        continue;
                    }
                    wwwAuthHdr = (WWWAuthenticateHeader) hdrIt.next();
                    _sipDialog.setWWWAuthHdr(wwwAuthHdr);
                }
            } else {
                errors.add("No WWWAuthenticateHeader is found"); //$NON-NLS-1$
            }
        }
        if (respStatusCode == 407) {
            // Only the first Proxy-Authenticate header is read; it is stored in the dialog even
            // when its nonce is missing, and an error is then recorded as well.
            ProxyAuthenticateHeader proxyheader = (ProxyAuthenticateHeader) receivedResponse.getHeader(ProxyAuthenticateHeader.NAME);
            if (proxyheader == null) {
                errors.add("No ProxyAuthenticateHeader is found"); //$NON-NLS-1$
            } else {

                _sipDialog.setProxyAuthHdr(proxyheader);

                if (proxyheader.getNonce() == null) {
                    errors.add("nonce must be present"); //$NON-NLS-1$
                }
            }
        }

        if (respStatusCode == 200) {
            SIPETagHeader header = (SIPETagHeader) receivedResponse.getHeader("SIP-ETag"); //$NON-NLS-1$
            // A 200 response's SIP-ETag value is passed to the dialog through setSipIfMatchHeader;
            // without that header the dialog's value is left as it was.
            if (header != null) _sipDialog.setSipIfMatchHeader(header.getETag());

        }

        // Handle usage statistics
        SipTransaction trans = _sipDialog.getSipTransaction();
        // Statistics, message events and every verification point below run only when the dialog
        // has a transaction whose request send time is nonzero.
        if (trans != null && trans.getReqSendTime() != 0) {

            // The respArrived flag makes time to first response a once-per-transaction sample.
            // Request sent at 1000 ms, a provisional at 1150 ms submits 150; a 200 at 1400 ms
            // submits no second first-response sample, but handleResponseStatistics submits 400 as
            // time to answer.
            if (!trans.isRespArrived()) {
                trans.setRespArrived(true);
                long timeToFirstResponse = _eventData.getTimestamp()
                                                - trans.getReqSendTime();
                SipStatistics.getInstance().submitTimeToFirstResonse(this,
                                                _sipDialog.getLocalDomainName(),
                                                _sipDialog.getRemoteDomainName(),
                                                timeToFirstResponse);
            }
            handleResponseStatistics(respStatusCode, trans);
            SipStatistics.getInstance().incReceivedMessagesNumber(this, _sipDialog.getLocalDomainName(), _sipDialog.getRemoteDomainName());
            // A zero receive or send time skips the propagation sample, as for the event below.
            if (rptRcvTime != 0 && rptSndTime != 0)// Received time may be zero
                SipStatistics.getInstance().
                        submitMsgPropagationTime(this, 
                        _sipDialog.getLocalDomainName(), 
                        _sipDialog.getRemoteDomainName(),
                        rptRcvTime - rptSndTime); 
                        

            // emit sip message event.
            ExecutionEvent event1 = null;
            boolean regularReported = false;
            if (emittingMessageEvents(false))
            { // regular message event.
                // The regular event is parented to the last sent request's event, when the dialog
                // has one, so the log nests the response under its request.
                event1 = createRecvResponseEvent(receivedResponse,
                                                emittingMessageDetailsEvents(false));
                ArrayList propList = event1.getProperties();
                if (_sipDialog.getLastSendReqEvent() != null) event1.setParentId(_sipDialog
                                                .getLastSendReqEvent().getId());

                // add received time and send time
                Date rptRcvDate = new Date(rptRcvTime);
                Date rtpSndDate = new Date(rptSndTime);
                String rptRcvString = s_dateFormat.format(rptRcvDate);
                String rptSndString = s_dateFormat.format(rtpSndDate);
                // The receive time is always added, even when it is 0, while send time and
                // propagation are added only for a nonzero send time.
                propList.add(createEventProperty(
                                                "rcvtime", "String", rptRcvString)); //$NON-NLS-1$ //$NON-NLS-2$

                if (rptSndTime != 0) // Send time may be zero
                {
                    propList.add(createEventProperty(
                                "sndTime", "String", rptSndString)); //$NON-NLS-1$ //$NON-NLS-2$
                    // add property for propagation time
                    propList.add(createEventProperty(
                                    "propagation_time", "long", new Long( //$NON-NLS-1$ //$NON-NLS-2$
                                    rptRcvTime - rptSndTime).toString()));
                }

                // handle errors
                Iterator iter = errors.iterator();// holds the errors
                while (iter.hasNext()) {
                    String error = (String) iter.next();
                    propList.add(createEventProperty(
                                    "Error", "String", error)); //$NON-NLS-1$ //$NON-NLS-2$
                }
                // Reported before any verdict is handled, because verdict parent ids are read from
                // this event afterwards.
                reportEvent(event1, true);
                regularReported = true;

            }
            ExecutionEvent event2 = null;
            // The error-level event is only created here; handleVerficationPoints reports it when
            // a non-passing verdict has no reported regular event to hang from.
            if (emittingMessageEvents(true))
                // error message event
                event2 = createRecvResponseEvent(receivedResponse,
                                                emittingMessageDetailsEvents(true));

            // regularReported is passed along, but parenting below is decided from the events'
            // ids.
            handleVerficationPoints(event1, regularReported, event2);
        }
    }

    /**
     * Zero or negative values are ignored and the previous timeout, ten seconds by default, stays
     * in force.
     */
    public void setTimeout(int toutPeriodMs) {
        if (toutPeriodMs > 0) _respTimeoutInMS = toutPeriodMs;
    }

    /**
     * Runs header, content and response-code verification in that order, sends each verdict
     * through reportVerdictWithParentIfNeeded, which collects verdict values, then rolls the
     * collected values into one message verdict for the statistics.
     */
    private void handleVerficationPoints(ExecutionEvent regularEvent, boolean regularReported, ExecutionEvent errorEvent) {
        List<Integer> verdicts = new ArrayList<Integer>(10);
        VPVerificationResult[] hdrVerifResults = verifyHeaders();
        VerdictEvent ve = null;
        int verd = -1;
        for (int i = 0; i < hdrVerifResults.length; i++) {
            ve = hdrVerifResults[i].verdict;
            // Each header result's verdict is reported without a null check, unlike the content
            // and response-code verdicts below.
            reportVerdictWithParentIfNeeded(regularEvent, errorEvent, verdicts, ve);
        }
        ve = verifyMessageContent();

        if (ve != null) {
            reportVerdictWithParentIfNeeded(regularEvent, errorEvent, verdicts, ve);
        }

        ve = verifyResponseCodeVP();
        if (ve != null) {
            reportVerdictWithParentIfNeeded(regularEvent, errorEvent, verdicts, ve);
        }

        // decide on overall verdict for the message against which all
        // verification points are accumulated.
        int msgVerdict = -1;
        // Fail overrides everything, inconclusive overrides pass, and pass holds only if nothing
        // else came first. For verdicts 1, 0, 1 the message verdict goes -1 to 1 to 0 and stays 0;
        // two passes and one inconclusive are counted, and the message counts as inconclusive.
        for (int i = 0; i < verdicts.size(); i++) {
            verd = verdicts.get(i).intValue();

            switch (verd) {
                case 0:// inconclusive
                    if (msgVerdict != 2) msgVerdict = 0;
                    SipStatistics.getInstance().incVPInconclusive(this, _sipDialog.getLocalDomainName(), _sipDialog.getRemoteDomainName());
                    break;
                case 2:// fail
                    msgVerdict = 2;
                    SipStatistics.getInstance().incVPFailed(this, _sipDialog.getLocalDomainName(), _sipDialog.getRemoteDomainName());
                    break;
                case 1:// pass
                    if (msgVerdict == -1)// no other verdict yet. overall is pass.
                        msgVerdict = 1;
                    SipStatistics.getInstance().incVPPassed(this, _sipDialog.getLocalDomainName(), _sipDialog.getRemoteDomainName());
                    break;
            }
        }
        // With no verification points the list is empty, msgVerdict stays -1 and no per-message
        // counter changes; values other than 0, 1 and 2 are also ignored by the switch.
        if (msgVerdict == 2)
            SipStatistics.getInstance().incMsgsWithVPFailed(this, _sipDialog.getLocalDomainName(), _sipDialog.getRemoteDomainName());
        if (msgVerdict == 1)
            SipStatistics.getInstance().incMsgsWithVPPassed(this, _sipDialog.getLocalDomainName(), _sipDialog.getRemoteDomainName());
        if (msgVerdict == 0)
            SipStatistics.getInstance().incMsgsWithVPInconclusive(this, _sipDialog.getLocalDomainName(), _sipDialog.getRemoteDomainName());
    }

    /**
     * Reports one verdict under the right parent, first reporting any pending request or error
     * event that the verdict needs as parent, and always appends the verdict's value to the list.
     */
    private void reportVerdictWithParentIfNeeded(ExecutionEvent event, ExecutionEvent errorEvent, 
                    List<Integer> verdicts, VerdictEvent ve) {
        // A pass with test events off is only counted: it is not reported, parented or registered.
        if (ve.getVerdict() == 1
                    && !emittingTestEvents()) {
            verdicts.add(new Integer(ve.getVerdict()));
            return;// VP passed but we don't have to report the verdicts
        }

        // Whether the verdict is reported also decides whether the events pulled in below as its
        // parents are reported.
        boolean reportVerdict = getTestLogManager().wouldReportVerdict(
                        ve.getVerdict());

        // the error event of the last sent request may not have been reported yet
        if (!emittingTestEvents() && _sipDialog.getLastSendReqErrorEvent() != null
                        && _sipDialog.getLastSendReqErrorEvent().getId() == null) {

            reportEvent(_sipDialog.getLastSendReqErrorEvent(),
                            reportVerdict);
            _sipDialog.setLastSendReqEventErrorreported(true);
        }

        // For a non-passing verdict whose regular event is missing or has no id, the still
        // unreported error event is reported, under the last sent request's event when that has an
        // id, otherwise under its error event.
        if (ve.getVerdict() != 1
                        && (event == null || event.getId() == null)
                        && errorEvent != null && errorEvent.getId() == null) {
            if (_sipDialog.getLastSendReqEvent() != null
                            && _sipDialog.getLastSendReqEvent().getId() != null) {
                errorEvent.setParentId(_sipDialog.getLastSendReqEvent()
                                .getId());
            } else if (_sipDialog.getLastSendReqErrorEvent() != null
                            && _sipDialog.getLastSendReqErrorEvent().getId() != null) {
                errorEvent.setParentId(_sipDialog.getLastSendReqErrorEvent()
                                .getId());
            }

            reportEvent(errorEvent, reportVerdict);
        }

        // The regular event wins as parent whenever it exists, even if its id is null, in which
        // case no parent is set.
        String parentId = getParentID(event, errorEvent);
        if (parentId != null) ve.setParentId(parentId);

        reportEvent(ve, reportVerdict);
        // The verdict is registered with its id after reporting, and its value joins the list used
        // for the message verdict.
        registerVerdict(ve.getId(), ve.getVerdict());
        verdicts.add(new Integer(ve.getVerdict()));
    }
    
    /**
     * Submits time to answer for exactly 200 and counts the response by status class, with extra
     * counters when the responded method, taken from CSeq, is INVITE or BYE.
     */
    private void handleResponseStatistics(int respStatusCode, SipTransaction trans) {
        // Only status 200 gives time to answer; other 2xx codes are counted as successes below but
        // submit no time.
        if (respStatusCode == 200) {
            long timeToAnswer = _eventData.getTimestamp()
                            - trans.getReqSendTime();
            SipStatistics.getInstance().submitTimeToAnswer(this,
                            _sipDialog.getLocalDomainName(),
                            _sipDialog.getRemoteDomainName(),
                            timeToAnswer);
        }

        CSeqHeader cseq = (CSeqHeader) receivedResponse.getHeader(CSeqHeader.NAME);
        String methodResponded = cseq.getMethod();    
        // The class ranges do not overlap, so each code hits at most one block; a 486 to an INVITE
        // bumps the 4xx request counter and the INVITE 4xx counter, while 1xx codes and codes
        // outside 100 to 699 touch none.
        if (respStatusCode >= 200 && respStatusCode < 300) {
            SipStatistics.getInstance().incRequestsSucceeded(this, _sipDialog.getLocalDomainName(), _sipDialog.getRemoteDomainName());

            if (methodResponded.equals("INVITE")) //$NON-NLS-1$
                SipStatistics.getInstance().incINVITESucceeded(this,
                                        _sipDialog.getLocalDomainName(),
                                        _sipDialog.getRemoteDomainName());

            if (methodResponded.equals("BYE")) //$NON-NLS-1$
                SipStatistics.getInstance().incBYESucceeded(this,
                                        _sipDialog.getLocalDomainName(),
                                        _sipDialog.getRemoteDomainName());
        }
        if (respStatusCode >= 300 && respStatusCode < 400) {
            SipStatistics.getInstance().incRequestsFailedWith3xx(this, _sipDialog.getLocalDomainName(), _sipDialog.getRemoteDomainName());
            if (methodResponded.equals("INVITE")) //$NON-NLS-1$
                SipStatistics.getInstance().incINVITEFailedWith3xx(this,
                                        _sipDialog.getLocalDomainName(),
                                        _sipDialog.getRemoteDomainName());
            if (methodResponded.equals("BYE")) //$NON-NLS-1$
                SipStatistics.getInstance().incBYEFailedWith3xx(this,
                                        _sipDialog.getLocalDomainName(),
                                        _sipDialog.getRemoteDomainName());
        }
        if (respStatusCode >= 400 && respStatusCode < 500) {
            SipStatistics.getInstance().incRequestsFailedWith4xx(this, _sipDialog.getLocalDomainName(), _sipDialog.getRemoteDomainName());
            if (methodResponded.equals("INVITE")) //$NON-NLS-1$
                SipStatistics.getInstance().incINVITEFailedWith4xx(this,
                                        _sipDialog.getLocalDomainName(),
                                        _sipDialog.getRemoteDomainName());
            if (methodResponded.equals("BYE")) //$NON-NLS-1$
                SipStatistics.getInstance().incBYEFailedWith4xx(this,
                                        _sipDialog.getLocalDomainName(),
                                        _sipDialog.getRemoteDomainName());
        }
        if (respStatusCode >= 500 && respStatusCode < 600) {
            SipStatistics.getInstance().incRequestsFailedWith5xx(this,
                                _sipDialog.getLocalDomainName(),
                                _sipDialog.getRemoteDomainName());
            if (methodResponded.equals("INVITE")) //$NON-NLS-1$
                SipStatistics.getInstance().incINVITEFailedWith5xx(this,
                                        _sipDialog.getLocalDomainName(),
                                        _sipDialog.getRemoteDomainName());
            if (methodResponded.equals("BYE")) //$NON-NLS-1$
                SipStatistics.getInstance().incBYEFailedWith5xx(this,
                                        _sipDialog.getLocalDomainName(),
                                        _sipDialog.getRemoteDomainName());
        }
        if (respStatusCode >= 600 && respStatusCode < 700){
            SipStatistics.getInstance().incRequestsFailedWith6xx(this, _sipDialog.getLocalDomainName(), _sipDialog.getRemoteDomainName());
            if (methodResponded.equals("INVITE")) //$NON-NLS-1$
                SipStatistics.getInstance().incINVITEFailedWith6xx(this,
                                        _sipDialog.getLocalDomainName(),
                                        _sipDialog.getRemoteDomainName());
            if (methodResponded.equals("BYE")) //$NON-NLS-1$
                SipStatistics.getInstance().incBYEFailedWith6xx(this,
                                        _sipDialog.getLocalDomainName(),
                                        _sipDialog.getRemoteDomainName());
        }
    }

    /**
     * Returns the regular event's id whenever that event is present, and falls back to the error
     * event's id only when the regular event is null; the result can still be null.
     */
    private String getParentID(ExecutionEvent event, ExecutionEvent errorEvent) {
        String parentId=null;
        if (event == null) {
            if (errorEvent!=null) parentId = errorEvent.getId();
        } else
            parentId = event.getId();
        return parentId;
    }

    /**
     * Handles a missing response according to the behavior value, reporting a timeout verdict and
     * event when error test events are on, then counting the timeout unless the response is
     * optional.
     */
    private void processResponseTimeout() {
        if (_testStopped)// may have been stopped meanwhile
            doFinish();
        
        // An optional response returns before any reporting or timeout statistics, so its absence
        // leaves no trace.
        if (getBehavior() == 2) return;// optional response
        if (emittingErrorTestEvents()) {
            // The verdict and event texts carry the expected status code from getResponse, since
            // nothing was received.
            VerdictEvent ve = createTimeOutVerdict(
                MessageFormat.format(Messages.getString("TimeOutVerdict.title"), Integer.valueOf(getResponse().getStatusCode())));//$NON-NLS-1$
            boolean reportVerdict = getTestLogManager().wouldReportVerdict(ve.getVerdict());
            ExecutionEvent event = createTimeOutEvent(
                    Integer.toString(getResponse().getStatusCode()),
                    MessageFormat.format(Messages.getString("RecvResponseAction.RecvResponseTimedOut"), //$NON-NLS-1$ 
                                    Integer.valueOf(getResponse().getStatusCode())));
            // When there is no regular request event, the request's error event is reported first
            // if it has no id yet, so the timeout event can take it as parent.
            if (_sipDialog.getLastSendReqEvent() == null && _sipDialog.getLastSendReqErrorEvent() != null
            				&& _sipDialog.getLastSendReqErrorEvent()!=null  && _sipDialog.getLastSendReqErrorEvent().getId()==null) 
                reportEvent(_sipDialog.getLastSendReqErrorEvent(), reportVerdict);
            
            // Both the timeout event and its verdict share this parent when one is found.
            String parentId = getParentID(_sipDialog.getLastSendReqEvent(),_sipDialog.getLastSendReqErrorEvent());// parent is the last sent request's event, if any
            if (parentId!=null) event.setParentId(parentId);
            reportEvent(event, reportVerdict);
            
            if (parentId!=null) ve.setParentId(parentId);
            reportEvent(ve, reportVerdict);
            registerVerdict(ve.getId(), ve.getVerdict());
            
            // The response-code verification point runs against receivedResponse, which is still
            // null on this path, and any verdict it returns is counted as a failed point and a
            // failed message.
            VerdictEvent ve2 = verifyResponseCodeVP();// Do verification
            if (ve2 != null) {
                if (parentId!=null) ve2.setParentId(parentId);
                SipStatistics.getInstance().incVPFailed(this, _sipDialog.getLocalDomainName(), _sipDialog.getRemoteDomainName());
                SipStatistics.getInstance().incMsgsWithVPFailed(this, _sipDialog.getLocalDomainName(), _sipDialog.getRemoteDomainName());
                reportEvent(ve2, reportVerdict);
                registerVerdict(ve2.getId(),ve2.getVerdict());
            }
        }

        SipStatistics.getInstance().incRequestsTimedOut(this, _sipDialog.getLocalDomainName(), _sipDialog.getRemoteDomainName());
        // The method comes from the expected message's CSeq header, so INVITE and BYE timeouts are
        // counted by what was sent.
        CSeqHeader cseq = (CSeqHeader)getMessage().getHeader(CSeqHeader.NAME);
        String method = cseq.getMethod();       
        if (method.equals("INVITE")){ //$NON-NLS-1$
                SipStatistics.getInstance().incINVITETimedOut(this, _sipDialog.getLocalDomainName(), _sipDialog.getRemoteDomainName());
        }
        if (method.equals("BYE")){ //$NON-NLS-1$
            SipStatistics.getInstance().incBYETimedOut(this, _sipDialog.getLocalDomainName(), _sipDialog.getRemoteDomainName());
        }

        // Behavior 0 stops the whole test by throwing a stop event naming the expected code and
        // reason, with severity 2 and no stack trace; behavior 1 returns normally and execute
        // moves on to data harvesting.
        if (getBehavior() == 0) {// exit test
            RPTStopTestEvent stopTest = new RPTStopTestEvent(
        			MessageFormat.format((Messages.getString("RecvResponseAction.exittestmessage")), //$NON-NLS-1$
        			                        new StringBuilder(String.valueOf(getResponse().getStatusCode())).append(" ").append(getResponse().getReasonPhrase()).toString())); //$NON-NLS-1$
            stopTest.setSeverity(2);
            stopTest.setShowStackTrace(false);
            throw stopTest;

        }

    }

    @Override
    public void onTime() {
        // Fires when the delay armed in state 3 runs out; the timeout goes through the dispatcher
        // rather than changing this action's state directly.
        MessageDispatcher.getInstance().onSipActionTimeout(this);
       
    }

    public int getBehavior() {
        return _behavior;
    }

    /**
     * Stores the behavior value as given: 0 stops the test on timeout, 2 makes the response
     * optional, other values only report the timeout.
     */
    public void init(Response aResponse,  String aSipDialogId, int behaviour) {
        super.init(aResponse,aSipDialogId);
        _behavior = behaviour;
    }
    
    /**
     * True exactly when behavior is 2, the same value processResponseTimeout treats as an optional
     * response.
     */
    boolean isOptionalResponse(){
        if (getBehavior() == 2)
        	return true;
        else 
        	return false;
    }

    /**
     * Maps the flag to behavior 2 or 1, so this overload never sets the stop-test behavior 0.
     */
    public void init(Response aResponse, String aSipDialogId, boolean isOptional) {
        super.init(aResponse,aSipDialogId);

        _behavior = isOptional ? 2 : 1;
    }

    public boolean hasResponseCodeVP() {
        if (_responseCodeVp != null) return true;
        return false;
    }

    /**
     * Returns null when no response-code point is set; otherwise the point checks
     * receivedResponse, which is null after a timeout or cleanup.
     */
    public VerdictEvent verifyResponseCodeVP() 
    {

        if (_responseCodeVp == null) return null;
        return _responseCodeVp.verifyResponse(receivedResponse);
    }
   

    public void setResponseCodeVP(SIPResponseCodeVP vp) {
        _responseCodeVp = vp;
    }
    
    @Override
    protected void cleanup(){
        super.cleanup();
        _responseCodeVp = null;
        receivedResponse = null;
    }

	/**
	 * Only stored and returned here; this class makes no decisions from the flag.
	 */
	public boolean isLastResponseInRequest() {
		return _isLastResponseInRequest;
	}

	public void setLastResponseInRequest(boolean isLastResponseInRequest) {
		this._isLastResponseInRequest = isLastResponseInRequest;
	}
	int counter = 0;
}
