/*
 * Routes a SIP header model object to a handler chosen by its model class and returns that
 * handler's result. The public doSwitch reads the object's class. The class-based doSwitch then
 * climbs the first-supertype chain until it reaches a class owned by the header package. The
 * int-based doSwitch tries case methods from the most specific type to the most general, stops at
 * the first non-null result, and ends in defaultCase. Every case method here returns null, so
 * behaviour comes from subclasses that override some of them, and the static package reference is
 * set by a constructor before dispatch compares against it.
 */
package com.ibm.haifa.test.lt.models.behavior.sip.header.util;

import com.ibm.haifa.test.lt.models.behavior.sip.header.AbstractAuthenticateHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.AbstractAuthorizationHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.AbstractRouteHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.AuthorizationHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.CSeqHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ContactHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ContentTypeHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ExpiresHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.FromHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.header.NameAddressHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ProxyAuthenticateHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ProxyAuthorizationHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.RAckHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.RecordRouteHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ReferToHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.RouteHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SimpleHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ToHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.ViaHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.WWWAuthenticateHeader;
import com.ibm.rational.test.lt.models.behavior.common.LTBlock;
import com.ibm.rational.test.lt.models.behavior.common.LTElementModifier;
import com.ibm.rational.test.lt.models.behavior.common.LTInternational;
import com.ibm.rational.test.lt.models.behavior.data.DataCorrelation;
import com.ibm.rational.test.lt.models.behavior.data.DataSourceHost;
import com.ibm.rational.test.lt.models.behavior.data.SubstituterHost;
import com.ibm.rational.test.lt.models.behavior.vps.VPContentHost;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * Base for type-directed handling of header objects. A subclass overrides only the case methods
 * for the types it cares about and returns a non-null value from them; every type it leaves alone
 * falls through to its more general types and finally to defaultCase. Because null means "not
 * handled", a handler cannot hand back null as a real answer: returning null passes the object on
 * to the next, more general case.
 */
public class HeaderSwitch {

    /**
     * Package that the class-based doSwitch compares each class's container against. It is static,
     * so the first constructed instance fills it and every later instance reuses the same value.
     */
    protected static HeaderPackage modelPackage;

    /**
     * Fills the shared package reference only while it is still unset, so creating many switches
     * never reassigns it; the container test in doSwitch relies on this having run at least once.
     */
    public HeaderSwitch() {
        if (modelPackage == null) {
            modelPackage = HeaderPackage.eINSTANCE;
        }
    }

    /**
     * Starts dispatch from the object's own, most specific class. A null argument fails with a
     * NullPointerException at the eClass call, before any case method runs. The result is whatever
     * the first non-null case method produced, or else defaultCase's value.
     */
    public Object doSwitch(EObject theEObject) {
        return doSwitch(theEObject.eClass(), theEObject);
    }

    /**
     * Finds the nearest class on the first-supertype chain that belongs to the header package,
     * then switches on that class's classifier ID. This lets an object whose class comes from
     * another package, but extends a header type, still reach the header handlers. Example: a
     * class C from another package whose first supertype is ViaHeader goes C, then ViaHeader, then
     * the VIA_HEADER branch.
     */
    protected Object doSwitch(EClass theEClass, EObject theEObject) {
        // Only a class contained in the header package has a classifier ID numbered the way the
        // int-based switch expects; an ID from any other package would be read against the wrong
        // numbering, so it is not used.
        if (theEClass.eContainer() == modelPackage) {
            return doSwitch(theEClass.getClassifierID(), theEObject);
        } else {
            // Only the first listed supertype is followed, so any later supertypes of a class that
            // has several are never visited on this walk.
            List eSuperTypes = theEClass.getESuperTypes();
            // A class with no supertypes ends the walk in defaultCase without calling any case
            // method; otherwise the method recurses one level per call until a header-package
            // class or a root class is reached.
            return
                eSuperTypes.isEmpty() ?
                    defaultCase(theEObject) :
                    doSwitch((EClass)eSuperTypes.get(0), theEObject);
        }
    }

