/*
 * Models a two-way branch on a condition. The constructor creates one in control port, a true and
 * a false out control port, and one in data port for the condition named ":cond". The ports are
 * created through the plan argument, while the separate owner argument becomes getOwner(). No out
 * data ports exist. Deactivation passes down to both branch ports, and the test counts as
 * redundant once either branch port or the test itself is inactive. The false branch serves as the
 * fall-through path.
 */
package com.ibm.haifa.plan.calculus;

import com.ibm.haifa.painless.Operation;
import com.ibm.haifa.plan.calculus.algorithms.PlanVisitor;
import com.ibm.haifa.plan.calculus.building.BinaryRelation;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

public class TestSpecification extends Specification implements
		SingleEntrySpecification {
	private static final String copyright =
		"Example Corp Confidential " +
		"OCO Source Materials " +
		"© Copyright Example Corp.  2010.  " +
		" All Rights Reserved. " +
		"The source code for this program is not published or otherwise divested of its trade secrets," +
		" irrespective of what has been deposited with the U.S. Copyright Office.";

	private InDataPort inDataPort;
	private InControlPort inControlPort;
	private OutControlPort trueOutControlPort;
	private OutControlPort falseOutControlPort;
	
	TestSpecification(SyntacticUnit syntacticUnit, Plan plan,
			Operation operation, String label, int id, Plan owner) {
		super(syntacticUnit, operation, label, id, owner);
		this.inControlPort = plan.createInControlPort(null, this);
		this.trueOutControlPort = plan.createOutControlPort(null, this);
		this.falseOutControlPort = plan.createOutControlPort(null, this);
		this.inDataPort = plan.createInDataPort(null, this, ":cond", "", null);
	}

	public void accept(PlanVisitor visitor) {
		visitor.visitTest(this);		
	}
	
	public boolean containsPort(Port port) {
		// Compares by identity, so only the four port objects created in the constructor match.
		return (inControlPort == port || trueOutControlPort == port
				|| falseOutControlPort == port || inDataPort == port);
	}

	public ControlPort getSameFacetControlPort(Port port) {
		ControlPort result = null;

		// The condition port shares the in control port's facet. A port not belonging to this test
		// trips the assertion, or returns null with assertions off.
		if (inControlPort.equals(port) || inDataPort.equals(port)) {
			result = inControlPort;
		} else if (trueOutControlPort.equals(port)) {
			result = trueOutControlPort;
		} else if (falseOutControlPort.equals(port)) {
			result = falseOutControlPort;
		} else {
			assert false;
		}

		return result;
	}

	public Collection<? extends DataPort> getSameFacetDataPorts(Port port) {
		// Ignores the argument: the condition port is the only data port on any facet.
		return Collections.singleton(inDataPort);
	}
	
	public InControlPort getInControlPort() {
		return inControlPort;
	}

	public Collection<InControlPort> getInControlPorts() {
		return Collections.singleton(inControlPort);
	}

	public InDataPort getInDataPort() {
		return inDataPort;
	}

	public Collection<InDataPort> getInDataPorts() {
		return Collections.singleton(inDataPort);
	}

	public OutControlPort getTrueOutControlPort() {
		return trueOutControlPort;
	}

	public OutControlPort getFalseOutControlPort() {
		return falseOutControlPort;
	}

	public Collection<OutControlPort> getOutControlPorts() {
		// A new list is built on each call, with the true port always first and the false port
		// second.
		Collection<OutControlPort> result = new LinkedList<OutControlPort>();
		result.add(trueOutControlPort);
		result.add(falseOutControlPort);
		return result;
	}

	public Collection<OutDataPort> getOutDataPorts() {
		// No out data ports exist, so removeOutDataPort can only trip its assertion.
		return Collections.emptySet();
	}
	
	@Override
	public void removePortsFrom(BinaryRelation rel) {
		// Only the three control ports are removed from the relation; the condition data port is
		// left untouched.
		rel.remove(inControlPort);
		rel.remove(trueOutControlPort);
		rel.remove(falseOutControlPort);
	}
	
	public OutControlPort getFallThroughPort() {
		return getFalseOutControlPort();
	}
	
	@Override
	public void deactivate() {
		// Repeated calls do nothing, and only the two out control ports are deactivated along with
		// the test.
		if(!active) return;
		super.deactivate();
		
		trueOutControlPort.deactivate();
		falseOutControlPort.deactivate();
	}
	
	public boolean isRedundant() {
		// Counts as redundant unless the test and both branch ports are still active; losing a
		// single branch is enough.
		if(!super.isRedundant() && trueOutControlPort.isActive() && falseOutControlPort.isActive()) return false;
		return true;
	}

	@Override
	public void removeOutDataPort(OutDataPort port) {
		assert false;
	}
}
