/*
 * Models a join node in a plan, which merges several incoming control paths into one outgoing
 * control port. Each incoming path is a facet: an InControlPort plus a row of InDataPorts. Every
 * row uses the same column layout as the single outDataPorts row, so column j of each input row
 * feeds outDataPorts[j]. Slots may be null holes: allocateNextDataPortIndex picks a column,
 * createDataPorts fills it in every row, and variableNameToJoinIndex keeps the map from variable
 * name to column in step. deactivate and handleNewKnownValue pass known values from the only
 * active facet to the outputs.
 */
package com.ibm.haifa.plan.calculus;

import com.ibm.haifa.painless.values.KnownValue;
import com.ibm.haifa.plan.calculus.algorithms.PlanVisitor;
import com.ibm.haifa.plan.calculus.building.BinaryRelation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class JoinSpecification extends Specification implements SingleExitSpecification {
	private static final String copyright = "Acme Confidential OCO Source Materials \u00A9 Copyright Acme Ltd.  2010." +
			"   All Rights Reserved. The source code for this program is not published " +
			"or otherwise divested of its trade secrets, irrespective of what has been " +
			"deposited with the U.S. Copyright Office.";

	/**
	 * Maps each variable name to its column. updateVariableNameToJoinIndex records the first
	 * column used for a name. removeDataPort drops the entry and leaves the other columns alone.
	 * removeOutDataPort drops it and moves every later column down by one.
	 */
	Map<String, Integer> variableNameToJoinIndex = new TreeMap<String, Integer>();

	protected ArrayList<InControlPort> inControlPorts;
	protected OutControlPort outControlPort;

	/**
	 * One row per facet, in the same order as inControlPorts. A row built with zero data items is
	 * null rather than an empty list.
	 */
	protected ArrayList<ArrayList<InDataPort>> inDataPortsArray = null;
	protected ArrayList<OutDataPort> outDataPorts;

	/**
	 * Creates the ports with all data slots left as null holes, to be filled later through
	 * addOutDataPort and addInDataPort.
	 */
	JoinSpecification(String label, int numberOfInControls, int numberOfDataItems, Plan plan, int id, Plan owner) {
		this(null, label, numberOfInControls, numberOfDataItems, plan, id, owner);
	}

	/**
	 * Sizes the holes to the number of items, then fills them in the collection's iteration order.
	 * For items x then y, column 0 holds x and column 1 holds y in the output row and in every
	 * facet row.
	 */
	JoinSpecification(String label, int numberOfInControls, Collection<String> dataItems, Plan plan, int id,
					  Plan owner)
	{
		super(null, null, label, id, owner);

		int numberOfDataItems = dataItems.size();

		initialize(numberOfInControls, numberOfDataItems, plan);
		createDataPorts(dataItems, plan);
	}

	JoinSpecification(SyntacticUnit syntacticUnit, String label, int numberOfInControls, int numberOfDataItems, Plan plan, int id, Plan owner) {
		super(syntacticUnit, null, label, id, owner);

		initialize(numberOfInControls, numberOfDataItems, plan);
	}

	/**
	 * Facet i gets inControlPorts[i] and inDataPortsArray[i]. The out control port is shared by
	 * all facets. Every data slot starts as null.
	 */
	private void initialize(int numberOfInControls, int numberOfDataItems, Plan plan) {
		inControlPorts = new ArrayList<InControlPort>(numberOfInControls);
		inDataPortsArray = new ArrayList<ArrayList<InDataPort>>(numberOfInControls);
		for (int i = 0; i < numberOfInControls; i++) {
			inControlPorts.add(i, plan.createInControlPort(null, this));
			ArrayList<InDataPort> facetDataPorts = createFacetInDataPorts(numberOfDataItems);
			inDataPortsArray.add(i, facetDataPorts);
		}

		outControlPort = plan.createOutControlPort(null, this);

		outDataPorts = createOutDataPorts(numberOfDataItems);
	}

	/**
	 * Returns null for zero items. isEmpty, and the zero-arity check in getInDataPorts, exist so
	 * that such null rows are never walked.
	 */
	private ArrayList<InDataPort> createFacetInDataPorts(int numberOfDataItems) {
		ArrayList<InDataPort> facetDataPorts = null;

		if (numberOfDataItems > 0) {
			facetDataPorts = new ArrayList<InDataPort>(numberOfDataItems);
			initializeFacetDataPorts(numberOfDataItems, facetDataPorts);
		}

		return facetDataPorts;
	}

	private ArrayList<OutDataPort> createOutDataPorts(int numberOfDataItems) {
		ArrayList<OutDataPort> facetDataPorts = new ArrayList<OutDataPort>(numberOfDataItems);
		initializeFacetDataPorts(numberOfDataItems, facetDataPorts);
		return facetDataPorts;
	}

	/**
	 * The null padding lets createDataPorts replace slot k with remove(k) followed by add(k, port)
	 * without shifting the other columns.
	 */
	private <T extends DataPort> void initializeFacetDataPorts(int numberOfDataItems, ArrayList<T> facetDataPorts) {
		for (int j = 0; j < numberOfDataItems; j++) {
			facetDataPorts.add(null);
		}
	}

	/**
	 * All ports made for one item share a role string equal to their column number, for example
	 * "2" for column 2.
	 */
	private void createDataPorts(Collection<String> dataItems, Plan plan) {
		for (String currentDataItem: dataItems) {
			int index = allocateNextDataPortIndex();
			String role = Integer.toString(index);

			// Removing the null before inserting keeps the row the same width. Inserting alone
			// would push each later column one place to the right.
			outDataPorts.remove(index);
			addOutDataPort(index, plan.createOutDataPort(null, this, role, currentDataItem, null));

			for (int i = 0; i < inDataPortsArray.size(); ++i) {
				ArrayList<InDataPort> currentEntry = inDataPortsArray.get(i);
				currentEntry.remove(index);
				addInDataPort(i, index, plan.createInDataPort(null, this, role, currentDataItem, null));
			}
		}
	}

	/**
	 * Add new data ports to all facets of this Join specification. The number of data ports for each facet has to match
	 * the number of variables provided
	 *
	 * @param dataItems the names of the variables used to create new data ports
	 * @param plan the plan that we want to change, required for creating new ports
	 */
	public void addDataPorts(Collection<String> dataItems, Plan plan) {
		assert inControlPorts != null;

		int numberOfDataItems = dataItems.size();

		assert numberOfDataItems > 0;

		int numberOfInControls = inControlPorts.size();

		// When no facet holds any port (every row is null or empty), the rows are rebuilt as empty
		// lists so that addAll below has a target.
		if (inDataPortsArray == null || isEmpty(inDataPortsArray)) {
			inDataPortsArray = new ArrayList<ArrayList<InDataPort>>(numberOfInControls);
			
			for (int i = 0; i < numberOfInControls; ++i) 
				inDataPortsArray.add(new ArrayList<InDataPort>());			
		}

		// Appends the new null slots to every facet row and to the output row. createDataPorts
		// then fills the first holes, which can include holes left earlier by removeDataPort.
		for (int i = 0; i < numberOfInControls; i++) {
			ArrayList<InDataPort> facetDataPorts = createFacetInDataPorts(numberOfDataItems);
			inDataPortsArray.get(i).addAll(facetDataPorts);
		}

		outDataPorts.addAll(createOutDataPorts(numberOfDataItems));

		createDataPorts(dataItems, plan);
	}

	/**
	 * Returns true when every row is null or empty, and also when there are no facets at all.
	 */
	private boolean isEmpty(ArrayList<ArrayList<InDataPort>> arr) {
		for (ArrayList<InDataPort> facet : arr) {
			if (facet != null && !facet.isEmpty())
				return false;
		}
		
		return true;
	}

	/**
	 * returns the join index cached for the given variable name, or -1 if there is none
	 */
	public int getVariableNameToJoinIndex(String name) {
		int result = -1;
		
		if (variableNameToJoinIndex.containsKey(name)) {
			result = variableNameToJoinIndex.get(name);
		}
		
		return result;
	}
	
	public InControlPort getInControlPort(int index) {
		return inControlPorts.get(index);
	}

	/**
	 * returns the index of the outPort
	 */
	public int findOutDataPortIndex(OutDataPort outPort) {
		// Matches by identity and returns the column, or -1 when the port is not in the output
		// row.
		for (int i = 0; i < outDataPorts.size(); i++)
			if (outDataPorts.get(i) == outPort)
				return i;
		return -1;
	}

	/**
	 * Calculate the next available index for a new data port. Note that this method may return an index that
	 * is less than the size of the data port facets. This may be real, i.e. if one of the facets have a "hole"
	 * so choose as the new index the first hole we find.
	 *
	 * @return an integer indicating the next available index
	 */
	public int allocateNextDataPortIndex() {
		// Takes the largest first-hole index over the output row and every facet row. For example,
		// a first null at column 1 in the outputs and at column 3 in one facet gives 3. Every row
		// must contain a hole.
		int maxAvailableIndex;

		maxAvailableIndex = getFacetNextAvailableIndex(outDataPorts);

		for (int i = 0; i < inDataPortsArray.size(); i++) {
			ArrayList<InDataPort> arrayList = inDataPortsArray.get(i);
			int facetNextAvailableIndex = getFacetNextAvailableIndex(arrayList);
			if (facetNextAvailableIndex > maxAvailableIndex)
				maxAvailableIndex = facetNextAvailableIndex;
		}

		return maxAvailableIndex;
	}

	private int getFacetNextAvailableIndex(List<? extends Port> facet) {
		int width = facet.size();
		for (int i = 0; i < width; i++) {
			if (facet.get(i) == null)
				return i;
		}

		// Reached only when the row has no null slot. With assertions disabled the method returns
		// -1.
		assert false;

		return -1;
	}

	/**
	 * return the next available InControl port - finds the first InControl port that has no associated connection
	 */
	public InControlPort findNextAvailableControlPort() {
		// Scans facets in order and returns the first in-control port without a connection. When
		// every port is connected it returns null, provided assertions are disabled.
		for (int i = 0; i < inControlPorts.size(); i++) {
			if (inControlPorts.get(i).getConnection() == null)
				return inControlPorts.get(i);
		}
		assert false;
		return null;
	}

	/**
	 * Returns the column, not the facet. Facets are searched in order and ports are compared by
	 * identity.
	 */
	public int findInDataPortIndex(InDataPort inPort) {
		for (int i = 0; i < inDataPortsArray.size(); i++) {
			int width = inDataPortsArray.get(i).size();
			for (int j = 0; j < width; j++) {
				if (inDataPortsArray.get(i).get(j) == inPort)
					return j;
			}
		}
		return -1;
	}

	public int getControlArity() {
		return inControlPorts.size();
	}

	@Override
	public boolean containsPort(Port port) {
		if (outControlPort == port)
			return true;

		if (outDataPorts.contains(port))
			return true;

		if (inDataPortsArrayContains(port))
			return true;

		if (inControlPorts.contains(port))
			return true;

		return false;
	}

	private boolean inDataPortsArrayContains(Port port) {
		return getInDataPorts().contains(port);
	}

	@Override
	public Collection<InDataPort> getInDataPorts() {
		// getDataArity counts the width of the output row. When it is zero the facet rows may be
		// null, so they are not walked. The result skips holes and lists ports facet by facet.
		if (getDataArity() == 0) {
			return Collections.emptySet();
		}

		Collection<InDataPort> result = new ArrayList<InDataPort>();
		for (Iterable<InDataPort> facetPorts: inDataPortsArray) {
			for (InDataPort port : facetPorts) {
				if (port != null) {
					result.add(port);
				}
			}
		}
		return result;
	}

	@Override
	public Collection<OutDataPort> getOutDataPorts() {
		// Holes are skipped, so the result can be smaller than getDataArity.
		LinkedList<OutDataPort> result = new LinkedList<OutDataPort>();

		for (OutDataPort outDataPort : outDataPorts) {
			if (outDataPort != null) {
				result.add(outDataPort);
			}
		}

		return result;
	}

	@Override
	public ControlPort getSameFacetControlPort(Port port) {
		ControlPort result = null;

		// Ports on the output side map to the single out control port. Any other port maps to its
		// facet's control port. A port that belongs to no facet gives index -1, and get(-1) then
		// throws.
		if (isOutputPort(port))
			result = outControlPort;
		else {
			int facetIndex = getInputFacetIndex(port);
			result = inControlPorts.get(facetIndex);
		}
		return result;
	}

	/**
	 * Control ports are checked first, through indexOf. Data ports are then found by scanning rows
	 * until one contains the port. The method returns -1 when nothing matches.
	 */
	public int getInputFacetIndex(Port port) {
		int result = -1;

		boolean found = false;
		if (inControlPorts.contains(port)) {
			result = inControlPorts.indexOf(port);
			return result;
		}
		for (int i = 0; i < inDataPortsArray.size() && !found; i++) {
			ArrayList<InDataPort> dataPortsOfInputFacet = inDataPortsArray.get(i);
			if (dataPortsOfInputFacet.contains(port)) {
				found = true;
				result = i;
			}
		}
		return result;
	}

	private boolean isOutputPort(Port port) {
		if (outDataPorts.contains(port) || outControlPort.equals(port))
			return true;
		else
			return false;
	}

	/**
	 * Returns the live row, holes included, not a copy.
	 */
	@Override
	public Collection<? extends DataPort> getSameFacetDataPorts(Port port) {
		Collection<? extends DataPort> result = null;

		if (isOutputPort(port)) {
			result = outDataPorts;
		} else {
			int facetIndex = getInputFacetIndex(port);
			result = inDataPortsArray.get(facetIndex);
		}

		return result;
	}

	@Override
	public Collection<InControlPort> getInControlPorts() {
		return inControlPorts;
	}

	@Override
	public OutControlPort getOutControlPort() {
		return outControlPort;
	}

	@Override
	public Collection<OutControlPort> getOutControlPorts() {
		return Collections.singleton(outControlPort);
	}

	/**
	 * Collects column portIndex from every facet, in facet order.
	 */
	public Collection<InDataPort> getCorrespondingInDataPorts(OutDataPort outPort) {
		int portIndex = findOutDataPortIndex(outPort);
		assert portIndex != -1;
		Collection<InDataPort> result = new LinkedList<InDataPort>();
		for (List<InDataPort> inDataFacetPorts : inDataPortsArray) {			
			result.add(inDataFacetPorts.get(portIndex));
		}
		return result;
	}
	
	public InDataPort getFirstCorrespondingInDataPort(OutDataPort outPort){
		int portIndex = findOutDataPortIndex(outPort);
		assert portIndex != -1;
		return inDataPortsArray.get(0).get(portIndex);
	}

	/**
	 * Records the column before inserting. Because add shifts later entries right, a caller
	 * filling a hole must remove the null at that index first, as createDataPorts does.
	 */
	public void addOutDataPort(int dataIndex, OutDataPort port) {
		updateVariableNameToJoinIndex(dataIndex, port);
		outDataPorts.add(dataIndex, port);
	}	

	/**
	 * The first port seen for a name fixes its column. Any later port with the same name must use
	 * that same column.
	 */
	private void updateVariableNameToJoinIndex(int dataIndex, DataPort port) {
		if (variableNameToJoinIndex.containsKey(port.getVariableName())) {
			assert variableNameToJoinIndex.get(port.getVariableName()) == dataIndex;
		} else {
			variableNameToJoinIndex.put(port.getVariableName(), dataIndex);			
		}
	}

	public OutDataPort getOutDataPort(int dataIndex) {
		return outDataPorts.get(dataIndex);
	}

	public void addInDataPort(int inFacetIndex, int dataIndex, InDataPort port) {
		ArrayList<InDataPort> facetDataPorts = inDataPortsArray.get(inFacetIndex);
		updateVariableNameToJoinIndex(dataIndex, port);
		facetDataPorts.add(dataIndex, port);
	}
	

	public InDataPort getInFacetDataPort(InControlPort entry, int dataIndex) {
		inControlPorts.indexOf(entry);
		// A control port's position in inControlPorts is also the index of its data row.
		int facet = inControlPorts.indexOf(entry);
		assert (facet >= 0);
		assert (facet < getControlArity());
		assert (dataIndex >= 0);
		assert (dataIndex < inDataPortsArray.get(facet).size());
		return getInDataPort(facet, dataIndex);
	}

	/**
	 * An in port is first mapped to its out port. The whole column is then set to null in the
	 * output row and in every facet row, leaving a hole that allocateNextDataPortIndex can reuse.
	 * The other columns keep their indices.
	 */
	public void removeDataPort(DataPort port) {
		OutDataPort outPort;

		if (port instanceof InDataPort) {
			outPort = getCorrespondingOutDataPort((InDataPort) port);
		}else {
			outPort = (OutDataPort) port;
		}

		assert (getOutDataPorts().contains(outPort));
		assert (outPort.getConnections().isEmpty());		

		String variableName = outPort.getVariableName(); 
						
		assert (variableNameToJoinIndex.containsKey(variableName));
		int variableIndex = variableNameToJoinIndex.get(variableName);
		variableNameToJoinIndex.remove(variableName);
				
		outDataPorts.set(variableIndex, null);
		
		owner.removeFromMappings(outPort);
		
		for (ArrayList<InDataPort> currentFacet : inDataPortsArray) {			
			InDataPort inPort = currentFacet.get(variableIndex);
			assert (inPort.getVariableName().equals(variableName));
			
			currentFacet.set(variableIndex, null);
						
			owner.removeFromMappings(inPort);
		}		
	}

	public InDataPort getInDataPort(int facet, int dataIndex) {
		ArrayList<InDataPort> facetDataPorts = inDataPortsArray.get(facet);
		return facetDataPorts.get(dataIndex);
	}

	/**
	 * Throws IllegalArgumentException when the in port is in no facet.
	 */
	public OutDataPort getCorrespondingOutDataPort(InDataPort inPort) {
		int portIndex = findInDataPortIndex(inPort);
		
		if (portIndex == -1) {
			throw new IllegalArgumentException();
		}
				
		return outDataPorts.get(portIndex);
	}

	@Override
	public void accept(PlanVisitor visitor) {
		visitor.visitJoin(this);
	}

	@Override
	public OutControlPort getFallThroughPort() {
		return getOutControlPort();
	}

	/**
	 * The width of the output row, holes included.
	 */
	public int getDataArity() {
		return outDataPorts.size();
	}

	@Override
	public void removePortsFrom(BinaryRelation relation) {
		for (Port port : inControlPorts)
			relation.remove(port);
			
		relation.remove(outControlPort);
	}

	/**
	 * Deletes the column entirely rather than leaving a hole. Each facet's in port is disconnected
	 * first, and its source is deleted once that source has no connections left. Removing entries
	 * shifts the later columns left.
	 */
	@Override
	public void removeOutDataPort(OutDataPort port) {
		assert (port.getConnections().size() == 0);
		
		getCorrespondingInDataPorts(port);	
		
		int portIndex = findOutDataPortIndex(port);
		assert(portIndex != -1);
		
		for (List<InDataPort> inDataFacetPorts : inDataPortsArray) {
			InDataPort inDataPort = inDataFacetPorts.get(portIndex);			
								
			if (inDataPort.getConnection() != null) {							
				OutDataPort source = inDataPort.getConnection().source();					
				owner.disconnect(inDataPort.getConnection());
				
				if (source.getConnections().size() == 0) {		
					owner.deletePort(source);
				}
			}
			
			inDataFacetPorts.remove(inDataPort);
			
			owner.removeFromMappings(inDataPort);
		}		
		
		outDataPorts.remove(port);						
		owner.removeFromMappings(port);
		
		assert(variableNameToJoinIndex.containsKey(port.getVariableName()));
		variableNameToJoinIndex.get(port.getVariableName()).intValue();		
		variableNameToJoinIndex.remove(port.getVariableName());
		// Renumbers the map to match the shift. For example, a→0, b→1, c→2 with b removed becomes
		// a→0, c→1.
		for (Map.Entry<String, Integer> entry : variableNameToJoinIndex.entrySet()) {
			if (entry.getValue() > portIndex) {
				entry.setValue(entry.getValue() - 1);
			}
		}
	}
	
	@Override
	public void deactivate() {
		// Counts the active input facets. With exactly one, that facet's known values are copied
		// to the outputs and the join stays active. With none, the join and its out control port
		// are deactivated. With two or more, nothing happens.
		if (!active)
			return;
		
		int nActive = 0;
		InControlPort activePort = null;
		for (InControlPort in : inControlPorts) {
			if (in.isActive()) {
				++nActive;
				activePort = in;
			}
		}
		
		if (nActive == 1) {
			// Handle knowledge flow from in Data port with representative known value
			for (int i = 0; i < getDataArity(); ++i) {
				InDataPort inPort = getInFacetDataPort(activePort, i);
				if (inPort == null) {
					continue;
				}
				KnownValue knownValue = inPort.getKnownValue();
				if (knownValue != null) {
					getOutDataPort(i).addKnownValue(knownValue);
				}
			}
		} else if (nActive == 0) {
			super.deactivate();
			
			outControlPort.deactivate();
		} 
	}
	
	/**
	 * Copies the port's known value to the matching output only when exactly one input facet is
	 * active and the port belongs to it. For example, with facet 1 the only active one, a new
	 * value at facet 0 is ignored.
	 */
	public void handleNewKnownValue(InDataPort in) {
		int nActive = 0;
		InControlPort activePort = null;
		for (InControlPort cin : inControlPorts) {
			if (cin.isActive()) {
				++nActive;
				activePort = cin;
			}
		}
		
		if (nActive != 1) {
			return;
		}
		
		int dataFacet = getInputFacetIndex(in);
		int controlFacet = getInputFacetIndex(activePort);
		
		if (dataFacet != controlFacet) {
			return;
		}
		
		getCorrespondingOutDataPort(in).addKnownValue(in.getKnownValue());
	}
	
	@Override
	public boolean isRedundant() {
		if (super.isRedundant()) {
			return true;
		}
		
		int inactiveInputs = 0;

		for (InControlPort port : inControlPorts) {
			if (!port.isActive()) {				
				++inactiveInputs;
			}
		}
		
		// The join is redundant when at most one input is still active. With three inputs, two
		// inactive ones are enough, since 2 >= 3 - 1. A join with a single input is always
		// redundant, since 0 >= 0.
		if (inactiveInputs >= getControlArity() - 1) {
			return true;
		}
					
		return false;
	}
}
