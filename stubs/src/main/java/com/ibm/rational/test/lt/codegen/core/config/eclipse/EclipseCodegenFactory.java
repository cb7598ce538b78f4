// Stand-in for the workbench's code generator: the registry that the plug-ins' extensions fill
// (translators by model element type, element adapters, protocol extensions with their script
// definitions, template folders) and the generation of one test's script (generate).
package com.ibm.rational.test.lt.codegen.core.config.eclipse;

import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.lt.codegen.core.config.CodegenConfiguration;
import com.ibm.rational.test.lt.codegen.core.config.CodegenRequest;
import com.ibm.rational.test.lt.codegen.core.config.InitializationException;
import com.ibm.rational.test.lt.codegen.core.lang.ITranslator;
import com.ibm.rational.test.lt.codegen.core.lang.TranslationException;
import com.ibm.rational.test.lt.codegen.core.model.IModelElement;
import com.ibm.rational.test.lt.codegen.lttest.config.LTTestExtensionPreferences;
import com.ibm.rational.test.lt.codegen.lttest.lang.LTTestScriptDefinition;
import com.ibm.rational.test.lt.codegen.lttest.model.LTTestElementAdapter;
import com.ibm.rational.test.lt.codegen.lttest.model.LTTestModelReader;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class EclipseCodegenFactory {
	private static final EclipseCodegenFactory INSTANCE = new EclipseCodegenFactory();

	private final Map<String, ITranslator> translators = new HashMap<String, ITranslator>();
	private final List<LTTestElementAdapter> adapters = new ArrayList<LTTestElementAdapter>();
	private final List<Object[]> extensions = new ArrayList<Object[]>();
	private final List<Object[]> templateFolders = new ArrayList<Object[]>();

	private EclipseCodegenFactory() {
		addTemplateFolder(EclipseCodegenFactory.class.getClassLoader(), "com/ibm/rational/test/lt/codegen/lttest/templates");
	}

	public static EclipseCodegenFactory getInstance() {
		return INSTANCE;
	}

	public synchronized void registerTranslator(String type, ITranslator translator) {
		translators.put(type, translator);
	}

	public synchronized ITranslator getTranslatorForType(String type) {
		return translators.get(type);
	}

	public synchronized void registerElementAdapter(LTTestElementAdapter adapter) {
		if (!adapters.contains(adapter))
			adapters.add(adapter);
	}

	/** The model element of the first adapter that knows the element's type, or null. */
	public synchronized IModelElement adapt(CBActionElement element) {
		for (LTTestElementAdapter adapter : adapters) {
			IModelElement modelElement = adapter.getAdapterFor(element, element.getType());
			if (modelElement != null)
				return modelElement;
		}
		return null;
	}

	public synchronized void registerExtension(LTTestExtensionPreferences preferences, Class scriptDefinition) {
		extensions.add(new Object[] { preferences, scriptDefinition });
	}

	public synchronized void addTemplateFolder(ClassLoader loader, String folder) {
		templateFolders.add(new Object[] { loader, folder });
	}

	/**
	 * Generates the script of the test with the script definition of the first extension that
	 * supports the test's features, and writes it under sourceDir as packageName.className.
	 */
	public synchronized File generate(LTTest test, File sourceDir, String packageName, String className)
			throws InitializationException, TranslationException, IOException {
		LTTestModelReader reader = new LTTestModelReader(test);
		Class definitionClass = null;
		for (Object[] extension : extensions) {
			if (((LTTestExtensionPreferences) extension[0]).supportsFeatures(reader.getFeatures()) != null) {
				definitionClass = (Class) extension[1];
				break;
			}
		}
		if (definitionClass == null)
			throw new InitializationException("No code generation extension supports the features of " + test.getName());
		CodegenConfiguration config = new CodegenConfiguration(reader, new ArrayList<Object[]>(templateFolders));
		for (ITranslator translator : new LinkedHashSet<ITranslator>(translators.values()))
			translator.setConfiguration(config);
		LTTestScriptDefinition definition;
		try {
			definition = (LTTestScriptDefinition) definitionClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new InitializationException("Cannot create " + definitionClass.getName(), e);
		}
		definition.init(new CodegenRequest(config, test, packageName, className));
		definition.translate();
		return definition.write(sourceDir);
	}
}
