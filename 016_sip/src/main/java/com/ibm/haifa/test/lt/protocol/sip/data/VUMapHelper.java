/*
 * Pairs expected SIP receive actions with SIP events that arrive from the stack, whichever of the
 * two shows up first. Each side first looks for a waiting counterpart under a shared key: the
 * dialog local tag or To tag, Call-ID plus To URI for REGISTER, the SIP-If-Match entity tag for
 * PUBLISH, a method or filter key, or the transaction for responses. When no counterpart waits,
 * the side parks itself under that key. handleSIPAction returns the matched event and
 * handleSIPEvent returns the matched action, or null after parking. Each key family has its own
 * action map, event map and lock, and _lookupTable records which map a parked item sits in so the
 * two timeout handlers can remove it later.
 */
package com.ibm.haifa.test.lt.protocol.sip.data;

import com.ibm.haifa.test.lt.protocol.sip.io.MessageDispatcher;
import com.ibm.haifa.test.lt.protocol.sip.io.RecvRequestAction;
import com.ibm.haifa.test.lt.protocol.sip.io.RecvResponseAction;
import com.ibm.haifa.test.lt.protocol.sip.io.SipAction;
import com.ibm.haifa.test.lt.protocol.sip.io.SipDialog;
import com.ibm.haifa.test.lt.protocol.sip.io.SipEventData;
import com.ibm.haifa.test.lt.protocol.sip.io.SipStackProxy;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.ListIterator;

import javax.sip.InvalidArgumentException;
import javax.sip.RequestEvent;
import javax.sip.ResponseEvent;
import javax.sip.Transaction;
import javax.sip.address.SipURI;
import javax.sip.address.URI;
import javax.sip.header.CSeqHeader;
import javax.sip.header.CallIdHeader;
import javax.sip.header.FromHeader;
import javax.sip.header.HeaderFactory;
import javax.sip.header.MaxForwardsHeader;
import javax.sip.header.SIPIfMatchHeader;
import javax.sip.header.ToHeader;
import javax.sip.header.ViaHeader;
import javax.sip.message.MessageFactory;
import javax.sip.message.Request;
import javax.sip.message.Response;

/**
 * A single shared instance; each map is read and changed inside the lock of its own key family,
 * while _lookupTable is a Hashtable and so synchronizes its own calls.
 */
public class VUMapHelper {

    /**
     * Actions waiting for an in-dialog request, keyed by the dialog's local tag; a matching
     * incoming request is looked up by its To tag.
     */
    private HashMap<String, SipAction> _localTagActionMap;
    private HashMap<String, SipAction> _callidActionMap;
    private HashMap<String, SipAction> _pubEtagActionMap;
    /**
     * Values have one of two shapes. When the key is the bare method name the value is a
     * LinkedList of actions; when it is a filter key the value is a map from filter value to a
     * LinkedList of actions, so every reader picks its cast by comparing the key with the method.
     */
    private HashMap<String, Object> _methodActionMap;
    /**
     * Actions waiting for a response, queued first-in first-out per transaction; a list is removed
     * once it empties rather than kept.
     */
    private HashMap<Transaction, LinkedList<SipAction>> _receiveActionMap;

    /**
     * Event-side counterparts of the action maps, keyed the same way, so an action and an event
     * meet under one key.
     */
    private HashMap<String, SipEventData> _localTagSipEventMap;
    private HashMap<String, SipEventData> _callidSipEventMap;
    private HashMap<String, SipEventData> _pubEtagSipEventMap;
    /**
     * Same two value shapes as _methodActionMap, holding parked request events; one event can be
     * stored under several keys at once.
     */
    private HashMap<String, Object> _methodMessageMap;
    private HashMap<Transaction, LinkedList<SipEventData>> _receiveSipEventMap;

    /**
     * One lock per key family guards both its action map and its event map, so one side's
     * check-then-park cannot interleave with the other side's check-then-park.
     */
    private Object _localTagTablesLock = new Object();
    private Object _callidTablesLock = new Object();
    private Object _pubEtagTablesLock = new Object();
    private Object _methodTablesLock = new Object();
    private Object _receiveTablesLock = new Object();

    /**
     * Maps each parked action or event to the map it was parked in, which the timeout handlers use
     * to decide how to rebuild the key. Matched items lose their entry, and request events parked
     * by method or filter key are never entered here; they record their map in their own reference
     * list instead.
     */
    private Hashtable<Object, Object> _lookupTable;

