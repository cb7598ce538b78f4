/*
 * Stand-in for the workbench's problem-determination log. Formats the message of the given id
 * from the plug-in's bundle with its parameters and writes it, with the cause, to System.err.
 */
package com.ibm.rational.test.lt.core.logging;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class PDLog {

	public static final PDLog INSTANCE = new PDLog();

	private PDLog() {
	}

	/** Logs message msgId of the plug-in at the level, with parameters and cause. */
	public void log(ILTPlugin plugin, String msgId, int level, String[] params, Throwable cause) {
		String text = msgId;
		ResourceBundle bundle = plugin == null ? null : plugin.getTranslatableResourceBundle();
		if (bundle != null) {
			try {
				text = bundle.getString(msgId);
			} catch (MissingResourceException e) {
				// the id itself is written
			}
		}
		if (params != null)
			text = MessageFormat.format(text, (Object[]) params);
		System.err.println("[" + level + "] " + msgId + ": " + text);
		if (cause != null)
			cause.printStackTrace();
	}
}
