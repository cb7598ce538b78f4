/*
 * Builds loop and if elements for a test behavior model and attaches each new element to the end
 * of a given parent's children through CommonTestUtil.addToParentChildren. The shared instance is
 * reached through the static instance field, because the constructor is private. Both createLoop
 * overloads set the same pacing, delay and name settings and differ only in how the loop condition
 * is supplied. createIf gives the new element its condition and two empty branch containers.
 */
package com.ibm.haifa.test.lt.tcapi.common;

import com.ibm.rational.test.common.models.behavior.BehaviorFactory;
import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.common.models.behavior.CBLoop;
import com.ibm.rational.test.common.models.behavior.loop.CBLoopCondition;
import com.ibm.rational.test.common.models.behavior.loop.CBLoopConditionIterative;
import com.ibm.rational.test.common.models.behavior.loop.CBLoopConditionTimed;
import com.ibm.rational.test.common.models.behavior.loop.LoopFactory;
import com.ibm.rational.test.lt.models.behavior.common.CommonFactory;
import com.ibm.rational.test.lt.models.behavior.common.LTCondition;
import com.ibm.rational.test.lt.models.behavior.common.LTIf;

public class CommonTestConstructionFactory {

	/**
	 * Shared instance; the private constructor means callers obtain the factory only through this
	 * field.
	 */
	public static CommonTestConstructionFactory instance = new CommonTestConstructionFactory();

	/**
	 * Values for the type argument of the first createLoop, each selecting which condition kind is
	 * built.
	 */
	public static final int LOOP_COND_ITERATIVE = 0;
	public static final int LOOP_COND_INIFINITE = 1;
	public static final int LOOP_COND_TIMED = 2;

	private CommonTestConstructionFactory() {
		super();
	}

	/**
	 * Iterations is read only for the iterative type and duration only for the timed type; for
	 * example, type 2 with duration 60 yields a timed condition of 60 and ignores iterations. Any
	 * other type, such as 5, leaves the loop without a condition.
	 */
	public CBLoop createLoop(CBActionElement parent, final int iterations, final int duration, final boolean enablePacing,
			final long pacingRate, final long pacingRatePeriod, final boolean isInitialDelay, final boolean isRandomDistribution,
			String name, int type) throws IllegalArgumentException {

		CBLoop loop = BehaviorFactory.eINSTANCE.createCBLoop();
		loop.setInitialDelay(isInitialDelay);
		loop.setEnablePacing(enablePacing);
		loop.setPacingRate(pacingRate);
		loop.setPacingRatePeriod(pacingRatePeriod);
		loop.setRandomDistribution(isRandomDistribution);

		// If setName throws, the name falls back to "loop" instead of failing the whole
		// construction.
		try {
			loop.setName(name);
		} catch (Exception e) {
			loop.setName("loop");
		}

		Object o = null;
		switch (type) {
		case LOOP_COND_ITERATIVE:
			o = LoopFactory.eINSTANCE.createCBLoopConditionIterative();
			((CBLoopConditionIterative) o).setIterations(iterations);
			break;
		case LOOP_COND_INIFINITE:
			o = LoopFactory.eINSTANCE.createCBLoopConditionInfinite();
			break;
		case LOOP_COND_TIMED:
			o = LoopFactory.eINSTANCE.createCBLoopConditionTimed();
			((CBLoopConditionTimed) o).setDuration(duration);
			break;
		default:
			break;
		}

		// o is null only when type matched none of the three cases.
		if (o != null)
			loop.setLoopCondition((CBLoopCondition) o);
			
		CommonTestUtil.addToParentChildren(parent, loop);

		return loop;
	}
	
	/**
	 * Takes a prebuilt condition instead of a type code; a null cond leaves the loop without a
	 * condition.
	 */
	public CBLoop createLoop(CBActionElement parent, final boolean enablePacing,
			final long pacingRate, final long pacingRatePeriod, final boolean isInitialDelay, final boolean isRandomDistribution,
			String name, CBLoopCondition cond) throws IllegalArgumentException {
		
		CBLoop loop = BehaviorFactory.eINSTANCE.createCBLoop();
		loop.setInitialDelay(isInitialDelay);
		loop.setEnablePacing(enablePacing);
		loop.setPacingRate(pacingRate);
		loop.setPacingRatePeriod(pacingRatePeriod);
		loop.setRandomDistribution(isRandomDistribution);

		try {
			loop.setName(name);
		} catch (Exception e) {
			loop.setName("loop");
		}

		if(cond != null)
			loop.setLoopCondition(cond);
			
		CommonTestUtil.addToParentChildren(parent, loop);

		return loop;
	}
	
	/**
	 * Both branch containers are created empty here, so callers can add children to either branch
	 * straight away.
	 */
	public LTIf createIf(CBActionElement parent, final LTCondition condition) throws IllegalArgumentException {
		
		LTIf ltif = CommonFactory.eINSTANCE.createLTIf();		
		
		ltif.setCondition(condition);
		ltif.setFalseContainer(CommonFactory.eINSTANCE.createLTFalseContainer());
		ltif.setTrueContainer(CommonFactory.eINSTANCE.createLTTrueContainer());
			
		CommonTestUtil.addToParentChildren(parent, ltif);

		return ltif;
	}

}
