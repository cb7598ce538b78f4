/*
 * Indexes plans by source line, so that a statement's line number leads back to the plan covering
 * it. The constructor walks each specification of each plan and records the first line of the
 * specification's executable positions. It also records every position of the syntactic units of
 * the specification's in-control and in-data ports, leaving out lines from using blocks. In the
 * same pass it picks up the module from the plans' language support.
 */
package com.ibm.haifa.plan.calculus;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Represents a recognized source code in plans form
 */
public class PlanForest {

	private static final String copyright = "Example Corp Confidential OCO Source Materials \u00a9 Copyright Example Corp.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	
	private final Collection<Plan> plans; 

	private final Map<Integer,Plan> stmt2plan=new HashMap<Integer,Plan>();

	private final com.ibm.haifa.painless.Module module;
	
	public PlanForest(Collection<Plan> plans) {
		this.plans = plans;
		com.ibm.haifa.painless.Module theModule = null;
		for (Plan plan : plans) {
			LanguageSpecific ls = plan.getLanguageSpecific();
			if(ls!=null && ls.getModule()!=null){
				// A later plan with a module replaces an earlier one, so the last such plan wins.
				// If no plan has a module, the module stays null.
				theModule=ls.getModule();
			}
			for (Specification s : plan.getAllSpecifications()) {
				addPositions(plan,s.executablePositions());
				addPortPositions(plan, s.getInControlPorts());
				addPortPositions(plan, s.getInDataPorts());
			}
		}
		module=theModule;
	}
	
	public com.ibm.haifa.painless.Module getModule() {
		return module;
	}
	
	private void addPortPositions(Plan plan, Collection<? extends Port> ports) {
		for (Port port : ports)
			for (SyntacticUnit su : port.getSyntacticUnits())
				addPositions(plan,su.positionIterator());
	}

	private void addPositions(Plan p, Iterator<SourcePosition> positions) {
		while(positions.hasNext()){
			SourcePosition pos = positions.next();
			// When two plans cover the same line, the plan visited last keeps it.
			if(pos.getType()!=PositionType.USING)
				stmt2plan.put(pos.getFirstLine(),p);
		}
	}

	public Collection<Plan> getPlans() {
		return plans;
	}
	
	public Plan planByStatement(int statement) {
		// Returns null for a line that no plan covered.
		return stmt2plan.get(statement);
	}
	
}
