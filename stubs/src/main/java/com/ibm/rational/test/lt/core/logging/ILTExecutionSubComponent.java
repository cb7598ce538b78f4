// Stand-in for the workbench's execution-log subcomponent descriptor (names and message bundles).
package com.ibm.rational.test.lt.core.logging;

import java.util.ResourceBundle;

public interface ILTExecutionSubComponent {
	String getApplication();
	String getComponent();
	String getComponentIdType();
	String getComponentType();
	String getSubComponent();
	ResourceBundle getNonTranslatableResourceBundle();
	ResourceBundle getTranslatableResourceBundle();
}