    /**
     * Created when the class loads, so getInstance needs no locking.
     */
    private static VUMapHelper instance = new VUMapHelper();

    public static VUMapHelper getInstance() {
        return instance;
    }

    private VUMapHelper() {
        _localTagActionMap = new HashMap<String, SipAction>(100);
        _callidActionMap = new HashMap<String, SipAction>(100);
        _pubEtagActionMap = new HashMap<String, SipAction>(100);
        _methodActionMap = new HashMap<String, Object>(100);
        _receiveActionMap = new HashMap<Transaction,  LinkedList<SipAction>>(100);

        _localTagSipEventMap = new HashMap<String, SipEventData>(100);
        _callidSipEventMap = new HashMap<String, SipEventData>(100);
        _pubEtagSipEventMap = new HashMap<String, SipEventData>(100);
        _methodMessageMap = new HashMap<String, Object>(100);
        _receiveSipEventMap = new HashMap<Transaction, LinkedList<SipEventData>>(100);

        _lookupTable = new Hashtable<Object, Object>(100);
    }

    /**
     * Entry point for a newly expected message. It returns the already-received event that
     * satisfies the action, or null when the action was parked to wait or is neither a request nor
     * a response receive action.
     */
    public SipEventData handleSIPAction(SipAction action) {
        if (action instanceof RecvRequestAction ) {
            return handleRequestAction(action);
        }

        else if(action instanceof RecvResponseAction) {
            return handleResponseAction(action);
        }

        return null;
    }

    /**
     * Chooses the key family in a fixed order. Any dialog with a local tag is matched by tag, even
     * for REGISTER or PUBLISH; otherwise REGISTER is matched by Call-ID and PUBLISH by entity tag;
     * every other request is matched by method or filter key.
     */
    private SipEventData handleRequestAction(SipAction action) {
        RecvRequestAction reqAction = ((RecvRequestAction)action);
        Request request = reqAction.getRequest();

        SipDialog dialog = reqAction.getSipDialog();
        String method = null;
            method = request.getMethod();

        String localTag = dialog.getLocaltag();
        if (localTag != null) {

            return handleDialogAction(localTag, action);
        }


      else if (method.equals("REGISTER")) {
            return handleRegisterAction(action);

       }
       else if (method.equals("PUBLISH")) {
           return handlePublishAction(action);
        }

       return handleMethodAction(request, action);
    }


    /**
     * Both outcomes happen under the local-tag lock: either the parked event for this tag is taken
     * and its timer cancelled, or the action is parked. A second action with the same tag replaces
     * the first, since HashMap.put overwrites the entry.
     */
    private SipEventData handleDialogAction(String localTag, SipAction action) {
        SipEventData eventData = null;
        synchronized (_localTagTablesLock) {
            eventData = _localTagSipEventMap.remove(localTag);
            if (eventData != null) {
                eventData.cancelTimerTask();
                _lookupTable.remove(eventData);
            } else {
                _localTagActionMap.put(localTag, action);
                _lookupTable.put(action, _localTagActionMap);
            }
        }
        return eventData;
    }

    private SipEventData handleRegisterAction(SipAction action)
    {
        RecvRequestAction reqAction = ((RecvRequestAction)action);
        SipDialog dialog = reqAction.getSipDialog();
        CallIdHeader callidHeader = dialog.getCallIdHeader();
        SipEventData eventData = null;
        // Without a Call-ID on the dialog, REGISTER falls back to method matching; this happens
        // before the Call-ID lock is taken.
        if (callidHeader == null) {
            return handleMethodAction(reqAction.getRequest(), action);
        }
        synchronized (_callidTablesLock) {
            // The key is the Call-ID string joined directly to the To URI's text, so a Call-ID
            // "abc" and a URI printing as "sip:u@h" give "abcsip:u@h". handleSipRegisterEvent and
            // the timeout handlers build the key the same way.
            String key =  callidHeader.getCallId()+dialog.getToHeader().getAddress().getURI();
            eventData = _callidSipEventMap.remove(key);
            if (eventData != null) {
                eventData.cancelTimerTask();
                _lookupTable.remove(eventData);
            } else {
                _callidActionMap.put(key, action);
                _lookupTable.put(action, _callidActionMap);
            }
        }
       return eventData;
    }

