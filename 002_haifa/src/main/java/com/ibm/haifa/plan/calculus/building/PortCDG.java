package com.ibm.haifa.plan.calculus.building;

import com.ibm.haifa.plan.calculus.InControlPort;
import com.ibm.haifa.plan.calculus.InDataPort;
import com.ibm.haifa.plan.calculus.Port;
import com.ibm.haifa.plan.calculus.TestSpecification;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * This class stands for port control dependence graph.
 * The nodes are ports, the port value x is control dependent on y iff port "x" will execute iff port "y" is traversed. 
 */
public class PortCDG extends BinaryRelation {


	private static final String copyright =
		"Acme Confidential OCO Source Materials" + ' ' + '\u00A9' + ' ' + "Copyright Acme Corp.  2010." 
		+ "   All Rights Reserved. The source code for this program is not published or otherwise divested " +
				"of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	

	public PortCDG()
	{
	}
	
	/**
	 * @param destination the port to look up. 
	 * @return a set of ports that are control dependent on destination port. 
	 */
	@Override
	public Set<Port> referTo(Port destination){
		// A null port or an uninitialised relation is a caller error.
		assert destination != null;
		assert relation != null;
		Set<Port> result = null;
		result = super.referTo(destination);
		// A port present as a key must have at least one dependent port.
		assert (relation.containsKey(destination) == false || result.isEmpty() == false) ;
		assert allInTestPorts(result);	
		return result;
	}

	/**
	 * True when every port is an in control or in data port owned by a TestSpecification. A null
	 * collection counts as true.
	 */
	boolean allInTestPorts(Collection<Port> ports) {
		boolean result = true;
	    if(ports!=null)
		{
	    	for (Port port : ports) {
				if(!(port instanceof InControlPort) && !(port instanceof InDataPort)){
					result = false;
				}
				if(!(port.getOwner() instanceof TestSpecification)){
					result = false;
				}
			}
	    	return result;
		}
	    else
	    {
	    	return result;
		}
	}

	@Override
	public PortCDG copy( Map<Port, Port> map )
	{
		// Starts from an empty PortCDG, so the copy keeps this type and its assertions.
		PortCDG result = new PortCDG();
		return copyRelation( map, result );
	}	
}
