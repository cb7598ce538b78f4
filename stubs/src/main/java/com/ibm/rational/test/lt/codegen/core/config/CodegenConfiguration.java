// Stand-in for the workbench's code generator: the configuration of one generation - the model
// reader, the templates (looked up by file name in the template folders registered with the
// factory) and the language elements. The language element of a type T has the templates
// "<S>_Create.template" (createTemplate) and "<S>_Decl.template" (declTemplate), S being T after
// its last '.'. It also names each data source of the test once, for harvesters and substituters.
package com.ibm.rational.test.lt.codegen.core.config;

import com.ibm.rational.test.lt.codegen.core.lang.ILanguageElement;
import com.ibm.rational.test.lt.codegen.core.lang.LanguageElement;
import com.ibm.rational.test.lt.codegen.core.template.ITemplate;
import com.ibm.rational.test.lt.codegen.core.template.Template;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class CodegenConfiguration {
	private final Object modelReader;
	private final List<Object[]> templateFolders;
	private final Map<Object, String> dataSourceNames = new IdentityHashMap<Object, String>();

	public CodegenConfiguration(Object modelReader, List<Object[]> templateFolders) {
		this.modelReader = modelReader;
		this.templateFolders = templateFolders;
	}

	public Object getModelReader() {
		return modelReader;
	}

	/** The template of that file name, or null when no template folder holds it. */
	public ITemplate getTemplate(String fileName) {
		for (Object[] folder : templateFolders) {
			ClassLoader loader = (ClassLoader) folder[0];
			InputStream in = loader.getResourceAsStream(folder[1] + "/" + fileName);
			if (in == null)
				continue;
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				in.transferTo(out);
				in.close();
				return new Template(fileName, out.toString(StandardCharsets.UTF_8));
			} catch (IOException e) {
				return null;
			}
		}
		return null;
	}

	public ILanguageElement getLanguageElement(String type) throws ConfigurationException {
		String shortName = type.substring(type.lastIndexOf('.') + 1);
		ILanguageElement element = new LanguageElement(type);
		ITemplate create = getTemplate(shortName + "_Create.template");
		ITemplate decl = getTemplate(shortName + "_Decl.template");
		if (create == null && decl == null)
			throw new ConfigurationException("No language element for " + type);
		if (create != null)
			element.setTemplate("createTemplate", create);
		if (decl != null)
			element.setTemplate("declTemplate", decl);
		return element;
	}

	/** The name under which a data source keeps its value while the test runs. */
	public String getDataSourceName(Object dataSource) {
		String name = dataSourceNames.get(dataSource);
		if (name == null) {
			name = "ref" + (dataSourceNames.size() + 1);
			dataSourceNames.put(dataSource, name);
		}
		return name;
	}
}