    /**
     * The entity tag comes from a non-blank SIP-If-Match header on the expected request, else from
     * the dialog's stored If-Match text. With neither, PUBLISH is matched by method like any other
     * request.
     */
    private SipEventData handlePublishAction(SipAction action)
    {
        SipEventData eventData = null;
        RecvRequestAction reqAction = ((RecvRequestAction)action);
        Request request = reqAction.getRequest();
        SIPIfMatchHeader sipifmatch = null;
        sipifmatch = (SIPIfMatchHeader)request.getHeader("SIP-If-Match");
        // the etag comes from the message header, else from the dialog
        String sim = null;
        if( sipifmatch != null && sipifmatch.getETag()!= null &&
                !sipifmatch.getETag().trim().equals("")) {
            sim = sipifmatch.getETag();
        }else if( reqAction.getSipDialog().getSipIfMatchHeaderText()!=null) {
            sim = reqAction.getSipDialog().getSipIfMatchHeaderText();
        }
        if( sim != null) {
            synchronized (_pubEtagTablesLock) {
                eventData = _pubEtagSipEventMap.remove(sim);
                if (eventData != null) {
                    eventData.cancelTimerTask();
                    _lookupTable.remove(eventData);
                } else {
                    _pubEtagActionMap.put(sim, action);
                    _lookupTable.put(action, _pubEtagActionMap);
                }
            }
            return eventData;
        }
       return handleMethodAction(request, action);

    }

    /**
     * The key is the action's filter keys when set, else the method name. When the key equals the
     * method, lists are used directly; otherwise the second level is chosen by the action's filter
     * values, which for a "ui" filter key must equal the request-URI user of the incoming request.
     * Returns the oldest parked event, or parks the action and returns null.
     */
    private SipEventData handleMethodAction(Request request, SipAction action) {
        SipEventData eventData = null;
        String key = null;
        String keys = ((RecvRequestAction)action).getFilterKeys();
        String filterValues = ((RecvRequestAction)action).getFilterValues();
        if( keys!= null) {
            key = keys;
        }
        if (key == null) {
            key = request.getMethod();
        }

        synchronized (_methodTablesLock) {
            // A stored value is cast by the same key-equals-method test that fixed its shape when
            // it was stored.
            Object keyedSipEventFromMessageMap = _methodMessageMap.get(key);
            if (keyedSipEventFromMessageMap != null) {
                if (key.equals(request.getMethod())) {
                    LinkedList<SipEventData> listEvents = (LinkedList<SipEventData>) keyedSipEventFromMessageMap;
                    if (listEvents.size() > 0) {
                        eventData = listEvents.remove(0);
                        eventData.cancelTimerTask();
                        //remove reference to sipmeventdata among other lists in methodMessageMap
                        ArrayList<HashMap> list = eventData.getRefrencesList();
                        for(HashMap refrencer : list)
                            refrencer.remove(eventData);
                        return eventData;
                    }
                } else {
                    HashMap<String, LinkedList<SipEventData>> filterMap = (HashMap<String, LinkedList<SipEventData>>) keyedSipEventFromMessageMap;
                    LinkedList<SipEventData> filterEvents = filterMap.get(filterValues);
                    if( filterEvents != null && filterEvents.size()>0) {
                        eventData = filterEvents.remove(0);
                        eventData.cancelTimerTask();
                        //remove reference to sipmeventdata among other lists in methodMessageMap
                        ArrayList<HashMap> list = eventData.getRefrencesList();
                        for(HashMap refrencer : list)
                            refrencer.remove(eventData);
                        return eventData;
                    }
                }
            }
            // No event is waiting, so the action is parked; the per-method list, or the filter map
            // and its per-value list, is created on first use.
            if( key.equals(request.getMethod())) {
                LinkedList<SipAction> methodKeyList = (LinkedList<SipAction>)_methodActionMap.get(key);
                if (methodKeyList == null) {
                    methodKeyList = new LinkedList<SipAction>();
                    _methodActionMap.put(key, methodKeyList);
                }
                methodKeyList.add(action);
                _lookupTable.put(action, _methodActionMap);
            }
            else {
                HashMap<String, LinkedList<SipAction>> keysMap = (HashMap<String, LinkedList<SipAction>>)_methodActionMap.get(key);
                LinkedList<SipAction> actionsList = null;
                if( keysMap == null) {
                    keysMap = new HashMap<String, LinkedList<SipAction>>();
                    _methodActionMap.put(key, keysMap);
                }
                else {
                    actionsList = keysMap.get(filterValues);
                }
                if( actionsList == null) {
                    actionsList = new LinkedList<SipAction>();
                    keysMap.put(filterValues, actionsList);
                }
                actionsList.add(action);
                _lookupTable.put(action, _methodActionMap);
            }

        }

        return null;
    }

