/*
 * Stand-in for the load-test workbench's test model (not available here): the implementation of Arbitrary.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.lt.models.behavior.data.impl;

import com.ibm.rational.test.lt.models.behavior.data.Arbitrary;
import com.ibm.rational.test.lt.models.behavior.data.DataPackage;
import com.ibm.rational.test.lt.models.behavior.data.impl.DataSourceImpl;
import org.eclipse.emf.ecore.EClass;

public class ArbitraryImpl extends DataSourceImpl implements Arbitrary {


	protected ArbitraryImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return DataPackage.eINSTANCE.getArbitrary();
	}

}
