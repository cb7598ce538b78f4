/*
 * Finds the search text in the fields of SIP messages and their headers, and replaces matched text
 * in the model. initParameters clears the per-field flags; doSearch reads them and, for each
 * enabled field, passes the field text to searchForSubstrings and the resulting list to
 * addMatches, with header values supplied as field-id-to-value maps by a SIPHeaderSearchAdapter.
 * canReplace vetoes a match and records why in errorMessage, and doReplace writes the new value
 * back and records the length change in delta. Both fields hold only the outcome of the most
 * recent call, so getErrorMessage and getDelta must be read right after it.
 */
package com.ibm.haifa.test.lt.editor.sip.search;

import com.ibm.haifa.test.lt.editor.sip.Messages;
import com.ibm.haifa.test.lt.editor.sip.search.header.ISIPHeaderFieldProvider;
import com.ibm.haifa.test.lt.editor.sip.search.header.SIPHeaderSearchAdapter;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPMessage;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPRequest;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPResponse;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;
import com.ibm.rational.common.test.editor.framework.kernel.search.FieldMatch;
import com.ibm.rational.common.test.editor.framework.kernel.search.IPreviewProvider;
import com.ibm.rational.common.test.editor.framework.kernel.search.ISearchMatchTextReplacer;
import com.ibm.rational.common.test.editor.framework.kernel.search.QuerySpecification;
import com.ibm.rational.common.test.editor.framework.kernel.search.SearchParameters;
import com.ibm.rational.common.test.editor.framework.kernel.search.SearchResult;
import com.ibm.rational.common.test.editor.framework.search.BasicSearchComparator;
import com.ibm.rational.common.test.editor.framework.search.SearchMatchReplacers;
import com.ibm.rational.test.lt.models.behavior.data.CorrelationHarvester;
import com.ibm.rational.test.lt.models.behavior.data.DataSourceHost;
import com.ibm.rational.test.lt.models.behavior.data.Substituter;
import com.ibm.rational.test.lt.models.behavior.data.SubstituterHost;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.eclipse.search.ui.text.Match;

/**
 * Does the actual matching of search strings to sip messages.
 */
