/*
 * Stand-in for the transformation framework's UML transform that picks rules by the kind (the
 * exact metaclass) of each source element. The source is a list of elements or one element; each
 * element goes, in its own child context, to the rules added for its kind.
 */
package com.ibm.xtools.uml.transform.core;

import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.AbstractTransform;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.ITransformationDescriptor;
import com.ibm.xtools.transform.core.TransformContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class UMLKindTransform extends AbstractTransform {

	private final Map<EClass, List<AbstractRule>> rulesByKind = new LinkedHashMap<EClass, List<AbstractRule>>();

	public UMLKindTransform(ITransformationDescriptor descriptor) {
		super(descriptor.getId());
		setName(descriptor.getName());
	}

	public UMLKindTransform(String id) {
		super(id);
	}

	public void addByKind(EClass kind, AbstractRule rule) {
		List<AbstractRule> rules = rulesByKind.get(kind);
		if (rules == null) {
			rules = new ArrayList<AbstractRule>();
			rulesByKind.put(kind, rules);
		}
		rules.add(rule);
	}

	public void execute(ITransformContext context) throws Exception {
		Object source = context.getSource();
		List<?> elements = source instanceof List ? (List<?>) source : Collections.singletonList(source);
		for (Object element : elements) {
			if (!(element instanceof EObject)) {
				continue;
			}
			List<AbstractRule> rules = rulesByKind.get(((EObject) element).eClass());
			if (rules == null) {
				continue;
			}
			ITransformContext child = new TransformContext(this, element, context.getTargetContainer());
			for (AbstractRule rule : rules) {
				rule.execute(child);
			}
		}
	}
}
