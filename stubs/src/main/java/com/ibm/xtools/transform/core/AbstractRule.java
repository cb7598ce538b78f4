/*
 * Stand-in for the transformation framework's rule: it has an id, a name and an accept condition
 * on the context's source; executing it creates its target from the context.
 */
package com.ibm.xtools.transform.core;

public abstract class AbstractRule {

	private final String id;
	private final String name;
	private ITransformCondition acceptCondition;

	protected AbstractRule(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setAcceptCondition(ITransformCondition condition) {
		this.acceptCondition = condition;
	}

	/** True when the rule has no accept condition or the condition takes the context's source. */
	public boolean canAccept(ITransformContext context) {
		return acceptCondition == null || acceptCondition.isSatisfied(context.getSource());
	}

	/** Creates the rule's target when the rule accepts the context; null otherwise. */
	public Object execute(ITransformContext context) throws Exception {
		if (!canAccept(context)) {
			return null;
		}
		return createTarget(context);
	}

	protected abstract Object createTarget(ITransformContext context) throws Exception;
}