public class SIPSearchComparator extends BasicSearchComparator implements
		ISearchMatchTextReplacer {

	/**
	 * Length change of the last doReplace call: replacement length minus match length, so
	 * replacing a 5-character match with abc gives -2. It is set before the field id is checked,
	 * so it changes even when doReplace returns false.
	 */
	private int delta = 0;
	/**
	 * Reason for the last refusal in canReplace; reset to null at the start of every canReplace
	 * call, and left null when the header field provider refuses.
	 */
	private String errorMessage = null;

	//Provider of all Header fields
	private ISIPHeaderFieldProvider fieldsProvider = new SIPHeaderSearchAdapter();

	public SIPSearchComparator(SearchParameters searchParams) {
		super(searchParams);
	}

	protected IPreviewProvider getPreviewProvider() {
		return SIPPreviewProvider.getInstance();
	}

	/**
	 * Sets every field flag that doSearch reads to false, so a field is searched only after its
	 * flag is set true.
	 */
	public void initParameters() {
    	getParameters().setBoolean( "message_body", false ); //$NON-NLS-1$
    	getParameters().setBoolean( "header_name", false ); //$NON-NLS-1$
    	getParameters().setBoolean( FIELD_HEADER_VALUE, false );
    	getParameters().setBoolean( "request_method", false ); //$NON-NLS-1$
    	getParameters().setBoolean( "request_uri", false ); //$NON-NLS-1$
    	getParameters().setBoolean( "response_code", false ); //$NON-NLS-1$
    	getParameters().setBoolean( "response_reason", false ); //$NON-NLS-1$
    }

	/**
	 * Only SIPMessage objects are searched. Request fields are searched only in a SIPRequest and
	 * response fields only in a SIPResponse.
	 */
	public boolean doSearch(Object object, QuerySpecification specs,
			SearchResult result) {
		if (!(object instanceof SIPMessage))
			return false;
		
        // request and response stay null unless the object has that subtype; the request-only and
        // response-only branches below test them instead of the type.
        SIPRequest request = (object instanceof SIPRequest) ? (SIPRequest) object : null;
        SIPResponse response = (object instanceof SIPResponse) ? (SIPResponse) object : null;
        SIPMessage message = (SIPMessage) object;
        String searchText = specs.getSearchText();
        
		boolean caseSensitive = specs.isCaseSensitive();
		boolean fMethod = getParameters().getBoolean("request_method"); //$NON-NLS-1$
		boolean fBody= getParameters().getBoolean("message_body"); //$NON-NLS-1$
		boolean fUri = getParameters().getBoolean("request_uri"); //$NON-NLS-1$
		boolean fHeaderName = getParameters().getBoolean("header_name"); //$NON-NLS-1$
		boolean fHeaderValue = getParameters().getBoolean(FIELD_HEADER_VALUE);
		boolean fRespCode = getParameters().getBoolean("response_code"); //$NON-NLS-1$
		boolean fReason = getParameters().getBoolean("response_reason"); //$NON-NLS-1$
		
		// The list is reused by each branch, and every list is handed to addMatches before the
		// next search overwrites it.
		List matches = null;
        // search for Request Method;
		if ( fMethod && request != null ) {
			matches = searchForSubstrings( request, request.getMethod().getName(),
			    searchText, caseSensitive, Messages.getString("SIPSearchComparator.RequestMethod.FieldName"),  //$NON-NLS-1$
				"request_method"); //$NON-NLS-1$
			addMatches(matches, result) ;
		}
		
		// search for Body;
		if ( fBody ) {
			// The body, header names and header values are searched for any SIPMessage, whatever
			// its subtype.
			matches = searchForSubstrings( message, message.getStrBody(),
			    searchText, caseSensitive, Messages.getString("SIPSearchComparator.MessageBody.FieldName"),  //$NON-NLS-1$
				"message_body"); //$NON-NLS-1$
			addMatches(matches, result) ;
		}
		
		// search for URI
		if ( fUri && request != null ) {
			matches = searchForSubstrings( request, request.getUri(),
			    searchText, caseSensitive, Messages.getString("SIPSearchComparator.Uri.FieldName"),  //$NON-NLS-1$
				"request_uri"); //$NON-NLS-1$
			addMatches(matches, result) ;
		}
		
		// search for header names
		if ( fHeaderName ) {
			searchInHeaderNames( message, searchText, caseSensitive, result);
		}
		
	    // search for header values
	    if ( fHeaderValue ) {
			searchInHeaderValues( message, searchText, caseSensitive, result);
		}
		
	    // search for response code;
	    if ( fRespCode && response != null ) {
			// The status code is searched as its decimal text, so the search text is compared with
			// a string such as 180.
			matches = searchForSubstrings( response, Integer.toString(response.getStatusCode()),
				searchText, caseSensitive, Messages.getString("SIPSearchComparator.StatusCode.FieldName"),  //$NON-NLS-1$
				"response_code"); //$NON-NLS-1$
			addMatches(matches, result) ;
		}
		
	    // search for Reason;
	    if ( fReason && response != null ) {
			matches = searchForSubstrings( response, response.getReason(),
			    searchText, caseSensitive, Messages.getString("SIPSearchComparator.Reason.FieldName"),  //$NON-NLS-1$
				"response_reason"); //$NON-NLS-1$
			addMatches(matches, result) ;
		}
		
		// The result comes from the inherited getCounter(), not from the lists gathered in this
		// call.
		if (getCounter() > 0)
			return true;
		return false;
	}
	
	/**
	 * Each header is searched on its own, so every header-name match has that SIPHeader as its
	 * parent and header_name as its field id; SIPPreviewProvider and canReplace test for exactly
	 * that pairing.
	 */
	private void searchInHeaderNames( SIPMessage message, String searchText, boolean isCaseSensitive, SearchResult result) {
	    String fieldId = "header_name"; //$NON-NLS-1$
	    List matches = null;
		Iterator headers = message.getHeaders().iterator();
		while(headers.hasNext()) {
			SIPHeader header = (SIPHeader)headers.next();
			matches = searchForSubstrings( header, header.getHeaderName(), searchText, 
										   isCaseSensitive, 
										   Messages.getString("SIPSearchComparator.HeaderName.FieldName"), //$NON-NLS-1$
										   fieldId);
			addMatches(matches, result);
		}
	}
	
	/**
	 * Unlike header names, each header value is searched under the field id and display name from
	 * fieldsProvider, not under FIELD_HEADER_VALUE, so later previews and replacements of these
	 * matches reach the provider through the SIPHeader branches. A header whose provider map is
	 * empty adds nothing.
	 */
	private void searchInHeaderValues( SIPMessage message, String searchText, boolean isCaseSensitive, SearchResult result) {
		List matches = null;
	    Iterator headers = message.getHeaders().iterator();
		while(headers.hasNext()) {
			// SIPHeader is searchable
			SIPHeader header = (SIPHeader)headers.next();
			// fields and field values are obtained from the specific header by "fieldsProvider"
			Map<String, String> candidateFields = fieldsProvider.getFieldValues(header);
			Set<Entry<String, String>> fields = candidateFields.entrySet();
			Iterator<Entry<String, String>> fieldsIterator = fields.iterator();
			while (fieldsIterator.hasNext()) {
				Entry<String, String> field = fieldsIterator.next();
				String fieldId = field.getKey();
				String fieldValue = field.getValue();
				String fieldName = fieldsProvider.getFieldName(header, fieldId);
				//search for match in the field:
				matches = searchForSubstrings( header, fieldValue, searchText, 
											   isCaseSensitive, fieldName, fieldId);
				addMatches(matches, result);
			}
		}
		
	}
	
	/**
	 * Refusals are checked in this order: a request method on a SIPRequest, a header name, any
	 * other header field the provider rejects, and last any overlap with data correlation on the
	 * same field. Each refusal except the provider's stores a message in errorMessage.
	 */
	public boolean canReplace(FieldMatch fieldMatch, String replaceText,
			String original) {
		
		Object obj = fieldMatch.getParent();
		String fieldId = fieldMatch.getFieldId ( );
		errorMessage = null;
		if (obj instanceof SIPRequest && fieldId.equals("request_method") ) { //$NON-NLS-1$
			errorMessage = Messages.getString("SIPSearchComparator.Error.CannotReplaceRequestMethod"); //$NON-NLS-1$
			return false;
		}
		
		if (obj instanceof SIPHeader) {
			if (fieldId.equals("header_name") ) { //$NON-NLS-1$
				errorMessage = Messages.getString("SIPSearchComparator.Error.CannotReplaceHeaderName"); //$NON-NLS-1$
				return false;
			} else if (! fieldsProvider.canReplace(fieldMatch, replaceText, original)) {// request corresponding field provider
				return false;
			}
		}
		
		if( overlapsDC( fieldMatch ))  {
			errorMessage = Messages.getString("SIPSearchComparator.9"); //$NON-NLS-1$
			return false;
		}
		
		return true;
	}
	


	/**
	 * The match covers offset to offset plus length, and it conflicts when it overlaps a
	 * CorrelationHarvester among the parent's data sources or a Substituter, either bound to the
	 * same attribute as the match's field id. For example, a match at offset 10 of length 4 spans
	 * 10 to 14, and a harvester at offset 12 of length 8 spans 12 to 20, so the two overlap.
	 */
	private boolean overlapsDC( FieldMatch fieldMatch ) {
		Match match = fieldMatch.getMatch();
		String fieldId = fieldMatch.getFieldId ( );
		int matchStart = match.getOffset();
		int matchEnd = matchStart + match.getLength ( );
		
		Object obj = fieldMatch.getParent();
		// check if any of the correlate harvesters are in conflict with the field we are searching
		if( obj instanceof DataSourceHost ) {
			DataSourceHost dshost = (DataSourceHost)obj;
			List dataSources = dshost.getDataSources();
			for (Object dsobj : dataSources) {
				if (dsobj instanceof CorrelationHarvester) {
					CorrelationHarvester harvester = (CorrelationHarvester) dsobj;
					// we are only interested if the harvester is in the same field we are searching
					if( ! fieldId.equals( harvester.getHarvestedAttribute() )) 
						continue;
					int dcStart = harvester.getOffset();
					int dcEnd = dcStart + harvester.getLength();
					if( overlappingFragments( matchStart, matchEnd, dcStart, dcEnd ))  
						return true;
	            }
			}
		}  
		
		// now check to see if the field that we are going to search contains substituters that we would be corrupting
		if( obj instanceof SubstituterHost ) {
			SubstituterHost subhost = (SubstituterHost)obj;
			List subs = subhost.getSubstituters();
			for (Object subobj : subs) {
				Substituter substituter = (Substituter) subobj;
				if( ! fieldId.equals( substituter.getSubstitutedAttribute() )) 
					continue; // we are only interested in matches with the field that we are searching
				int dcStart = substituter.getOffset();
				int dcEnd = dcStart + substituter.getLength();
				if( overlappingFragments( matchStart, matchEnd, dcStart, dcEnd ))  
					return true;
			}
		}  
		
		return false;
	} 
	
	  /**
	   * Both ends are inclusive, so a point equal to start or end counts as inside.
	   */
	  private boolean containsPoint( int start, int end, int point ) {
		if( start <= point &&
			end >= point ) 
		  return true;
		return false;
	  } 
	
	  /**
	   * Both directions are tested so that containment is caught: for a match 12 to 13 inside a
	   * correlation 10 to 20, neither end of 10 to 20 lies in 12 to 13, but 12 lies in 10 to 20.
	   * With inclusive ends, fragments that only touch, such as 10 to 14 and 14 to 20, also count
	   * as overlapping.
	   */
	  private boolean overlappingFragments( int start1, int end1, int start2, int end2 ) {
        if( containsPoint( start1, end1, start2 ) ||
        	containsPoint( start1, end1, end2 ))
          return true;
        if( containsPoint( start2, end2, start1 ) ||
            containsPoint( start2, end2, end1 ))
          return true;
        return false;
      }	
	
	/**
	 * Writes the replaced text back through the model setter chosen by field id, and the body
	 * branch accepts any SIPMessage. Header fields go to fieldsProvider, which returns its own
	 * result; any other id, such as request_method, returns false without changing the model.
	 */
	public boolean doReplace(FieldMatch fieldMatch, String replaceTest,
			String original) throws IllegalStateException {
		Object object = fieldMatch.getParent();
		String fieldId = fieldMatch.getFieldId ( );
		delta = replaceTest.length() - fieldMatch.getMatch().getLength();
		
		if(fieldId.equals("message_body")) { //$NON-NLS-1$
			SIPMessage msg = (SIPMessage) object;
			String newVal = SearchMatchReplacers.replace(msg.getStrBody(), replaceTest, fieldMatch, original);
			msg.setStrBody(newVal);
			return true;
		} else if(fieldId.equals("request_uri")) { //$NON-NLS-1$
			SIPRequest request = (SIPRequest) object;
			String newVal = SearchMatchReplacers.replace(request.getUri(), replaceTest, fieldMatch, original);
			request.setUri(newVal);
			return true;
		} else if (fieldId.equals("response_reason")){ //$NON-NLS-1$
			SIPResponse response = (SIPResponse) object;
    		String newVal = SearchMatchReplacers.replace(response.getReason(), replaceTest, fieldMatch, original);
			response.setReason(newVal);
			return true;
		} else if (fieldId.equals("response_code")) { //$NON-NLS-1$
			SIPResponse response = (SIPResponse) object;
    		// The status code is replaced as text, and replaceInt turns the result back into an
    		// int.
    		int newVal = SearchMatchReplacers.replaceInt(Integer.toString(response.getStatusCode()), replaceTest, fieldMatch, original);
			response.setStatusCode(newVal);
			return true;
		} else if(object instanceof SIPHeader) {
			return fieldsProvider.replace(fieldMatch, replaceTest, original);
		}
		
		return false;
	}

	public int getDelta() {
		return delta;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	/**
	 * Accepts matches whose parent is a SIPMessage or a SIPHeader, the two parent types that
	 * doSearch produces.
	 */
	public boolean supports(FieldMatch fieldMatch) {
		Object element = fieldMatch.getParent();
        if (element instanceof SIPMessage) {
          return true;
        }
        if( element instanceof SIPHeader ) {
          return true;
        }
        return false;
	}

	/**
	 * Parameter key for the header-values option: SIPRequests and SIPResponses use it as the
	 * button id and doSearch reads it, while the matches found carry the provider's field ids
	 * instead.
	 */
	public static final String FIELD_HEADER_VALUE = "_FIELD_SIP_HDR_VAL";
}
