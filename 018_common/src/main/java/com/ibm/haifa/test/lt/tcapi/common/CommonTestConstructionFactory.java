/*
 * Builds loop and conditional elements of a behavior model and attaches each one to a parent
 * through CommonTestUtil.addToParentChildren before returning it. Callers reach both builders
 * through the single shared instance.
 */
package com.ibm.haifa.test.lt.tcapi.common;

import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.lt.models.behavior.common.CommonFactory;
import com.ibm.rational.test.lt.models.behavior.common.LTCondition;
import com.ibm.rational.test.lt.models.behavior.common.LTIf;
import com.ibm.rational.test.lt.models.behavior.lttest.LTLoop;
import com.ibm.rational.test.lt.models.behavior.lttest.LttestFactory;

/**
 * Common factory functions for structures
 *
 */
public class CommonTestConstructionFactory {
	
	/**
	 * Shared instance; the private constructor keeps other code from creating more.
	 */
	public static CommonTestConstructionFactory instance = new CommonTestConstructionFactory();
	private CommonTestConstructionFactory(){}

	public LTLoop createLoop(CBActionElement parent,
			int iterations, boolean enablePacing, long pacingRate,
			long pacingRatePeriod, boolean isInitialDelay,
			boolean isRandomDistribution) throws IllegalArgumentException {

		LTLoop ltloop = LttestFactory.eINSTANCE.createLTLoop();
		ltloop.setEnablePacing(enablePacing);
		ltloop.setInitialDelay(isInitialDelay);
		ltloop.setIterations(iterations);
		ltloop.setPacingRate(pacingRate);
		ltloop.setPacingRatePeriod(pacingRatePeriod);
		ltloop.setRandomDistribution(isRandomDistribution);

		// If the parent is neither an element host nor a container, the loop is still returned but
		// is not attached to anything.
		CommonTestUtil.addToParentChildren(parent, ltloop);

		return ltloop;
	}

	public LTIf createIf(CBActionElement parent, LTCondition condition) throws IllegalArgumentException {
		LTIf ltif = CommonFactory.eINSTANCE.createLTIf();
		ltif.setCondition(condition);
		// Both branch containers are created here, so callers can add children to either side at
		// once.
		ltif.setFalseContainer(CommonFactory.eINSTANCE.createLTFalseContainer());
		ltif.setTrueContainer(CommonFactory.eINSTANCE.createLTTrueContainer());

		CommonTestUtil.addToParentChildren(parent, ltif);

		return ltif;
	}
	
}
