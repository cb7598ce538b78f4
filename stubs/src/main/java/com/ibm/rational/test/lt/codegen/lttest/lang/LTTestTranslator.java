// Stand-in for the workbench's code generator: the load-test translator. It translates a list of
// test elements through the registered element adapters and translators (translateChildren), and
// the data correlation of an element: its substituters and harvesters become a container element
// with one entry per substituter or harvester, each naming the attribute and the data source.
package com.ibm.rational.test.lt.codegen.lttest.lang;

import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.lt.codegen.core.config.CodegenConfiguration;
import com.ibm.rational.test.lt.codegen.core.config.ConfigurationException;
import com.ibm.rational.test.lt.codegen.core.config.eclipse.EclipseCodegenFactory;
import com.ibm.rational.test.lt.codegen.core.lang.ILanguageElement;
import com.ibm.rational.test.lt.codegen.core.lang.ITranslator;
import com.ibm.rational.test.lt.codegen.core.lang.TranslationException;
import com.ibm.rational.test.lt.codegen.core.model.IModelElement;
import com.ibm.rational.test.lt.codegen.core.template.ITemplate;
import com.ibm.rational.test.lt.codegen.lttest.model.ILTTestElementConstants;
import com.ibm.rational.test.lt.models.behavior.data.CorrelationHarvester;
import com.ibm.rational.test.lt.models.behavior.data.Substituter;
import com.ibm.rational.test.lt.models.behavior.vps.VPContent;

import java.util.Collection;
import java.util.List;

public class LTTestTranslator implements ITranslator {
	protected CodegenConfiguration config;

	public void setConfiguration(CodegenConfiguration config) {
		this.config = config;
	}

	public Collection getTranslationFor(IModelElement modelElement) throws TranslationException {
		throw new TranslationException("No translation for elements of type " + modelElement.getType());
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