    /**
     * Response matching is keyed by the Transaction of the dialog's current SIP transaction. An
     * action meets an event only when the event's client transaction equals this one as a HashMap
     * key.
     */
    private SipEventData handleResponseAction(SipAction action) {
        RecvResponseAction recvResposeAction = (RecvResponseAction)action;
        SipDialog dialog = recvResposeAction.getSipDialog();
        Transaction transactionId = dialog.getSipTransaction().getTransaction();
        synchronized (_receiveTablesLock) {
            LinkedList<SipEventData> recSipEventList = _receiveSipEventMap.get(transactionId);
            // The oldest waiting response wins, and the list is dropped once empty so the map does
            // not keep an entry per finished transaction.
            if (recSipEventList != null && recSipEventList.size() > 0) {
                 SipEventData rec = recSipEventList.remove(0);
                rec.cancelTimerTask();
                _lookupTable.remove(rec);
                if (recSipEventList.size() == 0) {
                    _receiveSipEventMap.remove(transactionId);
                }
                return rec;
            } else {
                LinkedList<SipAction> recvList = _receiveActionMap.get(transactionId);
                if (recvList == null) {
                    recvList = new LinkedList<SipAction>();
                    _receiveActionMap.put(transactionId, recvList);
                }
                recvList.add(action);
                _lookupTable.put(action, _receiveActionMap);
                return null;
            }
        }
    }


    /**
     * A parked response event is appended to the end of its transaction's queue.
     */
    public SipAction handleSIPEvent(SipEventData event, int sipEventType) {
        return handleSIPEvent(event, sipEventType, false);
    }


    /**
     * addToStartOfList matters only for a response event that has to be parked. The event then
     * goes to the head of the queue and is the first one handed to the next action for that
     * transaction. Any other event type returns null without storing anything.
     */
    public SipAction handleSIPEvent(SipEventData event, int sipEventType, boolean addToStartOfList) {
        // event type 1 is a request event, 2 a response event

        if (sipEventType == 1) {

            return handleSipRequestEvent(event);
        } else if (sipEventType == 2) {
            return handleSipResponseEvent(event, addToStartOfList);
        }
        return null;
    }

    /**
     * Builds an ACK from a response. It uses a fresh Call-ID from the provider, a Max-Forwards of
     * 70, and the response's To, From and CSeq headers. It copies every Via of the response in
     * order, and its request URI is "SIP:" followed by the host of the topmost Via.
     */
    private Request createACKFor200(ResponseEvent resEvent) throws ParseException, InvalidArgumentException {
            Response response = resEvent.getResponse();
                HeaderFactory headerFactory = SipStackProxy.getInstance().getHeaderFactory();
                MessageFactory msgFactory = SipStackProxy.getInstance().getMessageFactory();
                CallIdHeader callIdHeader = SipStackProxy.getInstance().getProvider().getNewCallId();
                ViaHeader viaTemp = null;
                MaxForwardsHeader maxForwards = headerFactory.createMaxForwardsHeader(70);
                ListIterator viaHeaders = response.getHeaders(ViaHeader.NAME);
                LinkedList<ViaHeader> viaList = new LinkedList<ViaHeader>();
                while( viaHeaders.hasNext()) {
                    viaTemp = (ViaHeader)viaHeaders.next();
                    viaList.add(viaTemp);
                }
                ToHeader toHeader = (ToHeader)response.getHeader(ToHeader.NAME);
                FromHeader fromHeader = (FromHeader)response.getHeader(FromHeader.NAME);
                CSeqHeader cseqHeader = (CSeqHeader)response.getHeader(CSeqHeader.NAME);
                ViaHeader via = (ViaHeader)response.getHeader(ViaHeader.NAME);
                URI requestURI = SipStackProxy.getInstance().getAddressFactory().createURI("SIP:"+via.getHost());
                Request request = msgFactory.createRequest(requestURI, Request.ACK, callIdHeader,
                                  cseqHeader, fromHeader, toHeader, viaList, maxForwards);
                return  request;
    }


