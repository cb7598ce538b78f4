// Stand-in for the workbench's code generator: turns model elements of the types it is
// registered for into language elements.
package com.ibm.rational.test.lt.codegen.core.lang;

import com.ibm.rational.test.lt.codegen.core.config.CodegenConfiguration;
import com.ibm.rational.test.lt.codegen.core.model.IModelElement;

import java.util.Collection;

public interface ITranslator {
	void setConfiguration(CodegenConfiguration config);

	Collection getTranslationFor(IModelElement modelElement) throws TranslationException;
}
