/*
 * Stand-in for the workbench's logging plug-in interface: a plug-in that hands its message
 * bundle to the logger.
 */
package com.ibm.rational.test.lt.core.logging;

import java.util.ResourceBundle;

public interface ILTPlugin {

	/** The bundle that holds the plug-in's log messages, by message id. */
	ResourceBundle getTranslatableResourceBundle();
}