    /**
     * Responses are keyed by their client transaction. A response without one is neither matched
     * nor stored, and null is returned.
     */
    private SipAction handleSipResponseEvent(SipEventData event, boolean addToStartOfList) {

        SipAction action = null;
        ResponseEvent resEvent = (ResponseEvent)event.getEvent();
        Transaction key = resEvent.getClientTransaction();
        ((CSeqHeader)resEvent.getResponse().getHeader("CSeq")).getMethod();
        if( key == null) {
            CallIdHeader callidHeader = (CallIdHeader)resEvent.getResponse().getHeader("Call-ID");
            String callId = callidHeader.getCallId();
            return null;
        }
        synchronized (_receiveTablesLock) {
            // The oldest waiting action for the transaction receives this response. Otherwise the
            // event is parked for the next action, and its map is recorded in _lookupTable for the
            // timeout handler.
            LinkedList<SipAction> recvList = _receiveActionMap.get(key);
            if (recvList != null && recvList.size() > 0) {
                action =  recvList.remove(0);
                _lookupTable.remove(action);
                if (recvList.size() == 0) {
                    _receiveActionMap.remove(key);
                }
            } else {
                LinkedList<SipEventData> recvSipeventList = _receiveSipEventMap.get(key);
                if (recvSipeventList == null) {
                    recvSipeventList = new LinkedList<SipEventData>();
                    _receiveSipEventMap.put(key, recvSipeventList);
                }
                // Head insertion makes this event the next one handed out, ahead of responses
                // already queued for the transaction.
                if (addToStartOfList) {
                   recvSipeventList.add(0, event);
                }
                else {
                    recvSipeventList.add(event);
                }
                _lookupTable.put(event, _receiveSipEventMap);
            }
        }
        return action;
    }




    /**
     * Mirrors handleRequestAction. A To tag means an in-dialog request matched by tag, then
     * REGISTER, then PUBLISH, then method; the incoming To tag plays the role of the expected
     * dialog's local tag.
     */
    private SipAction handleSipRequestEvent(SipEventData event) {
        Request req = ((RequestEvent)event.getEvent()).getRequest();
        ToHeader toHeader = (ToHeader)req.getHeader("To");
        if (toHeader != null && toHeader.getTag() !=null) {

            return handleDialogEvent(event, toHeader);
        } else if (req.getMethod().equals("REGISTER")) {
            return handleSipRegisterEvent(event);
        }
        else if (req.getMethod().equals("PUBLISH")) {
            return handleSipPublishEvent(event);
         }

        return handleSipMethodEvent(event);
    }

    /**
     * Only the incoming SIP-If-Match header is used here, and unlike the action side a blank tag
     * is still used as a key. Without the header, the request goes to method matching.
     */
    private SipAction handleSipPublishEvent(SipEventData event) {
        SipAction action = null;
        Request req = ((RequestEvent)event.getEvent()).getRequest();
        SIPIfMatchHeader sipifmatch = null;
        sipifmatch = (SIPIfMatchHeader)req.getHeader(SIPIfMatchHeader.NAME);
        if(  sipifmatch != null && sipifmatch.getETag()!= null ) {
            String sim = sipifmatch.getETag();
            synchronized (_pubEtagTablesLock) {
                action = _pubEtagActionMap.remove(sim);
                if (action != null) {
                    _lookupTable.remove(action);
                } else {
                    _pubEtagSipEventMap.put(sim, event);
                    _lookupTable.put(event, _pubEtagSipEventMap);
                }
            }
            return action;
         }
         return handleSipMethodEvent(event);
    }



