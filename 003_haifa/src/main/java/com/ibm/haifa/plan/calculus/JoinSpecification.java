/*
 * Models a join node in a plan. Several input facets, each an in-control port with its own row of
 * in-data ports, merge into one output facet made of an out-control port and a row of out-data
 * ports. A data index names the same variable in every row, so slot i of each input row feeds
 * out-data slot i, and variableNameToJoinIndex records that index for each variable name. Rows are
 * first filled with null placeholders and then populated slot by slot through
 * allocateNextDataPortIndex, so rows must be sized before ports are created. Known values reach
 * the outputs only while exactly one input facet is active.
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

public class JoinSpecification extends Specification implements
		SingleExitSpecification {
	private static final String copyright = "Northwind Systems Confidential OCO Source Materials \u00a9 Copyright Northwind Systems  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	/**
	 * Maps a variable name to its shared data index. It is set once per name by the add methods
	 * and shifted down when removeOutDataPort shrinks the rows.
	 */
	Map<String, Integer> variableNameToJoinIndex = new TreeMap<String, Integer>();
	protected ArrayList<InControlPort> inControlPorts;
	protected OutControlPort outControlPort;
	/**
	 * One row per input facet, in the same order as inControlPorts; a row is null when the join
	 * was built with zero data items.
	 */
	protected ArrayList<ArrayList<InDataPort>> inDataPortsArray = null;
	protected ArrayList<OutDataPort> outDataPorts;

	/**
	 * Leaves every data slot as a null placeholder, so data ports must be filled in later.
	 */
	JoinSpecification(String label, int numberOfInControls,
			int numberOfDataItems, Plan plan, int id, Plan owner) {
		this(null, label, numberOfInControls, numberOfDataItems, plan, id, owner);
	}

	/**
	 * Sizes the rows to the item count and then fills them in iteration order, so the first item
	 * takes index 0, the second index 1, and so on.
	 */
	JoinSpecification(String label, int numberOfInControls,
			Collection<String> dataItems, Plan plan, int id, Plan owner) {
		super(null, null, label, id, owner);
		int numberOfDataItems = dataItems.size();
		initialize(numberOfInControls, numberOfDataItems, plan);
		createDataPorts(dataItems, plan);
	}

	JoinSpecification(SyntacticUnit syntacticUnit, String label,
			int numberOfInControls, int numberOfDataItems, Plan plan, int id,
			Plan owner) {
		super(syntacticUnit, null, label, id, owner);
		initialize(numberOfInControls, numberOfDataItems, plan);
	}

	private void initialize(int numberOfInControls, int numberOfDataItems,
			Plan plan) {
		// Each in-data row is created alongside its control port, which keeps row i paired with
		// inControlPorts entry i.
		inControlPorts = new ArrayList<InControlPort>(numberOfInControls);
		inDataPortsArray = new ArrayList<ArrayList<InDataPort>>(
				numberOfInControls);
		int i = 0;
		while (i < numberOfInControls) {
			inControlPorts.add(i, plan.createInControlPort(null, this));
			ArrayList<InDataPort> facetDataPorts = createFacetInDataPorts(numberOfDataItems);
			inDataPortsArray.add(i, facetDataPorts);
			++i;
		}
		outControlPort = plan.createOutControlPort(null, this);
		outDataPorts = createOutDataPorts(numberOfDataItems);
	}

	/**
	 * Returns a row of null placeholders, or null rather than an empty list when the count is
	 * zero; addDataPorts relies on isEmpty treating such a null row as empty.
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
		ArrayList<OutDataPort> facetDataPorts = new ArrayList<OutDataPort>(
				numberOfDataItems);
		initializeFacetDataPorts(numberOfDataItems, facetDataPorts);
		return facetDataPorts;
	}

	/**
	 * Appends null placeholders; later inserts depend on these placeholders holding the slot
	 * positions.
	 */
	private void initializeFacetDataPorts(int numberOfDataItems,
			ArrayList<? extends DataPort> facetDataPorts) {
		int j = 0;
		while (j < numberOfDataItems) {
			facetDataPorts.add(null);
			++j;
		}
	}

	/**
	 * For each item, the placeholder at the allocated index is removed and the new port is
	 * inserted at the same index, which replaces it without shifting later slots. Example: on a
	 * fresh join with two input facets and items x, y, x takes index 0 in the output row and both
	 * input rows, then y takes index 1.
	 */
	private void createDataPorts(Collection<String> dataItems, Plan plan) {
		for (String currentDataItem : dataItems) {
			int index = allocateNextDataPortIndex();
			String role = Integer.toString(index);
			outDataPorts.remove(index);
			addOutDataPort(index, plan.createOutDataPort(null, this, role,
					currentDataItem, null));
			// Every input facet gets its own in-data port, and all of them share the output port's
			// role and variable name.
			for (int i = 0; i < inDataPortsArray.size(); ++i) {
				ArrayList<InDataPort> currentEntry = inDataPortsArray.get(i);
				currentEntry.remove(index);
				addInDataPort(i, index, plan.createInDataPort(null, this, role,
						currentDataItem, null));
			}
		}
	}

	/**
	 * Appends placeholders for the new items to every row and then fills them, so existing ports
	 * keep their indices. Rows that are missing or hold nothing are rebuilt as empty lists first,
	 * giving each facet a list to append to.
	 */
	public void addDataPorts(Collection<String> dataItems, Plan plan) {
		assert inControlPorts != null;
		int numberOfDataItems = dataItems.size();
		assert numberOfDataItems > 0;
		int numberOfInControls = inControlPorts.size();
		if (inDataPortsArray == null || isEmpty(inDataPortsArray)) {
			inDataPortsArray = new ArrayList<ArrayList<InDataPort>>(
					numberOfInControls);
			for (int i = 0; i < numberOfInControls; ++i) {
				inDataPortsArray.add(new ArrayList<InDataPort>());
			}
		}
		for (int i = 0; i < numberOfInControls; ++i) {
			ArrayList<InDataPort> facetDataPorts = createFacetInDataPorts(numberOfDataItems);
			inDataPortsArray.get(i).addAll(facetDataPorts);
		}

		outDataPorts.addAll(createOutDataPorts(numberOfDataItems));
		createDataPorts(dataItems, plan);
	}

	/**
	 * True when every row is null or empty, and also when there are no rows at all.
	 */
	private boolean isEmpty(ArrayList<ArrayList<InDataPort>> arr) {
		for (ArrayList<InDataPort> facetPorts : arr) {
			if (facetPorts != null && (!facetPorts.isEmpty()))
				return false;
		}
		return true;
	}

	/**
	 * Returns -1 for a name that was never registered.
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

	public int findOutDataPortIndex(OutDataPort outPort) {
		for (int i = 0; i < outDataPorts.size(); ++i) {
			if (outDataPorts.get(i) == outPort) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Takes the largest first-free slot over the output row and all input rows, so the chosen
	 * index is free wherever earlier slots are taken. Example: if the output row's first null is
	 * at 2 and an input row's is at 3, the result is 3.
	 */
	public int allocateNextDataPortIndex() {
		int maxAvailableIndex = getFacetNextAvailableIndex(outDataPorts);
		for (int i = 0; i < inDataPortsArray.size(); ++i) {
			ArrayList<InDataPort> arrayList = inDataPortsArray.get(i);
			int facetNextAvailableIndex = getFacetNextAvailableIndex(arrayList);
			if (facetNextAvailableIndex > maxAvailableIndex) {
				maxAvailableIndex = facetNextAvailableIndex;
			}
		}
		return maxAvailableIndex;
	}

	/**
	 * Position of the first null slot. When the row has none, this asserts and, with assertions
	 * off, returns -1.
	 */
	private int getFacetNextAvailableIndex(List<? extends Port> facet) {
		int index;
		int i = 0;
		int width = facet.size();
		while (i < width) {
			if (facet.get(i) == null) {
				index = i;
				return index;
			}
			++i;
		}
		assert false;
		index = -1;
		return index;
	}

	/**
	 * Returns the first in-control port without a connection, or null when all are connected and
	 * assertions are off.
	 */
	public InControlPort findNextAvailableControlPort() {
		for (int i = 0; i < inControlPorts.size(); ++i) {
			if (inControlPorts.get(i).getConnection() == null) {
				return inControlPorts.get(i);
			}
		}
		assert false;
		return null;
	}

	/**
	 * Returns the data index of the port, not its facet, searching rows in facet order; -1 if
	 * absent.
	 */
	public int findInDataPortIndex(InDataPort inPort) {
		for (int i = 0; i < inDataPortsArray.size(); ++i) {
			int width = inDataPortsArray.get(i).size();
			for (int j = 0; j < width; j++) {
				if (inDataPortsArray.get(i).get(j) == inPort) {
					return j;
				}
			}
		}
		return -1;
	}

	public int getControlArity() {
		return inControlPorts.size();
	}

	@Override
	public boolean containsPort(Port port) {
		if (outControlPort == port || outDataPorts.contains(port)
				|| inDataPortsArrayContains(port)
				|| inControlPorts.contains(port)) {
			return true;
		} else {
			return false;
		}
	}

	private boolean inDataPortsArrayContains(Port port) {
		return getInDataPorts().contains(port);
	}

	@Override
	public Collection<InDataPort> getInDataPorts() {
		// With zero data items the rows may be null, so they are not scanned.
		if (getDataArity() == 0)
			return Collections.emptySet();
		Collection<InDataPort> result = new ArrayList<InDataPort>();
		for (Iterable<InDataPort> facetPorts : inDataPortsArray) {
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
		LinkedList<OutDataPort> result = new LinkedList<OutDataPort>();
		for (OutDataPort outDataPort : outDataPorts) {
			if (outDataPort != null) {
				result.add(outDataPort);
			}
		}
		return result;
	}

	/**
	 * An output port maps to the single out-control port; any other port maps to the control port
	 * of the input facet holding it.
	 */
	@Override
	public ControlPort getSameFacetControlPort(Port port) {
		ControlPort result = null;
		if (isOutputPort(port)) {
			result = outControlPort;
		} else {
			int facetIndex = getInputFacetIndex(port);
			result = inControlPorts.get(facetIndex);
		}
		return result;
	}

	/**
	 * Checks the control ports first, then the data rows; -1 when the port belongs to no input
	 * facet.
	 */
	public int getInputFacetIndex(Port port) {
		int result = -1;
		boolean found = false;
		if (inControlPorts.contains(port)) {
			return inControlPorts.indexOf(port);
		}
		for (int i = 0; i < inDataPortsArray.size() && !found; ++i) {
			ArrayList<InDataPort> dataPortsOfInputFacet = inDataPortsArray
					.get(i);
			if (dataPortsOfInputFacet.contains(port)) {
				found = true;
				result = i;
			}
		}
		return result;
	}

	private boolean isOutputPort(Port port) {
		if (outDataPorts.contains(port) || outControlPort.equals(port)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns the live row, including null placeholders, so slot positions stay visible to
	 * callers.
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
	 * Gives one in-data port per input facet, in facet order, taken at the out-port's index;
	 * entries may be null for cleared slots.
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

	public InDataPort getFirstCorrespondingInDataPort(OutDataPort outPort) {
		int portIndex = findOutDataPortIndex(outPort);
		assert portIndex != -1;
		return inDataPortsArray.get(0).get(portIndex);
	}

	/**
	 * Registers the index for the name before inserting. The insert shifts later slots, which is
	 * why createDataPorts removes the placeholder first.
	 */
	public void addOutDataPort(int dataIndex, OutDataPort port) {
		updateVariableNameToJoinIndex(dataIndex, port);
		outDataPorts.add(dataIndex, port);
	}

	/**
	 * The first registration wins; a later port with the same name must use the same index.
	 */
	private void updateVariableNameToJoinIndex(int dataIndex, DataPort port) {
		if (variableNameToJoinIndex.containsKey(port.getVariableName())) {
			assert variableNameToJoinIndex.get(port.getVariableName())
					.intValue() == dataIndex;
		} else {
			variableNameToJoinIndex.put(port.getVariableName(), dataIndex);
		}
	}

	public OutDataPort getOutDataPort(int dataIndex) {
		return outDataPorts.get(dataIndex);
	}

	public void addInDataPort(int inFacetIndex, int dataIndex, InDataPort port) {
		ArrayList<InDataPort> facetDataPorts = inDataPortsArray
				.get(inFacetIndex);
		updateVariableNameToJoinIndex(dataIndex, port);
		facetDataPorts.add(dataIndex, port);
	}

	public InDataPort getInFacetDataPort(InControlPort entry, int dataIndex) {
		inControlPorts.indexOf(entry);
		int facet = inControlPorts.indexOf(entry);
		assert facet >= 0;
		assert facet < getControlArity();
		assert dataIndex >= 0;
		assert dataIndex < inDataPortsArray.get(facet).size();
		return getInDataPort(facet, dataIndex);
	}

	/**
	 * Clears the variable's slot to null in the output row and in every input row rather than
	 * removing it, so other variables keep their indices. An in-data port is first mapped to its
	 * out-data port, and all the affected ports must be unconnected.
	 */
	public void removeDataPort(DataPort port) {
		OutDataPort outPort;
		if (port instanceof InDataPort) {
			outPort = getCorrespondingOutDataPort((InDataPort) port);
		} else {
			outPort = (OutDataPort)port;
		}
		assert getOutDataPorts().contains(outPort);
		assert outPort.getConnections().isEmpty();
		String variableName = outPort.getVariableName();
		assert variableNameToJoinIndex.containsKey(variableName);
		int variableIndex = variableNameToJoinIndex.get(variableName).intValue();
		variableNameToJoinIndex.remove(variableName);
		outDataPorts.set(variableIndex, null);
		owner.removeFromMappings(outPort);
		for (ArrayList<InDataPort> currentFacet: inDataPortsArray) {
			InDataPort inPort = currentFacet.get(variableIndex);
			assert inPort.getVariableName().equals(variableName);
			assert inPort.getConnection() == null;
			currentFacet.set(variableIndex, null);
			owner.removeFromMappings(inPort);
		}
		
	}

	public InDataPort getInDataPort(int facet, int dataIndex) {
		ArrayList<InDataPort> facetDataPorts = inDataPortsArray.get(facet);
		return facetDataPorts.get(dataIndex);
	}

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

	public int getDataArity() {
		return outDataPorts.size();
	}

	@Override
	public void removePortsFrom(BinaryRelation relation) {
		for (Port port : inControlPorts) {
			relation.remove(port);
		}
		relation.remove(outControlPort);
	}

	/**
	 * Unlike removeDataPort, this shrinks every row by one at the port's index and renumbers later
	 * variables. Incoming connections of the matching in-data ports are cut, and a source left
	 * with no connections is deleted from the owner. Example: removing y from x→0, y→1, z→2 leaves
	 * x→0, z→1.
	 */
	@Override
	public void removeOutDataPort(OutDataPort port) {
		assert port.getConnections().size() == 0;
		getCorrespondingInDataPorts(port);
		int portIndex = findOutDataPortIndex(port);
		assert portIndex != -1;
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
		}
		outDataPorts.remove(port);
		variableNameToJoinIndex.remove(port.getVariableName());
		for (Map.Entry<String, Integer> entry : variableNameToJoinIndex.entrySet()) {
			if (entry.getValue().intValue() > portIndex) {
				entry.setValue(entry.getValue().intValue() - 1);
			}
		}
	}
	
	
	
	/**
	 * With exactly one active input, each known value on that facet's in-data ports is copied to
	 * the matching out-data port, skipping empty slots. With no active input, the join and its
	 * out-control port are deactivated. With two or more, nothing changes.
	 */
	@Override
	public void deactivate() {
		if (!active)
			return;
		int nActive = 0;
		InControlPort activePort = null;
		for (InControlPort in: inControlPorts)
			if (in.isActive()) {
				nActive++;
				activePort = in;
			}
		if (nActive == 1) {
			// Propagate values from active input facet to output facet
			for (int i = 0; i < getDataArity(); i++) {
				InDataPort inPort = getInFacetDataPort(activePort, i);
				if (inPort == null)
					continue;
				KnownValue knownValue = inPort.getKnownValue();
				if (knownValue != null)
					getOutDataPort(i).addKnownValue(knownValue);
			}
		} else if (nActive == 0) {
			super.deactivate();
			outControlPort.deactivate();
		}
	}
	
	/**
	 * Forwards a new known value only when exactly one input facet is active and the port belongs
	 * to that facet, which matches what deactivate copies.
	 */
	public void handleNewKnownValue(InDataPort in) {
		int nActive = 0;
		InControlPort activePort = null;
		for (InControlPort cin: inControlPorts)
			if (cin.isActive()) {
				nActive++;
				activePort = cin;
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
	
	/**
	 * Redundant when at most one input control is active. For three inputs, two or more inactive
	 * counts as redundant, and a single-input join always qualifies since 0 >= 0.
	 */
	@Override
	public boolean isRedundant() {
		if (super.isRedundant())
			return true;
		int inactiveInputs = 0;
		for (InControlPort port: inControlPorts) {
			if (!port.isActive()) {
				++inactiveInputs;
			}
		}
		if (inactiveInputs >= getControlArity() - 1)
			return true;
		else return false;
	}
	
}
