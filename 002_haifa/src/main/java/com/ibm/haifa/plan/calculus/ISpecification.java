/*
 * Declares the common contract of plan nodes: the owning plan, the syntactic units and source
 * positions they cover, and their control and data ports, with lookups for the port on the same
 * side as a given port. It also covers a label, semantics with postconditions, and visitor
 * dispatch. Entry, exit and side-effect flags and a basic-block id complete it. Implementations
 * such as the single-entry, single-exit node group ports into an in facet and an out facet and use
 * the out control port as the fall-through.
 */
package com.ibm.haifa.plan.calculus;

import com.ibm.haifa.painless.Operation;
import com.ibm.haifa.painless.Postcondition;
import com.ibm.haifa.painless.Semantics;
import com.ibm.haifa.plan.calculus.algorithms.PlanVisitor;
import com.ibm.haifa.plan.calculus.building.BinaryRelation;

import java.util.Collection;
import java.util.Iterator;

public interface ISpecification {

	Plan getPlan();

	void addSyntacticUnit(SyntacticUnit syntacticUnit);

	void addSyntacticUnits(Collection<SyntacticUnit> syntacticUnits);

	Collection<SyntacticUnit> getSyntacticUnits();

	Iterator<SourcePosition> positionIterator();

	Iterator<SourcePosition> executablePositions();

	int getId();
	
	@Deprecated int _primaryLine();

	boolean containsLine(int line);

	void removePortsFrom(BinaryRelation relation);

	void accept(PlanVisitor visitor);

	Operation getOperation();
	
	Collection<OutControlPort> getOutControlPorts();

	Collection<InControlPort> getInControlPorts();

	Collection<OutDataPort> getOutDataPorts();

	Collection<InDataPort> getInDataPorts();

	boolean containsPort(Port port);

	ControlPort getSameFacetControlPort(Port port);

	Collection<? extends DataPort> getSameFacetDataPorts(Port port);

	String getLabel();

	void setLabel(String label);
	
	Postcondition[] getPostconditions();
	
	Semantics getSemantics();

	void setSemantics(Semantics semantics);

	OutControlPort getFallThroughPort();

	int getBasicBlockId();
	
	Plan getOwner();
	
	boolean isEntry();
	
	boolean isExit();
	
	boolean hasSideEffects();

}