    /**
     * Candidate keys are every entry of SipStackProxy.s_filterList that begins with the method
     * name, or the bare method when none does. Once a filter key exists for a method, the
     * bare-method list is consulted only if the method itself is also in the filter list. The
     * first key with a waiting action wins; otherwise the event is stored under every candidate
     * key.
     */
    private SipAction handleSipMethodEvent(SipEventData event) {
        SipAction action = null;
        Request req = ((RequestEvent)event.getEvent()).getRequest();
        String method = req.getMethod();
        LinkedList<String> keys = new LinkedList<String>();


        //first get all filter keys that start with this method
        for( String filter : SipStackProxy.s_filterList) {
            if( filter.startsWith(method)) {
                keys.add(filter);
            }
        }
        //if no keys method by itself is the key
        if( keys.size() == 0) {
           keys.add(method);
        }

        //now look for actions waiting
        synchronized (_methodTablesLock) {
            for( String key : keys) {
                if( key.equals(method)) {
                    LinkedList<SipAction> methodList = (LinkedList<SipAction>)_methodActionMap.get(key);
                    if (methodList != null && methodList.size() > 0) {
                        action = methodList.remove(0);
                        _lookupTable.remove(action);
                        return action;
                    }
                }
                else {
                    HashMap<String, LinkedList<SipAction>> keydEventMap = (HashMap<String, LinkedList<SipAction>>)_methodActionMap.get(key);
                    if( keydEventMap != null) {
                        // Drops the method name plus one separator character. With method
                        // "MESSAGE" (7 characters), a filter key made of "MESSAGE", one separator
                        // and "ui" yields substring(8), which is "ui".
                        String strippedKey = key.substring(method.length()+1);
                        LinkedList<SipAction> actionList = null;
                        // Only the "ui" filter is understood, and its value is the user part of a
                        // SIP request URI. Any other suffix leaves actionList null, so nothing is
                        // matched under that key.
                        if(strippedKey.equals("ui")) {
                          String ui = null;
                            if(req.getRequestURI().isSipURI()) {
                                ui = ((SipURI)req.getRequestURI()).getUser();
                            }
                            // A non-SIP URI or one without a user cannot match a "ui" filter, so
                            // this key is skipped and the next one is tried.
                            if( ui == null) continue;
                            actionList = keydEventMap.get(ui);
                        }
                        if (actionList != null && actionList.size() > 0) {
                            action = actionList.remove(0);
                            _lookupTable.remove(action);
                            return action;
                        }
                    }
                }
             }
            //no action waiting, so store the event under each key
            for( String key : keys) {
                // Event storing mirrors the action side: a bare method key holds a list, and a
                // filter key holds a map from URI user to list.
                if( key.equals(method)) {
                    LinkedList<SipEventData> methodMessageList = (LinkedList<SipEventData>)_methodMessageMap.get(key);
                    if (methodMessageList == null) {
                        methodMessageList = new LinkedList<SipEventData>();
                        _methodMessageMap.put(req.getMethod(), methodMessageList);
                    }
                    methodMessageList.add(event);
                    // The map is added to the event's reference list each time the event is
                    // stored. handleMethodAction and handleSipEventTimeout walk that list once the
                    // event is consumed or expires.
                    event.addToRefrenceList(_methodMessageMap);
                }
                else {
                    HashMap<String, LinkedList<SipEventData>> keydEventMap = (HashMap<String, LinkedList<SipEventData>>)_methodMessageMap.get(key);
                    if( keydEventMap == null) {
                        keydEventMap = new HashMap<String, LinkedList<SipEventData>>();
                        _methodMessageMap.put(key, keydEventMap);
                    }
                    String strippedKey = key.substring(method.length()+1);
                    LinkedList<SipEventData> eventList = null;
                    // For a suffix other than "ui", the filter map is created but the event is not
                    // stored under it.
                    if(strippedKey.equals("ui")) {
                        String ui=null;
                        if(req.getRequestURI().isSipURI()) {
                            ui = ((SipURI)req.getRequestURI()).getUser();
                        }
                        // Without a URI user, the event is not stored under this filter key but
                        // may still be stored under the other keys.
                        if( ui == null) continue;
                        eventList = keydEventMap.get(ui);
                        if( eventList == null) {
                            eventList = new LinkedList<SipEventData>();
                            keydEventMap.put(ui, eventList);
                        }
                        eventList.add(event);
                        event.addToRefrenceList(_methodMessageMap);
                    }
                }
             }

        }

        return action;
    }

