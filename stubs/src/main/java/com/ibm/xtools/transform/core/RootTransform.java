/*
 * Stand-in for the transformation framework's root transform: it runs its init rules on the
 * root context, then hands the context to its main transform.
 */
package com.ibm.xtools.transform.core;

import java.util.ArrayList;
import java.util.List;

public class RootTransform extends AbstractTransform {

	private final List<AbstractRule> initRules = new ArrayList<AbstractRule>();
	private AbstractTransform mainTransform;

	public RootTransform(ITransformationDescriptor descriptor) {
		super(descriptor.getId());
		setName(descriptor.getName());
	}

	protected void addToInit(AbstractRule rule) {
		initRules.add(rule);
	}

	/** Sets the transform that the root hands each context to; hasFinalPhase is not used (no final phase runs). */
	protected void initialize(AbstractTransform transform, boolean hasFinalPhase) {
		mainTransform = transform;
	}

	public void execute(ITransformContext context) throws Exception {
		for (AbstractRule rule : initRules) {
			rule.execute(context);
		}
		if (mainTransform != null) {
			mainTransform.execute(context);
		}
	}
}