    /**
     * Runs the fallback chain for one header-package classifier. Each branch casts the object to
     * the interface its ID names, since the ID came from the object's own class or one of its
     * supertypes. Within a branch, handlers run from the specific type through any intermediate
     * header type to caseSIPHeader, then through seven base types in a fixed order, then
     * defaultCase. Each step runs only while the result so far is null.
     */
    protected Object doSwitch(int classifierID, EObject theEObject) {
        switch (classifierID) {
            // Record-Route falls back through the route abstraction before the general header.
            // Example: with only caseAbstractRouteHeader overridden to return "r",
            // caseRecordRouteHeader yields null, then caseAbstractRouteHeader yields "r", and the
            // nine remaining calls are skipped, so doSwitch returns "r".
            case HeaderPackage.RECORD_ROUTE_HEADER: {
                RecordRouteHeader recordRouteHeader = (RecordRouteHeader)theEObject;
                Object result = caseRecordRouteHeader(recordRouteHeader);
                if (result == null) result = caseAbstractRouteHeader(recordRouteHeader);
                if (result == null) result = caseSIPHeader(recordRouteHeader);
                // The seven calls from caseLTBlock through caseLTElementModifier appear in this
                // same order in every branch. When a subclass overrides several of them, the
                // earlier one in this order takes precedence for every header type whenever it
                // returns non-null.
                if (result == null) result = caseLTBlock(recordRouteHeader);
                if (result == null) result = caseDataSourceHost(recordRouteHeader);
                if (result == null) result = caseSubstituterHost(recordRouteHeader);
                if (result == null) result = caseVPContentHost(recordRouteHeader);
                if (result == null) result = caseLTInternational(recordRouteHeader);
                if (result == null) result = caseDataCorrelation(recordRouteHeader);
                if (result == null) result = caseLTElementModifier(recordRouteHeader);
                // defaultCase receives the original reference rather than the cast one; both name
                // the same object.
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // The abstract route chain starts one level higher and skips the Record-Route and
            // Route handlers. An object reaches this branch only when AbstractRouteHeader is the
            // nearest header-package class found.
            case HeaderPackage.ABSTRACT_ROUTE_HEADER: {
                AbstractRouteHeader abstractRouteHeader = (AbstractRouteHeader)theEObject;
                Object result = caseAbstractRouteHeader(abstractRouteHeader);
                if (result == null) result = caseSIPHeader(abstractRouteHeader);
                if (result == null) result = caseLTBlock(abstractRouteHeader);
                if (result == null) result = caseDataSourceHost(abstractRouteHeader);
                if (result == null) result = caseSubstituterHost(abstractRouteHeader);
                if (result == null) result = caseVPContentHost(abstractRouteHeader);
                if (result == null) result = caseLTInternational(abstractRouteHeader);
                if (result == null) result = caseDataCorrelation(abstractRouteHeader);
                if (result == null) result = caseLTElementModifier(abstractRouteHeader);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // Route shares the caseAbstractRouteHeader fallback with Record-Route, so a single
            // override of that method covers both kinds.
            case HeaderPackage.ROUTE_HEADER: {
                RouteHeader routeHeader = (RouteHeader)theEObject;
                Object result = caseRouteHeader(routeHeader);
                if (result == null) result = caseAbstractRouteHeader(routeHeader);
                if (result == null) result = caseSIPHeader(routeHeader);
                if (result == null) result = caseLTBlock(routeHeader);
                if (result == null) result = caseDataSourceHost(routeHeader);
                if (result == null) result = caseSubstituterHost(routeHeader);
                if (result == null) result = caseVPContentHost(routeHeader);
                if (result == null) result = caseLTInternational(routeHeader);
                if (result == null) result = caseDataCorrelation(routeHeader);
                if (result == null) result = caseLTElementModifier(routeHeader);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // Content-Type has no intermediate header type: if its own handler returns null,
            // control goes straight to caseSIPHeader. CSeq, Simple, Via, Expires and RAck follow
            // the same short chain.
            case HeaderPackage.CONTENT_TYPE_HEADER: {
                ContentTypeHeader contentTypeHeader = (ContentTypeHeader)theEObject;
                Object result = caseContentTypeHeader(contentTypeHeader);
                if (result == null) result = caseSIPHeader(contentTypeHeader);
                if (result == null) result = caseLTBlock(contentTypeHeader);
                if (result == null) result = caseDataSourceHost(contentTypeHeader);
                if (result == null) result = caseSubstituterHost(contentTypeHeader);
                if (result == null) result = caseVPContentHost(contentTypeHeader);
                if (result == null) result = caseLTInternational(contentTypeHeader);
                if (result == null) result = caseDataCorrelation(contentTypeHeader);
                if (result == null) result = caseLTElementModifier(contentTypeHeader);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // CSeq objects have only their own handler ahead of caseSIPHeader.
            case HeaderPackage.CSEQ_HEADER: {
                CSeqHeader cSeqHeader = (CSeqHeader)theEObject;
                Object result = caseCSeqHeader(cSeqHeader);
                if (result == null) result = caseSIPHeader(cSeqHeader);
                if (result == null) result = caseLTBlock(cSeqHeader);
                if (result == null) result = caseDataSourceHost(cSeqHeader);
                if (result == null) result = caseSubstituterHost(cSeqHeader);
                if (result == null) result = caseVPContentHost(cSeqHeader);
                if (result == null) result = caseLTInternational(cSeqHeader);
                if (result == null) result = caseDataCorrelation(cSeqHeader);
                if (result == null) result = caseLTElementModifier(cSeqHeader);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // From, To, Contact and Refer-To all fall back to caseNameAddressHeader before
            // caseSIPHeader. A subclass can therefore treat every name-address header alike by
            // overriding that one method, and still override caseFromHeader to special-case From.
            case HeaderPackage.FROM_HEADER: {
                FromHeader fromHeader = (FromHeader)theEObject;
                Object result = caseFromHeader(fromHeader);
                if (result == null) result = caseNameAddressHeader(fromHeader);
                if (result == null) result = caseSIPHeader(fromHeader);
                if (result == null) result = caseLTBlock(fromHeader);
                if (result == null) result = caseDataSourceHost(fromHeader);
                if (result == null) result = caseSubstituterHost(fromHeader);
                if (result == null) result = caseVPContentHost(fromHeader);
                if (result == null) result = caseLTInternational(fromHeader);
                if (result == null) result = caseDataCorrelation(fromHeader);
                if (result == null) result = caseLTElementModifier(fromHeader);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // Reached directly only when NameAddressHeader itself is the nearest header-package
            // class, so the chain begins at the shared name-address handler.
            case HeaderPackage.NAME_ADDRESS_HEADER: {
                NameAddressHeader nameAddressHeader = (NameAddressHeader)theEObject;
                Object result = caseNameAddressHeader(nameAddressHeader);
                if (result == null) result = caseSIPHeader(nameAddressHeader);
                if (result == null) result = caseLTBlock(nameAddressHeader);
                if (result == null) result = caseDataSourceHost(nameAddressHeader);
                if (result == null) result = caseSubstituterHost(nameAddressHeader);
                if (result == null) result = caseVPContentHost(nameAddressHeader);
                if (result == null) result = caseLTInternational(nameAddressHeader);
                if (result == null) result = caseDataCorrelation(nameAddressHeader);
                if (result == null) result = caseLTElementModifier(nameAddressHeader);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // An unhandled simple header goes straight from its own handler to caseSIPHeader.
            case HeaderPackage.SIMPLE_HEADER: {
                SimpleHeader simpleHeader = (SimpleHeader)theEObject;
                Object result = caseSimpleHeader(simpleHeader);
                if (result == null) result = caseSIPHeader(simpleHeader);
                if (result == null) result = caseLTBlock(simpleHeader);
                if (result == null) result = caseDataSourceHost(simpleHeader);
                if (result == null) result = caseSubstituterHost(simpleHeader);
                if (result == null) result = caseVPContentHost(simpleHeader);
                if (result == null) result = caseLTInternational(simpleHeader);
                if (result == null) result = caseDataCorrelation(simpleHeader);
                if (result == null) result = caseLTElementModifier(simpleHeader);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // To shares the name-address fallback with From, Contact and Refer-To.
            case HeaderPackage.TO_HEADER: {
                ToHeader toHeader = (ToHeader)theEObject;
                Object result = caseToHeader(toHeader);
                if (result == null) result = caseNameAddressHeader(toHeader);
                if (result == null) result = caseSIPHeader(toHeader);
                if (result == null) result = caseLTBlock(toHeader);
                if (result == null) result = caseDataSourceHost(toHeader);
                if (result == null) result = caseSubstituterHost(toHeader);
                if (result == null) result = caseVPContentHost(toHeader);
                if (result == null) result = caseLTInternational(toHeader);
                if (result == null) result = caseDataCorrelation(toHeader);
                if (result == null) result = caseLTElementModifier(toHeader);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // Via has no intermediate type, so an unhandled Via header reaches caseSIPHeader next.
            case HeaderPackage.VIA_HEADER: {
                ViaHeader viaHeader = (ViaHeader)theEObject;
                Object result = caseViaHeader(viaHeader);
                if (result == null) result = caseSIPHeader(viaHeader);
                if (result == null) result = caseLTBlock(viaHeader);
                if (result == null) result = caseDataSourceHost(viaHeader);
                if (result == null) result = caseSubstituterHost(viaHeader);
                if (result == null) result = caseVPContentHost(viaHeader);
                if (result == null) result = caseLTInternational(viaHeader);
                if (result == null) result = caseDataCorrelation(viaHeader);
                if (result == null) result = caseLTElementModifier(viaHeader);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // Reached when AbstractAuthenticateHeader itself is the nearest header-package class.
            // Proxy-Authenticate and WWW-Authenticate objects do not come here, but they call this
            // same handler from their own branches.
            case HeaderPackage.ABSTRACT_AUTHENTICATE_HEADER: {
                AbstractAuthenticateHeader abstractAuthenticateHeader = (AbstractAuthenticateHeader)theEObject;
                Object result = caseAbstractAuthenticateHeader(abstractAuthenticateHeader);
                if (result == null) result = caseSIPHeader(abstractAuthenticateHeader);
                if (result == null) result = caseLTBlock(abstractAuthenticateHeader);
                if (result == null) result = caseDataSourceHost(abstractAuthenticateHeader);
                if (result == null) result = caseSubstituterHost(abstractAuthenticateHeader);
                if (result == null) result = caseVPContentHost(abstractAuthenticateHeader);
                if (result == null) result = caseLTInternational(abstractAuthenticateHeader);
                if (result == null) result = caseDataCorrelation(abstractAuthenticateHeader);
                if (result == null) result = caseLTElementModifier(abstractAuthenticateHeader);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // Reached when AbstractAuthorizationHeader itself is the nearest header-package class;
            // Proxy-Authorization and Authorization call its handler from their own branches.
            case HeaderPackage.ABSTRACT_AUTHORIZATION_HEADER: {
                AbstractAuthorizationHeader abstractAuthorizationHeader = (AbstractAuthorizationHeader)theEObject;
                Object result = caseAbstractAuthorizationHeader(abstractAuthorizationHeader);
                if (result == null) result = caseSIPHeader(abstractAuthorizationHeader);
                if (result == null) result = caseLTBlock(abstractAuthorizationHeader);
                if (result == null) result = caseDataSourceHost(abstractAuthorizationHeader);
                if (result == null) result = caseSubstituterHost(abstractAuthorizationHeader);
                if (result == null) result = caseVPContentHost(abstractAuthorizationHeader);
                if (result == null) result = caseLTInternational(abstractAuthorizationHeader);
                if (result == null) result = caseDataCorrelation(abstractAuthorizationHeader);
                if (result == null) result = caseLTElementModifier(abstractAuthorizationHeader);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // Proxy-Authenticate tries its own handler, then the authenticate abstraction it
            // shares with WWW-Authenticate, before the general header chain: eleven calls in all,
            // counting defaultCase.
            case HeaderPackage.PROXY_AUTHENTICATE_HEADER: {
                ProxyAuthenticateHeader proxyAuthenticateHeader = (ProxyAuthenticateHeader)theEObject;
                Object result = caseProxyAuthenticateHeader(proxyAuthenticateHeader);
                if (result == null) result = caseAbstractAuthenticateHeader(proxyAuthenticateHeader);
                if (result == null) result = caseSIPHeader(proxyAuthenticateHeader);
                if (result == null) result = caseLTBlock(proxyAuthenticateHeader);
                if (result == null) result = caseDataSourceHost(proxyAuthenticateHeader);
                if (result == null) result = caseSubstituterHost(proxyAuthenticateHeader);
                if (result == null) result = caseVPContentHost(proxyAuthenticateHeader);
                if (result == null) result = caseLTInternational(proxyAuthenticateHeader);
                if (result == null) result = caseDataCorrelation(proxyAuthenticateHeader);
                if (result == null) result = caseLTElementModifier(proxyAuthenticateHeader);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // Proxy-Authorization falls back to caseAbstractAuthorizationHeader, the handler it
            // shares with Authorization.
            case HeaderPackage.PROXY_AUTHORIZATION_HEADER: {
                ProxyAuthorizationHeader proxyAuthorizationHeader = (ProxyAuthorizationHeader)theEObject;
                Object result = caseProxyAuthorizationHeader(proxyAuthorizationHeader);
                if (result == null) result = caseAbstractAuthorizationHeader(proxyAuthorizationHeader);
                if (result == null) result = caseSIPHeader(proxyAuthorizationHeader);
                if (result == null) result = caseLTBlock(proxyAuthorizationHeader);
                if (result == null) result = caseDataSourceHost(proxyAuthorizationHeader);
                if (result == null) result = caseSubstituterHost(proxyAuthorizationHeader);
                if (result == null) result = caseVPContentHost(proxyAuthorizationHeader);
                if (result == null) result = caseLTInternational(proxyAuthorizationHeader);
                if (result == null) result = caseDataCorrelation(proxyAuthorizationHeader);
                if (result == null) result = caseLTElementModifier(proxyAuthorizationHeader);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // Expires has no intermediate type and goes straight to caseSIPHeader when its handler
            // returns null.
            case HeaderPackage.EXPIRES_HEADER: {
                ExpiresHeader expiresHeader = (ExpiresHeader)theEObject;
                Object result = caseExpiresHeader(expiresHeader);
                if (result == null) result = caseSIPHeader(expiresHeader);
                if (result == null) result = caseLTBlock(expiresHeader);
                if (result == null) result = caseDataSourceHost(expiresHeader);
                if (result == null) result = caseSubstituterHost(expiresHeader);
                if (result == null) result = caseVPContentHost(expiresHeader);
                if (result == null) result = caseLTInternational(expiresHeader);
                if (result == null) result = caseDataCorrelation(expiresHeader);
                if (result == null) result = caseLTElementModifier(expiresHeader);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // Contact is a name-address header, so an override of caseNameAddressHeader also
            // handles Contact objects unless caseContactHeader returns a value first.
            case HeaderPackage.CONTACT_HEADER: {
                ContactHeader contactHeader = (ContactHeader)theEObject;
                Object result = caseContactHeader(contactHeader);
                if (result == null) result = caseNameAddressHeader(contactHeader);
                if (result == null) result = caseSIPHeader(contactHeader);
                if (result == null) result = caseLTBlock(contactHeader);
                if (result == null) result = caseDataSourceHost(contactHeader);
                if (result == null) result = caseSubstituterHost(contactHeader);
                if (result == null) result = caseVPContentHost(contactHeader);
                if (result == null) result = caseLTInternational(contactHeader);
                if (result == null) result = caseDataCorrelation(contactHeader);
                if (result == null) result = caseLTElementModifier(contactHeader);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // WWW-Authenticate shares caseAbstractAuthenticateHeader with Proxy-Authenticate.
            case HeaderPackage.WWW_AUTHENTICATE_HEADER: {
                WWWAuthenticateHeader wwwAuthenticateHeader = (WWWAuthenticateHeader)theEObject;
                Object result = caseWWWAuthenticateHeader(wwwAuthenticateHeader);
                if (result == null) result = caseAbstractAuthenticateHeader(wwwAuthenticateHeader);
                if (result == null) result = caseSIPHeader(wwwAuthenticateHeader);
                if (result == null) result = caseLTBlock(wwwAuthenticateHeader);
                if (result == null) result = caseDataSourceHost(wwwAuthenticateHeader);
                if (result == null) result = caseSubstituterHost(wwwAuthenticateHeader);
                if (result == null) result = caseVPContentHost(wwwAuthenticateHeader);
                if (result == null) result = caseLTInternational(wwwAuthenticateHeader);
                if (result == null) result = caseDataCorrelation(wwwAuthenticateHeader);
                if (result == null) result = caseLTElementModifier(wwwAuthenticateHeader);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // Authorization shares caseAbstractAuthorizationHeader with Proxy-Authorization.
            case HeaderPackage.AUTHORIZATION_HEADER: {
                AuthorizationHeader authorizationHeader = (AuthorizationHeader)theEObject;
                Object result = caseAuthorizationHeader(authorizationHeader);
                if (result == null) result = caseAbstractAuthorizationHeader(authorizationHeader);
                if (result == null) result = caseSIPHeader(authorizationHeader);
                if (result == null) result = caseLTBlock(authorizationHeader);
                if (result == null) result = caseDataSourceHost(authorizationHeader);
                if (result == null) result = caseSubstituterHost(authorizationHeader);
                if (result == null) result = caseVPContentHost(authorizationHeader);
                if (result == null) result = caseLTInternational(authorizationHeader);
                if (result == null) result = caseDataCorrelation(authorizationHeader);
                if (result == null) result = caseLTElementModifier(authorizationHeader);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // RAck has no intermediate type, so its chain is one call shorter than the
            // authenticate and authorization chains: ten calls including defaultCase, against
            // eleven.
            case HeaderPackage.RACK_HEADER: {
                RAckHeader rAckHeader = (RAckHeader)theEObject;
                Object result = caseRAckHeader(rAckHeader);
                if (result == null) result = caseSIPHeader(rAckHeader);
                if (result == null) result = caseLTBlock(rAckHeader);
                if (result == null) result = caseDataSourceHost(rAckHeader);
                if (result == null) result = caseSubstituterHost(rAckHeader);
                if (result == null) result = caseVPContentHost(rAckHeader);
                if (result == null) result = caseLTInternational(rAckHeader);
                if (result == null) result = caseDataCorrelation(rAckHeader);
                if (result == null) result = caseLTElementModifier(rAckHeader);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // Refer-To is the fourth header type that falls back to caseNameAddressHeader.
            case HeaderPackage.REFER_TO_HEADER: {
                ReferToHeader referToHeader = (ReferToHeader)theEObject;
                Object result = caseReferToHeader(referToHeader);
                if (result == null) result = caseNameAddressHeader(referToHeader);
                if (result == null) result = caseSIPHeader(referToHeader);
                if (result == null) result = caseLTBlock(referToHeader);
                if (result == null) result = caseDataSourceHost(referToHeader);
                if (result == null) result = caseSubstituterHost(referToHeader);
                if (result == null) result = caseVPContentHost(referToHeader);
                if (result == null) result = caseLTInternational(referToHeader);
                if (result == null) result = caseDataCorrelation(referToHeader);
                if (result == null) result = caseLTElementModifier(referToHeader);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // A plain SIPHeader object skips every specific handler, so caseSIPHeader is the first
            // method called. With no overrides, all eight case calls return null and the result is
            // defaultCase's null.
            case HeaderPackage.SIP_HEADER: {
                SIPHeader sipHeader = (SIPHeader)theEObject;
                Object result = caseSIPHeader(sipHeader);
                if (result == null) result = caseLTBlock(sipHeader);
                if (result == null) result = caseDataSourceHost(sipHeader);
                if (result == null) result = caseSubstituterHost(sipHeader);
                if (result == null) result = caseVPContentHost(sipHeader);
                if (result == null) result = caseLTInternational(sipHeader);
                if (result == null) result = caseDataCorrelation(sipHeader);
                if (result == null) result = caseLTElementModifier(sipHeader);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // A header-package classifier ID with no branch here goes straight to defaultCase,
            // with no case method called and no further supertype climbing.
            default: return defaultCase(theEObject);
        }
    }

    /**
     * Handler for Record-Route objects; returning null passes the object on to
     * caseAbstractRouteHeader.
     */
    public Object caseRecordRouteHeader(RecordRouteHeader object) {
        return null;
    }

    /**
     * Shared by Route, Record-Route and bare abstract-route objects, so a non-null return stops
     * the chain for all three.
     */
    public Object caseAbstractRouteHeader(AbstractRouteHeader object) {
        return null;
    }

    public Object caseRouteHeader(RouteHeader object) {
        return null;
    }

    public Object caseContentTypeHeader(ContentTypeHeader object) {
        return null;
    }

    /**
     * Called by every branch except the default one, so overriding only this method gives a single
     * handling point for all header types. A null return lets caseLTBlock and the other base
     * handlers run.
     */
    public Object caseSIPHeader(SIPHeader object) {
        return null;
    }

    public Object caseCSeqHeader(CSeqHeader object) {
        return null;
    }

    public Object caseFromHeader(FromHeader object) {
        return null;
    }

    /**
     * Common fallback for From, To, Contact, Refer-To and bare name-address objects.
     */
    public Object caseNameAddressHeader(NameAddressHeader object) {
        return null;
    }

    public Object caseSimpleHeader(SimpleHeader object) {
        return null;
    }

    public Object caseToHeader(ToHeader object) {
        return null;
    }

    public Object caseViaHeader(ViaHeader object) {
        return null;
    }

    /**
     * Common fallback for Proxy-Authenticate, WWW-Authenticate and bare authenticate objects.
     */
    public Object caseAbstractAuthenticateHeader(AbstractAuthenticateHeader object) {
        return null;
    }

    /**
     * Common fallback for Proxy-Authorization, Authorization and bare authorization objects.
     */
    public Object caseAbstractAuthorizationHeader(AbstractAuthorizationHeader object) {
        return null;
    }

    public Object caseProxyAuthenticateHeader(ProxyAuthenticateHeader object) {
        return null;
    }

    public Object caseProxyAuthorizationHeader(ProxyAuthorizationHeader object) {
        return null;
    }

    /**
     * Handler for Expires objects; null passes them to caseSIPHeader.
     */
    public Object caseExpiresHeader(ExpiresHeader object) {
        return null;
    }

    public Object caseContactHeader(ContactHeader object) {
        return null;
    }

    public Object caseWWWAuthenticateHeader(WWWAuthenticateHeader object) {
        return null;
    }

    public Object caseAuthorizationHeader(AuthorizationHeader object) {
        return null;
    }

    /**
     * Handler for RAck objects; null passes them to caseSIPHeader.
     */
    public Object caseRAckHeader(RAckHeader object) {
        return null;
    }

    public Object caseReferToHeader(ReferToHeader object) {
        return null;
    }

    /**
     * First of the seven base handlers, tried immediately after caseSIPHeader in every branch that
     * has a chain.
     */
    public Object caseLTBlock(LTBlock object) {
        return null;
    }

    /**
     * Tried sixth among the base handlers, after caseLTInternational. An override here is
     * consulted only if the LTBlock, data source, substituter, content host and international
     * handlers all returned null.
     */
    public Object caseDataCorrelation(DataCorrelation object) {
        return null;
    }

    /**
     * Second base handler, tried right after caseLTBlock.
     */
    public Object caseDataSourceHost(DataSourceHost object) {
        return null;
    }

    /**
     * Third base handler, tried after the data source handler.
     */
    public Object caseSubstituterHost(SubstituterHost object) {
        return null;
    }

    /**
     * Fifth base handler, tried after caseVPContentHost and before caseDataCorrelation.
     */
    public Object caseLTInternational(LTInternational object) {
        return null;
    }

    /**
     * Fourth base handler, between the substituter and international handlers.
     */
    public Object caseVPContentHost(VPContentHost object) {
        return null;
    }

    /**
     * Last type-specific handler in each chain; a null here leaves only defaultCase.
     */
    public Object caseLTElementModifier(LTElementModifier object) {
        return null;
    }

    /**
     * Final fallback. It is called when no case method returned a value, when a classifier ID has
     * no branch, or when the supertype walk ends at a root class outside the header package. Its
     * return value becomes doSwitch's result unchanged, which here is null.
     */
    public Object defaultCase(EObject object) {
        return null;
    }

}