    /**
     * REGISTER events use the same Call-ID plus To URI key as handleRegisterAction. When no action
     * waits, the event is parked only if MessageDispatcher.localidAndToheaderToDialogTable already
     * holds a dialog for that key. Otherwise it goes to method matching, which takes the method
     * lock while the Call-ID lock is still held.
     */
    private SipAction handleSipRegisterEvent(SipEventData event) {
        SipAction action = null;
        Request req = ((RequestEvent)event.getEvent()).getRequest();
        CallIdHeader callidHeader = (CallIdHeader)req.getHeader("Call-ID");
        synchronized (_callidTablesLock) {
               String key =  callidHeader.getCallId()+((ToHeader)req.getHeader("To")).getAddress().getURI();
               action = _callidActionMap.remove(key);
            if (action != null) {
                _lookupTable.remove(action);
            } else {
                    SipDialog  dialog = MessageDispatcher.localidAndToheaderToDialogTable.get(key);
                    if( dialog == null) {
                        return handleSipMethodEvent(event);
                    }
                    _callidSipEventMap.put(key, event);
                    _lookupTable.put(event, _callidSipEventMap);
            }
            return action;
        }

    }

    /**
     * The incoming To tag is looked up among actions keyed by their dialog's local tag. A later
     * event with the same tag replaces an earlier parked one.
     */
    private SipAction handleDialogEvent(SipEventData event, ToHeader toHeader) {
        SipAction action = null;
        String toTag = toHeader.getTag();
          synchronized (_localTagTablesLock) {
               action = _localTagActionMap.remove(toTag);
            if (action != null) {
                _lookupTable.remove(action);
            } else {
                    _localTagSipEventMap.put(toTag, event);
                    _lookupTable.put(event, _localTagSipEventMap);
            }
      }
      return action;
    }


    /**
     * Removes an expired event from whichever map still holds it. Method-keyed events carry their
     * maps in their reference list; other events have an empty list, so their map is taken out of
     * _lookupTable and added to it. Each key is rebuilt from the event's own message in the same
     * way it was built at parking.
     */
    public void handleSipEventTimeout(SipEventData event) {
        event.cancelTimerTask();
        //without recorded references, fall back to the map stored in the lookup table
        ArrayList<HashMap> refrences = event.getRefrencesList();
        if( refrences.size() == 0) {
            HashMap map = (HashMap)_lookupTable.remove(event);
            refrences.add(map);
        }
        for( HashMap map : refrences)
        {
            // A null map means _lookupTable had no entry, as for an event already matched, so
            // there is nothing to remove.
            if( map == null) {
                return;
            }
            else if( map == _localTagSipEventMap) {
                Request req = ((RequestEvent)event.getEvent()).getRequest();
                ToHeader toHeader = (ToHeader)req.getHeader("To");
                synchronized (_localTagTablesLock) {
                    _localTagSipEventMap.remove(toHeader.getTag());
                }
            }
            else  if( map == _callidSipEventMap)
            {
                Request req = ((RequestEvent)event.getEvent()).getRequest();
                ToHeader toHeader = (ToHeader)req.getHeader("To");
                CallIdHeader callidHeader = (CallIdHeader)req.getHeader("Call-ID");
                String key = callidHeader.getCallId()+toHeader.getAddress().getURI();
                synchronized (_callidTablesLock) {
                    _callidSipEventMap.remove(key);
                }
            }
            else  if( map == _pubEtagSipEventMap)
            {
                Request req = ((RequestEvent)event.getEvent()).getRequest();
                // Events are parked in this map only when their SIP-If-Match header carries a tag,
                // so the header read here is present.
                String sim = ((SIPIfMatchHeader)req.getHeader(SIPIfMatchHeader.NAME)).getETag();
                synchronized (_pubEtagTablesLock) {
                    _pubEtagSipEventMap.remove(sim);
                }
            }
            else  if( map == _methodMessageMap) {
                Request req = ((RequestEvent)event.getEvent()).getRequest();
                synchronized (_methodTablesLock) {
                    // Only the bare-method list is searched; entries under filter keys are not
                    // removed here. A missing list ends the whole method and skips any remaining
                    // references.
                    LinkedList<SipEventData> methodMessageList = (LinkedList<SipEventData>)_methodMessageMap.get(req.getMethod());
                    if( methodMessageList != null) {
                        methodMessageList.remove(event);
                    }
                    else {
                        return;
                    }
                }
            }

            else  if( map == _receiveSipEventMap) {
                // The client transaction is the same key handleSipResponseEvent parked under, and
                // an emptied list is dropped.
                Transaction key = ((ResponseEvent)event.getEvent()).getClientTransaction();
                synchronized (_receiveTablesLock) {
                 LinkedList<SipEventData> recvMessageList =  _receiveSipEventMap.get(key);
                 if( recvMessageList != null) {
                        recvMessageList.remove(event);
                        if (recvMessageList.size() == 0) {
                            _receiveSipEventMap.remove(key);
                        }
                 }
                 else {
                        return;
                 }
                }
            }
        }
    }


