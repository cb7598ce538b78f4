package com.ibm.haifa.plan.calculus;

import com.ibm.haifa.plan.calculus.building.BinaryRelation;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * A part of a Plan (Specification or Input/Output port)
 */
public abstract class PlanElement {

	private static final String copyright = "Example Corp Confidential OCO Source Materials \u00a9 Copyright Example Corp.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	public abstract Plan getPlan();
	
	/**
	 * Collection of instances of class SyntacticUnit corresponding to
	 * the case of unification of the interpretations of several syntactic
	 * constructs
	 */
	protected List<SyntacticUnit> syntacticUnits;
	
	/**
	 * Number of element (unique within Plan, where it appears)
	 */
	protected final int id;
	
	/**
	 * The id is set first. The unit list stays null until a non-null unit is added.
	 * addSyntacticUnit is final, so subclasses cannot change what this constructor call does.
	 */
	PlanElement(SyntacticUnit syntacticUnit, int id) {
		this.id = id;
		addSyntacticUnit(syntacticUnit);
	}

	/**
	 * Adds an instance of class SyntacticUnit to the collection of syntactic
	 * units to which a given Plan element corresponds; null is ignored
	 */
	public final void addSyntacticUnit(SyntacticUnit sunit) {
		if (sunit == null) { return; }
		if (syntacticUnits == null) {
			syntacticUnits = new LinkedList<SyntacticUnit>();
		}
		if ( ! syntacticUnits.contains(sunit) ) {
			syntacticUnits.add(sunit);
		}
	}

	/**
	 * Adds a collection of instances of class SyntacticUnit to the collection
	 * of syntactic units to which a given Plan element corresponds; null or
	 * empty collections are ignored
	 */
	public void addSyntacticUnits(Collection<SyntacticUnit> sunits) {
		// Unlike addSyntacticUnit, units are appended as given without a duplicate check. Each one
		// is also registered with the plan's syntactic-unit mapping.
		if (sunits == null || sunits.size() == 0) { return; }
		if (syntacticUnits == null) {
			syntacticUnits = new LinkedList<SyntacticUnit>();
		}
		syntacticUnits.addAll(sunits);
		for (SyntacticUnit su : sunits) {
			getPlan().addSyntacticUnitMapping(this, su);
		}
	}

	/**
	 * Returns collection of instances of class SyntacticUnit with information
	 * about syntactic constructs to which a given Plan element corresponds
	 */
	public Collection<SyntacticUnit> getSyntacticUnits() {
		// With no units yet, this returns an immutable empty set; otherwise it returns the live
		// internal list.
		if (syntacticUnits == null) { return Collections.emptySet(); }
		return syntacticUnits;
	}

	/**
	 * Walks the positions of every syntactic unit in order and skips units that yield none. The
	 * next position is always fetched ahead, so a null next means the walk is over.
	 */
	public class PositionIterator implements Iterator<SourcePosition> {
		private Iterator<SyntacticUnit> su_iter = null;
		private Iterator<SourcePosition> pos_iter;
		private SourcePosition next;
		private final boolean nonexecutable;
		
		private PositionIterator(boolean nonexecutable){
			this.nonexecutable=nonexecutable;
			// With no units, su_iter stays null and next stays null, so hasNext is false and
			// advance is never reached.
			if (syntacticUnits==null) return;
			su_iter = syntacticUnits.iterator();
			advance();
		}

		private void advance() {
			if(pos_iter!=null &&pos_iter.hasNext()){
				next = pos_iter.next();
			}else if( !su_iter.hasNext() ){
				next = null;
			} else {
				// Moves through units until one yields a position, or ends the walk when the units
				// run out.
				do{
					if(!su_iter.hasNext()) {
						next=null;
						return;
					}
					SyntacticUnit next_su = su_iter.next();
					pos_iter = nonexecutable? 
							next_su.positionIterator() : next_su.executablePositions();
				}while(!pos_iter.hasNext());
				next = pos_iter.next();
			}
		}
		
		public boolean hasNext() {
			if(next!=null) return true;
			return false;
		}

		public SourcePosition next() {
			SourcePosition result = next;
			advance();
			return result;
		}

		public void remove() {
			throw new UnsupportedOperationException("PositionIterator doesn't support remove()");
		}
		
	}
	
	/**
	 * Lists all positions; executablePositions lists only those each unit reports as executable.
	 */
	public Iterator<SourcePosition> positionIterator() {
		return new PositionIterator(true);
	}
	
	public Iterator<SourcePosition> executablePositions() {
		return new PositionIterator(false); 
	}
	
	public int getId() {
		return id;
	}
	
	public boolean isActive() {
		return active;
	}
	
	public void deactivate() {
		active = false;
	}
	
	protected boolean active = true;

	/**
	 * Returns -1 when there are no units or the first unit has no first position.
	 */
	@Deprecated
	public int _primaryLine() {
		if(syntacticUnits==null || syntacticUnits.size()==0) return -1;
		SourcePosition firstPosition = syntacticUnits.get(0).firstPosition();
		if(firstPosition==null) return -1;
		return firstPosition.getFirstLine();
	}
	
	/**
	 * Only executable positions are checked, matched on their first line.
	 */
	public boolean containsLine(int line) {
		if (syntacticUnits == null) { return false; }
		for (SyntacticUnit su : syntacticUnits) {
			for (Iterator<SourcePosition> iter = su.executablePositions(); iter.hasNext();) {
				if(iter.next().getFirstLine()==line)
					return true;
			}
		}
		return false;
	}

	/**
	 * Produces, for example, "OutDataPort#3 {unitA, unitB}", or just "OutDataPort#3" when there
	 * are no units.
	 */
	public String toString() {
		StringBuilder result = new StringBuilder(getClass().getSimpleName());
		result.append("#" + id);
		if (syntacticUnits == null) { return result.toString(); }
		String sep = " {";
		for (SyntacticUnit syntacticUnit : syntacticUnits) {
			result.append(sep);
			result.append(syntacticUnit.toString());
			sep = ", ";
		}
		result.append("}");
		
		return result.toString();
	}

	public abstract void removePortsFrom(BinaryRelation orderedSet);
	
}
