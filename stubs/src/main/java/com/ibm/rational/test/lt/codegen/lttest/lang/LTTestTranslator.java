// Stand-in for the workbench's code generator: the load-test translator. It translates a list of
// test elements through the registered element adapters and translators (translateChildren), the
// load-test loops and ifs (into the kernel's While and Condition, see Loop_Decl.template and
// If_Decl.template; a loop counts its passes or its time, an if compares its two operands), and
// the data correlation of an element: its substituters and harvesters become a container element
// with one entry per substituter or harvester, each naming the attribute and the data source.
package com.ibm.rational.test.lt.codegen.lttest.lang;

import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.common.models.behavior.CBLoop;
import com.ibm.rational.test.common.models.behavior.loop.CBLoopCondition;
import com.ibm.rational.test.common.models.behavior.loop.CBLoopConditionIterative;
import com.ibm.rational.test.common.models.behavior.loop.CBLoopConditionTimed;
import com.ibm.rational.test.lt.codegen.core.config.CodegenConfiguration;
import com.ibm.rational.test.lt.codegen.core.config.ConfigurationException;
import com.ibm.rational.test.lt.codegen.core.config.eclipse.EclipseCodegenFactory;
import com.ibm.rational.test.lt.codegen.core.lang.ILanguageElement;
import com.ibm.rational.test.lt.codegen.core.lang.ITranslator;
import com.ibm.rational.test.lt.codegen.core.lang.LanguageElement;
import com.ibm.rational.test.lt.codegen.core.lang.TranslationException;
import com.ibm.rational.test.lt.codegen.core.model.IModelElement;
import com.ibm.rational.test.lt.codegen.core.template.ITemplate;
import com.ibm.rational.test.lt.codegen.core.template.LangElemCollectionValue;
import com.ibm.rational.test.lt.codegen.lttest.model.ILTTestElementConstants;
import com.ibm.rational.test.lt.models.behavior.common.LTCondition;
import com.ibm.rational.test.lt.models.behavior.common.LTIf;
import com.ibm.rational.test.lt.models.behavior.common.LTOperand;
import com.ibm.rational.test.lt.models.behavior.data.CorrelationHarvester;
import com.ibm.rational.test.lt.models.behavior.data.Substituter;
import com.ibm.rational.test.lt.models.behavior.vps.VPContent;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class LTTestTranslator implements ITranslator {
	protected CodegenConfiguration config;

	public void setConfiguration(CodegenConfiguration config) {
		this.config = config;
	}

	public Collection getTranslationFor(IModelElement modelElement) throws TranslationException {
		try {
			if (modelElement.getType().equals(ILTTestElementConstants.TYPE_LOOP))
				return translateLoop((CBLoop) modelElement.getContentAsObject());
			if (modelElement.getType().equals(ILTTestElementConstants.TYPE_IF))
				return translateIf((LTIf) modelElement.getContentAsObject());
		} catch (ConfigurationException e) {
			throw new TranslationException(e);
		}
		throw new TranslationException("No translation for elements of type " + modelElement.getType());
	}

	/** A loop: runs its children while its condition holds (a number of passes, a time, or ever). */
	protected Collection translateLoop(CBLoop loop) throws ConfigurationException, TranslationException {
		ILanguageElement element = config.getLanguageElement(ILTTestElementConstants.TYPE_LOOP);
		CBLoopCondition condition = loop.getLoopCondition();
		ITemplate decl = element.getTemplate("declTemplate");
		decl.setParameterValue("id", loop.getId());
		decl.setParameterValue("loop_name", javaString(loop.getName()));
		decl.setParameterValue("loop_iterations", condition instanceof CBLoopConditionIterative
				? Integer.toString(((CBLoopConditionIterative) condition).getIterations()) : "-1");
		decl.setParameterValue("loop_duration", condition instanceof CBLoopConditionTimed
				? Integer.toString(((CBLoopConditionTimed) condition).getDuration()) : "-1");
		element.getTemplate("createTemplate").setParameterValue("id", loop.getId());
		translateChildren(element, loop.getElements());
		decl.setParameterValue("child_container_create_list",
				new LangElemCollectionValue(element.getChildren(), "createTemplate", null));
		return Collections.singletonList(element);
	}

	/** An if: runs its true container when its condition holds, else its false container. */
	protected Collection translateIf(LTIf ltIf) throws ConfigurationException, TranslationException {
		ILanguageElement element = config.getLanguageElement(ILTTestElementConstants.TYPE_IF);
		LTCondition condition = ltIf.getCondition();
		ITemplate decl = element.getTemplate("declTemplate");
		decl.setParameterValue("id", ltIf.getId());
		decl.setParameterValue("if_name", javaString(ltIf.getName()));
		decl.setParameterValue("if_left", javaString(operand(condition.getLeftOperand())));
		decl.setParameterValue("if_right", javaString(operand(condition.getRightOperand())));
		decl.setParameterValue("if_case_sensitive", Boolean.toString(condition.isCaseSensitive()));
		decl.setParameterValue("if_negation", Boolean.toString(condition.isNegation()));
		element.getTemplate("createTemplate").setParameterValue("id", ltIf.getId());
		ILanguageElement trueBranch = new LanguageElement(ILTTestElementConstants.TYPE_IF + ".true");
		ILanguageElement falseBranch = new LanguageElement(ILTTestElementConstants.TYPE_IF + ".false");
		if (ltIf.getTrueContainer() != null)
			translateChildren(trueBranch, ltIf.getTrueContainer().getElements());
		if (ltIf.getFalseContainer() != null)
			translateChildren(falseBranch, ltIf.getFalseContainer().getElements());
		element.addChild(trueBranch);
		element.addChild(falseBranch);
		decl.setParameterValue("true_create_list", new LangElemCollectionValue(trueBranch.getChildren(), "createTemplate", null));
		decl.setParameterValue("false_create_list", new LangElemCollectionValue(falseBranch.getChildren(), "createTemplate", null));
		return Collections.singletonList(element);
	}

	private static String operand(LTOperand operand) {
		return operand == null || operand.getValue() == null ? "" : operand.getValue();
	}

	/** The text as it stands between the quotes of a Java string. */
	private static String javaString(String text) {
		if (text == null)
			return "";
		StringBuilder b = new StringBuilder();
		for (char c : text.toCharArray()) {
			if (c == '"' || c == '\\')
				b.append('\\').append(c);
			else if (c == '\n')
				b.append("\\n");
			else if (c == '\r')
				b.append("\\r");
			else
				b.append(c);
		}
		return b.toString();
	}

	/** Translates the enabled elements of the list and adds what they give to parent's children. */
	public void translateChildren(ILanguageElement parent, List children) throws TranslationException {
		EclipseCodegenFactory factory = EclipseCodegenFactory.getInstance();
		for (Object child : children) {
			CBActionElement element = (CBActionElement) child;
			if (!element.isEnabled())
				continue;
			IModelElement modelElement = factory.adapt(element);
			if (modelElement == null)
				throw new TranslationException("No element adapter for " + element.getType());
			ITranslator translator = factory.getTranslatorForType(modelElement.getType());
			if (translator == null)
				translator = this;
			for (Object translated : translator.getTranslationFor(modelElement))
				parent.addChild((ILanguageElement) translated);
		}
	}

	protected void translateSubstituterContainer(ILanguageElement host, List substituters)
			throws ConfigurationException, TranslationException {
		if (substituters.isEmpty())
			return;
		ILanguageElement container = config.getLanguageElement(ILTTestElementConstants.TYPE_SUBSTITUTER_CONTAINER);
		for (Object o : substituters) {
			Substituter sub = (Substituter) o;
			if (sub.getDataSource() == null)
				throw new TranslationException("The substituter of " + sub.getSubstitutedAttribute() + " has no data source");
			ILanguageElement element = config.getLanguageElement(ILTTestElementConstants.TYPE_SUBSTITUTER);
			ITemplate template = element.getTemplate("createTemplate");
			template.setParameterValue("attribute", sub.getSubstitutedAttribute());
			template.setParameterValue("reference", config.getDataSourceName(sub.getDataSource()));
			container.addChild(element);
		}
		host.addChild(container);
	}

	protected void translateHarvesterContainer(ILanguageElement host, List dataSources)
			throws ConfigurationException, TranslationException {
		if (dataSources.isEmpty())
			return;
		ILanguageElement container = config.getLanguageElement(ILTTestElementConstants.TYPE_HARVESTER_CONTAINER);
		for (Object o : dataSources) {
			if (!(o instanceof CorrelationHarvester))
				throw new TranslationException("Only correlation harvesters are generated, not " + o);
			CorrelationHarvester harvester = (CorrelationHarvester) o;
			ILanguageElement element = config.getLanguageElement(ILTTestElementConstants.TYPE_HARVESTER);
			ITemplate template = element.getTemplate("createTemplate");
			template.setParameterValue("attribute", harvester.getHarvestedAttribute());
			template.setParameterValue("reference", config.getDataSourceName(harvester));
			container.addChild(element);
		}
		host.addChild(container);
	}

	/**
	 * The test model stand-in holds no content strings for a content VP (only whether it is enabled
	 * and whether it checks absence), so there is nothing to generate it from.
	 */
	protected void processContentVP(VPContent vp, ILanguageElement element, boolean absence)
			throws TranslationException {
		throw new TranslationException("The test model holds no content strings for the content VP " + vp.getName());
	}
}