    /**
     * Removes an expired action from the map recorded in _lookupTable. With no entry, the action
     * was already matched or never parked, and nothing is done. Each branch rebuilds the key from
     * the action's request or dialog.
     */
    public void handleSipActionTimeout(SipAction action) {
        action.cancelTimerTask();
        HashMap map = (HashMap)_lookupTable.remove(action);
        if( map == null) {
            return;
        }

        if( map == _localTagActionMap) {
            RecvRequestAction req = (RecvRequestAction)action;
            SipDialog dialog = req.getSipDialog();
            String fromTag = null;
            // This removal uses the dialog's From tag; with no From header or no tag, the entry is
            // left in place.
            if (dialog.getFromHeader()!=null) {
               fromTag = dialog.getFromHeader().getTag();
            }
            if( fromTag != null) {
                synchronized (_localTagTablesLock) {
                    _localTagActionMap.remove(fromTag);
                }
            }
        }
        else  if( map == _callidActionMap)
             {
            RecvRequestAction req = (RecvRequestAction) action;
               // The Call-ID comes from the request's own header and the To URI from the dialog,
               // joined as in handleRegisterAction.
               CallIdHeader callidHeader = (CallIdHeader) req.getRequest().getHeader("Call-ID");
               if( callidHeader != null) {
                   String key = callidHeader.getCallId()+req.getSipDialog().getToHeader().getAddress().getURI();
                   synchronized (_callidTablesLock) {
                       _callidActionMap.remove(key);
                   }
               }
           }
            else  if( map == _pubEtagActionMap)
            {
            RecvRequestAction req = (RecvRequestAction)action;
            SIPIfMatchHeader sipifmatch = null;
            sipifmatch = (SIPIfMatchHeader)req.getMessage().getHeader(SIPIfMatchHeader.NAME);
            // the etag comes from the message header, else from the dialog
            String sim = null;
            // Same tag choice as handlePublishAction: a non-blank header value, else the dialog's
            // stored If-Match text.
            if( sipifmatch != null && sipifmatch.getETag()!= null &&
                    !sipifmatch.getETag().trim().equals("")) {
                sim = sipifmatch.getETag();
            }else if( req.getSipDialog().getSipIfMatchHeaderText()!=null) {
                sim = req.getSipDialog().getSipIfMatchHeaderText();
            }
            synchronized (_pubEtagTablesLock) {
                _pubEtagActionMap.remove(sim);
            }
        }
            else  if( map == _methodActionMap) {
                // Same key derivation as handleMethodAction: filter keys when set, else the
                // method. The list or the filter-value map is chosen by comparing the key with the
                // method.
                RecvRequestAction req = (RecvRequestAction)action;
                String key = req.getFilterKeys();
                if (key == null) {
                    key = req.getRequest().getMethod();
                }
                synchronized (_methodTablesLock) {
                    if (key.equals(req.getRequest().getMethod())) {
                        LinkedList<SipAction> methodList = (LinkedList<SipAction>)_methodActionMap.get(key);
                        if( methodList != null) {
                            methodList.remove(action);
                        }
                    } else {
                        HashMap<String, LinkedList<SipAction>> keysMap = (HashMap<String, LinkedList<SipAction>>)_methodActionMap.get(key);
                        if( keysMap != null) {
                            LinkedList<SipAction> actionsList = keysMap.get(req.getFilterValues());
                            if( actionsList != null) {
                                actionsList.remove(action);
                            }
                        }
                    }
                }
            }


            else  if( map == _receiveActionMap) {
                RecvResponseAction res = (RecvResponseAction)action;
                SipDialog dialog = res.getSipDialog();


                synchronized (_receiveTablesLock) {
                 // Removes the action from its transaction's queue and drops the queue once it is
                 // empty, matching the cleanup in handleResponseAction.
                 LinkedList<SipAction> recvList =  _receiveActionMap.get(dialog.getSipTransaction().getTransaction());
                 if( recvList != null) {
                        recvList.remove(action);
                        if (recvList.size() == 0) {
                            _receiveActionMap.remove(dialog.getSipTransaction().getTransaction());
                        }
                 }
                }
            }


    }
}
