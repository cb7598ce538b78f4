/*
 * Stand-in for the load-test workbench's test model (not available here): the implementation of DatapoolHarvester.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.lt.models.behavior.data.impl;

import com.ibm.rational.test.lt.models.behavior.data.DataPackage;
import com.ibm.rational.test.lt.models.behavior.data.DatapoolHarvester;
import com.ibm.rational.test.lt.models.behavior.data.impl.DataSourceImpl;
import org.eclipse.emf.ecore.EClass;

public class DatapoolHarvesterImpl extends DataSourceImpl implements DatapoolHarvester {


	protected DatapoolHarvesterImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return DataPackage.eINSTANCE.getDatapoolHarvester();
	}

}
