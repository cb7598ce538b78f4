// Stand-in for the workbench's data correlation at test-generation time: what a protocol tells
// the correlation engine about its test elements (their string properties, where values may be
// harvested and substituted).
package com.ibm.rational.test.lt.datacorrelation.testgen.proto;

import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.lt.datacorrelation.testgen.IDCStringLocator;
import com.ibm.rational.test.lt.models.behavior.data.DataSource;
import com.ibm.rational.test.lt.models.behavior.data.Substituter;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;

import java.util.ArrayList;
import java.util.List;

public interface IProtoElementAdapter {
	List findSubs(ArrayList locators, int parameterDataPool);

	void findReference(LTTest ltTest, Substituter sub, ArrayList locators, int parameterDataPool);

	void uninit();

	List findHarvestSites(IDCStringLocator loc, CBActionElement elem);

	String getPropertyString(CBActionElement elem, String propertyType);

	String getPropertyType(CBActionElement elem, String propertyType);

	IDCStringLocator findDPColName(IDCStringLocator loc);

	boolean canSubstitute(IDCStringLocator loc);

	boolean canHarvest(IDCStringLocator loc);

	boolean getShouldEncode(IDCStringLocator loc);

	Substituter makeSub(IDCStringLocator loc);

	DataSource makeDataSource(IDCStringLocator loc);
}
