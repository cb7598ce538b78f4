// Stand-in for the workbench's code generator: the definition of a test script. translate()
// translates the test's elements (langElements are the direct children of the script) and fills
// the script template: package_name, class_name, test_name, child_container_create_list (the
// create templates of the direct children, made in "this") and decl_list (the declaration
// templates of every element). write() writes the script as a Java source file.
package com.ibm.rational.test.lt.codegen.lttest.lang;

import com.ibm.rational.test.lt.codegen.core.config.CodegenRequest;
import com.ibm.rational.test.lt.codegen.core.config.InitializationException;
import com.ibm.rational.test.lt.codegen.core.config.ProjectConfiguration;
import com.ibm.rational.test.lt.codegen.core.lang.ILanguageElement;
import com.ibm.rational.test.lt.codegen.core.lang.LanguageElement;
import com.ibm.rational.test.lt.codegen.core.lang.TranslationException;
import com.ibm.rational.test.lt.codegen.core.template.ITemplate;
import com.ibm.rational.test.lt.codegen.core.template.LangElemCollectionValue;
import com.ibm.rational.test.lt.codegen.lttest.model.ILTTestElementConstants;
import com.ibm.rational.test.lt.codegen.lttest.model.LTTestModelReader;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public abstract class LTTestScriptDefinition {
	protected ProjectConfiguration projConfig;
	protected CodegenRequest cgRequest;
	protected ITemplate scriptTemplate;
	protected List langElements;

	public void init(Object initData) throws InitializationException {
		if (!(initData instanceof CodegenRequest))
			throw new InitializationException("A script definition is set up from a code generation request");
		cgRequest = (CodegenRequest) initData;
		projConfig = new ProjectConfiguration();
	}

	public abstract ITemplate getTemplate() throws TranslationException;

	/** The template of that file name, or null when there is none. */
	public ITemplate getTemplate(String name) throws TranslationException {
		return cgRequest.getConfiguration().getTemplate(name);
	}

	public void translate() throws TranslationException {
		scriptTemplate = getTemplate();
		if (scriptTemplate == null)
			throw new TranslationException("No script template");
		LTTest test = ((LTTestModelReader) cgRequest.getConfiguration().getModelReader()).getTest();
		ILanguageElement root = new LanguageElement(ILTTestElementConstants.TYPE_TEST);
		LTTestTranslator translator = new LTTestTranslator();
		translator.setConfiguration(cgRequest.getConfiguration());
		translator.translateChildren(root, test.getElements());
		langElements = root.getChildren();
		doScriptLevelTranslation();
	}

	public void doScriptLevelTranslation() throws TranslationException {
		LTTest test = ((LTTestModelReader) cgRequest.getConfiguration().getModelReader()).getTest();
		scriptTemplate.setParameterValue("package_name", cgRequest.getPackageName());
		scriptTemplate.setParameterValue("class_name", cgRequest.getClassName());
		scriptTemplate.setParameterValue("test_name", test.getName());
		scriptTemplate.setParameterValue("parentInstanceName", "this");
		scriptTemplate.setParameterValue("child_container_create_list",
				new LangElemCollectionValue(langElements, "createTemplate", null));
		List<ILanguageElement> all = new ArrayList<ILanguageElement>();
		collect(langElements, all);
		scriptTemplate.setParameterValue("decl_list", new LangElemCollectionValue(all, "declTemplate", "\n\n"));
	}

	private static void collect(List elements, List<ILanguageElement> all) {
		for (Object o : elements) {
			ILanguageElement element = (ILanguageElement) o;
			all.add(element);
			collect(element.getChildren(), all);
		}
	}

	protected List getDirectScriptChildren() {
		return langElements;
	}

	public String getScriptText() {
		return scriptTemplate.generate();
	}

	/** Writes the script under sourceDir, in the folder of its package; returns the file. */
	public File write(File sourceDir) throws IOException {
		File dir = new File(sourceDir, cgRequest.getPackageName().replace('.', File.separatorChar));
		dir.mkdirs();
		File file = new File(dir, cgRequest.getClassName() + ".java");
		Files.write(file.toPath(), getScriptText().getBytes(StandardCharsets.UTF_8));
		return file;
	}
}
